package com.tellenix.mobiletravel.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView that can show its text top to bottom, one character per line. */
class SVerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Shows [text] one character per line when [vertical], else as given. */
    fun setVerticalText(text: String?, vertical: Boolean) {
        val s = text ?: ""
        this.text = if (vertical) s.toList().joinToString("\n") else s
    }
}
