/*
 * Mutable data class: size, total, pos and append must be given, while the flag, strings, ids and
 * sheet have defaults.
 */
package com.fennenex.lib_ganghood.conversation.bean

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
        var id: String ="",
        var sheet: Int = 0
)
