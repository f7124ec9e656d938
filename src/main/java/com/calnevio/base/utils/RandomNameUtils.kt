package com.calnevio.base.utils

import kotlin.random.Random

object RandomNameUtils {
    /** A display name for a moment posted without one, e.g. "User4821". */
    fun randomName(): String = "User" + Random.nextInt(1000, 10000)

    /** The moment to promote in the feed query; the client keeps none, so 0 (none) is sent. */
    fun getPromoteMomentId(): Long = 0L
}
