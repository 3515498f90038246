/*
 * Base type for the credits tab's binding; it passes the component, the root view and the
 * observed-field count on to ViewDataBinding.
 */
package it.brimeren.nextcloud.tables.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for fragment_about_credits_tab, whose layout binds no views or variables.
 */
public abstract class FragmentAboutCreditsTabBinding extends ViewDataBinding {
  protected FragmentAboutCreditsTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
