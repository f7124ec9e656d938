/*
 * Supplies a lambda that, each time it runs, builds a new insertion-ordered map from sticker names
 * to mipmap drawable ids.
 */
package com.calnevio.base.view.components.emotion

import com.calnevio.base.R

/**
 * This is a function rather than a map, so the caller (such as a lazy delegate) decides when and
 * how often the map is built. The entry order here is the order that callers iterating the map
 * will see.
 */
internal val BatNamedEmotionsProvider: () -> LinkedHashMap<String, Int> = {
    linkedMapOf(
        "bat_hi" to R.mipmap.bat_hi,
        "bat_sendlove" to R.mipmap.bat_sendlove,
        "bat_sad" to R.mipmap.bat_sad,
        "bat_unhappy" to R.mipmap.bat_unhappy,
        "bat_xinlei" to R.mipmap.bat_xinlei,
        "bat_eat" to R.mipmap.bat_eat,
        "bat_fat" to R.mipmap.bat_fat,
        "bat_richman" to R.mipmap.bat_richman,
        "bat_ok" to R.mipmap.bat_ok,
        "bat_cruel" to R.mipmap.bat_cruel,
        "bat_sleep" to R.mipmap.bat_sleep,
        "bat_angry" to R.mipmap.bat_angry,
        "bat_versailles" to R.mipmap.bat_versailles,
        "bat_shock" to R.mipmap.bat_shock,
        "bat_o" to R.mipmap.bat_o,
        "bat_lightning" to R.mipmap.bat_lightning,
        "bat_2021" to R.mipmap.bat_2021,
        "bat_eatalone" to R.mipmap.bat_eatalone,
        "bat_no" to R.mipmap.bat_no,
        "bat_wish" to R.mipmap.bat_wish,
        "bat_workman" to R.mipmap.bat_workman,
    )
}
