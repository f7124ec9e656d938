/*
 * Holds integer group activity settings and a mutable list of ActiveCapsConfig entries.
 */
package com.calnevio.base.bean.serialize

data class GroupActiveConfig(
    val dailySign: Int,
    val dailySignVideo: Int,
    val msg: Int,
    val postCircle: Int,
    val groupGrade: Int,
    val capsConfig: MutableList<ActiveCapsConfig>
)
