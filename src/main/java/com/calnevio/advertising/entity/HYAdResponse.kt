/*
 * Holds the ad reply that Gson parses, mapping the JSON keys tagid and return onto tagId and
 * result.
 */
package com.calnevio.advertising.entity

import com.google.gson.annotations.SerializedName

data class HYAdResponse(
    var id: String = "",
    @SerializedName("tagid") var tagId: String = "",
    var ad: AdBean?,
    var msg: String = "",
    @SerializedName("return") var result: Boolean = false,
)
