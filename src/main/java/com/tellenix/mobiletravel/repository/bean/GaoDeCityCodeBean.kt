package com.tellenix.mobiletravel.repository.bean

/** A city's AMap city code. */
class GaoDeCityCodeBean(val citycode: String? = null)
