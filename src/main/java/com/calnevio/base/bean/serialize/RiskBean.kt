/*
 * Immutable pair of an integer grade and hour, with no behaviour.
 */
package com.calnevio.base.bean.serialize

data class RiskBean(val grade: Int, val hour: Int)
