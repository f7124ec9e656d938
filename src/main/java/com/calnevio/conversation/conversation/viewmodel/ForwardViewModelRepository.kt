/*
 * Builds a new WelfareRepository on each invoke call, so callers never share an instance.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.conversation.ui.welfare.model.WelfareRepository

private object ForwardViewModelRepository : kotlin.jvm.functions.Function0<com.calnevio.conversation.ui.welfare.model.WelfareRepository> {
    override fun invoke(): WelfareRepository = WelfareRepository()
}
