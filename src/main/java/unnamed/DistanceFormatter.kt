/*
 * Measures the straight-line distance between two map points and formats it with
 * BusTextFormatter's metre or kilometre text. Also adds an icon marker to a MapView.
 */
package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions

object DistanceFormatter {
    /** The straight-line distance between two points, as "N米" or "N.N公里". */
    fun format(from: LatLng, to: LatLng): String =
        BusTextFormatter.formatDistance(AMapUtils.calculateLineDistance(from, to))

    /**
     * Unlike BusRouteOverlay's marker, this always sets an icon, so the resource must be a real
     * drawable.
     */
    fun addMarker(context: Context, mapView: MapView, latLng: LatLng, title: String, @DrawableRes icon: Int) {
        mapView.map.addMarker(MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource(icon)))
    }
}
