/*
 * Converts between integers and fixed-width byte fields and builds the packets of the socket
 * protocol: a 4-byte length, an 18-byte header, then the body. pack writes the length and every
 * Header field big-endian through bytesFillInt. Header.parse reads the same 18 header bytes back
 * with bytesToInt, starting at the sign field, so the 4-byte length prefix has to be stripped
 * before parsing. byteToIntA and bytesFillIntA are the little-endian counterparts. MessagePackage
 * pairs a Header with a body and turns them into a pooled ByteBuf.
 */
package com.calnevio.socket.client.layer;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

public class ProtocolPackage {
    // 以小尾序的方式返回a

    public static long byteToIntA(byte[] a, int index, int offset) {
        // index is the field width in bytes and offset its first byte; if the array cannot hold
        // offset + index bytes the result is 0, so a 0 cannot tell a short buffer from a real zero
        // field.
        if (a.length < offset + index) {
            return 0;
        }
        // Bytes are combined least significant first, each masked with 0xff so a negative byte
        // does not spread sign bits; for example {0x34, 0x12} with index 2 gives 0x1234. Widths
        // other than 1, 2 or 4 fall through to 0.
        switch (index) {
            case 1:     //8
                return a[offset] & 0xff;
            case 2:     //16
                return (a[offset] & 0xff) | ((a[offset + 1] & 0xff) << 8);
            case 4:     //32
                return (a[offset] & 0xff) | ((a[offset + 1] & 0xff) << 8) | ((a[offset + 2] & 0xff) << 16) | ((a[offset + 3] & 0xff) << 24);
        }
        return 0;
    }

    /**
     * Writes the low 1, 2 or 4 bytes of source big-endian, most significant byte at offset, which
     * is the order bytesToInt reads back; for example 0x1615 with index 2 stores 0x16 then 0x15. A
     * too-short array or any other width writes nothing and gives no signal.
     */
    public static void bytesFillInt(long source, byte[] backBytes, int index, int offset) {
        if (backBytes.length < offset + index) {
            return;
        }

        switch (index) {
            case 1:     //8
                backBytes[offset] = (byte) (0x000000ff & source);
                break;
            case 2:     //16
                backBytes[offset + 1] = (byte) (0x000000ff & source);
                backBytes[offset] = (byte) ((0x0000ff00 & source) >> 8);
                break;
            case 4:     //32
                backBytes[offset + 3] = (byte) (0x000000ff & source);
                backBytes[offset + 2] = (byte) ((0x0000ff00 & source) >> 8);
                backBytes[offset + 1] = (byte) ((0x00ff0000 & source) >> 16);
                backBytes[offset] = (byte) ((0xff000000 & source) >> 24);
                break;
        }
    }

    /**
     * Little-endian writer matching byteToIntA, least significant byte at offset: 0x1615 with
     * index 2 stores 0x15 then 0x16. Unlike bytesFillInt it reports false when the array is too
     * short or the width is not 1, 2 or 4.
     */
    public static Boolean bytesFillIntA(long source, byte[] backBytes, int index, int offset) {
        if (backBytes.length < offset + index) {
            return false;
        }

        boolean result = false;
        switch (index) {
            case 1:     // 8
                backBytes[offset] = (byte) (0x000000ff & source);
                result = true;
                break;
            case 2:     // 16
                backBytes[offset + 1] = (byte) ((0x0000ff00 & source) >> 8);
                backBytes[offset] = (byte) (0x000000ff & source);
                result = true;
                break;
            case 4:     // 32
                backBytes[offset + 2] = (byte) ((0x00ff0000 & source) >> 16);
                backBytes[offset + 3] = (byte) ((0xff000000 & source) >> 24);
                backBytes[offset + 1] = (byte) ((0x0000ff00 & source) >> 8);
                backBytes[offset] = (byte) (0x000000ff & source);
                result = true;
                break;
        }

        return result;
    }

