package net.evroto.applock.applist

// something to show in list
interface AppListItem : Comparable<AppListItem> {
    /**
     * Implementations sort on this first, higher values ahead of lower.
     */
    val infoType: Int

    val appName: String
}
