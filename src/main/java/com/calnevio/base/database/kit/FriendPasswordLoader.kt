/*
 * Callable that writes passwords parsed from a friend's abs and bas payloads into two caller-held
 * references.
 */
package com.calnevio.base.database.kit

import com.dorlarix.im.PbFriend.FriendABS
import com.dorlarix.im.PbFriend.FriendInfo
import kotlin.jvm.internal.Ref

internal class FriendPasswordLoader(private val tabs: Ref.ObjectRef<String>, private val friendInfo: FriendInfo, private val tbas: Ref.ObjectRef<String>) : Function0<Unit> {
    override fun invoke() {
        // If this parse throws, neither reference is assigned.
        tabs.element = FriendABS.parseFrom(friendInfo.abs).password
        tbas.element = FriendABS.parseFrom(friendInfo.bas).password
    }

}
