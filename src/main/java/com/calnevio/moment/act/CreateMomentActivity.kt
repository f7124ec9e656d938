/*
 * Runs the screen for writing and posting a moment: a title, content text with @mentions, tags,
 * location, visibility settings and at most one kind of attachment (up to three pictures, one
 * video, or a recorded voice clip). The bottom tabs swap PictureFragment, VideoListFragment,
 * VoiceFragment and EmojiFragment in and out of the frame panel, or bring up the keyboard instead,
 * using the per-tab enabled flags as a toggle. Picks arrive from those fragments through the
 * public callbacks, from other screens through onActivityResult and the bus event, and are all
 * written into the shared view model. submitContent checks the text, calls submitMoment, and the
 * createResultLiveData observer closes the screen on success. initView clears the view model's
 * media and mentions before anything else is added.
 */
package com.calnevio.moment.act

import com.calnevio.base.proxy.BusProxy
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.CameraResult
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.singleClick
import com.calnevio.base.model.bean.serialize.PicLocalMedia
import com.calnevio.base.bean.serialize.PictureBean
import com.calnevio.base.bean.MomentTagBean
import com.calnevio.base.imp.LoginLocationHandler
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.VideoUtil
import com.calnevio.base.utils.LocationPresenter
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.record.AudioPlayerManager
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.view.wight.HScrollTagsView
import com.calnevio.moment.R
import com.calnevio.moment.custom.TopicComplexView
import com.calnevio.moment.custom.TopicInputView
import com.calnevio.moment.custom.VoiceAnimationView
import com.calnevio.moment.fragment.EmojiFragment
import com.calnevio.moment.fragment.PictureFragment
import com.calnevio.moment.fragment.VideoListFragment
import com.calnevio.moment.fragment.VoiceFragment
import com.calnevio.moment.vm.CreateMomentVM
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorlarix.im.PbMoment
import java.io.File

@Route(path = "/moment/CreateMomentActivity")
class CreateMomentActivity : BaseMvvmActivity<ViewBinding>(), TopicComplexView.ViewListener, BusProxy.OnBusEvent {
    /**
     * Holds everything submitContent sends: pictures, video and audio data, mentioned users,
     * location and visibility.
     */
    @InjectVm
    private lateinit var viewModel: CreateMomentVM
    /**
     * Read from resources in initView; stays 0 until then, and the title counter shows it as the
     * maximum.
     */
    private var nameMaxLength = 0
    /**
     * Each panel fragment is created on first use in showFragment and reused afterwards.
     */
    private var pictureFragment: PictureFragment? = null
    private var videoListFragment: VideoListFragment? = null
    private var voiceFragment: VoiceFragment? = null
    private var emojiFragment: EmojiFragment? = null
    /**
     * The fragment that was added or shown last; addOrShowFragment and attachFragment hide it
     * before showing another.
     */
    private var currentFragment: Fragment? = null

    /**
     * For each tab, true means a tap opens its panel and false means that panel is already up, so
     * a tap brings up the keyboard instead. Picture starts false because the picture panel is the
     * default.
     */
    private var pictureEnabled = false //控制图片
    private var anonymousEnabled = true //控制匿名
    private var voiceEnabled = true //控制语音
    private var emojiEnabled = true //控制表情

    /**
     * Set by onVideoSelected once a voice clip with a path and positive duration arrives, and
     * cleared by onVoiceRemoved or setHasVideo; while true the camera button only shows the
     * disabled toast.
     */
    private var hasVideo = false
    /**
     * True while a video is attached. Picking a picture clears it, and the camera refuses photos
     * while it is set.
     */
    private var videoSelected = false

    private var keyboardShowing = false
    /**
     * True after a tab opened a panel or the keyboard. When the keyboard hides, the keyboard
     * listener uses it to bring the frame back or to reset the tab icons.
     */
    private var inputVisible = false

    //当前定位
    private var locationHelper: LocationPresenter? = null

    //最多上传图片数量
    private val picMaxCount = 3
    /**
     * Cap on mentioned users, checked before opening the picker and again in onEvent.
     */
    private val appointMaxCount = 5
    /**
     * Lazy, so the blocked-word array is read only on the first submit.
     */
    private val cannotInputWords by lazy { resources.getStringArray(R.array.moment_cannot_input) }
    private val selectedPaths = ArrayList<String>()

