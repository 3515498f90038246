package it.brimeren.nextcloud.tables.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;

import it.brimeren.nextcloud.tables.database.entity.UserGroup;

@Dao
public interface UserGroupDao extends GenericDao<UserGroup> {
    /**
     * Room reads the count as true when it is nonzero. A null remoteId never matches "=", so the
     * result is false.
     */
    @Query("SELECT COUNT(*) AS mCount FROM UserGroup\n" +
            "WHERE accountId = :accountId AND remoteId = :remoteId\n" +
            "LIMIT 1")
    boolean exists(long accountId, String remoteId);
    @Query("SELECT id FROM UserGroup\n" +
            "WHERE accountId = :accountId AND remoteId = :remoteId\n" +
            "LIMIT 1")
    Long getIdByRemoteId(long accountId, String remoteId);
    /**
     * Looks the id up by (accountId, remoteId), so the same row's id is returned whether it was
     * inserted or updated. A null remoteId gives null.
     */
    default Long upsertAndGetId(@NonNull UserGroup userGroup) {
        upsert(userGroup);
        return getIdByRemoteId(userGroup.getAccountId(), userGroup.getRemoteId());
    }
}
