/*
 * An immutable record of a named item with a visibility flag and a sort value.
 */
package com.calnevio.base.bean.serialize

data class ItemBean(val name: String, val show: Boolean, val sort: Int)
