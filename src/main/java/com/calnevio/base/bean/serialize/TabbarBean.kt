/*
 * Pairs a name string with a show flag, both read-only values.
 */
package com.calnevio.base.bean.serialize

data class TabbarBean(val name: String, val show: Boolean)
