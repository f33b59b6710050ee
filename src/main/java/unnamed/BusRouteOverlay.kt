package unnamed

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp

/**
 * Draws a live line (its stations, then its buses) or a bus plan (its walk and ride legs, then the
 * start and end markers) on the map, and zooms to what it drew.
 */
class BusRouteOverlay private constructor(
    private val aMap: AMap?,
    private val info: BusRealtimeInfoResp?,
    private val path: BusPath?,
    private val start: LatLonPoint?,
    private val target: LatLonPoint?
) {
    constructor(context: Context, aMap: AMap?, info: BusRealtimeInfoResp) : this(aMap, info, null, null, null)

    constructor(context: Context, aMap: AMap?, path: BusPath?, start: LatLonPoint?, target: LatLonPoint?) :
            this(aMap, null, path, start, target)

    private val drawn = ArrayList<LatLng>()
    private var markersPlaced = false

    /** Station positions of a live line from "lng,lat"; null where the text doesn't parse. */
    private val stations = info?.stations.orEmpty().map { s ->
        val p = s.lng_lat?.split(",")?.map { it.trim().toDoubleOrNull() }
        val lng = p?.getOrNull(0)
        val lat = p?.getOrNull(1)
        if (lat != null && lng != null) LatLng(lat, lng) else null
    }

    /** The line with its station markers, or the plan's walk (grey) and ride (blue) legs. */
    fun addToMap() {
        if (info != null) {
            line(stations.filterNotNull(), Color.BLUE)
            info.stations.orEmpty().forEachIndexed { i, s -> stations[i]?.let { marker(it, s.bus_staname ?: "", R.drawable.icon_station_mark) } }
            return
        }
        var at = start?.latLng()
        path?.steps?.forEach { step ->
            val ride = step.busLines.firstOrNull()
                ?.let { listOf(it.departureBusStation) + it.passStations + it.arrivalBusStation }?.map { it.latLonPoint.latLng() }
            val walkTo = ride?.first() ?: target?.latLng()
            if (step.walk != null && at != null && walkTo != null) line(listOf(at, walkTo), Color.GRAY)
            if (ride != null) line(ride, Color.BLUE)
            at = ride?.last() ?: walkTo
        }
    }

    /** The buses of a live line, or the plan's start and end; added once per overlay. */
    fun updateOverlay() {
        if (markersPlaced) return
        markersPlaced = true
        if (info != null) {
            info.buses.orEmpty().forEach { bus -> stations.getOrNull((bus.dis_stat ?: 0) - 1)?.let { marker(it, "公交车", 0) } }
        } else {
            start?.let { marker(it.latLng(), "起点", 0) }
            target?.let { marker(it.latLng(), "终点", 0) }
        }
    }

    fun zoomToSpan() {
        if (drawn.isEmpty()) return
        val bounds = LatLngBounds.builder()
        drawn.forEach { bounds.include(it) }
        aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50))
    }

    private fun LatLonPoint.latLng() = LatLng(latitude, longitude)

    private fun line(points: List<LatLng>, color: Int) {
        drawn.addAll(points)
        aMap?.addPolyline(PolylineOptions().addAll(points).color(color).width(12f))
    }

    /** icon 0 keeps the map's default marker. */
    private fun marker(at: LatLng, title: String, icon: Int) {
        drawn.add(at)
        val options = MarkerOptions().position(at).title(title)
        if (icon != 0) options.icon(BitmapDescriptorFactory.fromResource(icon))
        aMap?.addMarker(options)
    }
}
