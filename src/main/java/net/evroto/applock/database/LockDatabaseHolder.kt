/*
 * Holds a Room builder set by init and builds the database lazily on first DAO access. init must
 * run first, or the non-null assertion throws.
 */
package net.evroto.applock.database

import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

object LockDatabaseHolder {

    private var database: LockRoomDatabase? = null

    private var databaseBuilder: RoomDatabase.Builder<LockRoomDatabase>? = null

    private fun getDatabase(): LockRoomDatabase? {
        if (database == null) {
            // Built once; calling init again later replaces the builder but not this database.
            database = databaseBuilder!!.build()
        }
        return database
    }

    fun init(context: Context) {
        databaseBuilder = Room.databaseBuilder(context, LockRoomDatabase::class.java, "lock.db")
    }

    val lockDao: LockDao
        /**
         * JvmName keeps this getter from clashing on the JVM with the getLockDao function below.
         */
        @JvmName("lockDao") get() = getLockDao()

    fun getLockDao(): LockDao {
        return getDatabase()!!.getLockDao()
    }
}
