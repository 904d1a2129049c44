/*
 * Stores and reads rows of the track table through the RoomDatabase given at construction. The
 * constructor builds insert and update adapters that bind a TrackBean's eight fields in column
 * order. The two lookups each map at most one cursor row back into a TrackBean, and the two writes
 * each wrap one statement in its own transaction. Each method checks it is not inside a suspending
 * Room transaction before it touches the database.
 */
package app.location.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlemex.xcapp.model.TrackBean;

public final class TrackRoomDao implements TrackDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<TrackBean> insertAdapter;
   public final EntityDeletionOrUpdateAdapter<TrackBean> updateAdapter;

   public TrackRoomDao(RoomDatabase roomDatabase) {
      this.database = roomDatabase;
      // Parameters 1 to 8 follow the column list in createQuery, so changing a column means
      // changing the bind order and the SQL together.
      this.insertAdapter = new EntityInsertionAdapter<TrackBean>(roomDatabase) {
         @Override
         public void bind(SupportSQLiteStatement statement, TrackBean track) {
            statement.bindLong(1, track.getId());
            statement.bindLong(2, track.getBeginTime());
            statement.bindLong(3, track.getEndTime());
            // taskId is the only field checked for null; a null taskId becomes SQL NULL.
            String s = track.getTaskId();
            if (s == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, s);
            }

            statement.bindDouble(5, track.getTotalDistance());
            statement.bindLong(6, track.getTrackPointNum());
            statement.bindLong(7, track.getTrackPointNumUploaded());
            statement.bindLong(8, track.getTrackRecordStatus());
         }

         @Override
         public String createQuery() {
            // nullif(?, 0) writes an id of 0 as NULL, and OR REPLACE replaces a row that conflicts
            // on a key instead of failing. So a bean with id 3 overwrites an existing row 3.
            return "INSERT OR REPLACE INTO `track` (`id`,`beginTime`,`endTime`,`taskId`,`totalDistance`,`trackPointNum`,`trackPointNumUploaded`,`trackRecordStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         }
      };
      // Parameter 9 repeats the id for the WHERE clause, so the row is matched by the bean's own
      // id. UPDATE OR ABORT fails the statement on a constraint violation, while an id with no row
      // simply updates nothing.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<TrackBean>(roomDatabase) {
         @Override
         public void bind(SupportSQLiteStatement statement, TrackBean track) {
            statement.bindLong(1, track.getId());
            statement.bindLong(2, track.getBeginTime());
            statement.bindLong(3, track.getEndTime());
            String s = track.getTaskId();
            if (s == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, s);
            }

            statement.bindDouble(5, track.getTotalDistance());
            statement.bindLong(6, track.getTrackPointNum());
            statement.bindLong(7, track.getTrackPointNumUploaded());
            statement.bindLong(8, track.getTrackRecordStatus());
            statement.bindLong(9, track.getId());
         }

         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `track` SET `id` = ?,`beginTime` = ?,`endTime` = ?,`taskId` = ?,`totalDistance` = ?,`trackPointNum` = ?,`trackPointNumUploaded` = ?,`trackRecordStatus` = ? WHERE `id` = ?";
         }
      };
      new EntityDeletionOrUpdateAdapter<TrackBean>(roomDatabase) {
         @Override
         public void bind(SupportSQLiteStatement statement, TrackBean track) {
            statement.bindLong(1, track.getId());
         }

         @Override
         public String createQuery() {
            return "DELETE FROM `track` WHERE `id` = ?";
         }
      };
      new SharedSQLiteStatement(roomDatabase) {
         @Override
         public String createQuery() {
            return "DELETE FROM track";
         }
      };
   }

   /**
    * Returns only the first matching row, or null when none match. If several tracks share a
    * taskId, which one comes back is not fixed because there is no ORDER BY. A null argument binds
    * NULL, which equals nothing in SQL, so it returns null.
    */
   @Override
   public TrackBean queryTrackByTaskId(String taskId) {
      RoomSQLiteQuery statement=RoomSQLiteQuery.acquire("SELECT * FROM track WHERE taskId = (?)",1);
      if(taskId==null){
         statement.bindNull(1);
      }else{
         statement.bindString(1,taskId);
      }
      database.assertNotSuspendingTransaction();
      TrackBean result=null;
      Cursor cursor=DBUtil.query(database,statement,false,null);
      try{
         // Column indexes are found by name, so the column order of SELECT * does not matter and a
         // missing column throws.
         int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(cursor,"id");
         int _cursorIndexOfBeginTime=CursorUtil.getColumnIndexOrThrow(cursor,"beginTime");
         int _cursorIndexOfEndTime=CursorUtil.getColumnIndexOrThrow(cursor,"endTime");
         int _cursorIndexOfTaskId=CursorUtil.getColumnIndexOrThrow(cursor,"taskId");
         int _cursorIndexOfTotalDistance=CursorUtil.getColumnIndexOrThrow(cursor,"totalDistance");
         int _cursorIndexOfTrackPointNum=CursorUtil.getColumnIndexOrThrow(cursor,"trackPointNum");
         int _cursorIndexOfTrackPointNumUploaded=CursorUtil.getColumnIndexOrThrow(cursor,"trackPointNumUploaded");
         int _cursorIndexOfTrackRecordStatus=CursorUtil.getColumnIndexOrThrow(cursor,"trackRecordStatus");
         // moveToFirst is false on an empty cursor, which leaves result null.
         if(cursor.moveToFirst()){
            int _id=cursor.getInt(_cursorIndexOfId);
            long _beginTime=cursor.getLong(_cursorIndexOfBeginTime);
            long _endTime=cursor.getLong(_cursorIndexOfEndTime);
            String _taskId=cursor.getString(_cursorIndexOfTaskId);
            double _totalDistance=cursor.getDouble(_cursorIndexOfTotalDistance);
            int _trackPointNum=cursor.getInt(_cursorIndexOfTrackPointNum);
            int _trackPointNumUploaded=cursor.getInt(_cursorIndexOfTrackPointNumUploaded);
            int _trackRecordStatus=cursor.getInt(_cursorIndexOfTrackRecordStatus);
            result=new TrackBean(_id,_beginTime,_endTime,_taskId,_totalDistance,_trackPointNum,_trackPointNumUploaded,_trackRecordStatus);
         }
      }finally{
         // Closes the cursor and returns the pooled query to Room even if mapping throws; result
         // is returned only after this cleanup.
         cursor.close();
         statement.release();
      }
      return result;
   }

   /**
    * Returns the first track whose trackRecordStatus is not 0, or null if there is none; rows with
    * status 0 or NULL are excluded. For example, statuses 0, 2, 1 in scan order return the row
    * with status 2, since only the first row is read.
    */
   @Override
   public TrackBean queryUnFinishedTrack() {
      // The count is 0 because the query has no placeholder to bind.
      RoomSQLiteQuery statement=RoomSQLiteQuery.acquire("SELECT * FROM track WHERE trackRecordStatus != 0",0);
      database.assertNotSuspendingTransaction();
      TrackBean result=null;
      Cursor cursor=DBUtil.query(database,statement,false,null);
      try{
         int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(cursor,"id");
         int _cursorIndexOfBeginTime=CursorUtil.getColumnIndexOrThrow(cursor,"beginTime");
         int _cursorIndexOfEndTime=CursorUtil.getColumnIndexOrThrow(cursor,"endTime");
         int _cursorIndexOfTaskId=CursorUtil.getColumnIndexOrThrow(cursor,"taskId");
         int _cursorIndexOfTotalDistance=CursorUtil.getColumnIndexOrThrow(cursor,"totalDistance");
         int _cursorIndexOfTrackPointNum=CursorUtil.getColumnIndexOrThrow(cursor,"trackPointNum");
         int _cursorIndexOfTrackPointNumUploaded=CursorUtil.getColumnIndexOrThrow(cursor,"trackPointNumUploaded");
         int _cursorIndexOfTrackRecordStatus=CursorUtil.getColumnIndexOrThrow(cursor,"trackRecordStatus");
         if(cursor.moveToFirst()){
            int _id=cursor.getInt(_cursorIndexOfId);
            long _beginTime=cursor.getLong(_cursorIndexOfBeginTime);
            long _endTime=cursor.getLong(_cursorIndexOfEndTime);
            String _taskId=cursor.getString(_cursorIndexOfTaskId);
            double _totalDistance=cursor.getDouble(_cursorIndexOfTotalDistance);
            int _trackPointNum=cursor.getInt(_cursorIndexOfTrackPointNum);
            int _trackPointNumUploaded=cursor.getInt(_cursorIndexOfTrackPointNumUploaded);
            int _trackRecordStatus=cursor.getInt(_cursorIndexOfTrackRecordStatus);
            result=new TrackBean(_id,_beginTime,_endTime,_taskId,_totalDistance,_trackPointNum,_trackPointNumUploaded,_trackRecordStatus);
         }
      }finally{
         cursor.close();
         statement.release();
      }
      return result;
   }

   /**
    * Inserts inside its own transaction; if insert throws, setTransactionSuccessful is skipped and
    * endTransaction rolls back.
    */
   @Override
   public void insertTrack(TrackBean track) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try{
         insertAdapter.insert(track);
         database.setTransactionSuccessful();
      }finally{
         database.endTransaction();
      }
   }

   /**
    * Uses the same pattern for an update. The affected-row count from handle is dropped, so a
    * missing id passes silently.
    */
   @Override
   public void updateTrack(TrackBean track) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try{
         updateAdapter.handle(track);
         database.setTransactionSuccessful();
      }finally{
         database.endTransaction();
      }
   }
}
