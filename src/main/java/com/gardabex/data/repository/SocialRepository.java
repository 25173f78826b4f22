/*
 * Holds one process-wide SocialRepository that forwards reads to a SocialDao. The instance lives
 * in a static volatile field reached through the companion object. getOrCreate builds it on first
 * use with double-checked locking, and setInstance can replace it or clear it.
 */
package com.gardabex.data.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.gardabex.data.SocialDao;
import com.gardabex.data.model.Social;

import java.util.List;

public final class SocialRepository {
	/**
	 * Volatile, so a repository published inside the synchronized block is seen fully built by
	 * threads taking the unlocked path in getOrCreate.
	 */
	private static volatile SocialRepository instance;
	public static final Companion companion = new Companion();

    private final SocialDao socialDao;


    private SocialRepository(SocialDao socialDao) {
		this.socialDao = socialDao;
	}

	public static final class Companion {

		private Companion() {}

        public final void setInstance(@Nullable SocialRepository socialRepository) {
			SocialRepository.instance = socialRepository;
		}

        @Nullable
		public final SocialRepository getInstance() {
			return SocialRepository.instance;
		}

		@NonNull
		public final SocialRepository getOrCreate(@NonNull SocialDao socialDao) {
			SocialRepository r = getInstance();
			if (r != null) {
				return r;
			}

			SocialRepository repository;
			// The second check under the lock means that two threads which both saw null on the
			// fast path still create a single repository.
			synchronized (this) {
				repository = getInstance();
				if (repository == null) {
					repository = new SocialRepository(socialDao);
                    SocialRepository.instance = repository;
				}
			}

			return repository;
		}

    }

	@NonNull
	public final LiveData<List<Social>> getAll() {
        return socialDao.getAllSocials();
	}

	/**
	 * For example, "fa" is sent as "fa%". Any % or _ inside the phrase is not escaped and still
	 * acts as a wildcard.
	 */
	@NonNull
	public final LiveData<List<Social>> searchByPhrase(@NonNull String searchPhrase) {
		// Trailing wildcard: matches descriptions starting with the phrase
        return this.socialDao.searchSocials(searchPhrase + "%");
	}
}
