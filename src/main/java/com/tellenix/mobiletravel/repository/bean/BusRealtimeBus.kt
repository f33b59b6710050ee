package com.tellenix.mobiletravel.repository.bean

/**
 * dis_stat: 1-based index of the last station the bus reached; distance: 0 when it stands there,
 * else metres to the next station.
 */
data class BusRealtimeBus(val dis_stat: Int? = null, val distance: Int? = null)
