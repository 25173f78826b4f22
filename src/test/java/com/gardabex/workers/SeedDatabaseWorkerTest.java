/*
 * Runs SeedDatabaseWorker against a Context whose assets come from the system resources instead of
 * the app, so the seed file cannot be opened. Every Timber call is captured into lists. The test
 * checks that the worker reports failure, logs a FileNotFoundException, and leaves no database
 * file. The @After removes the planted tree, so it does not log into later tests.
 */
package com.gardabex.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Worker;
import androidx.work.impl.WorkerWrapper;

import com.gardabex.AppHost;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SeedDatabaseWorkerTest {

    @After
    public void uproot() {
        Timber.uprootAll();
    }

    @Test
    public void unreadableSeedIsLoggedAndFailsWithoutInserting() throws ReflectiveOperationException {
        AppHost.newProcess();
        Context app = RuntimeEnvironment.getApplication();
        Context withoutSeed = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                // The system assets do not hold the app's seed file, so opening it fails.
                return Resources.getSystem().getAssets();
            }

            @Override
            public Context getApplicationContext() {
                // Returning itself keeps any code that asks for the application context on this
                // wrapper, so that code still sees the system assets.
                return this;
            }
        };
        List<String> messages = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                messages.add(message);
                errors.add(t);
            }
        });

        // The worker is built by class name, as WorkManager builds it, with the wrapper as its
        // context.
        Worker worker = WorkerWrapper.workerFromClassName(withoutSeed, SeedDatabaseWorker.class.getName(), "seed", null);

        assertEquals(Worker.WorkerResult.FAILURE, worker.doWork());
        // The first log call must be the seeding error, and it must carry the underlying
        // exception.
        assertTrue(messages.get(0).startsWith("Error seeding database"));
        assertTrue(errors.get(0) instanceof FileNotFoundException);
        // No database file may exist, which shows nothing was opened or inserted before the
        // failure.
        assertFalse(app.getDatabasePath("socials-db").exists());
    }
}
