/*
 * Builds a new codec for a format name: "aac", "wav" or "amr", and any other name throws
 * IllegalArgumentException. Each call returns a fresh instance, and the AAC one starts the
 * microphone during construction.
 */
package com.calnevio.audiorecord

import android.content.Context

object AudioCodecFactory {

    /** 共享的工厂实例，即本对象。 */
    val instance: AudioCodecFactory
        get() = this

    fun create(type: String, context: Context): AudioCodec {
        return when (type) {
            "aac" -> {
                AacAudioCodec(context)
            }
            "wav" -> {
                WavAudioCodec(context)
            }
            "amr" -> {
                AmrAudioCodec(context)
            }
            else -> throw IllegalArgumentException("暂不支持的编码格式")
        }
    }

}
