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

import io.reactivex.b.b
import io.reactivex.o
import io.reactivex.p
import io.reactivex.r

import kotlinx.android.synthetic.main.fragment_apps.*

import net.evroto.applock.app.BaseFragment
import net.evroto.applock.applist.AppInfo
import net.evroto.applock.database.LockDatabaseHolder
import net.evroto.applock.modules.main.MainActivity
import net.evroto.applock.modules.recommend.AppDescriptions
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.clearCache
import net.evroto.applock.widget.passwordisk.AppsHeaderView

class AppsFragment : BaseFragment() {

    /**
     * Built on first use, which must happen while the fragment is attached, or context!! throws.
     */
    private val adapter by lazy {
        LockedAppListAdapter(context!!)
    }
    private val appsHeaderViewListAdapter by lazy {
        AppsHeaderView(context!!)
    }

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
        adapter.setOnLockListener {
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
        appsHeaderViewListAdapter.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.addHeaderView(appsHeaderViewListAdapter)
        recyclerView.setLoadingMoreEnabled(false)
        recyclerView.setPullRefreshEnabled(false)
    }

    fun loadApps() {
        refreshLayout.isRefreshing = true
        o.a(object : r<List<AppInfo>> {
            override fun a(it: p<List<AppInfo>>) {
                // Runs off the calling thread. Each launcher app gets lock state 200 if its
                // package is in the lock table, else 0.
                val lockedApps = LockDatabaseHolder.getLockDao().getAll().map { it.packageName }
                val list = queryLauncherApps()
                val map = AppDescriptions.getRecommendApps()
                list.forEach {
                    it.setLocked(if (lockedApps.contains(it.packageName))
                        200
                    else
                        0
                    )
                    // unlocked apps that have a recommendation are shown as recommended
                    it.infoType = if (
                        map.containsKey(it.packageName) && it.isLocked() == 0) {
                        150
                    } else {
                        it.isLocked()
                    }
                    // Only recommended rows carry a rank from the map. Other rows keep whatever
                    // rank AppInfo starts with.
                    if (it.infoType == 150
                            && AppDescriptions.getRecommendApps().containsKey(it.packageName)) {
                        it.setRank(AppDescriptions.getRecommendApps().getValue(it.packageName))
                    }
                }
                // The order comes from AppInfo's own comparison, so the adapter gets a list
                // already sorted.
                it.onSuccess(list.sorted())
            }
        }).e(io.reactivex.a.b.a_2.AU()).f(io.reactivex.e.a_2.BG()).a(object : b<List<AppInfo>?, Throwable?> {
            override fun accept(appInfos: List<AppInfo>?, throwable: Throwable?) {
                // Uses a safe call because the view may already be gone when the result arrives.
                refreshLayout?.isRefreshing = false
                if (throwable != null) {
                    DebugLog.logMessage(throwable)
                    return
                }
                // dataLoaded is only set on success, so a failed load is retried in the next
                // onActivityCreated.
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

    private fun queryLauncherApps(): List<AppInfo> {
        var list: List<AppInfo> = arrayListOf<AppInfo>()
        // With no context attached, this returns an empty list.
        context?.applicationContext?.apply {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // This returns one entry per launcher activity, so a package with several launcher
            // activities appears more than once.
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
        // Reloads on every resume, whatever dataLoaded says.
        loadApps()
        appsHeaderViewListAdapter.onResume()
    }
}
