package com.calnevio.audiorecord.convert;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * PCM格式转WAV格式的 操作类
 */
public class PcmToWav {

    /**
     * Sample rate of the PCM that WavAudioCodec records and the AMR-NB codec works at, in Hz.
     */
    static final int SAMPLE_RATE = 8000;

    /**
     * Wraps 8000 Hz mono 16-bit PCM in a 44-byte WAV header.
     *
     * @return wavPath, or "" when the PCM could not be read or the WAV not written.
     */
    public static String makePcmToWav(String pcmPath, String wavPath, boolean deletePcm) {
        File pcm = new File(pcmPath);
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(header(pcm.length()));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return "";
        }
        if (deletePcm) {
            pcm.delete();
        }
        return wavPath;
    }

    /**
     * RIFF header of a PCM WAV file whose data chunk holds dataLength bytes.
     */
    private static byte[] header(long dataLength) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + dataLength)).put("WAVE".getBytes());
        // fmt chunk: PCM format 1, 1 channel, byte rate = rate * 2, block align 2, 16 bits.
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt((int) dataLength);
        return header.array();
    }
}
