package net.evroto.applock.database;

import android.arch.persistence.room.g;

import java.util.HashMap;
import java.util.HashSet;

public class LockRoomDatabase_Impl extends LockRoomDatabase {
  private volatile LockDao lockedAppDao;

  @Override
  protected android.arch.persistence.a.c b(android.arch.persistence.room.a_2 configuration) {
    final g _openCallback = new g(configuration, new g.a_2(1) {
      @Override
      public void m(android.arch.persistence.a.b db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (`package_name` TEXT NOT NULL, `locked` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"15fc73b1ba9ed3b5a3632bf102efe4d0\")");
      }

      @Override
      public void l(android.arch.persistence.a.b db) {
        db.execSQL("DROP TABLE IF EXISTS `locked_app`");
      }

      @Override
      protected void b(android.arch.persistence.a.b db) {
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).b(db);
          }
        }
      }

      @Override
      public void c(android.arch.persistence.a.b db) {
        np = db;
        g(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).c(db);
          }
        }
      }

      @Override
      protected void n(android.arch.persistence.a.b db) {
        final HashMap<String, android.arch.persistence.room.b.a_2.a_3> _columnsLockedApp = new HashMap<String, android.arch.persistence.room.b.a_2.a_3>(2);
        _columnsLockedApp.put("package_name", new android.arch.persistence.room.b.a_2.a_3("package_name", "TEXT", true, 1));
        _columnsLockedApp.put("locked", new android.arch.persistence.room.b.a_2.a_3("locked", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.b.a_2.b> _foreignKeysLockedApp = new HashSet<android.arch.persistence.room.b.a_2.b>(0);
        final HashSet<android.arch.persistence.room.b.a_2.d> _indicesLockedApp = new HashSet<android.arch.persistence.room.b.a_2.d>(0);
        final android.arch.persistence.room.b.a_2 _infoLockedApp = new android.arch.persistence.room.b.a_2("locked_app", _columnsLockedApp, _foreignKeysLockedApp, _indicesLockedApp);
        final android.arch.persistence.room.b.a_2 _existingLockedApp = android.arch.persistence.room.b.a_2.a(db, "locked_app");
        if (! _infoLockedApp.equals(_existingLockedApp)) {
          throw new IllegalStateException("Migration didn't properly handle locked_app(net.evroto.applock.database.LockedApp).\n"
                  + " Expected:\n" + _infoLockedApp + "\n"
                  + " Found:\n" + _existingLockedApp);
        }
      }
    }, "", "");
    final android.arch.persistence.a.c.b _sqliteConfig = android.arch.persistence.a.c.b.I(configuration.context)
            .p(configuration.name)
            .a(_openCallback)
            .dn();
    final android.arch.persistence.a.c _db = configuration.mJ.a(_sqliteConfig);
    return _db;
  }

  @Override
  protected android.arch.persistence.room.d dy() {
    return new android.arch.persistence.room.d(this, "locked_app");
  }

  @Override
  public LockDao getLockDao() {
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