    /**
     * The inflated root view serves as the binding's root through the single-method ViewBinding
     * lambda.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_create_moment, null) }

    override fun initView() {
        // The app-wide view model still holds the last post's media and mentions; a new post starts with none.
        viewModel.resetVideo()
        viewModel.resetAudio()
        viewModel.pictureList.clear()
        viewModel.appointUsers.clear()
        // Dims the panel area to 40% opacity in dark mode and leaves it fully opaque otherwise.
        findViewById<FrameLayout>(R.id.frame)?.alpha = if (UiUtil.isDarkMode(this)) {
            0.4f
        } else {
            1f
        }
        nameMaxLength = resources.getInteger(R.integer.moment_name_input_max_length)
        // The counter starts at zero against the resource maximum, for example "0/20" when the
        // limit is 20.
        findViewById<TextView>(R.id.tvNameStrCount).text = String.format("0/%d", nameMaxLength)
        findViewById<TextView>(R.id.tvCustomTag).text =
            UiUtil.getFormattedString(R.string.jin_symbol_def, UiUtil.getString2(R.string.custom_tag))
        registerKeyboardListener()
        showDefaultFragment()
        // The contact picker opened from tvEiTaOther answers on this event name; onDestroy
        // unregisters.
        BusProxy.register(this, "select_contact_normal")
        // Tags handed in by the screen that opened this one are shown before any user change.
        restoreSelectedTags()
        // The album tab starts with the icon that switchMediaTab gives to the tab whose panel is
        // open, matching the picture panel that showDefaultFragment shows.
        findViewById<ImageView>(R.id.img_album).apply {
            setImageResource(R.mipmap.btn_posts_key_new)
        }
    }

    /**
     * Starts a location lookup whose result fills the view model's location and the location
     * label.
     */
    override fun initData() {
        super.initData()
        locationHelper = LocationPresenter(this).apply {
            setOnLocationListener(object : LocationPresenter.OnLocationListener {
                override fun onLocationResult(result: LocationPresenter.Location?) {
                    // A non-null result overwrites the name and coordinates that submitMoment
                    // sends, then calls the LoginLocationHandler registered with ApiDelegate, if
                    // one is registered, with null arguments.
                    if (result != null) {
                        viewModel.displayName = result.name
                        viewModel.lat = result.latitude
                        viewModel.lng = result.longitude
                        findViewById<AppCompatTextView>(R.id.tvLocation).text = viewModel.displayName
                        ApiDelegate.getLoginHandler(LoginLocationHandler::class.java)?.handleLogin(null, null)
                    } else {
                        // On a null result only the label changes; any location already in the
                        // view model stays.
                        findViewById<AppCompatTextView>(R.id.tvLocation).text =
                            UiUtil.getString2(R.string.null_str)
                    }
                }
            })
        }

        locationHelper?.startLocation()
    }

