package com.fennenex.lib_ganghood.tools

import android.util.Log
import com.calnevio.logger.LogUtil
import com.fennenex.lib_ganghood.ext.toBytes
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicLong
import net.jpountz.xxhash.XXHashFactory

object IdUtils {
  private const val SHORT_MID_LENGTH = 16
  private const val LONG_MID_LENGTH = 24
  private var base12_x = AtomicLong(1)

  /**
   * Generate a message ID from a timestamp.
   *
   * @param userNewVersion ` true` to generate a MID of 24 bytes;
   * ` false` to generate an old MID of 16 bytes.
   * @return the generated MID
   */
  fun buildShortMid(stamp: Long, userNewVersion: Boolean = true): ByteArray {
    if (userNewVersion) {
      return buildStampMid(stamp)
    } else {
      // The old 16-byte layout. The 42-bit stamp fills bytes 0 to 5 big-endian, so the first 8
      // bytes read as a long and shifted right by 22 give the stamp back. Byte 15 is always 0x01.
      val mid = ByteArray(SHORT_MID_LENGTH)
      mid[15] = 0x01
      // Only the low 2 bits of the stamp go here, in the top 2 bits of the byte.
      mid[5] = (3L and stamp shl 6).toByte()
      mid[4] = (0x3FFL and stamp shr 2).toByte()
      mid[3] = (0x3FFFFL and stamp shr 10).toByte()
      mid[2] = (0x3FFFFFFL and stamp shr 18).toByte()
      mid[1] = (0x3FFFFFFFFL and stamp shr 26).toByte()
      mid[0] = (0x3FFFFFFFFFFL and stamp shr 34).toByte()
      return mid
    }
  }

  /**
   * Generate a message ID of 24 bytes.
   * @return the long MID of 24 bytes
   */
  fun buildLongMid(
    stamp: Long,
    fid: Long,
    tid: Long,
    type: Int,
  ): ByteArray {
    val mid = ByteArray(LONG_MID_LENGTH)
    // High long: 42-bit stamp in bits 22 to 63, 8-bit type in bits 14 to 21, bits 0 to 13 zero.
    // For example, stamp 1 and type 2 give 4227072.
    var highBits = 0x0L or
      ((0x3FFFFFFFFFFL and stamp) shl 22) or
      ((0xFFL and type.toLong()) shl 14)
    // fid and tid are shifted left by 4, so their top 4 bits are lost and their low 4 bits are
    // zero.
    var lowBits = 0x0L or (fid shl 4)
    var lowBits1 = 0x0L or (tid shl 4)
    val highBytes = highBits.toBytes()
    val lowBytes = lowBits.toBytes()
    val lowBytes1 = lowBits1.toBytes()

    // fill high bits
    System.arraycopy(highBytes, 0, mid, 0, highBytes.size)

    // fill low bits
    System.arraycopy(lowBytes, 0, mid, 8, lowBytes.size)
    System.arraycopy(lowBytes1, 0, mid, 16, lowBytes1.size)
    return mid
  }

  /**
   * create mid by time stamp
   *
   * @return the long MID of 24 bytes
   */
  fun buildStampMid(stamp: Long, type: Int = 0): ByteArray {
    return buildLongMid(stamp, 0, 0, type)
  }

  /**
   * Parses a message ID.
   *
   * @param mid a message ID
   * @return the parsed MID
   */
  fun parseMid(mid: ByteArray): Mid = when (mid.size) {
    LONG_MID_LENGTH -> decodeLongMid(mid)
    SHORT_MID_LENGTH -> decodeShortMid(mid)
    else -> throw IllegalArgumentException("The message ID must be 16 or 24 bytes.")
  }

  fun readInt(input: ByteArray, offset: Int, littleEndian: Boolean = false): Int {
    // Throws on a short array, unlike readLong.
    if (offset < 0 || input.size < offset + 4) {
      throw IllegalArgumentException()
    }
    val buf = ByteBuffer.wrap(input, offset, Int.SIZE_BYTES)
    if (littleEndian) {
      buf.order(ByteOrder.LITTLE_ENDIAN)
    }
    var res = buf.int
    return res
  }

