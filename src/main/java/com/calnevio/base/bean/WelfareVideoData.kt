/*
 * Holds a type, the weekday of a sign-in and its score.
 */
package com.calnevio.base.bean

data class WelfareVideoData(
    val type:String = "",
    val tagDay:Int = 0,//用户在周几签到
    val tagScore: Int = 0,//积分数
)
