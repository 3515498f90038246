/*
 * Base type for the table fragment's binding; it gives the component, the root view and the
 * observed-field count to ViewDataBinding.
 */
package it.brimeren.nextcloud.tables.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for fragment_table, whose layout binds no views or variables.
 */
public abstract class FragmentTableBinding extends ViewDataBinding {
  protected FragmentTableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
