/*
 * Shows one moment full screen, either as a swipeable picture pager or, when its item type is 4,
 * as a video played through the GSY player. initView reads the moment and the start picture index
 * from the intent, fills the author card, distance and text, then builds either the pager or the
 * video player and starts a one-second timer that redraws the time label. initListeners, the
 * lifecycle methods and onDestroy each check the same moment and item type, so they only touch the
 * video views for video moments. onDestroy cancels the timer, detaches views and releases all GSY
 * videos and the action helper.
 */
package com.calnevio.moment.act

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.imgshow.ViewPagerFixed
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.view.wight.SampleCoverVideo
import com.dorlarix.basic.bean.ViewError
import com.calnevio.moment.MomentActionHelper
import com.calnevio.moment.R
import com.calnevio.moment.adapter.MomentAdapterV4
import com.calnevio.moment.custom.PicPagerAdapter
import com.calnevio.moment.fragment.MomentPicFragment
import com.calnevio.moment.fragment.TopicMomentFragment
import com.calnevio.moment.vm.MomentVM
import com.calnevio.socket.client.kit.ServerSync
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import qiu.niorgai.StatusBarCompat

import java.io.File

@Route(path = "/moment/MomentPicVideoActivity")
class MomentPicVideoActivity : BaseMvvmActivity<ViewBinding>() {

    /**
     * Set once from the "momentBean" extra in initView; if that extra is missing, initView returns
     * at once and the moment stays null.
     */
    private var moment: MomentBean? = null
    /**
     * Index of the picture the pager opens on; stays 0 when the intent has no "picPosition" extra.
     */
    private var picPosition = 0

    /**
     * Created on first use by the say-hi click and released in onDestroy.
     */
    private val presenter by lazy { MomentActionHelper() }
    private var picAdapter: PicPagerAdapter? = null

