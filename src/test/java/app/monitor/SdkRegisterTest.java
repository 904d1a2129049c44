/*
 * Starts SdkRegister against a local collector, which records each request's method and body in a
 * queue and answers every request with a time line. The test checks the first start's GET, a
 * flushed background event, and a stored crash that the next start sends and deletes. await drains
 * the queue until it finds a request that contains a given text.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.analytics.AnalyticsUtil;
import app.crash.CrashHandler;
import app.crash.CrashListener;
import app.http.HttpRequest;
import app.upload.FlushTask;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkRegisterTest {
    /**
     * Filled on the server's threads and read on the test thread; the blocking queue hands
     * requests across between them.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer collector;
    /**
     * Saved because starting the SDK replaces the default uncaught-exception handler with its
     * CrashHandler; it is restored after each test.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void startCollector() throws Exception {
        // FpsMonitor asks for every next frame: frames must wait for the clock, or idling never ends.
        ShadowChoreographer.setPaused(true);
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        collector = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        collector.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The clock answer: server seconds and an added count.
            byte[] reply = (System.currentTimeMillis() / 1000 + " 0").getBytes(StandardCharsets.UTF_8);
            // The length is sent up front, and close ends the exchange after the body.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        collector.start();
        // Left set afterwards, so the SDK's own threads only ever reach this (then closed) local port.
        InetSocketAddress address = collector.getAddress();
        System.setProperty(HttpRequest.SERVER_PROPERTY,
                "http://" + address.getAddress().getHostAddress() + ":" + address.getPort());
    }

    @After
    public void stopCollector() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        collector.stop(0);
    }

    @Test
    public void sendsFlushedBatchAndStoredCrashOnNextStart() throws Exception {
        SdkRegister.InitParams params = new SdkRegister.InitParams();
        params.context = RuntimeEnvironment.getApplication();
        new SdkRegister(params, null);
        assertTrue(SdkRegister.started);
        assertEquals(10, SdkConfig.fpsThreshold);
        // The start sends a GET, which is answered with the time line above.
        await("GET ");

        // Going to background queues event 1026 for the next batch (the start's timer flushes every 5 s).
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // Running the flush by hand sends the queued event now, instead of after the timer's 5 s.
        new FlushTask().run();
        assertTrue(await("\"message\":1026").startsWith("POST "));

        // The crash handler's listeners store the crash; the process would end here.
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        for (CrashListener listener : handler.registry.listeners) {
            listener.onCrash(Thread.currentThread(), new IllegalStateException("stored crash"));
        }
        assertEquals(1, AnalyticsUtil.getCrashDir().list().length);

        // A second start in the same process reads the crash folder, sends the stored crash, and
        // empties the folder.
        new SdkRegister(params, null);
        assertTrue(await("stored crash").startsWith("POST "));
        assertEquals(0, AnalyticsUtil.getCrashDir().list().length);
    }

    private String await(String part) throws InterruptedException {
        // Each poll waits up to 10 s. Requests without the text are dropped, and 10 s with no
        // request ends the search with an error.
        for (String request; (request = received.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (request.contains(part)) {
                return request;
            }
        }
        throw new AssertionError("nothing sent with " + part);
    }
}
