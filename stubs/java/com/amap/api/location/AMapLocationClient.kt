// Stands in for AMap's location SDK (AMapLocationClient, AMapLocationClientOption, AMapLocation)
// as unnamed/LocationHelper.kt uses it: there is no device, so the fix comes from a setting.
package com.amap.api.location

import android.content.Context
import com.amap.api.services.core.CityBusData

class AMapLocationClient(context: Context) {
    private var listener: AMapLocationListener? = null

    fun setLocationOption(option: AMapLocationClientOption?) {}

    fun setLocationListener(listener: AMapLocationListener) { this.listener = listener }

    /**
     * Reports one fix through the listener on the main looper. System property `citybus.location`:
     * "lat,lng,city,cityCode,address,poiName" gives that fix; "none" gives no fix (error code 12);
     * unset gives a point in 北京市 of the made-up network.
     */
    fun startLocation() {
        val s = System.getProperty("citybus.location") ?: "39.9087,116.3975,北京市,010,北京市新华街88号,新华大厦"
        val f = s.split(",")
        val fix = if (s == "none") AMapLocation(12, "定位失败：缺少定位权限或定位服务未开启")
        else AMapLocation(0, "success", f[0].toDouble(), f[1].toDouble(), f[4], f[5], f[2], f[3])
        CityBusData.post { listener?.onLocationChanged(fix) }
    }
}

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

class AMapLocationClientOption {
    var isOnceLocation = false
    var locationMode = AMapLocationMode.Hight_Accuracy
    var isOnceLocationLatest = false
    var isNeedAddress = true
    var httpTimeOut = 30000L
    fun setLocationCacheEnable(enable: Boolean) {}

    enum class AMapLocationMode { Hight_Accuracy }
}

class AMapLocation(
    val errorCode: Int, val errorInfo: String, val latitude: Double = 0.0, val longitude: Double = 0.0,
    val address: String = "", val poiName: String = "", val city: String = "", val cityCode: String = ""
)
