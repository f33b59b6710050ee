// Stands in for AMap's com.amap.api.maps.model classes (LatLng, LatLngBounds, markers, polylines,
// bitmap descriptors, CameraPosition): plain values the map stand-in records.
package com.amap.api.maps.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.core.creator

data class LatLng(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) { p.writeDouble(latitude); p.writeDouble(longitude) }
    companion object { @JvmField val CREATOR = creator { LatLng(it.readDouble(), it.readDouble()) } }
}

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    class Builder {
        private val points = ArrayList<LatLng>()
        fun include(latLng: LatLng) = apply { points.add(latLng) }
        fun build() = LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
    }
    companion object { fun builder() = Builder() }
}

class CameraPosition(val target: LatLng)

class BitmapDescriptor internal constructor(val resId: Int)

object BitmapDescriptorFactory { fun fromResource(resId: Int) = BitmapDescriptor(resId) }

class MarkerOptions {
    internal var pos = LatLng(0.0, 0.0)
    internal var title = ""
    fun position(latLng: LatLng) = apply { pos = latLng }
    fun title(title: String) = apply { this.title = title }
    /**
     * The icon is ignored in this stub, so markers carry none; AMap's MarkerOptions.icon sets the
     * marker's icon.
     */
    fun icon(icon: BitmapDescriptor?) = this
}

class Marker(var position: LatLng, var title: String)

class PolylineOptions {
    internal val pts = ArrayList<LatLng>()
    internal var color = Color.BLACK
    fun addAll(points: Iterable<LatLng>) = apply { pts.addAll(points) }
    fun color(color: Int) = apply { this.color = color }
    /**
     * The width is ignored here, unlike AMap, where it sets the drawn line's width.
     */
    fun width(width: Float) = this
}

class Polyline(val points: List<LatLng>, val color: Int)
