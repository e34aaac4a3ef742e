/*
 * One locked_app row keyed by package name; locked is read only through getLocked and has no
 * setter.
 */
package net.evroto.applock.database

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "locked_app")
class LockedApp(
        @PrimaryKey @ColumnInfo(name = "package_name") val packageName: String,
        @ColumnInfo(name = "locked") private var locked: Int
) {
    fun getLocked(): Int = locked
}
