/*
 * Gson model; notShowRank is read from the JSON key no_show_rank.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class DiscoverHideBean(
    val hide: List<Hide>,
    val ver: String,
    @SerializedName("no_show_rank")
    val notShowRank: NotShowRank
)
