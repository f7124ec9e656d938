/*
 * Wraps a news record table row with the avatar and name to display, an optional task Mid, and a
 * circle name that is empty by default.
 */
package com.calnevio.conversation.bean

import com.calnevio.base.database.entity.NewsRecordsTable
import com.dorlarix.basic.utils.Mid

data class NewsRecordData(
    var table: NewsRecordsTable,
    val avatar: String,
    val name: String,
    val taskMid: Mid? = null,
    val circleName: String = "" //圈子名称
)
