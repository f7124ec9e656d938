/*
 * Packs and unpacks three kinds of identifier. Message IDs are 16 or 24 bytes and are read as
 * big-endian 64-bit words. Plain ids are 64-bit values with a type above a 48-bit value. Message
 * types are 32-bit values split into two 16-bit halves. New message IDs are made from the synced
 * server time plus a shared counter, encoded as 24-byte IDs and parsed back into Mid. Every parse
 * derives the Mid's hash through composeId, which hashes the raw bytes with xxHash.
 */
package com.calnevio.base.message

import android.util.Log
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.expand.longToBytes
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicLong
import net.jpountz.xxhash.StreamingXXHash32
import net.jpountz.xxhash.StreamingXXHash64
import net.jpountz.xxhash.XXHashFactory

object IdUtils {

    /** The object itself, for callers that write IdUtils.instance. */
    @JvmField
    val instance: IdUtils = this
    private const val shortMidLength = 16
    private const val longMidLength = 24

    /**
     * Shared across threads. Each new-ID call takes the next value and adds it to the timestamp,
     * so two calls with the same time still give different stamps.
     */
    private val counter = AtomicLong(1)

    /**
     * Feeds the array to a streaming xxHash32 in 32-byte chunks. The last chunk may be shorter, so
     * only len bytes are passed. An empty array skips the loop and returns the seed's hash of no
     * input.
     */
    fun hash32(data: ByteArray, seed: Int = -1756908916): Int {
        val hasher = XXHashFactory.fastestInstance()
        val inputStream = ByteArrayInputStream(data)
        val hash32 = hasher.newStreamingHash32(seed)
        val buf = ByteArray(32)
        while (true) {
            val len = inputStream.read(buf)
            if (len == -1) {
                break
            }
            hash32.update(buf, 0, len)
        }
        return hash32.value
    }

    /**
     * Uses the same chunked streaming as hash32, with 64-byte chunks and a 64-bit xxHash.
     */
    fun hash64(data: ByteArray, seed: Long = -1756908916L): Long {
        val hasher = XXHashFactory.fastestInstance()
        val inputStream = ByteArrayInputStream(data)
        val hash64  = hasher.newStreamingHash64(seed)
        val buf = ByteArray(64)
        while (true) {
            val len = inputStream.read(buf)
            if (len == -1) {
                break
            }
            hash64.update(buf, 0, len)
        }
        return hash64.value
    }

    /**
     * Puts the 42-bit time in the upper bits and the low 22 bits of hash32(mid) below it. For
     * example, time 1000 gives 1000 shl 22 = 4194304000, which is then ORed with the hash bits. If
     * time is 0 or less and the mid has 16 or 24 bytes, the time is read from the top 42 bits of
     * the first word. Any other size goes to parseMid, which throws IllegalArgumentException.
     */
    fun composeId(mid: ByteArray, time: Long = 0): Long {
        val tmpTime = if (time > 0) {
            time
        } else if (isValidMidSize(mid.size)) {
            readLong(mid, 0) shr 22 and 4398046511103L
        } else {
            IdUtils.parseMid(mid).time
        }
        val value: Long = tmpTime shl 22
        return (value or (hash32(mid).toLong() and 0x3fffffL))
    }

    /**
     * Applies the 24-byte layout, the same as parseLongMid, without checking the size. If the
     * array is shorter than 24 bytes, readLong returns -1 for each missing word and the fields are
     * derived from that.
     */
    fun  decodeMid(mid: ByteArray): Mid {

        val serverId = readLong(mid, 0)
        val sender = readLong(mid, 8)
        val receiver = readLong(mid, 16)
        val time = serverId shr 22 and 4398046511103

        return Mid(
            original = mid,
            hash = IdUtils.composeId(mid, time),
            time = time,
            fid = sender shr 4,
            tid = receiver shr 4,
            tag = ((serverId shr 3) and 0x0001).toInt(),
            idType = (serverId shr 14 and 255).toInt(),
            serverId = serverId shr 4 and 1023,
            sys = (sender and 15).toLong()
        )
    }
    /**
     * The upper 16 bits become the first Mt field and the lower 16 bits the second. For example,
     * 0x00020005 gives Mt(2, 5), the inverse of packMt.
     */
    fun decodeMt(mt: Int): Mt {
        return Mt(mt shr 16, (mt and 65535))
    }
    /**
     * Chooses the layout by length alone and does not check the content.
     */
    fun parseMid(mid: ByteArray): Mid {
        if (mid.size == shortMidLength) {
            return parseShortMid(mid)
        } else if (mid.size == longMidLength) {
            return parseLongMid(mid)
        } else {
            throw IllegalArgumentException("The message ID must be 16 or 24 bytes.")
        }
    }

