package com.calnevio.audiorecord.convert;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * WAV文件转换成AMR文件的 操作类
 */
public class WavToAmr {
    /**
     * Six-byte magic "#!AMR\n" that opens a single-channel AMR file.
     */
    private static final byte[] AMR_HEADER = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};

    /**
     * Encodes the samples of an 8000 Hz mono 16-bit WAV to an AMR-NB file.
     *
     * @return amrPath
     */
    public static String makeWavToAmr(String wavPath, String amrPath) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(wavPath));
             OutputStream out = new FileOutputStream(amrPath)) {
            WavToPcm.skipToData(in);
            out.write(AMR_HEADER);
            AmrCodec.encode(in, out);
        }
        return amrPath;
    }
}
