package com.fennenex.lib_ganghood.widget.audio.convert

import java.io.File
import java.io.RandomAccessFile

/**
 * Wraps raw 16-bit mono PCM at 8 kHz (what the recorder writes) in a WAV header.
 */
object PcmToWav {

    private const val SAMPLE_RATE = 8000
    private const val CHANNELS = 1
    private const val BITS = 16

    /**
     * Writes wavPath from pcmPath and gives wavPath; deletePcm removes the PCM file afterwards.
     */
    fun makePcmToWav(pcmPath: String, wavPath: String, deletePcm: Boolean): String {
        val pcm = File(pcmPath)
        val data = pcm.readBytes()
        RandomAccessFile(wavPath, "rw").use { out ->
            out.setLength(0)
            val byteRate = SAMPLE_RATE * CHANNELS * BITS / 8
            out.writeBytes("RIFF")
            out.writeInt(Integer.reverseBytes(36 + data.size))
            out.writeBytes("WAVEfmt ")
            out.writeInt(Integer.reverseBytes(16))
            out.writeShort(java.lang.Short.reverseBytes(1).toInt())
            out.writeShort(java.lang.Short.reverseBytes(CHANNELS.toShort()).toInt())
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE))
            out.writeInt(Integer.reverseBytes(byteRate))
            out.writeShort(java.lang.Short.reverseBytes((CHANNELS * BITS / 8).toShort()).toInt())
            out.writeShort(java.lang.Short.reverseBytes(BITS.toShort()).toInt())
            out.writeBytes("data")
            out.writeInt(Integer.reverseBytes(data.size))
            out.write(data)
        }
        if (deletePcm) pcm.delete()
        return wavPath
    }
}