  /**
   * Read a long integer from the byte array
   */
  fun readLong(input: ByteArray, offset: Int, littleEndian: Boolean = false): Long {
    // Returns -1 instead of throwing, so -1 can mean a read out of range.
    if (offset < 0 || input.size < offset + 8) {
      val s = "offset:$offset, size:${input.size}"
      val stackTraceString = Log.getStackTraceString(Throwable(s))
      LogUtil.logWarning(stackTraceString)
      return -1
    }

    val buf = ByteBuffer.wrap(input, offset, Long.SIZE_BYTES)
    if (littleEndian) {
      buf.order(ByteOrder.LITTLE_ENDIAN)
    }
    return buf.long
  }

  /**
   * Generate a message ID.
   *
   * @return a MID of 24 bytes
   */
  fun generateMid(): ByteArray {
    // A process-wide counter is added to the clock, so two calls in the same millisecond still get
    // different stamps. Each call moves the stamp one more millisecond past the real time.
    return buildShortMid(System.currentTimeMillis() + base12_x.getAndIncrement())
  }

  /**
   * Generate a message ID.
   *
   * @return a MID of 24 bytes
   */
  fun generateMidAt(time: Long): ByteArray {
    return buildShortMid(time + base12_x.getAndIncrement())
  }

  /**
   * Creates a new MID.
   *
   * @return a new MID.
   */
  fun newMid(): Mid {
    return parseMid(generateMid())
  }

  fun buildMidAtTime(time: Long): ByteArray {
    // Uses no counter, so equal times give equal MIDs.
    return buildShortMid(time + 1)
  }

  /**
   * Generates a MID for the specified time.
   *
   * @param time the time to generate the MID for
   * @return a MID for the specified time
   */
  fun newMidAt(time: Long): Mid {
    return parseMid(buildShortMid(time + base12_x.getAndIncrement()))
  }

  /**
   * Builds a MID of 24 bytes whose fid and tid are zero.
   */
  fun buildZeroIdMid(stamp: Long, type: Int): ByteArray {
    return buildLongMid(stamp, 0, 0, type)
  }


  fun hash32(data: ByteArray, seed: Int = -1756908916): Int {
    val factory = XXHashFactory.fastestInstance()
    val inputStream = ByteArrayInputStream(data)
    val hash32 = factory.newStreamingHash32(seed)
    // The buffer is 32 bytes. Empty data yields the hash of zero bytes.
    val buf = ByteArray(8 shl 2)
    while (true) {
      val read = inputStream.read(buf)
      if (read == -1) {
        break
      }
      hash32.update(buf, 0, read)
    }
    return hash32.value
  }

  /**
   * Computes the hash of the specified data.
   *
   * @param data the data to compute the hash for
   * @param seed the hash seed
   * @return the hash of the specified data
   */
  @Throws(IOException::class)
  fun hash64(data: ByteArray, seed: Long = -1756908916L): Long {
    val factory: XXHashFactory = XXHashFactory.fastestInstance()
    val inputStream = ByteArrayInputStream(data)
    val hash64 = factory.newStreamingHash64(seed)
    val buf = ByteArray(8 shl 3)
    while (true) {
      val read = inputStream.read(buf)
      if (read == -1) {
        break
      }
      hash64.update(buf, 0, read)
    }
    return hash64.value
  }

  /**
   * Computes the message ID of a message ID.
   *
   * @param mid the message ID bytes
   * @param time the timestamp of the message ID; parsed from [mid] when not positive
   * @return the message ID of a message ID
   */
  fun computeMidId(mid: ByteArray, time: Long = 0): Long {
    val timestamp: Long
    // A positive time is used as is. Otherwise the time is read from the mid bytes.
    timestamp = if (time > 0) {
      time
    } else {
      if (!isValidMidLength(mid.size)) parseMid(mid)
      0x3FFFFFFFFFFL and (readLong(mid, 0) shr 22)
    }
    // The time takes bits 22 and up, and the low 22 bits of the hash fill the rest. For example,
    // time 1 with hash ending in 5 gives 4194309. Any time bits above 42 are shifted out.
    return (timestamp shl 22) or (hash32(mid).toLong() and 0x3FFFFF)
  }

