package com.tellenix.mobiletravel.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Vertical panel over a map. Dragging it down slides it away until only its first child shows,
 * dragging up brings it back; a bound list that the touch starts in keeps the drag while it can still
 * scroll that way.
 */
class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var list: RecyclerView? = null
    private var lastY = 0f
    private var downInList = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        orientation = VERTICAL
    }

    fun bindRecyclerView(recyclerView: RecyclerView?) {
        list = recyclerView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastY = ev.rawY
            downInList = list?.let { l -> Rect().also { l.getDrawingRect(it); offsetDescendantRectToMyCoords(l, it) } }
                ?.contains(ev.x.toInt(), ev.y.toInt()) == true
        }
        if (ev.actionMasked != MotionEvent.ACTION_MOVE) return false
        val dy = ev.rawY - lastY
        if (abs(dy) < touchSlop) return false
        return if (dy > 0) !downInList || list?.canScrollVertically(-1) != true else translationY > 0
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            val max = (height - (getChildAt(0)?.height ?: 0)).coerceAtLeast(0).toFloat()
            translationY = (translationY + ev.rawY - lastY).coerceIn(0f, max)
        }
        lastY = ev.rawY
        return true
    }
}
