/*
 * Implements LockDao on top of the locked_app table, whose primary key is package_name. The
 * constructor builds one statement adapter each for insert, delete and update. Each write method
 * calls its adapter between beginTransaction, setTransactionSuccessful and endTransaction on the
 * shared RoomDatabase, so a failure rolls back every row of that call. Reads bind their arguments
 * into a pooled RoomSQLiteQuery, map each cursor row to a LockedApp, and free the cursor and query
 * in finally. getAllObservable instead keeps its query alive for a Flowable that re-runs it
 * whenever locked_app changes.
 */
package net.evroto.applock.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LockedAppDao_Impl implements LockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLockedApp;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLockedApp;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLockedApp;

  public LockedAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLockedApp = new EntityInsertionAdapter<LockedApp>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting a package_name that already exists breaks the primary key, so
        // the statement raises a constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `locked_app`(`package_name`,`locked`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockedApp value) {
        // A null package name is bound as NULL, which the NOT NULL key column then rejects when
        // the statement runs.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        stmt.bindLong(2, value.getLocked());
      }
    };
    this.__deletionAdapterOfLockedApp = new EntityDeletionOrUpdateAdapter<LockedApp>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locked_app` WHERE `package_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockedApp value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
    this.__updateAdapterOfLockedApp = new EntityDeletionOrUpdateAdapter<LockedApp>(__db) {
      @Override
      public String createQuery() {
        // The key is both set and matched, so in effect only locked changes. For example,
        // LockedApp("com.a", 200) sets locked = 200 on the row whose package_name is 'com.a'. If
        // no such row exists, nothing changes.
        return "UPDATE OR ABORT `locked_app` SET `package_name` = ?,`locked` = ? WHERE `package_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockedApp value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        stmt.bindLong(2, value.getLocked());
        // Parameter 3 is the WHERE key, bound from the same getter as parameter 1.
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
      }
    };
  }

  @Override
  public void insertAll(LockedApp... lockedApps) {
    // All rows go in one transaction. If the third of five inserts aborts, endTransaction runs
    // without the success mark, so the first two are rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLockedApp.insert(lockedApps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(LockedApp lockedApp) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLockedApp.insert(lockedApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(LockedApp[] lockedApps) {
    // Delegates so that both array entry points share one transaction path.
    insertAll(lockedApps);
  }

  @Override
  public void update(LockedApp lockedApp) {
    __db.beginTransaction();
    try {
      // handle matches the row by primary key; a missing row is not an error.
      __updateAdapterOfLockedApp.handle(lockedApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LockedApp lockedApp) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLockedApp.handle(lockedApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LockedApp> findByPackageName(String pkg) {
    final String _sql = "SELECT * from locked_app WHERE package_name=?";
    // The query comes from a shared pool, sized here for one argument. The release in finally
    // returns it to the pool, so it must not be used after this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (pkg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pkg);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
      // Because package_name is the primary key, the list holds at most one element, and it is
      // empty when the package is absent.
      final List<LockedApp> _result = new ArrayList<LockedApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockedApp _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
        _item = new LockedApp(_tmpPackageName,_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LockedApp> getAll() {
    // Returns only rows whose locked value is exactly 200; rows with any other value are left out.
    final String _sql = "SELECT * from locked_app WHERE locked = 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
      final List<LockedApp> _result = new ArrayList<LockedApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockedApp _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
        _item = new LockedApp(_tmpPackageName,_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LockedApp> getLockedApps() {
    // Returns the same rows as getAll, through the same query.
    return getAll();
  }

  @Override
  public Flowable<List<LockedApp>> getAllObservable() {
    final String _sql = "SELECT * from locked_app WHERE locked = 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs call() on subscription and again each time the invalidation tracker
    // reports a change to locked_app.
    return RxRoom.createFlowable(__db, new String[]{"locked_app"}, new Callable<List<LockedApp>>() {
      // The query is reused on every emission and only released once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<LockedApp> call() throws Exception {
        // The same statement serves every emission, so this finally closes only the cursor and
        // leaves the statement open.
        Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
          final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
          final List<LockedApp> _result = new ArrayList<LockedApp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LockedApp _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            _item = new LockedApp(_tmpPackageName,_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
