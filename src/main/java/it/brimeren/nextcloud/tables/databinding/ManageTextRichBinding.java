/*
 * Wraps the manage_text_rich layout, whose root LinearLayout holds a markdown editor and the text
 * input layout around it. The inflate overloads build the view tree and pass it to bind. bind
 * looks up both children by id and throws, naming the missing resource, rather than return a
 * half-filled binding.
 */
package it.brimeren.nextcloud.tables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import it.brimeren.android.markdown.MarkdownEditorImpl;
import it.brimeren.nextcloud.tables.R;

/**
 * A view binding class for the {@code manage_text_rich} layout.
 * <p>
 * This class provides a convenient way to access the views defined in the layout file.
 */
public final class ManageTextRichBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; typed as LinearLayout because bind casts the root to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The default text field.
     */
    @NonNull
    public final MarkdownEditorImpl textDefault;

    /**
     * The wrapper for the default text field in {@link #textDefault}.
     */
    @NonNull
    public final TextInputLayout textDefaultWrapper;

    /**
     * Private, so instances come only from bind, after both children were found non-null.
     */
    private ManageTextRichBinding(@NonNull final LinearLayout rootView,
                                  @NonNull final MarkdownEditorImpl textDefault,
                                  @NonNull final TextInputLayout textDefaultWrapper) {
        this.rootView = rootView;
        this.textDefault = textDefault;
        this.textDefaultWrapper = textDefaultWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManageTextRichBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManageTextRichBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToRoot) {
        // The inflater always gets false and the root is attached by hand below, so the inflated
        // root is what gets bound. The parent still supplies layout params.
        final View view = inflater.inflate(R.layout.manage_text_rich, parent, false);
        if (attachToRoot) {
            // Requires a non-null parent whenever attachToRoot is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ManageTextRichBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup first stores its id, so after a break the exception names the child that was
        // absent, for example textDefaultWrapper when only the editor exists.
        missingId: {
            id = R.id.textDefault;
            final MarkdownEditorImpl textDefault = ViewBindings.findChildViewById(rootView, id);
            if (textDefault == null) {
                break missingId;
            }
            id = R.id.textDefaultWrapper;
            final TextInputLayout textDefaultWrapper = ViewBindings.findChildViewById(rootView, id);
            if (textDefaultWrapper == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new ManageTextRichBinding((LinearLayout) rootView, textDefault, textDefaultWrapper);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
