/*
 * Adapts the GSY player callback set to one EmptyControlVideo given at construction and touches
 * only its ivStart view. The class is open, so subclasses can override any of the hooks.
 */
package com.calnevio.base.view

import android.view.View
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.calnevio.base.view.wight.EmptyControlVideo

/**
 * Shows or hides the video's start icon on player callbacks; the other callbacks do nothing.
 */
open class EmptyControlVideoCallback constructor(private val videoView: EmptyControlVideo) :
    GSYSampleCallBack() {

    /**
     * Completion and preparation both hide the icon, and it stays hidden until a stop or an error
     * shows it again.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.GONE
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.GONE
    }

    /**
     * A stop in fullscreen, a plain stop and a playback error all make the start icon visible
     * again.
     */
    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.VISIBLE
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.VISIBLE
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.VISIBLE
    }

    /**
     * Leaving fullscreen does not change the icon, so its visibility carries over from before the
     * transition.
     */
    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {

    }

    /**
     * Starting preparation leaves the icon as it is, and the icon hides only once onPrepared
     * fires.
     */
    override fun onStartPrepared(url: String?, vararg objects: Any?) {

    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {

    }

    override fun onClickResume(url: String?, vararg objects: Any?) {

    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {

    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {

    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {

    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

    }

    /**
     * onComplete does nothing here, unlike onAutoComplete, so the icon's state after this callback
     * depends on whichever callback last changed it.
     */
    override fun onComplete(url: String?, vararg objects: Any?) {

    }
}
