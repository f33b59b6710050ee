/*
 * Shows a plan's riding steps as a row of line names. Each name comes from the step's first bus
 * line, with the "(A--B)" part stripped by BusTextFormatter.format.
 */
package com.tellenix.mobiletravel.ui.router.adapter

import com.amap.api.services.route.BusStep
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemRouterPlanLineBinding
import unnamed.BusTextFormatter

/**
 * The riding steps of a plan, each shown by its (first) line's name.
 */
class RouterPlanLineAdapter :
    BaseQuickAdapter<BusStep, BaseDataBindingHolder<ItemRouterPlanLineBinding>>(R.layout.item_router_plan_line) {
    /**
     * A step with no bus lines gives a null name, which format turns into an empty string.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemRouterPlanLineBinding>, item: BusStep) {
        holder.dataBinding?.tvLineName?.text = BusTextFormatter.format(item.busLines.firstOrNull()?.busLineName)
    }
}
