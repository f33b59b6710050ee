// Stand-in for the maker's base library (com.cssq.base): toasts.
package com.cssq.base.util

import android.widget.Toast
import com.cssq.base.BaseApplication

object ToastUtil {
    fun showShort(text: String) = Toast.makeText(BaseApplication.app, text, Toast.LENGTH_SHORT).show()
}
