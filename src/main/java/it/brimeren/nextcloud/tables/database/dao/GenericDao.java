/*
 * Shared insert, update, delete and upsert calls for the entity DAOs, with one entity or several
 * per call.
 */
package it.brimeren.nextcloud.tables.database.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;
import androidx.room.Upsert;

/**
 * The writes every entity's DAO shares.
 */
public interface GenericDao<T> {
    @Insert
    long insert(T entity);

    @Insert
    long[] insert(T... entity);

    @Delete
    void delete(T... entity);

    @Update
    void update(T... entity);

    /**
     * Inserts each entity, and updates the stored row instead where its key already exists.
     */
    @Upsert
    void upsert(T... entity);
}
