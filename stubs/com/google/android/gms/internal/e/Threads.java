// Stand-in for the Play services thread check that DelayedTaskRunnable calls (no served package has
// it).
package com.google.android.gms.internal.e;

import android.os.Looper;

final class Threads {

    private Threads() {
    }

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
