/*
 * Robolectric tests of track recording. TrackManager turns GPS fixes, fed through
 * ShadowLocationManager, into a track and points in Room, read back through LocationRoomHelper's
 * DAOs. DataUploadManager passes unsent points to a DataUploadListener in batches.
 * app.location.LocationManager asks for GPS updates only once the provider is enabled. setUp
 * grants fine location, creates the app view model and clears all tables, so each test starts with
 * an empty database. tearDown stops the TrackManager singleton. Recording and upload finish on
 * other threads, so the tests poll with await().
 */
package com.zenlemex.xcapp.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.common.AppContext;
import android.app.Application;
import android.app.job.JobScheduler;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.location.DataUploadListener;
import app.location.UploadCallback;
import app.location.db.TrackPointDao;

import com.zenlemex.xcapp.location.room.LocationDataBase;
import com.zenlemex.xcapp.location.room.LocationRoomHelper;
import com.zenlemex.xcapp.location.service.LocationForceGroundService;
import com.zenlemex.xcapp.model.TrackBean;
import com.zenlemex.xcapp.model.TrackPointBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Track recording into Room from fed location fixes, and the timed upload of unsent points. */
@RunWith(RobolectricTestRunner.class)
public class TrackRecordingTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app-wide view model exists (made on the main thread) before any screen starts a track.
        AppContext.getAppViewModel();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationRoomHelper.INSTANCE.trackDao();
        LocationDataBase.Companion.getInstance().clearAllTables();
    }

    @After
    public void tearDown() {
        TrackManager.Companion.getInstance().stopRecord();
    }

    @Test
    public void recordsTrack() throws Exception {
        TrackManager manager = TrackManager.Companion.getInstance();
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        // The GPS request is registered asynchronously. Waiting for it first matters because a
        // simulated fix reaches only listeners already registered.
        manager.startRecord("task-1");
        await(() -> !gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        feed(gps, 1, 30.0, 120.0, 5f);
        feed(gps, 2, 30.0005, 120.0, 50f); // 35 m or worse: dropped
        feed(gps, 3, 30.001, 120.0, 10f);
        // The fourth fix moves 0.001° east of the third.
        feed(gps, 4, 30.001, 120.001, 8f);

        // 111.3 m north, then 96.4 m east (haversine, rounded to 0.1 m per step)
        await(() -> {
            TrackBean t = LocationRoomHelper.INSTANCE.trackDao().queryTrackByTaskId("task-1");
            // 111.3 + 96.4 = 207.7. The tolerance allows only for floating-point error in summing
            // the rounded steps.
            return t != null && t.getTrackPointNum() == 3 && Math.abs(t.getTotalDistance() - 207.7) < 1e-6;
        });
        List<TrackPointBean> points = new ArrayList<>(LocationRoomHelper.INSTANCE.trackPointDao().queryTrackPointByTaskId("task-1"));
        // Room's row order is not relied on; sorting by fix time restores feed order, since feed()
        // spaces the fixes 10 s apart.
        points.sort(Comparator.comparingLong(TrackPointBean::getTime));
        assertEquals(3, points.size());
        // Accuracies 5, 10 and 8 belong to fixes 1, 3 and 4; fix 2 is absent.
        assertEquals(Arrays.asList(5f, 10f, 8f), Arrays.asList(points.get(0).getAccuracy(), points.get(1).getAccuracy(), points.get(2).getAccuracy()));
        assertEquals(30.001, points.get(2).getLatitude(), 0);
        assertEquals(120.001, points.get(2).getLongitude(), 0);
        assertTrue(manager.isRecording());
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // A job with id 39523 is pending while recording, and stopRecord cancels it.
        assertNotNull(jobs.getPendingJob(39523));

        manager.stopRecord();
        assertFalse(manager.isRecording());
        // Stopping sets the track's status to 0, removes the GPS request, leaves no unfinished
        // track and stops LocationForceGroundService.
        assertEquals(0, LocationRoomHelper.INSTANCE.trackDao().queryTrackByTaskId("task-1").getTrackRecordStatus());
        assertNull(LocationRoomHelper.INSTANCE.unFinishedTrack());
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertNull(jobs.getPendingJob(39523));
        assertEquals(LocationForceGroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void uploadsUnsentPointsInBatches() throws Exception {
        TrackPointDao dao = LocationRoomHelper.INSTANCE.trackPointDao();
        // 250 points for task-2, all not yet uploaded, each 1e-4° further north, with times 0 to
        // 249.
        for (int i = 0; i < 250; i++) {
            dao.insertTrackPoint(new TrackPointBean(0, "task-2", 5f, 0.0, false, 30.0 + i * 1e-4, 120.0, 0f, i));
        }
        // A CopyOnWriteArrayList, because the listener may be called off the test thread while the
        // test reads the list.
        List<Integer> batches = new CopyOnWriteArrayList<>();
        DataUploadManager uploads = DataUploadManager.Companion.getInstance();
        uploads.setDataUploadListener(new DataUploadListener() {
            @Override
            public int getUploadFrequency() {
                return 10;
            }

            @Override
            public void uploadTrackPoints(List<TrackPointBean> list, UploadCallback<Boolean> callback) {
                batches.add(list.size());
                // Reporting success lets the manager mark the batch as uploaded, so the next tick
                // only picks up the rest.
                callback.onSuccess(true);
            }
        });
        uploads.uploadTrackPoints();

        // The timer ticks every 6 s: 200 points at once, the other 50 on the next tick.
        await(() -> dao.queryUnUploadedPoints(200).isEmpty());
        // 250 points are sent as 200 + 50, at most 200 per batch.
        assertEquals(Arrays.asList(200, 50), batches);
        for (TrackPointBean point : dao.queryTrackPointByTaskId("task-2")) {
            assertTrue(point.isUploaded());
        }
    }

    @Test
    public void locationStartsOnceTheSettingsCheckPasses() {
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        // With GPS disabled, the first listener does not start updates.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        app.location.LocationManager locations = new app.location.LocationManager();
        locations.addLocationListener(location -> { });
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        // Location switched on: the next listener, e.g. a patrol's track, starts the updates.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.addLocationListener(location -> { });
        assertFalse(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    private static void feed(ShadowLocationManager gps, int n, double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        // Fix n gets a wall time 10 s after a fixed base for each step. It gets an elapsed
        // realtime of n × 10 s, given in nanoseconds.
        location.setTime(1_700_000_000_000L + n * 10_000L);
        location.setElapsedRealtimeNanos(n * 10_000_000_000L);
        gps.simulateLocation(location);
        // Idling the main looper delivers the fix to the listeners before the next one is fed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The poll waits up to 15 s of real time, sleeping 20 ms per round. It never idles the
        // main looper, so the awaited work must happen on other threads.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
