/*
 * Open, so subclassable, holder of one item's uid, name, head image and type.
 */
package com.calnevio.base.model.bean.serialize

open class DeleteItemBean (
    val uid: Long = 0,
    val headImg: String = "",
    val userName: String = "",
    val itemType: Int = 0
)
