package com.calnevio.moment.fragment

import com.calnevio.base.model.bean.serialize.PicLocalMedia

/**
 * 发布动态的视频面板
 */
class VideoListFragment : MediaGridFragment(true) {

    /**
     * 已录音或已选图片时，不能选择视频
     */
    fun updateSelectState(hasVideo: Boolean, hasMedia: Boolean) {
        selectDisabled = hasVideo || hasMedia
    }

    fun cancelVideo(pic: PicLocalMedia) = cancelSelect(pic)
}
