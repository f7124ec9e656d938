/*
 * Gson model; problemKey reads the JSON field "problemkey".
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class CustomerServiceAutoMsgBean(
    @SerializedName("problemkey")
    val problemKey: List<ProblemKey>,
    val title: String
)
