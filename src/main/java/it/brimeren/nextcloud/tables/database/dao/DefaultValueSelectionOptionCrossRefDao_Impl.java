/*
 * Room implementation of DefaultValueSelectionOptionCrossRefDao that runs each method as a
 * blocking write inside a transaction on the RoomDatabase. Three adapters, built once in the
 * constructor, hold the SQL for plain insert, for delete by the (columnId, selectionOptionId) pair
 * and for upsert, and bind the entity's two fields into it. The two set-based deletes instead
 * build their SQL on each call, with one placeholder per id.
 */
package it.brimeren.nextcloud.tables.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import it.brimeren.nextcloud.tables.database.entity.DefaultValueSelectionOptionCrossRef;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultValueSelectionOptionCrossRefDao_Impl implements DefaultValueSelectionOptionCrossRefDao {
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a duplicate pair ends the statement with a constraint error.
  private final EntityInsertAdapter<DefaultValueSelectionOptionCrossRef> __insertAdapterOfDefaultValueSelectionOptionCrossRef;

  private final EntityDeleteOrUpdateAdapter<DefaultValueSelectionOptionCrossRef> __deleteAdapterOfDefaultValueSelectionOptionCrossRef;

  private final EntityUpsertAdapter<DefaultValueSelectionOptionCrossRef> __upsertAdapterOfDefaultValueSelectionOptionCrossRef;

  public DefaultValueSelectionOptionCrossRefDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDefaultValueSelectionOptionCrossRef = new EntityInsertAdapter<DefaultValueSelectionOptionCrossRef>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT OR ABORT INTO `DefaultValueSelectionOptionCrossRef` (`columnId`,`selectionOptionId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DefaultValueSelectionOptionCrossRef entity) {
        statement.bindLong(1, entity.columnId);
        statement.bindLong(2, entity.selectionOptionId);
      }
    };
    this.__deleteAdapterOfDefaultValueSelectionOptionCrossRef = new EntityDeleteOrUpdateAdapter<DefaultValueSelectionOptionCrossRef>() {
      @Override
      protected @NonNull String createQuery() {
        // Both fields are bound because a row is identified only by the two of them together.
        return "DELETE FROM `DefaultValueSelectionOptionCrossRef` WHERE `columnId` = ? AND `selectionOptionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DefaultValueSelectionOptionCrossRef entity) {
        statement.bindLong(1, entity.columnId);
        statement.bindLong(2, entity.selectionOptionId);
      }
    };
    // The upsert pairs a plain INSERT with an UPDATE; the adapter falls back to the UPDATE when
    // the insert hits a uniqueness conflict.
    this.__upsertAdapterOfDefaultValueSelectionOptionCrossRef = new EntityUpsertAdapter<DefaultValueSelectionOptionCrossRef>(new EntityInsertAdapter<DefaultValueSelectionOptionCrossRef>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT INTO `DefaultValueSelectionOptionCrossRef` (`columnId`,`selectionOptionId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DefaultValueSelectionOptionCrossRef entity) {
        statement.bindLong(1, entity.columnId);
        statement.bindLong(2, entity.selectionOptionId);
      }
    }, new EntityDeleteOrUpdateAdapter<DefaultValueSelectionOptionCrossRef>() {
      @Override
      protected @NonNull String createQuery() {
        // The SET values and the WHERE keys come from the same two fields, so the fallback update
        // leaves an existing pair unchanged.
        return "UPDATE `DefaultValueSelectionOptionCrossRef` SET `columnId` = ?,`selectionOptionId` = ? WHERE `columnId` = ? AND `selectionOptionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DefaultValueSelectionOptionCrossRef entity) {
        statement.bindLong(1, entity.columnId);
        statement.bindLong(2, entity.selectionOptionId);
        statement.bindLong(3, entity.columnId);
        statement.bindLong(4, entity.selectionOptionId);
      }
    });
  }

  @Override
  public long insert(final DefaultValueSelectionOptionCrossRef defaultValueSelectionOptionCrossRef) {
    // The arguments false and true ask for a write connection and a transaction; the returned
    // value is the new row's rowid.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfDefaultValueSelectionOptionCrossRef.insertAndReturnId(_connection, defaultValueSelectionOptionCrossRef);
    });
  }

  @Override
  public long[] insert(final DefaultValueSelectionOptionCrossRef... defaultValueSelectionOptionCrossRefs) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All entities go through one transaction, so a duplicate anywhere aborts the whole batch.
      // The result array follows the input order.
      return __insertAdapterOfDefaultValueSelectionOptionCrossRef.insertAndReturnIdsArray(_connection, defaultValueSelectionOptionCrossRefs);
    });
  }

  @Override
  public void delete(final DefaultValueSelectionOptionCrossRef... disabledValueSelectionOptionCrossRef) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes each entity by its key pair; a pair that is not stored removes nothing.
      __deleteAdapterOfDefaultValueSelectionOptionCrossRef.handleMultiple(_connection, disabledValueSelectionOptionCrossRef);
      return null;
    });
  }

  @Override
  public long upsert(final DefaultValueSelectionOptionCrossRef defaultValueSelectionOptionCrossRef) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __upsertAdapterOfDefaultValueSelectionOptionCrossRef.upsertAndReturnId(_connection, defaultValueSelectionOptionCrossRef);
    });
  }

  @Override
  public void deleteExcept(final long columnId, final Collection<Long> selectionOptionIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM DefaultValueSelectionOptionCrossRef\n");
    _stringBuilder.append("WHERE columnId = ?\n");
    _stringBuilder.append("AND selectionOptionId NOT IN (");
    // A null collection still gets one placeholder, which is bound to NULL below; since `x NOT IN
    // (NULL)` is never true in SQL, that call deletes nothing. For example, three ids give
    // "(?,?,?)".
    final int _inputSize = selectionOptionIds == null ? 1 : selectionOptionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameter 1 is the column id, so list values are bound from index 2 upward, in the
        // collection's iteration order.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, columnId);
        _argIndex = 2;
        if (selectionOptionIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Long _item : selectionOptionIds) {
            // A null element binds NULL. As with a null collection, a NULL in the NOT IN list
            // leaves the condition unknown for every row that is not listed, so nothing is
            // deleted.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // One step runs the DELETE; the statement is closed in finally even when binding or
        // stepping throws.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void delete(final long columnId, final Collection<Long> selectionOptionIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM DefaultValueSelectionOptionCrossRef\n");
    _stringBuilder.append("WHERE columnId = ?\n");
    _stringBuilder.append("AND selectionOptionId IN (");
    // The same placeholder rule applies as in deleteExcept: a null collection yields "IN (?)"
    // bound to NULL, which matches no row.
    final int _inputSize = selectionOptionIds == null ? 1 : selectionOptionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, columnId);
        _argIndex = 2;
        if (selectionOptionIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Long _item : selectionOptionIds) {
            // Here a NULL element only fails to match; the other listed ids are still deleted.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // The list is empty because both entity fields are bound as plain longs with no type converter.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
