/*
 * Plain ConstraintLayout subclass adding no behaviour; @JvmOverloads supplies the constructor
 * overloads used by XML inflation.
 */
package com.calnevio.base.work.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SignLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
}
