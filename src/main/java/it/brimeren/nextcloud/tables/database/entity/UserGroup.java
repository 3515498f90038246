/*
 * Room entity for a user, group or team of one account; the unique (accountId, remoteId) index
 * lets a server entry be found again per account. Instances are immutable, so an edit is written
 * by passing a new UserGroup with the same id to update.
 */
package it.brimeren.nextcloud.tables.database.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A user, group or team of an account, known on the server by its remoteId.
 */
@Entity(indices = {@Index(value = {"accountId", "remoteId"}, unique = true)})
public class UserGroup {
    @PrimaryKey(autoGenerate = true)
    private final long id;
    private final long accountId;
    private final String remoteId;
    private final String displayName;
    // Stored as an integer; TEAM reads back as 2.
    private final UserGroupType type;

    /**
     * An id of 0 stands for a row that is not stored yet.
     */
    public UserGroup(long id, long accountId, String remoteId, String displayName, UserGroupType type) {
        this.id = id;
        this.accountId = accountId;
        this.remoteId = remoteId;
        this.displayName = displayName;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public UserGroupType getType() {
        return type;
    }
}
