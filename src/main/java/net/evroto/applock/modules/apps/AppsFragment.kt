/*
 * Shows the launcher apps with their lock state in a list under an ad header. loadApps reads
 * locked package names from the lock database and the launcher activities on an io thread. It tags
 * each app as locked, recommended or plain, sorts the list and hands it to the adapter on the main
 * thread. Loads run when the activity is created, on every resume and on swipe-to-refresh. The
 * adapter's lock callback asks MainActivity to check permissions.
 */
package net.evroto.applock.modules.apps

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.applock.lockitpro.R

import io.reactivex.functions.BiConsumer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import kotlinx.android.synthetic.main.fragment_apps.*

import net.evroto.applock.app.BaseFragment
import net.evroto.applock.applist.AppInfo
import net.evroto.applock.database.LockDatabaseHolder
import net.evroto.applock.modules.main.MainActivity
import net.evroto.applock.modules.recommend.AppDescriptions
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.clearCache
import net.evroto.applock.widget.passwordisk.AdHeaderView

class AppsFragment : BaseFragment() {

    /**
     * Built lazily because a context exists only once the fragment is attached; context!! throws
     * if this is first touched while detached.
     */
    private val adapter by lazy {
        AppListAdapter(context!!)
    }
    private val appsHeaderView by lazy {
        AdHeaderView(context!!)
    }

    /**
     * Set only after a successful load, so onActivityCreated skips its own load when the views are
     * rebuilt after data already arrived.
     */
    private var dataLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_apps, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initListen()
        if (!dataLoaded)
            loadApps()
        if (activity != null) {
            activity?.setTitle(R.string.locked_apps)
        }
        setHasOptionsMenu(true)
    }

    private fun initListen() {
        adapter.setLockCallback {
            if (activity is MainActivity) {
                (activity as MainActivity).checkPermissions()
            }
        }
    }

    private fun initViews() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadApps()
            }
        })
        appsHeaderView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The ad header sits above the rows. The list's own pull-to-refresh and load-more are
        // turned off because refreshLayout handles refreshing.
        recyclerView.addHeaderView(appsHeaderView)
        recyclerView.setLoadingMoreEnabled(false)
        recyclerView.setPullRefreshEnabled(false)
    }

    fun loadApps() {
        // The spinner is cleared in the subscriber on both success and error.
        refreshLayout.isRefreshing = true
        Single.create(object : SingleOnSubscribe<List<AppInfo>> {
            override fun subscribe(it: SingleEmitter<List<AppInfo>>) {
                val lockedApps = LockDatabaseHolder.getLockDao().getAll().map { it.packageName }
                val list = queryLauncherApps()
                val map = AppDescriptions.descriptions
                list.forEach {
                    // Locked apps get 200 and others 0. infoType copies this, except that an
                    // unlocked app listed in AppDescriptions gets 150. For example, an unlocked
                    // package present in the map ends with locked 0, infoType 150 and its map
                    // value as rank.
                    it.locked = (if (lockedApps.contains(it.packageName))
                        200
                    else
                        0
                    )
                    // unlocked apps that have a recommendation are shown as recommended
                    it.infoType = if (
                        map.containsKey(it.packageName) && it.locked == 0) {
                        150
                    } else {
                        it.locked
                    }
                    if (it.infoType == 150
                            && AppDescriptions.descriptions.containsKey(it.packageName)) {
                        it.rank = AppDescriptions.descriptions.getValue(it.packageName)
                    }
                }
                // The order follows AppInfo's natural ordering, which uses the fields set above.
                it.onSuccess(list.sorted())
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : BiConsumer<List<AppInfo>?, Throwable?> {
            override fun accept(appInfos: List<AppInfo>?, throwable: Throwable?) {
                // Uses ?. because the synthetic view can be null if the fragment's view was
                // destroyed before the query finished.
                refreshLayout?.isRefreshing = false
                // On error the failure is only logged, and the adapter keeps its previous list.
                if (throwable != null) {
                    DebugLog.logMessage(throwable)
                    return
                }
                dataLoaded = true
                adapter.updateAppList(appInfos!!)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.itemId?.apply {
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearCache()
    }

    /**
     * Returns an empty list when the fragment has no context. Otherwise it returns one AppInfo per
     * launcher activity, so a package with several launcher activities appears more than once.
     */
    private fun queryLauncherApps(): List<AppInfo> {
        var list: List<AppInfo> = arrayListOf<AppInfo>()
        context?.applicationContext?.apply {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            list = packageManager.queryIntentActivities(intent, 0).map {
                AppInfo(
                        it.activityInfo.packageName,
                        it.loadLabel(packageManager).toString()
                )
            }
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment returns to the foreground, so lock changes made
        // elsewhere show up.
        loadApps()
        appsHeaderView.onResume()
    }
}
