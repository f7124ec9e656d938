/*
 * Empty sealed base, covariant in T, so a Nothing-typed subtype fits any BooleanExt<T>.
 */
package com.calnevio.utils.expand

sealed class BooleanExt<out T> {

}
