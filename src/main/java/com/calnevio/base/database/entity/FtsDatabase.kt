package com.calnevio.base.database.entity

/**
 * FTS 全文检索
 */
data class FtsDatabase(
    var rowId: Long = 0,
    var qid: Long,
    val fromUid: Long,
    val midHash: Long,
    val mt: Int,
    val timestamp: Long,
    val textContent: String,
    var anonymousHash: Long = 0,
    var anonymousName: String = ""
)
