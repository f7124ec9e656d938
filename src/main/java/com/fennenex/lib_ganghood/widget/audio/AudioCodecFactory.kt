/*
 * Maps a format string to a new recorder, and any other string throws. Building an AAC recorder
 * already starts capture.
 */
package com.fennenex.lib_ganghood.widget.audio

object AudioCodecFactory {

    fun create(type: String): AudioCodec {
        return when (type) {
            AudioCodec.FORMAT_AMR -> AmrAudioCodec()
            AudioCodec.FORMAT_AAC -> AacAudioCodec()
            AudioCodec.FORMAT_WAV -> WavAudioCodec()
            else -> throw IllegalArgumentException("暂不支持的编码格式")
        }

    }
}
