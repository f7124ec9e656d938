/*
 * Wraps a GSY standard player so that playback normally shows only the thin bottom progress bar,
 * hiding the bottom controls and start button while preparing, buffering and playing. The
 * byStartedClick flag records that the user tapped the surface or started dragging the seek bar.
 * Once it is set, the buffering and playing states keep the controls as the superclass left them,
 * and returning to the normal state clears it. Taps, double taps and touch releases go to the
 * registered listener, swipes cannot seek or change volume or brightness, and the thumbnail cover
 * is hidden 100 ms after the surface reports it is available or updated.
 */
package com.calnevio.conversation.circle.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.utils.SimpleUtils
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.dpIntToPx
import com.calnevio.base.view.link.OnSingleDoubleClickListener

/**
 * Video player for circle posts. Controls stay hidden during playback until the user taps the
 * video or drags the seek bar. Taps and gestures go to the OnSingleDoubleClickListener.
 */
class CircleVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {
    /**
     * Found in init and also passed to setThumbImageView as the cover, so it is both the image
     * target and the thumbnail; reading it before init runs throws.
     */
    lateinit var ivThumb: AppCompatImageView
        private set
    /**
     * Gets single taps, double taps and touch releases; cleared in release.
     */
    private var videoControlListener: OnSingleDoubleClickListener? = null
    /**
     * Set to true by a surface tap or a seek bar drag, and reset to false by changeUiToNormal.
     */
    protected var byStartedClick = false

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        byStartedClick = false
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        // Controls are hidden only when the user has not asked for them, so auto-play after
        // preparing shows just the thin bar.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
            setViewShowState(mStartButton, View.INVISIBLE)
            setViewShowState(mBottomProgressBar, View.VISIBLE)
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
            setViewShowState(mStartButton, View.INVISIBLE)
            setViewShowState(mBottomProgressBar, View.VISIBLE)

        }
    }

    /**
     * Unlike the playing states, preparing ignores byStartedClick and always hides the controls.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_video;
    }

    override fun init(context: Context) {
        super.init(context)
        //ivThumb前景图
        ivThumb = findViewById(R.id.ivThumb)
        setThumbImageView(ivThumb)
        //底部进度条
        mProgressBar.layoutParams?.let {
            // Base height of 9 dp; the touch listener raises it to 11 dp while pressed and
            // restores this value on release or cancel.
            it.height = dpIntToPx(9)
            mProgressBar.layoutParams = it
        }
        bindProgressBarTouch()
    }

    /**
     * Shows the full bottom controls in place of the thin bar without setting byStartedClick, so
     * the next playing or buffering state change hides them again.
     */
    fun showBottomContainer() {
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
    }

    /**
     * 拖动进度条时加高进度条，松开后恢复
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindProgressBarTouch() {
        // Returns false so the event still reaches the seek bar's own handling; the listener only
        // changes the height.
        mProgressBar.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mProgressBar.layoutParams?.let {
                        val toHeight = dpIntToPx(11)
                        // Skips reassigning layoutParams, and the layout pass that follows, when
                        // the bar is already 11 dp.
                        if (it.height != toHeight) {
                            it.height = toHeight
                            mProgressBar.layoutParams = it
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 即松开，停止拖动时框体恢复原样
                    mProgressBar.layoutParams?.let {
                        it.height = dpIntToPx(9)
                        mProgressBar.layoutParams = it
                    }
                }
            }
            false
        }
    }

    fun setOnDoubleClickListener(listener: OnSingleDoubleClickListener) {
        this.videoControlListener = listener
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Null views are ignored, and any request to hide the thumbnail layout is dropped, so it
        // is hidden only by the direct setVisibility calls in the hideThumb methods.
        if (view == null || (view == mThumbImageViewLayout && visibility != View.VISIBLE)) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        // In locked fullscreen, a tap only reveals the lock button and neither sets byStartedClick
        // nor notifies the listener.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        byStartedClick = true
        // The superclass toggle is not called, so the listener decides what a tap shows.
        videoControlListener?.onSingleClick(this);
    }

    /**
     * Left empty so the superclass's handling of a press on the surface does not run.
     */
    override fun touchSurfaceDown(x: Float, y: Float) {
        // 不处理按下事件
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    override fun touchSurfaceUp() {
        super.touchSurfaceUp();
        // The listener hears of every surface touch release, after the superclass's handling.
        videoControlListener?.touchProgressUp()
    }

    /**
     * 双击时通知监听
     */
    override fun touchDoubleUp(e: MotionEvent) {
        // The listener call replaces the superclass's double-tap behaviour entirely.
        videoControlListener?.onDoubleClick(this);
    }


    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // Only non-texture render types hide the cover here; texture rendering relies on
        // onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            val view = mThumbImageViewLayout;
            if (view != null && view?.visibility == VISIBLE) {
                mThumbImageViewLayout.postDelayed({ hideThumbAfterRender(this) }, 100)
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        val view = mThumbImageViewLayout;
        // The check runs on every update, so several hides can be posted while the cover is still
        // visible; the extra ones only set INVISIBLE again.
        if (view != null && view?.visibility == VISIBLE) {
            mThumbImageViewLayout.postDelayed({ hideThumbAfterUpdate(this) }, 100)
        }
    }

    private fun hideThumbAfterRender(videoView: CircleVideoView) {
        // Calls setVisibility directly because setViewShowState refuses to hide the thumbnail
        // layout.
        videoView.mThumbImageViewLayout.setVisibility(INVISIBLE);
    }

    private fun hideThumbAfterUpdate(videoView: CircleVideoView) {
        videoView.mThumbImageViewLayout.setVisibility(INVISIBLE);
    }


    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Starting a drag counts as a request for controls, just like a tap.
        byStartedClick = true
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Debuger.printfLog("Sample startAfterPrepared")
        // Once playback starts, the view returns to thin-bar mode whatever byStartedClick holds.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    /**
     * thumbUrl must not be null; a null value throws at the !! below.
     */
    fun loadThumb(thumbUrl: String?, width: Int, height: Int) {
        SimpleUtils.loadImage(
            mContext,
            url = thumbUrl!!,
            iv = ivThumb,
        )
    }

    override fun release() {
        super.release()
        // After this, taps and gestures notify nobody until setOnDoubleClickListener is called
        // again.
        videoControlListener = null
    }
}
