/*
 * Room data access for the locked_app table: inserts, update and delete match rows by the
 * package-name primary key.
 */
package net.evroto.applock.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import io.reactivex.Flowable

@Dao
interface LockDao{

    /**
     * Room's default conflict strategy aborts, so inserting a package name that is already stored
     * throws.
     */
    @Insert
    fun insert(app:LockedApp)

    @Insert
    fun insert(apps:Array<LockedApp>)

    @Insert
    fun insertAll(vararg apps:LockedApp)

    @Update
    fun update(app:LockedApp)

    @Delete
    fun delete(app:LockedApp)

    @Query("select * from locked_app where package_name = :packageName")
    fun findByPackageName(packageName: String): List<LockedApp>

    /**
     * getAll, getLockedApps and getAllObservable share one filter; the Flowable emits again
     * whenever the table changes.
     */
    @Query("select * from locked_app where locked = 200")
    fun getAll():List<LockedApp>

    @Query("select * from locked_app where locked = 200")
    fun getLockedApps():List<LockedApp>

    @Query("select * from locked_app where locked = 200")
    fun getAllObservable():Flowable<List<LockedApp>>
}
