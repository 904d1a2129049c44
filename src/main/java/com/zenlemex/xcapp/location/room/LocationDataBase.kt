/*
 * Declares a Room database at schema version 1 with tables for TrackBean and TrackPointBean, and
 * one DAO accessor per table; schema export is turned off.
 */
package com.zenlemex.xcapp.location.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.location.db.TrackDao
import app.location.db.TrackPointDao
import com.zenlemex.xcapp.model.TrackBean
import com.zenlemex.xcapp.model.TrackPointBean

@Database(entities = [TrackBean::class, TrackPointBean::class], version = 1, exportSchema = false)
abstract class LocationDataBase : RoomDatabase() {

    abstract fun trackDao(): TrackDao

    abstract fun trackPointDao(): TrackPointDao


    companion object {
        /**
         * Volatile makes a write to this shared, publicly writable instance visible to other
         * threads at once; it starts null.
         */
        @Volatile
        var instance: LocationDataBase? = null
    }
}
