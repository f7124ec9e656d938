/*
 * Maps the JSON keys Caps, DayTimes and Horn onto differently named properties. CountsNums may be
 * absent and then stays null.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("Caps") val batchFriends: Int,
    @SerializedName("DayTimes") val batchTimes: Int,
    @SerializedName("Horn") val hornTimes: Int,
    @SerializedName("CountsNums") var countsNums: List<Int>? = null,
)
