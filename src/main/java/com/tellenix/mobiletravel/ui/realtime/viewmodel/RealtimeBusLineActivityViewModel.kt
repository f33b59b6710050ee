/*
 * Requests realtime data for one bus line at one station and exposes the outcome as LiveData. The
 * request runs in a coroutine, and its result is handed to realtimeInfo through the success
 * callback. The failure-or-error callback sets errorFlag to true.
 */
package com.tellenix.mobiletravel.ui.realtime.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import kotlinx.coroutines.launch
import unnamed.BusRepository
import unnamed.handleFailureOrError
import unnamed.success

class RealtimeBusLineActivityViewModel : BaseViewModel<BusRepository>() {

    val realtimeInfo = MutableLiveData<BusRealtimeInfoResp>()
    val errorFlag = MutableLiveData<Boolean>()

    fun fetchRealtimeInfo(
        cityId: Int,
        bus_linestrid: String,
        bus_linenum: String,
        bus_staname: String
    ) {
        // Launching in viewModelScope cancels the request when the ViewModel is cleared, so no
        // LiveData is set after the screen is gone.
        viewModelScope.launch {
            // The map keys are the request parameter names; the Kotlin argument names only feed
            // them.
            val res = repository.queryRealtimeInfo(HashMap<String, Any>().apply {
                this["cityid"] = cityId
                this["bus_linestrid"] = bus_linestrid
                this["bus_linenum"] = bus_linenum
                this["bus_staname"] = bus_staname
            }).success { realtimeInfo.value = it }
            res.handleFailureOrError {
                errorFlag.value = true
            }
        }
    }

}
