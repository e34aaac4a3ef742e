/*
 * A RecyclerView adapter that lists apps with a lock toggle for each, plus one ad row. It holds
 * two lists: the full sorted list and a search result list. searchMode picks which list supplies
 * the count, the view type and the row to bind. updateAppList fills the full list, adds the ad row
 * when not searching, drops this app's own entry, then sorts and refreshes. Tapping an app row may
 * first open the guide, then flips its lock state, saves it on a background thread and logs the
 * locked apps to analytics.
 */
package net.evroto.applock.modules.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applock.lockitpro.R
import com.quavetia.commonlibrary.utils.DisplayUtils
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.LockApp
import net.evroto.applock.applist.AdInfo
import net.evroto.applock.applist.AppInfo
import net.evroto.applock.applist.AppListItem
import net.evroto.applock.database.LockDatabaseHolder
import net.evroto.applock.database.LockedApp
import net.evroto.applock.modules.dialog.RemoveAppDialog
import net.evroto.applock.modules.guide.GuideActivity
import net.evroto.applock.utils.AdConditionUtils
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.DeviceUtils
import net.evroto.applock.utils.PicassoImageLoader
import net.evroto.applock.utils.Prefs

/**
 * mContext is cast to Activity when a locked row is tapped, so it must be an Activity in that
 * case.
 */
