/*
 * Shows one circle dynamic with its media, text and meta line, plus a paged list of comments and
 * replies under it. The dynamic is drawn in header views of the comment RecyclerView's adapter.
 * initData reads the intent extras, attaches the headers, draws any bean that came with the intent
 * and asks the view model for fresh detail and comments. observeLiveData turns each view model
 * answer into UI changes. User actions such as like, collect, reward, operate-menu choices and
 * sending a comment call the view model, and their results come back through those observers.
 * Pending reply targets, keyboard height and the emoji panel state are held in fields shared by
 * the input handlers.
 */
package com.calnevio.conversation.circle.activity

import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.bean.CircleCommentBean
import com.calnevio.base.bean.CircleCommentSecBean
import com.calnevio.base.bean.CircleDetailExtra
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.bean.serialize.PictureBean
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.EmptyControlVideoCallback
import com.calnevio.base.view.GroupCircleUserView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.link.OnSingleDoubleClickListener
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.ShareCircleBottomDialog
import com.calnevio.base.view.dialog.ShareCirclePosterDialog
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.GroupCircleCommentAdapter
import com.calnevio.conversation.circle.adapter.GroupCirclePager1Adapter
import com.calnevio.conversation.circle.adapter.TopicRecommendPagerAdapter
import com.calnevio.conversation.circle.fragment.EmojiFragment
import com.calnevio.conversation.circle.vm.CircleDynamicDetailBaseVM
import com.calnevio.conversation.databinding.ActivityGroupCircleDetailBinding
import com.calnevio.conversation.view.CircleOperateView
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.protobuf.GeneratedMessageLite
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.ext.enableLinkMovement
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VideoUtil
import com.calnevio.base.view.wight.EmptyControlVideo
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.wight.AddressView
import com.dorlarix.basic.view.wight.CustomClassicsFooter
import com.dorlarix.im.PbGroupCircle
import kotlinx.coroutines.delay
import java.util.ArrayList

abstract class CircleDynamicDetailBaseActivity : BaseMvvmActivity<ActivityGroupCircleDetailBinding>(), CircleOperateView.OnCirCleOperateListener, GroupCircleUserView.OnCircleHeadClickListener, OnLoadMoreListener, GroupCircleCommentAdapter.OnCommentClickListener, View.OnClickListener {

    /**
     * Attached to fLayoutEmoji in initData. Its send callback appends the picked emoji to the
     * comment field.
     */
    private val emojiFragment by lazy { EmojiFragment() }
    protected val adapter by lazy { GroupCircleCommentAdapter() }
    /**
     * Header holding the dynamic itself. Every lateinit view below is looked up in it, so it must
     * be inflated and added before setDetail or initEvent run.
     */
    private val headerDetail by lazy { LayoutInflater.from(this).inflate(R.layout.head_group_circle_detail, null) }
    /**
     * Added only for topic pages. It stays GONE until showRecommendPager gets a non-empty list.
     */
    private val headerRecommend by lazy { LayoutInflater.from(this).inflate(R.layout.layout_topic_recommend_pager, null) }
    /**
     * The "total comments" header. isNeedAddHeaderTotalComment keeps it as the last header, and it
     * is removed when the last top-level comment is deleted.
     */
    internal val headerTotalComment by lazy { LayoutInflater.from(this).inflate(R.layout.head_circle_total_comment, null) }
    /**
     * Footer shown after a single comment from commentDetailLive. Tapping it replaces the partial
     * view with the full first page.
     */
    private val footerMoreComment by lazy { LayoutInflater.from(this).inflate(R.layout.footer_see_more_comment, null) }

    internal var deleteDialog: TipsDialog? = null
    private var emptyDialog: TipsDialog? = null

    private lateinit var operateView: CircleOperateView
    private lateinit var viewPagerPic: ViewPager
    protected lateinit var lLayoutGroupPics: LinearLayout
    private lateinit var tvContentDetail: AppCompatTextView
    private lateinit var tvPicCount: TextView
    private lateinit var tvCreateTime: TextView
    private lateinit var viewAddress: AddressView
    private lateinit var tvDislike: TextView
    private lateinit var videoView: EmptyControlVideo
    private lateinit var fLayoutVideo: View
    private lateinit var tvTopic: TextView
    private lateinit var pagerRecommend: ViewPager2

    internal var groupInfo: GroupInfoTable? = null
    /**
     * Taken from the intent bean's isKeepTop in initData. setDetail ORs it into every later bean,
     * so a pinned flag seen on entry is not lost when the server copy replaces it.
     */
    private var isOwner = false
    /**
     * True while the soft keyboard is up. The emoji button uses it to choose between opening the
     * emoji panel and bringing the keyboard back.
     */
    internal var isEmojiShown = false
    /**
     * Last keyboard height reported, copied to the emoji panel so the panel takes the same space
     * as the keyboard.
     */
    internal var keyboardHeight = 0
    /**
     * Set only when the user moves from keyboard to emoji panel. hideCommentInput reads it to keep
     * the input area open instead of clearing it.
     */
    private var isCommentInputOpen = false
    /**
     * Second value of selfGroupInsideLiveData. It is passed to the operate dialog and does not
     * hide the comment bar, which follows canComment.
     */
    protected var isCommentEnabled = false
        private set
    /**
     * Set by judgeGroupIsBanned and never cleared. While true, topic and circle-name taps show a
     * notice instead of navigating.
     */
    internal var isGroupBanned = false

    /**
     * Reply target. Both beans null means a comment on the dynamic, only commentBean means a reply
     * to that comment, and both means a reply to a reply. They are passed as-is to createComment.
     */
    internal var commentBean: CircleCommentBean? = null
    private var commentSecBean: CircleCommentSecBean? = null

    private var shareBottomDialog: ShareCircleBottomDialog? = null
    private var posterDialog: ShareCirclePosterDialog? = null
    private var operateDialog: BottomPushDialog? = null
    private var rewardDialog: RewardDialog? = null

    /**
     * Media (pager or video) is built only on the first setDetail call, so a later server refresh
     * does not restart the video or rebuild the pager.
     */
    private var isFirstLoad = true
    private var isCommentFirst = true

