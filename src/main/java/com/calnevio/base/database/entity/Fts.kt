/*
 * Plain row holder whose first six fields match the message_fts column names.
 */
package com.calnevio.base.database.entity

data class Fts(
    val qid: Long,
    val fid: Long,
    val hash: Long,
    val mt: Int,
    val time: Long,
    val text: String,
    var anonymousHash: Long,
    var anonymousName: String
)
