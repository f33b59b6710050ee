// Stand-in for the maker's base library (com.cssq.base): the base activity with its ad hooks.
// The ads are plain stand-ins: none is fetched or shown, and the code after each ad runs.
package com.cssq.base.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar

abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB
    val mHandler = Handler(Looper.getMainLooper())

    abstract fun getLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initDataObserver()
    open fun initVar() {}
    open fun loadData() {}

    /** A view that takes the status bar's height, under a transparent status bar. */
    open fun statusBarView(): View? = null
    open fun enterLoadInterstitialAd(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[typeArgument(this) as Class<VM>]
        statusBarView()?.let { ImmersionBar.with(this).transparentStatusBar().statusBarView(it).init() }
        initVar()
        initView(savedInstanceState)
        initDataObserver()
        loadData()
    }

    fun requireContext(): Context = this
    fun requireActivity(): FragmentActivity = this

    /** A reward video that plays at once to its end: loaded, then rewarded. */
    fun startRewardVideoAD(onReward: () -> Unit = {}, loadComplete: () -> Unit = {}) {
        loadComplete()
        onReward()
    }

    /** The hot-launch splash ad: shows nothing in [container] and reports done after a while. */
    fun startHotLaunchSplash(activity: Activity, container: ViewGroup, done: () -> Unit) {
        mHandler.postDelayed({ done() }, 1500)
    }

    /** The feed ad: none, so [container] stays empty. */
    fun adStartFeed(container: ViewGroup) {}
}
