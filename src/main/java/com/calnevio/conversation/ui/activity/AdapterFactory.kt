/*
 * Builds a new GroupMemberAdapter on each call; GroupMembersActivity passes it to lazy to create
 * its adapter.
 */
package com.calnevio.conversation.ui.activity

import com.calnevio.conversation.ui.adapter.GroupMemberAdapter

internal object AdapterFactory : () -> GroupMemberAdapter {
    override fun invoke(): GroupMemberAdapter = GroupMemberAdapter()
}
