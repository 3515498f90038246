/*
 * Connects a UserGroupManager to the users, groups and teams checkboxes and to the status switch.
 * Each checkbox's enabled state and the switch's visibility follow a LiveData on the manager, and
 * checking any of the three boxes calls back into the manager. Setters, invalidateAll and LiveData
 * notifications only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears that mask, reads only the manager fields whose bits are set, and updates only the
 * matching views. Bits 0x1, 0x2, 0x4 and 0x8 stand for the visibility, groups, teams and users
 * LiveData, 0x10 for the manager itself and 0x20 for a full refresh.
 */
package it.brimeren.nextcloud.tables.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import it.brimeren.nextcloud.tables.BR;
import it.brimeren.nextcloud.tables.R;

/**
 * Implements Listener so that the three checkbox callbacks route back into
 * _internalCallbackOnCheckedChanged.
 */
public class ManageUsergroupBindingImpl extends ManageUsergroupBinding implements it.brimeren.nextcloud.tables.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // selectMultipleItems is found by its id and stored at slot 5. No expression is bound to
        // it, so nothing here updates it.
        sViewsWithIds.put(R.id.select_multiple_items, 5);
    }

    /**
     * Each callback forwards to _internalCallbackOnCheckedChanged with its own source id: 2 for
     * groups, 3 for teams, 1 for users.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows the mask to 0x20,
     * which executeBindings treats as a refresh of all views.
     */
    private long mDirtyFlags = -1L;

    public ManageUsergroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of binding slots: the root plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ManageUsergroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the four LiveData registrations, indices 0 to 3. Slots map as 0
        // root, 1 users, 2 groups, 3 teams, 4 showUserStatus, 5 selectMultipleItems.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
                , (com.google.android.material.materialswitch.MaterialSwitch) bindings[5]
                , (com.google.android.material.materialswitch.MaterialSwitch) bindings[4]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
        );
        // Clears the tags mapBindings used to find these views. selectMultipleItems was found by
        // id instead.
        this.checkboxContainer.setTag(null);
        this.groups.setTag(null);
        this.showUserStatus.setTag(null);
        this.teams.setTag(null);
        this.users.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new it.brimeren.nextcloud.tables.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback3 = new it.brimeren.nextcloud.tables.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback1 = new it.brimeren.nextcloud.tables.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough, because every update test in executeBindings
            // includes that bit; for example, 0x32 & 0x20 is non-zero.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any change, including a manager swap, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.manager is the only variable of this layout. Other ids are rejected with false.
        if (BR.manager == variableId) {
            // The cast throws ClassCastException if the value is not a UserGroupManager; null
            // passes.
            setManager((it.brimeren.nextcloud.tables.features.column.edit.types.usergroup.UserGroupManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setManager(@Nullable it.brimeren.nextcloud.tables.features.column.edit.types.usergroup.UserGroupManager Manager) {
        this.mManager = Manager;
        synchronized (this) {
            // 0x10 is in every tested mask except the listener one. A new manager therefore
            // rereads and re-registers all four LiveData fields but does not reinstall listeners.
            mDirtyFlags |= 0x10L;
        }
        // Observers of BR.manager are told first. The actual view update runs later, not within
        // this call.
        notifyPropertyChanged(BR.manager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 visibility, 1 groups, 2
        // teams, 3 users. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeManagerShowUserStatusVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeManagerEnableGroups((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeManagerEnableTeams((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeManagerEnableUsers((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeManagerShowUserStatusVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ManagerShowUserStatusVisibility, int fieldId) {
        // Only whole-value notifications (BR._all) count. Each handler sets its own bit, here 0x1,
        // so only the status switch is refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeManagerEnableGroups(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ManagerEnableGroups, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeManagerEnableTeams(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ManagerEnableTeams, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeManagerEnableUsers(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ManagerEnableUsers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is snapshotted and cleared under the lock. Changes that arrive during the
            // view updates then set fresh bits and cause another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the manager or a LiveData value is null: visibility 0 and
        // false for every enabled flag.
        int managerShowUserStatusVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> managerEnableUsers = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> managerEnableTeams = null;
        java.lang.Integer managerShowUserStatusVisibilityGetValue = null;
        it.brimeren.nextcloud.tables.features.column.edit.types.usergroup.UserGroupManager manager = mManager;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> managerEnableGroups = null;
        java.lang.Boolean managerEnableUsersGetValue = null;
        java.lang.Boolean managerEnableGroupsGetValue = null;
        java.lang.Boolean managerEnableTeamsGetValue = null;
        boolean managerEnableUsersGetValueBoolean = false;
        boolean managerEnableGroupsGetValueBoolean = false;
        boolean managerEnableTeamsGetValueBoolean = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 matches a full refresh (0x20), a new manager (0x10) or a visibility change
            // (0x1).
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> managerShowUserStatusVisibility1 = null;
                    if (manager != null) {
                        // read manager.showUserStatusVisibility
                        managerShowUserStatusVisibility1 = manager.showUserStatusVisibility;
                    }

                    // Registering at index 0 moves the observer to the current LiveData, or drops
                    // it when that is null. Later changes then arrive through onFieldChange with
                    // id 0.
                    updateLiveDataRegistration(0, managerShowUserStatusVisibility1);

                    if (managerShowUserStatusVisibility1 != null) {
                        // read manager.showUserStatusVisibility.getValue()
                        managerShowUserStatusVisibilityGetValue = managerShowUserStatusVisibility1.getValue();
                    }
                    // safeUnbox turns a null value into 0, which setVisibility treats as
                    // View.VISIBLE. With no manager, the switch is therefore shown.
                    managerShowUserStatusVisibility = androidx.databinding.ViewDataBinding.safeUnbox(managerShowUserStatusVisibilityGetValue);
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (manager != null) {
                        // read manager.enableGroups
                        managerEnableGroups = manager.enableGroups;
                    }

                    updateLiveDataRegistration(1, managerEnableGroups);

                    if (managerEnableGroups != null) {
                        // read manager.enableGroups.getValue()
                        managerEnableGroupsGetValue = managerEnableGroups.getValue();
                    }
                    // With no manager or no value, safeUnbox yields false and the groups checkbox
                    // ends up disabled; the teams and users blocks below behave the same way.
                    managerEnableGroupsGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(managerEnableGroupsGetValue);
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (manager != null) {
                        // read manager.enableTeams
                        managerEnableTeams = manager.enableTeams;
                    }

                    updateLiveDataRegistration(2, managerEnableTeams);

                    if (managerEnableTeams != null) {
                        // read manager.enableTeams.getValue()
                        managerEnableTeamsGetValue = managerEnableTeams.getValue();
                    }
                    managerEnableTeamsGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(managerEnableTeamsGetValue);
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (manager != null) {
                        // read manager.enableUsers
                        managerEnableUsers = manager.enableUsers;
                    }

                    updateLiveDataRegistration(3, managerEnableUsers);

                    if (managerEnableUsers != null) {
                        // read manager.enableUsers.getValue()
                        managerEnableUsersGetValue = managerEnableUsers.getValue();
                    }
                    managerEnableUsersGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(managerEnableUsersGetValue);
            }
        }
        // View updates reuse the masks of the reads above, so a view is touched only when its
        // value was freshly computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            this.groups.setEnabled(managerEnableGroupsGetValueBoolean);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full refresh (0x20). A manager swap keeps the same callbacks,
            // since they read mManager at click time. The null argument attaches no two-way
            // listener for the checked state.
            CompoundButtonBindingAdapter.setListeners(this.groups, mCallback2, null);
            CompoundButtonBindingAdapter.setListeners(this.teams, mCallback3, null);
            CompoundButtonBindingAdapter.setListeners(this.users, mCallback1, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.showUserStatus.setVisibility(managerShowUserStatusVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.teams.setEnabled(managerEnableTeamsGetValueBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.users.setEnabled(managerEnableUsersGetValueBoolean);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId identifies the callback that fired: 1 users, 2 groups, 3 teams. All three cases
        // do the same thing.
        switch(sourceId) {
            case 1: {
                // Reads mManager at the moment of the click, so a manager set after binding is
                // used. With no manager, nothing is called.
                it.brimeren.nextcloud.tables.features.column.edit.types.usergroup.UserGroupManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;

                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {

                    // The new checked state and the button are not passed on; the manager is only
                    // told to run ensureAtLeastOneTypeEnabled.
                    manager.ensureAtLeastOneTypeEnabled();
                }
                break;
            }
            case 2: {
                it.brimeren.nextcloud.tables.features.column.edit.types.usergroup.UserGroupManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;

                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {

                    manager.ensureAtLeastOneTypeEnabled();
                }
                break;
            }
            case 3: {
                it.brimeren.nextcloud.tables.features.column.edit.types.usergroup.UserGroupManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;

                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {

                    manager.ensureAtLeastOneTypeEnabled();
                }
                break;
            }
        }
    }
}
