/*
 * Token-bucket limiter for messages that applies only in DNS test mode and otherwise lets
 * everything through. allow lazily builds one shared bucket, then tryAcquireInternal refills it
 * via advance from elapsed time and takes a token only if one is available.
 */
package com.calnevio.base.message

import com.calnevio.base.utils.AddressUtils

object MessageLimiter {

    private var cachedLimiter: Limiter? = null

    fun allow(now: Long): Boolean {
        if (!AddressUtils.isDnsTestMode()) {
            return true
        }

        // Created once and reused; it starts empty at time 0, refilling 2 tokens per unit of
        // now/1000 up to a cap of 6.
        if (cachedLimiter == null) cachedLimiter = createLimiter(2f, 6L)
        return tryAcquire(checkNotNull(cachedLimiter), now / 1000)
    }

    private fun tryAcquire(limiter: Limiter, now: Long): Boolean {
        return tryAcquireN(limiter, now, 1)
    }

    private fun tryAcquireN(limiter: Limiter, now: Long, n: Int): Boolean {
        return tryAcquireInternal(limiter, now, n, 0)
    }

    private fun tryAcquireInternal(limiter: Limiter, now: Long, n: Int, maxFurturnReserve: Int): Boolean {

        val ar = advance(limiter, now)

        val tokens = ar.tokens - n
        // Calculate the wait duration
        var waitDuration = 0f
        if (tokens < 0) {
            // With no future reservation allowed (0), any shortfall rejects: a bucket at 0.4
            // tokens gives -0.6, a wait of 0.3, and 0.3 > 0 fails.
            waitDuration = ratio(-tokens, limiter.limit)
        }

        // Decide result
        val ok = n <= limiter.burst && waitDuration <= maxFurturnReserve
        // Prepare reservation
        if (ok) {
            limiter.last = ar.now
            limiter.tokens = tokens
            limiter.lastEvent = (ar.now + waitDuration).toLong()

        } else {
            // A rejected call stores no tokens, so nothing is consumed, and the next call refills
            // from the same count.
            limiter.last = ar.last
        }
        return ok
    }

    private fun advance(limiter: Limiter, now: Long): AdvanceReturn {
        // Use the earlier of now and the stored last time as the base for accrued tokens
        val last = if (now < limiter.last) now else limiter.last

        // Cap the elapsed time so that the accrued tokens never exceed the burst.
        val maxElapsed = ratio(limiter.burst - limiter.tokens, limiter.limit)
        // Example: empty bucket, last 0, now 100: the cap is (6-0)/2 = 3, so delta 100 becomes 3
        // and tokens reach 6.
        var delta = (now - last).toFloat()
        if (delta > maxElapsed) {
            delta = maxElapsed
        }

        val tokens = limiter.tokens + multiply(delta, limiter.limit)
        return AdvanceReturn(
            now,
            last,
            if (tokens > limiter.burst) limiter.burst.toFloat() else tokens
        )
    }

    private fun ratio(tokens: Float, limit: Float) = tokens / limit

    private fun multiply(duration: Float, limit: Float) = duration * limit

    private data class Limiter(var limit: Float, var burst: Long, var tokens: Float, var last: Long, var lastEvent: Long)

    private data class AdvanceReturn(val now: Long, val last: Long, val tokens: Float)

    private fun createLimiter(r: Float, b: Long): Limiter {
        return Limiter(r, b, 0f, 0, 0)
    }
}
