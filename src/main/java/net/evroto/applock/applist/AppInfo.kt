package net.evroto.applock.applist

/**
 * Data class equality covers only packageName, appName, locked and index, not rank or infoType.
 */
data class AppInfo(val packageName: String,
                   override val appName: String,
                   var locked: Int = 0,
                   var index: Int = 0) : AppListItem {

    /**
     * Stays -1 until rank is set.
     */
    var rank = -1
    /**
     * Copied from locked once at construction; setting locked does not change it, so sort order stays
     * as built.
     */
    override var infoType = locked

    override fun compareTo(other: AppListItem): Int {
        return compareByInfo(other)
    }

    // higher info type first, then by app name
    fun compareByInfo(other: AppListItem): Int {
        return if (infoType != other.infoType) {
            -(infoType - other.infoType)
        } else appName.compareTo(other.appName)
    }

}
