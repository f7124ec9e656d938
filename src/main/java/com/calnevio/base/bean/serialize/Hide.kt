/*
 * Holds one entry's id, display fields, visibility flag, sort order and unShow strings.
 */
package com.calnevio.base.bean.serialize

data class Hide(
	val ids: Long,
	val action: String,
	val icon: String,
	val name: String,
	val show: Boolean,
	val sort: Int,
	val unShow: List<String>
)
