/*
 * Maps the app's data-bound layouts to their binding classes for the AndroidX data binding
 * runtime. A layout resource id is first turned into a local number from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding. getLayoutId runs the reverse
 * path, from a tag string to a resource id, and convertBrIdToString names the bindable variables
 * by local id. collectDependencies gives the runtime the base adapters mapper as well.
 */
package it.brimeren.nextcloud.tables;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.brimeren.nextcloud.tables.databinding.FragmentAboutContributionTabBindingImpl;
import it.brimeren.nextcloud.tables.databinding.FragmentAboutCreditsTabBindingImpl;
import it.brimeren.nextcloud.tables.databinding.FragmentAboutLicenseTabBindingImpl;
import it.brimeren.nextcloud.tables.databinding.FragmentTableBindingImpl;
import it.brimeren.nextcloud.tables.databinding.ManageUsergroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * can mean the layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTABOUTCONTRIBUTIONTAB = 1;

  private static final int LAYOUT_FRAGMENTABOUTCREDITSTAB = 2;

  private static final int LAYOUT_FRAGMENTABOUTLICENSETAB = 3;

  private static final int LAYOUT_FRAGMENTTABLE = 4;

  private static final int LAYOUT_MANAGEUSERGROUP = 5;

  /**
   * Keys are R.layout resource ids and values are the local numbers; the capacity of 5 fits the
   * five entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_contribution_tab, LAYOUT_FRAGMENTABOUTCONTRIBUTIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_credits_tab, LAYOUT_FRAGMENTABOUTCREDITSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_license_tab, LAYOUT_FRAGMENTABOUTLICENSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_table, LAYOUT_FRAGMENTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_usergroup, LAYOUT_MANAGEUSERGROUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0, which skips the whole block and makes the
    // method return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root shows which layout variant the view came from. A missing tag
      // on a mapped layout is therefore an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUTCONTRIBUTIONTAB: {
          // Only the _0 tag is accepted for each layout, so any other tag for a known layout id is
          // rejected and the message reports the value it received.
          if ("layout/fragment_about_contribution_tab_0".equals(tag)) {
            return new FragmentAboutContributionTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_contribution_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTCREDITSTAB: {
          if ("layout/fragment_about_credits_tab_0".equals(tag)) {
            return new FragmentAboutCreditsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_credits_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTLICENSETAB: {
          if ("layout/fragment_about_license_tab_0".equals(tag)) {
            return new FragmentAboutLicenseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_license_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLE: {
          if ("layout/fragment_table_0".equals(tag)) {
            return new FragmentTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGEUSERGROUP: {
          if ("layout/manage_usergroup_0".equals(tag)) {
            return new ManageUsergroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_usergroup is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. A mapped layout whose first root has no tag throws;
      // otherwise the method ends at the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so 0 stands for "no layout" here.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_table_0" yields R.layout.fragment_table; the Integer is
    // unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 are absent from the SparseArray, so get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "manager");
      sKeys.put(2, "vm");
    }
  }

  /**
   * This table is the reverse of the tag strings checked in getDataBinder: each tag accepted there
   * maps here to its layout resource id, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_about_contribution_tab_0", R.layout.fragment_about_contribution_tab);
      sKeys.put("layout/fragment_about_credits_tab_0", R.layout.fragment_about_credits_tab);
      sKeys.put("layout/fragment_about_license_tab_0", R.layout.fragment_about_license_tab);
      sKeys.put("layout/fragment_table_0", R.layout.fragment_table);
      sKeys.put("layout/manage_usergroup_0", R.layout.manage_usergroup);
    }
  }
}
