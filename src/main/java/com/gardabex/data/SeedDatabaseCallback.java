/*
 * Room callback that queues a one-time SeedDatabaseWorker job through WorkManager when the
 * database file is first created, so the seeding work runs in the background.
 */
package com.gardabex.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomDatabase;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

import com.gardabex.workers.SeedDatabaseWorker;

/**
 * [SeedDatabaseCallback] enqueues a background job that seeds the database when it is first
 * created
 */
public final class SeedDatabaseCallback extends RoomDatabase.Callback {

  /**
   * Package-private, so only code in com.gardabex.data, such as AppDatabase, can create it.
   */
  SeedDatabaseCallback() {
  }

  @Override public void onCreate(SupportSQLiteDatabase db) {
    Intrinsics.checkParameterIsNotNull(db, "db");
    super.onCreate(db);
    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SeedDatabaseWorker.class).build();
    WorkManager.getInstance().enqueue(workRequest);
  }
}
