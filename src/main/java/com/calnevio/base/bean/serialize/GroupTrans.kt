package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

/**
 * Description:区分普通、svip和vip的配置;
 */
data class GroupTrans(@SerializedName("Common") val common : Config, @SerializedName("Svip") val svip : Config, @SerializedName("Vip") val vip : Config)
