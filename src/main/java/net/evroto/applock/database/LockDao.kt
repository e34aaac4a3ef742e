package net.evroto.applock.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import io.reactivex.e_2

@Dao
interface LockDao{

    /**
     * Default conflict strategy aborts, so inserting an existing package name throws.
     */
    @Insert
    fun insert(app:LockedApp)

    @Insert
    fun insertAll(vararg apps:LockedApp)

    /**
     * LIKE match: % and _ in the argument act as wildcards.
     */
    @Query("select * from lockedapp where package_name like :packageName")
    fun findByPackage(packageName: String): List<LockedApp>

    @Query("select * from lockedapp")
    fun getAll():List<LockedApp>

    @Query("select * from lockedapp")
    fun getAllObservable():e_2<List<LockedApp>>
}
