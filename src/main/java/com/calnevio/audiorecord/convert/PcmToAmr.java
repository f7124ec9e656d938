/*
 * Encodes raw PCM into an AMR-NB file: the AMR magic header is written first, then AmrCodec.encode
 * streams the encoded frames.
 */
package com.calnevio.audiorecord.convert;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PCM格式转AMR格式的 操作类
 */
public class PcmToAmr {

    private static final byte[] AMR_HEADER = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};

    /**
     * Encodes 8000 Hz mono 16-bit PCM to an AMR-NB file.
     *
     * @return amrPath
     */
    public static String makePcmToAmr(String pcmPath, String amrPath) throws IOException {
        try (InputStream in = new FileInputStream(pcmPath); OutputStream out = new FileOutputStream(amrPath)) {
            // The header must come before any frame, and the PCM input itself is never checked for
            // format.
            out.write(AMR_HEADER);
            AmrCodec.encode(in, out);
        }
        return amrPath;
    }
}
