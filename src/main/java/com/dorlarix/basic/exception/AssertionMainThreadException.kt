/*
 * Assertion error carrying a default message about the current thread.
 */
package com.dorlarix.basic.exception

@Suppress("unused")
class AssertionMainThreadException @JvmOverloads constructor(
    val error: String = "The current thread be not the main thread."
) : AssertionError(error)
