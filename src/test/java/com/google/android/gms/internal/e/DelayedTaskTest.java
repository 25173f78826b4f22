/*
 * Tests DelayedTask through an anonymous subclass whose run() records the calling thread in a
 * thread-safe list, since runs happen on the context's worker and not on the test thread. The main
 * looper is advanced by hand with idleFor, so a posted delay fires exactly when the test says.
 * Worker runs are then awaited by sleeping.
 */
package com.google.android.gms.internal.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskTest {
    private final TaskContext context = new TaskContext(RuntimeEnvironment.getApplication());
    private final List<Thread> runs = new CopyOnWriteArrayList<>();
    private final DelayedTask task = new DelayedTask(context) {
        @Override
        public void run() {
            runs.add(Thread.currentThread());
        }
    };

    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void runOnWorker(Runnable runnable) throws InterruptedException {
        Thread thread = new Thread(runnable);
        thread.start();
        thread.join();
    }

    @Test
    public void aPostedRunCallsTheTaskOnceOnTheWorkerAfterTheDelay() throws InterruptedException {
        task.schedule(100);
        // Scheduling twice still leaves one post, so exactly one run is expected.
        task.schedule(100);
        // At 99 ms the post is still pending and nothing has run.
        idleFor(99);
        assertTrue(task.isScheduled());
        assertTrue(runs.isEmpty());

        // The 100th ms fires the post. The runnable then hands itself to the worker, which is
        // awaited for up to 5 s.
        idleFor(1);
        for (int waited = 0; waited < 5_000 && runs.isEmpty(); waited += 10) {
            Thread.sleep(10);
        }
        // The extra 100 ms gives a second run time to appear, if one had been queued.
        Thread.sleep(100);
        assertEquals(1, runs.size());
        // The run happened off the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), runs.get(0));
        assertFalse(task.isScheduled());
    }

    @Test
    public void cancelledOrNegativeDelayRunsNothing() throws InterruptedException {
        task.schedule(100);
        task.cancel();
        assertFalse(task.isScheduled());
        task.schedule(100);
        // A negative delay removes the pending post without adding another.
        task.schedule(-1);
        assertFalse(task.isScheduled());
        idleFor(200);
        // Calling the runnable on a plain thread takes its worker branch at once, and that branch
        // must skip run() because scheduledAt is zero.
        runOnWorker(new DelayedTaskRunnable(task, context));
        Thread.sleep(100);
        assertTrue(runs.isEmpty());
    }
}