    /**
     * Handles results from the three screens this activity starts: 3001 for the visibility
     * settings, 3000 for custom tags, and 117 for the camera. A result with no Intent is ignored
     * whatever its code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // 设置朋友圈内容和可见性页面返回
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            viewModel.cannotSayHi = data.getBooleanExtra("cannotSayHi", false)
            viewModel.cannotComment = data.getBooleanExtra("cannotComment", false)
            // Only 0 means visible to all; any other value means friends only. The same number
            // goes back out as visibleType.number when the settings screen is reopened.
            if (data.getIntExtra("momentSeeType", 0) == 0) {
                findViewById<AppCompatTextView>(R.id.tvWhoCanSee).text =
                    UiUtil.getString2(R.string.show_in_moment)
                viewModel.visibleType = PbMoment.MomentVisibleType.AllVisible
            } else {
                findViewById<AppCompatTextView>(R.id.tvWhoCanSee).text =
                    UiUtil.getString2(R.string.friends_visible)
                viewModel.visibleType = PbMoment.MomentVisibleType.FriendVisible
            }
        }
        // The returned list replaces the shown tags as a whole, so tags removed on that screen
        // disappear here too.
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            val tagList =
                data.getParcelableArrayListExtra<MomentTagBean>("moment_tag_selected")
            if (tagList != null) {
                findViewById<HScrollTagsView>(R.id.svSelectTags).setNewTags(tagList)
            }
        }
        if (requestCode == 117 && resultCode == Activity.RESULT_OK) {
            data.getParcelableExtra<CameraResult>("CameraResult")?.let {
                // A capture with no file URL is dropped without a message.
                if (it.getFileUrl().isNullOrEmpty()) {
                    return
                }
                val picLocalMedia = PicLocalMedia().apply {
                    // The id is the current time in whole seconds, for example 1700000000123 ms
                    // gives 1700000000.
                    id = (System.currentTimeMillis() / 1000).toInt()
                    path = it.getFileUrl()
                    val file = File(it.getFileUrl() ?: "")
                    if (file.exists()) {
                        val fileName = file.name
                        // The name is the file name up to its first dot, for example
                        // "IMG_01.tmp.jpg" gives "IMG_01".
                        val index = fileName.indexOf(".")
                        name = fileName.substring(0, index)
                    }

                    width = it.getWidth()
                    height = it.getHeight()
                }
                // Type 1 is stored as a picture and type 2 as a video; other types are built but
                // not used.
                if (it.getType() == 1) {
                    // 保存拍摄的图片
                    if (videoSelected) {
                        UiUtil.showToast(this, getString(R.string.disable_tip))
                        return
                    } else {
                        // 判断图片是否超出限制数量
                        if (viewModel.pictureList.size >= picMaxCount) {
                            UiUtil.showToast(
                                this,
                                getString(R.string.picture_max_num_def, picMaxCount)
                            )
                            return
                        }
                    }
                    picLocalMedia.type = "picture"
                    // 保存图片路径到数据模型
                    viewModel.pictureList.add(picLocalMedia)
                    findViewById<TopicComplexView>(R.id.topic_complexView).setAddPicture(
                        picLocalMedia
                    )
                } else if (it.getType() == 2) {
                    // A video is accepted only when no pictures are attached.
                    if (hasMediaItems()) {
                        UiUtil.showToast(this, getString(R.string.disable_tip))
                        return
                    }
                    // The thumbnail is made off the main thread. The UI part is skipped when the
                    // activity is already finishing, because the views would no longer be shown.
                    CoroutineTaskHelper.runIoThread {
                        val thumbPath = VideoUtil.getVideoThumbPath(it.getFileUrl() ?: "")
                        CoroutineTaskHelper.runMainThread {
                            if (isFinishing) {
                                return@runMainThread
                            }
                            picLocalMedia.apply {
                                type = "video"
                                // The camera reports seconds and the model keeps milliseconds, so
                                // a 15 second clip is stored as 15000.
                                duration = it.getDuration() * 1000L
                                viewModel.videoDuration = duration
                                thumbImage = thumbPath
                                viewModel.videoSize = size
                                viewModel.thumbPath = thumbPath
                                viewModel.videoPath = it.getFileUrl() ?: ""
                                viewModel.thumbWidth = it.getWidth()
                                viewModel.thumbHeight = it.getHeight()
                                videoSelected = true

                                findViewById<TopicComplexView>(R.id.topic_complexView).setVideoFile(
                                    picLocalMedia
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            // Shows the current title length against the limit, for example 12 characters with a
            // limit of 20 shows "12/20".
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tvNameStrCount).text =
                    String.format(
                        "%d/%d",
                        findViewById<EditText>(R.id.etName).text.toString().length,
                        nameMaxLength
                    )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Watches the content box so that deleting an @mention also removes that user from
        // appointUsers.
        findViewById<TopicInputView>(R.id.topicInputView).inputView.addTextChangedListener(
            contentWatcher
        )
        findViewById<ConstraintLayout>(R.id.navigation_album).setOnClickListener {
            // Each tab passes its own enabled flag: true opens the panel and false switches to the
            // keyboard.
            switchMediaTab(pictureEnabled, PictureFragment::class.java.simpleName)
        }
        findViewById<ConstraintLayout>(R.id.navigation_anonymous).setOnClickListener {
            switchMediaTab(anonymousEnabled, VideoListFragment::class.java.simpleName)

        }
        findViewById<ConstraintLayout>(R.id.navigation_photo).setOnClickListener {
            // The photo button opens the camera instead of a panel, after the checks in
            // onAddMediaClick.
            onAddMediaClick()
        }
        findViewById<ConstraintLayout>(R.id.navigation_voice).setOnClickListener {
            switchMediaTab(voiceEnabled, VoiceFragment::class.java.simpleName)
        }
        findViewById<ConstraintLayout>(R.id.navigation_emoj).setOnClickListener {
            switchMediaTab(emojiEnabled, EmojiFragment::class.java.simpleName)
        }
        findViewById<TopicComplexView>(R.id.topic_complexView).setOnViewClickListener(this)
        findViewById<GeneralTitleBar>(R.id.titleBar).setOnTitleBarClickListener(object :
            GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(action: Int) {
                // Title bar action 4097 closes the screen; every other action submits.
                if (action == 4097) {
                    finish()
                } else {
                    submitContent()
                }
            }

        })

        // 自定义标签
        findViewById<TextView>(R.id.tvCustomTag).singleClick {
            // The custom tag screen gets the current tags, and its answer comes back under request
            // 3000.
            ARouter.getInstance().build("/moment/CustomMomentTagActivity")
                .withParcelableArrayList(
                    "moment_tag_selected",
                    findViewById<HScrollTagsView>(R.id.svSelectTags).tagList
                )
                .navigation(this@CreateMomentActivity, 3000)
        }
        //EITA的人
        findViewById<AppCompatTextView>(R.id.tvEiTaOther).singleClick {
            // With five users already mentioned the picker does not open. Its own limit of 5 does
            // not count earlier mentions, so onEvent trims the picked list again.
            if (viewModel.appointUsers.size >= appointMaxCount) {
                UiUtil.showToastResource(this@CreateMomentActivity, R.string.over_eita_limit_count)
                return@singleClick
            }
            ArouterUtils.toSelectUser(
                this@CreateMomentActivity,
                SelectedEnterData(3, maxNum = 5)
            )
        }
        //朋友圈内容和可见性
        findViewById<AppCompatTextView>(R.id.tvWhoCanSee).singleClick {
            // The current settings are sent so the settings screen opens with them, and its answer
            // comes back under request 3001.
            ARouter.getInstance().build("/moment/CreateMomentSetActivity")
                .withBoolean("cannotSayHi", viewModel.cannotSayHi)
                .withBoolean("cannotComment", viewModel.cannotComment)
                .withInt("momentSeeType", viewModel.visibleType.number)
                .navigation(this@CreateMomentActivity, 3001)
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Any error hides the loading dialog that submitContent showed.
        viewModel.errorLiveData.observe(this, { errorEvent ->
            dismissLoadingDialog()
            showError(errorEvent)
        })
        // A null response leaves the screen open with a retry prompt; a non-null one closes it. Only
        // the page in front takes it: the app-wide view model hands a later page the last answer.
        viewModel.createResultLiveData.observeInFront { response ->
            dismissLoadingDialog()
            if (response != null) {
                UiUtil.showToastResource(this, R.string.post_moment_success_wait_check)
                finish()
            } else {
                UiUtil.showToastResource(this, R.string.please_repeat)
            }
        }
    }


    /**
     * When viewModel.isDaytime() is true the picture panel opens at once. Otherwise a single 500
     * ms timer brings up the keyboard, unless the activity is finishing or destroyed by then.
     * showKeyboardFor sets inputVisible to true, so the timer sets it back to false afterwards.
     */
    private fun showDefaultFragment() {
        if (!viewModel.isDaytime()) {
            object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (!isFinishing && !isDestroyed) {
                        showKeyboardFor(PictureFragment::class.java.simpleName)
                        inputVisible = false
                    }
                }
            }.start()
        } else {
            showFragment(PictureFragment::class.java.simpleName)
        }
    }

    /**
     * 选择表情或者键盘
     * isShowFragment false不显示键盘 tag 为表情
     */
    private fun switchMediaTab(isShowFragment: Boolean, tag: String) {
        // When isDaytime() is false only the voice and emoji tabs respond; the picture and video
        // tabs show the time restriction toast.
        if (viewModel.isDaytime() || tag == VoiceFragment::class.java.simpleName || tag == EmojiFragment::class.java.simpleName) {
            if (isShowFragment) {
                findViewById<FrameLayout>(R.id.frame).visibility = View.VISIBLE
                showFragment(tag)
                inputVisible = true
                // showFragment has already reset the icons through updateMediaTabState; this reset
                // and the when block below give only the opened tab the keyboard icon.
                resetTabIcons()
                when (tag) {
                    PictureFragment::class.java.simpleName -> {
                        findViewById<ImageView>(R.id.img_album).apply {
                            setImageResource(R.mipmap.btn_posts_key_new)
                        }
                    }
                    VideoListFragment::class.java.simpleName -> {
                        findViewById<ImageView>(R.id.img_anonymous).apply {
                            setImageResource(R.mipmap.btn_posts_key_new)
                        }
                    }
                    VoiceFragment::class.java.simpleName -> {
                        findViewById<ImageView>(R.id.img_voice).apply {
                            setImageResource(R.mipmap.btn_posts_key_new)
                        }
                    }
                    EmojiFragment::class.java.simpleName -> {
                        findViewById<ImageView>(R.id.img_emoj).apply {
                            setImageResource(R.mipmap.btn_posts_key_new)
                        }
                    }
                    else -> resetTabIcons()
                }
            } else {
                // A tap on the tab whose panel is already open brings up the keyboard and marks no
                // panel as open.
                showKeyboardFor(tag)
                inputVisible = false
            }
        } else {
            UiUtil.showToastResource(this, R.string.now_time_can_not_commit_media_moment)
        }
    }

    /**
     * Opens the camera only when isDaytime() is true, no voice clip is attached, fewer than three
     * pictures are attached and no video path is set. Any other case shows a toast.
     */
    private fun onAddMediaClick() {
        if (!viewModel.isDaytime()) {
            UiUtil.showToastResource(this, R.string.now_time_can_not_commit_media_moment)
            return
        }
        if (!hasVideo) {
            if (viewModel.pictureList.size < picMaxCount) {
                if (!TextUtils.isEmpty(viewModel.videoPath)) {
                    UiUtil.showToast(this, getString(R.string.select_video_tip))
                    return
                }
                // Both permission groups are needed. If only one is granted, the grant is treated
                // as a denial, so granting storage alone still shows the permission toast.
                PermissionUtils.permission("STORAGE","CAMERA").apply {
                    callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: MutableList<String>) {
                            if (granted.size < 2) {
                                onDenied(mutableListOf(), mutableListOf())
                            } else {
                                // The capture comes back in onActivityResult under request 117.
                                navigateForResult("/conversation/CameraActivity", 117)
                            }
                        }

                        override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                            UiUtil.showToastResource(this@CreateMomentActivity, R.string.need_more_permission_and_continue)
                        }
                    })
                }.request()
                return
            }
        }
        UiUtil.showToast(this, getString(R.string.disable_tip))
    }

    private fun registerKeyboardListener() {
        // A height of zero or less means the keyboard closed. When no tab opened input, the tab
        // icons go back to idle. When a tab did open input and the frame is gone, the frame is
        // shown again.
        KeyboardUtils.registerSoftInputChangedListener(this) { keyboardHeight ->
            if (keyboardHeight <= 0) {
                keyboardShowing = false
                if (!inputVisible) {
                    val visibility = findViewById<FrameLayout>(R.id.frame).visibility
                    resetTabIcons()
                } else if (findViewById<FrameLayout>(R.id.frame).visibility == View.GONE) {
                    findViewById<FrameLayout>(R.id.frame).visibility = View.VISIBLE
                }
            } else {
                keyboardShowing = true
                findViewById<FrameLayout>(R.id.frame).apply {
                    val params = layoutParams
                    // The panel only grows to fit the keyboard and never shrinks. A 600 px frame
                    // becomes 800 px for an 800 px keyboard and stays 800 px when a later keyboard
                    // is 500 px.
                    if (params.height < keyboardHeight) {
                        params.height = keyboardHeight
                        layoutParams = params
                    }
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * For each tab the fragment is created on first use. A fragment already added is shown again
     * through attachFragment; one not added goes through addOrShowFragment. Each then receives the
     * current attachment state: the picture panel gets the voice and video flags, the video list
     * gets the voice flag and whether pictures exist, and the voice panel gets whether pictures
     * exist and the video flag. The emoji panel receives no state.
     */
    private fun showFragment(tag: String) {
        if (tag == PictureFragment::class.java.simpleName) {
            if (pictureFragment == null) {
                pictureFragment = PictureFragment()
                addOrShowFragment(pictureFragment!!)
                pictureFragment?.updateMediaState(hasVideo, videoSelected)
            } else {
                if (pictureFragment!!.isAdded) {
                    attachFragment(pictureFragment!!)
                    pictureFragment?.updateMediaState(hasVideo, videoSelected)
                } else {
                    addOrShowFragment(pictureFragment!!)
                    pictureFragment?.updateMediaState(hasVideo, videoSelected)
                }
            }
        } else if (tag == VideoListFragment::class.java.simpleName) {
            if (videoListFragment == null) {
                videoListFragment = VideoListFragment()
                addOrShowFragment(videoListFragment!!)
                videoListFragment?.updateSelectState(hasVideo, hasMediaItems())
            } else {
                if (videoListFragment!!.isAdded) {
                    attachFragment(videoListFragment!!)
                    videoListFragment?.updateSelectState(hasVideo, hasMediaItems())
                } else {
                    addOrShowFragment(videoListFragment!!)
                    videoListFragment?.updateSelectState(hasVideo, hasMediaItems())
                }
            }
        } else if (tag == VoiceFragment::class.java.simpleName) {
            if (voiceFragment == null) {
                voiceFragment = VoiceFragment()
                addOrShowFragment(voiceFragment!!)
                voiceFragment?.updateRecordState(hasMediaItems(), videoSelected)
            } else {
                if (voiceFragment!!.isAdded) {
                    attachFragment(voiceFragment!!)
                    voiceFragment?.updateRecordState(hasMediaItems(), videoSelected)
                } else {
                    addOrShowFragment(voiceFragment!!)
                    voiceFragment?.updateRecordState(hasMediaItems(), videoSelected)
                }
            }
        } else if (tag == EmojiFragment::class.java.simpleName) {
            if (emojiFragment == null) {
                emojiFragment = EmojiFragment()
                addOrShowFragment(emojiFragment!!)
            } else {
                if (emojiFragment!!.isAdded) {
                    attachFragment(emojiFragment!!)
                } else {
                    addOrShowFragment(emojiFragment!!)
                }
            }
        }
        // Flags are updated after the fragment is shown, and the keyboard is hidden so it does not
        // cover the panel.
        updateMediaTabState(tag)
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Each step is committed as its own transaction: hide the current fragment, then attach the
     * target if it is detached, otherwise show it. When the target is the current fragment, it is
     * hidden and then shown again.
     */
    private fun attachFragment(fragment: Fragment) {
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction().run {
                hide(currentFragment!!)
                commit()
            }
        }
        if (fragment.isDetached) {
            supportFragmentManager.beginTransaction().run {
                attach(fragment)
                commit()
            }
        } else {
            supportFragmentManager.beginTransaction().run {
                show(fragment)
                commit()
            }
        }
        currentFragment = fragment
    }

    /**
     * Exactly the shown tab gets false, so its next tap brings up the keyboard, and every other
     * tab gets true. An unknown tag leaves the flags as they are.
     */
    private fun updateMediaTabState(tag: String) {
        resetTabIcons()
        when (tag) {
            PictureFragment::class.java.simpleName -> {
                pictureEnabled = false
                anonymousEnabled = true
                voiceEnabled = true
                emojiEnabled = true
            }
            VideoListFragment::class.java.simpleName -> {
                pictureEnabled = true
                anonymousEnabled = false
                voiceEnabled = true
                emojiEnabled = true
            }
            VoiceFragment::class.java.simpleName -> {
                pictureEnabled = true
                anonymousEnabled = true
                voiceEnabled = false
                emojiEnabled = true
            }
            EmojiFragment::class.java.simpleName -> {
                pictureEnabled = true
                anonymousEnabled = true
                voiceEnabled = true
                emojiEnabled = false
            }
        }
    }

    /**
     * Sets the tab's flag back to true so its next tap opens the panel again, then toggles the
     * soft keyboard.
     */
    private fun showKeyboardFor(tag: String) {
        resetTabIcons()
        when (tag) {
            PictureFragment::class.java.simpleName -> {
                pictureEnabled = true
            }
            VideoListFragment::class.java.simpleName -> {
                anonymousEnabled = true
            }
            VoiceFragment::class.java.simpleName -> {
                voiceEnabled = true
            }
            EmojiFragment::class.java.simpleName -> {
                emojiEnabled = true
            }
        }
        val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS)
        inputVisible = true
    }

    /**
     * Puts every tab back to its idle icon; callers then set the keyboard icon on the open tab.
     */
    private fun resetTabIcons() {
        findViewById<ImageView>(R.id.img_album).apply {
            setImageResource(R.mipmap.btn_posts_image)
        }
        findViewById<ImageView>(R.id.img_anonymous).apply {
            setImageResource(R.mipmap.btn_posts_video_new)
        }
        findViewById<ImageView>(R.id.img_voice).apply {
            setImageResource(R.mipmap.btn_posts_tape)
        }
        findViewById<ImageView>(R.id.img_emoj).apply {
            setImageResource(R.mipmap.btn_posts_emoj)
        }
    }

    private fun restoreSelectedTags() {
        // The launcher may pass preselected tags under "moment_create_labels"; a missing or empty
        // list leaves the tag view as inflated.
        val tagList = intent.getParcelableArrayListExtra<MomentTagBean>("moment_create_labels")
        if (tagList == null || tagList.size <= 0) {
            return
        }
        findViewById<HScrollTagsView>(R.id.svSelectTags).apply {
            with(this) { setNewTags(tagList) }
        }
    }

    /**
     * Hides the current fragment, then adds the new one under its fully qualified class name. If a
     * fragment is already registered under that name, it is replaced instead of adding a second
     * one to the frame.
     */
    private fun addOrShowFragment(fragment: Fragment) {
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction()
                .run {
                    hide(currentFragment!!)
                    commit()
                }
        }
        if (supportFragmentManager.findFragmentByTag(fragment.javaClass.name) != null) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.frame, fragment, fragment.javaClass.name)
                commit()
            }
        } else {
            supportFragmentManager.beginTransaction().run {
                add(R.id.frame, fragment, fragment.javaClass.name)
                commit()
            }
        }
        currentFragment = fragment
    }

    /**
     * 选择图片面板中的图片
     */
    fun onMediaSelected(pic: PicLocalMedia, selected: Boolean) {
        if (selected) {
            if (pic.type == "video") {
                viewModel.videoPath = pic.path
                viewModel.videoDuration = pic.duration
                viewModel.videoSize = pic.size
                findViewById<TopicComplexView>(R.id.topic_complexView).setVideoFile(pic)
                viewModel.thumbPath = pic.thumbImage.replace("//", "/")
                viewModel.thumbWidth = pic.width
                viewModel.thumbHeight = pic.height
                videoSelected = true
            } else {
                if (videoSelected) {
                    viewModel.videoPath = ""
                    viewModel.videoDuration = 0L
                    videoSelected = false
                    findViewById<TopicComplexView>(R.id.topic_complexView).hideVideoThumb()
                }
                if (viewModel.pictureList.size >= picMaxCount) {
                    UiUtil.showToast(this, getString(R.string.picture_max_num_def, picMaxCount))
                    pictureFragment?.cancelSelect(pic)
                } else {
                    viewModel.pictureList.add(pic)
                    findViewById<TopicComplexView>(R.id.topic_complexView).setAddPicture(pic)
                }
            }
        } else {
            if (pic.type == "video") {
                viewModel.pictureList.clear()
                viewModel.videoPath = ""
                viewModel.videoDuration = 0L
                videoSelected = false
                findViewById<TopicComplexView>(R.id.topic_complexView).hideVideoThumb()
            } else {
                viewModel.removePicture(pic)
                findViewById<TopicComplexView>(R.id.topic_complexView).setRemovePicture(pic)
            }
        }
    }

    /**
     * 选择表情
     */
    fun onEmojiSelected(isDel: Boolean, emoji: String) {
        // Emoji go only into the content box, so they are ignored while the title field has focus.
        if (findViewById<EditText>(R.id.etName).hasFocus()) {
            return
        }
        if (isDel) {
            findViewById<TopicInputView>(R.id.topicInputView).clearText()
        } else {
            findViewById<TopicInputView>(R.id.topicInputView).setText(emoji)
        }
    }

    /**
     * 选择视频
     */
    fun onVideoSelected(path: String, duration: Float) {
        // Only a non-empty path with a positive duration is taken. It is stored as the audio clip,
        // shown as a voice item in the preview, and sets hasVideo, which blocks the camera.
        if (!TextUtils.isEmpty(path) && duration > 0) {
            viewModel.audioPath = path
            viewModel.audioTime = duration
            findViewById<TopicComplexView>(R.id.topic_complexView).showVoice(path, duration)
            hasVideo = true
        }
    }

    /**
     * 有视频的情况下，不能触发图片点击
     */
    fun setHasVideo(hasVideo: Boolean) {
        // Lets a fragment set the flag that onAddMediaClick and the panels read.
        this.hasVideo = hasVideo
    }

    /**
     * With the panel open, the first back press only hides it and the second closes the screen.
     */
    override fun onBackPressed() {
        if (findViewById<FrameLayout>(R.id.frame).visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.frame).visibility = View.GONE
        } else {
            finish()
        }
    }

    override fun onEvent(event: String, obj: Any?) {
        if (event == "select_contact_normal" && obj != null) {
            val datas: List<UserTable> = obj as List<UserTable>
            if (viewModel.appointUsers.size >= appointMaxCount) {
                return
            }
            val selectedUserBeans = ArrayList<UserTable>()
            for (date in datas) {
                if (viewModel.appointUsers
                        .filter { it.uid == date.uid }
                        .isNotEmpty()
                ) { //内里已包含
                    continue
                }

                selectedUserBeans.add(date)

                if (viewModel.appointUsers.size + selectedUserBeans.size >= appointMaxCount) {
                    break
                }
            }
            val inputView = findViewById<TopicInputView>(R.id.topicInputView).inputView
            // Each user is appended as an "@nickname" span and recorded only if the text still
            // fits the content limit. The first user that does not fit ends onEvent, so later
            // users are not added either.
            selectedUserBeans.map { date ->
                val nickName = "@" + date.nickname
                if (inputView.length() + nickName.length > resources.getInteger(R.integer.moment_content_input_max_length)) {
                    return
                }
                viewModel.appointUsers.add(date)
                inputView.append(
                    UiUtil.createAtSpannable(
                        nickName,
                        inputView.textSize
                    )
                )
            }
        }
    }

    private val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //监听删除
            if (count > 2 && after == 0) {
                val inputWord = s.toString().substring(start, count + start)
                if (inputWord.startsWith("@")) {
                    val deletePerson = stripAtSign(inputWord)
                    viewModel.appointUsers.forEach {
                        if (deletePerson == it.nickname) {
                            viewModel.appointUsers.remove(it)
                            // Returning right after the removal stops the loop before it continues
                            // over the changed list, and only the first user with that nickname is
                            // removed.
                            return
                        }
                    }
                }
            } else {
                return
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

    private fun stripAtSign(inputWord: String): String {
        // Removes every "@" and the surrounding spaces, for example "@abc " becomes "abc".
        return inputWord.replace("@", "").trim()
    }

    override fun onVoiceStart(view: VoiceAnimationView) {
        // Plays only when a clip is recorded and stops the animation when playback completes.
        if (!TextUtils.isEmpty(viewModel.audioPath)) {
            view.startTimer()
            AudioPlayerManager.playFromPath(
                viewModel.audioPath,
                MediaPlayer.OnCompletionListener { view.stopPlaying() })
        }
    }

    /**
     * Clears the video from the model and unticks it in the video list, so the panel and preview
     * agree.
     */
    override fun onVideoRemoved(pic: PicLocalMedia) {
        viewModel.resetVideo()
        videoSelected = false
        videoListFragment?.cancelVideo(pic)
    }

    override fun onVideoPlay() {
    }

    /** Opens the picked pictures full screen at the tapped one. */
    override fun onItemClick(position: Int, pics: ArrayList<PicLocalMedia>) {
        ArouterUtils.openPicMore(this, pics.map { PictureBean(it.path, it.width, it.height) }, position)
    }


    /**
     * Clears the clip and lets the camera button work again.
     */
    override fun onVoiceRemoved() {
        viewModel.resetAudio()
        hasVideo = false
    }

    /**
     * Counts only pictures; a video or voice clip does not make this true.
     */
    private fun hasMediaItems(): Boolean {
        return viewModel.pictureList.size > 0
    }

    override fun onVoiceStop(view: VoiceAnimationView) {
        AudioPlayerManager.release()
    }

    /**
     * Stops playback and location updates and drops the bus and text listeners before the activity
     * goes away.
     */
    override fun onDestroy() {
        AudioPlayerManager.release()
        locationHelper?.destroy()
        BusProxy.unregister(this)
        findViewById<TopicInputView>(R.id.topicInputView)?.inputView?.removeTextChangedListener(
            contentWatcher
        )
        super.onDestroy()
    }

    /**
     * A post whose media type is text needs content. The title is then checked against the blocked
     * words, and an empty title is replaced by a random name that is written back into the field.
     * Any title containing a blocked word anywhere, even inside a longer word, is refused.
     */
    private fun submitContent() {
        // Must run before the media type is read below.
        viewModel.updateMediaType()
        val momentBody = viewModel.getMediaType()
        if (momentBody == viewModel.textType && TextUtils.isEmpty(
                findViewById<TopicInputView>(R.id.topicInputView).textContext
            )
        ) {
            UiUtil.showToastResource(this, R.string.please_input_content)
            return
        }
        for (unsupportedWord in cannotInputWords) {
            var name = findViewById<EditText>(R.id.etName).text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                name = RandomNameUtils.randomName()
                findViewById<EditText>(R.id.etName).setText(name)
            }
            if (name.contains(unsupportedWord)) {
                UiUtil.showToastResource(this, R.string.title_content_error)
                return
            }
        }
        getLoadingDialog()?.show()

        val momentTitle: String = findViewById<EditText>(R.id.etName).text.toString().trim()
        // The trimmed title, the content with one trailing space, and the current tags are sent;
        // the answer reaches the createResultLiveData observer.
        viewModel.submitMoment(momentTitle, findViewById<TopicInputView>(R.id.topicInputView).textContext + " ", findViewById<HScrollTagsView>(R.id.svSelectTags).tagList)
    }

    /**
     * The picture leaves the model in every case. Items not typed "camera" are unticked in the
     * picture panel; "camera" items are dropped from selectedPaths instead.
     */
    override fun onItemRemoved(pic: PicLocalMedia) {
        viewModel.removePicture(pic)
        if (pic.type != "camera") {
            pictureFragment?.cancelSelect(pic)
        } else {
            removeSelectedPath(pic)
        }
    }

    /**
     * Scans for the picture's path and, if found, removes its first occurrence from selectedPaths.
     */
    fun removeSelectedPath(pic: PicLocalMedia) {
        var isAlready = false
        for (path in selectedPaths) {
            if (path == pic.path) {
                isAlready = true
            }
        }
        if (isAlready) {
            selectedPaths.remove(pic.path)
        }
    }

    fun getSelectedPathCount(): Int {
        return selectedPaths.size
    }


}
