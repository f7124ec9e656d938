/*
 * Pairs a contact count, defaulting to zero, with a user list.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.UserTable

data class CreateGroupBusBean(val contactCount: Int = 0, val mutableList: MutableList<UserTable>)
