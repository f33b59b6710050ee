package com.tellenix.mobiletravel.db.table

/**
 * A line in the history table (one row per busStaname); city_id is the service's city id.
 */
data class ThirdBusLineBean(
    val busLinestrid: String,
    val busLinenum: String,
    val busStaname: String,
    val busStastan: String,
    val busEndstan: String,
    val city_id: Int
)
