/*
 * A search overlay that lists the device's launcher apps and narrows them as the user types. Every
 * constructor runs setUp, which inflates the layout, configures the list, wires the listeners and
 * then starts a background load. The load marks locked and recommended apps and hands the list to
 * the adapter on the main thread. Each query change filters the adapter's items on a single
 * background scheduler, sorts them by where the match starts, and posts the results back. Hiding
 * the view by any route runs through setVisibility, which calls onHideListen.
 */
package net.evroto.applock.modules.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.applock.lockitpro.R

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.evroto.applock.applist.AppInfo
import net.evroto.applock.applist.AppListItem
import net.evroto.applock.database.LockDatabaseHolder
import net.evroto.applock.modules.apps.AppListAdapter
import net.evroto.applock.modules.recommend.AppDescriptions
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.viewDpToPx

class SearchAppView : FrameLayout {

    private val adapter by lazy {
        AppListAdapter(context)
    }
    /**
     * Created on the first findCachedView call; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null
    var rlAppSearch: RecyclerView? = null
    var svSearch: SearchView? = null
    /**
     * Called from setVisibility each time the view becomes GONE, including from the back and close
     * buttons.
     */
    var onHideListen: () -> Unit = { }
    /**
     * Becomes true only after loadAppData delivers its list without error.
     */
    var dataLoaded = false

    private object AppComparator : Comparator<AppListItem> {
        override fun compare(o1: AppListItem, o2: AppListItem): Int {
            return compareApps(o1, o2)
        }

        /**
         * Two AppInfo items with non-null indexes are ordered by index, smallest first, and equal
         * indexes fall back to compareTo. Any other pair uses compareTo alone. For the query
         * "cam", "Camera" (index 0) sorts before "Google Camera" (index 7).
         */
        private fun compareApps(o1: AppListItem, o2: AppListItem): Int {
            val o1Index = (o1 as? AppInfo)?.index
            val o2Index = (o2 as? AppInfo)?.index

            return when {
                o1Index != null && o2Index != null -> {
                    if (o1Index == o2Index) {
                        o1.compareTo(o2)
                    } else {
                        when {
                            o1Index > o2Index -> 1
                            else -> -1
                        }
                    }
                }
                else -> o1.compareTo(o2)
            }
        }
    }

    constructor(context: Context?) : super(context) {
        setUp()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setUp()
    }

