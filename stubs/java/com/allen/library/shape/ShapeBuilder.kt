// Stand-in for the shape views library (com.allen.library.shape): views whose background is a
// rounded shape with a solid and a stroke colour, set through their ShapeBuilder.
package com.allen.library.shape

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

class ShapeBuilder {
    private var solid = Color.TRANSPARENT
    private var stroke = Color.TRANSPARENT

    fun setSolidColor(color: Int) = apply { solid = color }
    fun setStrokeColor(color: Int) = apply { stroke = color }

    /** Sets the shape as [view]'s background. */
    fun applyTo(view: View) {
        val dp = view.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            setColor(solid)
            setStroke(dp.toInt().coerceAtLeast(1), stroke)
            cornerRadius = 4 * dp
        }
    }
}

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
