/*
 * Builds a column settings screen in code: a vertical LinearLayout holding the user/group settings
 * view, followed by the rich-text default value layout.
 */
package it.brimeren.nextcloud.tables.features.column.edit;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import it.brimeren.nextcloud.tables.databinding.ManageTextRichBinding;
import it.brimeren.nextcloud.tables.features.column.edit.types.usergroup.UserGroupManager;

/**
 * Shows a column's settings: the user/group types and, under them, the rich-text default value.
 */
public class EditColumnActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // The manager inflates its view unattached, so it is added here. ManageTextRichBinding
        // attaches itself and lands below because it comes second.
        content.addView(new UserGroupManager(getLayoutInflater(), content).getView());
        ManageTextRichBinding.inflate(getLayoutInflater(), content, true);
        setContentView(content);
    }
}
