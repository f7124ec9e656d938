/*
 * Holds a parsed message id: the raw bytes that IdUtils.parseMid reads plus the decoded fields,
 * with equality based on the content of the bytes. The copy helpers give each new instance its own
 * byte array, and small predicates read idType and tag.
 */
package com.calnevio.base.message

/**
 * 消息ID封装类
 * 封装消息的唯一标识信息
 */
data class Mid(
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
    /**
     * Compares original by content and checks every field except tag, so two ids that differ only
     * in tag are equal. hashCode also leaves tag out, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Mid

        if (!original.contentEquals(other.original)) return false
        if (hash != other.hash) return false
        if (time != other.time) return false
        if (fid != other.fid) return false
        if (tid != other.tid) return false
        if (sys != other.sys) return false
        if (idType != other.idType) return false
        if (serverId != other.serverId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = original.contentHashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + fid.hashCode()
        result = 31 * result + tid.hashCode()
        result = 31 * result + sys.hashCode()
        result = 31 * result + idType
        result = 31 * result + serverId.hashCode()
        return result
    }

    fun duplicate(): Mid {
        val dst = ByteArray(original.size)
        System.arraycopy(original, 0, dst, 0, original.size)
        // copy alone would reuse the same array. The fresh array keeps changes to one instance's
        // bytes from reaching the other.
        return copy(original = dst)
    }

    fun withTime(time: Long): Mid {
        val dst = ByteArray(original.size)
        System.arraycopy(original, 0, dst, 0, original.size)
        return copy(original = dst, time = time)
    }

    fun isGroupType(): Boolean = idType == 3

    /**
     * True only when idType is 3 and tag is 2.
     */
    fun isGroupNotice(): Boolean {
        if (!isGroupType()) return false
        return 2 == tag
    }

    fun isSingleType(): Boolean = idType == 1

    companion object {
        fun fromBytes(mid: ByteArray): Mid = IdUtils.parseMid(mid)
    }
}
