package net.evroto.applock.database

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
class LockedApp(
        @PrimaryKey @ColumnInfo(name = "package_name") private var packageName: String,
        @ColumnInfo(name = "locked") private var locked: Int
) {
    fun getPackageName() = packageName

    fun getLocked(): Int = locked
}