    /**
     * Big-endian reader that undoes bytesFillInt and is what Header.parse uses; for example {0x00,
     * 0x00, 0x01, 0x02} with index 4 gives 258. Short arrays and unsupported widths give 0, as in
     * byteToIntA.
     */
    public static long bytesToInt(byte[] bytes, int index, int offset) {
        if (bytes.length < offset + index) {
            return 0;
        }

        switch (index) {
            case 1:     //8
                return bytes[offset] & 0xff;
            case 2:     //16
                return (bytes[offset + 1] & 0xff) | ((bytes[offset] & 0xff) << 8);
            case 4:     //32
                return (bytes[offset + 3] & 0xff) | ((bytes[offset + 2] & 0xff) << 8) | ((bytes[offset + 1] & 0xff) << 16) | ((bytes[offset] & 0xff) << 24);
        }
        return 0;
    }

    //将byte[]转换为utf编码的string
    public static String bytesToString(byte[] bytes, int length, int begin) {
        // Reads from begin until the first zero byte, after length bytes, or at the array end,
        // whichever comes first; {'a','b',0,'c'} with begin 0 and length 5 gives "ab". A negative
        // length never reaches 0, so only a zero byte or the array end stops the scan.
        if (begin < 0) {
            return "";
        }

        int i = begin;
        int len = length;

        while (i < bytes.length && bytes[i] != 0 && len != 0) {
            i++;
            len--;
        }
        // Covers length 0, a zero byte at begin, and begin at or past the end of the array, all of
        // which give an empty string.
        if (i == begin) {
            return "";
        }

        byte[] bs = new byte[i-begin];
        for (int j = begin, k = 0; j < i; ++j, ++k) {
            bs[k] = bytes[j];
        }

        // Decoded with the platform default charset, since no charset is passed.
        return new String(bs);
    }

    /**
     * Builds a header with code 0; the byte casts keep only the low 8 bits of type and reserved,
     * so 300 becomes 44.
     */
    private static Header createHeader(int packetTp, int packetQid, int packetFid, int packetRes) {
        return new Header((byte) packetTp, packetQid, packetFid, (byte) packetRes);
    }

    /* 协议格式：
     * ---------------------
     *  包长 | 包头 | 包体 |
     * ---------------------
     * |4|    |18|   |*|
     */
    public static byte[] pack(byte[] bodyData, Header packet) {
        // The length field at offset 0 counts header and body but not its own 4 bytes: a 10-byte
        // body gives a 32-byte array whose first field is 28. Header fields fill offsets 4 to 21
        // in the order Header.parse reads them at 0 to 17, and the body starts at 22.
        byte[] ret = new byte[18 + 4 + bodyData.length];

        bytesFillInt(18 + bodyData.length, ret, 4, 0);
        bytesFillInt(packet.sign, ret, 2, 4);
        bytesFillInt(packet.version, ret, 2, 6);
        bytesFillInt(packet.type, ret, 1, 8);
        bytesFillInt(packet.reserved, ret, 1, 9);
        bytesFillInt(packet.qid, ret, 4, 10);
        bytesFillInt(packet.fid, ret, 4, 14);
        bytesFillInt(packet.code, ret, 4, 18);
        System.arraycopy(bodyData, 0, ret, 22, bodyData.length);
        return ret;
    }

    /**
     * Same as the four-argument createHeader, but carries an explicit error code into the header.
     */
    private static Header createHeader(int packetTp, int packetQid, int packetFid, int packetRes, int packetCode) {
        return new Header((byte) packetTp, packetQid, packetFid, (byte) packetRes, packetCode);
    }

    /**
     * Overload that sends error code 0.
     */
    public static byte[] pack(byte[] bodyData, int packetTp, int packetQid, int packetFid, int packetRes) {
        return pack(bodyData, packetTp, packetQid, packetFid, packetRes, 0);
    }

    /**
     * Builds its own Header from the raw values and lays it out exactly as pack(byte[], Header)
     * does, so any change to the frame layout has to be made in both methods.
     */
    public static byte[] pack(byte[] bodyData, int packetTp, int packetQid, int packetFid, int packetRes, int packetCode) {
        byte[] ret = new byte[18 + 4 + bodyData.length];
        ProtocolPackage.Header packet = createHeader(packetTp, packetQid, packetFid, packetRes, packetCode);

        bytesFillInt(18 + bodyData.length, ret, 4, 0);
        bytesFillInt(packet.sign, ret, 2, 4);
        bytesFillInt(packet.version, ret, 2, 6);
        bytesFillInt(packet.type, ret, 1, 8);
        bytesFillInt(packet.reserved, ret, 1, 9);
        bytesFillInt(packet.qid, ret, 4, 10);
        bytesFillInt(packet.fid, ret, 4, 14);
        bytesFillInt(packet.code, ret, 4, 18);
        System.arraycopy(bodyData, 0, ret, 22, bodyData.length);
        return ret;
    }

