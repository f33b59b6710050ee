// Stands in for AMap's bus route search (RouteSearch, BusRouteQuery, FromAndTo, BusRouteResult, BusPath,
// BusStep, RouteBusWalkItem, RouteBusLineItem): plans computed from stubs/resources/citybus/network.json.
package com.amap.api.services.route

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.CityBusData
import com.amap.api.services.core.CityBusData.Station
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.creator

/**
 * The context is ignored: plans are computed locally, whereas AMap's RouteSearch sends the query
 * to its servers.
 */
class RouteSearch(context: Context) {
    private var listener: OnRouteSearchListener? = null

    fun setRouteSearchListener(listener: OnRouteSearchListener?) { this.listener = listener }

    /**
     * Only the start, end and city are read; AMap's BusRouteQuery also carries a routing mode and
     * a night-bus flag that shape its plans, which this stub lacks.
     */
    fun calculateBusRouteAsyn(query: BusRouteQuery) {
        val from = query.fromAndTo.from
        val to = query.fromAndTo.to
        val code = CityBusData.cityCode(query.city)
        val result = code?.let { BusRouteResult(plan(it, from, to), from, to) }
        CityBusData.post { listener?.onBusRouteSearched(result, if (code == null) CityBusData.CODE_UNKNOWN_CITY else AMapException.CODE_AMAP_SUCCESS) }
    }

    /** One direction of a line in service; a line with a terminal also runs back. */
    private class Run(val number: String, val name: String, val stops: List<Station>)
    private class Leg(val run: Run, val board: Int, val alight: Int) {
        val stations get() = run.stops.subList(board, alight + 1)
        val seconds get() = stations.zipWithNext { a, b -> dist(a.lat, a.lng, b) }.sum() / BUS_SPEED + STOP_SECONDS * (alight - board)
    }

    /**
     * Walk to a station within MAX_WALK of the start, ride one line, or two with a change at a shared
     * station, and walk from a station within MAX_WALK of the end; the fastest plan of each line
     * combination, fastest first, at most MAX_PLANS.
     */
    private fun plan(code: String, from: LatLonPoint, to: LatLonPoint): List<BusPath> {
        val byName = CityBusData.stations(code).associateBy { it.name }
        val runs = CityBusData.lines(code).filter { "停运" !in it.name }.flatMap { l ->
            val stops = l.stops.map { byName.getValue(it) }
            listOfNotNull(Run(l.number, l.name, stops),
                if (l.terminal.isEmpty()) null else Run(l.number, "${l.number}路(${l.terminal}--${l.origin})", stops.reversed()))
        }
        val near = { p: LatLonPoint, s: Station -> dist(p.latitude, p.longitude, s) <= MAX_WALK }
        val plans = ArrayList<List<Leg>>()
        for (a in runs) for (i in a.stops.indices) if (near(from, a.stops[i])) for (j in i + 1 until a.stops.size) {
            if (near(to, a.stops[j])) plans.add(listOf(Leg(a, i, j)))
            for (b in runs) {
                val m = b.stops.indexOfFirst { it.name == a.stops[j].name }
                // No change to the same line, nor to one that could have been boarded near the start.
                if (b.number == a.number || m < 0 || b.stops.take(m).any { near(from, it) }) continue
                for (k in m + 1 until b.stops.size) if (near(to, b.stops[k])) plans.add(listOf(Leg(a, i, j), Leg(b, m, k)))
            }
        }
        // Plans riding the same stretches are one plan, the lines serving a stretch its alternatives.
        return plans.groupBy { p -> p.map { leg -> leg.stations.map { it.name } } }.values.map { path(it, from, to) }.groupBy { p -> p.steps.flatMap { it.busLines }.joinToString { it.busLineName } }
            .values.map { same -> same.minBy { it.duration } }.sortedBy { it.duration }.take(MAX_PLANS)
    }

    private fun path(alike: List<List<Leg>>, from: LatLonPoint, to: LatLonPoint): BusPath {
        val legs = alike[0]
        val steps = ArrayList<BusStep>()
        var at = from
        for ((n, leg) in legs.withIndex()) {
            val s = leg.stations
            steps.add(BusStep(walk(at, point(s.first())), alike.map { it[n].run.name }.distinct().map { RouteBusLineItem(it, item(s.first()), item(s.last()),
                s.size - 2, s.subList(1, s.size - 1).map(::item), leg.seconds.toFloat()) }))
            at = point(s.last())
        }
        walk(at, to)?.let { steps.add(BusStep(it, emptyList())) }
        val walks = steps.mapNotNull { it.walk }
        // No fare, ridden distance or night-bus flag is computed, while AMap's BusPath also
        // reports these.
        return BusPath(walks.sumOf { it.duration } + legs.sumOf { it.seconds }.toLong(), walks.sumOf { it.distance.toDouble() }.toFloat(), steps)
    }

