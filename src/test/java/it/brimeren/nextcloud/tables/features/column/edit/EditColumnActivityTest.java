/*
 * Drives EditColumnActivity under Robolectric to check that its column settings start visible. The
 * users, groups and teams checkboxes never leave every type unchecked, because a box that is the
 * only one checked is disabled. The user-status option is hidden while users is unchecked. Each
 * test gets a fresh activity from setupActivity, which has already run it through create, start
 * and resume.
 */
package it.brimeren.nextcloud.tables.features.column.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import it.brimeren.nextcloud.tables.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditColumnActivityTest {
    private EditColumnActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(EditColumnActivity.class);
    }

    /**
     * The cast to CompoundButton happens on return, so an id whose view is not a CompoundButton
     * fails here.
     */
    private CompoundButton button(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void startShowsTheColumnSettings() {
        for (int id : new int[] {R.id.users, R.id.groups, R.id.teams, R.id.showUserStatus,
                R.id.select_multiple_items, R.id.textDefaultWrapper, R.id.textDefault}) {
            // isShown is true only if the view and all of its ancestors are visible, so a hidden
            // container would fail this too.
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void atLeastOneUserGroupTypeStaysSelected() {
        final CompoundButton users = button(R.id.users);
        final CompoundButton groups = button(R.id.groups);
        // At start only users is checked, so it is disabled to keep one type selected.
        assertTrue(users.isChecked());
        assertFalse(users.isEnabled());
        assertTrue(groups.isEnabled());

        // Checking groups makes two types checked, so users may be unchecked again; teams stays
        // enabled throughout.
        groups.performClick();
        assertTrue(users.isEnabled());
        assertTrue(button(R.id.teams).isEnabled());

        // Unchecking users leaves groups as the only checked type, so groups locks and the
        // user-status option disappears.
        users.performClick();
        assertFalse(groups.isEnabled());
        assertTrue(button(R.id.teams).isEnabled());
        assertEquals(View.GONE, button(R.id.showUserStatus).getVisibility());

        // Checking users again brings back the user-status option and unlocks groups.
        users.performClick();
        assertEquals(View.VISIBLE, button(R.id.showUserStatus).getVisibility());
        assertTrue(groups.isEnabled());
    }
}
