/*
 * Carries one ad configuration entry read from JSON; SerializedName maps the key GameMaxCount_CSJ
 * onto ttGameRewardMaxCount.
 */
package com.dorlarix.basic.bean.serialize

import com.google.gson.annotations.SerializedName

data class AdPercentConfigBeanItem(
    val CSJ: Int,
    val YLH: Int,
    val description: String,
    val type: String,
    val FN: Int=0,
    val TM: Long=0,
    @SerializedName("GameMaxCount_CSJ")
    val ttGameRewardMaxCount: Int = 0,
    val ZJ: Int = 0,
    val HY: Int = 0,
    val num: Int = 20
)
