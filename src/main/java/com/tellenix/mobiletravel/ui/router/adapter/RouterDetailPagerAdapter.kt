/*
 * Binds one BusPath per page of the route header, showing the total duration, the walking
 * distance, a horizontal list of the transit steps and the boarding station of the first transit
 * step. Duration and distance text comes from BusTextFormatter.
 */
package com.tellenix.mobiletravel.ui.router.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusStep
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemRouterDetailPageBinding
import unnamed.BusTextFormatter
import unnamed.gone
import unnamed.show

class RouterDetailPagerAdapter(
    val activity: FragmentActivity
) :
    BaseQuickAdapter<BusPath, BaseDataBindingHolder<ItemRouterDetailPageBinding>>(R.layout.item_router_detail_page) {

    override fun convert(holder: BaseDataBindingHolder<ItemRouterDetailPageBinding>, item: BusPath) {
        val binding = holder.dataBinding
        binding?.let {
            it.tvDuration.text = "全程" + BusTextFormatter.formatDuration(item.duration)
            it.tvWalkDistance.text = BusTextFormatter.formatDistance(item.walkDistance)
            // A new line adapter and layout manager are created on every bind, so a recycled page
            // never keeps another plan's steps.
            val lineAdapter = RouterPlanLineAdapter()
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            it.rvLine.layoutManager = layoutManager
            it.rvLine.adapter = lineAdapter
            val busSteps = arrayListOf<BusStep>()
            // Walk-only steps are dropped; for the steps walk, bus, walk, subway, the list holds
            // only the bus and subway steps.
            item.steps.forEach { step ->
                if (step.busLines.isNotEmpty()) {
                    busSteps.add(step)
                }
            }
            lineAdapter.setList(busSteps)
            // The boarding label is hidden when the plan has no transit step. Otherwise it names
            // the departure station of the first line of the first transit step.
            if (busSteps.isNotEmpty()) {
                if (busSteps[0].busLines.isNotEmpty()) {
                    it.tvLineInfo.show()
                    val busLine = busSteps[0].busLines[0]
                    it.tvLineInfo.text = busLine.departureBusStation.busStationName + "上车"
                } else {
                    it.tvLineInfo.gone()
                }
            } else {
                it.tvLineInfo.gone()
            }

        }
    }
}
