/*
 * Pairs a contact count with a mutable list of user rows.
 */
package com.calnevio.base.model.bean.serialize

import com.calnevio.base.database.entity.UserTable

data class CreateGroupBusBean(
    val contactCount: Int = 0,
    val mutableList: MutableList<UserTable>
)
