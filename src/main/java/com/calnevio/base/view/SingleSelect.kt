/*
 * Mutable row model for SimpleSingleSelectAdapter, whose isSelect flag holds the selection.
 */
package com.calnevio.base.view

open class SingleSelect(
    var title: CharSequence,
    var subTitle: CharSequence? = "",
    var isSelect: Boolean = false,
    var id: Int = -1,
    var extra: Any? = null
)
