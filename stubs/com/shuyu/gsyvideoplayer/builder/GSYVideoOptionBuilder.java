package com.shuyu.gsyvideoplayer.builder;

import java.io.File;

/** Stand-in for GSYVideoPlayer (not served): the options a player is built with. */
public class GSYVideoOptionBuilder {
    protected boolean cacheWithPlay;
    protected File cachePath;

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setCachePath(File cachePath) {
        this.cachePath = cachePath;
        return this;
    }
}
