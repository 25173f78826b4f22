/*
 * Opens the URL from the launching intent's URL_TO_OPEN extra in a WebView and offers an
 * interstitial ad around it. onCreate inflates the layout, starts loading the ad, then configures
 * the WebView and loads the page. A WebViewClient swaps the WebView and a progress bar as each
 * page starts and becomes visible. finish tries to show the ad first, and Back steps through
 * WebView history before closing. Views are found through a small id-keyed cache.
 */
package com.gardabex.ui.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.text.StringsKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.gardabex.R;
import com.gardabex.ResourceIds;

import java.util.HashMap;

public final class WebViewActivity extends AppCompatActivity {
	public static final Companion companion = new Companion();

	private final String userAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0";
	/**
	 * Maps view ids to views. It is created on the first lookup and is never cleared.
	 */
	private HashMap viewCache;
	/**
	 * Set in initAds during onCreate. showInterstitialAd dereferences it, so initAds must run
	 * first.
	 */
	private InterstitialAd interstitialAd;

	private final void loadPage(String url) {
        // If the extra is missing, the URL is null and no page is loaded.
        if (url != null) {
            // The user agent is set before loadUrl, so the page's first request already carries
            // it. Nothing resets it afterwards, so it also applies to later pages.
            this.applyUserAgentFor(url);
            ((WebView) this.findCachedView(ResourceIds.ViewIds.webView)).loadUrl(url);
		}
	}

	// groupme.com pages are loaded with a desktop Firefox user agent
	private final void applyUserAgentFor(String url) {
		// A case-sensitive substring test (ignoreCase is false) anywhere in the URL, so it also
		// matches text found in a path or query.
		if (StringsKt.contains(url, "groupme.com", false)) {
			WebView webView = (WebView) this.findCachedView(ResourceIds.ViewIds.webView);
			WebSettings settings = webView.getSettings();
			settings.setUserAgentString(this.userAgent);
		}
	}

	private final void initAds() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.full_screen_ad_unit_id));
		AdRequest adRequest = (new AdRequest.Builder()).build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		// Runs before setupWebView so that interstitialAd is set before the menu or finish can use
		// it.
		initAds();
		setupWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private final void setupWebView() {
		WebView webView = (WebView) this.findCachedView(ResourceIds.ViewIds.webView);
		WebSettings settings = webView.getSettings();
		// These settings are applied before loadPage at the end of this method, so the first page
		// already loads with them.
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportMultipleWindows(true);
		webView.setWebViewClient(createWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		this.loadPage(this.getIntent().getStringExtra("URL_TO_OPEN"));
	}

	private final WebViewClient createWebViewClient() {
		return new WebViewClient() {
			@Override
			public void onPageCommitVisible(@Nullable WebView view, @Nullable String url) {
				super.onPageCommitVisible(view, url);
				hideProgress();
			}

			@Override
			public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Every navigation hides the WebView behind the progress bar until
				// onPageCommitVisible shows it again.
				showProgress();
			}

		};
	}

	private final void showProgress() {
		WebView webView = (WebView) this.findCachedView(ResourceIds.ViewIds.webView);
		webView.setVisibility(View.GONE);
		ProgressBar progress = (ProgressBar) this.findCachedView(ResourceIds.ViewIds.progress);
		progress.setVisibility(View.VISIBLE);
	}

	private final void hideProgress() {
		ProgressBar progress = (ProgressBar) this.findCachedView(ResourceIds.ViewIds.progress);
		progress.setVisibility(View.GONE);
		WebView webView = (WebView) this.findCachedView(ResourceIds.ViewIds.webView);
		webView.setVisibility(View.VISIBLE);
	}

	private final void showInterstitialAd() {
		// If the ad has not finished loading, nothing is shown and only a debug message is logged.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Log.d("TAG", "The interstitial wasn't loaded yet.");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(@Nullable Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.web_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch(item.getItemId()) {
			// The up button goes through finish, which also tries to show the ad.
			case android.R.id.home:
				this.finish();
				return true;
			case R.id.showAd:
				this.showInterstitialAd();
				return true;
			default:
				return super.onOptionsItemSelected(item);
        }
	}

	@Override
	public void finish() {
		// The ad is attempted before closing, so every exit through finish tries to show it.
		showInterstitialAd();
		super.finish();
	}

	@Override
	public void onBackPressed() {
		WebView webView = (WebView) this.findCachedView(ResourceIds.ViewIds.webView);
		// Back walks the WebView's history first. Only when there is no earlier page does the
		// default handling run.
		if(!webView.canGoBack()) {
			super.onBackPressed();
		} else {
			webView.goBack();
		}
	}

	/**
	 * Each id is looked up once with findViewById and the view is then reused, with ids boxed as
	 * Integer keys. A null result is stored but reads back as a miss, so a missing id is searched
	 * again on every call.
	 */
	public View findCachedView(int id) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(id);
		if(view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	public static final class Companion {

		private Companion() {}
	}
}
