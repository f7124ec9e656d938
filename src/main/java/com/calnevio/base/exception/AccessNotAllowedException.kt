/*
 * Unchecked exception whose message, by default a fixed text, is kept in error.
 */
package com.calnevio.base.exception

class AccessNotAllowedException(val error: String = "Don't call me.") : RuntimeException(error)
