/*
 * Carries the resume state of onSendResult: on resumption it keeps the result, marks label and
 * calls onSendResult again with itself.
 */
package com.calnevio.conversation.conversation.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Synthetic class for ConversationRecordViewModel.onSendResult
 * Function: Continuation for suspending onSendResult function
 */
internal class OnSendResultContinuation(
    private val viewModel: ConversationRecordViewModel,
    continuation: Continuation<*>
) : ContinuationImpl(continuation as Continuation<Any?>) {
    private var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit and keeps the lower bits, so label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return viewModel.onSendResult(null, this)
    }
}
