/*
 * Bundles two strings with a PbBottle.MomentUserScoreEntry as one immutable value.
 */
package com.calnevio.base.bean

import com.dorlarix.im.PbBottle

data class ScoreDetail(
    val title: String,
    val consume: String,
    val data: PbBottle.MomentUserScoreEntry,
)
