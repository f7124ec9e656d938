/*
 * A ConstraintLayout that is measured square, with both sides taken from its width.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.JvmOverloads

class GHSquareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun resetLayout() {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both sides, so the height follows the width's constraint;
        // an exact width of 200 px gives 200 by 200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
