/*
 * Shows a searchable list of Social entries with a banner ad, a licenses menu and a
 * double-back-to-exit guard. onCreate gets a SocialListViewModel from a factory, loads the ad and
 * sets up the RecyclerView. The list's adapter is fed by observing the view model's socials
 * LiveData. Search text from the action bar SearchView is written into the view model's query, and
 * clicked item URLs open WebViewActivity. Views are looked up through a lazily created map from
 * view id to view.
 */
package com.gardabex.ui.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.gardabex.R
import com.gardabex.ResourceIds
import com.gardabex.adapter.SocialAdapter
import com.gardabex.data.model.Social
import com.gardabex.factory.SocialViewModelFactory
import com.gardabex.ui.webview.WebViewActivity
import com.gardabex.viewmodels.SocialListViewModel
import org.a.util.intents.IntentsKt

class MainActivity : AppCompatActivity(), SearchView.OnQueryTextListener, SocialAdapter.OnItemClickedListener {
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set exits.
     */
    private var exitPending = false

    private lateinit var viewModel: SocialListViewModel

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The observer is bound to this activity's lifecycle, so list updates arrive only while it is
     * active.
     */
    private fun observeSocials(adapter: SocialAdapter) =
            viewModel.socials.observe(this, ListObserver(adapter))

    private fun openLicenses() {
        startActivity(Intent(this, OssLicensesMenuActivity::class.java))
    }

    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        (findCachedViewById(ResourceIds.ViewIds.adView) as AdView).loadAd(adRequest)
    }

    private fun setupRecyclerView() {
        (findCachedViewById(ResourceIds.ViewIds.socialList) as RecyclerView)
                .apply {
                    setHasFixedSize(true)
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            // A positive dy (content moving up) hides the ad and a negative dy
                            // shows it again; for example, dy=12 hides it, dy=-5 restores it, and
                            // dy=0 changes nothing.
                            if (dy > 0 && (findCachedViewById(ResourceIds.ViewIds.adView) as AdView).visibility == View.VISIBLE) {
                                (findCachedViewById(ResourceIds.ViewIds.adView) as AdView).visibility = View.GONE
                            } else if (dy < 0 && (findCachedViewById(ResourceIds.ViewIds.adView) as AdView).visibility != View.VISIBLE) {
                                (findCachedViewById(ResourceIds.ViewIds.adView) as AdView).visibility = View.VISIBLE
                            }
                        }
                    })
                }

        val adapter = SocialAdapter(this@MainActivity)
        with(findCachedViewById(ResourceIds.ViewIds.socialList) as RecyclerView) {
            setAdapter(adapter)
        }

        // Observation starts only after the adapter is attached, so the first emitted list goes
        // straight to a visible list.
        observeSocials(adapter)
    }

    override fun onQueryTextSubmit(query: String) = run {
        // Submitted and typed text both go to the same query value; returning true marks the event
        // as handled.
        viewModel.query.value = query
        true
    }

    override fun onQueryTextChange(newText: String) = run {
        viewModel.query.value = newText
        true
    }

    /** Looks up a view by id, caching the result. */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry counts as a miss, so an id with no matching view is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * The clicked URL is passed to WebViewActivity paired with the key URL_TO_OPEN.
     */
    override fun onUrlClicked(url: String) =
            IntentsKt.startActivity(this, WebViewActivity::class.java,
                    arrayOf("URL_TO_OPEN" to url))

    override fun onBackPressed() {
        if (exitPending) {
            super.onBackPressed()
        } else {
            exitPending = true
            Toast
                    .makeText(this, getString(R.string.double_back), Toast.LENGTH_SHORT)
                    .apply {
                        show()
                    }
                    .show()
            // The flag is cleared on the main thread after 2000 ms, so only two presses within
            // that window leave the screen.
            Handler().postDelayed({ exitPending = false }, 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before loadAd and setupRecyclerView, because both find their
        // views in it.
        setContentView(R.layout.activity_main)

        val factory = SocialViewModelFactory.instance.createViewModelFactory(this@MainActivity)
        // viewModel must be assigned before setupRecyclerView, since observeSocials reads its
        // socials.
        viewModel = ViewModelProviders.of(this, factory).get(SocialListViewModel::class.java)

        loadAd()
        setupRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        (menu?.findItem(R.id.action_search)?.actionView as SearchView)
                .setOnQueryTextListener(this@MainActivity)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The licenses screen opens, but the item is still passed to the superclass.
        if (item.itemId == R.id.action_info) {
            openLicenses()
        }
        return super.onOptionsItemSelected(item)
    }

    private class ListObserver(private val adapter: SocialAdapter) : Observer<List<Social>> {
        override fun onChanged(socials: List<Social>?) {
            // A null list is ignored; any other list is handed to the adapter with submitList.
            socials?.let { adapter.submitList(it) }
        }
    }
}
