/*
 * Base type for the license tab's binding; it forwards the component, the root view and the
 * observed-field count to ViewDataBinding.
 */
package it.brimeren.nextcloud.tables.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for fragment_about_license_tab, whose layout binds no views or variables.
 */
public abstract class FragmentAboutLicenseTabBinding extends ViewDataBinding {
  protected FragmentAboutLicenseTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
