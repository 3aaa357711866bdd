/*
 * Implements AppLabelsDao over the AppLabels table, whose four columns are labelId, label_code,
 * english and urdu. The constructor builds the insert, replace, delete and delete-all statements
 * once and keeps them for the object's life. Each write method wraps its statement in a
 * transaction, so a batch is stored or rolled back as a whole. Each read method binds its
 * arguments into a RoomSQLiteQuery, runs it through DBUtil.query and turns every cursor row into
 * an AppLabels object. The cursor is closed and the query released in finally blocks.
 */
package com.talralor.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AppLabelsDao_Impl implements AppLabelsDao {
  /**
   * The database that every statement and query runs against; transactions begin and end on it.
   */
  private final RoomDatabase db;

  /**
   * Insert adapter for insertAll. Because of OR ABORT, a row that conflicts with an existing key
   * makes the insert fail instead of overwriting.
   */
  private final EntityInsertionAdapter<AppLabels> __insertionAdapterOfAppLabels;

  /**
   * Insert adapter for insertAllLabels. Because of OR REPLACE, a conflicting existing row is
   * removed and the new one is written.
   */
  private final EntityInsertionAdapter<AppLabels> __insertionAdapterOfAppLabels_1;

  /**
   * Delete adapter that matches rows by labelId alone.
   */
  private final EntityDeletionOrUpdateAdapter<AppLabels> __deletionAdapterOfAppLabels;

  /**
   * Statement behind deleteAll; it is acquired and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppLabelsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAppLabels = new EntityInsertionAdapter<AppLabels>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a labelId of 0 into NULL, so 0 is never bound as the key value; any other
        // id, such as 7, is bound unchanged.
        return "INSERT OR ABORT INTO `AppLabels` (`labelId`,`label_code`,`english`,`urdu`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLabels value) {
        // Bind positions 1 to 4 follow the column list order. Each null string field is bound as
        // an explicit SQL NULL.
        stmt.bindLong(1, value.getLabelId());
        if (value.getLabelCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelCode());
        }
        if (value.getEnglishLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnglishLabel());
        }
        if (value.getUrduLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrduLabel());
        }
      }
    };
    this.__insertionAdapterOfAppLabels_1 = new EntityInsertionAdapter<AppLabels>(__db) {
      @Override
      public String createQuery() {
        // Same column order and binding as the abort adapter; only the conflict policy differs.
        return "INSERT OR REPLACE INTO `AppLabels` (`labelId`,`label_code`,`english`,`urdu`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLabels value) {
        stmt.bindLong(1, value.getLabelId());
        if (value.getLabelCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelCode());
        }
        if (value.getEnglishLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnglishLabel());
        }
        if (value.getUrduLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrduLabel());
        }
      }
    };
    this.__deletionAdapterOfAppLabels = new EntityDeletionOrUpdateAdapter<AppLabels>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppLabels` WHERE `labelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLabels value) {
        // Only the id is bound, so the other fields of the passed object do not affect which row
        // is deleted.
        stmt.bindLong(1, value.getLabelId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so appLabels names the same table as
        // `AppLabels`.
        final String _query = "DELETE FROM appLabels";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AppLabels... labels) {
    // Fails fast if this blocking call is made from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every varargs element is inserted in this one transaction. If one of them conflicts and
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfAppLabels.insert(labels);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAllLabels(final List<AppLabels> labels) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Rows whose key already exists are replaced rather than rejected, so reloading the same
      // list does not raise a conflict.
      __insertionAdapterOfAppLabels_1.insert(labels);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final AppLabels label) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A label whose id matches no row deletes nothing and does not throw.
      __deletionAdapterOfAppLabels.handle(label);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released after endTransaction
    // in the finally block, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // Removes every row; the count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppLabels> getAll() {
    final String _sql = "SELECT * FROM appLabels";
    // The query has no placeholders, so zero arguments are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of failing on each row.
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "label_code");
      final int _cursorIndexOfEnglishLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
      final int _cursorIndexOfUrduLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "urdu");
      // The list is pre-sized to the row count of the cursor.
      final List<AppLabels> _result = new ArrayList<AppLabels>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppLabels _item;
        final int _tmpLabelId;
        _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        final String _tmpLabelCode;
        // A NULL column maps to a null field, and a NULL is never read as a value.
        if (_cursor.isNull(_cursorIndexOfLabelCode)) {
          _tmpLabelCode = null;
        } else {
          _tmpLabelCode = _cursor.getString(_cursorIndexOfLabelCode);
        }
        final String _tmpEnglishLabel;
        if (_cursor.isNull(_cursorIndexOfEnglishLabel)) {
          _tmpEnglishLabel = null;
        } else {
          _tmpEnglishLabel = _cursor.getString(_cursorIndexOfEnglishLabel);
        }
        final String _tmpUrduLabel;
        if (_cursor.isNull(_cursorIndexOfUrduLabel)) {
          _tmpUrduLabel = null;
        } else {
          _tmpUrduLabel = _cursor.getString(_cursorIndexOfUrduLabel);
        }
        // Constructor arguments go in the order id, code, English text, Urdu text.
        _item = new AppLabels(_tmpLabelId,_tmpLabelCode,_tmpEnglishLabel,_tmpUrduLabel);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is never left open and the query is always
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppLabels> loadAllByIds(final int[] appLabels) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per id. For ids {3, 8} the SQL becomes IN (?,?), with 3 bound at
    // index 1 and 8 at index 2. An empty array gives IN (), which in SQLite matches no rows.
    _stringBuilder.append("SELECT * FROM appLabels WHERE labelId IN (");
    // The array is read directly, so it must not be null.
    final int _inputSize = appLabels.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQL bind indices start at 1.
    int _argIndex = 1;
    for (int _item : appLabels) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "label_code");
      final int _cursorIndexOfEnglishLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
      final int _cursorIndexOfUrduLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "urdu");
      // No ORDER BY is used, so row order is up to SQLite. An id repeated in the input still
      // returns its row only once.
      final List<AppLabels> _result = new ArrayList<AppLabels>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppLabels _item_1;
        final int _tmpLabelId;
        _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        final String _tmpLabelCode;
        if (_cursor.isNull(_cursorIndexOfLabelCode)) {
          _tmpLabelCode = null;
        } else {
          _tmpLabelCode = _cursor.getString(_cursorIndexOfLabelCode);
        }
        final String _tmpEnglishLabel;
        if (_cursor.isNull(_cursorIndexOfEnglishLabel)) {
          _tmpEnglishLabel = null;
        } else {
          _tmpEnglishLabel = _cursor.getString(_cursorIndexOfEnglishLabel);
        }
        final String _tmpUrduLabel;
        if (_cursor.isNull(_cursorIndexOfUrduLabel)) {
          _tmpUrduLabel = null;
        } else {
          _tmpUrduLabel = _cursor.getString(_cursorIndexOfUrduLabel);
        }
        _item_1 = new AppLabels(_tmpLabelId,_tmpLabelCode,_tmpEnglishLabel,_tmpUrduLabel);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppLabels> loadAllByLabelCode(final String labelCode) {
    // An IN list with a single placeholder acts as equality. A null labelCode binds NULL, and
    // since label_code IN (NULL) is never true, the result is an empty list.
    final String _sql = "SELECT * FROM appLabels WHERE label_code IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelCode);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "label_code");
      final int _cursorIndexOfEnglishLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
      final int _cursorIndexOfUrduLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "urdu");
      final List<AppLabels> _result = new ArrayList<AppLabels>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppLabels _item;
        final int _tmpLabelId;
        _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        final String _tmpLabelCode;
        if (_cursor.isNull(_cursorIndexOfLabelCode)) {
          _tmpLabelCode = null;
        } else {
          _tmpLabelCode = _cursor.getString(_cursorIndexOfLabelCode);
        }
        final String _tmpEnglishLabel;
        if (_cursor.isNull(_cursorIndexOfEnglishLabel)) {
          _tmpEnglishLabel = null;
        } else {
          _tmpEnglishLabel = _cursor.getString(_cursorIndexOfEnglishLabel);
        }
        final String _tmpUrduLabel;
        if (_cursor.isNull(_cursorIndexOfUrduLabel)) {
          _tmpUrduLabel = null;
        } else {
          _tmpUrduLabel = _cursor.getString(_cursorIndexOfUrduLabel);
        }
        _item = new AppLabels(_tmpLabelId,_tmpLabelCode,_tmpEnglishLabel,_tmpUrduLabel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppLabels findByName(final String englishLabel, final String urduLabel) {
    // Both arguments are LIKE patterns, so % and _ in them act as wildcards, and SQLite's default
    // LIKE ignores ASCII case. LIMIT 1 keeps only the first match.
    final String _sql = "SELECT * FROM appLabels WHERE english LIKE ? AND " + " urdu LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, which LIKE never matches, so the method then returns null.
    if (englishLabel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, englishLabel);
    }
    _argIndex = 2;
    if (urduLabel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urduLabel);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "label_code");
      final int _cursorIndexOfEnglishLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
      final int _cursorIndexOfUrduLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "urdu");
      final AppLabels _result;
      // moveToFirst is false when nothing matched, and in that case the method returns null
      // instead of an object.
      if(_cursor.moveToFirst()) {
        final int _tmpLabelId;
        _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        final String _tmpLabelCode;
        if (_cursor.isNull(_cursorIndexOfLabelCode)) {
          _tmpLabelCode = null;
        } else {
          _tmpLabelCode = _cursor.getString(_cursorIndexOfLabelCode);
        }
        final String _tmpEnglishLabel;
        if (_cursor.isNull(_cursorIndexOfEnglishLabel)) {
          _tmpEnglishLabel = null;
        } else {
          _tmpEnglishLabel = _cursor.getString(_cursorIndexOfEnglishLabel);
        }
        final String _tmpUrduLabel;
        if (_cursor.isNull(_cursorIndexOfUrduLabel)) {
          _tmpUrduLabel = null;
        } else {
          _tmpUrduLabel = _cursor.getString(_cursorIndexOfUrduLabel);
        }
        _result = new AppLabels(_tmpLabelId,_tmpLabelCode,_tmpEnglishLabel,_tmpUrduLabel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity uses only int and String columns, so no type converters are needed and the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
