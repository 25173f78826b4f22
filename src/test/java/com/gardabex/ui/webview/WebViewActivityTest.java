/*
 * Checks WebViewActivity by building it with an intent that carries URL_TO_OPEN, then reading
 * Robolectric's WebView shadow. It looks at the loaded URL, the settings, the two clients, the
 * user agent, the back history, and the progress view that the WebViewClient callbacks toggle.
 * Interstitial shows are counted by log lines under one tag. Each test opens its own activity, and
 * the field always points to the latest one.
 */
package com.gardabex.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.gardabex.R;
import com.gardabex.ResourceIds;

import kotlin.Pair;

import org.a.util.intents.IntentsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * A desktop browser agent string, which the activity must set for one host and for no other.
     */
    private static final String FIREFOX = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0";

    private WebViewActivity activity;

    /** Opens the screen as the main screen does, with URL_TO_OPEN = url (none when null). */
    private WebView open(String url) {
        // A null url builds a bare intent with no extras, to check that the activity then loads
        // nothing.
        Intent intent = url == null
                ? new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                : IntentsKt.createIntent(RuntimeEnvironment.getApplication(), WebViewActivity.class,
                        new Pair[] {new Pair<>("URL_TO_OPEN", url)});
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return activity.findViewById(ResourceIds.ViewIds.webView);
    }

    private int interstitialsShown() {
        // The tests count interstitial shows by the log lines under this tag, and ShadowLog keeps
        // those lines for the whole test.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void loadsTheUrlFromTheExtraInAConfiguredWebView() {
        WebView webView = open("https://www.dropbox.com/account/delete");

        assertEquals("https://www.dropbox.com/account/delete", shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.supportMultipleWindows());
        // Both clients must be set; the progress test below calls into the WebViewClient directly.
        assertNotNull(shadowOf(webView).getWebViewClient());
        assertNotNull(shadowOf(webView).getWebChromeClient());

        // Opening without the extra must leave no URL loaded.
        assertNull(shadowOf(open(null)).getLastLoadedUrl());
    }

    @Test
    public void groupMePagesGetTheDesktopAgentAndOthersTheDefault() {
        String defaultAgent = open("https://www.dropbox.com/account/delete").getSettings().getUserAgentString();
        // The default agent is only checked to differ from the desktop string, since the default
        // itself is whatever the WebView reports.
        assertFalse(FIREFOX.equals(defaultAgent));
        assertEquals(FIREFOX, open("https://web.groupme.com/profile").getSettings().getUserAgentString());
    }

    @Test
    public void progressShowsWhileAPageStartsUntilItBecomesVisible() {
        WebView webView = open("https://vimeo.com/privacy");
        View progress = activity.findViewById(ResourceIds.ViewIds.progress);

        // The client callbacks are called by hand, to step the page through start and then visible
        // commit.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://vimeo.com/privacy", null);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());

        shadowOf(webView).getWebViewClient().onPageCommitVisible(webView, "https://vimeo.com/privacy");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void menuShowsTheAdAndHomeFinishesAfterTryingTheAd() {
        open("https://vimeo.com/privacy");
        // A PopupMenu supplies a real Menu to inflate into, without a toolbar.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.showAd));

        shadowOf(activity).clickMenuItem(R.id.showAd);
        // One show is expected, and its log line must carry the full-screen ad unit id from
        // resources.
        assertEquals(1, interstitialsShown());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains(activity.getString(R.string.full_screen_ad_unit_id)));
        assertFalse(activity.isFinishing());

        // Home tries the ad again, which makes two shows, and then finishes.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(2, interstitialsShown());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStepsThroughTheHistoryThenFinishes() {
        WebView webView = open("https://vimeo.com/privacy");
        // Two history entries let goBack run once before no earlier page is left.
        shadowOf(webView).pushEntryToHistory("https://vimeo.com/privacy");
        shadowOf(webView).pushEntryToHistory("https://vimeo.com/settings/account/general");

        // The first back press steps back through the history instead of finishing.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The second back press finds no earlier page and finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