    /**
     * In the short layout, time sits in bits 22-63 of the first word. fid joins the first word's
     * low 22 bits, shifted up 13, with the top 13 bits of the second word. The second word also
     * holds tid in bits 16-50, tag in bit 15, idType in bits 12-14 and serverId in bits 2-11. sys
     * is always 0 here.
     */
    private fun parseShortMid(mid: ByteArray): Mid {
        // 前64bit
        val serverId = readLong(mid, 0)
        // 后64bit
        val sender = readLong(mid, 8)

        val time = serverId shr 22 and 4398046511103L

        return Mid(
            original = mid,
            hash = IdUtils.composeId(mid, time),
            time = time,
            fid = (
                    // 左移13位
                    ((serverId and 4194303) shl 13)
                            or (
                            // 取出13位号码序列
                            sender shr 51 and 8191
                            )
                    ),
            tid = (sender shr 16) and 34359738367L,
            tag = ((sender shr 15) and 0x0001).toInt(),
            idType = (sender shr 12 and 7).toInt(),
            //10位
            serverId = sender shr 2 and 1023,
            sys = 0
        )
    }

    /**
     * In the long layout, the first word holds time in bits 22-63, idType in bits 14-21, serverId
     * in bits 4-13 and tag in bit 3. fid and tid are the second and third words shifted right by
     * 4, and sys is the second word's low 4 bits.
     */
    private fun parseLongMid(mid: ByteArray): Mid {
        // 前64bit
        val serverId = readLong(mid, 0)
        // 后64bit
        val sender = readLong(mid, 8)
        val receiver = readLong(mid, 16)
        val time = serverId shr 22 and 4398046511103
        return Mid(
            original = mid,
            hash = IdUtils.composeId(mid, time),
            time = time,
            fid = sender shr 4,
            tid = receiver shr 4,
            tag = ((serverId shr 3) and 0x0001).toInt(),
            idType = (serverId shr 14 and 255).toInt(),
            serverId = serverId shr 4 and 1023,
            sys = (sender and 0xf).toLong()
        )
    }

    /**
     * Inverse of buildId: bits 48 and up become the type, and the low 48 bits become the value.
     */
    fun decodeQid(qid: Long): Qid {
        return Qid(
            (qid shr 48).toInt(),
            qid and 0xffffffffffffL
        )
    }

    /**
     * These builders differ only in the type and value they pass to buildId. The three that take
     * no argument always return the same constant.
     */
    fun buildType5Id(): Long {
        return buildId(5, 15L)
    }

    fun buildType2Id(): Long {
        return buildId(2, 200L)
    }

    fun buildType4Id(): Long {
        return buildId(4, 6001L)
    }

    fun buildGroupId(gid: Long): Long {
        return buildId(3, gid)
    }

    fun buildType6000Id(id: Long): Long {
        return buildId(6000, id)
    }

    fun buildType1002Id(id: Long): Long {
        return buildId(1002, id)
    }

    /**
     * Places encryptType in the upper bits and cuts msgType to 16 bits. For example, packMt(2, 5)
     * = 131072 or 5 = 131077.
     */
    fun packMt(encryptType: Int, msgType: Int): Int {
        return (encryptType shl 16) or (msgType and 0xffff)
    }

    fun encodeMt(mt: Mt): Int {
        return packMt(mt.encryptType, mt.msgType)
    }

    /**
     * Writes a 24-byte long-layout ID. The first word holds the stamp's low 42 bits from bit 22
     * and the type's low 8 bits from bit 14. The second and third words are fid and tid shifted
     * left by 4, which leaves their low 4 bits (sys) zero. fid and tid must fit in 60 bits to read
     * back unchanged through parseLongMid.
     */
    fun buildMid(stamp: Long, fid: Long, tid: Long, type: Int): ByteArray {
        val mid =ByteArray(24)
        val serverId = ((stamp and 0x3ffffffffffL) shl 22) or ((type.toLong() and 0xffL) shl 14)
        val sender = fid shl 4
        val receiver = tid shl 4
        val result0 = serverId.longToBytes()
        val result1 = sender.longToBytes()
        val result2 = receiver.longToBytes()
        System.arraycopy(result0, 0, mid, 0, result0.size)
        System.arraycopy(result1, 0, mid, 8, result1.size)
        System.arraycopy(result2, 0, mid, 16, result2.size)
        return mid
    }


    /**
     * Passes no sender or receiver, so both of those words are zero.
     */
    fun buildMidFromStamp(stamp: Long, type: Int = 0): ByteArray {
        return buildMid(stamp, 0, 0, type)
    }