    /** The walk between two points, null when they coincide. */
    private fun walk(a: LatLonPoint, b: LatLonPoint) = CityBusData.distance(a.latitude, a.longitude, b.latitude, b.longitude).let {
        if (it < 1) null else RouteBusWalkItem(it.toFloat(), (it / WALK_SPEED).toLong())
    }

    private fun point(s: Station) = LatLonPoint(s.lat, s.lng)
    private fun item(s: Station) = BusStationItem(s.name, point(s), ArrayList())

    fun interface OnRouteSearchListener {
        fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int)
    }

    class FromAndTo(val from: LatLonPoint, val to: LatLonPoint)

    class BusRouteQuery(val fromAndTo: FromAndTo, val city: String)

    companion object {
        private const val WALK_SPEED = 1.2 // m/s
        private const val BUS_SPEED = 6.0 // m/s between stops
        private const val STOP_SECONDS = 30 // per stop ridden
        private const val MAX_WALK = 1500.0 // metres to or from a station
        private const val MAX_PLANS = 5
        private fun dist(lat: Double, lng: Double, s: Station) = CityBusData.distance(lat, lng, s.lat, s.lng)
    }
}

class BusRouteResult(val paths: List<BusPath>, val startPos: LatLonPoint, val targetPos: LatLonPoint) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) { p.writeTypedList(paths); startPos.writeToParcel(p, flags); targetPos.writeToParcel(p, flags) }
    companion object {
        @JvmField val CREATOR = creator {
            BusRouteResult(it.createTypedArrayList(BusPath.CREATOR)!!, LatLonPoint.CREATOR.createFromParcel(it), LatLonPoint.CREATOR.createFromParcel(it))
        }
    }
}

class BusPath(val duration: Long, val walkDistance: Float, val steps: List<BusStep>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) { p.writeLong(duration); p.writeFloat(walkDistance); p.writeTypedList(steps) }
    companion object { @JvmField val CREATOR = creator { BusPath(it.readLong(), it.readFloat(), it.createTypedArrayList(BusStep.CREATOR)!!) } }
}

/**
 * Only the walk and the bus lines are kept; AMap's BusStep also has entrance, exit, railway and
 * taxi parts.
 */
class BusStep(val walk: RouteBusWalkItem?, val busLines: List<RouteBusLineItem>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(if (walk == null) 0 else 1); walk?.writeToParcel(p, flags); p.writeTypedList(busLines)
    }
    companion object {
        @JvmField val CREATOR = creator {
            BusStep(if (it.readInt() == 0) null else RouteBusWalkItem.CREATOR.createFromParcel(it), it.createTypedArrayList(RouteBusLineItem.CREATOR)!!)
        }
    }
}

/**
 * Only length and time; AMap's walk item also lists the walk's individual steps.
 */
class RouteBusWalkItem(val distance: Float, val duration: Long) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) { p.writeFloat(distance); p.writeLong(duration) }
    companion object { @JvmField val CREATOR = creator { RouteBusWalkItem(it.readFloat(), it.readLong()) } }
}

/**
 * Has no shape points or timetable, unlike AMap's line item, which also carries the line's
 * polyline and first and last bus times.
 */
class RouteBusLineItem(
    val busLineName: String, val departureBusStation: BusStationItem, val arrivalBusStation: BusStationItem,
    val passStationNum: Int, val passStations: List<BusStationItem>, val duration: Float
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(busLineName); departureBusStation.writeToParcel(p, flags); arrivalBusStation.writeToParcel(p, flags)
        p.writeInt(passStationNum); p.writeTypedList(passStations); p.writeFloat(duration)
    }
    companion object {
        @JvmField val CREATOR = creator {
            RouteBusLineItem(it.readString()!!, BusStationItem.CREATOR.createFromParcel(it), BusStationItem.CREATOR.createFromParcel(it),
                it.readInt(), it.createTypedArrayList(BusStationItem.CREATOR)!!, it.readFloat())
        }
    }
}
