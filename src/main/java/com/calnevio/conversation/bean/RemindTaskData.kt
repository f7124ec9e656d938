/*
 * Pairs a remind schedule table row with the avatar and name to display, plus a nullable task Mid.
 */
package com.calnevio.conversation.bean

import com.calnevio.base.database.entity.RemindScheduleTable
import com.dorlarix.basic.utils.Mid

data class RemindTaskData(
        val table: RemindScheduleTable,
        val avatar: String,
        val name: String,
        val taskMid: Mid?
)
