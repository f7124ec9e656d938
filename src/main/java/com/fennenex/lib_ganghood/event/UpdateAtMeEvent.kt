package com.fennenex.lib_ganghood.event

import com.fennenex.lib_ganghood.conversation.bean.UserInfo

/**
 * The user is non-null, so receivers can read it without a null check.
 */
class UpdateAtMeEvent(val user: UserInfo)
