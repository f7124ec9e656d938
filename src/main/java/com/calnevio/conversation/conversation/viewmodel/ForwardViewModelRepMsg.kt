/*
 * Builds a new MessageRepository on each invoke call, so no instance is shared between calls.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.http.repository.MessageRepository

private object ForwardViewModelRepMsg : kotlin.jvm.functions.Function0<com.calnevio.base.http.repository.MessageRepository> {
    override fun invoke(): MessageRepository = MessageRepository()
}
