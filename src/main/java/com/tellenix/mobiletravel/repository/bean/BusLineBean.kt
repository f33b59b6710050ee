/*
 * Carries a bus line through Intent extras. writeToParcel writes the five strings and then
 * cityCode, and CREATOR reads them back in the same order to rebuild the bean.
 */
package com.tellenix.mobiletravel.repository.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A bus line as the service lists it; cityCode is the service's city id, set by the app.
 */
class BusLineBean(
    val bus_linestrid: String? = null,
    val bus_linenum: String? = null,
    val bus_staname: String? = null,
    val bus_stastan: String? = null,
    val bus_endstan: String? = null,
    var cityCode: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order is a contract with createFromParcel; reordering either side shifts every
     * field into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bus_linestrid)
        dest.writeString(bus_linenum)
        dest.writeString(bus_staname)
        dest.writeString(bus_stastan)
        dest.writeString(bus_endstan)
        // writeValue tags the value with its type, so a null cityCode reads back as null rather
        // than 0.
        dest.writeValue(cityCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusLineBean> {
            override fun createFromParcel(p: Parcel) = BusLineBean(
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readValue(null) as Int?
            )

            override fun newArray(size: Int) = arrayOfNulls<BusLineBean>(size)
        }
    }
}
