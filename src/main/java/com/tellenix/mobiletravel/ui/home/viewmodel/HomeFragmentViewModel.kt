/*
 * Holds bus-line search results for the home screen and saves a chosen line locally. fetchBusLines
 * runs a search and passes the result to both the caller's callback and the busLines LiveData. On
 * failure or error, both receive an empty list instead. insert stores a line only when no saved
 * record has the same station name, then calls the callback whether or not it inserted.
 */
package com.tellenix.mobiletravel.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import kotlinx.coroutines.launch
import unnamed.BusLineRepository
import unnamed.ThirdBusLineDao
import unnamed.handleFailureOrError
import unnamed.success

class HomeFragmentViewModel : BaseViewModel<BusLineRepository>() {

    /**
     * 所有线路数据
     */
    private var busLines = MutableLiveData<List<BusLineBean>>()

    /**
     * Returns the mutable LiveData itself, so callers can overwrite the value as well as observe
     * it.
     */
    fun getBusLines(): MutableLiveData<List<BusLineBean>> {
        return busLines
    }

    fun fetchBusLines(cityId:Int,keyword: String,callback: (List<BusLineBean>) -> Unit) {
        viewModelScope.launch {
            val params = HashMap<String,Any>()
            params["cityid"] = cityId
            params["keywords"] = keyword
            // The callback runs before the LiveData update, so it sees the result first.
            repository.searchBusLines(params).success {
                callback.invoke(it)
                busLines.value = it
            }
            .handleFailureOrError {
                callback.invoke(arrayListOf())
                busLines.value = arrayListOf()
            }
        }
    }
    fun insert(busLine:BusLineBean,cityId:Int,callback:()->Unit){
        viewModelScope.launch {
            // A null station name is looked up as an empty string. The duplicate check uses the
            // station name only, so a different line with the same name is not saved.
            val list = ThirdBusLineDao.queryByStaName(busLine.bus_staname ?: "")
            // A null query result counts as empty, so the insert goes ahead.
            if((list?: arrayListOf()).isEmpty()){
                ThirdBusLineDao.insert(
                    ThirdBusLineBean(
                        busLinestrid = busLine.bus_linestrid ?: "",
                        busLinenum = busLine.bus_linenum ?: "",
                        busStaname = busLine.bus_staname ?: "",
                        busStastan = busLine.bus_stastan ?: "",
                        busEndstan = busLine.bus_endstan ?: "",
                        city_id = cityId
                    )
                )
            }
            // Runs after the optional insert finishes, so the caller can reload saved lines.
            callback.invoke()
        }
    }
}
