package com.calnevio.audiorecord.convert;

import java.io.IOException;

/**
 * AMR格式转WAV格式的 操作类
 */
public class AmrToWav {

    /**
     * Decodes an AMR-NB file to a temporary PCM file beside wavPath, then wraps it as WAV.
     *
     * @return wavPath, or "" when the WAV could not be written.
     */
    public static String makeAmrToWav(String amrPath, String wavPath) throws IOException {
        String pcmPath = AmrToPcm.makeAmrToPcm(amrPath, wavPath + ".pcm");
        return PcmToWav.makePcmToWav(pcmPath, wavPath, true);
    }
}
