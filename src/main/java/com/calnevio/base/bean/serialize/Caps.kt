package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are capitalized. When built in code, Count defaults to 0 and Honors to null.
 */
data class Caps(@SerializedName(value = "Cap") val Cap: Int,
                @SerializedName(value = "Admin") val Admin: Int,
                @SerializedName(value = "SuperAdmin") val superAdmin: Int,
                @SerializedName(value = "Count") var Count: Int = 0,
                @SerializedName(value = "Counts") val Counts: List<Int>,
                @SerializedName(value = "Honors") var Honors: List<Int>? = null) {
}
