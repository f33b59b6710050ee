// Stands in for AMap's com.amap.api.services.core LatLonPoint, PoiItemV2 and AMapException (members the app calls).
package com.amap.api.services.core

import android.os.Parcel
import android.os.Parcelable

data class LatLonPoint(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) { p.writeDouble(latitude); p.writeDouble(longitude) }
    companion object { @JvmField val CREATOR = creator { LatLonPoint(it.readDouble(), it.readDouble()) } }
}

/** A place found by PoiSearchV2. */
class PoiItemV2(val title: String, val latLonPoint: LatLonPoint)

class AMapException {
    companion object { const val CODE_AMAP_SUCCESS = 1000 }
}
