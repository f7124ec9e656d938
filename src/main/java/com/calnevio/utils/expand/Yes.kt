package com.calnevio.utils.expand

/**
 * Carries the value of the true branch.
 */
class Yes<T>(val value: T) : BooleanExt<T>()
