/*
 * Singleton subtype of BooleanExt, and its Nothing argument lets it stand for any BooleanExt<T>.
 */
package com.calnevio.utils.expand

object No : BooleanExt<Nothing>()
