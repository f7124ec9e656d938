/*
 * Gson maps the "products" array into a mutable list, empty by default.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class VIPSerConfig(@SerializedName("products")var listConfig:MutableList<BuyServiceBean> = mutableListOf())