  /**
   * Parses a message ID of 24 bytes.
   *
   * @param mid message id bytes.
   * @return the parsed message ID.
   */
  fun parseLongMid(mid: ByteArray): Mid {
    // The array length is not checked here. A short array makes readLong return -1.
    val high = readLong(mid, 0)
    val low0 = readLong(mid, 8)
    val low1 = readLong(mid, 16)
    val time = 0x3FFFFFFFFFFL and (high shr 22)

    return Mid(
      mid,
      computeMidId(mid, time),
      time,
      low0 shr 4,
      low1 shr 4,
      0x01L and (high shr 3),
      (high shr 14 and 0xFF).toInt(),
      high shr 4 and 0x3FF,
      (0xFL and low0).toInt(),
    )
  }

  private fun decodeShortMid(mid: ByteArray): Mid {
    val high = readLong(mid, 0)
    val low = readLong(mid, 8)
    val time = high shr 22 and 0x3FFFFFFFFFFL
    return Mid(
      mid,
      computeMidId(mid, time),
      time,
      (high and 0x3FFFFF shl 13) or (low shr 51 and 0x1FFF),
      low shr 16 and 0x7FFFFFFFFL,
      low shr 15 and 0x01,
      (low shr 12 and 0x07).toInt(),
      low shr 2 and 0x3FF,
      0,
    )
  }

  /**
   * Parses a message ID of 24 bytes.
   *
   * @param mid message id bytes.
   * @return the parsed message ID.
   */
  private fun decodeLongMid(mid: ByteArray): Mid {
    val high = readLong(mid, 0)
    val low0 = readLong(mid, Long.SIZE_BYTES * 1)
    val low1 = readLong(mid, Long.SIZE_BYTES * 2)
    val time = high shr 22 and 0x3FFFFFFFFFFL

    return Mid(
      mid,
      computeMidId(mid, time),
      time,
      low0 shr 4,
      low1 shr 4,
      high shr 3 and 0x01,
      (high shr 14 and 0xFF).toInt(),
      high shr 4 and 0x3FF,
      (low0 and 0xF).toInt(),
    )
  }

  /**
   * Parses a message type.
   *
   * @param mt the encoded message type
   * @return the parsed message type
   */
  fun decodeMt(mt: Int): Mt {
    // The arithmetic shift keeps the sign, so a negative mt gives a negative encryptType.
    return Mt(mt shr 16, mt and 0xFFFF)
  }

  /**
   * Constructs and returns a new message type according to the encryption type and the message
   * type.
   *
   * @param encryptType the encryption type of a message
   * @param msgType     the message type of a message
   * @return a new message type
   */
  fun packMt(encryptType: Int, msgType: Int): Int {
    // For example, packMt(1, 3) = 65539. Bits of encryptType above 16 are shifted out.
    return (encryptType shl 16) or (msgType and 0xFFFF)
  }

  /**
   * Encodes the message type of a [Mt] into an `int`.
   *
   * @param mt the message type to encode
   * @return the encoded message type
   */
  fun encodeMt(mt: Mt): Int {
    return packMt(mt.encryptType, mt.msgType)
  }

  fun packTypedId(type: Int, id: Long): Long {
    // The id is cut to 48 bits and the type sits above them. For example, type 2 with id 7 gives
    // 0x2000000000007.
    return type.toLong() shl 48 or (id and 0xFFFFFFFFFFFFL)
  }

  /**
   * Determines whether the length of a message ID is valid.
   *
   * @param len length of a message ID
   * @return ` true` if the length is valid; ` false` otherwise.
   */
  fun isValidMidLength(len: Int): Boolean {
    return SHORT_MID_LENGTH == len || LONG_MID_LENGTH == len
  }

}
