package com.tellenix.mobiletravel.repository.bean

/**
 * dis_stat: 1-based index of the station the bus has reached or is heading to; distance: metres to
 * it, 0 when at it.
 */
data class BusRealtimeBus(val dis_stat: Int? = null, val distance: Int? = null)
