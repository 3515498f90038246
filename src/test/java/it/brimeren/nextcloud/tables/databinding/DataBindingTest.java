/*
 * Checks, under Robolectric, that each data-binding layout inflates through DataBindingUtil to its
 * generated Impl class with its views in the right fields. It also checks that the app's
 * DataBinderMapperImpl answers known and unknown tags, variable ids and layouts without throwing.
 * Binding a tree fails with an exact message when the root carries another layout's tag or a
 * required view is missing. All tests share one themed inflater, and inflate() builds every
 * binding from a detached root with no parent.
 */
package it.brimeren.nextcloud.tables.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.brimeren.nextcloud.tables.DataBinderMapperImpl;
import it.brimeren.nextcloud.tables.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * TextInputLayout, which manage_text_rich uses, checks for a Material theme when it is
     * inflated, so the inflater's context carries the app theme instead of the bare application.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Tables));

    private ViewDataBinding inflate(int layoutId) {
        // With a null parent and attachToRoot false, the stub never calls addView; the binding
        // class comes from the mapper looking up layoutId.
        return DataBindingUtil.inflate(inflater, layoutId, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Test
    public void eachDataBindingLayoutInflatesToItsBinding() {
        assertEquals(FragmentAboutContributionTabBindingImpl.class, inflate(R.layout.fragment_about_contribution_tab).getClass());
        assertEquals(FragmentAboutCreditsTabBindingImpl.class, inflate(R.layout.fragment_about_credits_tab).getClass());
        assertEquals(FragmentAboutLicenseTabBindingImpl.class, inflate(R.layout.fragment_about_license_tab).getClass());
        assertEquals(FragmentTableBindingImpl.class, inflate(R.layout.fragment_table).getClass());
        // The cast holds only because the mapper built the generated Impl for this layout; the
        // field checks that follow rely on it.
        final ManageUsergroupBinding usergroup = (ManageUsergroupBinding) inflate(R.layout.manage_usergroup);
        assertEquals(ManageUsergroupBindingImpl.class, usergroup.getClass());
        // The root view itself fills the checkboxContainer field, and users is one of its direct
        // children rather than a deeper descendant.
        assertSame(usergroup.getRoot(), usergroup.checkboxContainer);
        assertSame(usergroup.checkboxContainer, usergroup.users.getParent());
        assertEquals(R.id.select_multiple_items, usergroup.selectMultipleItems.getId());
    }

    @Test
    public void mapperAnswersForKnownAndUnknownInput() {
        final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Tags take the form layout/<name>_0, the same string a bound root carries.
        assertEquals(R.layout.manage_usergroup, mapper.getLayoutId("layout/manage_usergroup_0"));
        // Unknown tags and a null tag both give 0 instead of throwing.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 1 names the variable manager, and id 3 names nothing, which gives null.
        assertEquals("manager", mapper.convertBrIdToString(1));
        assertNull(mapper.convertBrIdToString(3));
        // manage_text_rich gets null from the mapper: as the last test's message shows, its
        // binding finds views by id rather than through a layout tag.
        assertNull(mapper.getDataBinder(null, new View(inflater.getContext()), R.layout.manage_text_rich));
    }

    @Test
    public void rootTaggedForAnotherLayoutIsRefused() {
        // A plain inflate leaves the root tagged layout/fragment_table_0, which bind compares
        // against the tag manage_usergroup expects.
        final View table = inflater.inflate(R.layout.fragment_table, null, false);
        final IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> ManageUsergroupBinding.bind(table));
        assertEquals("The tag for manage_usergroup is invalid. Received: layout/fragment_table_0", error.getMessage());
    }

    @Test
    public void richTextDefaultFieldSitsInItsWrapper() {
        final ManageTextRichBinding binding = ManageTextRichBinding.inflate(inflater);
        // The bound field and the wrapper's adopted EditText are the same object, so the field
        // really sits inside the wrapper.
        assertSame(binding.textDefault, binding.textDefaultWrapper.getEditText());
        assertTrue(binding.getRoot().indexOfChild(binding.textDefaultWrapper) >= 0);

        // An empty LinearLayout has no view with the textDefault id, so bind throws an NPE naming
        // that id in full.
        final NullPointerException error = assertThrows(NullPointerException.class,
                () -> ManageTextRichBinding.bind(new LinearLayout(inflater.getContext())));
        assertEquals("Missing required view with ID: it.brimeren.nextcloud.tables:id/textDefault", error.getMessage());
    }
}
