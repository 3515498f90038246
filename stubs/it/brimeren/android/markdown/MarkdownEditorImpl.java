/*
 * Stand-in for the markdown editor library's MarkdownEditorImpl, which no registry serves: an
 * editable text field that a TextInputLayout takes as its EditText, without markdown rendering.
 */
package it.brimeren.android.markdown;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class MarkdownEditorImpl extends TextInputEditText {
    public MarkdownEditorImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
