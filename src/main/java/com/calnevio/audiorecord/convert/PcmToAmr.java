package com.calnevio.audiorecord.convert;

/**
 * PCM格式转AMR格式的 操作类
 */
public class PcmToAmr {

    /**
     * Six-byte magic "#!AMR\n" that opens a single-channel AMR file.
     */
    private static final byte[] AMR_HEADER = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};

}
