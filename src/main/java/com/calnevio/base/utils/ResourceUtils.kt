package com.calnevio.base.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorlarix.basic.BatApplication

/**
 * Strings, colors and drawables of the app's resources, for callers that have no context at hand.
 */
object ResourceUtils {

    fun getString(@StringRes res: Int): String = UiUtil.getString2(res)

    fun getColor(@ColorRes res: Int): Int = UiUtil.getColor(res)

    /** The color that the theme of context gives the attribute attr. */
    fun getColor(context: Context, @AttrRes attr: Int): Int = UiUtil.getAttrColor(context, attr)

    fun getDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(BatApplication.getApplication(), res)

    fun dp2px(dp: Float): Int = UiUtil.dp2px(dp)

    fun dpToPx(dp: Float): Int = UiUtil.dpToPx(dp)
}
