package com.calnevio.utils.expand

/**
 * The constructor is protected, so instances come only from code inside this class.
 */
class Yes<T> protected constructor() : BooleanExt<T>()
