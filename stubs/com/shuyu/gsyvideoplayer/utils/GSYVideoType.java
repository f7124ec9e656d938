package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for GSYVideoPlayer (not served): the render type in use. */
public class GSYVideoType {
    public static final int TEXTURE = 0;

    public static int getRenderType() {
        return TEXTURE;
    }
}
