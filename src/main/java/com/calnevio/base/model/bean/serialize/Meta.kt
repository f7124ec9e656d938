/*
 * Carries size, total and pos numbers with an append flag, plus optional name, md5, type and id
 * strings.
 */
package com.calnevio.base.model.bean.serialize

/**
 * The first four properties have no defaults; original defaults to true and sheet to 0.
 */
data class Meta(
    var size: Long,
    var total: Long,
    var pos: Long,
    var append: Boolean,
    var original: Boolean = true,
    var name: String = "",
    var md5: String = "",
    var type: String = "",
    var appendid: String = "",
    var id: String = "",
    var sheet: Int = 0
)
