/*
 * Holds profile fields, all null by default, alongside a required hasModifyCard flag.
 */
package com.calnevio.base.bean

data class InfoModifyBean(
    val hasModifyCard: Boolean,
    var avatar: String? = null,
    var nickName: String? = null,
    var gender: Int? = null,
    var birthday: Long? = null,
    var signature: String? = null,
)
