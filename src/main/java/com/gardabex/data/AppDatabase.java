/*
 * Room database with the single socials table, built lazily as a process-wide singleton in the
 * file socials-db. The first getDatabase call builds it with SeedDatabaseCallback attached, so
 * seeding is queued when the file is first created. Later calls return the same instance.
 */
package com.gardabex.data;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.gardabex.data.model.Social;

/**
 * [AppDatabase] is the room database holding the info about all social accounts
 */

@Database(
    entities = Social.class,
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

  public static final AppDatabase.Companion Companion = new AppDatabase.Companion();
  public abstract SocialDao socialDao();

  /**
   * Volatile, so a thread that skips the lock in getDatabase sees a fully built database.
   */
  private static volatile AppDatabase instance;

  public final static class Companion {

    private Companion() {
    }

    private final AppDatabase getInstance() {
      return instance;
    }

    private final void setInstance(AppDatabase database) {
      instance = database;
    }

    public final AppDatabase getDatabase(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      AppDatabase database = getInstance();
      if (database != null) {
        return database;
      }
      // Checks again under the lock, so two threads that both saw null build only one database.
      synchronized (this) {
        database = getInstance();
        if (database == null) {
          database = buildDatabase(context);
          setInstance(database);
        }
      }
      return database;
    }

    private final AppDatabase buildDatabase(Context context) {
      // The builder uses the context passed by the first caller.
      AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, "socials-db").addCallback(new SeedDatabaseCallback()).build();
      Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(con\u2026                 .build()");
      return database;
    }
  }
}
