/*
 * Drives MainActivity in Robolectric against a fresh database each time. Before each test,
 * AppHost.newProcess clears the process singletons, and the start waits until the list holds one
 * row per SocialType, which is how the test knows the seed has landed. Helpers type into the
 * toolbar SearchView and collect sorted descriptions, or click a view and read the URL handed to
 * WebViewActivity. The tests cover row order and images, starting without a second seed, prefix
 * search, row and info clicks, the licences screen, the ad banner on scroll and the double-back
 * exit.
 */
package com.gardabex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gardabex.AppHost;
import com.gardabex.R;
import com.gardabex.ResourceIds;
import com.gardabex.data.AppDatabase;
import com.gardabex.data.model.Social;
import com.gardabex.data.model.SocialType;
import com.gardabex.ui.webview.WebViewActivity;
import com.bumptech.glide.request.Request;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void start() throws ReflectiveOperationException {
        AppHost.newProcess();
        startAndWaitForRows(SocialType.values().length);
    }

    private void startAndWaitForRows(int count) {
        activity = AppHost.startMain().get();
        list = activity.findViewById(ResourceIds.ViewIds.socialList);
        // The count must be equal, not merely reached, so a list that is still filling keeps the
        // wait going.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == count);
    }

    private List<String> search(String phrase, boolean submit, int count) {
        ActionMenuItemView searchItem = activity.findViewById(R.id.action_search);
        ((SearchView) searchItem.getItemData().getActionView()).setQuery(phrase, submit);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == count);
        List<String> descriptions = AppHost.descriptions(list);
        // Sorted so the expected lists do not depend on row order.
        Collections.sort(descriptions);
        return descriptions;
    }

    private String urlOpenedBy(View view) {
        view.performClick();
        // Each click must start one WebViewActivity. getNextStartedActivity consumes it, so the
        // next click is read on its own.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The URL travels as the URL_TO_OPEN string extra.
        return started.getStringExtra("URL_TO_OPEN");
    }

    @Test
    public void firstStartListsEverySeededRowSortedByDescriptionWithItsImage() {
        List<String> descriptions = AppHost.descriptions(list);
        List<String> sorted = new ArrayList<>(descriptions);
        Collections.sort(sorted);
        assertEquals(SocialType.values().length, descriptions.size());
        // The list equals its own sorted copy only if the rows are shown in description order.
        assertEquals(sorted, descriptions);
        // Glide keeps its Request in the view's tag, so a Request there shows an image load was
        // started for that row.
        AppHost.eachRow(list, row -> assertTrue(row.image.getTag() instanceof Request));
    }

    @Test
    public void secondStartShowsTheSameRowsWithoutSeedingAgain() throws ReflectiveOperationException {
        List<String> first = AppHost.descriptions(list);
        // The row is deleted directly through SQL, so a second seed would show up as the full row
        // count coming back.
        AppDatabase.Companion.getDatabase(activity).getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM socials WHERE description = ?", new Object[] {"eBay"});
        // Finishing and then clearing the singletons acts like a cold start against the same
        // database file.
        activity.finish();
        AppHost.newProcess();

        // The restart must show exactly one row fewer.
        startAndWaitForRows(SocialType.values().length - 1);
        // A seed run again would bring the deleted row back within this time.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == SocialType.values().length, 3_000);
        // Dropping the last entry of the sorted first list matches only when the deleted
        // description sorts last, as the test expects of this row.
        assertEquals(first.subList(0, first.size() - 1), AppHost.descriptions(list));
    }

    @Test
    public void searchShowsRowsStartingWithThePhrase() {
        // A phrase must start a description to match: "Sn" keeps one row, "T" keeps three, "oo"
        // keeps none, and the empty phrase brings every row back.
        assertEquals(Arrays.asList("Snapchat"), search("Sn", false, 1));
        assertEquals(Arrays.asList("Telegram", "Tumblr", "Twitter"), search("T", true, 3));
        assertEquals(Collections.emptyList(), search("oo", false, 0));
        assertEquals(SocialType.values().length, search("", false, SocialType.values().length).size());
    }

    @Test
    public void clickingARowOpensItsDeletePageAlsoAfterASearch() {
        // The root's tag holds the row's Social, so each row is checked against its own delete
        // URL.
        AppHost.eachRow(list, row -> assertEquals(((Social) row.getRoot().getTag()).getDeleteUrl(), urlOpenedBy(row.getRoot())));
        // Filtering first checks that clicks still reach the right Social after the adapter's rows
        // have changed.
        assertEquals(Arrays.asList("Skype", "Snapchat", "Spotify"), search("S", false, 3));
        AppHost.eachRow(list, row -> assertEquals(((Social) row.getRoot().getTag()).getDeleteUrl(), urlOpenedBy(row.getRoot())));
    }

    @Test
    public void clickingARowInfoButtonOpensItsPrivacyPolicy() {
        AppHost.eachRow(list, row -> {
            // The info button is the third child of the description's parent, so reordering the
            // row layout's children breaks this lookup.
            View infoButton = ((ViewGroup) row.description.getParent()).getChildAt(2);
            assertEquals(((Social) row.getRoot().getTag()).getPrivacyPolicyUrl(), urlOpenedBy(infoButton));
        });
    }

    @Test
    public void infoItemOpensTheLicencesList() {
        // clickMenuItem goes through the activity's options-item handling, as a tap on the toolbar
        // item would.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OssLicensesMenuActivity.class.getName(), started.getComponent().getClassName());

        // The licences screen is built from the captured intent, to check that it actually lists
        // entries.
        OssLicensesMenuActivity licences = Robolectric.buildActivity(OssLicensesMenuActivity.class, started).setup().get();
        // The list is taken as the first child of the content frame.
        ListView lines = (ListView) ((ViewGroup) licences.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(lines.getAdapter().getCount() > 0);
    }

    @Test
    public void scrollingDownHidesTheAdBannerAndScrollingUpShowsIt() {
        AdView adView = activity.findViewById(ResourceIds.ViewIds.adView);
        assertEquals("Ad", adView.getText().toString());
        // A downward scroll of 200 px hides the banner, and scrolling back by only 100 px, which
        // still leaves the list scrolled down, already shows it again.
        list.scrollBy(0, 200);
        assertEquals(View.GONE, adView.getVisibility());
        list.scrollBy(0, -100);
        assertEquals(View.VISIBLE, adView.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // The first back press only shows the double_back toast.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.double_back), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 2001 ms is just past the two-second window, so the next back press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        // The toast record is reset, so the check below sees a new toast and not the earlier one.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.double_back), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press inside the window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
