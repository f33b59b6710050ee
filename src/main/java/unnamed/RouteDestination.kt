/*
 * Carries a route destination's name and position between screens as a Parcelable. The parcel
 * holds the name and then the LatLng, and createFromParcel reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.maps.model.LatLng

/** Where a route is planned to. */
class RouteDestination(val name: String?, val latLng: LatLng) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(name)
        p.writeParcelable(latLng, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RouteDestination> {
            // The position is required when reading, so a parcel without it throws instead of
            // giving a destination.
            override fun createFromParcel(p: Parcel) =
                RouteDestination(p.readString(), p.readParcelable(LatLng::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<RouteDestination>(size)
        }
    }
}
