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
    private final dd context = new dd(RuntimeEnvironment.getApplication());
    private final List<Thread> runs = new CopyOnWriteArrayList<>();
    private final ai task = new ai(context) {
        @Override
        public void a() {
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
        task.a(100);
        task.a(100);
        idleFor(99);
        assertTrue(task.b());
        assertTrue(runs.isEmpty());

        idleFor(1);
        for (int waited = 0; waited < 5_000 && runs.isEmpty(); waited += 10) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertEquals(1, runs.size());
        assertNotSame(Looper.getMainLooper().getThread(), runs.get(0));
        assertFalse(task.b());
    }

    @Test
    public void cancelledOrNegativeDelayRunsNothing() throws InterruptedException {
        task.a(100);
        task.c();
        assertFalse(task.b());
        task.a(100);
        task.a(-1);
        assertFalse(task.b());
        idleFor(200);
        runOnWorker(new aj(task, context));
        Thread.sleep(100);
        assertTrue(runs.isEmpty());
    }
}
