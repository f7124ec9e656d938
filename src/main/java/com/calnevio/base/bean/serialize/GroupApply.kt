/*
 * Gson SerializedName maps the JSON keys CountMax, CreatePerDay and CountsMax; countsMax defaults
 * to null when absent.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class GroupApply(
    @SerializedName("CountMax")
    val countMax: Int,
    @SerializedName("CreatePerDay")
    val createPerDay: Int,
    @SerializedName("CountsMax")
    var countsMax: List<Int>? = null
)
