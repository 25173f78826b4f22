// Stand-in for the Play services thread check that aj calls (no served package has it).
package com.google.android.gms.internal.e;

import android.os.Looper;

final class x {

    private x() {
    }

    /** Whether the calling thread is the main thread. */
    static boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