    /**
     * initView must run first, because the later steps use rlAppSearch and svSearch. loadAppData
     * runs last, so the adapter is already attached when the list arrives.
     */
    fun setUp() {
        initView()
        setUpRecyclerView()
        setUpListeners()
        loadAppData()
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.activity_search_app, this)
        rlAppSearch = rootView.findViewById(R.id.rlAppSearch)
        svSearch = rootView.findViewById(R.id.svSearch)
        // search_src_text is the SearchView's own text field, looked up by id so its text and hint
        // colors can be set.
        val searchEditText = svSearch?.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        svSearch?.queryHint = context.getString(R.string.search)
        searchEditText.setTextColor(Color.WHITE)
        searchEditText.setHintTextColor(context.resources.getColor(R.color.white35))
    }

    private fun setUpRecyclerView() {
        adapter.searchMode = true
        rlAppSearch?.adapter = adapter
        // Adds a 17dp gap above the first row only.
        rlAppSearch?.addItemDecoration(TopOffsetDecoration(viewDpToPx(17f)))
        rlAppSearch?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rlAppSearch?.setHasFixedSize(true)
    }

    private fun setUpListeners() {
        svSearch?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // A null text is ignored. Every other change refilters, and returning true marks the
            // change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    filterApps(it)
                }
                return true
            }
        })

        // Back button click listener
        (findCachedView(R.id.aivBack) as AppCompatImageView).setOnClickListener {
            // Assigning visibility goes through the override below, so onHideListen fires.
            visibility = View.GONE
        }

        // X button click listener
        svSearch?.setOnCloseListener {
            visibility = View.GONE
            // Returning true replaces the SearchView's default close handling with hiding the
            // whole overlay.
            true
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            this.onHideListen()
        }
    }

    private fun filterApps(query: String) {
        val lowerCaseQuery = query.trim().toLowerCase()
        // A blank or whitespace-only query clears the search state instead of filtering.
        // loadAppData uses this path after loading.
        if (lowerCaseQuery.isEmpty()) {
            adapter.clearSearch()
            return
        }
        // subscribeOn applies to the create block wherever it appears in the chain. The filtering
        // runs on the single scheduler, one query at a time, so results arrive in the order typed,
        // and the adapter is updated on the main thread.
        Single.create { emitter: SingleEmitter<List<AppListItem>> ->
            val filteredApps = ArrayList<AppListItem>()
            filteredApps.addAll(
                adapter.getItems()
                    .filter { it.appName.toLowerCase().contains(lowerCaseQuery) }
            )

            // Order filtered list
            filteredApps.filterIsInstance<AppInfo>().forEach {
                // The name already contains the query, so the index is the position of its first
                // match, never -1. For example, "maps" with the query "ap" gives 1. The comparator
                // sorts on this value.
                it.index = it.appName.toLowerCase().indexOf(lowerCaseQuery, 0, false)
                DebugLog.logMessage("${it.appName} ${it.index}")
            }

            filteredApps.sortWith(
                AppComparator
            )

            emitter.onSuccess(filteredApps)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.single())
            .subscribe { list, _ ->
                adapter.showSearchResults(list, lowerCaseQuery.length)
            }
    }

    private fun loadAppData() {
        Single.create { emitter: SingleEmitter<List<AppInfo>> ->
            val lockedAppsList = LockDatabaseHolder.lockDao.getLockedApps().map {
                it.packageName
            }
            val launcherApps = loadLauncherApps()
            val recommendedApps = AppDescriptions.descriptions
            // Weight locked apps and recommended apps
            launcherApps.forEach {
                // Locked apps get 200 and others get 0.
                it.locked = if (lockedAppsList.contains(it.packageName)) {
                    200
                } else {
                    0
                }

                // Recommended apps get 150 whatever their lock state. Other apps copy the locked
                // weight, so a locked recommended app ends with locked = 200 and infoType = 150.
                it.infoType = if (recommendedApps.containsKey(it.packageName)) {
                    150
                } else {
                    it.locked
                }
            }
            emitter.onSuccess(launcherApps.toList())
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { list, throwable ->
                throwable?.also {
                    // On failure the error is logged and nothing else changes, so dataLoaded stays
                    // false and the adapter keeps its old list.
                    DebugLog.logMessage(it)
                    return@subscribe
                }

                dataLoaded = true
                adapter.updateAppList(list)
                // Clears any search state left from before the list was replaced.
                filterApps("")
            }
    }

    private fun loadLauncherApps(): List<AppInfo> {
        val launcherIntent = Intent(Intent.ACTION_MAIN)
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Each activity that matches ACTION_MAIN with CATEGORY_LAUNCHER becomes one AppInfo, so a
        // package with several launcher activities appears more than once.
        val apps = context.packageManager.queryIntentActivities(launcherIntent, 0)

        return apps.map {
            AppInfo(it.activityInfo.packageName, it.loadLabel(context.packageManager).toString())
        }
    }

    fun show() {
        // Expands the search field before the overlay is shown.
        svSearch?.isIconified = false
        visibility = View.VISIBLE
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        // The first lookup of an id calls findViewById and stores the result. Later lookups of
        // that id return the stored view.
        return viewCache!![id] ?: findViewById<View>(id).also {
            viewCache!![id] = it
        }
    }

    /**
     * Sets a top inset of topOffset pixels for the item at adapter position 0 and leaves all other
     * items untouched.
     */
    class TopOffsetDecoration(private val topOffset: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
            val itemPosition = parent?.getChildAdapterPosition(view)
            if (itemPosition != null && itemPosition == 0) {
                outRect?.top = topOffset
            }
        }
    }
}
