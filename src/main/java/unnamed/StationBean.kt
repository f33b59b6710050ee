/*
 * Parcels a station's name, address, expanded flag, point and lines in a fixed order, and
 * createFromParcel reads them back in that same order. A field added on one side must be added on
 * the other.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.core.LatLonPoint

/**
 * A bus station with the lines that stop there; expanded is the list row's open state.
 */
class StationBean(
    val name: String?,
    val address: String?,
    var expanded: Boolean?,
    val point: LatLonPoint?,
    val busLines: List<BusLineItem>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(name)
        p.writeString(address)
        // writeValue keeps null distinct from false, which a plain boolean write couldn't.
        p.writeValue(expanded)
        p.writeParcelable(point, flags)
        // A null list is written as null, so createTypedArrayList gives null back.
        p.writeTypedList(busLines)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StationBean> {
            // readValue with a null class loader is enough here, since the value is only a
            // Boolean.
            override fun createFromParcel(p: Parcel) = StationBean(
                p.readString(), p.readString(), p.readValue(null) as Boolean?,
                p.readParcelable(LatLonPoint::class.java.classLoader), p.createTypedArrayList(BusLineItem.CREATOR)
            )

            override fun newArray(size: Int) = arrayOfNulls<StationBean>(size)
        }
    }
}
