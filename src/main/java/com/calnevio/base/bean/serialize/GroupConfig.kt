/*
 * Gson model pairing a group ("Group" key) with an optional user application ("User" key).
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class GroupConfig(
    @SerializedName("Group")
    val group: GroupChild,
    @SerializedName("User")
    var user: GroupApply? = null
) {

}
