/*
 * Reads and writes rows of the trackpoint table through the RoomDatabase given at construction.
 * The constructor builds insert and update adapters whose bind methods copy a TrackPointBean's
 * nine fields into parameters in the same order as their SQL column lists. The two queries map
 * each cursor row back into a TrackPointBean by finding column indexes by name. Each method first
 * checks it is not inside a suspending Room transaction, and each write runs in its own
 * transaction.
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

import com.zenlemex.xcapp.model.TrackPointBean;

import java.util.ArrayList;
import java.util.List;

public final class TrackPointRoomDao implements TrackPointDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<TrackPointBean> insertAdapter;
   public final EntityDeletionOrUpdateAdapter<TrackPointBean> updateAdapter;

   public TrackPointRoomDao(RoomDatabase roomDatabase) {
      this.database = roomDatabase;
      // Parameters 1 to 9 follow the column list in createQuery below, so adding or reordering a
      // column means changing the binds and the SQL together.
      this.insertAdapter = new EntityInsertionAdapter<TrackPointBean>(roomDatabase) {
         @Override
         public void bind(SupportSQLiteStatement statement, TrackPointBean trackPoint) {
            statement.bindLong(1, trackPoint.getId());
            String s = trackPoint.getTaskId();
            // taskId is the only field checked for null; a null taskId is stored as SQL NULL
            // instead of being handed to bindString.
            if (s == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, s);
            }

            statement.bindDouble(3, trackPoint.getAccuracy());
            statement.bindDouble(4, trackPoint.getAltitude());
            // Stored as 1 or 0; the queries turn it back with != 0, so any non-zero value reads as
            // uploaded.
            statement.bindLong(5, trackPoint.isUploaded() ? 1 : 0);
            statement.bindDouble(6, trackPoint.getLatitude());
            statement.bindDouble(7, trackPoint.getLongitude());
            statement.bindDouble(8, trackPoint.getSpeed());
            statement.bindLong(9, trackPoint.getTime());
         }

         @Override
         public String createQuery() {
            // nullif(?, 0) writes an id of 0 as NULL rather than 0, and OR REPLACE deletes a row
            // that conflicts on a key and writes the new one instead of failing. For example, a
            // bean with id 7 overwrites an existing row 7.
            return "INSERT OR REPLACE INTO `trackpoint` (`id`,`taskId`,`accuracy`,`altitude`,`isUploaded`,`latitude`,`longitude`,`speed`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }
      };
      // Binds the same nine SET values as the insert adapter, then the bean's id again as
      // parameter 10 for the WHERE clause, so the row is matched by the id the bean already has.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<TrackPointBean>(roomDatabase) {
         @Override
         public void bind(SupportSQLiteStatement statement, TrackPointBean trackPoint) {
            statement.bindLong(1, trackPoint.getId());
            String s = trackPoint.getTaskId();
            if (s == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, s);
            }

            statement.bindDouble(3, trackPoint.getAccuracy());
            statement.bindDouble(4, trackPoint.getAltitude());
            statement.bindLong(5, trackPoint.isUploaded() ? 1 : 0);
            statement.bindDouble(6, trackPoint.getLatitude());
            statement.bindDouble(7, trackPoint.getLongitude());
            statement.bindDouble(8, trackPoint.getSpeed());
            statement.bindLong(9, trackPoint.getTime());
            statement.bindLong(10, trackPoint.getId());
         }

         @Override
         public String createQuery() {
            // OR ABORT fails the statement on a constraint violation; a bean whose id matches no
            // row updates nothing and raises no error.
            return "UPDATE OR ABORT `trackpoint` SET `id` = ?,`taskId` = ?,`accuracy` = ?,`altitude` = ?,`isUploaded` = ?,`latitude` = ?,`longitude` = ?,`speed` = ?,`time` = ? WHERE `id` = ?";
         }
      };
      new EntityDeletionOrUpdateAdapter<TrackPointBean>(roomDatabase) {
         @Override
         public void bind(SupportSQLiteStatement statement, TrackPointBean trackPoint) {
            statement.bindLong(1, trackPoint.getId());
         }

         @Override
         public String createQuery() {
            return "DELETE FROM `trackpoint` WHERE `id` = ?";
         }
      };
      new SharedSQLiteStatement(roomDatabase) {
         @Override
         public String createQuery() {
            return "DELETE FROM trackpoint";
         }
      };
   }

   /**
    * Returns the points whose taskId equals the argument, in whatever order SQLite yields because
    * there is no ORDER BY, or an empty list. A null argument binds NULL, and taskId = NULL is
    * never true in SQL, so it returns an empty list even when rows have a NULL taskId.
    */
   @Override
   public List<TrackPointBean> queryTrackPointByTaskId(String taskId) {
      RoomSQLiteQuery statement=RoomSQLiteQuery.acquire("SELECT * FROM trackpoint WHERE taskId = (?)",1);
      if(taskId==null){
         statement.bindNull(1);
      }else{
         statement.bindString(1,taskId);
      }
      // Throws if called from inside a suspending Room transaction, where this blocking query is
      // not allowed.
      database.assertNotSuspendingTransaction();
      // false takes the cursor as returned rather than a copy, and null means no cancellation
      // signal.
      Cursor cursor=DBUtil.query(database,statement,false,null);
      try{
         // Indexes are found by name once, before the loop, so the column order of SELECT * does
         // not matter; a missing column throws instead of reading the wrong field.
         int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(cursor,"id");
         int _cursorIndexOfTaskId=CursorUtil.getColumnIndexOrThrow(cursor,"taskId");
         int _cursorIndexOfAccuracy=CursorUtil.getColumnIndexOrThrow(cursor,"accuracy");
         int _cursorIndexOfAltitude=CursorUtil.getColumnIndexOrThrow(cursor,"altitude");
         int _cursorIndexOfIsUploaded=CursorUtil.getColumnIndexOrThrow(cursor,"isUploaded");
         int _cursorIndexOfLatitude=CursorUtil.getColumnIndexOrThrow(cursor,"latitude");
         int _cursorIndexOfLongitude=CursorUtil.getColumnIndexOrThrow(cursor,"longitude");
         int _cursorIndexOfSpeed=CursorUtil.getColumnIndexOrThrow(cursor,"speed");
         int _cursorIndexOfTime=CursorUtil.getColumnIndexOrThrow(cursor,"time");
         List<TrackPointBean> _result=new ArrayList<>(cursor.getCount());
         while(cursor.moveToNext()){
            TrackPointBean _item;
            final int _id=cursor.getInt(_cursorIndexOfId);
            final String _taskId=cursor.getString(_cursorIndexOfTaskId);
            // accuracy and speed are read as float although bound as double, so values are
            // narrowed to float precision here.
            final float _accuracy=cursor.getFloat(_cursorIndexOfAccuracy);
            final double _altitude=cursor.getDouble(_cursorIndexOfAltitude);
            final boolean _isUploaded=cursor.getInt(_cursorIndexOfIsUploaded)!=0;
            final double _latitude=cursor.getDouble(_cursorIndexOfLatitude);
            final double _longitude=cursor.getDouble(_cursorIndexOfLongitude);
            final float _speed=cursor.getFloat(_cursorIndexOfSpeed);
            final long _time=cursor.getLong(_cursorIndexOfTime);
            _item=new TrackPointBean(_id,_taskId,_accuracy,_altitude,_isUploaded,_latitude,_longitude,_speed,_time);
            _result.add(_item);
         }
         return _result;
      }finally{
         // Runs even when mapping throws; release returns the query object to Room's pool, so it
         // must not be used after this.
         cursor.close();
         statement.release();
      }
   }

   /**
    * Returns up to count points with isUploaded = 0, and with no ORDER BY which ones is not fixed.
    * For example, with 120 pending rows, count 50 returns 50, count 0 returns an empty list, and a
    * negative count means no limit in SQLite, so all 120 return.
    */
   @Override
   public List<TrackPointBean> queryUnUploadedPoints(int count) {
      RoomSQLiteQuery statement=RoomSQLiteQuery.acquire("SELECT * FROM trackpoint WHERE isUploaded = 0 limit (?)",1);
      statement.bindLong(1,count);
      database.assertNotSuspendingTransaction();
      Cursor cursor=DBUtil.query(database,statement,false,null);
      try{
         int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(cursor,"id");
         int _cursorIndexOfTaskId=CursorUtil.getColumnIndexOrThrow(cursor,"taskId");
         int _cursorIndexOfAccuracy=CursorUtil.getColumnIndexOrThrow(cursor,"accuracy");
         int _cursorIndexOfAltitude=CursorUtil.getColumnIndexOrThrow(cursor,"altitude");
         int _cursorIndexOfIsUploaded=CursorUtil.getColumnIndexOrThrow(cursor,"isUploaded");
         int _cursorIndexOfLatitude=CursorUtil.getColumnIndexOrThrow(cursor,"latitude");
         int _cursorIndexOfLongitude=CursorUtil.getColumnIndexOrThrow(cursor,"longitude");
         int _cursorIndexOfSpeed=CursorUtil.getColumnIndexOrThrow(cursor,"speed");
         int _cursorIndexOfTime=CursorUtil.getColumnIndexOrThrow(cursor,"time");
         List<TrackPointBean> _result=new ArrayList<>(cursor.getCount());
         while(cursor.moveToNext()){
            TrackPointBean _item;
            final int _id=cursor.getInt(_cursorIndexOfId);
            final String _taskId=cursor.getString(_cursorIndexOfTaskId);
            final float _accuracy=cursor.getFloat(_cursorIndexOfAccuracy);
            final double _altitude=cursor.getDouble(_cursorIndexOfAltitude);
            final boolean _isUploaded=cursor.getInt(_cursorIndexOfIsUploaded)!=0;
            final double _latitude=cursor.getDouble(_cursorIndexOfLatitude);
            final double _longitude=cursor.getDouble(_cursorIndexOfLongitude);
            final float _speed=cursor.getFloat(_cursorIndexOfSpeed);
            final long _time=cursor.getLong(_cursorIndexOfTime);
            _item=new TrackPointBean(_id,_taskId,_accuracy,_altitude,_isUploaded,_latitude,_longitude,_speed,_time);
            _result.add(_item);
         }
         return _result;
      }finally{
         cursor.close();
         statement.release();
      }
   }

   /**
    * setTransactionSuccessful is reached only if insert returns, so an exception leaves the
    * transaction unmarked and endTransaction rolls it back.
    */
   @Override
   public void insertTrackPoint(TrackPointBean trackPoint) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try{
         insertAdapter.insert(trackPoint);
         database.setTransactionSuccessful();
      }finally{
         database.endTransaction();
      }
   }

   /**
    * Uses the same transaction pattern as insertTrackPoint. The row count from handle is
    * discarded, so callers cannot tell whether any row matched the id.
    */
   @Override
   public void updateTrackPoint(TrackPointBean trackPoint) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try{
         updateAdapter.handle(trackPoint);
         database.setTransactionSuccessful();
      }finally{
         database.endTransaction();
      }
   }
}
