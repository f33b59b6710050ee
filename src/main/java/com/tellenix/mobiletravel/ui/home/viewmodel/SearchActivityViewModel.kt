/*
 * Searches bus lines through the repository and saves a picked line to the local table.
 * fetchBusLines runs the request on viewModelScope and hands the result both to the caller's
 * callback and to the busLines LiveData that getBusLines exposes. insert looks up the local DAO by
 * station name, adds a row only when none matches, then calls back either way.
 */
package com.tellenix.mobiletravel.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import kotlinx.coroutines.launch
import unnamed.BusLineHelper
import unnamed.SearchRepository
import unnamed.ThirdBusLineDao
import unnamed.handleFailureOrError
import unnamed.success

class SearchActivityViewModel : BaseViewModel<SearchRepository>() {

    private var busLines = MutableLiveData<List<BusLineBean>>()

    private val helper by lazy {
        BusLineHelper()
    }


    /**
     * The callback fires before busLines is set. On failure or error both get an empty list, so
     * callers and observers always receive a value.
     */
    fun fetchBusLines(cityID: Int, keyword: String, callback: (List<BusLineBean>) -> Unit) {

        viewModelScope.launch {
            val result = repository.searchBusLines(hashMapOf<String, Any>("cityid" to cityID, "keywords" to keyword))
            result.success {
                callback(it)
                busLines.value = it

            }.handleFailureOrError {
                callback(ArrayList())
                busLines.value = ArrayList()
            }
        }
    }


    /**
     * Returns the mutable holder itself, so callers can both observe it and write to it.
     */
    fun getBusLines(): MutableLiveData<List<BusLineBean>> {
        return busLines
    }


    fun insert(busLine: BusLineBean, cityID: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // A null station name becomes an empty string both in this lookup and in the stored
            // row.
            val dbDatas = ThirdBusLineDao.queryByStaName(busLine.bus_staname.orEmpty())
            // Only store the line if no entry with this station name exists yet
            if (dbDatas.isNullOrEmpty()) {
                val data = ThirdBusLineBean(
                    busLine.bus_linestrid.orEmpty(),
                    busLine.bus_linenum.orEmpty(),
                    busLine.bus_staname.orEmpty(),
                    busLine.bus_stastan.orEmpty(),
                    busLine.bus_endstan.orEmpty(),
                    cityID
                )
                ThirdBusLineDao.insert(data)
            }
            callback()
        }
    }
}
