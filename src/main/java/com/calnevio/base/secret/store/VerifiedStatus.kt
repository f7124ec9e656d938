/*
 * Converts verification states to and from the integers 0, 1 and 2; fromInt and toInt are
 * inverses.
 */
package com.calnevio.base.secret.store

enum class VerifiedStatus {
    DEFAULT, VERIFIED, UNVERIFIED;

    companion object {
        /**
         * Any value outside 0..2 throws AssertionError instead of falling back to DEFAULT.
         */
        fun fromInt(state: Int): VerifiedStatus {
            return when (state) {
                0 -> DEFAULT
                1 -> VERIFIED
                2 -> UNVERIFIED
                else -> throw AssertionError("No such state: $state")
            }
        }
    }

    fun toInt(): Int {
        return when (this) {
            DEFAULT -> 0
            VERIFIED -> 1
            UNVERIFIED -> 2
        }
    }
}
