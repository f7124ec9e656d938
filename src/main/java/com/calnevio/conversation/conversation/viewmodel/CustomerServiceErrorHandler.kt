package com.calnevio.conversation.conversation.viewmodel

/**
 * Stateless, so one instance can serve any number of callers.
 */
internal class CustomerServiceErrorHandler {

    // Errors are deliberately ignored.
    fun handle(e: Throwable) {

    }
}