    /**
     * Works like buildMid but also stores serverId in bits 4-13 and tag in bit 3. sys is not
     * written, so parsing the result gives sys 0.
     */
    fun encodeMid(src: Mid): ByteArray {
        val mid =ByteArray(24)
        // 前64bit: time|idType|serverId|pubacc
        val serverId = ((src.serverId and 0x3ffL) shl 4) or
                ((src.time and 0x3ffffffffffL) shl 22) or
                ((src.idType.toLong() and 0xffL) shl 14) or
                ((src.tag.toLong() and 1L) shl 3)
        val sender = src.fid shl 4
        val receiver = src.tid shl 4
        val result0 = serverId.longToBytes()
        val result1 = sender.longToBytes()
        val result2 = receiver.longToBytes()
        System.arraycopy(result0, 0, mid, 0, result0.size)
        System.arraycopy(result1, 0, mid, 8, result1.size)
        System.arraycopy(result2, 0, mid, 16, result2.size)

        return mid
    }
    /**
     * @param stamp 时间戳
     * @param userNewVersion 是否使用新版本的规则
     */
    fun encodeShortMid(stamp: Long, userNewVersion: Boolean = true): ByteArray {
        if (!userNewVersion) {
            val mid = ByteArray(16)
            // Kotlin's infix and/shr bind left to right, so each line masks the stamp to 42 bits
            // before shifting. Byte 5 keeps the stamp's low 2 bits in its top 2 bits.
            mid[0] = (stamp and 0x3ffffffffffL shr 34).toByte()
            mid[1] = (stamp and 0x3ffffffffffL shr 26 and 255).toByte()
            mid[2] = (stamp and 0x3ffffffffffL shr 18 and 255).toByte()
            mid[3] = (stamp and 0x3ffffffffffL shr 10 and 255).toByte()
            mid[4] = (stamp and 0x3ffffffffffL shr 2 and 255).toByte()
            mid[5] = (stamp and 0x3ffffffffffL and 3 shl 6 and 255).toByte()
            mid[15] = 1
            return mid
        }
        return buildMidFromStamp(stamp)
    }



    /**
     * Produces the same bytes as buildMid(stamp, 0, 0, type).
     */
    fun buildPartialMid(stamp: Long, type: Int): ByteArray {
        val mid =ByteArray(24)
        val serverId = ((stamp and 0x3ffffffffffL) shl 22) or ((type.toLong() and 0xffL) shl 14)
        val result0 = serverId.longToBytes()
        val result1 = 0L.longToBytes()
        val result2 = 0L.longToBytes()
        System.arraycopy(result0, 0, mid, 0, result0.size)
        System.arraycopy(result1, 0, mid, 8, result1.size)
        System.arraycopy(result2, 0, mid, 16, result2.size)
        return mid
    }

    /**
     * The type goes above bit 48 and the id keeps its low 48 bits. For example, buildId(3, 42) =
     * (3 shl 48) or 42, which decodeQid splits back into 3 and 42.
     */
    fun buildId(type: Int, id: Long): Long {
        val value = type.toLong() shl 48
        return (value or (id and 0xffffffffffffL))
    }

    /**
     * Routes uid 200 to buildType2Id, so it gets type 2 instead of 1.
     */
    fun buildUserId(uid: Long): Long {
        if (200L == uid) {
            return buildType2Id()

        }
        return buildId(1, uid)
    }

    /**
     * Adds the counter's next value to the server time and encodes with the default rule, so the
     * result is a 24-byte ID.
     */
    fun newMidBytes(): ByteArray {
        return encodeShortMid(ServerSync.currentServerTime() + counter.getAndIncrement())
    }

    fun newMidBytesAtTime(time: Long): ByteArray {
        return encodeShortMid(time + counter.getAndIncrement())
    }

    fun newMid(): Mid {
        return parseMid(newMidBytes())
    }

    /**
     * Adds a fixed 1 without using the counter, so repeated calls with the same time give
     * identical bytes.
     */
    fun newMidBytesOffset(time: Long): ByteArray {
        return encodeShortMid(time + 1)
    }

    fun newMidAtTime(time: Long): Mid {
        return parseMid(encodeShortMid(time + counter.getAndIncrement()))
    }

    fun isValidMidSize(size: Int): Boolean {
        return shortMidLength == size || longMidLength == size
    }

    /**
     * Throws IllegalArgumentException when fewer than four bytes are available at offset. Reads
     * big-endian unless littleEndian is set.
     */
    fun readInt(input: ByteArray, offset: Int, littleEndian: Boolean=false): Int {
        if (offset < 0 || input.size < offset + 4) {
            throw IllegalArgumentException()
        }
        val buffer = ByteBuffer.wrap(input, offset, 4)
        if (littleEndian) {
            buffer.order(ByteOrder.LITTLE_ENDIAN)
        }
        return buffer.int
    }

    /**
     * Unlike readInt, a range error does not throw: it logs a warning with a stack trace and
     * returns -1, which callers then decode as ordinary bits.
     */
    fun readLong(input: ByteArray, offset: Int, littleEndian: Boolean=false): Long {
        if (offset < 0 || input.size < offset + 8) {
            LogUtil.logWarning(Log.getStackTraceString(Throwable("offset:${offset}, size:${input.size}")))
            return -1
        }
        val buffer = ByteBuffer.wrap(input, offset, 8)
        if (littleEndian) {
            buffer.order(ByteOrder.LITTLE_ENDIAN)
        }
        return buffer.long
    }
}
