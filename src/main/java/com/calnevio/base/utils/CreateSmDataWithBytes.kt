/*
 * Builds serialized friend-apply statement data from a type and an already serialized statement,
 * and stores it in a shared reference.
 */
package com.calnevio.base.utils

import com.dorlarix.im.PbFriend
import kotlin.jvm.internal.Ref

internal class CreateSmDataWithBytes(private val statementData: Ref.ObjectRef<ByteArray>, private val type: PbFriend.FriendApplyStatementDataTypes, private val sm: ByteArray) :
    () -> Unit {

    override fun invoke() {
        // sm is parsed before the assignment, so malformed bytes throw and leave statementData
        // unchanged.
        statementData.element = PbFriend.FriendApplyStatementData.newBuilder()
            .setT(type)
            .setSm(PbFriend.FriendApplyStatement.parseFrom(sm))
            .build()
            .toByteArray()
    }
}
