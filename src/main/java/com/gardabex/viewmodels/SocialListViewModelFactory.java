/*
 * Creates SocialListViewModel instances that share the repository given here, because that view
 * model needs a constructor argument.
 */
package com.gardabex.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.gardabex.data.repository.SocialRepository;

public final class SocialListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final SocialRepository repository;


    public  SocialListViewModelFactory(SocialRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public  <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // modelClass is only null-checked; a SocialListViewModel is built for whatever class is
        // requested.
        return (T) (new SocialListViewModel(repository));
    }

}
