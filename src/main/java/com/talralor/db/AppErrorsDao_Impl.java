/*
 * Runs every read and write on the AppErrors table through the RoomDatabase passed to the
 * constructor. The constructor builds four reusable statement holders: two insert adapters that
 * differ only in conflict handling, a delete-by-key adapter and a shared statement that deletes
 * all rows. Each write first asserts it is not inside a suspending transaction, then wraps its
 * work in begin, setTransactionSuccessful and end, so a throw rolls it back. Each read acquires a
 * RoomSQLiteQuery, binds its arguments, and maps cursor rows to AppErrors by column name. In
 * finally it closes the cursor and releases the query.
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
public final class AppErrorsDao_Impl implements AppErrorsDao {
  private final RoomDatabase db;

  /**
   * Used by insertAll. INSERT OR ABORT makes a row whose errorId already exists fail the insert.
   */
  private final EntityInsertionAdapter<AppErrors> __insertionAdapterOfAppErrors;

  /**
   * Used by insertAllErrors. INSERT OR REPLACE makes a row with an existing errorId replace the
   * stored row.
   */
  private final EntityInsertionAdapter<AppErrors> __insertionAdapterOfAppErrors_1;

  private final EntityDeletionOrUpdateAdapter<AppErrors> __deletionAdapterOfAppErrors;

  /**
   * One compiled statement, reused across deleteAll calls. Every acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppErrorsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAppErrors = new EntityInsertionAdapter<AppErrors>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an errorId of 0 as NULL, so an entity built with id 0 is not stored under
        // key 0. Any other id is bound unchanged.
        return "INSERT OR ABORT INTO `AppErrors` (`errorId`,`error_code`,`english`,`urdu`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppErrors value) {
        // Parameters are bound 1 to 4 in the order of the column list. A null string goes in
        // through bindNull.
        stmt.bindLong(1, value.getErrorId());
        if (value.getErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorCode());
        }
        if (value.getEnglishError() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnglishError());
        }
        if (value.getUrduError() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrduError());
        }
      }
    };
    this.__insertionAdapterOfAppErrors_1 = new EntityInsertionAdapter<AppErrors>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppErrors` (`errorId`,`error_code`,`english`,`urdu`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppErrors value) {
        stmt.bindLong(1, value.getErrorId());
        if (value.getErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorCode());
        }
        if (value.getEnglishError() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnglishError());
        }
        if (value.getUrduError() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrduError());
        }
      }
    };
    this.__deletionAdapterOfAppErrors = new EntityDeletionOrUpdateAdapter<AppErrors>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppErrors` WHERE `errorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppErrors value) {
        // Only the key is bound, so the entity's other fields do not affect which row is deleted.
        // An id with no row deletes nothing.
        stmt.bindLong(1, value.getErrorId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so appErrors reaches the AppErrors table.
        final String _query = "DELETE FROM appErrors";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AppErrors... errors) {
    // Throws when the caller is inside a suspending (coroutine) transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // With OR ABORT, inserting ids 1, 2, 1 fails at the second 1. setTransactionSuccessful is
      // then skipped, and endTransaction rolls back rows 1 and 2 as well.
      __insertionAdapterOfAppErrors.insert(errors);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAllErrors(final List<AppErrors> errors) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // With OR REPLACE, inserting ids 1, 2, 1 leaves two rows, and row 1 holds the values of the
      // last element.
      __insertionAdapterOfAppErrors_1.insert(errors);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final AppErrors error) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfAppErrors.handle(error);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppErrors> getAll() {
    final String _sql = "SELECT * FROM appErrors";
    // acquire takes a pooled query object sized for zero arguments. The release in finally hands
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. A missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "errorId");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
      final int _cursorIndexOfEnglishError = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
      final int _cursorIndexOfUrduError = CursorUtil.getColumnIndexOrThrow(_cursor, "urdu");
      // Sized from the row count. No rows gives an empty list, never null.
      final List<AppErrors> _result = new ArrayList<AppErrors>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppErrors _item;
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorCode;
        // A NULL in any text column becomes a null field. Other values are read as strings.
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmpEnglishError;
        if (_cursor.isNull(_cursorIndexOfEnglishError)) {
          _tmpEnglishError = null;
        } else {
          _tmpEnglishError = _cursor.getString(_cursorIndexOfEnglishError);
        }
        final String _tmpUrduError;
        if (_cursor.isNull(_cursorIndexOfUrduError)) {
          _tmpUrduError = null;
        } else {
          _tmpUrduError = _cursor.getString(_cursorIndexOfUrduError);
        }
        _item = new AppErrors(_tmpErrorId,_tmpErrorCode,_tmpEnglishError,_tmpUrduError);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppErrors> loadAllByIds(final int[] appErrors) {
    // Builds the IN list with one placeholder per id. For example, ids {3, 7} give "IN (?,?)" with
    // 3 bound at index 1 and 7 at index 2. An empty array leaves the list empty with nothing
    // bound.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM appErrors WHERE errorId IN (");
    final int _inputSize = appErrors.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : appErrors) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "errorId");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
      final int _cursorIndexOfEnglishError = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
      final int _cursorIndexOfUrduError = CursorUtil.getColumnIndexOrThrow(_cursor, "urdu");
      final List<AppErrors> _result = new ArrayList<AppErrors>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppErrors _item_1;
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmpEnglishError;
        if (_cursor.isNull(_cursorIndexOfEnglishError)) {
          _tmpEnglishError = null;
        } else {
          _tmpEnglishError = _cursor.getString(_cursorIndexOfEnglishError);
        }
        final String _tmpUrduError;
        if (_cursor.isNull(_cursorIndexOfUrduError)) {
          _tmpUrduError = null;
        } else {
          _tmpUrduError = _cursor.getString(_cursorIndexOfUrduError);
        }
        _item_1 = new AppErrors(_tmpErrorId,_tmpErrorCode,_tmpEnglishError,_tmpUrduError);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppErrors> loadAllByErrorCode(final String errorCode) {
    // IN with one placeholder acts as equality. A null errorCode binds NULL, and a comparison with
    // NULL is never true, so no row matches, not even rows whose error_code is NULL.
    final String _sql = "SELECT * FROM appErrors WHERE error_code IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (errorCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, errorCode);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "errorId");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
      final int _cursorIndexOfEnglishError = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
      final int _cursorIndexOfUrduError = CursorUtil.getColumnIndexOrThrow(_cursor, "urdu");
      final List<AppErrors> _result = new ArrayList<AppErrors>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppErrors _item;
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmpEnglishError;
        if (_cursor.isNull(_cursorIndexOfEnglishError)) {
          _tmpEnglishError = null;
        } else {
          _tmpEnglishError = _cursor.getString(_cursorIndexOfEnglishError);
        }
        final String _tmpUrduError;
        if (_cursor.isNull(_cursorIndexOfUrduError)) {
          _tmpUrduError = null;
        } else {
          _tmpUrduError = _cursor.getString(_cursorIndexOfUrduError);
        }
        _item = new AppErrors(_tmpErrorId,_tmpErrorCode,_tmpEnglishError,_tmpUrduError);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppErrors findByName(final String first, final String last) {
    // first is matched against english and last against urdu with LIKE, so any % or _ wildcards
    // must come from the caller. Without them LIKE is an exact match, except that ASCII letter
    // case is ignored. LIMIT 1 keeps at most one row, and SQLite picks which one when several
    // match.
    final String _sql = "SELECT * FROM appErrors WHERE english LIKE ? AND " + " urdu LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (first == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, first);
    }
    _argIndex = 2;
    if (last == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, last);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "errorId");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
      final int _cursorIndexOfEnglishError = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
      final int _cursorIndexOfUrduError = CursorUtil.getColumnIndexOrThrow(_cursor, "urdu");
      final AppErrors _result;
      // moveToFirst is false on an empty cursor, so no match returns null. A null first or last
      // also returns null, because LIKE NULL never matches.
      if(_cursor.moveToFirst()) {
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmpEnglishError;
        if (_cursor.isNull(_cursorIndexOfEnglishError)) {
          _tmpEnglishError = null;
        } else {
          _tmpEnglishError = _cursor.getString(_cursorIndexOfEnglishError);
        }
        final String _tmpUrduError;
        if (_cursor.isNull(_cursorIndexOfUrduError)) {
          _tmpUrduError = null;
        } else {
          _tmpUrduError = _cursor.getString(_cursorIndexOfUrduError);
        }
        _result = new AppErrors(_tmpErrorId,_tmpErrorCode,_tmpEnglishError,_tmpUrduError);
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
   * No type converters are needed, because every column maps to int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
