package com.calnevio.audiorecord.convert;

/**
 * WAV文件转换成AMR文件的 操作类
 */
public class WavToAmr {
    /**
     * Six-byte magic "#!AMR\n" that opens a single-channel AMR file.
     */
    private static final byte[] AMR_HEADER = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};

}
