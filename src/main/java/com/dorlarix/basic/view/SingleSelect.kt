/*
 * Row data for SimpleSingleSelectAdapter; the adapter rewrites isChecked on selection.
 */
package com.dorlarix.basic.view

open class SingleSelect(
    val title: CharSequence,
    val subTitle: CharSequence? = "",
    var isChecked: Boolean = false,
    val index: Int = -1,
    private val tag: Any? = null
)
