/*
 * Holds an ordered list of integer points as a read-only data class.
 */
package com.calnevio.base.bean.serialize

data class SvipGradePointBean(val point: List<Int>)
