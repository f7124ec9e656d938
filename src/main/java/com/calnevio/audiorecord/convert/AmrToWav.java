package com.calnevio.audiorecord.convert;

/**
 * AMR格式转WAV格式的 操作类
 */
public class AmrToWav {
}
