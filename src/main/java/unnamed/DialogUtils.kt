/*
 * Shows a two-button alert over an activity. onConfirm runs only on 确定, and 取消 just closes the
 * dialog with no call.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

object DialogUtils {
    /** onConfirm runs only on 确定. */
    fun showConfirm(activity: FragmentActivity, message: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消", null)
            .show()
    }
}
