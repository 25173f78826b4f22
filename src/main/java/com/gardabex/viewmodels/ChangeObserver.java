package com.gardabex.viewmodels;

import android.arch.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument callback to the LiveData Observer interface by passing each change to
 * callback.invoke.
 */
final class ChangeObserver implements Observer {

    private final  Function1 callback;

     ChangeObserver(Function1 callback) {

        this.callback = callback;
    }


    @Override
    public final void onChanged(Object t) {
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(t), "invoke(...)");
    }
}
