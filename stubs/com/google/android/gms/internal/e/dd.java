// Stand-in for the Play services context that ai and aj run on (no served package has it): it holds
// the Context, a clock, an error log and a worker thread, with only the members that they call.
package com.google.android.gms.internal.e;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class dd {
    private final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public dd(Context context) {
        this.context = context;
    }

    /** The clock: a() is the current time in ms. */
    Clock m() {
        return System::currentTimeMillis;
    }

    /** The log: y_().a(message, value) writes an error line. */
    Logger r() {
        return () -> (message, value) -> Log.e("dd", message + ": " + value);
    }

    Context n() {
        return context;
    }

    /** The worker: a(runnable) runs it on a worker thread. */
    Worker q() {
        return worker::execute;
    }

    /** Called by each run before it starts; this context has nothing to check. */
    void u() {
    }

    interface Clock {
        long a();
    }

    interface Logger {
        Sink y_();
    }

    interface Sink {
        void a(String message, Object value);
    }

    interface Worker {
        void a(Runnable runnable);
    }
}
