package com.zenlemex.xcapp

import android.os.Looper
import java.time.Duration
import app.network.AddressConfig
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The stand-in server for the tests (one per test class loader), and the app's stored and monitoring addresses pointed at it. */
object TestServer {
    val server: StandInServer by lazy { StandInServer.start(0) }

    fun pointAppAtServer(): StandInServer {
        for (key in listOf("baseAddress", "loginAddress", "pushAddress", "platformAddress", "fileAddress", "projectServerAddress")) {
            AddressConfig.mmkv.encode(key, server.baseUrl())
        }
        // The home tab's page has a path of its own (the server's GET / is the monitoring collector's clock).
        AddressConfig.mmkv.encode("homeAddress", server.baseUrl() + "/app/home.html")
        // The monitoring code's collector and update-check addresses (requests made from now on)
        System.setProperty(app.http.HttpRequest.SERVER_PROPERTY, server.baseUrl())
        return server
    }

    /** Runs the main looper, frame by frame, until [done] holds, for at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }
}
