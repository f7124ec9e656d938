package com.calnevio.user.vm

/**
 * Swallows the failure; nothing is posted or rethrown.
 */
internal fun disposeBanReasonOnError(@Suppress("UNUSED_PARAMETER") error: Throwable) {
    // Errors are ignored
}
