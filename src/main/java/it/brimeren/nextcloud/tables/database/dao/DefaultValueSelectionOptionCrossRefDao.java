/*
 * Declares the Room queries for the join rows that tie a column to the selection options chosen as
 * its default value, each row keyed by the pair columnId and selectionOptionId. Callers can add
 * rows one at a time or in bulk and remove given pairs. For a single column they can also remove
 * either the listed options or every option except those listed.
 */
package it.brimeren.nextcloud.tables.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Upsert;

import it.brimeren.nextcloud.tables.database.entity.DefaultValueSelectionOptionCrossRef;

import java.util.Collection;

@Dao
public interface DefaultValueSelectionOptionCrossRefDao {
    /**
     * Inserts the pair, or on a key conflict updates the existing row instead of failing.
     */
    @Upsert
    long upsert(DefaultValueSelectionOptionCrossRef defaultValueSelectionOptionCrossRef);
    /**
     * ABORT makes a duplicate pair throw instead of being skipped or replaced.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(DefaultValueSelectionOptionCrossRef defaultValueSelectionOptionCrossRef);
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long[] insert(DefaultValueSelectionOptionCrossRef... defaultValueSelectionOptionCrossRefs);
    @Delete
    void delete(DefaultValueSelectionOptionCrossRef... disabledValueSelectionOptionCrossRef);

    /**
     * Keeps only the listed options as defaults of the column. For columnId 7 and ids [1, 2], rows
     * (7,1) and (7,2) stay and (7,3) is removed; rows of other columns are not touched.
     */
    @Query("DELETE FROM DefaultValueSelectionOptionCrossRef\n" +
            "WHERE columnId = :columnId\n" +
            "AND selectionOptionId NOT IN (:selectionOptionIds)\n")
    void deleteExcept(long columnId, Collection<Long> selectionOptionIds);

    @Query("DELETE FROM DefaultValueSelectionOptionCrossRef\n" +
            "WHERE columnId = :columnId\n" +
            "AND selectionOptionId IN (:selectionOptionIds)\n")
    void delete(long columnId, Collection<Long> selectionOptionIds);
}