    /**
     * The root is inflated with no parent, and views are then found by id with findViewById rather
     * than through binding fields.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_moment_pic_video, null) }

    override fun initView() {
        val momentBean = intent.getParcelableExtra<MomentBean>("momentBean") ?: return
        moment = momentBean
        picPosition = intent.getIntExtra("picPosition", picPosition)

        // The flag is compared with true, so a null value counts as false and keeps the button
        // visible.
        if (moment != null && true == moment!!.isCannotSayHi) {
            findViewById<View>(R.id.tvSayHi).visibility = View.INVISIBLE
        } else {
            findViewById<View>(R.id.tvSayHi).visibility = View.VISIBLE
        }

        // The viewer's own moment shows no distance.
        if (moment != null && moment!!.uid == SpUserHelper.uid) {
            findViewById<TextView>(R.id.tvLocation).visibility = View.GONE
        } else {
            if (moment!!.distance <= 0.0f) {
                findViewById<TextView>(R.id.tvLocation).text = getString(R.string.unKnow)
            } else {
                // Distance is divided by 1000 before formatting, so a distance of 2500 is shown as
                // "2.5".
                findViewById<TextView>(R.id.tvLocation).text = getString(
                    R.string.distans_default,
                    (moment!!.distance / 1000).toString()
                )
            }
        }

        findViewById<TextView>(R.id.tvContent).text = EmoticonHandler
            .findEmoticons(this, moment?.content ?: "", findViewById<TextView>(R.id.tvContent).textSize.toInt())

        MomentAdapterV4.bindUserCard(
            this, moment!!, findViewById(R.id.ivUserIcon),
            findViewById(R.id.tvUserName),
            findViewById(R.id.tvAge), findViewById(R.id.tvTime)
        )
        // item type 4 is a video moment
        if (moment?.itemType == 4) {
            findViewById<ViewGroup>(R.id.viewPager).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cLayoutParent)
                .setBackgroundColor(Color.BLACK)
            initVideoPlayer(moment!!)
        } else {
            findViewById<View>(R.id.video).visibility = View.GONE
            findViewById<View>(R.id.videoView).visibility = View.GONE
            findViewById<ImageView>(R.id.ivVideoThumb).visibility = View.GONE
            findViewById<View>(R.id.emptyClick).visibility = View.GONE

            val picList = ArrayList<Fragment>()
            // A null picture list returns from initView here, so startTimer is not reached for
            // that moment.
            val listPic = moment?.listPic ?: return
            // A picture is skipped only when its path is empty and its width or height is zero; an
            // empty path with 100 by 50 is still kept.
            listPic.forEach { mPicBean: MomentBean.PicBean ->
                if (mPicBean.picPath.isEmpty() && (mPicBean.width == 0f || mPicBean.height == 0f)) {
                } else {
                    val momentPicFragment = MomentPicFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("picBean", mPicBean)
                    momentPicFragment.arguments = bundle
                    picList.add(momentPicFragment)
                }
            }
            picAdapter = PicPagerAdapter(supportFragmentManager, picList)
            findViewById<ViewPagerFixed>(R.id.viewPager).adapter = picAdapter
            // The pager opens on the page the caller tapped, counted among the pictures kept
            // above.
            findViewById<ViewPagerFixed>(R.id.viewPager).currentItem = picPosition
        }

        startTimer()
    }

    /**
     * The translucent status bar flag is added before super.onCreate, and the status bar is
     * painted black after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
        StatusBarCompat.setStatusBarColor(this, Color.BLACK)
    }

    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    /**
     * Passing 0 for both animations after finishing closes the page with no transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    @InjectVm
    private lateinit var vm: MomentVM
    private var videoFile: File? = null
    private val cachePath by lazy {
        FileApiUtil.getCacheDirPath(this)
    }
    private var mediaController: MediaController? = null
    /**
     * The thumbnail is loaded into a new ImageView handed to the player as its cover image, not
     * into the ivVideoThumb view.
     */
    private fun initVideoPlayer(moment: MomentBean) {
        findViewById<View>(R.id.rLayoutBottom).visibility = View.GONE
        val thumb = ImageView(this)
        val gsyVideoOptionBuilder = GSYVideoOptionBuilder()
        if (!moment.thumbImage.isNullOrEmpty()) {
            SimpleUtils.loadImage(this, moment.thumbImage, thumb)
            findViewById<ImageView>(R.id.ivVideoThumb).adjustViewBounds = true
        }
        // GSYVideoManager is shared across screens, so any video still playing elsewhere is
        // stopped before this one is set up.
        GSYVideoManager.releaseAllVideos()
        val videoKey =
            FileApiUtil.resolvePathUrl(moment.videoUrl.toString())
        // Caching must be set on the builder before build() applies the options to the player
        // view.
        setupVideoCache(videoKey, gsyVideoOptionBuilder)
        gsyVideoOptionBuilder
            .setIsTouchWiget(false)
            .setThumbImageView(thumb)
            .setUrl(videoKey)
            .setVideoTitle("")
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setPlayTag(moment.id.toString())
            .setMapHeadData(FeatureUtil.getRedirectHeaders(ServerSync.getServerTime()))
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setReleaseWhenLossAudio(true)
            .setBottomProgressBarDrawable(getDrawable(R.drawable.video_play_progress))
            .setBottomShowProgressBarDrawable(
                getDrawable(R.drawable.video_play_progress),
                getDrawable(R.drawable.video_player_progress_thumb)
            )
            .setPlayPosition(0)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                // Inline playback starts muted; sound is turned on when the user enters fullscreen
                // and stays on after leaving it.
                override fun onPrepared(url: String, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    val gsyVideoManager = GSYVideoManager.instance()
                    gsyVideoManager.setNeedMute(true)
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    val gsyVideoManager = GSYVideoManager.instance()
                    gsyVideoManager.setNeedMute(false)
                    // The first extra argument of the callback is taken as the title for the
                    // fullscreen player.
                    findViewById<SampleCoverVideo>(R.id.videoView)
                        .currentPlayer.titleTextView.text = objects[0] as String
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    val gsyVideoManager = GSYVideoManager.instance()
                    gsyVideoManager.setNeedMute(false)
                }
            }).build(findViewById<SampleCoverVideo>(R.id.videoView))
        findViewById<SampleCoverVideo>(R.id.videoView).titleTextView.visibility = View.GONE
        findViewById<SampleCoverVideo>(R.id.videoView).backButton.visibility = View.GONE
        findViewById<SampleCoverVideo>(R.id.videoView).fullscreenButton.setOnClickListener {
            findViewById<SampleCoverVideo>(R.id.videoView).startWindowFullscreen(
                this@MomentPicVideoActivity,
                true,
                true
            )
        }
        // Playback begins straight away, without waiting for a tap.
        findViewById<SampleCoverVideo>(R.id.videoView).startPlayLogic()
    }

    /**
     * Gives each video key its own cache folder and turns on caching while playing.
     */
    private fun setupVideoCache(
        videoKey: String,
        gsyVideoOptionBuilder: GSYVideoOptionBuilder
    ) {
        val cacheDir = File(
            FileApiUtil.getVideoCachePath(this, videoKey)
        )
        var success = true
        if (!cacheDir.exists()) {
            cacheDir.delete()
            // When the folder cannot be created, null is passed as the cache path instead of a
            // folder that does not exist.
            success = cacheDir.mkdirs()
        }
        gsyVideoOptionBuilder.setCacheWithPlay(true).setCachePath(
            if (success) cacheDir else null
        )
    }

    /**
     * Held so onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null
    private fun startTimer() {
        moment ?: return
        // Long.MAX_VALUE makes the countdown run for the life of the page, ticking once a second.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks arriving while the page is closing leave the label alone.
                if (isFinishing) return
                // Each tick adds one second, so after three ticks currentTime has grown by 3000
                // and the remaining text is rebuilt from it.
                moment!!.currentTime += 1000
                findViewById<TextView>(R.id.tvTime).text = MomentAdapterV4
                    .buildRemainText(moment!!)
            }

            override fun onFinish() {}
        }
        timer!!.start()
    }

    fun toggleBottomBar() {
        // GONE becomes VISIBLE; any other state, VISIBLE or INVISIBLE, becomes GONE.
        findViewById<View>(R.id.rLayoutBottom).visibility =
            if (findViewById<View>(R.id.rLayoutBottom).visibility != View.GONE) View.GONE else View.VISIBLE
    }

    /**
     * For video moments both the VideoView and the GSY player are paused so nothing plays behind
     * another screen.
     */
    override fun onPause() {
        super.onPause()
        if (moment != null && moment!!.itemType == 4) {
            val playPosition = findViewById<VideoView>(R.id.video).currentPosition
            findViewById<VideoView>(R.id.video)
                ?.stopPlayback()
            findViewById<SampleCoverVideo>(R.id.videoView).onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (moment != null && moment!!.itemType == 4) {
            // Resumes the GSY player paused in onPause.
            findViewById<SampleCoverVideo>(R.id.videoView).onVideoResume()
        }
    }

    override fun onDestroy() {
        mediaController = null
        // Listeners are cleared and the VideoView is removed from its parent before the layout is
        // emptied below.
        if (moment != null && moment!!.itemType == 4) {
            findViewById<VideoView>(R.id.video)?.suspend()
            findViewById<VideoView>(R.id.video)?.setOnErrorListener(null)
            findViewById<VideoView>(R.id.video)?.setOnPreparedListener(null)
            findViewById<VideoView>(R.id.video)?.setOnCompletionListener(null)
            if (findViewById<VideoView>(R.id.video)?.parent != null &&
                findViewById<VideoView>(R.id.video)?.parent is ViewGroup
            ) {
                (findViewById<VideoView>(R.id.video)?.parent as ViewGroup).removeView(
                    findViewById(
                        R.id.video
                    )
                )
            }
        }
        timer?.cancel()
        findViewById<ViewGroup>(R.id.cLayoutParent)?.removeAllViews()
        GSYVideoManager.releaseAllVideos()
        presenter.release()
        // super.onDestroy runs last, after the timer, views, players and helper are released.
        super.onDestroy()
    }

    override fun initListeners() {
        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.tvSayHi).setOnClickListener {
            if (moment == null) {
                return@setOnClickListener
            }
            // The helper sends the greeting; success comes back through sayHiSuccessLiveData in
            // initObservers.
            presenter.sendSayHi(this, moment!!)
        }
        findViewById<TextView>(R.id.tvContent).setOnClickListener {
            if (moment == null) {
                return@setOnClickListener
            }
            // The topic page opens only when ads equals 22; other taps on the text do nothing.
            if (moment != null && moment!!.ads == 22) {
                TopicMomentFragment.launch(this, moment!!)
            }
        }
        if (moment != null && moment!!.itemType == 4) {
            findViewById<VideoView>(R.id.video).apply {
                setOnPreparedListener { mp ->
                    mp?.setOnInfoListener { _, what, _ ->
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            findViewById<VideoView>(R.id.video).setBackgroundColor(Color.TRANSPARENT)
                            return@setOnInfoListener true
                        }
                        return@setOnInfoListener false
                    }
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and does not call the completion listener; any downloaded file is deleted first.
                setOnErrorListener { _, _, _ ->
                    try {
                        if (videoFile != null && videoFile!!.exists()) {
                            videoFile!!.delete()
                        }
                    } catch (ex: Exception) {
                    }
                    true
                }
                setMediaController(mediaController)
            }
            // Starting from the play icon hides it; completion shows it again.
            findViewById<View>(R.id.ivPlay).setOnClickListener {
                findViewById<VideoView>(R.id.video).start()
                findViewById<View>(R.id.ivPlay).visibility = View.GONE
            }
            findViewById<VideoView>(R.id.video).setOnCompletionListener {
                findViewById<View>(R.id.ivPlay).visibility = View.VISIBLE
            }
        }
        findViewById<View>(R.id.emptyClick)
            .setOnClickListener {
                toggleBottomBar()
            }
    }

    override fun initObservers() {
        super.initObservers()
        // An error closes any loading dialog before it is shown.
        vm.errorLiveData.observe(this, Observer<ViewError> { errorEvent ->
            dismissLoadingDialog()
            showError(errorEvent)
        })
        // Status updates go to an observer that ignores them.
        vm.accuseLiveData.observe(this, MomentStatusObserver)
        // Only the page in front takes it: the greeting is sent from SayHiActivity, and the app-wide
        // view model hands this page the last greeting's answer as it opens or comes back.
        vm.sayHiSuccessLiveData.observeInFront {
            dismissLoadingDialog()
            UiUtil.showToastResource(this, R.string.say_hi_success)
        }
    }
}