class AppListAdapter(private var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The full list, sorted with AppListItem's natural order, so its items must be Comparable.
     */
    private val appItems: ArrayList<AppListItem> = ArrayList()

    /**
     * Only showSearchResults sets this to true, and clearSearch does not change it.
     */
    var searchMode: Boolean = false
    /**
     * The number of characters coloured in each search row, starting at that item's index.
     */
    private var highlightLength: Int = 0
    private val searchResults = ArrayList<AppListItem>()
    private var lockCallback: () -> Unit = {}

    /**
     * Built once on first use, so every update adds the same ad object again.
     */
    private val adInfo: AdInfo by lazy { AdInfo(LockApp.mContext, 10, "30008") }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRow(holder as AppItemHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun setLockCallback(callback: () -> Unit) {
        lockCallback = callback
    }

    /**
     * The ad is added before this app's entry is removed. For example, 5 items that include this
     * app become 5 + 1 ad - 1 = 5 rows, while in search mode no ad is added.
     */
    fun updateAppList(list: List<AppListItem>) {
        appItems.clear()
        appItems.addAll(list)
        if (!searchMode) {
            appItems.add(adInfo)
        }
        //删除掉自身
        val selfIndex = appItems.indices.lastOrNull {
            appItems[it].let { item ->
                item is AppInfo && item.packageName == LockApp.mContext.packageName
            }
        } ?: -1
        if (selfIndex != -1) {
            appItems.removeAt(selfIndex)
        }
        sortAndNotify()
    }

    fun sortAndNotify() {
        appItems.sort()
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<AppListItem> {
        return appItems
    }

    /**
     * Only AppInfo rows count, so the ad row is skipped.
     */
    fun countLockedApps(list: List<AppListItem>): Int {
        return list.count {
            it is AppInfo && it.locked == 200
        }
    }

    /**
     * Gives the packages as one comma-separated string such as "a.b,c.d", or an empty string when
     * none are locked.
     */
    fun joinLockedPackages(list: List<AppListItem>): String {
        val sb = StringBuilder()
        list.filter {
            it is AppInfo && it.locked == 200
        }.forEach { (it as AppInfo).let { if (sb.isNotEmpty()) sb.append(','); sb.append(it.packageName) } }
        return sb.toString()
    }

    fun showSearchResults(list: List<AppListItem>, length: Int) {
        searchMode = true
        searchResults.clear()
        searchResults.addAll(list)
        highlightLength = length
        notifyDataSetChanged()
    }

    /**
     * Fills the result list with the full list, ad row included, and leaves searchMode as it was.
     */
    fun clearSearch() {
        highlightLength = 0
        searchResults.clear()
        searchResults.addAll(appItems)
        notifyDataSetChanged()
    }

    /**
     * infoType doubles as the view type that createItemHolder receives.
     */
    override fun getItemViewType(position: Int): Int {
        return (if (!searchMode) appItems[position] else searchResults[position]).infoType
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): AppItemHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_lock_app, parent, false)
        val holder = AppItemHolder(itemView)
        // Holders for type 0 rows are never recycled.
        if (viewType == 0) {
            holder.setIsRecyclable(false)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return if (!searchMode) appItems.size else searchResults.size
    }

    fun bindRow(holder: AppItemHolder, position: Int) {
        val appInfo = if (!searchMode) appItems[position] else searchResults[position]
        // The first row has no divider. bindAppItem may change this again for headed rows.
        holder.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        when (appInfo) {
            is AdInfo -> bindAdItem(appInfo, holder)
            is AppInfo -> bindAppItem(appInfo, holder, position)
        }
    }

    private fun bindAppItem(appInfo: AppInfo, holder: AppItemHolder, position: Int) {
        PicassoImageLoader.loadAppIcon(appInfo.packageName, holder.appIcon, DisplayUtils.dip2px(mContext, 38f), DisplayUtils.dip2px(mContext, 38f))
        if (searchMode) {
            val span = SpannableStringBuilder(appInfo.appName)
            DebugLog.logMessage("binder ${appInfo.appName} index: ${appInfo.index} $highlightLength")
            // The span runs from index to index + highlightLength and must fit inside the name, or
            // setSpan throws. For example, "Maps" with index 1 and length 2 colours "ap".
            span.setSpan(ForegroundColorSpan(0xFF76D571.toInt()), appInfo.index, appInfo.index + highlightLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.appName.setText(span)
            holder.titleView.visibility = View.GONE
        } else {
            holder.appName.setText(appInfo.appName)
            // A group header appears when the type differs from the row above. For example, a 0
            // row after a 150 row shows app_group_unlock and hides the divider.
            if (position == 0 || appItems[position - 1].infoType != appInfo.infoType) {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.setText(groupTitleRes(appInfo.infoType))
                holder.divider.visibility = View.GONE
            } else {
                holder.titleView.visibility = View.GONE
                holder.divider.visibility = View.VISIBLE
            }
        }

        // A positive rank is used as a string resource id.
        if (appInfo.rank > 0) {
            holder.describeView.visibility = View.VISIBLE
            holder.describeView.setText(appInfo.rank)
        } else {
            holder.describeView.visibility = View.GONE
        }
        holder.lockStatusIcon.setImageResource(if (appInfo.locked == 0) R.drawable.ic_lock_open_outline else R.drawable.ic_lock)
        // The count is logged right after the tap. A locked row waits for the dialog, so the count
        // logged for it comes before its unlock.
        holder.appsInfoLayout.setOnClickListener {
            showGuideIfNoPattern()
            requestLockToggle(appInfo, holder)
            logLockedApps()
            AdConditionUtils.initUserState(holder.itemView.context)
        }
    }

    private fun requestLockToggle(appInfo: AppInfo, holder: AppItemHolder) {
        // type 10 rows have no lock toggle
        if (appInfo.infoType == 10) return
        // Unlocking a locked app needs the user to confirm, and only onYes flips it. Locking an
        // app runs the callback first and then flips it at once.
        if (appInfo.locked == 200) {
            val dialog = RemoveAppDialog(mContext as Activity, appInfo)
            dialog.onYes = { toggleLock(appInfo, holder) }
            dialog.show()
        } else {
            lockCallback.invoke()
            toggleLock(appInfo, holder)
        }
    }

    private fun toggleLock(appInfo: AppInfo, holder: AppItemHolder) {
        // 0 = unlocked, 200 = locked
        appInfo.locked = if (appInfo.locked == 0) 200 else 0
        holder.lockStatusIcon.setImageResource(if (appInfo.locked == 0) R.drawable.ic_lock_open_outline else R.drawable.ic_lock)
        // The row is keyed by package name: it is inserted when none exists and updated otherwise.
        DeviceUtils.runAsync {
            val bean = LockedApp(appInfo.packageName, appInfo.locked)
            if (LockDatabaseHolder.lockDao.findByPackageName(appInfo.packageName).isEmpty()) {
                LockDatabaseHolder.lockDao.insert(bean)
            } else {
                LockDatabaseHolder.lockDao.update(bean)
            }
        }
    }

    private fun logLockedApps() {
        val lockCount = countLockedApps(appItems)
        EventTracker.logEvent(LockApp.mContext, "AppLock_number", lockCount.toString())
        if (lockCount > 0) {
            //for analytic
            EventTracker.logEvent(LockApp.mContext, "AppLock_list", joinLockedPackages(appItems))
        }
    }

    private fun showGuideIfNoPattern() {
        // When no pattern is stored, the guide opens with extraToMain set to false.
        val pwd = Prefs.getValue(mContext, "lock_pattern", "")
        if (pwd.isEmpty()) {
            val guideIntent = Intent(mContext, GuideActivity::class.java)
            guideIntent.putExtra(GuideActivity.extraToMain, false)
            mContext.startActivity(guideIntent)
        }
    }

    private fun bindAdItem(adInfo: AdInfo, holder: AppItemHolder) {
        adInfo.setHolder(holder)
        holder.appsInfoLayout.visibility = View.GONE
        holder.adContainer.visibility = View.VISIBLE
        // The ad view may still be attached to an earlier row. A View can have only one parent,
        // and addView throws if it already has one, so the old parent is emptied first.
        if (adInfo.getAdView()?.parent != null) {
            (adInfo.getAdView()?.parent as ViewGroup).removeAllViews()
        }
        if (adInfo.getAdView() != null) {
            holder.setVisible(true)
            holder.adContainer.removeAllViews()
            holder.adContainer.addView(adInfo.getAdView(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        } else {
            holder.setVisible(false)
        }
    }

    /**
     * 150 and 0 get their own headers, and every other type falls under the general apps header.
     */
    private fun groupTitleRes(infoType: Int): Int {
        return when (infoType) {
            150 -> R.string.app_group_recommend
            0 -> R.string.app_group_unlock
            else -> R.string.app_group_apps
        }
    }
}
