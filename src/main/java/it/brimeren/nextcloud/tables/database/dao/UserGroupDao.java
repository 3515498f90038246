package it.brimeren.nextcloud.tables.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;

import it.brimeren.nextcloud.tables.database.entity.UserGroup;

@Dao
public interface UserGroupDao extends GenericDao<UserGroup> {
    /**
     * Room reads the EXISTS result as true when it is nonzero. A null remoteId never matches "=",
     * so the result is false.
     */
    @Query("SELECT EXISTS(\n" +
            "    SELECT u.id\n" +
            "    FROM UserGroup u\n" +
            "    WHERE u.accountId = :accountId\n" +
            "    AND u.remoteId = :remoteId\n" +
            "    LIMIT 1\n" +
            ")\n")
    boolean exists(long accountId, String remoteId);
    @Query("SELECT u.id\n" +
            "FROM UserGroup u\n" +
            "WHERE u.accountId = :accountId\n" +
            "AND u.remoteId = :remoteId\n")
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
