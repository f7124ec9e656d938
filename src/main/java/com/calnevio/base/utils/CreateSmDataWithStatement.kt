/*
 * Serializes a type and a statement object into friend-apply statement data bytes and stores them
 * in a shared reference.
 */
package com.calnevio.base.utils

import com.dorlarix.im.PbFriend
import kotlin.jvm.internal.Ref

internal class CreateSmDataWithStatement(private val statementData: Ref.ObjectRef<ByteArray>, private val type: PbFriend.FriendApplyStatementDataTypes, private val sm: PbFriend.FriendApplyStatement) :
    () -> Unit {

    override fun invoke() {
        // Each invoke overwrites the reference, so callers read statementData.element after
        // invoking.
        statementData.element = PbFriend.FriendApplyStatementData.newBuilder()
            .setT(type)
            .setSm(sm)
            .build()
            .toByteArray()
    }
}
