package com.calnevio.moment.fragment

/**
 * 发布动态的图片面板
 */
class PictureFragment : MediaGridFragment(false) {

    /**
     * 已录音（[hasVideo]）时不能选择图片；已选的视频会在选图时被替换，所以 [videoSelected] 不限制选择
     */
    fun updateMediaState(hasVideo: Boolean, videoSelected: Boolean) {
        selectDisabled = hasVideo
    }
}
