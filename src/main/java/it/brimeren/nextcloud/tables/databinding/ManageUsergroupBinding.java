/*
 * Declares typed handles for the views of the manage_usergroup layout and its single bindable
 * variable, a UserGroupManager. Storing that variable and updating the views is left to a subclass
 * through setManager. Every factory, whether it inflates the layout or binds an existing view,
 * ends in ViewDataBinding with R.layout.manage_usergroup and casts the result. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package it.brimeren.nextcloud.tables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;

import it.brimeren.nextcloud.tables.R;
import it.brimeren.nextcloud.tables.features.column.edit.types.usergroup.UserGroupManager;

public abstract class ManageUsergroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final MaterialCheckBox groups;

  @NonNull
  public final MaterialSwitch selectMultipleItems;

  @NonNull
  public final MaterialSwitch showUserStatus;

  @NonNull
  public final MaterialCheckBox teams;

  @NonNull
  public final MaterialCheckBox users;

  /**
   * Holds the manager the layout's expressions read. Only the subclass setter writes it, and it is
   * null until set.
   */
  @Bindable
  protected UserGroupManager mManager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   * The view arguments arrive already resolved from the layout.
   */
  protected ManageUsergroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkboxContainer, MaterialCheckBox groups, MaterialSwitch selectMultipleItems,
      MaterialSwitch showUserStatus, MaterialCheckBox teams, MaterialCheckBox users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxContainer = checkboxContainer;
    this.groups = groups;
    this.selectMultipleItems = selectMultipleItems;
    this.showUserStatus = showUserStatus;
    this.teams = teams;
    this.users = users;
  }

  /**
   * Implementations store the manager and schedule a rebind; a null manager is accepted.
   */
  public abstract void setManager(@Nullable UserGroupManager manager);

  @Nullable
  public UserGroupManager getManager() {
    return mManager;
  }

  @NonNull
  public static ManageUsergroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static ManageUsergroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does both the inflation and the view lookup. It attaches the root to the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<ManageUsergroupBinding>inflateInternal(inflater, R.layout.manage_usergroup, root, attachToRoot, component);
  }

  @NonNull
  public static ManageUsergroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static ManageUsergroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent, so the returned root is unattached.
    return ViewDataBinding.<ManageUsergroupBinding>inflateInternal(inflater, R.layout.manage_usergroup, null, false, component);
  }

  @NonNull
  public static ManageUsergroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static ManageUsergroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from manage_usergroup.
    return (ManageUsergroupBinding)bind(component, view, R.layout.manage_usergroup);
  }
}
