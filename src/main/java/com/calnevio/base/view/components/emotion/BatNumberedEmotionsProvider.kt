/*
 * Supplies a lambda that builds a new insertion-ordered map from numbered sticker names to mipmap
 * drawable ids.
 */
package com.calnevio.base.view.components.emotion

import com.calnevio.base.R

/**
 * Keys run from bat_1 to bat_32, and each one points at the mipmap of the same name. Because
 * linkedMapOf keeps insertion order, iteration yields numeric order (bat_2 before bat_10), which
 * plain string sorting would not. Adding a sticker needs both the drawable and a line here, or the
 * R reference fails to compile.
 */
internal val BatNumberedEmotionsProvider: () -> LinkedHashMap<String, Int> = {
    linkedMapOf(
        "bat_1" to R.mipmap.bat_1,
        "bat_2" to R.mipmap.bat_2,
        "bat_3" to R.mipmap.bat_3,
        "bat_4" to R.mipmap.bat_4,
        "bat_5" to R.mipmap.bat_5,
        "bat_6" to R.mipmap.bat_6,
        "bat_7" to R.mipmap.bat_7,
        "bat_8" to R.mipmap.bat_8,
        "bat_9" to R.mipmap.bat_9,
        "bat_10" to R.mipmap.bat_10,
        "bat_11" to R.mipmap.bat_11,
        "bat_12" to R.mipmap.bat_12,
        "bat_13" to R.mipmap.bat_13,
        "bat_14" to R.mipmap.bat_14,
        "bat_15" to R.mipmap.bat_15,
        "bat_16" to R.mipmap.bat_16,
        "bat_17" to R.mipmap.bat_17,
        "bat_18" to R.mipmap.bat_18,
        "bat_19" to R.mipmap.bat_19,
        "bat_20" to R.mipmap.bat_20,
        "bat_21" to R.mipmap.bat_21,
        "bat_22" to R.mipmap.bat_22,
        "bat_23" to R.mipmap.bat_23,
        "bat_24" to R.mipmap.bat_24,
        "bat_25" to R.mipmap.bat_25,
        "bat_26" to R.mipmap.bat_26,
        "bat_27" to R.mipmap.bat_27,
        "bat_28" to R.mipmap.bat_28,
        "bat_29" to R.mipmap.bat_29,
        "bat_30" to R.mipmap.bat_30,
        "bat_31" to R.mipmap.bat_31,
        "bat_32" to R.mipmap.bat_32,
    )
}
