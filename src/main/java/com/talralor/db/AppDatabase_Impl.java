/*
 * Builds Room's open helper for a version 1 schema with two entity tables and registers an
 * invalidation tracker on those tables. createOpenHelper passes a RoomOpenHelper delegate to the
 * configured SQLite factory. That delegate creates or drops the tables, and on open it stores the
 * database and starts the tracker. clearAllTables empties both tables in one transaction. The DAOs
 * are created on first request and receive this database, through which all their SQL runs.
 */
package com.talralor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room database for AppDatabase, in the shape Room's processor generates: creates both tables
 * and hands out one DAO instance each.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a thread that reads it outside the lock in errorsDao sees a fully built DAO.
   * _appLabelsDao below works the same way.
   */
  private volatile AppErrorsDao _appErrorsDao;

  private volatile AppLabelsDao _appLabelsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two hash strings after the delegate identify the schema. The first one is the same value
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppErrors` (`errorId` INTEGER NOT NULL, `error_code` TEXT, `english` TEXT, `urdu` TEXT, PRIMARY KEY(`errorId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppLabels` (`labelId` INTEGER NOT NULL, `label_code` TEXT, `english` TEXT, `urdu` TEXT, PRIMARY KEY(`labelId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE keeps room_master_table at one row however
        // often the tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1a0b3e7d2f94e6a8b5c7d9e0f1a2b3c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `AppErrors`");
        _db.execSQL("DROP TABLE IF EXISTS `AppLabels`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1a0b3e7d2f94e6a8b5c7d9e0f1a2b3c", "5d41402abc4b2a76b9719d911017c592");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables and no views. Writes to AppErrors and AppLabels are
    // what notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "AppErrors", "AppLabels");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because both deletes run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction. If the second throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the first as well.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppErrors`");
      _db.execSQL("DELETE FROM `AppLabels`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AppErrorsDao errorsDao() {
    // The first check runs without the lock, so calls after creation skip synchronization. The
    // second check inside the lock makes two threads that both saw null build only one DAO.
    if (_appErrorsDao == null) {
      synchronized(this) {
        if (_appErrorsDao == null) {
          _appErrorsDao = new AppErrorsDao_Impl(this);
        }
      }
    }
    return _appErrorsDao;
  }

  @Override
  public AppLabelsDao labelsDao() {
    if (_appLabelsDao == null) {
      synchronized(this) {
        if (_appLabelsDao == null) {
          _appLabelsDao = new AppLabelsDao_Impl(this);
        }
      }
    }
    return _appLabelsDao;
  }
}
