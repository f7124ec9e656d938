/*
 * Pairs a view with its guide text and a drawable resource ID that defaults to 0.
 */
package com.calnevio.base.bean

import android.view.View
import androidx.annotation.DrawableRes

data class GuideFillViewBean(
    val view: View,
    val guideStr: String,
    @DrawableRes val imgRes: Int = 0
)