    /**
     * Holds a header and body for sending; the body array is kept as passed in, so the caller's
     * later changes to it appear in toByteBuf.
     */
    public static class MessagePackage {
        private final Header header;
        private final byte[] body;

        /**
         * The header is built through createHeader, so its code is 0.
         */
        public MessagePackage(int packetTp, int packetQid, int packetFid, int packetRes, byte[] body) {
            this.header = createHeader(packetTp, packetQid, packetFid, packetRes);
            this.body = body;
        }

        public MessagePackage(Header header, byte[] body) {
            this.header = header;
            this.body = body;
        }

        public ByteBuf toByteBuf() {
            // Returns null rather than throwing when either part is missing, so callers must check
            // the result.
            if (header == null || body == null) {
                return null;
            }
            // The buffer is taken from the shared BufferPool instance and filled with the whole
            // frame from pack, length prefix included.
            ByteBuf buffer = BufferPool.Companion.getInstance().allocate(18 + 2 + body.length);
            byte[] pack = ProtocolPackage.pack(body, header);
            buffer.writeBytes(pack);
            return buffer;
        }

        public byte[] getBody() {
            return body;
        }

        public Header getHeader() {
            return header;
        }

        @Override
        public String toString() {
            return "MessagePackage{" +
                    "header=" + header +
                    ", body=" + Arrays.toString(body) +
                    '}';
        }
    }

    /*
     * 包头格式：
     * ------------------------------------------------------------
     *  包头sign | 版本号 | 包类型 | 保留 | 包流水号 | FID | 下发错误码 |
     * ---------|-------|-------|-----|---------|-----|----------|
     *  |2|       |2|     |1|    |1|    |4|     |4|     |4|
     */
    public static class Header {
        /**
         * Both building constructors fix this at 0x1615 and version at 1.
         */
        public short sign;
        public short version;
        public byte type;
        public byte reserved;
        public int qid;
        public int fid;
        public int code;

        /**
         * parse uses this empty constructor and then sets every field itself.
         */
        Header()
        {

        }

        /**
         * Expects buf to start at the sign field, that is a frame with its 4-byte length removed,
         * and reads all fields big-endian; fewer than 18 bytes gives null. The narrowing casts
         * keep only the low bits, so a type byte 0xFF comes back as -1.
         */
        public static Header parse(byte[] buf)
        {
            if (buf.length < 18) {
                return null;
            }

            Header ret = new Header();
            ret.sign = (short) ProtocolPackage.bytesToInt(buf, 2, 0);
            ret.version = (short) ProtocolPackage.bytesToInt(buf, 2, 2);
            ret.type = (byte) ProtocolPackage.bytesToInt(buf, 1, 4);
            ret.reserved = (byte) ProtocolPackage.bytesToInt(buf, 1, 5);
            ret.qid = (int) ProtocolPackage.bytesToInt(buf, 4, 6);
            ret.fid = (int) ProtocolPackage.bytesToInt(buf, 4, 10);
            ret.code = (int) ProtocolPackage.bytesToInt(buf, 4,14);
            return ret;
        }

        /**
         * type and reserved arrive already narrowed to a byte by createHeader.
         */
        Header(byte packetTp, int packetQid, int packetFid, byte packetRes, int packetCode)
        {
            version = 1;
            type = packetTp;
            sign = 0x1615;
            qid = packetQid;
            fid = packetFid;
            reserved = packetRes;
            code = packetCode;
        }

        Header(byte packetTp, int packetQid, int packetFid, byte packetRes) {
            version = 1;
            type = packetTp;
            sign = 0x1615;
            qid = packetQid;
            fid = packetFid;
            reserved = packetRes;
            code = 0;
        }

        @Override
        public String toString() {
            return "Header{" +
                    "Sign=" + sign +
                    ", Ver=" + version +
                    ", Tp=" + type +
                    ", Res=" + reserved +
                    ", Qid=" + qid +
                    ", Fid=" + fid +
                    ", Code=" + code +
                    '}';
        }
    }

    private static final byte[] emptyBody = new byte[0];
}
