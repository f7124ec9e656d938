package com.dorlarix.basic.utils

import java.util.Arrays

/**
 * IM消息的mid.
 *
 * @property original mid原始字节数据
 * @property hash 校验码
 * @property time 时间
 * @property fid  消息发送者id
 * @property tid  消息接收者id
 * @property sys  业务系统分类类别
 * @property idType 消息类型
 * @property serverId 消息id
 * @property tag 自定义标记
 */
class Mid
constructor(
        val original: ByteArray, val hash: Long, val time: Long, val fid: Long,
        val tid: Long, val sys: Long, val idType: Int, val serverId: Long, val tag: Int) {

    /** [original] as the conversation callers spell it. */
    val originalData: ByteArray get() = original

    // Each copy gets its own original array, so changing one instance's bytes never affects
    // another.
    fun copy(): Mid = Mid(original.copyOf(), hash, time, fid, tid, sys, idType, serverId, tag)

    // The original bytes are carried over unchanged; only the time field differs.
    fun withTime(time: Long): Mid =
            Mid(original.copyOf(), hash, time, fid, tid, sys, idType, serverId, tag)

    fun withIds(fid: Long, tid: Long): Mid =
            Mid(original.copyOf(), hash, time, fid, tid, sys, idType, serverId, tag)

    // Equality and hashCode both ignore tag, so Mids that differ only in tag are equal and collide
    // as map keys.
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

    fun isValidTagged(): Boolean = isIdType3 && 2 == tag

    // Returns fid when myId is the receiver, otherwise tid; e.g. fid=5, tid=9: otherIdOf(9)=5,
    // otherIdOf(5)=9, otherIdOf(7)=9.
    fun otherIdOf(myId: Long): Long = if (tid == myId) fid else tid

    /** The sender's uid: [fid] under the name other callers use. */
    val uid: Long
        get() = fid

    val isIdType3: Boolean
        get() = idType == 3

    val isIdType1: Boolean
        get() = idType == 1

    /** [isIdType3] in the form the message package calls. */
    fun isGroupType(): Boolean = isIdType3

    fun isSingleType(): Boolean = isIdType1

    override fun toString(): String {
        return "Mid(original=${Arrays.toString(original)}, hash=$hash, time=$time, fid=$fid, tid=$tid, sys=$sys, idType=$idType, serverId=$serverId, tag=$tag)"
    }

    companion object {
        fun parse(mid: ByteArray): Mid = IdUtils.parseMid(mid)

        fun fromBytes(mid: ByteArray): Mid = parse(mid)

        fun of(mid: ByteArray): Mid = parse(mid)

        fun from(mid: ByteArray): Mid = parse(mid)
    }
}
