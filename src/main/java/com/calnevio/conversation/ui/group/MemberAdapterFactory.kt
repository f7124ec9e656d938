/*
 * Creates a new GroupInfoMemAdapter on each call, acting as a no-argument function.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.conversation.ui.adapter.GroupInfoMemAdapter

/** 成员适配器工厂 */
internal object MemberAdapterFactory : () -> GroupInfoMemAdapter {
    override fun invoke(): GroupInfoMemAdapter = GroupInfoMemAdapter()
}
