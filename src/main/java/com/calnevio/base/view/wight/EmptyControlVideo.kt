/*
 * Wraps the GSY standard video player in a layout with a thumbnail, a start icon and a full-size
 * click view, and turns off the base player's own tap and swipe handling. Single and double taps
 * on the click view go to the listener passed to setOnDoubleClickListener. The base player can
 * show the thumbnail, but only this class hides it. It does so a short delay after the render
 * surface appears or updates, because setViewShowState drops every other request to change the
 * thumbnail's visibility.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.R
import com.calnevio.base.ext.setOnSingleDoubleClick
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.link.OnSingleDoubleClickListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 没有控制界面的基础StandardGSYVideoPlayer
 */
class EmptyControlVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    lateinit var ivThumb: AppCompatImageView
        private set
    lateinit var ivStart: AppCompatImageView
        private set
    private var doubleClickListener: OnSingleDoubleClickListener? = null

    fun setThumbImage(picUrl: String?, width: Int, height: Int) {
        // picUrl must be non-null, since !! forces it. Width and height are passed straight to the
        // spinner loader.
        SimpleUtils.loadImageWithSpinner(
            mContext, picUrl!!, ivThumb, width, height, 6
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video
    }

    override fun init(context: Context) {
        super.init(context)
        ivThumb = findViewById(R.id.ivThumb)
        ivStart = findViewById(R.id.ivStart)
        val clickView = findViewById<View>(R.id.clickView)
        // Registers ivThumb as the base player's thumbnail view.
        this.setThumbImageView(ivThumb)
        // The first lambda handles a single tap and the second a double tap.
        clickView.setOnSingleDoubleClick({
            // 单击了
            doubleClickListener?.onSingleClick(this)
        }, {
            // 双击了
            doubleClickListener?.onDoubleClick(this)
        })
    }

    /**
     * 渲染surface回调
     *
     */
    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // For any render type other than TEXTURE, a visible thumbnail is hidden 100 ms after the
        // surface becomes available.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE && mThumbImageViewLayout != null &&
            mThumbImageViewLayout.visibility == VISIBLE
        ) {
            mThumbImageViewLayout
                .postDelayed({ mThumbImageViewLayout.visibility = INVISIBLE }, 100)
        }
    }

    /**
     * surface持续渲染时的回调
     *
     */
    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        // A visible thumbnail is hidden 100 ms after each surface update, whatever the render
        // type.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
            mThumbImageViewLayout
                .postDelayed({ mThumbImageViewLayout.visibility = INVISIBLE }, 100)
        }
    }

    fun setOnDoubleClickListener(listener: OnSingleDoubleClickListener) {
        doubleClickListener = listener
    }

    fun clearControls() {

    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Null views are ignored, and the thumbnail can only be made VISIBLE through this path.
        // Hiding it is left to the delayed posts above.
        if (view != null && (view != mThumbImageViewLayout || visibility == VISIBLE)) {
            super.setViewShowState(view, visibility)
        }
    }

    override fun onClickUiToggle(e: MotionEvent) {
        // 不处理
    }

    /**
     * Left empty; double taps reach the listener through clickView.
     */
    override fun touchDoubleUp(e: MotionEvent) {

    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The flags are cleared after the base call so they override whatever it set.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // 禁止全屏时滑动调节进度、音量和亮度
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }
}
