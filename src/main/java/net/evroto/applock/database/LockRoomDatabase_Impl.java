/*
 * Builds the Room database that holds the locked_app table. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates the schema, then hands the result to
 * the configured open-helper factory. The invalidation tracker watches locked_app, so observable
 * queries re-run after writes. clearAllTables empties the table inside a transaction, then
 * checkpoints and vacuums the file. getLockDao lazily builds one LockedAppDao_Impl and shares it
 * for the life of this database.
 */
package net.evroto.applock.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class LockRoomDatabase_Impl extends LockRoomDatabase {
  /**
   * Declared volatile so that the unlocked first read in getLockDao sees a fully constructed DAO
   * published by another thread.
   */
  private volatile LockDao lockedAppDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The hash string given after the delegate is the same one that
    // createAllTables writes into room_master_table, so an existing file can be checked against
    // the expected schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (`package_name` TEXT NOT NULL, `locked` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in a single fixed row; INSERT OR REPLACE keeps it to one row
        // even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"15fc73b1ba9ed3b5a3632bf102efe4d0\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `locked_app`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the handle before the tracker and the user callbacks run, so that both can query
        // through the base class.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase db) {
        // The expected shape: package_name is the only primary-key column (key position 1), locked
        // is a non-null INTEGER outside the key (0), and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsLockedApp = new HashMap<String, TableInfo.Column>(2);
        _columnsLockedApp.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1));
        _columnsLockedApp.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLockedApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLockedApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLockedApp = new TableInfo("locked_app", _columnsLockedApp, _foreignKeysLockedApp, _indicesLockedApp);
        final TableInfo _existingLockedApp = TableInfo.read(db, "locked_app");
        // After a migration, any difference between this description and the table on disk aborts
        // the open, and the message shows both descriptions.
        if (! _infoLockedApp.equals(_existingLockedApp)) {
          throw new IllegalStateException("Migration didn't properly handle locked_app(net.evroto.applock.database.LockedApp).\n"
                  + " Expected:\n" + _infoLockedApp + "\n"
                  + " Found:\n" + _existingLockedApp);
        }
      }
    }, "15fc73b1ba9ed3b5a3632bf102efe4d0", "");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only locked_app is observed, so only writes to that table notify observers such as the
    // Flowable in the DAO.
    return new InvalidationTracker(this, "locked_app");
  }

  @Override
  public void clearAllTables() {
    // Fails at once on the main thread, because the delete and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `locked_app`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, so they run even when the delete throws. The checkpoint writes
      // the WAL back into the main file. VACUUM runs only when no outer transaction is open,
      // because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LockDao getLockDao() {
    // Double-checked locking: the common path reads the volatile field without a lock, and only
    // the first callers synchronize, checking again so that just one DAO instance is ever created.
    if (lockedAppDao != null) {
      return lockedAppDao;
    } else {
      synchronized(this) {
        if(lockedAppDao == null) {
          lockedAppDao = new LockedAppDao_Impl(this);
        }
        return lockedAppDao;
      }
    }
  }
}
