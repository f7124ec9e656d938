/*
 * Gson maps the JSON keys item and ShowGradeCard onto this holder.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class ScoreActiveBean(
    @SerializedName("item")
    val items: List<ScoreActiveItem>,
    @SerializedName("ShowGradeCard")
    val showGradeCard: Boolean = false
)
