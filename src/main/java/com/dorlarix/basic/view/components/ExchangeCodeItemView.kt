/*
 * Inflates the item_exchange_code layout into itself and declares an empty event interface; the
 * view holds no state or behaviour beyond that inflation.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R

class ExchangeCodeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_exchange_code, this, true)
    }

    /**
     * item中的事件.
     */
    interface OnExchangeCodeItemEvent {
    }

}
