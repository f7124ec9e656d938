package com.fennenex.lib_ganghood.model

import com.fennenex.lib_ganghood.tools.toColoredSpannable

/**
 * rewardDes and typeCon are computed on every read, so the color text helper runs each time; nothing is cached.
 */
data class TitleDetailData(
    val ID: String,
    val Name: String,
    val Tile_con: String,
    val Tile_des: String,
    val Tile_rew: String,
    val Tile_type: String,
    val Type_con: String,
    val Reward_des: String
) {

    // Reward description passed through the color text helper
    val rewardDes: CharSequence
        get() = Reward_des.toColoredSpannable()

    // Type condition passed through the color text helper
    val typeCon: CharSequence
        get() = Type_con.toColoredSpannable()

}
