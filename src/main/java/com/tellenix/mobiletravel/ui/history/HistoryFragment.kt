/*
 * Shows the saved bus-line history as a paged, pull-to-refresh list with ad rows mixed in. Loads
 * ask the view model for a page by index and size. Each result arrives in the busLines observer,
 * which replaces or extends originBeans and rebuilds displayItems from scratch. Deleting removes
 * the row from originBeans first, so the deleteResult observer can rebuild the same list without
 * it. pageIndex is shared between the load triggers and the observer, so it must be set before
 * each query.
 */
package com.tellenix.mobiletravel.ui.history

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.FragmentHistoryBinding
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.event.PageSelectEvent
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.history.adapter.HistoryAdapter
import com.tellenix.mobiletravel.ui.history.viewmodel.HistoryFragmentViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogUtils
import unnamed.MultiItemBean
import unnamed.hide
import unnamed.show

class HistoryFragment :
    BaseLazyFragment<HistoryFragmentViewModel, FragmentHistoryBinding>() {

    /* 适配器 */
    private var adapter: HistoryAdapter? = null
    /**
     * Zero-based page number. When results arrive, the observer reads it to choose between
     * replacing (0) and appending (anything else).
     */
    private var pageIndex: Int = 0
    /**
     * Keeps the feed ad in layoutFeedAd from starting more than once for this fragment instance,
     * even when the list is empty again and again.
     */
    private var feedAdShown = false
    /**
     * Also serves as the end-of-data test: a page with fewer than 10 rows turns off load-more.
     */
    private val pageSize = 10

    private fun setupAdapterCallbacks() {
        adapter?.setCallback(object : HistoryAdapter.OnBusLineActionListener {
            override fun onBusLineClick(item: BusLineBean) {
                //点击跳转实时公交车列表界面
                if (ProjectConfig.config.isShowAdIcon) {
                    // When the ad icon is enabled, the realtime screen opens only from inside the
                    // reward callback. If onReward never runs, nothing opens.
                    startRewardVideoAD(onReward = {
                        val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                        intent.putExtra(
                            "ARGUMENT_BUS_LINE",
                            item
                        )

                        startActivity(intent)
                    })
                }else{
                    val intent =
                        Intent(requireContext(), RealtimeBusLineActivity::class.java)
                    intent.putExtra(
                        "ARGUMENT_BUS_LINE",
                        item
                    )

                    startActivity(intent)
                }
            }

            override fun onBusLineLongClick(item: ThirdBusLineBean) {
                DialogUtils.showConfirm(requireActivity(),"确认删除这条记录？") {
                    // Only the local copy is trimmed here. The list on screen is rebuilt later,
                    // when deleteResult emits.
                    originBeans.remove(item)
                    mViewModel.deleteBusLine(item)
                }
            }
        })
    }

    private fun reloadFirstPage() {
        pageIndex = 0
        mViewModel.queryByBusLine(pageIndex, pageSize)
    }

    private fun loadNextPage() {
        // The index goes up before the query, so the observer sees a non-zero page and appends
        // instead of clearing.
        pageIndex++
        mViewModel.queryByBusLine(pageIndex, pageSize)
    }

    private fun refreshAdsAdapter() {
        adapter?.refreshAdRows()
    }

    // 统一保存原始数据（不随广告变化）
    private val originBeans = mutableListOf<ThirdBusLineBean>()
    /**
     * Rows for the adapter: type 1 wraps a history item and type 2 is an ad slot with null data.
     */
    private val displayItems = mutableListOf<MultiItemBean>()

    override fun initDataObserver() {
        mViewModel.busLines.observe(this) {
            //收起刷新头和加载尾
            mDataBinding.refreshHistory.finishRefresh()
            // Both are finished whichever gesture started the load, so neither indicator stays
            // spinning.
            mDataBinding.refreshHistory.finishLoadMore()
            // 处理分页逻辑
            if (pageIndex == 0) {
                originBeans.clear()
            }
            // For example, if page 0 returns 10 items and page 1 returns 4, originBeans holds 14
            // and load-more is switched off.
            originBeans.addAll(it) // 使用原始数据

            //根据当前返回的值的数量判断，如果小于pageSize则不可以进行加载更多
            mDataBinding.refreshHistory.setNoMoreData(it.size < pageSize)

            // 构建显示数据
            displayItems.clear()

            // An ad row follows index 0 only when both config flags allow it. An ad row follows
            // every index that is a multiple of 3 with no flag check. For 7 items, ads come after
            // items 0 (if allowed), 3 and 6.
            originBeans.forEachIndexed { index, item ->
                displayItems.add(MultiItemBean(item, 1))

                // 广告插入逻辑
                if (index == 0 && ProjectConfig.config.isShowAdIcon && !ProjectConfig.removeAdFeed) {
                    displayItems.add(MultiItemBean(null, 2))
                } else if (index > 0 && (index % 3 == 0)) {
                    displayItems.add(MultiItemBean(null, 2))
                }
            }

            adapter?.setList(displayItems)

            // Ad rows are only added after a history row, so empty history gives an empty list.
            if ((adapter?.itemCount ?: 0) <= 0) {
                if (!feedAdShown) {
                    feedAdShown = true
                    (requireContext() as AdBaseActivity<*, *>).adStartFeed(
                        mDataBinding.layoutFeedAd
                    )
                }
                mDataBinding.layoutHistoryEmpty.show()
                mDataBinding.refreshHistory.hide()
            } else {
                mDataBinding.layoutHistoryEmpty.hide()
                mDataBinding.refreshHistory.show()
            }
        }

        // 处理删除事件
        mViewModel.deleteResult.observe(this) {
            // Uses the same ad-insertion rules as the paging observer, applied to originBeans
            // after the confirm callback has already removed the deleted item.
            displayItems.clear()

            originBeans.forEachIndexed { index, item ->
                displayItems.add(MultiItemBean(item, 1))

                // 广告插入逻辑
                if (index == 0 && ProjectConfig.config.isShowAdIcon && !ProjectConfig.removeAdFeed) {
                    displayItems.add(MultiItemBean(null, 2))
                } else if (index > 0 && (index % 3 == 0)) {
                    displayItems.add(MultiItemBean(null, 2))
                }
            }

            adapter?.setList(displayItems)

            if ((adapter?.itemCount ?: 0) <= 0) {
                if (!feedAdShown) {
                    feedAdShown = true
                    (requireContext() as AdBaseActivity<*, *>).adStartFeed(
                        mDataBinding.layoutFeedAd
                    )
                }
                mDataBinding.layoutHistoryEmpty.show()
                mDataBinding.refreshHistory.hide()
            } else {
                mDataBinding.layoutHistoryEmpty.hide()
                mDataBinding.refreshHistory.show()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarView(mDataBinding.vStatusBar).init()

        mDataBinding.refreshHistory.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)

            // A refresh resets to page 0, so the observer replaces the list instead of adding to
            // it.
            setOnRefreshListener { refresh ->
                reloadFirstPage()
            }

            setOnLoadMoreListener { more ->
                loadNextPage()
            }
        }

        mDataBinding.rvHistory.apply {
            // 设置垂直布局
            val layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            setLayoutManager(layoutManager)

            // 创建适配器
            this@HistoryFragment.adapter = HistoryAdapter(requireActivity(), mViewModel)
            setAdapter(this@HistoryFragment.adapter)

            // 初始化
            this@HistoryFragment.adapter?.initAdSlots()

            // Runs after the adapter is assigned, because it goes through adapter?. and would do
            // nothing on null.
            setupAdapterCallbacks()
        }
    }

    override fun lazyLoadData() {
        // Uses the current pageIndex, which is 0 on the first lazy load.
        mViewModel.queryByBusLine(pageIndex, pageSize)
    }

    /**
     * 订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PageSelectEvent) {
        // 切换到当前页时重新加载第一页
        if (event.page == 1) {
            // The reset must come before the query so the arriving result replaces the list.
            pageIndex = 0
            mViewModel.queryByBusLine(pageIndex, pageSize)
        }
        // The ad rows are refreshed 500 ms later on the main looper, for every event whatever its
        // page value.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshAdsAdapter()
        }, 500)
    }

    override fun regEvent() = true

    override fun getLayoutId() = R.layout.fragment_history

}
