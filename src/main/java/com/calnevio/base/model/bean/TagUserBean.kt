/*
 * Pairs a PbUser.UserSearchInfo search record with a UserTable database row.
 */
package com.calnevio.base.model.bean

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbUser

data class TagUserBean(
    val searchInfo: PbUser.UserSearchInfo,
    val userDb: UserTable
)
