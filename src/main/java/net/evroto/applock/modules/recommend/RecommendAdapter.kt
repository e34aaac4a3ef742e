/*
 * Lists recommended apps with a check mark, toggles selection on tap and saves the selected ones
 * to the lock database. setApps keeps only apps whose package has an entry in AppDescriptions,
 * stores that description resource in rank, then sorts and redraws. Each row click flips the app's
 * locked value, logs the new selection and passes the selected count to itemClickListener.
 * saveSelectedApps later writes every app that is still selected. Rows are drawn from allApps, or
 * from filteredApps when searchMode is set, in which case the matched part of the name is
 * coloured.
 */
package net.evroto.applock.modules.recommend

import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockitpro.R
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.LockApp
import net.evroto.applock.applist.AppInfo
import net.evroto.applock.database.LockDatabaseHolder
import net.evroto.applock.database.LockedApp
import net.evroto.applock.utils.AdConditionUtils
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.loadIcon
import net.evroto.applock.utils.runAsync

// AppInfo.locked: 200 = selected for locking, 0 = not selected, 10 = entry that cannot be toggled
class RecommendAdapter : RecyclerView.Adapter<AppViewHolder>() {

    val allApps = arrayListOf<AppInfo>()
    private val filteredApps = arrayListOf<AppInfo>()
    /**
     * Called after every row click with the number of selected apps in allApps; by default it does
     * nothing.
     */
    var itemClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
            createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) =
        bindItemViewHolder(holder, position)

    override fun getItemCount() = (if (!searchMode) allApps else filteredApps).size

    /**
     * The view type is the app's locked value, so type 10 marks the rows that createItemViewHolder
     * keeps out of recycling.
     */
    override fun getItemViewType(position: Int) = allApps[position].locked

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
            AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_app,
                    parent, false)).apply {
                // Holders for type 10 rows are never reused at another position.
                if (viewType == 10) setIsRecyclable(false)
            }


    fun setApps(apps: List<AppInfo>){
        allApps.clear()

        val descs = AppDescriptions.descriptions
        apps.filter { descs.containsKey(it.packageName) }
                .map {
                    // rank holds a string resource id that bindItemViewHolder later passes to
                    // descView.setText; apply changes the incoming AppInfo objects themselves.
                    it.apply { rank = descs.getValue(it.packageName) }
                }.also {
                    allApps.addAll(it)
                }

        sortAndNotify()
    }


    fun sortAndNotify(){
        // Sorting uses AppInfo's natural ordering.
        allApps.sort()
        notifyDataSetChanged()
    }

    private var searchMode = false
    private var highlightLength = 0

    private fun bindItemViewHolder(holder: AppViewHolder, position: Int) = with(holder) {
        val app = (if (!searchMode) allApps else filteredApps)[position]
        iconView.loadIcon(app.packageName)
        if (searchMode){
            val span = SpannableStringBuilder(app.appName)
            DebugLog.logMessage("binder ${app.appName} index: ${app.index} $highlightLength")
            // Colours highlightLength characters starting at app.index. For example, index 2 with
            // length 3 covers characters 2 to 4. index plus highlightLength must not exceed the
            // name's length.
            span.setSpan(ForegroundColorSpan(0xFF76D571.toInt()), app.index,
                    app.index + highlightLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            nameView.text = span
        }else {
            this.descView.setText(app.rank)
            nameView.text = app.appName
        }
        statusIconView.setImageResource(
            if (app.locked == 0) R.drawable.ic_recommend_app_unchecked else R.drawable.ic_app_recommend_checked
        )

        // The listener is set again on every bind, so the app it captures is always the one at
        // this holder's current position.
        itemView.setOnClickListener {
            if (app.locked != 10) {
                app.locked = if (app.locked == 0) 200 else 0
                statusIconView.setImageResource(
                    if (app.locked == 0) R.drawable.ic_recommend_app_unchecked
                    else R.drawable.ic_app_recommend_checked
                )
            }
            // Counted over allApps rather than the visible list, so in search mode the total
            // includes selections hidden by the filter.
            val count = countSelected(allApps)
            EventTracker.logEvent(LockApp.mContext, "AppLock_number", count.toString())
            if (count > 0) {
                // Package names are joined with commas, e.g.
                // "com.whatsapp,org.telegram.messenger".
                val selectedStr = joinSelectedPackages(allApps)
                EventTracker.logEvent(LockApp.mContext, "AppLock_list", selectedStr)
            }
            AdConditionUtils.initUserState(itemView.context)
            itemClickListener(count)
        }
    }

    fun countSelected(apps: List<AppInfo>) = apps.count { it.locked == 200 }

    fun joinSelectedPackages(apps: List<AppInfo>) =
            apps.filter { it.locked == 200 }.joinToString(",") { it.packageName }

    /**
     * Each selected app gets its own asynchronous write. The app is inserted when no row exists
     * for its package and updated otherwise, so saving twice does not add duplicate rows. Apps
     * that are not selected are left untouched in the database.
     */
    fun saveSelectedApps() = allApps.filter { it.locked == 200 }.forEach { app ->

        runAsync {
            LockedApp(app.packageName, app.locked).let {
                if (LockDatabaseHolder.lockDao.findByPackageName(app.packageName).isEmpty()) {
                    LockDatabaseHolder.lockDao.insert(arrayOf(it))
                } else {
                    LockDatabaseHolder.lockDao.update(it)
                }
            }
        }

    }

}
