// Stands in for AMap's map SDK (MapView, AMap, UiSettings, CameraUpdate(Factory), AMapUtils): there is no
// native renderer, so the view is a plain coloured area and AMap only records markers, polylines and camera.
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.amap.api.maps.model.*
import com.amap.api.services.core.CityBusData

class MapView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val map = AMap(this)

    init { setBackgroundColor(0xFFE6EEDD.toInt()) }

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() { map.clear() }
}

class AMap internal constructor(private val view: View) {
    private val markers = ArrayList<Marker>()
    private val polylines = ArrayList<Polyline>()
    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(LatLng(39.9042, 116.4074))
        private set
    val mapScreenMarkers: List<Marker> get() = ArrayList(markers)
    /** Placeholder approval number text. */
    val terrainApprovalNumber: String get() = "GS(0000)0000号"

    /** The listener runs once the view has been laid out. */
    fun setOnMapLoadedListener(listener: OnMapLoadedListener) { view.post { listener.onMapLoaded() } }

    fun clear() { markers.clear(); polylines.clear() }
    fun moveCamera(update: CameraUpdate) { cameraPosition = CameraPosition(update.target) }
    fun addMarker(options: MarkerOptions) = Marker(options.pos, options.title).also { markers.add(it) }
    fun addPolyline(options: PolylineOptions) = Polyline(options.pts.toList(), options.color).also { polylines.add(it) }

    fun interface OnMapLoadedListener { fun onMapLoaded() }
}

class UiSettings { var isZoomControlsEnabled = true }

class CameraUpdate internal constructor(internal val target: LatLng)

object CameraUpdateFactory {
    fun changeLatLng(latLng: LatLng) = CameraUpdate(latLng)
    /** Centres on the bounds; the padding only matters to a renderer. */
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(LatLng(
        (bounds.southwest.latitude + bounds.northeast.latitude) / 2, (bounds.southwest.longitude + bounds.northeast.longitude) / 2))
}

object AMapUtils {
    /** Great-circle distance in metres. */
    fun calculateLineDistance(a: LatLng, b: LatLng) =
        CityBusData.distance(a.latitude, a.longitude, b.latitude, b.longitude).toFloat()
}
