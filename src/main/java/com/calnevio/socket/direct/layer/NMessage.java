/*
 * Frames socket messages as a 4-byte big-endian length prefix, then an 18-byte header, then the
 * body. readUnsigned and writeUnsigned are the big-endian primitives. encodePacket uses
 * writeUnsigned to lay a Header and a body out into one array. Header.parse uses readUnsigned to
 * rebuild a Header from the 18 header bytes, with the length prefix already removed.
 * MessagePackage pairs a Header with a body and turns them into a Netty ByteBuf through
 * encodePacket.
 */
package com.calnevio.socket.direct.layer;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class NMessage {

    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * 按大端序读取1、2或4字节的整数
     */
    public static long readUnsigned(byte[] src, int length, int offset) {
        // Stays 0 when the source is too short or when length is not 1, 2 or 4, so these cases
        // look the same as a real zero. For example, src {0x12, 0x34} with length 2 and offset 0
        // gives 0x1234 = 4660.
        long result = 0;
        if (src.length < length + offset) {
            return result;
        }
        switch (length) {
            case 1:
                result = (long) (src[offset] & 0xff);
                break;
            case 2:
                result = (long) (src[offset] & 0xff) << 8
                        | (long) (src[offset + 1] & 0xff);
                break;
            case 4:
                // 最高字节按 int 移位，其符号位会扩展到 long
                result = (src[offset] & 0xff) << 24
                        | (long) (src[offset + 1] & 0xff) << 16
                        | (long) (src[offset + 2] & 0xff) << 8
                        | (long) (src[offset + 3] & 0xff);
                break;
        }
        return result;
    }

    /**
     * 按大端序写入1、2或4字节的整数
     */
    public static void writeUnsigned(long value, byte[] dest, int length, int offset) {
        // Writes nothing when the bytes would not fit, and leaves dest untouched for any length
        // other than 1, 2 or 4.
        if (dest.length < length + offset) {
            return;
        }
        switch (length) {
            case 1:
                dest[offset] = (byte) ((value) & 0xff);
                break;
            case 2:
                // Each byte is masked before shifting, so only the low 16 bits of value are
                // stored; 0x12345 becomes {0x23, 0x45}.
                dest[offset + 1] = (byte) ((value) & 0xff);
                dest[offset] = (byte) ((value & 0xff00) >> 8);
                break;
            case 4:
                // Stores the low 32 bits, most significant byte first; 0x01020304 at offset 0
                // gives {1, 2, 3, 4}.
                dest[offset + 3] = (byte) ((value) & 0xff);
                dest[offset + 2] = (byte) ((value & 0xff00) >> 8);
                dest[offset + 1] = (byte) ((value & 0xff0000) >> 16);
                dest[offset] = (byte) ((value & 0xff000000) >> 24);
                break;
        }
    }

    /**
     * 编码有效数据包
     */
    public static byte[] encodePacket(byte[] body, Header header) {
        int headerLength = 18; //这边取18个长度的头部
        int packetBodyLength = body.length;
        // Layout: length at 0–3, sign 4–5, ver 6–7, tp 8, res 9, qid 10–13, fid 14–17, code 18–21,
        // and the body from 22. A 5-byte body makes a 27-byte packet whose length field is 23: it
        // counts header and body but not the 4-byte prefix itself.
        int packetLength = packetBodyLength + headerLength + 4;
        byte[] packet = new byte[packetLength];
        //放入数据包长度
        writeUnsigned(packetBodyLength + headerLength, packet, 4, 0);
        //放入协议
        writeUnsigned(header.sign, packet, 2, 4);
        //放入版本
        writeUnsigned(header.ver, packet, 2, 6);
        //放入系列
        writeUnsigned(header.tp, packet, 1, 8);
        //放入备用
        writeUnsigned(header.res, packet, 1, 9);
        //放入qid
        writeUnsigned(header.qid, packet, 4, 10);
        //放入func_id
        writeUnsigned(header.fid, packet, 4, 14);
        //放入状态码
        writeUnsigned(header.code, packet, 4, 18);
        //放入实体
        System.arraycopy(body, 0, packet, 22, body.length);
        return packet;
    }

    /**
     * 由包头与实体组成的消息包
     */
    public static class MessagePackage {
        private final Header header;
        private final byte[] body;

        /**
         * Keeps the given references as they are; a null header or body makes toByteBuf return
         * null.
         */
        public MessagePackage(Header header, byte[] body) {
            this.header = header;
            this.body = body;
        }

        /**
         * The header gets sign 0x1615, version 1 and code 0.
         */
        public MessagePackage(int tp, int qid, int fid, int res, byte[] body) {
            // Header's constructor is package-private, so it is built here directly. tp and res
            // are cast to byte and keep only their low 8 bits, so 300 becomes 44.
            this.header = new Header();
            header.sign = 0x1615;
            header.ver = 1;
            header.tp = (byte) tp;
            header.res = (byte) res;
            header.qid = qid;
            header.fid = fid;
            this.body = body;
        }

        public ByteBuf toByteBuf() {
            if (this.header == null || body == null) {
                return null;
            }
            // Takes a buffer from the pool factory and copies the whole encoded packet into it,
            // length prefix included.
            ByteBuf msgBuffer = PoolByteBufFactory.getInstance().allocateDirectBuffer(18 + body.length + 2);
            msgBuffer.writeBytes(encodePacket(body, header));
            return msgBuffer;
        }

        public byte[] getBody() {
            return body;
        }

        public Header getHeader() {
            return header;
        }

        @NotNull
        @Override
        public String toString() {
            return "MessagePackage{" +
                    "header=" + header +
                    ", body=" + Arrays.toString(body) +
                    '}';
        }
    }

    /**
     * 包头（18字节，大端序）
     * 协议2位，版本2位，系列1位，备用1位，qid 4位，fid 4位，状态码4位
     */
    public static class Header {
        /**
         * sign and ver are signed shorts, so values above 32767 read back as negative after parse;
         * 0x1615 fits.
         */
        public short sign;
        public short ver;
        public byte tp;
        public byte res;
        public int qid;//回执标识
        public int fid;//功能标识
        public int code;//状态码

        /**
         * Expects only the 18 header bytes, without the 4-byte length prefix, so every offset here
         * is the encodePacket offset minus 4. Shorter input yields null.
         */
        public static Header parse(byte[] headerData) {
            if (headerData.length < 18) {
                return null;
            }
            Header header = new Header();
            header.sign = (short) readUnsigned(headerData, 2, 0);
            header.ver = (short) readUnsigned(headerData, 2, 2);
            header.tp = (byte) readUnsigned(headerData, 1, 4);
            header.res = (byte) readUnsigned(headerData, 1, 5);
            // The int casts keep the low 32 bits, so qid, fid and code come back with the same
            // bits encodePacket wrote.
            header.qid = (int) readUnsigned(headerData, 4, 6);
            header.fid = (int) readUnsigned(headerData, 4, 10);
            header.code = (int) readUnsigned(headerData, 4, 14);
            return header;
        }

        Header() {
        }

        @NotNull
        @Override
        public String toString() {
            return "Header{" +
                    "sign=" + sign +
                    ", ver=" + ver +
                    ", tp=" + tp +
                    ", res=" + res +
                    ", qid=" + qid +
                    ", fid=" + fid +
                    ", code=" + code +
                    '}';
        }
    }

}
