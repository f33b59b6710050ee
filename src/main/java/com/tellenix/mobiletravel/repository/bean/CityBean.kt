package com.tellenix.mobiletravel.repository.bean

/**
 * A city of the bus service; select, location and hot are set by the app for the city list.
 */
class CityBean(
    var cityid: String? = null,
    var city: String? = null,
    var select: Boolean? = null,
    var location: Boolean? = null,
    var hot: Boolean? = null,
    var pinyin: String = ""
)
