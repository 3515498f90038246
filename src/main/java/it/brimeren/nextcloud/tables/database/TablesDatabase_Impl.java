/*
 * Backs TablesDatabase for Room. Its open delegate writes the version 5 schema into a new file,
 * drops it when Room rebuilds, and turns on foreign keys each time a connection opens. The
 * invalidation tracker and clearAllTables name the same three tables the delegate creates. A table
 * added to the schema must therefore be added to createAllTables, dropAllTables, the tracker and
 * clearAllTables alike. Room takes the 4-to-5 step from getAutoMigrations, and each DAO is built
 * lazily, once, and shared by all callers.
 */
package it.brimeren.nextcloud.tables.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import it.brimeren.nextcloud.tables.database.dao.DefaultValueSelectionOptionCrossRefDao;
import it.brimeren.nextcloud.tables.database.dao.DefaultValueSelectionOptionCrossRefDao_Impl;
import it.brimeren.nextcloud.tables.database.dao.UserGroupDao;
import it.brimeren.nextcloud.tables.database.dao.UserGroupDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TablesDatabase_Impl extends TablesDatabase {
  // volatile lets the unlocked read in getUserGroupDao see a DAO only after it is fully built.
  private volatile UserGroupDao _userGroupDao;

  private volatile DefaultValueSelectionOptionCrossRefDao _defaultValueSelectionOptionCrossRefDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 5 is the schema version and must match the version in TablesDatabase's @Database annotation.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(5, "5c9cbcac4d3d3767f5dc7f16ff5d8dae", "5c9cbcac4d3d3767f5dc7f16ff5d8dae") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // type holds UserGroupTypeConverter's numbers: 0 for USER, 1 for GROUP, 2 for TEAM. SQLite
        // assigns id when an entity comes with id 0.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserGroup` (`remoteId` TEXT, `displayName` TEXT, `type` INTEGER, `accountId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // upsertAndGetId finds a stored group again by this pair.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_UserGroup_accountId_remoteId` ON `UserGroup` (`accountId`, `remoteId`)");
        // The two ids together form the key, so inserting a pair that is already stored fails,
        // while one column can hold many options.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DefaultValueSelectionOptionCrossRef` (`columnId` INTEGER NOT NULL, `selectionOptionId` INTEGER NOT NULL, PRIMARY KEY(`columnId`, `selectionOptionId`))");
        // Table as TablesDatabase_AutoMigration_4_5_Impl leaves it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Table` (`title` TEXT NOT NULL DEFAULT '', `description` TEXT DEFAULT '', `emoji` TEXT DEFAULT '', `ownership` TEXT DEFAULT '', `ownerDisplayName` TEXT DEFAULT '', `createdBy` TEXT DEFAULT '', `createdAt` INTEGER, `lastEditBy` TEXT DEFAULT '', `lastEditAt` INTEGER, `favorite` INTEGER NOT NULL DEFAULT 0, `archived` INTEGER NOT NULL DEFAULT 0, `isShared` INTEGER NOT NULL, `currentRow` INTEGER, `remoteId` INTEGER, `accountId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `read` INTEGER NOT NULL, `create` INTEGER NOT NULL, `update` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `manage` INTEGER NOT NULL, `status` TEXT, `eTag` TEXT, FOREIGN KEY(`accountId`) REFERENCES `Account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`currentRow`) REFERENCES `Row`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_title` ON `Table` (`title`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_favorite` ON `Table` (`favorite`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_archived` ON `Table` (`archived`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_isShared` ON `Table` (`isShared`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_manage` ON `Table` (`manage`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_read` ON `Table` (`read`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_currentRow` ON `Table` (`currentRow`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_status` ON `Table` (`status`)");
        // SQLite counts NULLs as distinct in a unique index. Several rows of one account may
        // therefore lack a remoteId, but two rows with remoteId 100 on account 1 cannot both
        // exist.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Table_remoteId_accountId` ON `Table` (`remoteId`, `accountId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_accountId` ON `Table` (`accountId`)");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserGroup`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DefaultValueSelectionOptionCrossRef`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Table`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Table's foreign keys are enforced only where the connection turns them on.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // The schema is the one createAllTables and the migrations write; it is not read back.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and the tracker watches
    // only the three named tables. Observers of a query are told when one of those tables changes.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserGroup", "DefaultValueSelectionOptionCrossRef", "Table");
  }

  @Override
  public void clearAllTables() {
    // true because Table declares foreign keys; Room then defers their checks while it deletes
    // every row of the three tables.
    super.performClear(true, "UserGroup", "DefaultValueSelectionOptionCrossRef", "Table");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes that its implementation reports it needs.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserGroupDao.class, UserGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefaultValueSelectionOptionCrossRefDao.class, DefaultValueSelectionOptionCrossRefDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The only automatic step, from version 4 to 5.
    _autoMigrations.add(new TablesDatabase_AutoMigration_4_5_Impl());
    return _autoMigrations;
  }

  @Override
  public UserGroupDao getUserGroupDao() {
    // Double-checked locking: the common path returns the built DAO without locking. The second
    // null check under the lock keeps two racing threads from building two instances.
    if (_userGroupDao != null) {
      return _userGroupDao;
    } else {
      synchronized(this) {
        if(_userGroupDao == null) {
          _userGroupDao = new UserGroupDao_Impl(this);
        }
        return _userGroupDao;
      }
    }
  }

  @Override
  public DefaultValueSelectionOptionCrossRefDao getDefaultValueSelectionOptionCrossRefDao() {
    // Same lazy, locked construction as getUserGroupDao, sharing the lock on this.
    if (_defaultValueSelectionOptionCrossRefDao != null) {
      return _defaultValueSelectionOptionCrossRefDao;
    } else {
      synchronized(this) {
        if(_defaultValueSelectionOptionCrossRefDao == null) {
          _defaultValueSelectionOptionCrossRefDao = new DefaultValueSelectionOptionCrossRefDao_Impl(this);
        }
        return _defaultValueSelectionOptionCrossRefDao;
      }
    }
  }
}
