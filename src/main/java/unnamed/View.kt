package unnamed

import android.graphics.Color
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Keeps the view's space, unlike gone(). */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** "#AARRGGBB" or "#RRGGBB" to a colour int. */
fun String.parseColor(): Int = Color.parseColor(this)
