/*
 * Runs the same bus-line search as SearchActivityViewModel but reports results only through the
 * busLines LiveData. A successful response replaces the list. Otherwise handleError is called and
 * busLines is not touched, so observers keep the previous value. insert stores a line locally only
 * if its station name is not already saved.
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
import unnamed.handleError
import unnamed.success

class SearchBusLineMoreActivityViewModel : BaseViewModel<SearchRepository>() {

    private var busLines = MutableLiveData<List<BusLineBean>>()

    private val helper by lazy {
        BusLineHelper()
    }


    fun fetchBusLines(cityID: Int, keyword: String) {
        viewModelScope.launch {
            repository.searchBusLines(hashMapOf<String, Any>("cityid" to cityID, "keywords" to keyword)).success {
                busLines.value = it
            }.handleError()
        }
    }


    fun getBusLines(): MutableLiveData<List<BusLineBean>> {
        return busLines
    }

    /**
     * The duplicate check ignores cityID, so a saved row with the same station name from another
     * city also blocks the insert.
     */
    fun insert(busLine: BusLineBean, cityID: Int, callback: () -> Unit) {
        viewModelScope.launch {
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
            // Runs after the lookup and any insert finish, whether or not a row was added.
            callback()
        }
    }
}
