package net.evroto.applock.applist

/**
 * Data class equality covers only packageName, appName, locked and index, not rank or infoType.
 */
data class AppInfo(private val packageName: String,
                   private val appName: String,
                   private var locked: Int = 0,
                   private var index: Int = 0) : AppListItem {

    /**
     * Stays -1 until setRank is called.
     */
    private var rank = -1
    /**
     * Copied from locked once at construction; setLocked does not change it, so sort order stays
     * as built.
     */
    override var infoType = locked

    override fun compareTo(other: AppListItem): Int {
        return compareByInfo(other)
    }

    fun setLocked(locked: Int) {
        this.locked = locked
    }

    override fun getAppName(): String {
        return appName
    }

    fun getIndex(): Int {
        return index
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun getPackageName(): String {
        return packageName
    }

    // higher info type first, then by app name
    fun compareByInfo(other: AppListItem): Int {
        return if (infoType != other.infoType) {
            -(infoType - other.infoType)
        } else getAppName().compareTo(other.getAppName())
    }

    fun getRank(): Int {
        return rank
    }

    fun setRank(rank: Int) {
        this.rank = rank
    }

    fun getLocked(): Int {
        return locked
    }

}
