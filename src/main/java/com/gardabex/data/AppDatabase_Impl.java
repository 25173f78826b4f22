/*
 * Room's concrete database class, which supplies the SQLite open helper, the change tracker and
 * the DAO for the socials table. The RoomOpenHelper delegate creates the tables on a new file and
 * runs builder callbacks such as the seeding one. In validateMigration it compares the live table
 * with the expected layout. onOpen stores the database and sets up the invalidation tracker before
 * any onOpen callbacks run.
 */
package com.gardabex.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  private volatile SocialDao _socialDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All six columns are NOT NULL TEXT with id as the primary key, so a second Social with
        // the same id conflicts, and SocialDao's REPLACE strategy then overwrites the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `socials` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `socialType` TEXT NOT NULL, `description` TEXT NOT NULL, `deleteUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"865d19cce888085d3e9b072357be6bf6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `socials`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSocials = new HashMap<String, TableInfo.Column>(6);
        // The last argument is the column's position in the primary key: 1 for id, 0 for the rest.
        _columnsSocials.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSocials.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsSocials.put("socialType", new TableInfo.Column("socialType", "TEXT", true, 0));
        _columnsSocials.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsSocials.put("deleteUrl", new TableInfo.Column("deleteUrl", "TEXT", true, 0));
        _columnsSocials.put("privacyPolicyUrl", new TableInfo.Column("privacyPolicyUrl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocials = new TableInfo("socials", _columnsSocials, _foreignKeysSocials, _indicesSocials);
        final TableInfo _existingSocials = TableInfo.read(_db, "socials");
        // A difference in any column's name, type, nullability or key position, or in the foreign
        // keys or indices, fails the open and puts both layouts in the message.
        if (! _infoSocials.equals(_existingSocials)) {
          throw new IllegalStateException("Migration didn't properly handle socials(com.gardabex.data.model.Social).\n"
                  + " Expected:\n" + _infoSocials + "\n"
                  + " Found:\n" + _existingSocials);
        }
      }
    }, "865d19cce888085d3e9b072357be6bf6", "179d52b3b29934a5fe75cac0075b814b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only socials is tracked, so LiveData queries on it rerun after writes to it.
    return new InvalidationTracker(this, "socials");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `socials`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends because VACUUM cannot run inside
      // one; the inTransaction check skips VACUUM while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SocialDao socialDao() {
    // Double-checked, so only one DAO is built per database under concurrent calls; the volatile
    // field lets threads that skip the lock see it fully built.
    if (_socialDao != null) {
      return _socialDao;
    } else {
      synchronized(this) {
        if(_socialDao == null) {
          _socialDao = new SocialDaoImpl(this);
        }
        return _socialDao;
      }
    }
  }
}
