/*
 * Pairs a protobuf user search result with a UserTable database entity.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbUser

data class TagUserBean(var searchInfo: PbUser.UserSearchInfo,var userDb: UserTable)
