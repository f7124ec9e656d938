/*
 * Takes a failure from the question-and-answer flow and returns without acting on it.
 */
package com.calnevio.conversation.conversation.viewmodel

import kotlinx.coroutines.CoroutineScope

private fun CoroutineScope.buildCustomerServiceQuesAndAnsErrorHandler(error: Throwable) {
    // Errors are ignored.
}
