/*
 * Packs and unpacks numeric ids: 64-bit ids with a type in the high 16 bits over a 48-bit value,
 * message ids as 16- or 24-byte big-endian arrays parsed into Mid, and message type words holding
 * an encryption type and a data type. Message keys combine the 42-bit time read from a message id
 * with the low 22 bits of an xxHash32 of its bytes. New message ids are encoded from server time
 * plus a shared counter, so every generator call also advances that counter.
 */
package com.dorlarix.basic.utils

import android.util.Log
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.expand.longToBytes
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicLong
import net.jpountz.xxhash.StreamingXXHash32
import net.jpountz.xxhash.StreamingXXHash64
import net.jpountz.xxhash.XXHashFactory

object IdUtils {

    /**
     * Shared by nextMidBytes and nextMidFrom; getAndIncrement is atomic, so concurrent callers
     * each receive a different offset.
     */
    private var autoIncrementLong = AtomicLong(1L)

    fun generateId(type: Long): Long {
        // Types 2 and 200 map to fixed ids with type and value swapped, 6 keeps itself as both
        // type and value, and any other number becomes the value under type 1.
        return when (type) {
            2L -> {
                typeSixId()
            }
            200L -> {
                typeTwoId()
            }
            6L -> {
                makeId(type = 6, fid = type)
            }
            else -> {
                makeId(type = 1, fid = type)
            }
        }
    }

    fun makeId(
        type: Int,
        fid: Long,
    ): Long {
        // The value keeps its low 48 bits and the type sits above them, so type 6 with fid 2 gives
        // 0x0006000000000002, which decodeQid splits back.
        return (fid and 0x0FFFFFFFFFFFF) or (type.toLong() shl 48)
    }

    /**
     * 读取 32 位 int
     *
     * @param input 原始 Byte 数组
     * @param offset 偏移位置
     * @param little little ending
     * @return int
     */
    fun readInt(
        input: ByteArray,
        offset: Int,
        little: Boolean = false,
    ): Int {
        // Unlike readLong, an out-of-range offset throws instead of returning a marker value.
        if (offset < 0 || input.size < offset + 4) throw IllegalArgumentException()
        val buffer = ByteBuffer.wrap(input, offset, 4)
        if (little) buffer.order(ByteOrder.LITTLE_ENDIAN)
        return buffer.int
    }

    /**
     * 读取 64 位 long
     *
     * @param input 原始 Byte 数组
     * @param offset 偏移位置
     * @param little little ending
     * @return long，越界时返回 -1
     */
    fun readLong(
        input: ByteArray,
        offset: Int = 0,
        little: Boolean = false,
    ): Long {
        if (offset < 0 || input.size < offset + 8) {
            LogUtil.instance.logError(
                Log.getStackTraceString(
                    Throwable(
                        "offset:" + offset + ", " + "size:" + input.size
                    )
                )
            )
            return -1L
        }
        val buffer = ByteBuffer.wrap(input, offset, 8)
        if (little) buffer.order(ByteOrder.LITTLE_ENDIAN)
        return buffer.long
    }

    fun typeTwoId(): Long {
        return makeId(type = 2, fid = 200)
    }

    fun typeSixId(): Long {
        return makeId(type = 6, fid = 2)
    }

    /**
     * 把字节数组形式的消息解析成消息id对象。
     * @throws IllegalArgumentException 如果消息数组长度不是16或24，就会引发此异常。
     */
    fun parseMid(mid: ByteArray): Mid {
        return when (mid.size) {
            16 -> {
                parseShortMid(mid)
            }
            24 -> {
                parseLongMid(mid)
            }
            else -> {
                throw IllegalArgumentException("The message ID must be 16 or 24 bytes.")
            }
        }
    }

    private fun parseShortMid(bytes: ByteArray): Mid {
        val left = readLong(bytes, 0)
        val right = readLong(bytes, 8)
        // The top 42 bits of the first long are the time; the next value joins the low 22 bits of
        // the first long with the top 13 bits of the second, 35 bits in all, and the rest come
        // from bits 16-50, 15, 12-14 and 2-11 of the second long.
        val time = (left shr 22) and 0x3FFFFFFFFFFL
        return Mid(
            bytes,
            packKey(bytes, time),
            time,
            (((left and 0x3FFFFF) shl 13) or ((right shr 51) and 0x1FFF)),
            ((right shr 16) and 0x7FFFFFFFF),
            ((right shr 15) and 0x1),
            ((right shr 12) and 0x7).toInt(),
            ((right shr 2) and 0x3FF),
            0
        )
    }

