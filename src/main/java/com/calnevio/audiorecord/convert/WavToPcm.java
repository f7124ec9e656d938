package com.calnevio.audiorecord.convert;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * WAV格式转PCM格式的 操作类
 */
public class WavToPcm {

    /**
     * Writes the samples of the WAV's data chunk to pcmPath.
     *
     * @return pcmPath
     */
    public static String makeWavToPcm(String wavPath, String pcmPath) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(wavPath));
             OutputStream out = new FileOutputStream(pcmPath)) {
            byte[] buffer = new byte[8192];
            int left = skipToData(in);
            int read;
            while (left > 0 && (read = in.read(buffer, 0, Math.min(buffer.length, left))) > 0) {
                out.write(buffer, 0, read);
                left -= read;
            }
        }
        return pcmPath;
    }

    /**
     * Reads the RIFF header and the chunks before "data", leaving in at the first sample.
     *
     * @return the length of the data chunk in bytes.
     */
    static int skipToData(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        if (!"RIFF".equals(new String(id))) {
            throw new IOException("Not a WAV file");
        }
        in.skipBytes(8);
        while (true) {
            in.readFully(id);
            int size = Integer.reverseBytes(in.readInt());
            if ("data".equals(new String(id))) {
                return size;
            }
            in.skipBytes(size + (size & 1));
        }
    }
}
