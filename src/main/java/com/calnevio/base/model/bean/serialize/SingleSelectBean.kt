/*
 * Open, mutable selection item with a fixed title and an unselected default.
 */
package com.calnevio.base.model.bean.serialize

open class SingleSelectBean(
    val title: String,
    var subTitle: String? = "",
    var isSelect: Boolean = false,
)
