package com.calnevio.base.bean

/**
 * @param gameId 游戏Id
 */
data class BatGameAdBean(
    val gameId: String,
    val cb: String,
    val param: String
)
