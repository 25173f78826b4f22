package com.gardabex.ui.main;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.gardabex.AppHost;
import com.gardabex.ResourceIds;
import com.gardabex.data.model.SocialType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void start() throws ReflectiveOperationException {
        AppHost.newProcess();
        activity = AppHost.startMain().get();
        list = activity.findViewById(ResourceIds.ViewIds.socialList);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == SocialType.values().length);
    }

    @Test
    public void firstStartListsEverySeededRowSortedByDescription() {
        List<String> descriptions = AppHost.descriptions(list);
        List<String> sorted = new ArrayList<>(descriptions);
        Collections.sort(sorted);
        assertEquals(SocialType.values().length, descriptions.size());
        assertEquals(sorted, descriptions);
    }
}
