package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are capitalized. When built in code, count defaults to 0 and honors to null.
 */
data class Caps(@SerializedName(value = "Cap") val cap: Int,
                @SerializedName(value = "Admin") val admin: Int,
                @SerializedName(value = "SuperAdmin") val superAdmin: Int,
                @SerializedName(value = "Count") var count: Int = 0,
                @SerializedName(value = "Counts") val counts: List<Int>,
                @SerializedName(value = "Honors") var honors: List<Int>? = null) {
}
