/*
 * Builds and reads length-prefixed binary frames made of a 4-byte length, an 18-byte header, then
 * the body. MessagePackage pairs a Header with a body and turns it into a pooled direct ByteBuf
 * through packWithHeader, while pack and packWithCode build the same frame from loose fields.
 * Header.parse reads the header bytes back with readBigEndian, which matches the high-byte-first
 * order that writeLittleEndian writes. The other helpers read or write 1-, 2- or 4-byte integers
 * at an offset and read zero-terminated strings, returning 0 or "" or doing nothing when the range
 * does not fit.
 */
package com.calnevio.socket.client.layer;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class Message {

  /**
   * Pairs a header with a body. The single-argument constructor uses the shared EMPTY_BODY, so
   * such a package packs to a 22-byte frame with no body bytes.
   */
  public static class MessagePackage {
    private final Header header;
    private final byte[] body;

    public MessagePackage(Header header) {
      this.header = header;
      this.body = Message.EMPTY_BODY;
    }

    /**
     * Builds the header with code 0 and keeps the given body array as it is, without copying it.
     */
    public MessagePackage(int tp, int qid, int fid, int res, byte[] body) {
      this.header = createHeader(tp, qid, fid, res);
      this.body = body;
    }

    public MessagePackage(Header header, byte[] body) {
      this.header = header;
      this.body = body;
    }

    /**
     * Returns null when either part is null. Otherwise it packs the full frame with packWithHeader
     * and writes it into a direct buffer from the pooled factory.
     */
    public ByteBuf toByteBuf() {
      if (this.header == null || this.body == null) {
        return null;
      }
      ByteBuf buffer = PoolByteBufFactory.Companion.getInstance().allocateDirect(Header.HEADER_LENGTH + body.length + 2);
      buffer.writeBytes(Message.packWithHeader(this.body, this.header));
      return buffer;
    }

    public byte[] getBody() {
      return body;
    }

    public Header getHeader() {
      return header;
    }

    @Override
    public @NotNull String toString() {
      return "MessagePackage{" +
          "header=" + header +
          ", body=" + Arrays.toString(body) +
          '}';
    }
  }

  public static class Header {

    /**
     * This field is not final, and the field constructors copy its current value, so changing it
     * affects only headers built afterwards. Parsed headers keep whatever sign was read.
     */
    public static short SIGN = 0x1615;
    /**
     * Size of the length prefix that comes before the header in a packed frame. The prefix counts
     * the header and body but not its own 4 bytes.
     */
    public static final int PACKAGE_LENGTH = 4;
    public static final int HEADER_LENGTH = 18;
    public static final int HEADER_TP = 0;

    public static final int HEADER_REQUEST = 0;
    public static final int HEADER_RESPONSE = 1;
    public short sign;
    public short version;
    public byte tp;
    public byte res;
    public int qid;
    public int fid;
    public int code;

    Header() {

    }

    /**
     * Returns null for arrays shorter than 18 bytes and ignores any extra bytes. Fields are read
     * high byte first at offsets 0, 2, 4, 5, 6, 10 and 14, so bytes 4..21 of a packed frame,
     * copied into their own array, parse back to the packed values.
     */
    public static Header parse(byte[] header) {
      if (header.length < HEADER_LENGTH) {
        return null;
      }
      Header header_result = new Header();
      header_result.sign = (short) Message.readBigEndian(header, 2, 0);
      header_result.version = (short) Message.readBigEndian(header, 2, 2);
      header_result.tp = (byte) Message.readBigEndian(header, 1, 4);
      header_result.res = (byte) Message.readBigEndian(header, 1, 5);
      header_result.qid = (int) Message.readBigEndian(header, 4, 6);
      header_result.fid = (int) Message.readBigEndian(header, 4, 10);
      header_result.code = (int) Message.readBigEndian(header, 4, 14);
      return header_result;
    }

    @NotNull
    @Override
    public String toString() {
      return "Header{" +
          "sign=" + sign +
          ", ver=" + version +
          ", tp=" + tp +
          ", res=" + res +
          ", qid=" + qid +
          ", fid=" + fid +
          ", code=" + code +
          '}';
    }

    /**
     * Always sets version 1 and the current SIGN. The shorter overload below does the same but
     * sets code to 0.
     */
    Header(byte tp, int qid, int fid, byte res, int code) {
      this.version = 1;
      this.tp = tp;
      this.sign = SIGN;
      this.qid = qid;
      this.fid = fid;
      this.res = res;
      this.code = code;
    }

    Header(byte tp, int qid, int fid, byte res) {
      this.version = 1;
      this.tp = tp;
      this.sign = SIGN;
      this.qid = qid;
      this.fid = fid;
      this.res = res;
      this.code = 0;
    }
  }

  private static final byte[] EMPTY_BODY = new byte[0];

  /**
   * 读小端序号整型，读len字节，会设置成int类型，大于四个字节的无法读处理
   *
   * @param src    source data
   * @param len    bytes len
   * @param offset data offset
   * @return read it if offset + len is not larger than src.length, else return 0
   */
  public static long readLittleEndian(byte[] src, int len, int offset) {
    long ret = 0;
    // If the range runs past the array end, or len is not 1, 2 or 4, the result is 0, which cannot
    // be told apart from a real zero.
    if (src.length < (len + offset)) {
      return ret;
    }
    switch (len) {
      case 4:
        ret = (src[offset] & 0xff) | ((src[offset + 1] << 8) & 0xff00) | ((src[offset + 2] << 16) & 0xff0000)
            | ((src[offset + 3] << 24) & 0xff000000);
        break;
      case 2:
        // The low byte comes first, so bytes 0x34, 0x12 give 0x1234.
        ret = (src[offset] & 0xff) | ((src[offset + 1] << 8) & 0xff00);
        break;
      case 1:
        ret = (src[offset] & 0xff);
        break;
      default:
        break;
    }
    return ret;
  }

  /**
   * 写大端序整型到字节数组
   *
   * @param value  写入的值
   * @param src    source data
   * @param len    bytes len
   * @param offset data offset
   */
  public static void writeLittleEndian(long value, byte[] src, int len, int offset) {
    // Writes that run past the array end, and lens other than 1, 2 or 4, are dropped silently and
    // leave src unchanged.
    if (src.length < (len + offset)) {
      return;
    }
    // The most significant byte goes first: value 0x1234 with len 2 writes 0x12 then 0x34, which
    // is the order readBigEndian reads back.
    switch (len) {
      case 4:
        src[offset] = (byte) ((value & 0xff000000) >> 24);
        src[offset + 1] = (byte) ((value & 0xff0000) >> 16);
        src[offset + 2] = (byte) ((value & 0xff00) >> 8);
        src[offset + 3] = (byte) (value & 0xff);
        break;
      case 2:
        src[offset] = (byte) ((value & 0xff00) >> 8);
        src[offset + 1] = (byte) (value & 0xff);
        break;
      case 1:
        src[offset] = (byte) (value & 0xff);
        break;
    }
  }

  /**
   * 写小端序号到字节数组,带有是否成功的信号
   *
   * @param value  写入的值
   * @param src    写入目标数组
   * @param len    int类型的长度
   * @param offset 目标数组偏移量
   */
  public static Boolean writeLittleEndianChecked(long value, byte[] src, int len, int offset) {
    // Unlike writeLittleEndian, this stores the low byte first. It returns false, instead of
    // staying silent, when the range does not fit or len is not 1, 2 or 4.
    Boolean result = false;
    if (src.length < (len + offset)) {
      return false;
    }
    switch (len) {
      case 4:
        // Value 0x12345678 with len 4 is stored as 0x78, 0x56, 0x34, 0x12 from offset upward. The
        // order of the assignments does not matter because each one sets a different byte.
        src[offset + 2] = (byte) ((value & 0xff0000) >> 16);
        src[offset + 3] = (byte) ((value & 0xff000000) >> 24);
        src[offset + 1] = (byte) ((value & 0xff00) >> 8);
        src[offset] = (byte) (value & 0xff);
        result = true;
        break;
      case 2:
        src[offset + 1] = (byte) ((value & 0xff00) >> 8);
        src[offset] = (byte) (value & 0xff);
        result = true;
        break;
      case 1:
        src[offset] = (byte) (value & 0xff);
        result = true;
        break;
    }
    return result;
  }

  /**
   * read big endian(高位字节在前低位保整型数值在后)，读len字节，设置为int类型，大于四个字节的无法处理
   *
   * @param src    source data
   * @param len    bytes len
   * @param offset data offset
   * @return read it if offset + len is not larger than src.length, else return 0
   */
  public static long readBigEndian(byte[] src, int len, int offset) {
    long ret = 0;
    // Uses the same fallbacks as readLittleEndian: 0 for a read out of range or for an unsupported
    // len.
    if (src.length < (len + offset)) {
      return ret;
    }
    switch (len) {
      case 4:
        // The high byte comes first, so bytes 0x00, 0x00, 0x01, 0x02 read as 258.
        ret = (src[offset + 3] & 0xff) | ((src[offset + 2] & 0xff) << 8) |
            ((src[offset + 1] & 0xff) << 16) | ((src[offset] & 0xff) << 24);
        break;
      case 2:
        ret = (src[offset + 1] & 0xff) | ((src[offset] & 0xff) << 8);
        break;
      case 1:
        ret = (src[offset] & 0xff);
        break;
      default:
        break;
    }
    return ret;
  }

  public static String readCString(byte[] src, int maxLength, int offset) {
    if (offset < 0) {
      return "";
    }
    int index = offset;
    // Stops at the array end, at the first zero byte, or after maxLength bytes. A negative
    // maxLength never reaches 0, so only the other two conditions stop it. For example,
    // {'a','b',0} from offset 0 gives "ab" with maxLength 5 and "a" with maxLength 1.
    while (index < src.length && src[index] != 0 && maxLength != 0) {
      index++;
      maxLength--;
    }
    // This holds for an offset at or past the end, a zero byte at offset, or a maxLength of 0.
    if (index == offset) {
      return "";
    }

    byte[] dst = new byte[index - offset];
    System.arraycopy(src, offset, dst, 0, dst.length);
    // Decodes the bytes with the platform default charset.
    return new String(dst);
  }


  /**
   * The casts keep only the low 8 bits of tp and res, so 256 becomes 0 and 255 becomes -1 as a
   * byte.
   */
  private static Header createHeader(int tp, int qid, int fid, int res) {

    return new Header((byte) tp, qid, fid, (byte) res);
  }

  private static Header createHeaderWithCode(int tp, int qid, int fid, int res, int code) {

    return new Header((byte) tp, qid, fid, (byte) res, code);
  }

  /**
   * Builds the same frame as packWithCode, with code set to 0.
   */
  public static byte[] pack(byte[] body, int tp, int qid, int fid, int res) {
    return packWithCode(body, tp, qid, fid, res, 0);
  }

  public static byte[] packWithCode(byte[] body, int tp, int qid, int fid, int res, int code) {
    // The header sits at 4..21 in the order parse reads it, shifted by the 4-byte prefix, and
    // the body starts at 22. tp and res keep only their low 8 bits.
    byte[] msg = new byte[body.length + Header.HEADER_LENGTH + Header.PACKAGE_LENGTH];
    Header header = createHeaderWithCode(tp, qid, fid, res, code);
    // The prefix value is the body plus the header, without the 4 prefix bytes. A 10-byte body
    // gives 28 in a 32-byte array.
    writeLittleEndian(body.length + Header.HEADER_LENGTH, msg, Header.PACKAGE_LENGTH, 0);
    writeLittleEndian(header.sign, msg, 2, 4);
    writeLittleEndian(header.version, msg, 2, 6);
    writeLittleEndian(header.tp, msg, 1, 8);
    writeLittleEndian(header.res, msg, 1, 9);
    writeLittleEndian(header.qid, msg, 4, 10);
    writeLittleEndian(header.fid, msg, 4, 14);
    writeLittleEndian(header.code, msg, 4, 18);
    System.arraycopy(body, 0, msg, 22, body.length);
    return msg;
  }

  /**
   * Uses the same layout as packWithCode but writes the caller's header fields as they are,
   * including its sign and version. Both body and header must be non-null, or a
   * NullPointerException is thrown.
   */
  public static byte[] packWithHeader(byte[] body,final Header header) {
    byte[] msg = new byte[body.length + Header.HEADER_LENGTH + Header.PACKAGE_LENGTH];
    writeLittleEndian(body.length + Header.HEADER_LENGTH, msg, Header.PACKAGE_LENGTH, 0);
    writeLittleEndian(header.sign, msg, 2, 4);
    writeLittleEndian(header.version, msg, 2, 6);
    writeLittleEndian(header.tp, msg, 1, 8);
    writeLittleEndian(header.res, msg, 1, 9);
    writeLittleEndian(header.qid, msg, 4, 10);
    writeLittleEndian(header.fid, msg, 4, 14);
    writeLittleEndian(header.code, msg, 4, 18);
    System.arraycopy(body, 0, msg, 22, body.length);
    return msg;
  }
}
