package com.shuyu.gsyvideoplayer.builder;

import java.io.File;

/** Stand-in for GSYVideoPlayer (not served): the options a player is built with. */
public class GSYVideoOptionBuilder {
    protected boolean cacheWithPlay;
    protected File cachePath;

    protected boolean looping;

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setCachePath(File cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    protected boolean isTouchWiget = true;
    protected android.view.View thumbImageView;
    protected String url;
    protected String videoTitle;
    protected boolean rotateViewAuto;
    protected boolean lockLand;
    protected String playTag;
    protected java.util.Map<String, String> mapHeadData;
    protected boolean showFullAnimation;
    protected boolean needLockFull;
    protected boolean releaseWhenLossAudio;
    protected android.graphics.drawable.Drawable bottomProgressDrawable;
    protected android.graphics.drawable.Drawable bottomShowProgressDrawable;
    protected android.graphics.drawable.Drawable bottomShowProgressThumbDrawable;
    protected com.shuyu.gsyvideoplayer.listener.VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(android.view.View view) {
        this.thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setMapHeadData(java.util.Map<String, String> mapHeadData) {
        this.mapHeadData = mapHeadData;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
        return this;
    }

    public GSYVideoOptionBuilder setBottomProgressBarDrawable(android.graphics.drawable.Drawable drawable) {
        this.bottomProgressDrawable = drawable;
        return this;
    }

    public GSYVideoOptionBuilder setBottomShowProgressBarDrawable(android.graphics.drawable.Drawable drawable,
                                                                  android.graphics.drawable.Drawable thumb) {
        this.bottomShowProgressDrawable = drawable;
        this.bottomShowProgressThumbDrawable = thumb;
        return this;
    }

    protected int playPosition = -1;

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(com.shuyu.gsyvideoplayer.listener.VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
        return this;
    }

    /** Hands the thumbnail, url, title and callback to the player. */
    public void build(com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player) {
        if (thumbImageView != null) {
            player.setThumbImageView(thumbImageView);
        }
        player.setUp(url, cacheWithPlay, cachePath, mapHeadData, videoTitle);
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
