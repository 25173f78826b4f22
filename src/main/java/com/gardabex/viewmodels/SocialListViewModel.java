/*
 * Keeps a search phrase in query and exposes the matching socials as socials. switchMap asks the
 * repository again each time query changes, using getAll for an empty phrase and searchByPhrase
 * otherwise. That result LiveData is added as a source of the socials mediator. query starts as
 * "", so the first observer gets the full list.
 */
package com.gardabex.viewmodels;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.gardabex.data.model.Social;
import com.gardabex.data.repository.SocialRepository;

import java.util.List;

public final class SocialListViewModel extends ViewModel {

    private final SocialRepository repository;

    private final MutableLiveData<String> query;

    private final MediatorLiveData<List<Social>> socials;

     public SocialListViewModel(SocialRepository socialRepository) {

        Intrinsics.checkParameterIsNotNull(socialRepository, "socialRepository");
        repository = socialRepository;
        query = new MutableLiveData<>();
        socials = new MediatorLiveData<>();
        // Setting "" before the switchMap is built means the first active observer triggers
        // repository.getAll() without waiting for user input.
        query.setValue("");
        LiveData<List<Social>> socialsLiveData = Transformations.switchMap(query, new Function<String, LiveData<List<Social>>>() {
            public final LiveData<List<Social>> searchFor(String it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Example: "" goes to getAll(), "tw" goes to searchByPhrase("tw"); switchMap drops
                // the previous source on each new phrase, so only the latest phrase's results flow
                // on.
                return it.length() == 0 ? repository.getAll() :repository.searchByPhrase(it);
            }

            @Override
            public LiveData<List<Social>> apply(String it) {
                return searchFor(it);
            }
        });

        Function1 socialsObserver = new SocialsPublisher(socials);
        // MediatorLiveData observes its sources only while it has an active observer, so lookups
        // run only while the UI watches socials.
        socials.addSource(socialsLiveData, new ChangeObserver(socialsObserver));

    }

    /**
     * Returned mutable so the UI can set the phrase directly; each new value starts a fresh
     * repository lookup.
     */
    public final MutableLiveData<String> getQuery() {
        return query;
    }

    public final MediatorLiveData<List<Social>> getSocials() {
        return this.socials;
    }


}
