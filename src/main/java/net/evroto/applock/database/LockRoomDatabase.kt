/*
 * Room database, version 1, with the single locked_app entity and its DAO.
 */
package net.evroto.applock.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase

@Database(entities = [ LockedApp::class ], version = 1)
abstract class LockRoomDatabase : RoomDatabase(){
    abstract fun getLockDao(): LockDao
}
