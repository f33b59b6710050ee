package com.tellenix.mobiletravel

import android.os.Looper
import busservice.BusServiceServer
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/**
 * The bus-service replacement for the screen tests: started once per test JVM at a fixed morning time (buses
 * run then), with the app pointed at it; and a wait that runs the main looper while the app's threads work.
 */
object TestService {
    private val server by lazy {
        BusServiceServer.start(clock = Clock.fixed(Instant.parse("2024-01-01T06:00:00Z"), ZoneOffset.UTC))
            .also { System.setProperty("citybus.serviceUrl", it.url) }
    }

    fun start() {
        server
    }

    /** Runs the main looper until [done] holds, for 10 s at most. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
