/*
 * Supplies a new, empty ArrayList of ForwardNew on each invoke call, so each caller gets its own
 * list.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.conversation.conversation.adapter.ForwardNew

private object ForwardViewModelRecentNewList : kotlin.jvm.functions.Function0<kotlin.collections.MutableList<com.calnevio.conversation.conversation.adapter.ForwardNew>> {
    override fun invoke(): MutableList<ForwardNew> = ArrayList<ForwardNew>()
}
