package com.fennenex.lib_ganghood.event

import com.fennenex.lib_ganghood.conversation.bean.UserInfo

/**
 * The userInfo is non-null, so receivers can read it without a null check.
 */
class UpdateAtMeEvent(val userInfo: UserInfo)
