/*
 * Shows one circle post as a full-screen video page with its author, text, address and action bar,
 * and lets the user like, comment on, collect, reward, share, pin, delete, copy, report or save
 * it. The post arrives as a Parcelable argument: initListener binds it into the view model, sizes
 * the thumbnail, configures the GSY player, fills the views and starts the view-model requests.
 * Results come back through LiveData watched in observeLiveData, and several of those observers
 * act only while this page is resumed. A host holding these pages drives them through
 * VideoCallback and clickPhysicBack. The shared panelOpen flag is set by the comment panel, the
 * expanded text and the dialogs, and it decides whether a finished video restarts in place or
 * control goes back to the host through canPlay.
 */
package com.calnevio.conversation.circle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.constants.Constants
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.ShareCircleBottomDialog
import com.calnevio.base.view.dialog.ShareCirclePosterDialog
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.view.CircleVideoView
import com.calnevio.conversation.circle.vm.GroupCircleDetailViewModel
import com.calnevio.conversation.conversation.frag.CircleCommentFragment
import com.calnevio.conversation.databinding.FragmentCircleVideoBinding
import com.calnevio.conversation.view.CircleOperateView
import com.blankj.utilcode.util.KeyboardUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VideoUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.expandable.textview.StatusType
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import com.calnevio.base.view.link.OnSingleDoubleClickListener
import com.dorlarix.im.PbGroupCircle

/**
 * Implementing the action bar's listener routes its like, comment, give and collect taps to
 * onLike, onComment, onGive and onCollect below.
 */
class CircleVideoFragment : BaseMvvmFragment<FragmentCircleVideoBinding>(), CircleOperateView.OnCirCleOperateListener {

    /**
     * Hooks for the host page. onDeleted follows a successful delete, canPlay is called once
     * playback finishes with nothing open, onExpandChanged tracks the post text, and
     * onCommentShown and onCommentHidden bracket the comment panel.
     */
    interface VideoCallback {
        fun onDeleted(bean: CircleDynamicBean)
        fun canPlay(): Boolean
        fun onExpandChanged(expanded: Boolean)
        fun onCommentShown()
        fun onCommentHidden()
    }

