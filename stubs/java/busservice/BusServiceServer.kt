// Stand-in for the maker's bus service (the app's http://service.example/): a small HTTP server
// answering ApiService's paths in the {code, msg, data} shape from /citybus/network.json, with live
// bus positions computed from the clock. Run: main(port); in tests: BusServiceServer.start().
package busservice

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.LocalTime
import kotlin.math.*

class BusServiceServer private constructor(private val server: HttpServer, private val clock: Clock) {

    private class City(val cityid: String, val city: String, val pinyin: String, val citycode: String)
    private class Station(val name: String, val citycode: String, val lat: Double, val lng: Double)
    private class Line(
        val id: String, val number: String, val name: String, val citycode: String, val origin: String, val terminal: String,
        val stops: List<String>, val firstTime: String, val lastTime: String, val fare: String
    )
    private class Network(val cities: List<City>, val stations: List<Station>, val lines: List<Line>)

    private val gson = Gson()
    private val net = gson.fromJson(
        javaClass.getResourceAsStream("/citybus/network.json")!!.reader(), Network::class.java
    )

    /** Base URL for the app's citybus.serviceUrl setting. */
    val url get() = "http://localhost:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val q = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
            val kv = it.split("=", limit = 2).map { s -> URLDecoder.decode(s, "UTF-8") }
            kv[0] to kv.getOrElse(1) { "" }
        }
        val reply: Pair<Int, Any?> = when (ex.requestURI.path) {
            "/bus/cities" -> 200 to net.cities.map { mapOf("cityid" to it.cityid, "city" to it.city, "pinyin" to it.pinyin) }
            "/bus/citycode" -> net.cities.find { it.city == q["name"] }
                ?.let { 200 to mapOf("citycode" to it.citycode) } ?: (404 to "不支持该城市")
            "/bus/lines" -> {
                val code = net.cities.find { it.cityid == q["cityid"] }?.citycode
                val keywords = q["keywords"] ?: ""
                200 to net.lines.filter { it.citycode == code && (it.number.contains(keywords) || it.name.contains(keywords)) }.map {
                    mapOf("bus_linestrid" to it.id, "bus_linenum" to it.number, "bus_staname" to it.number,
                        "bus_stastan" to it.origin, "bus_endstan" to it.terminal)
                }
            }
            "/bus/realtime" -> net.lines.find { it.id == q["bus_linestrid"] }
                ?.let { 200 to realtime(it) } ?: (404 to "无此线路")
            else -> 404 to "not found"
        }
        val body = gson.toJson(
            if (reply.first == 200) mapOf("code" to 200, "msg" to "ok", "data" to reply.second)
            else mapOf("code" to reply.first, "msg" to reply.second)
        ).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /** Buses leave the origin every HEADWAY s from first to last time, run at SPEED and wait DWELL at each stop. */
    private fun realtime(line: Line): Map<String, Any> {
        val stations = line.stops.map { n -> net.stations.first { it.name == n && it.citycode == line.citycode } }
        val legs = stations.zipWithNext { a, b -> metres(a, b) }
        val now = LocalTime.now(clock).toSecondOfDay()
        val first = LocalTime.parse(line.firstTime).toSecondOfDay()
        val last = LocalTime.parse(line.lastTime).toSecondOfDay()
        val buses = ArrayList<Map<String, Int>>()
        var start = first
        while (start <= min(now, last)) {
            var t = (now - start).toDouble()
            for (i in stations.indices) {
                if (t < DWELL) { buses.add(mapOf("dis_stat" to i + 1, "distance" to 0)); break }
                t -= DWELL
                if (i == legs.size) break
                val run = legs[i] / SPEED
                if (t < run) {
                    buses.add(mapOf("dis_stat" to i + 1, "distance" to max(1, (legs[i] - t * SPEED).roundToInt())))
                    break
                }
                t -= run
            }
            start += HEADWAY
        }
        return mapOf(
            "lineinfo" to mapOf("bus_staname" to "${line.number}路", "sta_sta" to line.origin, "end_sta" to line.terminal,
                "fir_time" to line.firstTime, "end_time" to line.lastTime, "bus_money" to line.fare.removeSuffix("元")),
            "stations" to stations.map { mapOf("bus_staname" to it.name, "lng_lat" to "${it.lng},${it.lat}") },
            "buses" to buses
        )
    }

    private fun metres(a: Station, b: Station): Double {
        val dLat = Math.toRadians(b.lat - a.lat)
        val dLng = Math.toRadians(b.lng - a.lng)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLng / 2).pow(2)
        return 2 * 6371000 * asin(sqrt(h))
    }

    companion object {
        private const val HEADWAY = 600
        private const val SPEED = 5.0 // m/s
        private const val DWELL = 30.0 // s

        /** Starts on the loopback interface; port 0 picks a free one. */
        fun start(port: Int = 0, clock: Clock = Clock.systemDefaultZone()): BusServiceServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return BusServiceServer(http, clock).also { s ->
                http.createContext("/") { s.handle(it) }
                http.start()
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            println("bus service at " + start(args.firstOrNull()?.toInt() ?: 8080).url)
        }
    }
}
