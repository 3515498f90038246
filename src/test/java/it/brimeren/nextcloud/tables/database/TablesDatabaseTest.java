/*
 * Checks TablesDatabase against Robolectric's SQLite: the user group and default option DAO calls,
 * and the upgrade of a hand-written version 4 file. DAO calls and raw queries go through off,
 * which runs them on one worker thread and waits for the result. rows turns query results into
 * comma-joined strings for comparison. Each test opens the database once, and close releases it
 * and the worker afterwards.
 */
package it.brimeren.nextcloud.tables.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import it.brimeren.nextcloud.tables.database.dao.DefaultValueSelectionOptionCrossRefDao;
import it.brimeren.nextcloud.tables.database.dao.UserGroupDao;
import it.brimeren.nextcloud.tables.database.entity.DefaultValueSelectionOptionCrossRef;
import it.brimeren.nextcloud.tables.database.entity.UserGroup;
import it.brimeren.nextcloud.tables.database.entity.UserGroupType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DAO calls run off the main thread, as the app's database refuses them there. */
@RunWith(RobolectricTestRunner.class)
public class TablesDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single thread, so work submitted by off runs in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private TablesDatabase database;

    @After
    public void close() {
        if (database != null) {
            database.close();
        }
        worker.shutdown();
    }

    /**
     * Blocks until the work finishes on the worker, then rethrows the exception it threw in place
     * of the ExecutionException wrapper. assertThrows therefore sees the SQLException itself.
     */
    private <T> T off(Callable<T> work) throws Exception {
        try {
            return worker.submit(work).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    /** Each row of the query's result, its columns joined by commas. */
    private List<String> rows(String sql, Object... args) throws Exception {
        return off(() -> {
            final List<String> rows = new ArrayList<>();
            try (Cursor cursor = database.query(sql, args)) {
                while (cursor.moveToNext()) {
                    // String.valueOf and append both write SQL NULL as null, as in the expected
                    // row 2,b,null,null,0,0.
                    final StringBuilder row = new StringBuilder(String.valueOf(cursor.getString(0)));
                    for (int i = 1; i < cursor.getColumnCount(); i++) {
                        row.append(',').append(cursor.getString(i));
                    }
                    rows.add(row.toString());
                }
            }
            return rows;
        });
    }

    @Test
    public void keepsUserGroups() throws Exception {
        database = TablesDatabase.create(context);
        final UserGroupDao dao = database.getUserGroupDao();
        // Id 0 lets the database assign one; the returned id is reused below for update and
        // delete.
        final long id = off(() -> dao.insert(new UserGroup(0, 1, "alice", "Alice", UserGroupType.USER)));
        assertTrue(off(() -> dao.exists(1, "alice")));
        assertEquals(Long.valueOf(id), off(() -> dao.getIdByRemoteId(1, "alice")));
        assertFalse(off(() -> dao.exists(2, "alice")));
        assertFalse(off(() -> dao.exists(1, null)));

        // update finds the row by id and rewrites every field, so the group becomes bob on account
        // 1 and alice no longer exists. TEAM reads back as type 2.
        off(() -> { dao.update(new UserGroup(id, 1, "bob", "Bob", UserGroupType.TEAM)); return null; });
        assertFalse(off(() -> dao.exists(1, "alice")));
        assertEquals(Arrays.asList("Bob,2"), rows("SELECT displayName, type FROM UserGroup WHERE id = ?", id));

        final UserGroup staff = new UserGroup(0, 1, "staff", "Staff", UserGroupType.GROUP);
        final Long staffId = off(() -> dao.upsertAndGetId(staff));
        // A second upsertAndGetId of the same group returns the same id and adds no row, so
        // exactly two ids remain.
        assertEquals(staffId, off(() -> dao.upsertAndGetId(staff)));
        assertEquals(Arrays.asList(id + "", staffId + ""), rows("SELECT id FROM UserGroup ORDER BY id"));

        off(() -> { dao.delete(new UserGroup(id, 1, "bob", "Bob", UserGroupType.TEAM)); return null; });
        assertNull(off(() -> dao.getIdByRemoteId(1, "bob")));
    }

    @Test
    public void keepsDefaultSelectionOptions() throws Exception {
        database = TablesDatabase.create(context);
        final DefaultValueSelectionOptionCrossRefDao dao = database.getDefaultValueSelectionOptionCrossRefDao();
        off(() -> dao.insert(new DefaultValueSelectionOptionCrossRef(1, 10), new DefaultValueSelectionOptionCrossRef(1, 11)));
        // (1,10) is already stored, so this insert fails; the check below shows that (1,12) from
        // the same call was not kept either.
        assertThrows(SQLException.class, () -> off(() -> dao.insert(
                new DefaultValueSelectionOptionCrossRef(1, 12), new DefaultValueSelectionOptionCrossRef(1, 10))));
        // Upserting a stored pair leaves a single row for it.
        off(() -> dao.upsert(new DefaultValueSelectionOptionCrossRef(1, 11)));
        assertEquals(Arrays.asList("1,10", "1,11"), rows("SELECT * FROM DefaultValueSelectionOptionCrossRef ORDER BY 1, 2"));

        off(() -> dao.insert(new DefaultValueSelectionOptionCrossRef(1, 12), new DefaultValueSelectionOptionCrossRef(2, 20)));
        // Keeps options 10 and 12 of column 1 and removes (1,11); column 2 is untouched.
        off(() -> { dao.deleteExcept(1, Arrays.asList(10L, 12L)); return null; });
        assertEquals(Arrays.asList("1,10", "1,12", "2,20"), rows("SELECT * FROM DefaultValueSelectionOptionCrossRef ORDER BY 1, 2"));
        // Removes only the listed options of column 1: (1,12) goes, and (2,20) stays because it
        // belongs to column 2.
        off(() -> { dao.delete(1, Arrays.asList(12L, 20L)); return null; });
        assertEquals(Arrays.asList("1,10", "2,20"), rows("SELECT * FROM DefaultValueSelectionOptionCrossRef ORDER BY 1, 2"));
    }

    /** A version 4 file: Table before favorite and archived, and the tables its keys name. */
    private void writeVersion4(Object[]... tableRows) {
        final File file = context.getDatabasePath(TablesDatabase.DATABASE_NAME);
        // The databases directory may not exist yet in a fresh environment.
        file.getParentFile().mkdirs();
        final SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // These hold the ids the rows below refer to: account 1 and row 7.
        old.execSQL("CREATE TABLE `Account` (`id` INTEGER PRIMARY KEY)");
        old.execSQL("CREATE TABLE `Row` (`id` INTEGER PRIMARY KEY)");
        old.execSQL("CREATE TABLE `Table` (`title` TEXT NOT NULL, `description` TEXT, `emoji` TEXT, `ownership` TEXT, `ownerDisplayName` TEXT, `createdBy` TEXT, `createdAt` INTEGER, `lastEditBy` TEXT, `lastEditAt` INTEGER, `isShared` INTEGER NOT NULL, `currentRow` INTEGER, `remoteId` INTEGER, `accountId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `read` INTEGER NOT NULL, `create` INTEGER NOT NULL, `update` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `manage` INTEGER NOT NULL, `status` TEXT, `eTag` TEXT)");
        old.execSQL("INSERT INTO `Account` VALUES (?)", new Object[] {1});
        old.execSQL("INSERT INTO `Row` VALUES (?)", new Object[] {7});
        for (Object[] row : tableRows) {
            // Each row gives title, currentRow, remoteId and accountId; the sharing and permission
            // columns are fixed.
            old.execSQL("INSERT INTO `Table` (`title`, `currentRow`, `remoteId`, `accountId`, `isShared`, `read`, `create`, `update`, `delete`, `manage`) VALUES (?, ?, ?, ?, 0, 1, 1, 1, 1, 1)", row);
        }
        // user_version 4 makes Room run the 4-to-5 auto-migration on first open.
        old.setVersion(4);
        old.close();
    }

    @Test
    public void upgradesVersion4() throws Exception {
        writeVersion4(new Object[] {"a", 7, 100, 1}, new Object[] {"b", null, null, 1}, new Object[] {"c", null, null, 1});
        database = TablesDatabase.create(context);
        // The upgrade keeps ids, titles and links, and fills favorite and archived with 0. Rows b
        // and c both lack a remoteId yet pass the unique index.
        assertEquals(Arrays.asList("1,a,7,100,0,0", "2,b,null,null,0,0", "3,c,null,null,0,0"),
                rows("SELECT id, title, currentRow, remoteId, favorite, archived FROM `Table` ORDER BY id"));
        assertEquals(Arrays.asList("5"), rows("PRAGMA user_version"));
    }

    @Test
    public void version4WithDuplicateRemoteTableFailsToOpen() {
        writeVersion4(new Object[] {"a", null, 100, 1}, new Object[] {"b", null, 100, 1});
        // Room opens the file at first use, so the failure surfaces in the query, not in create.
        // Two tables with remoteId 100 on account 1 break the unique (remoteId, accountId) index.
        database = TablesDatabase.create(context);
        assertThrows(SQLException.class, () -> rows("SELECT id FROM `Table`"));
    }

    @Test
    public void version4WithMissingAccountFailsToOpen() {
        // accountId 2 names no Account row, and the open fails.
        writeVersion4(new Object[] {"a", null, 100, 2});
        database = TablesDatabase.create(context);
        assertThrows(SQLException.class, () -> rows("SELECT id FROM `Table`"));
    }
}
