/*
 * Loading overlay that applies the dialog_rectangle background to itself and inflates
 * dialog_loading_view as its child.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        setBackgroundResource(R.drawable.dialog_rectangle)
        inflate(context, R.layout.dialog_loading_view, this)
    }

    fun reset(){

    }
}
