// Stands in for the data behind AMap's search servers: the made-up bus network in
// stubs/resources/citybus/network.json, plus small helpers the other stand-ins share.
package com.amap.api.services.core

import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.io.InputStreamReader
import kotlin.math.*

internal object CityBusData {
    class City(val city: String, val citycode: String)
    class Station(val name: String, val citycode: String, val lat: Double, val lng: Double)
    class Line(val number: String, val name: String, val citycode: String, val origin: String, val terminal: String, val stops: List<String>)
    class Place(val name: String, val type: String, val citycode: String, val lat: Double, val lng: Double)
    private class Network(val cities: List<City>, val stations: List<Station>, val lines: List<Line>, val places: List<Place>)

    /** Code given for a city the data doesn't know (AMap's invalid-parameter code). */
    const val CODE_UNKNOWN_CITY = 1901

    private val net: Network by lazy {
        InputStreamReader(CityBusData::class.java.getResourceAsStream("/citybus/network.json")!!, Charsets.UTF_8)
            .use { Gson().fromJson(it, Network::class.java) }
    }

    /** The city code of a city given by code or name, null when the data doesn't know it. */
    fun cityCode(city: String): String? = net.cities.find { it.citycode == city || it.city == city }?.citycode
    fun stations(code: String) = net.stations.filter { it.citycode == code }
    fun lines(code: String) = net.lines.filter { it.citycode == code }
    fun places(code: String) = net.places.filter { it.citycode == code }

    /** Great-circle distance in metres. */
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val p1 = Math.toRadians(lat1); val p2 = Math.toRadians(lat2)
        val a = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return 2 * 6371008.8 * asin(sqrt(a))
    }

    /** Delivers a search answer the way AMap does: later, on the main looper. */
    fun post(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }
}

internal inline fun <reified T> creator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(p: Parcel) = read(p)
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
