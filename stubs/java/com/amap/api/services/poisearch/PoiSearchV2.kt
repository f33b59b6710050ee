// Stands in for AMap's POI search (PoiSearchV2, its Query/SearchBound/listener, PoiResultV2): answers
// from the places of stubs/resources/citybus/network.json instead of AMap's servers.
package com.amap.api.services.poisearch

import android.content.Context
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.CityBusData
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2

class PoiSearchV2(context: Context, private val query: Query) {
    var bound: SearchBound? = null
    private var listener: OnPoiSearchListener? = null

    fun setOnPoiSearchListener(listener: OnPoiSearchListener) { this.listener = listener }

    /**
     * Places of the query's city whose type starts with a given type code (trailing "00"s of a code
     * stand for its whole category; "|" separates codes) and whose name contains the keyword, within
     * the bound when it has a centre, nearest first when distance-sorted; one page, pages from 1.
     */
    fun searchPOIAsyn() {
        val q = query
        val code = CityBusData.cityCode(q.city)
        val result = code?.let {
            val types = q.type.split("|").map { t -> t.replace(Regex("(00)+$"), "") }
            val b = bound
            val c = b?.center
            var found = CityBusData.places(it).filter { p -> p.name.contains(q.keyword) && types.any { t -> p.type.startsWith(t) } }
            if (b != null && c != null) {
                val dist = { p: CityBusData.Place -> CityBusData.distance(c.latitude, c.longitude, p.lat, p.lng) }
                found = found.filter { p -> dist(p) <= b.radius }
                if (b.isDistanceSort || q.isDistanceSort) found = found.sortedBy(dist)
            }
            val page = found.drop((maxOf(q.pageNum, 1) - 1) * q.pageSize).take(q.pageSize)
            PoiResultV2(q, page.mapTo(ArrayList()) { p -> PoiItemV2(p.name, LatLonPoint(p.lat, p.lng)) })
        }
        CityBusData.post { listener?.onPoiSearched(result, if (code == null) CityBusData.CODE_UNKNOWN_CITY else AMapException.CODE_AMAP_SUCCESS) }
    }

    class Query(val keyword: String, val type: String, val city: String) {
        @set:JvmName("pageSizeSet")
        var pageSize = 20
        @set:JvmName("pageNumSet")
        var pageNum = 1
        var isDistanceSort = false
        fun setPageSize(size: Int) { pageSize = size }
        fun setPageNum(num: Int) { pageNum = num }
    }

    class SearchBound(val center: LatLonPoint?, val radius: Int, val isDistanceSort: Boolean)

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResultV2?, code: Int)
        fun onPoiItemSearched(item: PoiItemV2?, code: Int)
    }
}

class PoiResultV2(val query: PoiSearchV2.Query, val pois: ArrayList<PoiItemV2>)
