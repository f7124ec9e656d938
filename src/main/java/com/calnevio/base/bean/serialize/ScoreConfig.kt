/*
 * Holds a nullable, mutable list of integers used as score configuration content.
 */
package com.calnevio.base.bean.serialize

data class ScoreConfig(var content: MutableList<Int>? = null)