    private fun parseLongMid(bytes: ByteArray): Mid {
        val left = readLong(bytes, 0)
        val middle = readLong(bytes, 8)
        val right = readLong(bytes, 16)
        // Reads the positions toBytes writes: time in bits 22-63, an 8-bit field at 14-21, a
        // 10-bit field at 4-13 and one bit at 3 of the first long, the second and third longs
        // shifted right by 4, and the second long's low 4 bits as the last field.
        val time = (left shr 22) and 0x3FFFFFFFFFFL
        return Mid(
            bytes,
            packKey(bytes, time),
            time,
            middle shr 4,
            right shr 4,
            ((left shr 3) and 0x1),
            ((left shr 14) and 0xFF).toInt(),
            ((left shr 4) and 0x3FF),
            (middle and 0xF).toInt()
        )
    }

    /**
     * 由消息时间与消息id的哈希值计算消息键值。
     *
     * @param mid 消息id的字节数组
     * @param time 时间戳，不大于0时从[mid]中解析
     * @return 消息键值
     */
    fun packKey(
        mid: ByteArray,
        time: Long = 0,
    ): Long {
        // A positive time is used as given; otherwise 16- or 24-byte ids have it read from bits
        // 22-63 of the first long, and any other length goes to parseMid, which throws.
        val ts = if (time > 0) time else if (isValidLength(mid.size)) (readLong(mid, 0) shr 22) and 0x3FFFFFFFFFFL else parseMid(mid).time
        // The 42-bit time fills bits 22-63 and the low 22 bits of the hash fill the rest, so keys
        // order by time first.
        return (ts shl 22) or (hash32(mid) and 0x3FFFFF).toLong()
    }

    /**
     * 此方法依赖 xxhash 算法，快速并且低碰撞。
     *
     */
    fun hash64(data: ByteArray, seed: Long = 0L): Long {
        val factory = XXHashFactory.fastestInstance()

        var len: Int
        val inp: InputStream = ByteArrayInputStream(data)
        val hash64: StreamingXXHash64 = factory.newStreamingHash64(seed)
        val buf = ByteArray(64)
        // Streaming in 64-byte chunks gives the same hash as hashing the whole array at once; an
        // empty array skips the loop and yields the hash of empty input.
        while (inp.read(buf).also { len = it } != -1) {
            hash64.update(buf, 0, len)
        }
        return hash64.value
    }

    fun hash32(data: ByteArray, seed: Int = 0x9747B28C.toInt()): Int {
        val factory = XXHashFactory.fastestInstance()

        var len: Int
        val inp: InputStream = ByteArrayInputStream(data)
        val hash32: StreamingXXHash32 = factory.newStreamingHash32(seed)
        val buf = ByteArray(32)
        while (inp.read(buf).also { len = it } != -1) {
            hash32.update(buf, 0, len)
        }
        return hash32.value
    }

    /**
     * 判断字节数组长度然后返回布尔值。
     * @param int 字节数组长度。
     * @return 布尔值。
     */
    fun isValidLength(int: Int): Boolean {
        return 16 == int || 24 == int
    }

    /**
     * The encryption type is the high 16 bits and the data type the low 16, so packMt(1, 2) gives
     * 0x10002 and decodeMt splits it back.
     */
    fun decodeMt(mt: Int): Mt = Mt(mt shr 16, mt and 0xFFFF)

    fun packMt(
        encryptType: Int,
        dataType: Int,
    ) = (encryptType shl 16) or (dataType and 0xFFFF)

    fun pack(mt: Mt) = packMt(mt.encryptType, mt.msgType)

    fun typeFiveId(): Long {
        return makeId(type = 5, fid = 0xF)
    }

    fun typeFourId(): Long {
        return makeId(type = 4, fid = 6001)
    }

    fun typeThreeId(fid: Long): Long {
        return makeId(type = 3, fid = fid)
    }

    fun type1002Id(fid: Long): Long {
        return makeId(type = 1002, fid = fid)
    }

    fun decodeQid(qid: Long): Qid {
        return Qid(
            (qid shr 48).toInt(),
            (qid and 0xFFFFFFFFFFFFL)
        )
    }

