/*
 * Gson fills chinese from the JSON key "zh-CN" and en from "en".
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class UpdateBean(
        @SerializedName("zh-CN")
        val chinese: String = "",
        val en: String = ""
)
