package com.fennenex.lib_ganghood.tools

/**
 * A parsed message id: its hash, time, sender (fid) and id type.
 */
class Mid(
    val original: ByteArray,
    val hash: Long,
    val time: Long,
    val fid: Long,
    val tid: Long,
    val sys: Long,
    val idType: Int,
    val serverId: Long,
    val tag: Int
) {
    companion object {
        fun parse(mid: ByteArray): Mid = IdUtils.parseMid(mid)
    }
}
