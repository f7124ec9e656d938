package com.fennenex.lib_ganghood.conversation.message

/**
 * Token bucket for outgoing messages; allowMessage refills at 2 tokens per second, holds at most
 * 6, and never waits for missing tokens.
 */
object NMessageLimiter  {
    private var sharedLimiter : Limiter? =null
    fun allowMessage(timeMillis : Long) : Boolean {
        if (sharedLimiter == null){
            // Created on first use. The first call usually refills to the full 6, because tokens
            // start at 0 and last starts at 0.
            sharedLimiter = createLimiter(2f,6)
        }
        // Milliseconds are truncated to whole seconds, so refill only advances at second
        // boundaries.
        return tryAcquire(sharedLimiter!!,timeMillis/1000)
    }
    /**
     * Check whether one token is allowed to be obtained from the specified limiter at the current time (in seconds)
     *
     * @param limiter the [Limiter]
     * @param now the current timestamp
     * @return if get one then return true else false
     */
    private fun tryAcquire(limiter: Limiter, now: Long) = tryAcquireCount(limiter, now, 1)

    /**
     * Check whether [count] tokens are allowed to be obtained from the specified limiter at the current time (in seconds)
     *
     * @param limiter the [Limiter]
     * @param now the current timestamp
     * @param count the number of tokens to be consumed
     * @return if got then return true else false
     */
    private fun tryAcquireCount(limiter: Limiter, now: Long, count: Int) = consumeTokens(limiter, now, count, 0)

    /**
     * Create a [Limiter] instance with the given rate and burst.
     * All field values except [limiter.limit][Limiter.limit] and [limiter.burst][Limiter.burst] are initialized to 0.
     *
     * @param burst the burst of the limiter
     * @param rate the rate of the limiter, should be in token per second
     */
    private fun createLimiter(rate: Float, burst: Long) = Limiter(rate, burst, 0f, 0, 0)

    /**
     * Use the given limiter at a specified time to obtain [tokens] tokens, allowing at most [maxFurturnReserve] of wait time.
     *
     * @param limiter the [Limiter]
     * @param now the time when to use
     * @param tokens the number of consumed tokens
     * @param maxFurturnReserve the maximum wait time allowed for the missing tokens
     * @return if got then return true else false
     */
    private fun consumeTokens(limiter: Limiter, now: Long, tokens: Int, maxFurturnReserve: Int): Boolean {
        val advanceReturn = advanceState(limiter, now)
        // With a reserve of 0, any shortfall gives a positive wait, which means rejection.
        val waitDuration = if (advanceReturn.tokens - tokens < 0)
            (advanceReturn.tokens - tokens).unaryMinus() / limiter.limit
        else
            0f
        return if (tokens > limiter.burst || waitDuration > maxFurturnReserve) {
            // A rejection keeps tokens unchanged. Refill is computed again from this time on the
            // next call, so no credit is lost.
            limiter.last = advanceReturn.last
            false
        }
        else {
            limiter.last = advanceReturn.now
            limiter.tokens = advanceReturn.tokens - tokens
            // The wait is always 0 on success, so lastEvent equals now.
            limiter.lastEvent = (advanceReturn.now + waitDuration).toLong()
            true
        }
    }

    /**
     * The holder of return values of [advanceState]
     *
     * @param now the current time
     * @param last the [Limiter.last] of [limiter][Limiter], or [now] if that is in the future
     * @param tokens the result after refill the tokens of [limiter][Limiter] based on [now]
     *
     * @see Limiter.last
     * @see advanceState
     */
    private data class AdvanceReturn constructor(val now: Long, val last: Long, val tokens: Float)

    /**
     * Computes the state of [limiter][Limiter] advanced to the given time, without modifying it.
     * If the given time is before [Limiter.last], no tokens are added.
     *
     * @param limiter the [Limiter]
     * @param now current time
     *
     * @see Limiter
     */
    private fun advanceState(limiter: Limiter, now: Long): AdvanceReturn {
        val currentTime = now
        /**
         * If the clock moved backwards, elapsed time is treated as zero instead of negative.
         */
        val lastTime = if (now < limiter.last) now else limiter.last
        /**
         * Seconds needed to fill to burst. Capping elapsed time here avoids huge products.
         * Example: tokens 1, burst 6, limit 2 gives 2.5s; 4s elapsed adds 5 tokens, reaching 6.
         */
        val maxTime = (ratio(limiter.burst - limiter.tokens, limiter.limit))
        val elapsedTime = (currentTime - lastTime).toFloat()
        val needAdd = scale(if(elapsedTime>maxTime) maxTime else elapsedTime,limiter.limit)

        return AdvanceReturn(currentTime, lastTime, if (limiter.tokens + needAdd > limiter.burst) limiter.burst.toFloat() else limiter.tokens + needAdd)
    }

    private fun ratio(tokens: Float, limit: Float) = tokens / limit

    private fun scale(duration: Float, limit: Float) = duration * limit

    /**
     * A state holder of bucket
     *
     * @param limit the approx number of obtained tokens per second
     * @param burst the maximum number of tokens that can be stored in the bucket
     * @param tokens the number of tokens currently available in the bucket
     * @param last the time (in seconds) when the bucket was last refilled
     * @param lastEvent the time (in seconds) of the last obtained token ([last] + extra wait time)
     *
     */
    private data class Limiter constructor(var limit : Float, var burst: Long, var tokens: Float, var last: Long, var lastEvent: Long)

}
