/*
 * Holds the product list read from the JSON key "products".
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class BuyVipPSerConfig
(
    @SerializedName(value = "products")
    var listConfig: MutableList<BuyServiceBean> = ArrayList<BuyServiceBean>()
)
