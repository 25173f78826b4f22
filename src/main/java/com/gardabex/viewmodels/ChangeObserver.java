package com.gardabex.viewmodels;

import android.arch.lifecycle.Observer;

import b.c.a.a_2;
import b.c.b.g;

/**
 * Adapts a one-argument callback to the LiveData Observer interface by passing each change to
 * callback.a.
 */
final class ChangeObserver implements Observer {

    private final  a_2 callback;

     ChangeObserver(a_2 callback) {

        this.callback = callback;
    }


    @Override
    public final void onChanged(Object t) {
        g.a(this.callback.a(t), "invoke(...)");
    }
}
