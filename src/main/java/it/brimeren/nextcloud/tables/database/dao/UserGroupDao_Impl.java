/*
 * Implements UserGroupDao on a Room database. The constructor builds four statement adapters once,
 * and insert, delete, update and upsert reuse them, each inside DBUtil.performBlocking on a
 * writable connection in a transaction. Every write adapter binds a UserGroup in column order
 * remoteId, displayName, type, accountId, id, with the type turned into an integer by
 * UserGroupTypeConverter. The two lookups, exists and getIdByRemoteId, run hand-written SQL keyed
 * by account id and remote id on read-only connections.
 */
package it.brimeren.nextcloud.tables.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import it.brimeren.nextcloud.tables.database.converter.UserGroupTypeConverter;
import it.brimeren.nextcloud.tables.database.entity.UserGroup;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserGroupDao_Impl implements UserGroupDao {
  /**
   * Database whose connections every method borrows through DBUtil.performBlocking.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<UserGroup> __insertAdapterOfUserGroup;

  private final EntityDeleteOrUpdateAdapter<UserGroup> __deleteAdapterOfUserGroup;

  private final EntityDeleteOrUpdateAdapter<UserGroup> __updateAdapterOfUserGroup;

  private final EntityUpsertAdapter<UserGroup> __upsertAdapterOfUserGroup;

  public UserGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserGroup = new EntityInsertAdapter<UserGroup>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The last placeholder goes through nullif, so an entity id of 0 is inserted as NULL
        // rather than 0, while any other id is kept as given; OR ABORT stops the statement on a
        // constraint conflict.
        return "INSERT OR ABORT INTO `UserGroup` (`remoteId`,`displayName`,`type`,`accountId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserGroup entity) {
        // A null remote id or display name is written as SQL NULL instead of being passed to
        // bindText.
        if (entity.getRemoteId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRemoteId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDisplayName());
        }
        // The type is stored as the converter's integer, and a null result leaves the column NULL.
        final Integer _tmp = UserGroupTypeConverter.userGroupTypeToInteger(entity.getType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getAccountId());
        // Position 5 feeds nullif: for example, id 0 becomes NULL while id 12 stays 12.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__deleteAdapterOfUserGroup = new EntityDeleteOrUpdateAdapter<UserGroup>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed entity play no part in
        // the delete.
        return "DELETE FROM `UserGroup` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserGroup entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUserGroup = new EntityDeleteOrUpdateAdapter<UserGroup>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites every column, id included, on the row matched by the entity's current id.
        return "UPDATE OR ABORT `UserGroup` SET `remoteId` = ?,`displayName` = ?,`type` = ?,`accountId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserGroup entity) {
        if (entity.getRemoteId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRemoteId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDisplayName());
        }
        final Integer _tmp = UserGroupTypeConverter.userGroupTypeToInteger(entity.getType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getAccountId());
        statement.bindLong(5, entity.getId());
        // The same id is bound twice, once as the new value and once in WHERE, so this update
        // never moves a row to a different key.
        statement.bindLong(6, entity.getId());
      }
    };
    // Pairs a plain insert with an update: Room tries the insert first and, on a unique-constraint
    // conflict, falls back to the update, which targets the row with the same id.
    this.__upsertAdapterOfUserGroup = new EntityUpsertAdapter<UserGroup>(new EntityInsertAdapter<UserGroup>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column order and nullif rule as the insert adapter, so an id of 0 still goes in as
        // NULL.
        return "INSERT INTO `UserGroup` (`remoteId`,`displayName`,`type`,`accountId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserGroup entity) {
        if (entity.getRemoteId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRemoteId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDisplayName());
        }
        final Integer _tmp = UserGroupTypeConverter.userGroupTypeToInteger(entity.getType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getAccountId());
        statement.bindLong(5, entity.getId());
      }
    }, new EntityDeleteOrUpdateAdapter<UserGroup>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `UserGroup` SET `remoteId` = ?,`displayName` = ?,`type` = ?,`accountId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserGroup entity) {
        if (entity.getRemoteId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRemoteId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDisplayName());
        }
        final Integer _tmp = UserGroupTypeConverter.userGroupTypeToInteger(entity.getType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getAccountId());
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getId());
      }
    });
  }

  @Override
  public long insert(@NonNull final UserGroup entity) {
    // The arguments ask for a writable connection inside a transaction; the result is the new row
    // id from insertAndReturnId.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfUserGroup.insertAndReturnId(_connection, entity);
    });
  }

  @Override
  public long[] insert(@NonNull final UserGroup... entity) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The returned ids follow the order of the arguments, one per entity.
      return __insertAdapterOfUserGroup.insertAndReturnIdsArray(_connection, entity);
    });
  }

  @Override
  public void delete(@NonNull final UserGroup... entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the delete once per entity; an entity whose id has no row changes nothing.
      __deleteAdapterOfUserGroup.handleMultiple(_connection, entity);
      return null;
    });
  }

  @Override
  public void update(@NonNull final UserGroup... entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfUserGroup.handleMultiple(_connection, entity);
      return null;
    });
  }

  @Override
  public Long upsertAndGetId(final UserGroup userGroup) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Delegates to the interface's default method while a write transaction is open, so its
      // steps commit or roll back together; the connection passed to the lambda is not used here.
      return UserGroupDao.super.upsertAndGetId(userGroup);
    });
  }

  @Override
  public void upsert(@NonNull final UserGroup... entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each entity is inserted or, on conflict, updated in turn within the one transaction.
      __upsertAdapterOfUserGroup.upsert(_connection, entity);
      return null;
    });
  }

  @Override
  public boolean exists(final long accountId, final String remoteId) {
    // EXISTS yields 0 or 1, and the inner LIMIT lets the scan stop at the first match.
    final String _sql = "SELECT EXISTS(\n    SELECT u.id\n    FROM UserGroup u\n    WHERE u.accountId = ?\n    AND u.remoteId = ?\n    LIMIT 1\n)\n";
    // Read-only connection, still wrapped in a transaction.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        // A null remoteId binds NULL, and because = NULL never matches in SQL, the answer is then
        // false.
        if (remoteId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, remoteId);
        }
        final boolean _result;
        // EXISTS always produces one row, so the else branch only covers a step that returns
        // nothing.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Long getIdByRemoteId(final long accountId, final String remoteId) {
    final String _sql = "SELECT u.id\nFROM UserGroup u\nWHERE u.accountId = ?\nAND u.remoteId = ?\n";
    // Read-only and outside a transaction; with no LIMIT, only the first row stepped is read if
    // several rows match.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        if (remoteId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, remoteId);
        }
        final Long _result;
        if (_stmt.step()) {
          final Long _tmp;
          // A NULL id in the row is returned as null rather than 0.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(0);
          }
          _result = _tmp;
        } else {
          // No matching row, including a null remoteId, gives null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The only converter used, UserGroupTypeConverter, is called statically above, so no converter
    // instance needs supplying.
    return Collections.emptyList();
  }
}
