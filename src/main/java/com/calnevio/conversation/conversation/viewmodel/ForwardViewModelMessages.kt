/*
 * Supplies a new, empty ArrayList of MessageContent on each invoke call, with nothing shared
 * between calls.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessageContent

private object ForwardViewModelMessages : kotlin.jvm.functions.Function0<kotlin.collections.MutableList<com.calnevio.base.bean.MessageContent>> {
    override fun invoke(): MutableList<MessageContent> = ArrayList<MessageContent>()
}
