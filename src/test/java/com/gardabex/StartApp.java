/*
 * Runs the app, built only from AppHost helpers: startMain, waitUntil with its 30 s default, and
 * descriptions, which lists rows in adapter order.
 */
package com.gardabex;

import android.support.v7.widget.RecyclerView;

import com.gardabex.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here (`mvn -B test -Dtest=StartApp`): launches
 * MainActivity, waits a bounded time for the seed to land and prints each row's description. It
 * asserts nothing, and its name keeps it out of a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = AppHost.startMain().get();
        RecyclerView list = activity.findViewById(ResourceIds.ViewIds.socialList);
        // A timeout is not an error here; with no rows, the loop below prints nothing.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        for (String description : AppHost.descriptions(list)) {
            System.out.println(description);
        }
    }
}
