/*
 * AssertionError subclass with a default message, thrown by main-thread checks.
 */
package com.calnevio.utils.thread

class AssertionMainThreadException @JvmOverloads constructor(val error: String = "The current thread be not the main thread.") :
    AssertionError(error)
