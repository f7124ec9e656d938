/*
 * Holds a score, ctm and priority for one ScoreEids value; sumScore defaults to -1.0.
 */
package com.calnevio.base.bean

import com.dorlarix.im.PbUserEx

data class TodayScrollDetailBean(
    val eid: PbUserEx.ScoreEids,
    var score: Double,
    var ctm: Long,
    var sumScore: Double = -1.0,
    var scoreName: String = "",
    var priority: Int = 0
)
