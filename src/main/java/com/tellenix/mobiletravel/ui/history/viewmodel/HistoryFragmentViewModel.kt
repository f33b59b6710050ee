/*
 * Supplies bus-line history to the UI through LiveData. Queries and deletions run in
 * viewModelScope coroutines against ThirdBusLineDao, and the results arrive as a list or a
 * boolean.
 */
package com.tellenix.mobiletravel.ui.history.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import kotlinx.coroutines.launch
import unnamed.HistoryRepository
import unnamed.ThirdBusLineDao

class HistoryFragmentViewModel : BaseViewModel<HistoryRepository>() {

    val busLines = MutableLiveData<List<ThirdBusLineBean>>()
    val deleteResult = MutableLiveData<Boolean>()

    fun deleteBusLine(busLine: ThirdBusLineBean) {
        viewModelScope.launch {
            ThirdBusLineDao.delete(busLine)
            // Set only after the delete call returns, and never set to false.
            deleteResult.value = true
        }
    }

    fun queryByBusLine(page: Int, limit: Int) {
        viewModelScope.launch {
            // A null query result becomes an empty list, so observers never receive null.
            busLines.value = ThirdBusLineDao.query(page, limit) ?: ArrayList()
        }
    }
}
