/*
 * Moves the database from schema version 4 to 5 by rebuilding the `Table` table so it gains
 * `favorite` and `archived` integer columns that are NOT NULL with default 0. The steps run in a
 * fixed order: create `_new_Table` with the new layout, copy the rows across, drop the old table
 * and rename the new one. After that the indexes are created again, foreign keys are checked, and
 * the connection is handed to the Migration_4_5 callback.
 */
package it.brimeren.nextcloud.tables.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import it.brimeren.nextcloud.tables.database.migration.Migration_4_5;

final class TablesDatabase_AutoMigration_4_5_Impl extends Migration {
  /**
   * This spec's onPostMigrate runs as the final step of migrate, after the foreign key check.
   */
  private final AutoMigrationSpec callback = new Migration_4_5();

  public TablesDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_Table` (`title` TEXT NOT NULL DEFAULT '', `description` TEXT DEFAULT '', `emoji` TEXT DEFAULT '', `ownership` TEXT DEFAULT '', `ownerDisplayName` TEXT DEFAULT '', `createdBy` TEXT DEFAULT '', `createdAt` INTEGER, `lastEditBy` TEXT DEFAULT '', `lastEditAt` INTEGER, `favorite` INTEGER NOT NULL DEFAULT 0, `archived` INTEGER NOT NULL DEFAULT 0, `isShared` INTEGER NOT NULL, `currentRow` INTEGER, `remoteId` INTEGER, `accountId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `read` INTEGER NOT NULL, `create` INTEGER NOT NULL, `update` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `manage` INTEGER NOT NULL, `status` TEXT, `eTag` TEXT, FOREIGN KEY(`accountId`) REFERENCES `Account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`currentRow`) REFERENCES `Row`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
    // `favorite` and `archived` are left out of the column lists, so every copied row takes their
    // DEFAULT 0. `id` is copied, so existing row ids and the references to them stay the same.
    SQLite.execSQL(connection, "INSERT INTO `_new_Table` (`title`,`description`,`emoji`,`ownership`,`ownerDisplayName`,`createdBy`,`createdAt`,`lastEditBy`,`lastEditAt`,`isShared`,`currentRow`,`remoteId`,`accountId`,`id`,`read`,`create`,`update`,`delete`,`manage`,`status`,`eTag`) SELECT `title`,`description`,`emoji`,`ownership`,`ownerDisplayName`,`createdBy`,`createdAt`,`lastEditBy`,`lastEditAt`,`isShared`,`currentRow`,`remoteId`,`accountId`,`id`,`read`,`create`,`update`,`delete`,`manage`,`status`,`eTag` FROM `Table`");
    // In SQLite, dropping a table also drops its indexes, which is why every index is created
    // again after the rename.
    SQLite.execSQL(connection, "DROP TABLE `Table`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_Table` RENAME TO `Table`");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_title` ON `Table` (`title`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_favorite` ON `Table` (`favorite`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_archived` ON `Table` (`archived`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_isShared` ON `Table` (`isShared`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_manage` ON `Table` (`manage`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_read` ON `Table` (`read`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_currentRow` ON `Table` (`currentRow`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_status` ON `Table` (`status`)");
    // Each account can hold only one table per remoteId. Several rows with a null remoteId are
    // still allowed, because SQLite treats NULLs as distinct in a unique index.
    SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Table_remoteId_accountId` ON `Table` (`remoteId`, `accountId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Table_accountId` ON `Table` (`accountId`)");
    // The check runs after the rename so it sees the final `Table`. A copied row whose accountId
    // or currentRow points at a missing row makes the migration fail here.
    DBUtil.foreignKeyCheck(connection, "Table");
    callback.onPostMigrate(connection);
  }
}
