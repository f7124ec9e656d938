/*
 * toBooleanExt runs its block only when the receiver is true, and resolve returns that result or
 * otherwise runs its own block.
 */
package com.calnevio.base.ext

sealed class BooleanExt<out T>

inline fun <T> Boolean.toBooleanExt(block: () -> T): BooleanExt<T> {
  return if (this) {
    Yes(block())
  } else {
    No
  }
}

inline fun <T> BooleanExt<T>.resolve(block: () -> T): T {
  return when (this) {
    is Yes -> data
    No -> block()
  }
}
