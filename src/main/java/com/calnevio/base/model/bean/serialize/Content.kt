/*
 * Plain data holder for one content record that Gson reads from JSON, where the JSON key postname
 * fills postName.
 */
package com.calnevio.base.model.bean.serialize

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent JSON keys keep these values; only color and colorFlag
 * can change after construction.
 */
data class Content(
    val birthday: Long = 0,
    val headImage: String = "",
    val media: com.calnevio.base.model.bean.serialize.Media?=null,
    @SerializedName("postname")
    val postName: String = "",
    val text: String = "",
    val adsAddress: String = "",
    val score: Double = 0.0,
    val nxtm: Long = 0,
    val vip: Long = 0,
    var color: Int = -0x1,
    var colorFlag: Int = 1
)