    companion object {
        /**
         * The post is stored under the key "bean", which initListener reads back; a fragment built
         * without it binds nothing.
         */
        fun newInstance(bean: CircleDynamicBean): CircleVideoFragment {
            val fragment = CircleVideoFragment()
            val bundle = Bundle().apply {
                putParcelable("bean", bean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the current post (bindCircleBean/obtainCircleBean) and the ids used by every request
     * this page makes; it is also handed to the comment fragment, so both share it.
     */
    @InjectVm
    internal lateinit var vm: GroupCircleDetailViewModel
    /**
     * Created on the first showCommentPanel and then kept, so later openings reuse the same child
     * fragment.
     */
    private var commentFragment: CircleCommentFragment? = null
    private var operateDialog: BottomPushDialog? = null
    private var shareDialog: ShareCircleBottomDialog? = null
    private var posterDialog: ShareCirclePosterDialog? = null
    private var rewardDialog: RewardDialog? = null
    internal var tipsDialog: TipsDialog? = null
    var callback: VideoCallback? = null

    /**
     * Filled from selfGroupInsideLiveData; it is passed to the operate dialog and answers the
     * comment fragment's canComment.
     */
    private var inGroup = false
    /**
     * Reset to 0 in onPause and not set to anything else here, so the seek in onResume restarts
     * the video from the beginning.
     */
    private var playPosition = 0
    /**
     * True while the comment panel, the expanded text or the operate, share or poster dialog is
     * up; onAutoComplete then replays the video instead of asking the host to move on.
     */
    private var panelOpen = false
    /**
     * Lets the delayed canPlay call in onAutoComplete be dropped if the page was paused during the
     * wait.
     */
    private var paused = false

    /**
     * Back-key handler for the host. The comment fragment gets the first chance; if it doesn't
     * consume the key and the panel is visible, the panel is hidden. Returns true when either
     * happened, e.g. panel visible and child returns false gives hide plus true. It is nulled in
     * onDestroy.
     */
    var clickPhysicBack: (() -> Boolean)? = {
        val consumedByComment = commentFragment?.clickPhysicBack?.invoke() ?: false
        val commentVisable = binding.cLayoutComment.isVisible
        if (!consumedByComment && commentVisable) {
            hideCommentPanel()
        }
        commentVisable || consumedByComment
    }
        private set

    /**
     * Wires the view-model results to the UI; the loading dialog shown before a request is closed
     * here when its answer arrives.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            toastError(it)
        }
        // Like results need no handling because onLike has already flipped the state and count
        // locally.
        vm.likeCircleLiveData.observe(this) { }
        // The pair's second value is the membership flag; the first is ignored.
        vm.selfGroupInsideLiveData.observe(this) { (_, inside) ->
            this.inGroup = inside
        }
        // The answers to this page's own actions (collect, pin, delete, reward) are taken only by the
        // page in front: not by the pager's other pages, nor by a later video page.
        vm.ldCircleCollectDispose.observeInFront {
            dismissLoadingDialog()
            binding.operateView.setCollectIcon(it.isCollect)
        }
        vm.circleIsKeepTopLive.observeInFront {
            dismissLoadingDialog()
            // Relies on the post bound in initListener; the new pin state is broadcast so other
            // lists showing this post can update.
            val circle = vm.obtainCircleBean()!!
            CircleObservable.instance.notifyDynamicStateChanged(circle, it)
            showResourceToast(if (it) R.string.keep_top_success else R.string.cancel_keep_top_success)
        }
        vm.likeCircleLiveData.observe(this) { }
        // Returns if no post is bound; otherwise the deletion is broadcast and the host is told so
        // it can drop this page.
        vm.deleteCircleLiveData.observeInFront {
            vm.obtainCircleBean() ?: return@observeInFront
            showResourceToast(R.string.delete_success)
            CircleObservable.instance.notifyDynamicFlagChanged(it, true)
            callback?.onDeleted(vm.obtainCircleBean()!!)
        }
        // The result is a pair: a true first value means success, otherwise a non-null second
        // value is shown as the error, and anything else shows a generic failure, e.g. (false,
        // null) gives operation_failed.
        vm.circleRewardLiveData.observeInFront {
            dismissLoadingDialog()
            vm.obtainCircleBean() ?: return@observeInFront
            if (it?.first == true) {
                // 打赏成功，打赏数加一
                showResourceToast(R.string.reward_suc)
                val circle = vm.obtainCircleBean()!!
                // The count is bumped locally on the shared bean instead of being refetched.
                circle.rewardCount += 1
                binding.operateView.setRewardCount(vm.obtainCircleBean()!!.rewardCount)
            } else if (it?.second != null) {
                toastError(it.second!!)
            } else {
                showResourceToast(R.string.operation_failed)
            }
        }
        // An empty result means the save failed; otherwise the returned text is shown after the
        // success message.
        vm.ldSaveVideoOrPic.observe(this) {
            dismissLoadingDialog()
            if (it.isEmptyText()) {
                showResourceToast(R.string.save_failed)
            } else {
                showToastMessage(getString(R.string.save_success) + "  ${it}", 1)
            }
        }
    }

    /**
     * Uses this fragment as lifecycle owner but skips any value delivered while the page is not
     * resumed, so only the page in front reacts.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@CircleVideoFragment) { if (isResumed) onChanged(it) }

    /**
     * Inflates with the fragment's own layoutInflater and does not attach to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentCircleVideoBinding.inflate(layoutInflater)

    /**
     * Performs the page setup despite its name: it binds the post, prepares the player and views,
     * then issues the background requests.
     */
    override fun initListener() {
        val circle = arguments?.getParcelable<CircleDynamicBean>("bean")
        // Without the argument the page stays empty, and later obtainCircleBean()!! calls assume
        // this step succeeded.
        circle ?: return
        vm.bindCircleBean(circle)
        // These copies feed the report query and the membership check.
        vm.circleId3 = vm.obtainCircleBean()!!.id
        vm.groupId = vm.obtainCircleBean()!!.gid
        // A missing width falls back to the screen width, giving ratio 1. With a 1080 px screen
        // and a 720x1280 video the ratio is 1.5, so the thumbnail is loaded at 1080x1920.
        val coverPicWidth = if (vm.obtainCircleBean()!!.videoWidth <= 0) {
            UiUtil.instance.getScreenWidth(requireContext())
        } else {
            vm.obtainCircleBean()!!.videoWidth
        }
        val screenRatio = UiUtil.instance.getScreenWidth(requireContext()).toFloat() / coverPicWidth
        val height = (vm.obtainCircleBean()!!.videoHeight * screenRatio).toInt()
        binding.videoView.loadThumb(vm.obtainCircleBean()!!.videoThumbPath, UiUtil.instance.getScreenWidth(requireContext()), height)
        val videoPath: String = vm.obtainCircleBean()!!.videoPath
        setupVideoPlayer(videoPath, binding.videoView, vm.obtainCircleBean()!!)
        binding.operateView.setForceDarkTheme(true)
        setViewData(vm.obtainCircleBean()!!)
        // Membership arrives later through selfGroupInsideLiveData; until then inGroup stays
        // false.
        vm.checkSelfGroupInside(vm.groupId)
        vm.getUserAdmin()
        vm.obtainRooter()
        vm.obtainDetailData()
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivBack.singleClick {
            activity?.onBackPressed()
        }

        // 个人信息入口
        binding.ivAvatar.singleClick {
            val circle = vm.obtainCircleBean() ?: return@singleClick
            if (circle.isAnonymous) return@singleClick
            ArouterUser.jumpUserInfo(circle.uid, 547)
        }
        // An empty click handler makes the panel take taps so they don't fall through to the video
        // behind it.
        binding.cLayoutComment.singleClick { }
        binding.ivMoreOperate.singleClick {
            createOperateDialog()
        }
        binding.operateView.setClickListener(this)
        binding.ivCommentClose.singleClick {
            hideCommentPanel()
        }

        // Double tap likes. A single tap first closes an open comment panel, otherwise it pauses a
        // playing video (unless the state is 5) or resumes it, showing the controls either way.
        binding.videoView.setOnDoubleClickListener(object : OnSingleDoubleClickListener {
            override fun onDoubleClick(view: View) {
                // 双击点赞
                onLike()
            }

            override fun touchProgressUp() {
                // 单击
                if (!binding.cLayoutComment.isVisible) {
                    callback?.onCommentHidden()
                }
            }

            override fun onSingleClick(view: View) {
                if (binding.cLayoutComment.isVisible) {
                    hideCommentPanel()
                } else if (binding.videoView.isInPlayingState && binding.videoView.currentState != 5) {
                    binding.videoView.showBottomContainer()
                    binding.videoView.onVideoPause()
                } else {
                    binding.videoView.showBottomContainer()
                    binding.videoView.onVideoResume()
                }
            }
        })

        // Expanding and contracting the post text both go through setContentExpanded, which also
        // resizes the scroll container.
        binding.tvContent.setExpandOrContractClickListener {
            when (it) {
                StatusType.STATUS_EXPAND -> {
                    setContentExpanded(true)
                }

                StatusType.STATUS_CONTRACT -> {
                    setContentExpanded(false)
                }

                else -> {}
            }
        }

        // Collapsing via the pack-up button asks for confirmation first.
        binding.tvPackUp.singleClick {
            TipsDialog.create(requireContext()).messageRes(R.string.pack_up_confirm)
                .leftButtonRes(R.string.cancel).setCancelable3(true)
                .rightButtonRes(R.string.ok) { setContentExpanded(false) }.build().show()
        }

        // Tapping the dim cover collapses the text without a prompt.
        binding.coverView.singleClick {
            setContentExpanded(false)
            binding.coverView.isVisible = false
        }

        binding.tvContent.setExpandEnabled(true)
        // Opens the circle's main page or, for non-members, the group info page.
        binding.tvCircleName.singleClick {
            val circle = vm.obtainCircleBean() ?: return@singleClick
            openCircleDetail(circle)
        }
    }

    private fun onGroupJoinChecked(circle: CircleDynamicBean, joined: Boolean) {
        if (joined) {
            ArouterUtils.instance.openGroupCircleMain(circle.gid)
        } else {
            ArouterUtils.instance.openGroupInfo(circle.gid)
        }
    }

    /**
     * Builds a fresh operate dialog each time. The callback dismisses it and acts on the chosen
     * code; the loading dialog is shown for pin, unpin, collect and save because their answers
     * close it. panelOpen is set after show and cleared once a choice has been handled.
     */
    private fun createOperateDialog() {
        vm.obtainCircleBean() ?: return
        operateDialog = DialogUtils.instance.createCircleOperateDialog(requireContext(), vm.rooter, vm.admin, vm.obtainCircleBean()!!, 0L, inGroup, "cir_recommend") {
            operateDialog?.dismiss()
            when (it) {
                101 -> {
                    // 置顶
                    getOrCreateLoadingDialog()?.show()
                    vm.keepCircleTop(true)
                }

                102 -> {
                    // Copy is skipped when the post has no text.
                    val bean = vm.obtainCircleBean() ?: return@createCircleOperateDialog
                    if (bean.text.isEmptyText()) return@createCircleOperateDialog
                    UiUtil.instance.copyToClipboard(requireContext(), vm.obtainCircleBean()!!.text)
                    showResourceToast(R.string.ok_copy_it)
                }

                103 -> {
                    // Anonymous posts can't be collected; this path returns silently, while
                    // onCollect shows a toast.
                    val bean = vm.obtainCircleBean() ?: return@createCircleOperateDialog
                    if (bean.isAnonymous) return@createCircleOperateDialog
                    getOrCreateLoadingDialog()?.show()
                    vm.collectCircle(vm.obtainCircleBean()!!)
                }

                104 -> {
                    vm.deleteCircleDynamic(vm.obtainCircleBean()!!, false)
                }

                105 -> {
                    // The report query is built as protobuf bytes from the group id, circle id,
                    // author uid and original content, with defaults when the post is missing.
                    val queryBean = PbGroupCircle.GroupCircleReportQuery.newBuilder().setGid(vm.groupId).setCid(vm.circleId3)
                        .setRuid(vm.obtainCircleBean()?.uid ?: 0L)
                        .setContent(vm.obtainCircleBean()?.originContentJson ?: "")
                        .build().toByteArray()
                    ArouterUtils.instance.openGroupCircleReport(queryBean)
                }

                107 -> {
                    getOrCreateLoadingDialog()?.show()
                    vm.keepCircleTop(false)
                }

                108 -> {
                    showShareCircleDialog()
                }

                109 -> {
                    vm.obtainCircleBean()?.let { bean ->
                        getOrCreateLoadingDialog()?.show()
                        vm.saveCircleMedia(requireActivity(), bean, null)
                    }
                }
            }
            panelOpen = false
        }
        operateDialog?.show()
        panelOpen = true
    }

    /**
     * Panel state is cleared at once, but the view is hidden and the host told only after the 200
     * ms slide-out animation; the isDetached check skips this if the fragment has left.
     */
    private fun hideCommentPanel() {
        KeyboardUtils.hideSoftInput(requireActivity())
        binding.cLayoutComment.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_to_bottom_f))
        binding.cLayoutComment.postDelayed({
            if (!isDetached) {
                binding.cLayoutComment.isGone = true
                callback?.onCommentHidden()
            }
        }, 200)
        panelOpen = false
    }

    /**
     * The panel is made visible before the slide-in starts. The child fragment is added once under
     * its class name and shown with commitNowAllowingStateLoss, so it is shown at once and no
     * exception is thrown after the state is saved.
     */
    private fun showCommentPanel(circle: CircleDynamicBean) {
        binding.cLayoutComment.visibility = View.VISIBLE
        binding.cLayoutComment.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_from_bottom_f))
        val fragTransaction = childFragmentManager.beginTransaction()
        if (commentFragment == null) {
            commentFragment = CircleCommentFragment.create(vm)
            fragTransaction.add(R.id.fLayoutComment, commentFragment!!, commentFragment!!.javaClass.simpleName)
            commentFragment?.callback = object : CircleCommentFragment.CommentCallback {
                override fun onLikeClick() {
                    this@CircleVideoFragment.onLike()
                }

                // Reads the count from the bean captured when the fragment was first created,
                // which is the view model's current post.
                override fun onCommentChanged() {
                    // Update comment count display
                    binding.operateView.setCommentCount(circle.commentCount)
                }

                override fun canComment(): Boolean {
                    return inGroup
                }
            }
        }

        fragTransaction.show(commentFragment!!).commitNowAllowingStateLoss()

        callback?.onCommentShown()
        panelOpen = true
    }

