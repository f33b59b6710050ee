/*
 * Lists bus lines that match a keyword passed in the intent, for the city cached in CityStore.
 * loadData reads that city and asks the view model to fetch lines, and initDataObserver copies
 * each emitted list into the adapter. When a line is tapped, the city code is written onto the
 * bean. The line is then recorded through mViewModel.insert, and only in that call's callback does
 * RealtimeBusLineActivity open. If ProjectConfig has its ad-icon flag set, a rewarded video must
 * finish loading before any of this happens.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cssq.base.config.ProjectConfig
import com.google.gson.Gson
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySearchBuslineMoreBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.home.adapter.SearchBusLineAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.SearchBusLineMoreActivityViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import unnamed.CityStore

class SearchBusLineMoreActivity : BusinessBaseActivity<SearchBusLineMoreActivityViewModel, ActivitySearchBuslineMoreBinding>() {

    companion object {
        /**
         * Intent extra key under which the search keyword is read in initView.
         */
        private const val ARGUMENT_KEYWORD = "ARGUMENT_KEYWORD"
    }

    /**
     * Stays empty when the extra is missing, and the empty string is still passed to
     * fetchBusLines.
     */
    private var keyword = ""

    /**
     * Assigned in initView before initListener registers the click callback; touching it before
     * initView runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var busLineAdapter: SearchBusLineAdapter

    override fun statusBarView(): View = mDataBinding.TitleBar.vStatusBar

    override fun getLayoutId(): Int {
        return R.layout.activity_search_busline_more
    }

    override fun initView(savedInstanceState: Bundle?) {
        keyword = intent.getStringExtra(ARGUMENT_KEYWORD) ?: ""
        mDataBinding.TitleBar.tvTitle.text = "线路"
        mDataBinding.TitleBar.ivBack.setOnClickListener {
            onBackClicked(it)
        }

        //列表
        mDataBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            busLineAdapter = SearchBusLineAdapter()
            adapter = busLineAdapter
        }
        initListener()
    }

    private fun initListener() {
        busLineAdapter.setCallback(object : SearchBusLineAdapter.OnBusLineClickListener {
            override fun onBusLineClick(item: BusLineBean) {
                // Resolved the same way as in loadData: the city is parsed from the cached JSON,
                // and 73 is used when nothing is cached or when the parsed cityid is null.
                var adcode = 73
                //读取缓存城市的编码，默认 73
                val cityStr = CityStore.cityJson()
                if (cityStr.isNotEmpty()) {
                    val city = Gson().fromJson(cityStr, CityBean::class.java)
                    adcode = city.cityid?.toInt() ?: 73
                }
                val isShowAdIcon = ProjectConfig.getConfig().isShowAdIcon
                // Set before insert and putExtra, so both the stored record and the opened screen
                // receive the resolved code.
                item.cityCode = adcode
                if (isShowAdIcon) {
                    // Navigation lives only inside loadComplete, so if that callback never fires,
                    // nothing is inserted and no screen opens.
                    startRewardVideoAD(loadComplete = {
                        mViewModel.insert(item, adcode) {
                            val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                            intent.putExtra("ARGUMENT_BUS_LINE", item)
                            startActivity(intent)
                        }
                    })
                } else {
                    mViewModel.insert(item, adcode) {
                        val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                        intent.putExtra("ARGUMENT_BUS_LINE", item)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun initDataObserver() {
        mViewModel.getBusLines().observe(this) {
            // Each emission replaces the whole adapter list; results are not appended.
            busLineAdapter.setList(it)
        }
    }

    override fun loadData() {
        var cityid = 73
        //加载当前所在城市
        val cityStr = CityStore.cityJson()
        if (cityStr.isNotEmpty()) {
            val city = Gson().fromJson(cityStr, CityBean::class.java)
            // A cached city with a null cityid also falls back to 73.
            cityid = city.cityid?.toInt() ?: 73
        }
        mViewModel.fetchBusLines(cityid, keyword)
    }
}