    /**
     * Moves the dot indicator and the "n/total" label when the picture pager changes page. The
     * dots row is only visible with more than one picture, so single pictures skip the update.
     */
    private val pagerCallback = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            if (lLayoutGroupPics.visibility == View.VISIBLE) {
                select(position)
                updatePicCount()
            }
        }
        override fun onPageScrollStateChanged(state: Int) {}
    }

    abstract val viewModel: CircleDynamicDetailBaseVM

    /**
     * Called from onPause and from the poster dialog callback. It acts only on video dynamics that
     * are actually playing, so a paused or idle player is left alone.
     */
    private fun pauseVideo() {
        viewModel.circleBean2?.let {
            // type 4 is a video dynamic
            if (it.type == 4) {
                if (videoView.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    videoView.onVideoPause()
                }
            }
        }
    }

    /**
     * Mirror of pauseVideo: it resumes only a player in the paused state, so a video the user
     * never started is not auto-started on onResume.
     */
    private fun resumeVideo() {
        viewModel.circleBean2?.let {
            if (it.type == 4) {
                if (videoView.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                    videoView.onVideoResume()
                }
            }
        }
    }

    /**
     * Called with no arguments to reset the reply target to the dynamic itself. The operate menu's
     * reply action passes the comment beans instead.
     */
    private fun setCommentIdData(n: Boolean = true, u: CircleCommentBean? = null, v: CircleCommentSecBean? = null) {
        isCommentFirst = n
        commentBean = u
        commentSecBean = v
    }

    /**
     * Draws a dynamic bean into the header views. It is called once from initData with the
     * intent's bean and again each time circleDetailLive delivers the server copy.
     */
    private fun setDetail(b: CircleDynamicBean) {
        dismissLoadingDialog()
        // The check reads the view model's bean, not the argument. When that bean's isHidden() is
        // false the page closes before drawing anything.
        val current = viewModel.circleBean2
        if (current != null && !current.isHidden()) {
            finish()
            return
        }

        // Merges the pin flag seen on entry, so a refreshed bean never clears a pin that isOwner
        // recorded.
        b.setKeepTop(isOwner || b.isKeepTop)
        // Any pending reply target is dropped whenever the detail is redrawn.
        setCommentIdData()
        binding.cLayoutComment.visibility = if (b.canComment) View.VISIBLE else View.GONE

        binding.viewUserHeader.setAvatarSize(32)
        val user = b.user
        val uid = user?.uid ?: 0L
        val avatar = user?.avatar ?: ""
        val showName = user?.showName ?: ""
        val prettyExpireTm = user?.prettyExpireTm ?: 0L
        val vip = user?.vip ?: 0L
        val isUni = user?.isUni ?: false
        val rooter = viewModel.rooter
        val userGroupName = b.userGroupName
        val anonymousId = if (b.isAnonymous) b.uid else 0L
        val userSets = UserHelper.parseUserColor(user?.sets)
        // User fields fall back to 0, "" or false when the bean has no user. For anonymous
        // dynamics the dynamic's uid is passed as anonymousId and is 0 otherwise.
        binding.viewUserHeader.bindData(uid, avatar, showName, prettyExpireTm, vip, isUni, rooter,
            0L, userGroupName, false, false, null, false,
            anonymousId, "", false, userSets, user?.official ?: 0L)

        // Type 10 shows no media at all, type 4 shows the video frame, and every other type goes
        // through the picture pager on first load.
        if (b.type == 10) {
            viewPagerPic.visibility = View.GONE
            lLayoutGroupPics.visibility = View.GONE
            fLayoutVideo.visibility = View.GONE

        } else if (b.type == 4) {
            viewPagerPic.visibility = View.GONE
            lLayoutGroupPics.visibility = View.GONE
            fLayoutVideo.visibility = View.VISIBLE
            if (isFirstLoad) {
                // The frame's height-to-width ratio is capped at 1.33 while the video keeps its
                // own ratio. For a 1080x1920 video on a 1080px screen, videoRatio is 1.78, so the
                // video is 1920px tall inside a 1436px frame.
                val defMinHeightWidthRatio = 1.33f
                val videoRatio = b.videoHeight.toFloat() / b.videoWidth
                val frameRatio = if (videoRatio > defMinHeightWidthRatio) defMinHeightWidthRatio else videoRatio
                val screenWidth = UiUtil.getScreenWidth(this)
                videoView.layoutParams.height = (videoRatio * screenWidth).toInt()
                fLayoutVideo.layoutParams.height = (screenWidth * frameRatio).toInt()

                initVideoView(b)
                videoView.startPlayLogic()
            }

        } else if (isFirstLoad) {
            fLayoutVideo.visibility = View.GONE

            // The pager height uses the tallest height/width ratio among pictures that report a
            // size, starting from 0.1 and capped at 1.33. With 800x600 and 600x900 pictures the
            // ratios are 0.75 and 1.5, so it caps to 1.33 and gives 1436px on a 1080px screen.
            val defMinHeightWidthRatio = 1.33f
            var minHeightWidthRatio = 0.1f
            b.pictures.forEach {
                if (it.size == null) {
                    return@forEach
                }
                val ratio = it.size!!.h / it.size!!.w.toFloat()
                if (ratio > minHeightWidthRatio) {
                    minHeightWidthRatio = ratio
                }
            }
            if (minHeightWidthRatio > defMinHeightWidthRatio) {
                minHeightWidthRatio = defMinHeightWidthRatio
            }
            val screenWidth = UiUtil.getScreenWidth(this)
            viewPagerPic.layoutParams.height = (minHeightWidthRatio * screenWidth).toInt()

            val adapter1 = GroupCirclePager1Adapter(b.pictures)
            viewPagerPic.adapter = adapter1

            // Dots and the counter appear only with two or more pictures. With one, both are
            // hidden, and pagerCallback then skips its updates because the dots row is not
            // visible.
            if (b.pictures.size > 1) {
                setGuidePoint(b.pictures.size)
                tvPicCount.visibility = View.VISIBLE
            } else {
                tvPicCount.visibility = View.GONE
                lLayoutGroupPics.visibility = View.GONE
            }
            updatePicCount()

            // A tap opens the preview at the tapped index with all pictures, missing sizes passed
            // as 0. A long press toggles the like.
            adapter1.setPicClickListener(object : GroupCirclePager1Adapter.OnItemClickListener {
                override fun onItemClick(pic: CirclePicture, position: Int, view: View) {
                    val list = ArrayList<PictureBean>()
                    for (it in b.pictures) {
                        list.add(PictureBean(it.path, it.size?.w ?: 0, it.size?.h ?: 0))
                    }
                    ArouterUtils.startPicturePreview(this@CircleDynamicDetailBaseActivity, list, position)
                }

                override fun onItemLongClick(pic: CirclePicture, position: Int) {
                    onLike()
                }
            })
        }

        isFirstLoad = false

        // The content line is hidden only when both text and tag are empty. Otherwise the wrapped
        // hashtag is prefixed to the text and made clickable from offset 0, then emoticon codes
        // are turned into images at the text's size.
        if (b.text.isEmptyStr() && b.tag.isEmptyStr()) {
            tvContentDetail.visibility = View.GONE
        } else {
            val text: CharSequence = if (b.tag.isEmptyStr()) {
                b.text
            } else {
                val at = SimpleUtils.wrapHashTag(b.tag)
                val textAll = at + b.text
                UiUtil.matchingKeywordsColorSpanAndClick(at, textAll, 0, tvContentDetail) {
                    if (isGroupBanned) {
                        showToastMessage(R.string.notify_group_disable_tips)
                    } else {
                        ArouterUtils.toTopicDetail(b.gid, b.tag, b.tagId)
                    }
                }
            }
            tvContentDetail.text = EmoticonHandler.findEmoticons(this, text, tvContentDetail.textSize.toInt())
        }

        tvCreateTime.enableLinkMovement()
        val circleName = b.circleInfo?.name ?: ""
        // the visible range is only shown to the author
        val visibleType = if (b.uid == SpUserHelper.getUid()) b.lookPermission else -1
        // The meta line's clickable part opens the topic detail, unless the group is banned.
        tvCreateTime.text = SimpleUtils.buildCircleNameSpan(circleName, visibleType, b.createTm, b.ipAddress) {
            if (isGroupBanned) {
                showToastMessage(R.string.notify_group_disable_tips)
            } else {
                ArouterUtils.toTopicDetail(b.gid, b.tag, b.tagId)
            }
        }

        // Only a non-empty address makes the address view visible. An empty one leaves it in its
        // layout state and never hides it here.
        if (!b.address.isEmptyStr()) {
            viewAddress.visibility = View.VISIBLE
            viewAddress.setAddress(b.address)
        }

        // Anonymous dynamics cannot be collected, so the collect button is hidden for them.
        operateView.setCollectVisible(!b.isAnonymous)
        operateView.setOperateData(b.isLiked, b.likeCount, b.commentCount, b.isCollect, b.rewardCount)
        setLikeIcon(b.isLiked)

        tvTopic.text = b.topicStr
        tvTopic.setCompoundDrawablesWithIntrinsicBounds(if (b.isAnonymous) R.drawable.ic_icon_nm_topic else R.drawable.ic_icon_quan_topic, 0, 0, 0)
    }

    /**
     * Shows the 1-based page over the total, for example "2/5" on the second of five pictures. It
     * does nothing until setDetail has given the pager an adapter.
     */
    private fun updatePicCount() {
        if (viewPagerPic.adapter == null) {
            return
        }
        val total = viewPagerPic.adapter!!.count
        val current = viewPagerPic.currentItem + 1
        tvPicCount.text = "$current/$total"
    }

    /**
     * Liked uses a fixed blue icon. Not liked uses the theme's icon_thumb drawable, so it follows
     * the active theme.
     */
    private fun setLikeIcon(isLiked: Boolean) {
        val icon = if (isLiked) R.mipmap.icon_quan_zan_blue else UiUtil.getThemeDrawableRes(this, R.attr.icon_thumb)
        binding.ivLikeCircle.setImageResource(icon)
    }

    /**
     * Asks for confirmation and only then asks the view model to delete. The result comes back
     * through deleteCircleLiveData, which closes the page.
     */
    private fun showDelCircleDialog(bean: CircleDynamicBean) {
        TipsDialog.create(this).titleRes(R.string.notice)
            .messageRes(R.string.del_this_circle).leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.delete, UiUtil.getColor(R.color.color_FF0000)) {
                viewModel.deleteCircleDynamic(bean, false)
            }.build().show()
    }

    /**
     * Created once per activity and reused. Its callback pauses the video while the dialog reports
     * true and resumes it on false.
     */
    private fun showPosterDialog() {
        val b = viewModel.circleBean2 ?: return
        if (posterDialog == null) {
            posterDialog = ShareCirclePosterDialog(b) {
                if (it) {
                    pauseVideo()
                } else {
                    resumeVideo()
                }
            }
        }
        posterDialog?.show(supportFragmentManager, "1")
    }

    /**
     * A new dialog is built on each call. The chosen amount is sent as a Long and the result
     * arrives in circleRewardLiveData.
     */
    private fun showRewardDialog(bean: CircleDynamicBean) {
        rewardDialog = RewardDialog(this) { amount ->
            loadingDialog?.show()
            viewModel.giveCircleScore(bean.id, bean.gid, amount.toLong())
        }
        rewardDialog?.show()
    }

    /**
     * Built once. Its true choice opens the poster dialog, and the false choice forwards the
     * dynamic through the selected-enter screen, doing nothing when no dynamic is loaded.
     */
    private fun showShareCircleDialog() {
        if (shareBottomDialog == null) {
            shareBottomDialog = ShareCircleBottomDialog(this) {
                if (it) {
                    showPosterDialog()
                } else {
                    val bean = viewModel.circleBean2 ?: return@ShareCircleBottomDialog
                    ArouterUtils.toSelectedEnter(this, SelectedEnterData(27, "", 0L, 0L, 0, bean, true))
                }
            }
        }
        shareBottomDialog?.show()
    }

    /**
     * Opens the operate menu for the dynamic (all arguments null), a comment (holder and bean), or
     * a reply (holder, bean and bean1). A reply without its parent comment is ignored.
     */
    private fun createOperateDialog(holder: BaseViewHolder?, bean: CircleCommentBean?, bean1: CircleCommentSecBean?) {
        val bean2 = viewModel.circleBean2 ?: return
        if (bean1 != null && bean == null) {
            return
        }

        // At most one of these flags is true. A call with a holder but no beans sets none, so
        // copy, delete, report and reply then act on nothing.
        val isCircleOperate = bean == null && bean1 == null && holder == null
        val isCommentSecOperate = bean1 != null && bean != null && holder != null
        val isCommentOperate = bean1 == null && bean != null && holder != null

        // Receives the action code chosen in the menu. The dialog is dismissed before any action
        // runs.
        fun onOperate(action: Int) {
            operateDialog?.dismiss()
            when (action) {
                // keep on top
                101 -> {
                    loadingDialog?.show()
                    viewModel.keepCircleTop(true)
                }
                // copy text
                102 -> {
                    // Copying the dynamic with empty text returns before the toast, while the
                    // comment branches always toast.
                    if (isCircleOperate) {
                        if (bean2.text.isEmptyStr()) return
                        UiUtil.copyToClipboard(this, bean2.text)
                    } else if (isCommentSecOperate) {
                        UiUtil.copyToClipboard(this, bean1!!.content)
                    } else if (isCommentOperate) {
                        UiUtil.copyToClipboard(this, bean!!.content)
                    }
                    showToastMessage(R.string.ok_copy_it)
                }
                // collect
                103 -> {
                    // Anonymous dynamics are never collected, matching onCollect.
                    if (bean2.isAnonymous) {
                        return
                    }
                    loadingDialog?.show()
                    viewModel.collectCircle(bean2)
                }
                // delete
                104 -> {
                    if (isCircleOperate) {
                        showDelCircleDialog(bean2)
                    } else if (isCommentSecOperate || isCommentOperate) {
                        viewModel.deleteComment(bean!!, bean1)
                    }
                }
                // report
                105 -> {
                    // The report query always carries the group and circle ids. Comment reports
                    // add the comment id as ccid, and the serialized protobuf bytes are handed to
                    // the report screen.
                    val builder = PbGroupCircle.GroupCircleReportQuery.newBuilder()
                        .setGid(viewModel.groupId)
                        .setCid(viewModel.circleId3)
                    val reportQuery = when {
                        isCircleOperate -> builder.setRuid(bean2.uid).setContent(bean2.originContentJson).build()
                        isCommentSecOperate -> builder.setCcid(bean1!!.id).setRuid(bean1.uid).setContent(bean1.content).build()
                        isCommentOperate -> builder.setCcid(bean!!.id).setRuid(bean.uid).setContent(bean.content).build()
                        else -> return
                    }
                    ArouterUtils.toReport(reportQuery.toByteArray())
                }
                // reply
                106 -> {
                    val postUser: UserTable?
                    if (isCommentSecOperate) {
                        postUser = bean1!!.postUser
                        setCommentIdData(false, bean, bean1)
                    } else if (isCommentOperate) {
                        postUser = bean!!.postUser
                        setCommentIdData(false, bean, null)
                    } else return

                    binding.etComment.postDelayed({ UiUtil.showSoftInput(binding.etComment) }, 200)
                    binding.etComment.hint = getString(R.string.reply_someont,
                        if (postUser != null && bean2.isAnonymous && postUser.uid == bean2.uid) {
                            getString(R.string.anonymous_user)
                        } else {
                            postUser?.showName ?: ""
                        })
                }
                // cancel keep on top
                107 -> {
                    loadingDialog?.show()
                    viewModel.keepCircleTop(false)
                }
                // share
                108 -> showShareCircleDialog()
                // save media
                109 -> {
                    loadingDialog?.show()
                    var bitmap: Bitmap? = null
                    // A bitmap is taken only from the picture pager, using the current page's
                    // picture. For videos or hidden pagers the view model gets null.
                    if (viewPagerPic.visibility == View.VISIBLE) {
                        val pic = bean2.pictures[viewPagerPic.currentItem]
                        bitmap = (viewPagerPic.adapter as GroupCirclePager1Adapter)
                            .findPicture(pic.path)?.bitmap
                    }
                    viewModel.saveCircleMedia(this, bean2, bitmap)
                }
            }
        }

        // The uid passed is the reply's author, else the comment's author, else 0 for the dynamic
        // itself.
        operateDialog = DialogUtils.createCircleOperateDialog(this, viewModel.rooter,
            viewModel.admin, bean2, when {
                bean1 != null -> bean1.uid
                bean != null -> bean.uid
                else -> 0L
            }, isCommentEnabled, viewModel.tabTag, ::onOperate)
        operateDialog?.show()
    }

    /**
     * q is the keyboard height reported by KeyboardUtils, 0 when it closes. When open, the like
     * button becomes the emoji toggle and the emoji panel is sized to the keyboard.
     */
    private fun onKeyboardChanged(q: Int) {
        if (q > 0) {
            isEmojiShown = true
            keyboardHeight = q

            binding.ivLikeCircle.visibility = View.GONE
            binding.ivEmoji.visibility = View.VISIBLE
            binding.ivEmoji.setImageResource(R.mipmap.btn_chat_emoj)
            tryLogOrNull {
                binding.fLayoutEmoji.layoutParams.height = keyboardHeight
            }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        } else {
            isEmojiShown = false
            isCommentInputOpen = false
            binding.ivEmoji.setImageResource(R.mipmap.btn_chat_key)
            // When the keyboard closed because the user switched to emoji, the panel is visible
            // and the input is kept. Otherwise the input area is collapsed and cleared.
            if (binding.fLayoutEmoji.visibility != View.VISIBLE) {
                hideCommentInput()
            }
        }
    }

    /**
     * Lays out the input area from isCommentInputOpen. When open, the emoji panel and toggle show.
     * When closed, the like button returns and the text, hint, send button and reply target are
     * all reset.
     */
    private fun hideCommentInput() {
        binding.ivLikeCircle.visibility = if (isCommentInputOpen) View.GONE else View.VISIBLE
        binding.ivEmoji.visibility = if (isCommentInputOpen) View.VISIBLE else View.GONE
        binding.fLayoutEmoji.visibility = if (isCommentInputOpen) View.VISIBLE else View.GONE

        if (!isCommentInputOpen) {
            binding.etComment.setText("")
            binding.etComment.hint = getString(R.string.say_something)
            binding.tvSendComment.visibility = View.GONE
            setCommentIdData()
        }
    }

    /**
     * Fully closes input: flag off, area collapsed and cleared, keyboard hidden. It is used after
     * a send, on list drag and on back.
     */
    private fun closeCommentInput() {
        isCommentInputOpen = false
        hideCommentInput()
        UiUtil.hideSoftInput(binding.etComment)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * An empty list keeps the recommend header hidden, since it was added as GONE in initData.
     */
    private fun showRecommendPager(list: List<CircleDynamicBean>) {
        if (list.isNotEmpty()) {
            headerRecommend.visibility = View.VISIBLE
            pagerRecommend.adapter = TopicRecommendPagerAdapter(this, list)
        }
    }

    /**
     * Sets up the video player for a video dynamic. setDetail calls it only on first load and
     * right before startPlayLogic.
     */
    private fun initVideoView(bean: CircleDynamicBean) {
        videoView.setThumbImage(bean.videoThumbPath,
            bean.videoWidth, bean.videoHeight)

        GSYVideoManager.instance().setNeedMute(false)

        val builder = GSYVideoOptionBuilder()
        UiUtil.getAppContext().configVideoPlayer()
        // The path is resolved into a full URL and caching is configured for that URL before the
        // builder gets it.
        val url = FileApiUtil.resolveAvatarUrl("" + bean.videoPath)
        VideoUtil.setupVideoCache(url, builder, this)

        builder.setIsTouchWiget(false)
            .setUrl(url)
            .setThumbImageView(videoView.ivThumb)
            .setRotateViewAuto(false)
            .setCacheWithPlay(true)
            .setLockLand(true)
            .setPlayTag(bean.videoPath)
            .setMapHeadData(mapOf("allowCrossProtocolRedirects" to "true"))
            .setNeedLockFull(false)
            .setReleaseWhenLossAudio(true)
            .setBottomProgressBarDrawable(ContextCompat.getDrawable(this, R.drawable.video_play_progress))
            .setBottomShowProgressBarDrawable(ContextCompat.getDrawable(this, R.drawable.video_play_progress),
                ContextCompat.getDrawable(this, R.drawable.video_player_progress_thumb))
            .setVideoAllCallBack(null)
            .setVideoAllCallBack(EmptyControlVideoCallback(videoView)).build(videoView)

        // A double tap only likes, never unlikes. It reads isLiked from the bean captured here.
        videoView.setOnDoubleClickListener(object : OnSingleDoubleClickListener {
            override fun onSingleClick(view: View) {}

            override fun onDoubleClick(view: View) {
                if (!bean.isLiked) {
                    onLike()
                }
            }
        })
    }

    /**
     * Marks the group as banned when the cached group is disabled. If the dynamic is not loaded
     * yet, it retries every 500 ms, up to repeatCount times in all (three by default), each retry
     * in a new coroutine.
     */
    private fun judgeGroupIsBanned(repeatCount: Int = 3) {
        // Stops once retries run out or the page is closing, so a pending retry does not touch a
        // finished activity.
        if (repeatCount <= 0 || isFinishing || isDestroyed) {
            return
        }
        if (!viewModel.isCircle()) {
            return
        }
        viewModel.launch {
            try {
                if (viewModel.circleBean2 == null) {
                    delay(500)
                    judgeGroupIsBanned(repeatCount - 1)
                    return@launch
                }
                LogUtil.logError("this====    gid=" + (viewModel.circleBean2?.gid ?: 0L))
                val groupDisk = GroupCache.getFromMemoryOrDisk(viewModel.circleBean2?.gid ?: 0L)
                if (groupDisk != null && groupDisk.isDisable()) {
                    isGroupBanned = true
                }
            } catch (e: Exception) {
                // the banned flag stays unchanged
            }
        }
    }

    /**
     * Anonymous dynamics show a notice instead of collecting. The result arrives in
     * ldCircleCollectDispose.
     */
    override fun onCollect() {
        val bean = viewModel.circleBean2 ?: return
        if (bean.isAnonymous) {
            showToastMessage(R.string.anon_circle_cannot_collect)
            return
        }
        loadingDialog?.show()
        viewModel.collectCircle(viewModel.circleBean2!!)
    }

    /**
     * Cursor paging: the last loaded comment's id is the next cursor, and Long.MAX_VALUE asks for
     * the first page when the list is empty. The 0 and null mark top-level comments.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val pageNext = if (adapter.data.size > 0) {
            adapter.data.last().id
        } else {
            Long.MAX_VALUE
        }
        viewModel.obtainCommentList(0L, pageNext, null)
    }

    /**
     * Opening the keyboard from the comment button always targets the dynamic itself, because the
     * reply target is reset first.
     */
    override fun onComment() {
        val bean = viewModel.circleBean2 ?: return
        if (!bean.canComment) {
            showToastMessage(R.string.circle_cannot_comment)
            return
        }
        setCommentIdData()
        UiUtil.showSoftInput(binding.etComment)
    }

    override fun onGive() {
        val bean = viewModel.circleBean2 ?: return
        showRewardDialog(bean)
    }

    /**
     * Wires clicks, scroll, text and keyboard listeners. It expects initData to have looked up the
     * header views already.
     */
    override fun initEvent() {
        binding.ivBack.setOnSingleClick(this)
        binding.ivMore.setOnSingleClick(this)
        headerDetail.setOnSingleClick(this)
        binding.tvSendComment.setOnSingleClick(this)
        tvDislike.setOnSingleClick(this)
        binding.refreshLayout.setOnLoadMoreListener(this)

        operateView.setClickListener(this)
        binding.viewUserHeader.setOnCircleHeadClickListener(object : GroupCircleUserView.OnCircleHeadClickListener {
            override fun onAvatarClick(uid: Long) {
                val bean = viewModel.circleBean2
                if (bean != null && !bean.isAnonymous) {
                    openUserProfile(uid)
                }
            }
        })
        adapter.listener = this

        binding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting to drag the list closes the input and keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeCommentInput()
                }
            }
        })
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                // The send button shows only while the trimmed text is non-empty.
                binding.tvSendComment.visibility = if (text.isEmptyStr()) View.GONE else View.VISIBLE
            }
        })
        binding.ivLikeCircle.singleClick(2000L) {
            onLike()
        }

        // The callback appends the emoji only when success is false.
        emojiFragment.setSendCallback { success, str ->
            if (!success) {
                binding.etComment.append(EmotionUtils.toEmotionSpannable(this, str))
            }
        }
        viewAddress.setOnAddressClickListener(object : AddressView.OnAddressClickListener {
            override fun onTextClick() {}

            override fun onCloseClick() {}
        })
        // With the keyboard up, the flag is set before hiding the keyboard, so the keyboard-closed
        // callback sees the emoji panel visible and keeps the input open. With the keyboard down,
        // it simply reopens the keyboard.
        binding.ivEmoji.singleClick(400L) {
            if (isEmojiShown) {
                isCommentInputOpen = true
                hideCommentInput()
                UiUtil.hideSoftInput(binding.etComment)
            } else {
                UiUtil.showSoftInput(binding.etComment)
            }
        }
        KeyboardUtils.registerSoftInputChangedListener(this) { onKeyboardChanged(it) }
        tvTopic.singleClick {
            val bean = viewModel.circleBean2 ?: return@singleClick
            if (isGroupBanned) {
                showToastMessage(R.string.notify_group_disable_tips)
            } else {
                ArouterUtils.toTopicDetail(bean.gid, bean.tag, bean.tagId)
            }
        }
    }

    /**
     * Updates the UI first, toggling the flag, adjusting the count by one and animating on like,
     * then sends the new state to the view model. The shown likeCircleLiveData observer does
     * nothing.
     */
    override fun onLike() {
        val bean = viewModel.circleBean2 ?: return
        bean.isLiked = !bean.isLiked
        if (bean.isLiked) {
            UiUtil.startSimpleAnimator(binding.likeAnimate)
            bean.likeCount += 1
        } else {
            bean.likeCount -= 1
        }
        setLikeIcon(bean.isLiked)
        operateView.setLikeState(bean.isLiked, bean.likeCount, true)
        viewModel.likeCircleDynamic(viewModel.circleBean2!!)
    }

    /**
     * Reads the intent extras into the view model, attaches the headers, checks ids, draws any
     * passed bean and starts loading detail and comments.
     */
    override fun initData() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        viewModel.groupId = intent.getLongExtra("group_detail_gid", -1L)
        viewModel.userId = intent.getLongExtra("userId", 0L)
        viewModel.circleId3 = intent.getLongExtra("groupCircleId", -1L)
        viewModel.circleBean2 = intent.getParcelableExtra<CircleDynamicBean>("groupCircleDetailBean")
        viewModel.detailExtra = intent.getParcelableExtra<CircleDetailExtra>("detailExtra")
        viewModel.tabTag = intent.getStringExtra("enterType") ?: ""
        viewModel.rewardBalance = intent.getDoubleExtra("latitude", 0.0)
        viewModel.score = intent.getDoubleExtra("longitude", 0.0)
        val autoShowSoftInput = intent.getBooleanExtra("isAutoShowSoftInput", false)

        // The detail header is added first, so it stays the first header. The recommend header,
        // when present, follows it.
        adapter.addHeaderView(headerDetail)
        operateView = headerDetail.findViewById(R.id.operateView)
        viewPagerPic = headerDetail.findViewById(R.id.viewPagerPic)
        lLayoutGroupPics = headerDetail.findViewById(R.id.lLayoutGroupPics)
        tvContentDetail = headerDetail.findViewById(R.id.tvContentDetail)
        tvPicCount = headerDetail.findViewById(R.id.tvPicCount)
        tvCreateTime = headerDetail.findViewById(R.id.tvCreateTime)
        viewAddress = headerDetail.findViewById(R.id.viewAddress)
        tvDislike = headerDetail.findViewById(R.id.tvDislike)
        videoView = headerDetail.findViewById(R.id.videoView)
        fLayoutVideo = headerDetail.findViewById(R.id.fLayoutVideo)
        tvTopic = headerDetail.findViewById(R.id.tvTopic)

        val enabled = viewModel.isTopic()
        if (enabled) {
            adapter.addHeaderView(headerRecommend)
            headerRecommend.visibility = View.GONE
            pagerRecommend = headerRecommend.findViewById(R.id.pagerRecommend)
            tvTopic.visibility = View.VISIBLE
            // On SDKs that SdkVersionUtil does not report as always supported, the recommend pager
            // and its parent are drawn with software layers.
            if (!SdkVersionUtil.isAlwaysSupported()) {
                pagerRecommend.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                headerRecommend.findViewById<View>(R.id.lLayoutTopicParent).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            pagerRecommend.setClipToPadding(false)
            pagerRecommend.setOffscreenPageLimit(1)
        }

        // Circle pages need both a positive group id and a positive circle id. The -1 defaults
        // mean the extra was missing, so the page shows an error and closes.
        if (viewModel.isCircle() && (viewModel.groupId <= 0 || viewModel.circleId3 <= 0)) {
            showToastMessage(R.string.data_error)
            finish()
            return
        }

        val current = viewModel.circleBean2
        if (current != null && !current.isHidden()) {
            finish()
            return
        }

        binding.refreshLayout.setRefreshFooter(CustomClassicsFooter(this))
        binding.rvDetail.adapter = adapter
        viewPagerPic.addOnPageChangeListener(pagerCallback)

        if (viewModel.isCircle()) {
            viewModel.getUserAdmin(viewModel.groupId)
            viewModel.checkSelfGroupInside()
            viewModel.obtainRooter()
        }

        loadingDialog?.show()

        // The bean from the intent is drawn at once. obtainDetailData then replaces it with the
        // server copy through circleDetailLive.
        if (viewModel.circleBean2 != null) {
            isOwner = viewModel.circleBean2!!.isKeepTop
            setDetail(viewModel.circleBean2!!)
        }

        viewModel.obtainDetailData()

        // With a detail extra, load-more stays off until the first commentListLive page turns
        // it back on.
        if (viewModel.detailExtra != null) {
            binding.refreshLayout.setEnableLoadMore(false)
            viewModel.operateCircleMsg(viewModel.detailExtra!!)
        } else {
            viewModel.obtainCommentList(0L, Long.MAX_VALUE, null)
        }

        // The commit runs synchronously, so the emoji fragment is attached before any input opens,
        // and it is allowed after state saving.
        supportFragmentManager.beginTransaction()
            .add(R.id.fLayoutEmoji, emojiFragment, emojiFragment.javaClass.simpleName)
            .commitNowAllowingStateLoss()

        if (autoShowSoftInput) {
            UiUtil.showSoftInput(binding.etComment)
        }

        // The dislike button is shown only for dynamics opened from the "cir_recommend" tab.
        tvDislike.visibility = if (viewModel.tabTag == "cir_recommend") View.VISIBLE else View.GONE
        judgeGroupIsBanned()
    }

    /**
     * Connects each view model stream to the UI. Most handlers dismiss the loading dialog that the
     * triggering action opened.
     */
    override fun observeLiveData() {
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            // Any error also ends a running load-more, marking it failed.
            binding.refreshLayout.finishLoadMore(false)
            showViewError(it)
        }
        viewModel.circleDetailLive.observe(this) {
            dismissLoadingDialog()
            // A bean whose isNormalStatus is true is not drawn. The page shows a notice and closes
            // instead.
            if (it.isNormalStatus) {
                showToastMessage(R.string.circle_msg_system_hint3)
                finish()
                return@observe
            }
            setDetail(it)
            if (it.dtType == 2000) {
                viewModel.getTopicRecommends(it.maskedGid)
            }
        }
        viewModel.topicRecommendsLive.observe(this) {
            showRecommendPager(it)
        }
        // LiveData hands a new observer its current value at once. Keeping that value lets the
        // observer below skip it by identity and react only to new values.
        val replayed = viewModel.commentDetailLive.value // the app-wide view model's last comment, maybe another opening's
        viewModel.commentDetailLive.observe(this) {
            if (it != null && it === replayed) return@observe
            // A null value means no single comment to show, so the normal first page is loaded.
            if (it == null) {
                viewModel.obtainCommentList(0L, Long.MAX_VALUE, null)
                return@observe
            }
            // A single comment is shown with a "see more" footer. Tapping the footer removes it
            // and loads the first page, whose items are added after the comment already shown.
            isNeedAddHeaderTotalComment()
            adapter.addData(it)
            adapter.addFooterView(footerMoreComment)
            footerMoreComment.singleClick {
                adapter.removeFooterView(footerMoreComment)
                viewModel.obtainCommentList(0L, Long.MAX_VALUE, null)
            }
        }
        // The answers to this page's own actions (comment, delete, pin, reward) are taken only in
        // front: the app-wide view model hands a later detail page the last one.
        viewModel.circleCommentCreateLive.observeInFront {
            // A new top-level comment is put at position 0 so it appears right under the headers.
            // Listeners elsewhere are told that the dynamic changed.
            operateView.setCommentCount(viewModel.circleBean2?.commentCount ?: 0)
            dismissLoadingDialog()
            isNeedAddHeaderTotalComment()
            adapter.addData(0, it)

            CircleObservable.notifyDynamicFlagChanged(viewModel.circleBean2!!, false)

            closeCommentInput()
        }
        viewModel.commentCreateLive.observeInFront {
            operateView.setCommentCount(viewModel.circleBean2?.commentCount ?: 0)
            dismissLoadingDialog()
            UiUtil.hideSoftInput(binding.etComment)
            // A new reply is inserted under its parent comment, the first and third values of the
            // pair-like result.
            adapter.addSecComment(it.first, it.third)
            CircleObservable.notifyDynamicFlagChanged(viewModel.circleBean2!!, false)

            closeCommentInput()
        }
        viewModel.commentListLive.observe(this) {
            // Re-enables load-more, which initData turns off when opened with a detail extra.
            binding.refreshLayout.setEnableLoadMore(true)
            dismissLoadingDialog()
            tryLogOrNull {
                if (it.isNotEmpty()) {
                    isNeedAddHeaderTotalComment()
                }
            }

            // A full page means more may follow. With a pageSize of 20, a page of 12 ends paging
            // with "no more data".
            if (it.size >= viewModel.pageSize) {
                binding.refreshLayout.finishLoadMore(true)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            adapter.addData(it)
        }
        // Inserts replies loaded for one comment under that comment.
        viewModel.commentSecListLive.observe(this) {
            adapter.addSecComments(it.first, it.second)
        }
        viewModel.ldCircleCollectDispose.observe(this) {
            dismissLoadingDialog()
            operateView.setCollectIcon(it.isCollect)
        }
        // After pinning or unpinning, listeners are told the new state and the page closes.
        viewModel.circleIsKeepTopLive.observeInFront {
            dismissLoadingDialog()
            CircleObservable.notifyDynamicStateChanged(viewModel.circleBean2!!, it)
            showToastMessage(if (it) R.string.keep_top_success else R.string.cancel_keep_top_success)
            finish()
        }
        viewModel.likeCircleLiveData.observe(this) { }
        // Flips the like state of the reply when there is one, otherwise of the comment, moving
        // its count by one, then redraws that row.
        viewModel.isLikeCommentLive.observe(this) {
            val secBean = it.second
            if (secBean != null) {
                if (secBean.isLike) {
                    secBean.isLike = false
                    secBean.likeCount = secBean.likeCount - 1
                } else {
                    secBean.isLike = true
                    secBean.likeCount = secBean.likeCount + 1
                }
            } else if (it.first.isLike) {
                it.first.isLike = false
                it.first.likeCount = it.first.likeCount - 1
            } else {
                it.first.isLike = true
                it.first.likeCount = it.first.likeCount + 1
            }
            adapter.refreshComment(it.first, it.second)
        }
        // A deleted dynamic is reported to listeners with its removal flag set, and the page
        // closes.
        viewModel.deleteCircleLiveData.observeInFront {
            showToastMessage(R.string.delete_success)
            CircleObservable.notifyDynamicFlagChanged(it, true)
            finish()
        }
        viewModel.deleteCommentLive.observeInFront {
            operateView.setCommentCount(viewModel.circleBean2?.commentCount ?: 0)
            adapter.removeSecComment(it.first, it.second)
            val data = adapter.data
            // Once the last top-level comment is gone, the total-comments header is removed as
            // well. Deleting a reply never removes it.
            if (it.second == null && data.isEmpty()) {
                adapter.removeHeaderView(headerTotalComment)
            }
            CircleObservable.notifyDynamicFlagChanged(viewModel.circleBean2!!, false)
            showToastMessage(R.string.delete_success)
        }
        // Only the second value is kept. The comment bar is redrawn from the loaded dynamic's
        // canComment.
        viewModel.selfGroupInsideLiveData.observe(this) {
            isCommentEnabled = it.second
            if (viewModel.circleBean2 != null) {
                binding.cLayoutComment.visibility = if (viewModel.circleBean2!!.canComment) View.VISIBLE else View.GONE
            }
        }
        viewModel.circleRewardLiveData.observeInFront {
            dismissLoadingDialog()
            if (viewModel.circleBean2 == null) {
                return@observeInFront
            }
            // A null result or a false first value is a failure. Its error is shown when present,
            // otherwise a generic failure message. On success the reward count goes up by one
            // locally.
            if (it == null || !it.first) {
                val error = it?.second
                if (error != null) {
                    showViewError(error)
                } else {
                    showToastMessage(R.string.operation_failed)
                }
            } else {
                showToastMessage(R.string.reward_suc)
                viewModel.circleBean2!!.rewardCount += 1L
                operateView.setRewardCount(viewModel.circleBean2!!.rewardCount)
            }
        }
        // An empty string means the save failed. Otherwise the string is shown under the success
        // message.
        viewModel.ldSaveVideoOrPic.observe(this) {
            dismissLoadingDialog()
            if (it.isEmptyStr()) {
                showToastMessage(R.string.save_failed)
            } else {
                showToastMessage(getString(R.string.save_success) + "\n" + it, 1)
            }
        }
    }

    /**
     * Back first closes an open keyboard or emoji panel, and only a second press leaves the page.
     */
    override fun onBackPressed() {
        if (binding.fLayoutEmoji.visibility == View.VISIBLE || KeyboardUtils.isSoftInputVisible(this)) {
            closeCommentInput()
        } else {
            finishOrBack()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> finishOrBack()
            R.id.ivMore -> createOperateDialog(null, null, null)
            // Tapping the dynamic's header resets the reply target to the dynamic itself.
            headerDetail.id -> setCommentIdData()
            R.id.tvSendComment -> {
                // Trims the text and collapses blank lines before sending. Nothing is sent without
                // content or without a positive circle id.
                val content = UiUtil.collapseBlankLines(binding.etComment.text.toString().trim())
                if (content.isEmptyStr() || viewModel.circleId3 <= 0) {
                    return
                }
                loadingDialog?.show()
                viewModel.createComment(commentBean, commentSecBean, content)
            }
            R.id.tvDislike -> {
                val bean = viewModel.circleBean2 ?: return
                // Dislike notifies listeners with the current dynamic and does not call the view
                // model.
                CircleObservable.notifyDynamicUpdated(bean)
            }
        }
    }

    /**
     * Dismisses and drops every dialog, detaches the pager listener and releases the video player,
     * all before super.onDestroy().
     */
    override fun onDestroy() {
        posterDialog?.dismiss()
        posterDialog = null
        shareBottomDialog?.dismiss()
        shareBottomDialog = null
        emptyDialog?.dismiss()
        emptyDialog = null
        operateDialog?.dismiss()
        operateDialog = null
        rewardDialog?.dismiss()
        rewardDialog = null
        deleteDialog?.dismiss()
        deleteDialog = null
        tryLogOrNull { viewPagerPic.removeOnPageChangeListener(pagerCallback) }
        tryLogOrNull { videoView.release() }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

    /**
     * Adds the total-comments header unless it is already the last header. When only the detail
     * header exists (count 1 or less), it is always added.
     */
    private fun isNeedAddHeaderTotalComment() {
        tryLogOrNull {
            val existingHeaderCount = adapter.headerLayout?.childCount ?: 0
            if (existingHeaderCount <= 1 || adapter.headerLayout?.getChildAt(existingHeaderCount - 1) != headerTotalComment) {
                adapter.addHeaderView(headerTotalComment)
            }
        }
    }

    /**
     * Marks only the dot at position as selected.
     */
    private fun select(position: Int) {
        tryLogOnly {
            for (index in 0 until lLayoutGroupPics.childCount) {
                lLayoutGroupPics.getChildAt(index).isSelected = index == position
            }
        }
    }

    /**
     * Rebuilds count dots with the first one selected and shows the row. This is why pagerCallback
     * updates only multi-picture dynamics.
     */
    private fun setGuidePoint(count: Int) {
        tryLogOnly {
            lLayoutGroupPics.removeAllViews()
            for (index in 0 until count) {
                val point = View(this)
                point.isSelected = index == 0
                lLayoutGroupPics.addView(point)
            }
            lLayoutGroupPics.visibility = View.VISIBLE
        }
    }

    override fun createBinding(): ActivityGroupCircleDetailBinding =
        ActivityGroupCircleDetailBinding.inflate(layoutInflater)

    /**
     * Hands the listener interfaces this page implements the dynamic currently held by the view
     * model, null until one is loaded.
     */
    override fun getDynamic(): CircleDynamicBean? = viewModel.circleBean2

    override fun getCurrentUid(): Long = viewModel.rooter

    override fun onAvatarClick(uid: Long) {
        openUserProfile(uid)
    }

    override fun onCommentItemClick(holder: BaseViewHolder, item: CircleCommentBean, position: Int) {
        createOperateDialog(holder, item, null)
    }

    override fun onSecCommentClick(holder: BaseViewHolder, item: CircleCommentBean, itemSec: CircleCommentSecBean, position: Int) {
        createOperateDialog(holder, item, itemSec)
    }

    /**
     * Loads replies of a comment, starting after the given reply's id, or from the first page when
     * bean is null.
     */
    override fun onLoadMoreClick(item: CircleCommentBean, bean: CircleCommentSecBean?) {
        viewModel.obtainCommentList(item.id, bean?.id ?: Long.MAX_VALUE, item)
    }

    /**
     * Sends a like toggle for a reply. The row is flipped when isLikeCommentLive answers.
     */
    override fun onSecCommentReplyClick(item: CircleCommentBean, itemSec: CircleCommentSecBean, position: Int) {
        viewModel.isLikeComment(item, itemSec)
    }

    override fun onCommentContentClick(item: CircleCommentBean, position: Int) {
        viewModel.isLikeComment(item, null)
    }

    /**
     * The subclass decides how the page is left, whether by back or by finish, and how a user's
     * profile is opened.
     */
    abstract fun finishOrBack()
    abstract fun openUserProfile(uid: Long)

}
