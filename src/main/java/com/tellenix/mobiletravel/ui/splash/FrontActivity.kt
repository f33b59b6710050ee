/*
 * Shows a splash screen when the app returns to the foreground, runs a looping progress animation
 * and closes itself when the splash flow calls back. initView starts both the progress loop and
 * the splash flow. onDestroy closes any loading dialog and empties the root layout before the base
 * class tears down. Back presses are ignored, so the screen ends only through that callback.
 */
package com.tellenix.mobiletravel.ui.splash

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LoadingUtils
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySplashBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

/**
 *  应用前台开屏广告
 */
class FrontActivity : BusinessBaseActivity<BaseViewModel<*>, ActivitySplashBinding>() {


    private var splashView: View? = null

    /**
     * 循环显示加载进度
     */
    private fun showProgressLoading() {
        // Runs in lifecycleScope, so this endless loop is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            while (true) {
                // 每秒进度加5，到100后从头开始
                val progress = mDataBinding.SplashLayoutLoading.progressBar.progress
                // Progress goes 0, 5, … 100 and then wraps to 5, not 0, because the else branch
                // sets 5.
                if (progress < 100) {
                    mDataBinding.SplashLayoutLoading.progressBar.progress = progress + 5
                } else {
                    mDataBinding.SplashLayoutLoading.progressBar.progress = 5
                }
                // Only the wait moves to the IO dispatcher; the progress bar is read and written
                // on the scope's main dispatcher.
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
            }
        }
    }

    override fun initVar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        showProgressLoading()
        splashView = findViewById(R.id.splash_view)
        mDataBinding.rootLayout.run {
            // The lambda runs when the splash flow ends and finishes this activity.
            startHotLaunchSplash(this@FrontActivity, this) {
                finish()
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onDestroy() {
        LoadingUtils.closeDialog()
        mDataBinding.rootLayout.removeAllViews()
        super.onDestroy()
    }

    /**
     * Empty on purpose, so Back never leaves this screen.
     */
    override fun onBackPressed() {}
}
