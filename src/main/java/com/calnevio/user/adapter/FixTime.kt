package com.calnevio.user.adapter

/**
 * Only enable and check can change; fix is fixed at construction.
 */
data class FixTime(val fix: Float = 0f, var enable: Boolean = true, var check: Boolean = false)
