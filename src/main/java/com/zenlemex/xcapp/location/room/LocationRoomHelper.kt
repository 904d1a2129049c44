/*
 * Opens the Room database lazily on first use and shares it, then hands out its two DAOs and a few
 * track lookups built on them.
 */
package com.zenlemex.xcapp.location.room

import androidx.room.Room
import app.location.db.TrackDao
import app.location.db.TrackPointDao
import com.zenlemex.base_library.callback.lifecycle.appContext
import com.zenlemex.xcapp.location.TrackManager
import com.zenlemex.xcapp.model.TrackBean

/**
 * Opens the track database once and gives access to its DAOs. Main-thread queries are allowed:
 * MainFragment looks up the last track from a LiveData observer.
 */
object LocationRoomHelper {

    /**
     * Double-checked: the unlocked read skips the lock once the database exists, and the second
     * read inside the lock stops two threads from both building one.
     */
    private fun database(): LocationDataBase = LocationDataBase.instance ?: synchronized(this) {
        LocationDataBase.instance ?: Room.databaseBuilder(appContext(), LocationDataBase::class.java, "location.db")
                .allowMainThreadQueries()
                .build()
                .also { LocationDataBase.instance = it }
    }

    fun trackDao(): TrackDao = database().trackDao()

    fun trackPointDao(): TrackPointDao = database().trackPointDao()

    /** The track being recorded, else the last one left unfinished in the database. */
    fun findLastTrack(): TrackBean? = TrackManager.getInstance().track ?: unFinishedTrack()

    /**
     * Returns whatever queryUnFinishedTrack yields, null included.
     */
    fun unFinishedTrack(): TrackBean? = trackDao().queryUnFinishedTrack()

    fun updateTrack(track: TrackBean) = trackDao().updateTrack(track)
}
