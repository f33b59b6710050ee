/*
 * Builds the data for a city picker. loadCities fetches all cities, sorts them by pinyin, splits
 * them into first-letter groups and publishes them through groupedCities with an extra group at
 * the top. That top group holds the located city, or a placeholder when no location name is known,
 * followed by three fixed hot cities. While grouping, flags on each CityBean mark the located city
 * and the selected city, which is the city cached in CityStore or else the located one. CityStore
 * also receives the located city and its code when it has none, and getGaoDeCityCode separately
 * looks up and stores a code for a given city name.
 */
package com.tellenix.mobiletravel.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.google.gson.Gson
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.repository.bean.GaoDeCityCodeBean
import kotlinx.coroutines.launch
import unnamed.CityStore
import unnamed.CityRepository
import unnamed.LocationHelper
import unnamed.handleError
import unnamed.handleFailureOrError
import unnamed.success

class SelectCityActivityViewModel : BaseViewModel<CityRepository>() {

    /**
     * 按字母排序的城市列表（用于列表展示）
     */
    val groupedCities = MutableLiveData<List<List<CityBean>>>()


    /**
     * 原始城市列表
     */
    var cities = arrayListOf<CityBean>()

    /**
     * 城市列表
     */
    fun loadCities() {
        viewModelScope.launch {
            // 请求所有城市列表
            val params = hashMapOf<String, Any?>()
            // cities keeps the unsorted response, but the sorted copy below holds the same
            // CityBean objects, so the flags set in the loop show up in both lists.
            repository.cityList(params).success { list ->
                cities = list
                val data = list.sortedWith(PinyinComparator())

                val cityList = ArrayList<ArrayList<CityBean>>()
                // Grouping relies on the sort, which puts equal first letters next to each other,
                // so a change of first letter closes the current group. For example, baoding,
                // beijing and chengdu give [baoding, beijing] and then [chengdu].
                var cityClassify = ArrayList<CityBean>()
                var charString = if (data.isNotEmpty()) {
                    data[0].pinyin.substring(0, 1)
                } else {
                    ""
                }

                val cache = CityStore.cityJson()
                val gaoDeData = ArrayList<CityBean>()
                var gaoDe: CityBean? = null
                var cachedCity: CityBean? = null
                if (cache.isNotEmpty()) {
                    // The cache is parsed once, before the loop, so the located city is
                    // preselected only when no city was cached at the start.
                    cachedCity = Gson().fromJson(cache, CityBean::class.java)
                }
                for (i in data.indices) {
                    val city = data[i]
                    val cityHeader = city.pinyin.substring(0, 1)

                    if (cityHeader != charString) {
                        charString = cityHeader
                        cityList.add(cityClassify)
                        cityClassify = ArrayList()
                    }
                    cityClassify.add(city)


                    val gaoDeCityName = LocationHelper.getInstance().cityName
                    if (gaoDeCityName.isNotEmpty()) {
                        // 高德获取到了最新的城市名字，判断接口获取的城市列表中包含此城市
                        if (gaoDeCityName == city.city) {
                            // 缓存没有城市则默认高德获取到的城市名字，有缓存忽略此设置
                            if (cachedCity == null) {
                                city.select = true
                            }
                            // 标记为高德定位到的城市
                            city.location = true
                            // 高德定位城市名字显示在最顶部
                            city.hot = true
                            // 缓存中没有城市时保存当前城市
                            if (CityStore.cityJson().isEmpty()) {
                                val cityJson = Gson().toJson(city)
                                CityStore.saveCity(cityJson)
                            }
                            // 缓存中没有城市码时保存高德城市码
                            if (CityStore.cityCode().isEmpty()) {
                                val cityCode = LocationHelper.getInstance().cityCode
                                if (cityCode.isNotEmpty()) {
                                    CityStore.saveCityCode(cityCode)
                                }
                            }
                            // If several cities share the located name, the last one in pinyin
                            // order takes the top slot.
                            gaoDe = city

                        }
                    }

                    if (gaoDeCityName.isNotEmpty() ) {

                        // 将热门城市显示在顶部
                        if (city.city == "北京市" || city.city == "上海市" || city.city == "广州市") {
                            city.hot = true
                            gaoDeData.add(city)
                        }
                    } else {
                        // Without a location name, the placeholder is created again on every pass,
                        // and the hot-city rule is the same as in the other branch.
                        gaoDe = CityBean("", "无定位", false, true, true)
                        if (city.city == "北京市" || city.city == "上海市" || city.city == "广州市") {
                            city.hot = true
                            gaoDeData.add(city)
                        }
                    }
                    // 勾选缓存中的城市
                    if (cachedCity != null && cachedCity.cityid == city.cityid) {
                        city.select = true
                    }


                }
                // 最后一个字母分组
                if (cityClassify.isNotEmpty()) {
                    cityList.add(cityClassify)
                }
                gaoDe?.let {
                    gaoDeData.add(0, it)
                }
                // In the final order, index 0 holds the located city or the placeholder, followed
                // by the hot cities in pinyin order. The letter groups come after it.
                cityList.add(0, gaoDeData)
                // viewModelScope runs on the main dispatcher, so the value can be assigned
                // directly.
                groupedCities.value = cityList


            }.handleError()
        }
    }

    /**
     * 通过高德接口获取的城市名称在接口列表中查找对应的城市code
     */
    fun getGaoDeCityCode(
        name: String,
        callback: () -> Unit,
        error: () -> Unit
    ) {
        viewModelScope.launch {

            // 按城市名称请求城市码
            val params = hashMapOf<String, Any?>()
            params["name"] = name
            repository.gaoDeCityCode(params).success { bean: GaoDeCityCodeBean ->
                CityStore.saveCityCode(bean.citycode ?: "")
                callback()
            }.handleFailureOrError { error() }

        }

    }

}
