package com.calnevio.base.ext

/**
 * The `true` branch of [BooleanExt], carrying its data.
 */
class Yes<T>(val data: T) : BooleanExt<T>()