    /**
     * Posts with commenting disabled show a toast instead of the panel.
     */
    override fun onComment() {
        val circle = vm.obtainCircleBean() ?: return
        if (!circle.canComment) {
            showResourceToast(R.string.circle_cannot_comment)
            return
        }
        showCommentPanel(vm.obtainCircleBean()!!)
    }

    /**
     * Optimistic toggle: a post with 4 likes that isn't liked becomes liked with 5 and plays the
     * animation; tapping again goes back to 4. The view model then sends the new state.
     */
    override fun onLike() {
        val circle = vm.obtainCircleBean() ?: return
        circle.isLiked = !circle.isLiked
        if (circle.isLiked) {
            UiUtil.instance.startSimpleAnimator(binding.likeAnimate)
            val likeCount = circle.likeCount + 1
            circle.likeCount = likeCount
        } else {
            val likeCount = circle.likeCount - 1
            circle.likeCount = likeCount
        }
        binding.operateView.setLikeState(circle.isLiked, circle.likeCount)
        vm.likeCircleDynamic(circle)
    }

    /**
     * A new dialog is built per tap; the chosen amount is sent as a Long together with the post
     * and group ids.
     */
    override fun onGive() {
        val circle = vm.obtainCircleBean() ?: return
        rewardDialog = RewardDialog(requireContext()) { amount ->
            getOrCreateLoadingDialog()?.show()
            vm.giveCircleScore(circle.id, circle.gid, amount.toLong())
        }
        rewardDialog?.show()
    }

