/*
 * Wraps one AMap location client behind a lazily created shared instance. A caller gets the
 * instance, calls initLocation with a callback to build the client, options and listener, then
 * calls locate. Before a successful initLocation, locate does nothing because the client is null.
 * Each fix reaches onLocationChanged, which caches coordinates and city fields that any caller can
 * read, then passes the result or error to the callback.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

/**
 * The cached fields keep their last successful values, because a failed fix leaves them unchanged;
 * the city fields start as empty strings.
 */
class LocationHelper private constructor() {
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    var lastLatLng: LatLng? = null
        private set
    var lastLatLonPoint: LatLonPoint? = null
        private set
    var cityCode: String = ""
        private set
    var cityName: String = ""
        private set

    /**
     * A null once means single-shot location. The client is created only once and reused; if
     * creating it throws, the error is printed and reported to the callback, and later calls do nothing.
     */
    fun initLocation(context: Context, callback: LocationCallback, once: Boolean?) {
        try {
            if (locationClient == null) {
                locationClient = AMapLocationClient(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure(-1, e.message ?: "")
        }
        // Options are rebuilt on every call, so a later call with a different once value replaces
        // the earlier settings on the same client.
        locationOption = AMapLocationClientOption()
        locationOption?.apply {
            //设置单次定位或多次定位
            isOnceLocation = once ?: true
            //设置定位模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //获取一次定位
            isOnceLocationLatest = true
            //设置是否返回地址信息
            isNeedAddress = true
            //设置网络请求超时时间
            httpTimeOut = 30000
            //关闭缓存机制
            setLocationCacheEnable(false)
        }
        locationClient?.setLocationOption(locationOption)
        // Each fix from the client goes through onLocationChanged, which gets the callback passed
        // to this call.
        locationClient?.setLocationListener { aMapLocation ->
            onLocationChanged(
                callback,
                aMapLocation
            )
        }
    }

    fun locate() {
        locationClient?.startLocation()
    }

    private fun onLocationChanged(callback: LocationCallback, aMapLocation: AMapLocation?) {
        // A null location reports code -1 with empty info; any nonzero errorCode passes on the
        // client's own code and info.
        if ((aMapLocation == null) || (aMapLocation.errorCode != 0)) {
            callback.onFailure(
                aMapLocation?.errorCode ?: -1,
                aMapLocation?.errorInfo ?: ""
            )
        } else {
            val latitude = aMapLocation.latitude; // 获取纬度
            val longitude = aMapLocation.longitude; // 获取经度
            val address = aMapLocation.address; // 地址信息
            val poiName = aMapLocation.poiName; // POI信息
            // The cached fields are set before the callback runs, so the callback can already read
            // them from the shared instance.
            cityName = aMapLocation.city; // 城市信息
            cityCode = aMapLocation.cityCode; // 城市编码
            lastLatLng = LatLng(latitude, longitude); // 经纬度
            lastLatLonPoint = LatLonPoint(latitude, longitude); // 经纬度

            System.out.println("xs, address = $address, cityCode = $cityCode")

            callback.onSuccess(latitude, longitude, cityName, poiName, cityCode)
        }
    }

    interface LocationCallback {
        fun onSuccess(latitude: Double, longitude: Double, cityName: String, poiName: String, cityCode: String)
        fun onFailure(errorCode: Int, errorInfo: String)
    }

    companion object {
        private var instance: LocationHelper? = null

        /**
         * Created on the first call and reused after that, so every caller shares one client and
         * one set of cached fields.
         */
        fun getInstance(): LocationHelper {
            if (instance == null) {
                instance = LocationHelper()
            }
            return instance!!
        }
    }

}
