// Stand-in for the Play services context that DelayedTask runs on (no served package has it): it
// holds the Context, a clock, an error log and a worker thread, with only the members that it calls.
package com.google.android.gms.internal.e;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskContext {
    private final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public TaskContext(Context context) {
        this.context = context;
    }

    Clock getClock() {
        return System::currentTimeMillis;
    }

    /** getLog().error().log(message, value) writes an error line. */
    Logger getLog() {
        return () -> (message, value) -> Log.e("TaskContext", message + ": " + value);
    }

    Context getContext() {
        return context;
    }

    /** execute(runnable) runs it on a worker thread. */
    Worker getWorker() {
        return worker::execute;
    }

    /** Called by each run before it starts; this context has nothing to check. */
    void beforeRun() {
    }

    interface Clock {
        long currentTimeMillis();
    }

    interface Logger {
        Sink error();
    }

    interface Sink {
        void log(String message, Object value);
    }

    interface Worker {
        void execute(Runnable runnable);
    }
}
