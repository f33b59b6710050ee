package com.tellenix.mobiletravel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.cssq.base.BaseApplication
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellenix.mobiletravel.ui.splash.FrontActivity

/**
 * The application: keeps the context the stores and utils use (through [BaseApplication]) and shows the
 * hot-launch splash ([FrontActivity]) when the app comes back to the foreground, not on the first launch.
 * Pull-to-refresh and load-more need a header and footer; the lists set none, so the classic ones are the default.
 */
class App : BaseApplication() {

    private var startedActivities = 0
    private var launched = false

    override fun onCreate() {
        super.onCreate()
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0 && launched && activity !is FrontActivity) {
                    activity.startActivity(Intent(activity, FrontActivity::class.java))
                }
                launched = true
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
