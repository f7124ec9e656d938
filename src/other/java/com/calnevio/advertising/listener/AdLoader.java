package com.calnevio.advertising.listener;

/**
 * 广告
 */
public interface AdLoader {
}
