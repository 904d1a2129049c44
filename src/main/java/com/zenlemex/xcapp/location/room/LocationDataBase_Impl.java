/*
 * Drives the database from three parallel arrays. TABLES names the tables, CREATE_TABLES holds
 * their SQL, and COLUMNS holds their expected shape; the same index must mean the same table in
 * all three. The open helper delegate uses the arrays to build, drop and validate the schema, the
 * invalidation tracker watches TABLES, and clearAllTables empties them. DAOs are created on first
 * use and cached in volatile fields.
 */
package com.zenlemex.xcapp.location.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.location.db.TrackDao;
import app.location.db.TrackPointDao;
import app.location.db.TrackPointRoomDao;
import app.location.db.TrackRoomDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * LocationDataBase as Room builds it (Room.databaseBuilder looks this class up by name): creates
 * the track and trackpoint tables, checks their columns when an existing file is opened and hands
 * out one DAO of each kind.
 */
public final class LocationDataBase_Impl extends LocationDataBase {
   /**
    * Passed to RoomOpenHelper as both the identity and the legacy hash. It is compared with the
    * hash recorded in an existing file when that file is opened.
    */
   private static final String IDENTITY_HASH = "5c0b8d7e2f4a4f1c9e3d6b2a7f18c4e1";
   /**
    * Order matters: index t here selects CREATE_TABLES[t] and COLUMNS[t].
    */
   private static final String[] TABLES = {"track", "trackpoint"};
   private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `totalDistance` REAL NOT NULL, `trackPointNum` INTEGER NOT NULL, `trackPointNumUploaded` INTEGER NOT NULL, `trackRecordStatus` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `trackpoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `accuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `isUploaded` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `time` INTEGER NOT NULL)"
   };
   // Column name and type of each table, in the order of CREATE_TABLES; the first column is the key.
   private static final String[][] COLUMNS = {
      {"id", "INTEGER", "beginTime", "INTEGER", "endTime", "INTEGER", "taskId", "TEXT", "totalDistance", "REAL",
         "trackPointNum", "INTEGER", "trackPointNumUploaded", "INTEGER", "trackRecordStatus", "INTEGER"},
      {"id", "INTEGER", "taskId", "TEXT", "accuracy", "REAL", "altitude", "REAL", "isUploaded", "INTEGER",
         "latitude", "REAL", "longitude", "REAL", "speed", "REAL", "time", "INTEGER"}
   };

   private volatile TrackDao trackDao;
   private volatile TrackPointDao trackPointDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // 1 is the schema version. RoomOpenHelper calls these methods as the file is created, opened
      // or checked.
      RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
         @Override
         protected void createAllTables(SupportSQLiteDatabase db) {
            for (String sql : CREATE_TABLES) {
               db.execSQL(sql);
            }
         }

         @Override
         protected void dropAllTables(SupportSQLiteDatabase db) {
            // Table names come only from TABLES, so each concatenated statement is fixed text.
            for (String table : TABLES) {
               db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
         }

         @Override
         protected void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onCreate(db);
               }
            }
         }

         @Override
         protected void onOpen(SupportSQLiteDatabase db) {
            // mDatabase and the invalidation tracker are set before the callbacks run, so a
            // callback's onOpen already sees a ready database.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onOpen(db);
               }
            }
         }

         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            for (int t = 0; t < TABLES.length; t++) {
               HashMap<String, TableInfo.Column> columns = new HashMap<>();
               // Reads the array two entries at a time: c is the name and c + 1 the type. Only c
               // == 0 gets primary key position 1, every column is NOT NULL, and no default is
               // expected. For trackpoint, c runs 0, 2, ..., 16, giving nine columns.
               for (int c = 0; c < COLUMNS[t].length; c += 2) {
                  String name = COLUMNS[t][c];
                  columns.put(name, new TableInfo.Column(name, COLUMNS[t][c + 1], true, c == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
               }
               // No foreign keys or indices are expected, and changing CREATE_TABLES without also
               // changing COLUMNS makes this comparison fail.
               TableInfo expected = new TableInfo(TABLES[t], columns, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
               TableInfo found = TableInfo.read(db, TABLES[t]);
               if (!expected.equals(found)) {
                  // The first mismatching table ends the check, and the message carries its name
                  // with both shapes, so the open fails.
                  return new RoomOpenHelper.ValidationResult(false, TABLES[t] + "\n Expected:\n" + expected + "\n Found:\n" + found);
               }
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      };
      SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH))
            .build();
      // The file name and the SQLite helper factory come from Room's configuration.
      return configuration.sqliteOpenHelperFactory.create(config);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      return new InvalidationTracker(this, TABLES);
   }

   @Override
   public void clearAllTables() {
      // Fails when called on the main thread.
      assertNotMainThread();
      SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
      try {
         // All deletes run in one transaction. endTransaction in finally rolls them back unless
         // every DELETE reached setTransactionSuccessful.
         beginTransaction();
         for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
         }
         setTransactionSuccessful();
      } finally {
         endTransaction();
      }
   }

   @Override
   public TrackDao trackDao() {
      // Double-checked locking: the volatile read skips the lock once the DAO is set. The second
      // check inside the lock stops two threads from each creating a TrackRoomDao.
      if (trackDao == null) {
         synchronized (this) {
            if (trackDao == null) {
               trackDao = new TrackRoomDao(this);
            }
         }
      }
      return trackDao;
   }

   @Override
   public TrackPointDao trackPointDao() {
      // Same pattern as trackDao, with its own field but the same lock.
      if (trackPointDao == null) {
         synchronized (this) {
            if (trackPointDao == null) {
               trackPointDao = new TrackPointRoomDao(this);
            }
         }
      }
      return trackPointDao;
   }
}
