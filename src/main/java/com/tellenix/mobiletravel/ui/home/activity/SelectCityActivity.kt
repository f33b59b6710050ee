/*
 * Shows the city list from SelectCityActivityViewModel and lets the user pick the city, saving the
 * choice through CityStore. On start it loads the grouped cities behind a loading dialog and, if
 * location permission is already held, requests a location fix. onSuccess stores the located city
 * code and saves the matching city as JSON when it differs from the saved one. It also writes that
 * city into the first list entry. Clicking the located entry or any other city resolves the city
 * and saves it before leaving, and leaving always sets RESULT_OK with an empty intent.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySelectCityBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.home.adapter.SelectCityAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.SelectCityActivityViewModel
import unnamed.CityStore
import unnamed.LocationHelper
import unnamed.PermissionHelper

class SelectCityActivity : BusinessBaseActivity<SelectCityActivityViewModel, ActivitySelectCityBinding>(), LocationHelper.LocationCallback {

    private lateinit var mListAdapter: SelectCityAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_select_city
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.run {
            TitleBar.tvTitle.text = "选择城市"
            TitleBar.ivBack.setOnClickListener { onBackClick(it) }

            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        mListAdapter = SelectCityAdapter(requireActivity())
        mDataBinding.recyclerView.adapter = mListAdapter

        // Registers this activity as the location callback, so fixes arrive in onSuccess and
        // errors in onFailure.
        LocationHelper.getInstance().initLocation(requireContext(), this, true)

        // Without permission no fix is requested here; one is requested only later, when the
        // located entry is clicked and permission is granted.
        if (PermissionHelper.hasLocationPermission()) {
            locate()
        }

        initListener()

    }

    override fun loadData() {
        // The groupedCities observer closes this dialog when the list arrives.
        LoadingUtils.showLoadingDialog(requireContext(),"数据加载中...")
        mViewModel.loadCities()
    }

    override fun statusBarView(): View {
        return mDataBinding.TitleBar.vStatusBar
    }

    override fun initDataObserver() {
        mViewModel.groupedCities.observe(this, Observer {
            mListAdapter.setList(it)
            LoadingUtils.closeDialog()
        })
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Only requests a fix; the result comes back asynchronously through onSuccess or onFailure.
     */
    fun locate() {
        LocationHelper.getInstance().locate()
    }

    override fun onSuccess(latitude: Double, longitude: Double, cityName: String, poiName: String, cityCode: String) {
        // The located city code is stored on every successful fix, before any name matching.
        CityStore.saveCityCode(cityCode)

        CityStore.cityJson().let { savedCity ->
            var selectedCity: CityBean? = null

            // Takes the first city whose name contains the located name; if no entry contains it,
            // selectedCity stays null.
            for (cityBean in mViewModel.cities) {
                if ((cityBean.city ?: "").contains(cityName)) {
                    selectedCity = cityBean
                    // Saves the match when nothing is saved yet or when the saved city's name
                    // differs from the located name. For example, saved A and located B overwrites
                    // with B's entry, while an equal name leaves the saved city untouched.
                    if (savedCity.isEmpty()) {
                        CityStore.saveCity(Gson().toJson(cityBean))
                    } else if (savedCity.isNotEmpty() && Gson().fromJson(savedCity, CityBean::class.java).city != cityName) {
                        CityStore.saveCity(Gson().toJson(cityBean))
                    }
                    break
                }
            }

            // Overwrites the first entry of the first group with the matched city's name and id,
            // or with nulls when nothing matched; if the list is not loaded yet, only the adapter
            // refresh below runs.
            if (!mViewModel.groupedCities.value.isNullOrEmpty() && mViewModel.groupedCities.value!![0].isNotEmpty()) {
                mViewModel.groupedCities.value!![0][0].run {
                    this.city = selectedCity?.city
                    this.cityid = selectedCity?.cityid
                }
            }

            mListAdapter.setList(mViewModel.groupedCities.value)
        }
    }

    override fun onFailure(errorCode: Int, errorInfo: String) {

    }

    override fun onBackPressed() {
        // Every exit sets RESULT_OK with no extras; any city chosen here is recorded only in
        // CityStore.
        setResult(Activity.RESULT_OK, Intent())
        finish()
        super.onBackPressed()
    }

    private fun initListener() {
        mListAdapter.setCallback(object : SelectCityAdapter.OnCityClickListener {
            override fun onCityClick(item: CityBean) {
                if (item.location == true) {//点击定位的城市
                    PermissionHelper.requestPermission(requireActivity()) { isGranted, grantedList, deniedList ->
                        val locationCity = LocationHelper.getInstance().cityName
                        if (isGranted) {
                            val savedCity = CityStore.cityJson()
                            // With no fix yet, a new one is requested and the screen stays open
                            // until the user clicks again.
                            if (locationCity.isEmpty()) {
                                locate()
                            } else if (savedCity.isNotEmpty()) {// 以前选择过城市，更新定位
                                // A city was saved before, so the clicked entry is saved only once
                                // getGaoDeCityCode succeeds; either way the screen closes, with a
                                // toast on failure.
                                mViewModel.getGaoDeCityCode(item?.city ?: "",{
                                    CityStore.saveCity(Gson().toJson(item))
                                    onBackClick(mDataBinding.root)
                                },{
                                    onBackClick(mDataBinding.root)
                                    ToastUtil.showShort("不支持该城市的公交查询")
                                })
                            } else if (locationCity.isNotEmpty()) {// 定位成功且从未选择过城市，按照定位城市查询
                                // First selection with a fix: saves the first city containing the
                                // located name, then closes even if none matched.
                                for (cityBean in mViewModel.cities) {
                                    // Matched on the located name, as in onSuccess: the entry's
                                    // own city is null when the last fix matched no city.
                                    if ((cityBean.city ?: "").contains(locationCity)) {
                                        CityStore.saveCity(Gson().toJson(cityBean))
                                        break
                                    }
                                }
                                onBackClick(mDataBinding.root)
                            }
                        }
                    }
                } else {//其他已选择的城市
                    // For any other entry, a failed lookup only shows a toast and keeps the screen
                    // open so another city can be picked.
                    mViewModel.getGaoDeCityCode(item?.city ?: "",{
                        CityStore.saveCity(Gson().toJson(item))
                        onBackClick(mDataBinding.root)
                    },{
                        ToastUtil.showShort("不支持该城市的公交查询")
                    })
                }
            }
        })
    }
}
