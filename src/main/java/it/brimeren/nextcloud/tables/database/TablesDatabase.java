/*
 * Declares the Room database for user groups and default selection options at schema version 5,
 * and opens its file by name. A file at version 4 is brought to version 5 by the listed
 * auto-migration, with Migration_4_5 as its spec. The DAO getters hand out the access objects for
 * the two entities.
 */
package it.brimeren.nextcloud.tables.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import it.brimeren.nextcloud.tables.database.dao.DefaultValueSelectionOptionCrossRefDao;
import it.brimeren.nextcloud.tables.database.dao.UserGroupDao;
import it.brimeren.nextcloud.tables.database.entity.DefaultValueSelectionOptionCrossRef;
import it.brimeren.nextcloud.tables.database.entity.UserGroup;
import it.brimeren.nextcloud.tables.database.migration.Migration_4_5;

@Database(
        entities = {UserGroup.class, DefaultValueSelectionOptionCrossRef.class},
        version = 5,
        autoMigrations = {@AutoMigration(from = 4, to = 5, spec = Migration_4_5.class)}
)
public abstract class TablesDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "tables.db";

    public abstract UserGroupDao getUserGroupDao();

    public abstract DefaultValueSelectionOptionCrossRefDao getDefaultValueSelectionOptionCrossRefDao();

    /**
     * Opens the app's database file, upgrading an older version by the auto-migrations.
     */
    @NonNull
    public static TablesDatabase create(@NonNull Context context) {
        // The application context keeps the database from holding on to an activity. Each call
        // builds a new instance, which the caller must close.
        return Room.databaseBuilder(context.getApplicationContext(), TablesDatabase.class, DATABASE_NAME).build();
    }
}
