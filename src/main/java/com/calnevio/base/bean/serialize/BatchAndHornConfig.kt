package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

/**
 * 大喇叭群发配置
 */
data class BatchAndHornConfig(
    @SerializedName("GroupTrans")
    val groupTrans: GroupTrans
)
