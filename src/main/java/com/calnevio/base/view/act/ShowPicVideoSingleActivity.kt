/*
 * Full-screen viewer for a single image or video URL from the intent, set inside a drag view that
 * can be swiped away. initData picks the image or video setup by type, then attaches the drag
 * view, whose onDismissed finishes the activity; back press and the back image only start the drag
 * view's return animation. The video path builds GSY player options, binds them to videoView and
 * starts playback at once, with mute turned off when entering fullscreen and back on when leaving.
 * finish releases all videos, and onDestroy also releases videoView.
 */
package com.calnevio.base.view.act

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.calnevio.base.databinding.ActivityShowPicBinding
import com.calnevio.base.utils.SimpleUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.VideoUtil
import com.dorlarix.basic.view.components.DragScrollView

@Route(path = "/base/ShowPicVideoSingleActivity")
class ShowPicVideoSingleActivity : BaseMvvmActivity<ActivityShowPicBinding>() {

    private var videoUrl = ""
    /**
     * Types 2 and 5 show an image and any other value plays video; the default of 2 means a
     * missing extra shows an image.
     */
    private var mediaType: Int = 2

    override fun isFullscreen(): Boolean = true
    override fun isShortEdgesEnabled(): Boolean = true
    override fun isPortraitLocked(): Boolean = false

    override fun createBinding(): ActivityShowPicBinding {
        return ActivityShowPicBinding.inflate(layoutInflater)
    }

    private fun setupImage() {
        // Image mode hides the player, and tapping the photo finishes the activity.
        binding.videoView.visibility = View.GONE
        SimpleUtils.loadImage(this, videoUrl, binding.ivPhoto)
        binding.ivPhoto.setOnClickListener { onImageClick(it) }
    }

    private fun setupVideo() {
        // Passed as the thumbnail view; no image is loaded into it here.
        val imageView = ImageView(this)

        val gsyOption = GSYVideoOptionBuilder()
        // The player is configured before the options below are applied.
        BatApplication.getInstance().configVideoPlayer()
        // The resolved URL is used for the cache and setUrl, while setPlayTag below gets the raw
        // videoUrl.
        val transformedSource = FileApiUtil.resolveAvatarUrl("" + videoUrl)
        // Cache setup is applied to the builder before the rest of the chain.
        VideoUtil.setupVideoCache(transformedSource, gsyOption, this)
        // Touch gestures are turned off on the inline player; rotation, landscape lock and
        // full-screen lock settings follow.
        gsyOption.setIsTouchWiget(false)
            .setThumbImageView(imageView)
            .setUrl(transformedSource)
            .setVideoTitle("")
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setPlayTag(videoUrl)
            .setMapHeadData(mapOf("allowCrossProtocolRedirects" to "true"))
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setReleaseWhenLossAudio(true)
            .setBottomProgressBarDrawable(getDrawable(R.drawable.video_play_progress))
            .setBottomShowProgressBarDrawable(
                getDrawable(R.drawable.video_play_progress), // 设置 SeekBar 背景
                getDrawable(R.drawable.video_player_progress_thumb), // 拖拽圆点
            )
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    // Entering fullscreen unmutes and sets the fullscreen player's title from the
                    // first extra argument.
                    GSYVideoManager.instance().setNeedMute(false)
                    val textView: TextView = binding.videoView.currentPlayer.titleTextView
                    textView.text = objects[0] as String
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    // Leaving fullscreen turns mute back on.
                    GSYVideoManager.instance().setNeedMute(true)
                }

                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    // Mute is also turned off when playback completes.
                    GSYVideoManager.instance().setNeedMute(false)
                }
            })
            .build(binding.videoView)

        // The inline player hides its own title and back button; the activity's back image is used
        // instead.
        binding.videoView.titleTextView.visibility = View.GONE
        binding.videoView.backButton.visibility = View.GONE
        binding.videoView.fullscreenButton.setOnClickListener { onFullscreenClick(it) }
        // Playback starts as soon as the player is built.
        binding.videoView.startPlayLogic()
        binding.videoView.isInPlayingState()
    }

    override fun initListeners() {
        super.initListeners()
        val backImage = binding.backImage
        backImage.forbidAccessibility()
        backImage.setOnClickListener {
            val now = System.currentTimeMillis()
            // Same 800 ms debounce as back elsewhere. The click only starts the drag view's return
            // animation; the activity closes later in onDismissed.
            if (now - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(now)
                binding.dragScrollView.animateBack()
            }
        }
    }

    override fun initData() {
        videoUrl = intent.getStringExtra("url") ?: ""
        mediaType = intent.getIntExtra("type", 2)
        // Picks image or video before the drag view is attached, so the drag view wraps content
        // that is already set up.
        if (mediaType == 2 || mediaType == 5) {
            setupImage()
        } else {
            setupVideo()
        }
        binding.dragScrollView.attach(window, binding.frameLayout)
        binding.dragScrollView.setOnStateListener(object : DragScrollView.OnStateListener {
            // Closes with no transition animation once the drag-out finishes.
            override fun onDismissed() {
                this@ShowPicVideoSingleActivity.finish()
                this@ShowPicVideoSingleActivity.overridePendingTransition(0, 0)
            }

            override fun onDismissStart() {}
            override fun onBackgroundColorChanged(color: Int) {}
        })
    }

    override fun onBackPressed() {
        // Back press starts the return animation instead of closing directly; onDismissed then
        // finishes.
        binding.dragScrollView.animateBack()
    }

    override fun onDestroy() {
        // Releases this player on top of the global release done in finish.
        binding.videoView?.release()
        super.onDestroy()
    }

    /**
     * Every way out releases all videos before super.finish: back button, drag-dismiss end
     * and image tap.
     */
    override fun finish() {
        GSYVideoManager.releaseAllVideos()
        super.finish()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The translucent-status flag is added before super.onCreate.
        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
    }

    private fun onFullscreenClick(view: View?) {
        // Opens the fullscreen player, passing true for both the action-bar and status-bar
        // arguments.
        binding.videoView.startWindowFullscreen(this, true, true)
    }

    /**
     * An image tap finishes at once, with no drag animation.
     */
    private fun onImageClick(view: View?) = finish()
}
