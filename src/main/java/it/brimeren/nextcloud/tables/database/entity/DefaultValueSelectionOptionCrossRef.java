/*
 * Room entity that links a column to a selection option serving as one of its default values. The
 * entity is keyed by both ids together, so each pair is stored at most once.
 */
package it.brimeren.nextcloud.tables.database.entity;

import androidx.room.Entity;

/**
 * Marks a selection option as one of its column's default values.
 */
@Entity(primaryKeys = {"columnId", "selectionOptionId"})
public class DefaultValueSelectionOptionCrossRef {
    public long columnId;
    public long selectionOptionId;

    public DefaultValueSelectionOptionCrossRef(long columnId, long selectionOptionId) {
        this.columnId = columnId;
        this.selectionOptionId = selectionOptionId;
    }
}
