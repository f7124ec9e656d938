package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbUserEx

/**
 * Rank starts at 1 unless set, and userTable may be null.
 */
data class GradeRankingBean(
    var scoreInfo: PbUserEx.ScoreListInfo,
    var userTable: UserTable? = null,
    var rank: Int = 1
)
