/*
 * Runs BusLineRepository and BusRepository against a local BusServiceServer with a fixed clock, so
 * the live bus positions it computes are the same on every run. The test searches lines for 12,
 * asks for live data on the one numbered 12 and checks its stations and buses, then checks that an
 * unknown line id gives Result.Failure.
 */
package unnamed

import busservice.BusServiceServer
import com.cssq.base.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

// Robolectric: on the plain JVM, coroutine threads load android-all's Build and spoil later sandboxes.
@RunWith(RobolectricTestRunner::class)
class BusServiceTest {
    @Test
    fun repositoriesTalkToTheReplacementServer() = runBlocking {
        // 06:00 local: the line has run for half an hour, so buses are on it.
        val server = BusServiceServer.start(clock = Clock.fixed(Instant.parse("2024-01-01T06:00:00Z"), ZoneOffset.UTC))
        // Points the repositories at the local server. It is cleared in finally so later tests do
        // not reach a stopped server.
        System.setProperty("citybus.serviceUrl", server.url)
        try {
            val lines = (BusLineRepository().searchBusLines(hashMapOf("cityid" to 73, "keywords" to "12")) as Result.Success).data
            // The search also matches numbers and names that only contain 12, so the line is
            // picked by its exact number.
            val line = lines.first { it.bus_staname == "12" }
            val live = (BusRepository().queryRealtimeInfo(hashMapOf("cityid" to 73, "bus_linestrid" to line.bus_linestrid!!,
                "bus_linenum" to "12", "bus_staname" to "12")) as Result.Success).data
            val stations = live.stations!!
            assertEquals(line.bus_stastan, stations.first().bus_staname)
            // dis_stat is a 1-based stop index, so every bus must fall within the station count.
            assertTrue(live.buses!!.isNotEmpty() && live.buses!!.all { it.dis_stat!! in 1..stations.size })
            val unknown = BusRepository().queryRealtimeInfo(hashMapOf("cityid" to 73, "bus_linestrid" to "none",
                "bus_linenum" to "0", "bus_staname" to "0"))
            // The server replies with code 404 and 无此线路 for an id it lacks, and the repository
            // reports that as Failure.
            assertTrue(unknown is Result.Failure)
        } finally {
            System.clearProperty("citybus.serviceUrl")
            server.stop()
        }
    }
}
