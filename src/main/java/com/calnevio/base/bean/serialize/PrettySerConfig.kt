/*
 * Maps a JSON products array to a list of BuyServiceBean, empty by default.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class PrettySerConfig(
    @SerializedName("products")
    var listConfig: List<BuyServiceBean> = mutableListOf()
)
