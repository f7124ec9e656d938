/*
 * Pairs a friend label record with a mutable checked flag for selection.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.FriendLabelsTable

data class SelectFriendGroupBean(
    val table: FriendLabelsTable,
    var isChecked: Boolean
)
