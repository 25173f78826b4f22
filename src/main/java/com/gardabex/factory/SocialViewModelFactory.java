/*
 * Singleton that takes the SocialDao from the shared AppDatabase, wraps it in a SocialRepository
 * and returns a new SocialListViewModelFactory on each createViewModelFactory call. The database
 * comes from AppDatabase.Companion.getDatabase, so the first caller's context builds it, and a new
 * database file triggers seeding.
 */
package com.gardabex.factory;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.gardabex.data.AppDatabase;
import com.gardabex.data.SocialDao;
import com.gardabex.data.repository.SocialRepository;
import com.gardabex.viewmodels.SocialListViewModelFactory;

/**
 * Provides the view model factory backed by the social repository
 */
public final class SocialViewModelFactory {

  public static final SocialViewModelFactory instance = new SocialViewModelFactory();

  private SocialViewModelFactory() {
  }

  private final SocialRepository provideRepository(Context context) {
    SocialDao socialDao = AppDatabase.Companion.getDatabase(context).socialDao();
    return SocialRepository.companion.getOrCreate(socialDao);
  }

  public final SocialListViewModelFactory createViewModelFactory(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    SocialRepository repository = provideRepository(context);
    return new SocialListViewModelFactory(repository);
  }
}
