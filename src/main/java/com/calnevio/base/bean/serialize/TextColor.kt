/*
 * Pairs a colorful and a colorless color int. CouponName resolves both from theme attributes the
 * first time the object is accessed.
 */
package com.calnevio.base.bean.serialize

import androidx.annotation.ColorInt

import com.calnevio.base.AppManager
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

sealed class TextColor(@ColorInt val colorful: Int, @ColorInt val colorless: Int) {

    object CouponName : TextColor(UiUtil.getAttrColor(AppManager.getContext(), R.attr.title_color), UiUtil.getAttrColor(AppManager.getContext(), R.attr.subtitle_color))

}
