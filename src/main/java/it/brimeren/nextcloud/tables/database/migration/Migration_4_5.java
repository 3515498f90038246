/*
 * Automatic-migration spec with no callbacks or rename/delete annotations, so Room's defaults
 * apply.
 */
package it.brimeren.nextcloud.tables.database.migration;

import androidx.room.migration.AutoMigrationSpec;

public class Migration_4_5 implements AutoMigrationSpec {

}
