/*
 * Pairs a path string with a Size that may be null.
 */
package com.dorlarix.basic.bean.serialize

data class Picture(val path: String, val size: Size?)
