/*
 * Decodes an AMR-NB file into raw PCM by checking the six-byte AMR magic header and passing the
 * rest of the stream to AmrCodec.decode.
 */
package com.calnevio.audiorecord.convert;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * AMR格式转PCM格式的 操作类
 */
public class AmrToPcm {

    /**
     * Decodes an AMR-NB file to 8000 Hz mono 16-bit PCM.
     *
     * @return pcmPath
     */
    public static String makeAmrToPcm(String amrPath, String pcmPath) throws IOException {
        // Both streams close on exit, and the output file is opened before the header check, so a
        // rejected input still leaves an empty file at pcmPath.
        try (DataInputStream in = new DataInputStream(new FileInputStream(amrPath));
             OutputStream out = new FileOutputStream(pcmPath)) {
            byte[] header = new byte[6];
            // readFully throws EOFException if the file is shorter than six bytes.
            in.readFully(header);
            if (!"#!AMR\n".equals(new String(header))) {
                throw new IOException("Not an AMR file");
            }
            AmrCodec.decode(in, out);
        }
        return pcmPath;
    }
}
