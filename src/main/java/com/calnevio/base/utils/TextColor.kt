package com.calnevio.base.utils

import androidx.annotation.ColorInt
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R

sealed class TextColor(
    @ColorInt private val titleColor: Int,
    @ColorInt private val subtitleColor: Int
) {
    fun getSubtitleColor() = subtitleColor

    /** The greyed text colour of a coupon that cannot be used: the subtitle colour. */
    val disabledColor get() = subtitleColor

    /**
     * Both colours are resolved once, from AppManager.lastActivity's theme, on first access.
     */
    object CouponName : TextColor(
        UiUtil.getThemeColor(
            AppManager.lastActivity ?: UiUtil.context,
            R.attr.title_color
        ),
        UiUtil.getThemeColor(
            AppManager.lastActivity ?: UiUtil.context,
            R.attr.subtitle_color
        )
    )
}
