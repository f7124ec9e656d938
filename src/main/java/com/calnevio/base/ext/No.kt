/*
 * Declares No as a singleton object extending BooleanExt with type argument Nothing.
 */
package com.calnevio.base.ext

object No : BooleanExt<Nothing>()
