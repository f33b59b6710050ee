// Stand-in for the maker's base library (com.cssq.base): the loading dialog.
package com.cssq.base.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

object LoadingUtils {
    private var dialog: Dialog? = null

    /** Shows a dialog with [text] in place of any shown before. */
    fun showLoadingDialog(context: Context, text: String) {
        closeDialog()
        dialog = AlertDialog.Builder(context).setMessage(text).show()
    }

    fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
