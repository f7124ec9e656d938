/*
 * Sealed generic base with covariant T and no subclasses.
 */
package com.dorlarix.basic.ext

sealed class BooleanExt<out T>
