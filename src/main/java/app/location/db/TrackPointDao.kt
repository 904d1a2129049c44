/*
 * Room DAO for TrackPointBean rows: fetch all points of one task, fetch a limited batch not yet
 * uploaded, and insert or update single points.
 */
package app.location.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenlemex.xcapp.model.TrackPointBean

@Dao
interface TrackPointDao {

    /**
     * The query has no ORDER BY, so the order of the returned points is not guaranteed.
     */
    @Query("SELECT * FROM trackpoint WHERE taskId = (:taskId)")
    fun queryTrackPointByTaskId(taskId: String): List<TrackPointBean>?

    @Query("SELECT * FROM trackpoint WHERE isUploaded = 0 limit (:count)")
    fun queryUnUploadedPoints(count: Int): List<TrackPointBean>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrackPoint(trackPoint: TrackPointBean)

    @Update
    fun updateTrackPoint(trackPoint: TrackPointBean)
}
