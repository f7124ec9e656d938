/*
 * Holds exchange offers that Gson reads through the SerializedName keys: a required product list
 * and three nullable coupon config lists, each under its own key.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class ExchangeVipBean(
    @SerializedName("products")
    val listConfig: List<BuyServiceBean>,
    @SerializedName("nx_coupon")
    var listPrettySerCardConfig: List<BuyPrettyServiceCardConfig>? = null,
    @SerializedName("group_cap_coupon")
    var listGroupCapCardConfig: List<BuyGroupCapUpCardConfig>? = null,
    @SerializedName("grade_coupon_v2")
    var listGradeCardConfig: List<BuyGradeCardConfig>? = null,
)
