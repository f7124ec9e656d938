/*
 * Holds a float size. The height comes before the width in the constructor.
 */
package com.dorlarix.basic.bean.serialize

data class Size(val h: Float, val w: Float)