    /**
     * 将一个长整型数字转换为字节数组类型的消息id。
     */
    fun toBytesCompact(i: Long, compact: Boolean = true): ByteArray {
        // The compact path treats i as a time and returns the 24-byte form from encodeShortMid;
        // the other path returns 16 bytes.
        return if (compact) {
            encodeShortMid(i)
        } else {
            ByteArray(16).apply {
                this[15] = 0b00000001.toByte()
                // Bytes 0-5 together hold the low 42 bits of i shifted left by 22, the position
                // parseShortMid reads the time from, and byte 15 is fixed at 1.
                this[5] = ((i and 0b00000000_00000000_00000000_00000000_00000000_00000000_00000011) shl 6).toByte()
                this[4] = ((i and 0b00000000_00000000_00000000_00000000_00000000_00000000_00000011_11111111) shr 2).toByte()
                this[3] = ((i and 0b00000000_00000000_00000000_00000000_00000000_00000011_11111111_11111111) shr 10).toByte()
                this[2] = ((i and 0b00000000_00000000_00000000_00000000_00000011_11111111_11111111_11111111) shr 18).toByte()
                this[1] = ((i and 0b00000000_00000000_00000000_00000011_11111111_11111111_11111111_11111111) shr 26).toByte()
                this[0] = ((i and 0b00000000_00000000_00000011_11111111_11111111_11111111_11111111_11111111) shr 34).toByte()
            }
        }
    }

    fun encodeMid(
        timeMillis: Long,
        fid: Long,
        tid: Long,
        idType: Int,
    ): ByteArray {
        val data = ByteArray(24)
        // sys 与 tid 位保持为 0
        val left = ((timeMillis and 0x3FFFFFFFFFFL) shl 22) or ((idType.toLong() and 0xFF) shl 14)
        val middle = left.longToBytes()
        val right = fid shl 4
        val right2 = tid shl 4
        val rightBytes = right.longToBytes()
        val left2Bytes = right2.longToBytes()
        System.arraycopy(middle, 0, data, 0, middle.size)
        System.arraycopy(rightBytes, 0, data, 8, rightBytes.size)
        System.arraycopy(left2Bytes, 0, data, 16, left2Bytes.size)
        return data
    }

    fun encodeShortMid(
        timeMillis: Long,
        idType: Int = 0,
    ): ByteArray {
        // The result is the full 24-byte layout with zero fid and tid, so parseMid reads it
        // through parseLongMid.
        return encodeMid(timeMillis, 0, 0, idType)
    }

    fun toBytes(src: Mid): ByteArray {
        val data = ByteArray(24)
        // tid is masked to bits 4-13, idType to 14-21 and sys to bit 3; serverId and fid are
        // shifted left by 4 without masking.
        val left = ((src.tid and 0x3FF) shl 4) or
                (((src.time and 0x3FFFFFFFFFFL) shl 22) or ((src.idType.toLong() and 0xFF) shl 14)) or
                ((src.sys and 0x1) shl 3)
        val middle = left.longToBytes()
        val right = src.serverId shl 4
        val right2 = src.fid shl 4
        val rightBytes = right.longToBytes()
        val left2Bytes = right2.longToBytes()
        System.arraycopy(middle, 0, data, 0, middle.size)
        System.arraycopy(rightBytes, 0, data, 8, rightBytes.size)
        System.arraycopy(left2Bytes, 0, data, 16, left2Bytes.size)
        return data
    }

    /**
     * 获取下一个消息id的字节数组。
     */
    val nextMidBytes: ByteArray
        get() = toBytesCompact(ServerSync.getServerTime() + autoIncrementLong.getAndIncrement())

    /**
     * 获取下一个消息id。
     */
    val nextMid: Mid
        get() {
            // Every read advances the shared counter, and the 24-byte result is parsed through
            // parseLongMid.
            return parseMid(nextMidBytes)
        }

    /**
     * 获取基于某个ID的字节数组id。
     */
    fun toBytesFromId(id: Long): ByteArray {
        // Adds a fixed 1 and leaves the counter alone, so repeated calls with the same id return
        // equal bytes.
        return toBytesCompact(id + 1L)
    }

    /**
     * 获取基于某个ID的消息id。
     */
    fun nextMidFrom(id: Long): Mid {
        // The counter offset makes repeated calls with the same id yield different message ids.
        return parseMid(toBytesCompact(id + autoIncrementLong.getAndIncrement()))
    }
}
