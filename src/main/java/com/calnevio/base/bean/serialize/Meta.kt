/*
 * A mutable record of size, total, position and append state, plus name, md5, type and
 * identifiers.
 */
package com.calnevio.base.bean.serialize

data class Meta(
    var size: Long,
    var total: Long,
    var pos: Long,
    var append: Boolean,
    var original: Boolean = true,
    var name: String = "",
    var md5: String = "",
    var type: String = "",
    var appendId: String = "",
    var id: String = "",
    var sheet: Int = 0
)
