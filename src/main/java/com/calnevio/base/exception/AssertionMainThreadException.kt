/*
 * AssertionError whose message, by default a fixed text, is kept in error.
 */
package com.calnevio.base.exception

class AssertionMainThreadException(val error: String = "The current thread be not the main thread.") : AssertionError(error)