    /**
     * The action-bar path refuses anonymous posts with a toast and shows no loading dialog.
     */
    override fun onCollect() {
        val circle = vm.obtainCircleBean() ?: return
        if (circle.isAnonymous) {
            showResourceToast(R.string.anon_circle_cannot_collect)
            return
        }
        vm.collectCircle(vm.obtainCircleBean()!!)
    }

    /**
     * Closes dialogs that could outlive the page and clears the back handler, so the host gets
     * null afterwards.
     */
    override fun onDestroy() {
        tipsDialog?.close()
        tipsDialog = null
        rewardDialog?.closeDialog()
        rewardDialog = null
        clickPhysicBack = null
        super.onDestroy()
    }

    /**
     * The player is released before the view and its binding go away.
     */
    override fun onDestroyView() {
        binding.videoView.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        playPosition = 0
        binding.videoView.onVideoPause()
    }

    /**
     * Restarts from playPosition only when more than 100 ms have passed since Constants.sessionId,
     * taken as a millisecond timestamp; e.g. 50 ms gives no restart.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        val backGround = System.currentTimeMillis() - Constants.sessionId > 100
        if (backGround) {
            binding.videoView.setSeekOnStart(playPosition.toLong())
            binding.videoView.startPlayLogic()
        }
    }

    /**
     * Applies app-wide player config, then cache setup and options: no touch gestures, no
     * auto-rotate, landscape lock, caching while playing, no looping, release on audio-focus loss,
     * and the raw path as play tag.
     */
    private fun setupVideoPlayer(videoPath: String, videoView: CircleVideoView, bean: CircleDynamicBean) {
        UiUtil.instance.getAppContext().configVideoPlayer()
        val videoOptionBuilder = GSYVideoOptionBuilder()
        // The resolved URL is used both for the cache setup and as the play URL.
        val url = FileApiUtil.instance.resolveAvatarUrl("$videoPath")
        VideoUtil.setupVideoCache(url, videoOptionBuilder, requireContext())
        videoOptionBuilder
            .setIsTouchWiget(false)
            .setUrl(url)
            .setThumbImageView(videoView.ivThumb)
            .setRotateViewAuto(false)
            .setCacheWithPlay(true)
            .setLockLand(true)
            .setPlayTag(videoPath)
            .setMapHeadData(mapOf("allowCrossProtocolRedirects" to "true"))
            .setNeedLockFull(false)
            .setReleaseWhenLossAudio(true)
            .setLooping(false)
            .setBottomProgressBarDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.video_play_progress_dark))
            .setBottomShowProgressBarDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.video_play_progress_dark), ContextCompat.getDrawable(requireContext(), R.drawable.video_player_progress_thumb_trans))
            .setPlayPosition(0)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                // With a panel open the video restarts so the page stays put; otherwise the host
                // is asked after 500 ms, unless the page paused meanwhile.
                override fun onAutoComplete(s: String?, vararg objects: Any?) {
                    super.onAutoComplete(s, *objects)
                    if (panelOpen) {
                        videoView.startPlayLogic()
                        return
                    }
                    videoView.postDelayed({
                        if (paused) return@postDelayed
                        callback?.canPlay()
                    }, 500)
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                }
            }).build(videoView)
    }

    /**
     * Membership is checked asynchronously and the navigation happens in the callback.
     */
    private fun openCircleDetail(circle: CircleDynamicBean) {
        vm.checkSelfGroupInside(circle.gid) {
            onGroupJoinChecked(circle, it)
        }
    }

    /**
     * Reached from the clickable tag prefix; members go to the tag center, others to group info.
     */
    private fun openGroupChat(circle: CircleDynamicBean) {
        vm.checkSelfGroupInside(circle.gid) {
            onGroupChatChecked(circle, it)
        }
    }

    private fun onGroupChatChecked(circle: CircleDynamicBean, joined: Boolean) {
        if (joined) {
            ArouterUtils.instance.jumpToCircleTagCenter(circle.gid, circle.tag, circle.tagId)
        } else {
            ArouterUtils.instance.openGroupInfo(circle.gid)
        }
    }

    /**
     * After 20 ms, so the text has been laid out, the scroll container takes the text height
     * capped at 440 dp, e.g. 1500 px against a 1320 px cap gives 1320.
     */
    private fun setContentExpanded(expanded: Boolean) {
        callback?.onExpandChanged(expanded)
        binding.tvPackUp.isVisible = expanded
        binding.coverView.isVisible = expanded
        panelOpen = expanded
        binding.tvContent.postDelayed({
            if (!isDetached) {
                val height = binding.tvContent.height
                val maxHeight = dpToPx(440)
                val newLayoutParams = binding.svContent.layoutParams
                newLayoutParams.height = if (height >= maxHeight) maxHeight else height
                binding.svContent.layoutParams = newLayoutParams
            }
        }, 20)
    }

    /**
     * Anonymous authors get a fuzzed name and mosaic avatar; the last getFuzzyText argument is
     * whether the author is the current user. A post with no user gets the default avatar and an
     * empty name.
     */
    private fun setViewData(bean: CircleDynamicBean) {
        if (bean.user != null) {
            if (bean.isAnonymous) {
                binding.tvName.bindDataWithBytes(UiUtil.instance.getFuzzyText(bean.user?.nickname ?: "", binding.tvName, bean.user!!.uid == SpUserHelper.instance.getUid()), 0L, 0L, userBytes = null)
                binding.ivAvatar.setMosaicAvatar(bean.user!!.avatar)
            } else {
                binding.ivAvatar.loadUserAvatar(bean.user!!, 0)
                binding.tvName.bindUser(bean.user!!, true, true)
            }
        } else {
            binding.ivAvatar.setAvatar(R.drawable.img_main_default)
            binding.tvName.bindDataWithBytes("", 0L, 0L, userBytes = null)
        }
        var text: CharSequence = ""
        // A tag becomes a coloured, clickable hashtag prefix that opens openGroupChat; untagged
        // posts show the text as is.
        if (!bean.tag.isEmptyText()) {
            val prefix = SimpleUtils.wrapHashTag(bean.tag)
            val fullContent = "$prefix${bean.text}"
            text = UiUtil.instance.matchingKeywordsColorSpanAndClick(prefix, fullContent, click = { openGroupChat(bean) })
        } else {
            text = bean.text
        }
        binding.tvContent.isVisible = text.isNotEmpty()
        binding.tvContent.setContent(EmoticonHandler.findEmoticons(requireContext(), text, binding.tvContent.textSize.toInt(), true, true))
        val address = bean.address
        // Addresses of one character or less are hidden; a positive distance is appended after a
        // dot.
        if (!address.isEmptyText() && address.length > 1) {
            binding.addressView.visibility = View.VISIBLE
            if (bean.distance > 0) {
                binding.addressView.setAddress("$address · ${SimpleUtils.formatDistance(bean.distance.toFloat())}")
            } else {
                binding.addressView.setAddress(address)
            }
        } else {
            binding.addressView.visibility = View.GONE
        }

        val circleName = bean.circleInfo?.name ?: ""
        if (!circleName.isEmptyText()) {
            // substring(0..10) keeps 11 characters, so a 15-character name shows its first 11 plus
            // "...".
            binding.tvCircleName.text = if (circleName.length > 10) circleName.substring(0..10) + "..." else circleName
            binding.tvCircleName.isVisible = true
        } else {
            binding.tvCircleName.isGone = true
        }

        val postTime = SimpleUtils.formatTimeAgo(bean.createTm)
        val builder = StringBuilder()
        // The separator goes before the time only when the circle name precedes it on screen.
        if (binding.tvCircleName.isVisible) {
            builder.append(" · ")
        }
        builder.append(postTime)
        if (!bean.ipAddress.isEmptyText()) {
            builder.append(" · ")
            builder.append(getString(R.string.post_as))
            builder.append(" ")
            builder.append(bean.ipAddress)
        }
        binding.tvCircleAndTm.text = builder
        // Anonymous posts hide the collect button, matching the checks in onCollect and the
        // operate dialog.
        binding.operateView.setCollectVisible(!bean.isAnonymous)
        binding.operateView.setOperateData(bean.isLiked, bean.likeCount, bean.commentCount, bean.isCollect, bean.rewardCount)
    }

    /**
     * Built once with the post current at that time; its dismiss callback clears panelOpen and the
     * tag is "1".
     */
    private fun showPosterDialog() {
        val bean = vm.obtainCircleBean() ?: return
        if (posterDialog == null) {
            posterDialog = ShareCirclePosterDialog(bean) {
                panelOpen = false
            }
        }
        panelOpen = true
        posterDialog?.show(childFragmentManager, "1")
    }

    /**
     * Built once; the choice clears panelOpen and then either opens the poster dialog or the
     * contact picker to share the post.
     */
    private fun showShareCircleDialog() {
        if (shareDialog == null) {
            shareDialog = ShareCircleBottomDialog(requireContext()) { showPoster ->
                panelOpen = false
                if (showPoster) {
                    showPosterDialog()
                } else {
                    val bean = vm.obtainCircleBean()
                    if (bean != null) {
                        ArouterUtils.instance.openSelectContacts(requireActivity(), SelectedEnterData(27, shareCircle = bean, showItemGroup = true))
                    }
                }
            }
        }
        panelOpen = true
        shareDialog?.show()
    }
}
