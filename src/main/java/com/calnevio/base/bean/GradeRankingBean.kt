package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbUserEx

/**
 * Rank starts at 1 unless set, and userDb may be null.
 */
data class GradeRankingBean(
    var info: PbUserEx.ScoreListInfo,
    var userDb: UserTable? = null,
    var rank: Int = 1
)
