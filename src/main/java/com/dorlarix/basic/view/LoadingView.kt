/*
 * A ConstraintLayout that sets the dialog_rectangle background and inflates the loading layout
 * into itself as its children.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R

class LoadingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context,attrs , defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.dialog_rectangle)
        View.inflate(context, R.layout.dialog_loading_view, this) // 填充布局
    }
}
