package com.calnevio.audiorecord.convert;

/**
 * WAV格式转PCM格式的 操作类
 */
public class WavToPcm {
}
