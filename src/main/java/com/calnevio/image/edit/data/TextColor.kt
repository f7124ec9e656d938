package com.calnevio.image.edit.data

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calnevio.image.edit.R

/**
 * 文本颜色，与颜色选择组中的颜色一一对应
 */
enum class TextColor(@ColorRes val colorRes: Int) {
    WHITE(R.color.image_color_white),
    BLACK(R.color.image_color_black),
    RED(R.color.image_color_red),
    YELLOW(R.color.image_color_yellow),
    GREEN(R.color.image_color_green),
    BLUE(R.color.image_color_blue),
    PURPLE(R.color.image_color_purple),
    TRANSPARENT(R.color.image_color_transparent);

    fun getColor(context: Context): Int = ContextCompat.getColor(context, colorRes)

    companion object {
        /**
         * The colour whose ARGB value equals color; WHITE when none does.
         */
        fun fromColor(context: Context, color: Int): TextColor =
            values().firstOrNull { it.getColor(context) == color } ?: WHITE
    }
}
