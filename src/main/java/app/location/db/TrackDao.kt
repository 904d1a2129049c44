/*
 * Room DAO for TrackBean rows in the track table, looked up by taskId or by recording status;
 * inserts overwrite any row with an equal key.
 */
package app.location.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenlemex.xcapp.model.TrackBean

@Dao
interface TrackDao {

    /**
     * Any nonzero status counts as unfinished; if several rows match, Room returns only the first.
     */
    @Query("SELECT * FROM track WHERE trackRecordStatus != 0")
    fun queryUnFinishedTrack(): TrackBean?

    @Query("SELECT * FROM track WHERE taskId = (:taskId)")
    fun queryTrackByTaskId(taskId: String): TrackBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrack(track: TrackBean)

    @Update
    fun updateTrack(track: TrackBean)

}
