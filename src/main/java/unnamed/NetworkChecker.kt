/*
 * Reports whether the active network is connected; having no active network counts as offline.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.cssq.base.BaseApplication

object NetworkChecker {
    /**
     * activeNetworkInfo is deprecated on newer Android, which is why the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean =
        (BaseApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true
}
