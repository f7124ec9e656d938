package com.calnevio.moment.components;

/**
 * 点击动态中的一个媒体（图片或视频封面）
 */
public interface MediaClickListener {
    void onMediaClicked(MediaResource media, int position);
}
