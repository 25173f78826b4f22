/*
 * Helpers that drive the app in Robolectric. startMain registers the WorkManager provider before
 * building MainActivity. waitUntil polls a condition while idling the main looper. eachRow and
 * descriptions walk the list by scrolling it. newProcess clears static singletons, so that a test
 * calling it before startMain gets a fresh database and WorkManager in a sandbox that earlier
 * tests have already used.
 */
package com.gardabex;

import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import com.gardabex.data.AppDatabase;
import com.gardabex.data.repository.SocialRepository;
import com.gardabex.databinding.ListItemSocialBinding;
import com.gardabex.ui.main.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for the start and the tests: creates the manifest's WorkManager provider as
 * the system would, launches MainActivity and idles the main looper while work lands.
 */
public final class AppHost {

    private AppHost() {
    }

    public static ActivityController<MainActivity> startMain() {
        // This is done before buildActivity, so the provider has already run when MainActivity is
        // created.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.gardabex.workmanager-init");
        // setup drives the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Idles the main looper until the condition holds, for 30 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, 30_000);
    }

    public static void waitUntil(BooleanSupplier condition, int maxMillis) {
        // Checks first, then idles and sleeps 20 ms for each step, so a condition that already
        // holds costs no wait. With the default 30 000 ms it makes at most 1 500 passes, and a
        // timeout returns without failing, which leaves the verdict to the caller's assertions.
        for (int waited = 0; waited < maxMillis && !condition.getAsBoolean(); waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with an unchecked exception, so callers need no
                // throws clause.
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever was posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Visits each row the list shows, scrolled into view in turn; a row's views are reused later. */
    public static void eachRow(RecyclerView list, Consumer<ListItemSocialBinding> visit) {
        // The item count is read again on each pass, so the loop follows the adapter as it stands
        // at each position.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Lets a frame pass, so that the list lays the row out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The row must be laid out by this point; a position with no holder would give null
            // here.
            visit.accept(DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView));
        }
    }

    public static List<String> descriptions(RecyclerView list) {
        List<String> descriptions = new ArrayList<>();
        // Descriptions come back in adapter position order.
        eachRow(list, row -> descriptions.add(row.description.getText().toString()));
        return descriptions;
    }

    /**
     * Drops the process-wide database, repository and WorkManager that an earlier test in this
     * sandbox left, as a new process would start without them.
     */
    public static void newProcess() throws ReflectiveOperationException {
        Field database = AppDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        // The open database is closed before the field is cleared, so its connection is not left
        // open.
        if (database.get(null) != null) {
            ((AppDatabase) database.get(null)).close();
        }
        database.set(null, null);
        // The repository keeps its own instance on its companion, which is cleared through the
        // setter.
        SocialRepository.companion.setInstance(null);
        WorkManagerImpl.setDelegate(null);
        // sDefaultInstance is private, so it is reached by reflection, as the database field is.
        Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        workManager.setAccessible(true);
        workManager.set(null, null);
    }
}
