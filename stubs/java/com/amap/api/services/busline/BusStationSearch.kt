// Stands in for AMap's bus station search (BusStationSearch, BusStationQuery, BusStationResult,
// BusStationItem, BusLineItem): answers from stubs/resources/citybus/network.json instead of AMap's servers.
package com.amap.api.services.busline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.CityBusData
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.creator

/**
 * The context is ignored; AMap's BusStationSearch sends the query to its servers.
 */
class BusStationSearch(context: Context, query: BusStationQuery) {
    @set:JvmName("querySet")
    var query = query
    private var listener: OnBusStationSearchListener? = null

    fun setQuery(query: BusStationQuery) { this.query = query }
    fun setOnBusStationSearchListener(listener: OnBusStationSearchListener) { this.listener = listener }

    /** Stations of the query's city whose name contains the keyword, each with every line stopping there; pages from 0. */
    fun searchBusStationAsyn() {
        val q = query
        val code = CityBusData.cityCode(q.city)
        val result = code?.let {
            val found = CityBusData.stations(it).filter { s -> s.name.contains(q.queryString) }
            val page = found.drop(maxOf(q.pageNumber, 0) * q.pageSize).take(q.pageSize)
            BusStationResult((found.size + q.pageSize - 1) / q.pageSize, page.mapTo(ArrayList()) { s -> stationItem(s) })
        }
        CityBusData.post { listener?.onBusStationSearched(result, if (code == null) CityBusData.CODE_UNKNOWN_CITY else AMapException.CODE_AMAP_SUCCESS) }
    }

    fun interface OnBusStationSearchListener {
        fun onBusStationSearched(result: BusStationResult?, code: Int)
    }

    internal companion object {
        /** The station with every line of its city that stops there. */
        fun stationItem(s: CityBusData.Station) = BusStationItem(s.name, LatLonPoint(s.lat, s.lng),
            CityBusData.lines(s.citycode).filter { s.name in it.stops }.mapTo(ArrayList()) { BusLineItem(it.name, it.origin, it.terminal) })
    }
}

class BusStationQuery(val queryString: String, val city: String) {
    @set:JvmName("pageSizeSet")
    var pageSize = 20
    @set:JvmName("pageNumberSet")
    var pageNumber = 0
    fun setPageSize(size: Int) { pageSize = size }
    fun setPageNumber(number: Int) { pageNumber = number }
}

class BusStationResult(val pageCount: Int, val busStations: ArrayList<BusStationItem>)

/**
 * Carries no station id, city code or area code, all of which AMap's BusStationItem also gives.
 */
class BusStationItem(val busStationName: String, val latLonPoint: LatLonPoint, val busLineItems: MutableList<BusLineItem>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(busStationName); latLonPoint.writeToParcel(p, flags); p.writeTypedList(busLineItems)
    }
    companion object {
        @JvmField val CREATOR = creator {
            BusStationItem(it.readString()!!, LatLonPoint.CREATOR.createFromParcel(it), it.createTypedArrayList(BusLineItem.CREATOR)!!)
        }
    }
}

/**
 * Only the name and end stations; AMap's BusLineItem also gives the line's id, type, fare, length,
 * bus times and shape.
 */
class BusLineItem(val busLineName: String, val originatingStation: String, val terminalStation: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) { p.writeString(busLineName); p.writeString(originatingStation); p.writeString(terminalStation) }
    companion object { @JvmField val CREATOR = creator { BusLineItem(it.readString()!!, it.readString()!!, it.readString()!!) } }
}
