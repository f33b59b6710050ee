/*
 * Shows a swipeable pager of bus route options with one indicator dot per option, highlights the
 * dot for the current page and passes each page change on to an optional listener. The init block
 * inflates the layout, builds the adapter from the hosting activity and registers the page
 * callback. showBusPaths then fills the adapter, rebuilds the dots and moves to the requested
 * page. A separate text view mirrors mapNumber whenever it is set.
 */
package com.tellenix.mobiletravel.ui.router.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.allen.library.shape.ShapeLinearLayout
import com.amap.api.services.route.BusPath
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.ui.router.adapter.RouterDetailPagerAdapter

import unnamed.parseColor

/**
 * 路线详情头布局
 */

class RouterDetailHeaderLayout : RelativeLayout {
    private var viewPager: ViewPager2? = null

    //用于存储指示点
    private var indicatorContainer: LinearLayout? = null
    private var mapNumberView: TextView? = null

    private lateinit var mPagerAdapter: RouterDetailPagerAdapter
    private var selectedIndex = 0
    var mapNumber = ""
        set(value) {
            // The backing field is written first, so the text view shows the new value; init
            // copies the starting value into the view once the view has been found.
            field = value
            mapNumberView?.text = mapNumber
        }

    var listener: PageSelectListener? = null

    /**
     * Receives the 0-based index of the selected page, after the dots have been restyled.
     */
    interface PageSelectListener {
        fun onPageSelected(position: Int)
    }

    init {
        inflate(context, R.layout.layout_router_detail_header, this)
        //初始化ViewPager和指示点容器
        indicatorContainer = findViewById(R.id.indicatorContainer)
        viewPager = findViewById(R.id.viewPager)
        viewPager?.apply {
            // The view's context must be a BusinessBaseActivity, otherwise this cast throws while
            // the view is being built.
            mPagerAdapter = RouterDetailPagerAdapter(context as BusinessBaseActivity<*, *>)
            adapter = mPagerAdapter

            //添加ViewPager页面变化监听器，以更新指示点状态
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 在页面选择时更新指示点状态
                    for (i in 0 until (indicatorContainer?.childCount ?: 0)) {
                        val indicator = indicatorContainer?.getChildAt(i) as ShapeLinearLayout
                        if (i == position) {
                            indicator.shapeBuilder?.setSolidColor("#FF7AB3F4".parseColor())
                                ?.setStrokeColor("#FF276CFC".parseColor())?.applyTo(indicator)
                        } else {
                            indicator.shapeBuilder?.setSolidColor("#FFD8D8D8".parseColor())
                                ?.setStrokeColor("#FFD8D8D8".parseColor())?.applyTo(indicator)
                        }
                    }
                    // The listener is called after the dots are updated, so it sees the indicator
                    // state for the new page.
                    listener?.onPageSelected(position)
                }
            })
        }
        mapNumberView = findViewById(com.cssq.ad.R.id.tv_number)
        mapNumberView?.text = mapNumber
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    fun showBusPaths(busPathList: List<BusPath>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        mPagerAdapter.setList(busPathList)
        // Old dots are removed first so the count always equals busPathList.size; an empty list
        // leaves no dots.
        indicatorContainer?.removeAllViews()
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (i in 0 until busPathList.size) {
            val inflate =
                layoutInflater.inflate(R.layout.layout_item_indicator, indicatorContainer, false)
            indicatorContainer?.addView(inflate)
        }
        // Runs after the dots exist, so the page callback can style them. ViewPager2 clamps an
        // out-of-range index to the adapter's bounds.
        viewPager?.setCurrentItem(selectedIndex)
    }
}
