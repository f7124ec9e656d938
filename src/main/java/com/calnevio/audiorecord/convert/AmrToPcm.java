package com.calnevio.audiorecord.convert;

/**
 * AMR格式转PCM格式的 操作类
 */
public class AmrToPcm {
}
