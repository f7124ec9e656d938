/*
 * Open for subclassing. The title is fixed, while the subtitle and the selection flag can change
 * and default to empty and false.
 */
package com.dorlarix.basic.bean.serialize

open class SingleSelectBean(val title: String, var subTitle: String? = "", var isSelect: Boolean = false)
