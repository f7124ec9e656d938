/*
 * Pairs a group helper table row with its converted meta data.
 */
package com.calnevio.conversation.conversation.adapter

import com.calnevio.base.bean.serialize.GmMeteConverter
import com.calnevio.base.database.entity.GroupHelperTable

data class GnData(
    val db: GroupHelperTable,
    val meta: GmMeteConverter
)
