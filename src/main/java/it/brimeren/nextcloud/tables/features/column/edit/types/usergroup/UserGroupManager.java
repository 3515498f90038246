/*
 * Holds the user/group column settings view and the LiveData exposed for it. Each call to
 * ensureAtLeastOneTypeEnabled reads the three check boxes. It then publishes which boxes may be
 * toggled and whether the user status setting shows. The constructor runs it once before handing
 * this manager to the binding, so the LiveData hold values from the start.
 */
package it.brimeren.nextcloud.tables.features.column.edit.types.usergroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.brimeren.nextcloud.tables.databinding.ManageUsergroupBinding;

/**
 * Settings of a user/group column: which types (users, groups, teams) it offers, at least one of
 * them, and whether it shows the user status, which only users have.
 */
public class UserGroupManager {
    public final MutableLiveData<Boolean> enableUsers = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enableGroups = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enableTeams = new MutableLiveData<>();
    private final MutableLiveData<Integer> userStatusVisibility = new MutableLiveData<>();
    /**
     * Read-only view of userStatusVisibility, so only this class sets the value.
     */
    public final LiveData<Integer> showUserStatusVisibility = userStatusVisibility;

    @NonNull
    private final ManageUsergroupBinding binding;

    public UserGroupManager(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        binding = ManageUsergroupBinding.inflate(inflater, parent, false);
        ensureAtLeastOneTypeEnabled();
        binding.setManager(this);
    }

    @NonNull
    public View getView() {
        return binding.getRoot();
    }

    /**
     * Locks the only checked type, so that it cannot be unchecked, and frees all once two are
     * checked.
     */
    public void ensureAtLeastOneTypeEnabled() {
        final boolean users = binding.users.isChecked();
        final boolean groups = binding.groups.isChecked();
        final boolean teams = binding.teams.isChecked();
        // Example: with only users checked, the count is 1, so users is locked, groups and teams
        // stay enabled, and status is VISIBLE. With users and groups checked, the count is 2 and
        // all three are enabled.
        final boolean onlyOne = (users ? 1 : 0) + (groups ? 1 : 0) + (teams ? 1 : 0) == 1;
        enableUsers.setValue(!(onlyOne && users));
        enableGroups.setValue(!(onlyOne && groups));
        enableTeams.setValue(!(onlyOne && teams));
        userStatusVisibility.setValue(users ? View.VISIBLE : View.GONE);
    }
}
