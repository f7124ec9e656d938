/*
 * Binds CircleDynamicBean entries into multi-type list rows, choosing a layout per item type and
 * filling a post with its user header, text, address, circle or topic info, operate bar, up to
 * three comments, and a picture grid or video player. convert is the entry point: rows of type
 * 999990 only host a prebuilt view, and all other rows run the bind helpers in a fixed order.
 * Every user action and several display choices go through the single OnCirCleItemClickListener.
 * Rows bound before setOnItemClickListener use fallback visibilities and drop their clicks. The
 * payload overload refreshes only the collect icon.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.EmptyControlVideoCallback
import com.calnevio.base.view.GroupCircleUserView
import com.calnevio.conversation.R
import com.calnevio.conversation.view.CircleOperateView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VideoUtil
import com.calnevio.base.view.wight.EmptyControlVideo
import com.dorlarix.basic.view.expandable.textview.ExpandableTextView
import com.calnevio.base.view.link.OnSingleDoubleClickListener
import com.dorlarix.basic.view.wight.AddressView
import com.dorlarix.basic.view.wight.ninePic.NineGridShowLayout
import com.dorlarix.basic.view.wight.ninePic.RatioImageView

/**
 * Extends the library's multi-item adapter with no initial data, and LoadMoreModule gives the list
 * the library's load-more support.
 */
class CircleDynamicAdapter :
    BaseMultiItemQuickAdapter<CircleDynamicBean, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * Receives all row callbacks and answers mode queries. The setter is private, so it is
     * assigned only through setOnItemClickListener. While it is null, every callback is skipped
     * and the ?: fallbacks in convert decide visibility.
     */
    var circleItemClickListener: OnCirCleItemClickListener? = null
        private set
    /**
     * Media bounds in pixels are a 100dp minimum and a 260dp maximum for both sides. They are
     * passed to calcScaledSize for single pictures and for videos, and the width and height names
     * below share the same values.
     */
    private val minMediaSize = UiUtil.instance.dpToPx(100f)
    private val minMediaWidth = minMediaSize
    private val maxMediaSize = UiUtil.instance.dpToPx(260f)
    private val maxMediaHeight = maxMediaSize

    /**
     * Registers a layout for each item type, and convert reads itemType to pick its branch.
     * Several types share the pics layout, the types ending in 4 use the video layout, and 1010
     * and 2010 use the text layout. bean.type, not itemType, later chooses between pictures and
     * video.
     */
    init {
        addItemType(100000, R.layout.item_group_circle_pics)
        addItemType(999990, R.layout.item_circle_ad)
        addItemType(1010, R.layout.item_group_circle_text)
        addItemType(1000, R.layout.item_group_circle_pics)
        addItemType(1001, R.layout.item_group_circle_pics)
        addItemType(1002, R.layout.item_group_circle_pics)
        addItemType(1003, R.layout.item_group_circle_pics)
        addItemType(1004, R.layout.item_group_circle_videos)
        addItemType(2010, R.layout.item_group_circle_text)
        addItemType(2000, R.layout.item_group_circle_pics)
        addItemType(2001, R.layout.item_group_circle_pics)
        addItemType(2002, R.layout.item_group_circle_pics)
        addItemType(2003, R.layout.item_group_circle_pics)
        addItemType(2004, R.layout.item_group_circle_videos)
    }

    fun setOnItemClickListener(listener: OnCirCleItemClickListener?) {
        circleItemClickListener = listener
    }

    /**
     * Moves the bean's prebuilt adView into the row's FrameLayout. Its old parent is emptied first
     * because a view can have only one parent. itemLayout is cleared so a recycled row never holds
     * two views. When adView is null the method returns before itemLayout is touched.
     */
    private fun setAdView(holder: BaseViewHolder, bean: CircleDynamicBean) {
        val adView = bean.adView ?: return
        val itemLayout = holder.getView<FrameLayout>(R.id.itemLayout)
        itemLayout.removeAllViews()

        (adView.parent as ViewGroup?)?.removeAllViews()

        itemLayout.addView(adView)
        // Alpha drops to 0.3 in dark mode and stays fully opaque otherwise.
        itemLayout.alpha =
            if (UiUtil.instance.isDarkMode(context)) 0.3f else 1f
    }

    /**
     * Builds "name: content" with the name in bold and emoticons in content drawn at textSize. A
     * fire icon and a space are put in front when likeCount is at least 5: a count of 5 shows the
     * icon and 4 does not. bindComments passes the real count only for the first comment and 0 for
     * the others, so only the first line can get the icon.
     */
    private fun buildCommentSpan(
        showName: String,
        content: String,
        textSize: Int,
        likeCount: Int
    ): CharSequence {
        val util = SpanUtils()
        if (likeCount >= 5) {
            util.appendImage(R.mipmap.icon_com_fire, 2).append(" ")
        }
        util.append(showName)
            .setBold()
            .append(": ")
            .append(EmoticonHandler.findEmoticons(context, content, textSize, true, true))
        return util.create()
    }

    /**
     * Configures a GSY player for one video and builds it onto the view. The path is resolved to a
     * URL, and cache setup is applied to the builder before the other options. The raw path is
     * used as the play tag, and the player starts at position 0 with touch gestures and
     * auto-rotation turned off. The callbacks report state changes and the end of playback to the
     * listener.
     */
    private fun initVideo(
        videoPath: String?,
        video: EmptyControlVideo,
        bean: CircleDynamicBean
    ) {
        val gbo =  GSYVideoOptionBuilder()
        UiUtil.instance.getAppContext().configVideoPlayer()
        val url = FileApiUtil.resolveAvatarUrl(""+videoPath)

        // Cache setup runs on the same builder before build(video), so it takes effect when the
        // player is created.
        VideoUtil.setupVideoCache(url, gbo, context)
        gbo.setIsTouchWiget(false)
            .setUrl(url)
            .setThumbImageView(video.ivThumb)
            .setRotateViewAuto(false)
            .setCacheWithPlay(true)  // 播放的时候启用缓存
            .setLockLand(true)
            .setPlayTag(videoPath)
            .setMapHeadData(mapOf("allowCrossProtocolRedirects" to "true"))
            .setNeedLockFull(false)
            .setReleaseWhenLossAudio(true)
            .setBottomProgressBarDrawable(ContextCompat.getDrawable(context, R.drawable.video_play_progress))
            .setBottomShowProgressBarDrawable(
                ContextCompat.getDrawable(context, R.drawable.video_play_progress),
                ContextCompat.getDrawable(context, R.drawable.video_player_progress_thumb)
            )
            .setPlayPosition(0) // 播放位置设置为0
            .setVideoAllCallBack(object : EmptyControlVideoCallback(video) {
                // Each state callback calls super first so EmptyControlVideoCallback can update
                // the view, and then tells the listener about the new state.
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    circleItemClickListener?.onVideoStateChanged(video)
                }

                override fun onClickStop(url: String?, vararg objects: Any?) {
                    super.onClickStop(url, *objects)
                    circleItemClickListener?.onVideoStateChanged(video)
                }

                override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                    super.onClickStopFullscreen(url, *objects)
                    circleItemClickListener?.onVideoStateChanged(video)
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    circleItemClickListener?.onVideoStateChanged(video)
                }

                // On completion the player is released and reset to its initial state. Mute is
                // then set globally through GSYVideoManager from BasicConstants.secondaryFlag, and
                // the listener is told that playback ended.
                override fun onComplete(url: String?, vararg objects: Any?) {
                    super.onComplete(url, *objects)
                    video.release()
                    video.onVideoReset()
                    GSYVideoManager.instance().setNeedMute(BasicConstants.secondaryFlag)
                    circleItemClickListener?.onVideoPlayEnd(video)
                }
            }).build(video)
    }

    /**
     * Shows the nine-grid when the bean has pictures and hides it when the list is null or empty.
     * For exactly one picture with known size info, the grid ratio comes from calcScaledSize
     * within the 100dp to 260dp bounds. Both image callbacks load path at the image view's current
     * size with the same spinner helper.
     */
    private fun bindPictures(holder: BaseViewHolder, bean: CircleDynamicBean) {
        val ninePic = holder.getView<NineGridShowLayout<CirclePicture>>(R.id.ninePic)
        val pics = bean.pictures
        if (pics.isNullOrEmpty()) {
            ninePic.visibility = View.GONE
            return
        } else {
            ninePic.visibility = View.VISIBLE
        }

        if (pics.size == 1) {
            // 单张图片等比例缩放
            val firstSize = pics[0].size
            if (firstSize != null) {
                // A zero dimension falls back to 173dp wide or 232dp high, each side on its own.
                // For example, w=0 and h=600 pass dpIntToPx(173) and 600 to calcScaledSize.
                val width = if (firstSize.w == 0) UiUtil.instance.dpIntToPx(173) else firstSize.w
                val height = if (firstSize.h == 0) UiUtil.instance.dpIntToPx(232) else firstSize.h
                val calcSize = UiUtil.instance.calcScaledSize(
                    width,
                    height,
                    minMediaSize,
                    maxMediaHeight,
                    minMediaWidth,
                    maxMediaSize
                )
                // setRatio is called only on this single-picture path with size info.
                ninePic.setRatio(calcSize[0], calcSize[1])
            }
        }

        ninePic.setDataList(pics)
        ninePic.setOnNineGridListener(object :
            NineGridShowLayout.OnNineGridListener<CirclePicture> {
            override fun onImageClick(imageView: RatioImageView, data: CirclePicture) {
                SimpleUtils.loadImageWithSpinner(
                    context,
                    data.path,
                    imageView,
                    imageView.width,
                    imageView.height, 6
                )
            }

            override fun onImageLoaded(
                imageView: RatioImageView,
                data: CirclePicture,
                index: Int
            ) {
                SimpleUtils.loadImageWithSpinner(
                    context,
                    data.path,
                    imageView,
                    imageView.width,
                    imageView.height, 6
                )
            }

            // Type 100000 grids open the item the same way a row tap does. Other types report the
            // tapped position (the row argument) and the grid's image views through onMediaClick.
            override fun onNineGridClick(
                row: Int,
                data: CirclePicture,
                dataList: List<CirclePicture>,
                imgs: List<ImageView>
            ) {
                if (bean.type == 100000) {
                    circleItemClickListener?.onItemClick(bean)
                } else {
                    circleItemClickListener?.onMediaClick(bean, row, null, imgs)
                }
            }
        })
    }

    /**
     * Sizes the player on every bind. It then returns early when the view's tag already equals
     * this bean's videoPath, so a player already set up for that path is not rebuilt. For a new
     * path the tag is updated first, a playing video is paused and reset, the thumbnail is sized
     * to match the player, and initVideo builds the new player. A single tap reports index 0 and
     * the player view to onMediaClick, and a double tap does nothing.
     */
    private fun bindVideo(holder: BaseViewHolder, bean: CircleDynamicBean) {
        val video = holder.getView<EmptyControlVideo>(R.id.videoView)
        // The measurement happens before the tag check, so the layout size is refreshed even when
        // the player is reused.
        val measureMedia =
            measureMedia(bean.videoWidth, bean.videoHeight, video)
        if (video.tag == bean.videoPath) {
            return
        }
        video.tag = bean.videoPath

        if (video.isInPlayingState()) {
            video.onVideoPause()
            video.onVideoReset()
        }
        // 封面尺寸和视频保持一致
        video.ivThumb.layoutParams.width = measureMedia[0]
        video.ivThumb.layoutParams.height = measureMedia[1]
        video.setThumbImage(bean.videoThumbPath, measureMedia[0], measureMedia[1])

        initVideo(bean.videoPath, video, bean)
        video.setOnDoubleClickListener(object : OnSingleDoubleClickListener {
            override fun onDoubleClick(view: View) {
            }

            override fun onSingleClick(view: View) {
                circleItemClickListener?.onMediaClick(bean, 0, null, listOf(video))
            }
        })
    }

    /**
     * Hides the address view for an empty or one-character address. A positive distance is added
     * after a dot: the address "Park" with distance 1200 shows "Park · " followed by
     * formatDistance(1200f). A distance of zero or less shows the address alone.
     */
    private fun bindAddress(holder: BaseViewHolder, bean: CircleDynamicBean) {
        val viewAddress = holder.getView<AddressView>(R.id.viewAddress)
        val address = bean.address
        if (address.isEmptyText() || address.length <= 1) {
            viewAddress.visibility = View.GONE
        } else {
            viewAddress.visibility = View.VISIBLE
            // 距离
            if (bean.distance > 0) {
                viewAddress.setAddress(
                    "$address · ${SimpleUtils.formatDistance(bean.distance.toFloat())}"
                )
            } else {
                viewAddress.setAddress(address)
            }
        }
    }

    /**
     * Fills the circle card (avatar, name, intro and join state) when circleInfo exists, and hides
     * the group otherwise. The join text follows isInCircle, and the button is disabled once the
     * user has joined. When circleInfo exists, convert has already set the group's visibility
     * before this runs.
     */
    private fun bindCircleInfo(holder: BaseViewHolder, bean: CircleDynamicBean) {
        val gCircle = holder.getView<Group>(R.id.groupCircle)
        val ivCircleAvatar = holder.getView<ImageFilterView>(R.id.ivCircleAvatar)
        val tvCircleName = holder.getView<TextView>(R.id.tvCircleName)
        val tvCircleDes = holder.getView<TextView>(R.id.tvCircleDes)
        val btnJoin = holder.getView<TextView>(R.id.btnJoin)
        val bgCircle = holder.getView<View>(R.id.bgCircleInfo)
        val circleInfo = bean.circleInfo
        if (circleInfo != null) {
            SimpleUtils.loadGroupAvatar(
                context,
                circleInfo.gid,
                ivCircleAvatar,
                circleInfo.avatar,
                circleInfo.name
            )
            tvCircleName.text = circleInfo.name
            tvCircleDes.text = circleInfo.intro
            if (bean.isInCircle) {
                btnJoin.setText(R.string.joined)
            } else {
                btnJoin.setText(R.string.join)
            }
            bgCircle.forbidAccessibility()
            // Taps on the card background are debounced with a 2000 ms window stored on the view.
            // A tap 1500 ms after the last accepted tap is dropped, while one 2500 ms later is
            // accepted and resets the window. Checkable views skip the window.
            bgCircle.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                val lastClickTime = it.getLastClickTime()
                val intervalTime = currentClickTime - lastClickTime
                if (intervalTime > 2000 || it is Checkable) {
                    it.setLastClickTime(currentClickTime)
                    circleItemClickListener?.onCircleInfoClick(bean)
                }
            }
            // 不可点击 显示灰色
            btnJoin.setEnabled(!bean.isInCircle)
        } else {
            gCircle.visibility = View.GONE
        }
    }

    /**
     * Shows up to three of the latest comments. The whole block is hidden when commentCount is 0,
     * the list is empty, or the listener reports select mode. The "more" link depends on
     * commentCount rather than the list size: a count of 10 with two loaded comments shows two
     * lines plus the link.
     */
    private fun bindComments(holder: BaseViewHolder, bean: CircleDynamicBean) {
        val lineComment = holder.getView<View>(R.id.lineComment)
        val lLayoutComment = holder.getView<LinearLayout>(R.id.lLayoutComment)
        val tvMoreComment = holder.getView<TextView>(R.id.tvMoreComment)
        val tvComment1 = holder.getView<TextView>(R.id.tvComment1)
        val tvComment2 = holder.getView<TextView>(R.id.tvComment2)
        val tvComment3 = holder.getView<TextView>(R.id.tvComment3)
        // 回复数为0、数据为空或选择模式时隐藏
        val commentCount = bean.commentCount
        if (commentCount == 0 || bean.commentList.isEmpty() || circleItemClickListener?.isSelectMode() == true) {
            lineComment.visibility = View.GONE
            lLayoutComment.visibility = View.GONE
            tvMoreComment.visibility = View.GONE
        } else {
            lineComment.visibility = View.VISIBLE
            lLayoutComment.visibility = View.VISIBLE
            tvMoreComment.visibility = if (bean.commentCount > 3) View.VISIBLE else View.GONE
            tvComment1.visibility = View.VISIBLE
            // Slots 2 and 3 are hidden first and shown again only when the loop reaches them, so a
            // recycled row does not keep old comments.
            tvComment2.visibility = View.GONE
            tvComment3.visibility = View.GONE
            // The text size of the first slot, in pixels, is used for all three lines so that
            // emoticons match the text.
            val textSize = tvComment1.textSize.toInt()
            val commentListSize = bean.commentList.size
            // The count is capped at 3, so a list of 5 shows indices 0 to 2.
            val maxShow = if (commentListSize > 3) 3 else commentListSize
            for (index in 0 until maxShow) {
                val data = bean.commentList[index]
                val showName = data.postUser?.showName.orEmpty()
                val content = data.content
                when (index) {
                    0 -> {
                        tvComment1.text = buildCommentSpan(
                            showName,
                            content,
                            textSize,
                            data.likeCount
                        )
                    }

                    1 -> {
                        tvComment2.visibility = View.VISIBLE
                        tvComment2.text = buildCommentSpan(showName, content, textSize, 0)
                    }

                    2 -> {
                        tvComment3.visibility = View.VISIBLE
                        tvComment3.text = buildCommentSpan(showName, content, textSize, 0)
                    }
                }
            }
            tvMoreComment.forbidAccessibility()
            tvMoreComment.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                val lastClickTime = it.getLastClickTime()
                val intervalTime = currentClickTime - lastClickTime
                // The more link uses an 800 ms debounce window kept on the view, and Checkable
                // views skip it.
                if (intervalTime > 800 || it is Checkable) {
                    it.setLastClickTime(currentClickTime)
                    circleItemClickListener?.onCommentClick(bean)
                }
            }
        }
    }

    /**
     * Builds the post text. With a tag, the wrapped hashtag is put in front of the text, and the
     * topic part gets a colored, clickable span that leads to onContentClick. Without a tag the
     * plain text is used. The view is hidden when the result is empty, and emoticons are drawn at
     * the view's text size before setContent.
     */
    private fun bindContent(holder: BaseViewHolder, bean: CircleDynamicBean) {
        val tvContent = holder.getView<ExpandableTextView>(R.id.tvContent)
        val tempContent: CharSequence
        // 话题内容
        if (!bean.tag.isEmptyText()) {
            val topic = SimpleUtils.wrapHashTag(bean.tag)
            val text = topic + bean.text
            val spanText =
                UiUtil.instance.matchingKeywordsColorSpanAndClick(topic, text) {
                    circleItemClickListener?.onContentClick(bean)
                }
            tempContent = spanText
        } else {
            tempContent = bean.text
        }

        tvContent.visibility = if (tempContent.isNotEmpty()) View.VISIBLE else View.GONE
        tvContent.setContent(
            EmoticonHandler.findEmoticons(
                context,
                tempContent,
                tvContent.textSize.toInt(),
                true,
                true
            )
        )
    }

    /**
     * Scales the width and height into the 100dp to 260dp bounds with calcScaledSize. The result
     * is written into the view's layout params and returned as [width, height] so the caller can
     * size related views the same way.
     */
    private fun measureMedia(videoWidth: Int, videoHeight: Int, view: View): IntArray {
        val measureMedia = UiUtil.instance.calcScaledSize(
            videoWidth,
            videoHeight,
            minMediaSize,
            maxMediaHeight,
            minMediaWidth,
            maxMediaSize
        )
        // 调整视频尺寸
        val layoutParams = view.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.width = measureMedia[0]
            layoutParams.height = measureMedia[1]
        }
        view.setLayoutParams(layoutParams)
        return measureMedia
    }

    /**
     * Shows topicStr with an icon chosen by isAnonymous and sends taps, debounced at 800 ms, to
     * onTopicClick. convert calls this only for dtType 2000 rows and sets the view's visibility
     * beforehand.
     */
    private fun bindTopic(holder: BaseViewHolder, bean: CircleDynamicBean) {
        val tvTopic = holder.getView<TextView>(R.id.tvTopic)
        tvTopic.text = bean.topicStr
        if (bean.isAnonymous) {
            tvTopic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_nm_topic, 0, 0, 0)
        } else {
            tvTopic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_quan_topic, 0, 0, 0)
        }
        tvTopic.forbidAccessibility()
        tvTopic.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = it.getLastClickTime()
            val intervalTime = currentClickTime - lastClickTime
            if (intervalTime > 800 || it is Checkable) {
                it.setLastClickTime(currentClickTime)
                circleItemClickListener?.onTopicClick(bean)
            }
        }
    }

    /**
     * Collects the header data from the bean and its user and passes it to
     * GroupCircleUserView.bindData. Missing user fields default to 0, false or an empty string,
     * and the circle name is always empty. Look permission and the visible-range tag apply only to
     * the current user's own posts. For an anonymous post the poster's uid is passed as mosaicUid,
     * and 0 otherwise.
     */
    private fun bindUserView(holder: BaseViewHolder, b: CircleDynamicBean) {
        val userView = holder.getView<GroupCircleUserView>(R.id.userView)
        // Type 100000 always uses -9. Other types ask the listener and use -9 when there is no
        // listener.
        val currentGroupId =
            if (b.type == 100000) -9L else circleItemClickListener?.getCurrentGroupId() ?: -9L
        val spUserHelper = SpUserHelper
        val circleName = ""
        val lookPermission =
            if (b.uid == spUserHelper.uid) b.lookPermission else -1
        userView.bindCircleName(circleName, lookPermission)
        val user = b.user
        val uid = user?.uid ?: 0L
        val imgUrl = user?.avatar ?: ""
        val name = user?.showName ?: ""
        val circleExpireTime = user?.prettyExpireTm ?: 0L
        val vip = user?.vip ?: 0L
        val isUniVerify = user?.isUni ?: false
        val createTime = b.createTm
        val groupName = b.userGroupName
        val anonymousUserId = if (b.isAnonymous) b.uid else 0L
        val ipAddress = b.ipAddress
        // This is true only for the current user's own post when the visible or invisible user
        // list is not empty.
        val canHandPick = (b.visibleUsers.isNotEmpty() || b.invisibleUsers.isNotEmpty())
                && b.uid == spUserHelper.uid
        val userMsgCardColor = UserHelper.parseUserColor(user?.sets)
        val isOfficial = user?.official ?: 0L

        userView.bindData(
            uid,
            imgUrl,
            name,
            circleExpireTime,
            vip,
            isUniVerify,
            currentGroupId,
            createTime,
            groupName,
            mosaicUid = anonymousUserId,
            ipAddress = ipAddress,
            showVisibleRangeTag = canHandPick,
            nicknameColor = userMsgCardColor,
            official = isOfficial
        )

        userView.setOnCircleHeadClickListener(object :
            GroupCircleUserView.OnCircleHeadClickListener {
            override fun onLikeClick() {

            }

            // Tapping the visible-range tag is reported as onUserClick with the whole bean.
            override fun onVisibleRangeTagClick() {
                circleItemClickListener?.onUserClick(b)
            }

            override fun onCircleClick() {
                circleItemClickListener?.onCircleInfoClick(b)
            }

            override fun onAvatarClick(userId: Long) {
                circleItemClickListener?.onAvatarClick(b)
            }
        })
    }

    /**
     * Binds one row. Type 999990 returns after setAdView, before any post view is looked up. For
     * dtType 2000 the topic line replaces the circle card. The bind then chooses between the
     * operate bar and the checkbox, then binds comments, then media by bean.type: 0 to 3 and
     * 100000 get pictures, 4 gets video, and any other type gets no media. It ends with the click
     * handlers for the row and the more button.
     */
    override fun convert(holder: BaseViewHolder, item: CircleDynamicBean) {
        if (item.itemType == 999990) {
            setAdView(holder, item)
            return
        }
        val tvKeepTop = holder.getView<TextView>(R.id.tvKeepTop)
        val tvIsRecommend = holder.getView<TextView>(R.id.tvIsRecommend)
        val viewOperate = holder.getView<CircleOperateView>(R.id.viewOperate)
        val cb = holder.getView<CheckBox>(R.id.cb)
        val ivMore = holder.getView<AppCompatImageView>(R.id.ivMore)
        val groupCircle = holder.getView<Group>(R.id.groupCircle)
        val tvTopic = holder.getView<TextView>(R.id.tvTopic)
        tvKeepTop.visibility = if (item.isKeepTop) View.VISIBLE else View.GONE
        // The recommend badge stays hidden for dtType 2000 even when the post is recommended.
        tvIsRecommend.visibility =
            if (item.isRecommend && item.dtType != 2000) View.VISIBLE else View.GONE
        if (item.dtType == 2000) {
            groupCircle.visibility = View.GONE
            // With no listener, the topic shows for every type except 100000.
            tvTopic.visibility = if (item.type != 100000 && circleItemClickListener?.canShowTopic() ?: true) View.VISIBLE else View.GONE
            bindTopic(holder, item)
        } else {
            // With no listener, the circle card shows for every type except 100000.
            groupCircle.visibility = if (item.type != 100000 && circleItemClickListener?.isOperateEnabled() ?: true) View.VISIBLE else View.GONE
            tvTopic.visibility = View.GONE
            // 设置圈子信息
            bindCircleInfo(holder, item)
        }
        bindUserView(holder, item)
        // 内容
        bindContent(holder, item)
        // 地址
        bindAddress(holder, item)
        // 是否显示多选框
        if (circleItemClickListener?.isSelectMode() != true && item.type != 100000) {
            cb.visibility = View.GONE
            viewOperate.visibility = View.VISIBLE
            viewOperate.setCollectVisible(!item.isAnonymous)
            // 设置按钮状态
            viewOperate.setOperateData(
                item.isLiked,
                item.likeCount,
                item.commentCount,
                item.isCollect
            )
            viewOperate.setClickListener(object : CircleOperateView.OnCirCleOperateListener {
                override fun onComment() {
                    circleItemClickListener?.onReplyClick(item)
                }

                // Flips the like locally and changes the count by one before notifying the
                // listener, so the bar updates at once. For example, a liked post with count 7
                // becomes unliked with count 6.
                override fun onLike() {
                    item.isLiked = !item.isLiked
                    if (item.isLiked) {
                        item.likeCount = item.likeCount + 1
                    } else {
                        item.likeCount = item.likeCount - 1
                    }
                    viewOperate.setOperateData(
                        item.isLiked, item.likeCount, item.commentCount,
                        item.isCollect
                    )
                    circleItemClickListener?.onLikeChanged(item.isLiked, item)
                }

                override fun onCollect() {
                    circleItemClickListener?.onShareClick(item)
                }

                override fun onGive() {
                    circleItemClickListener?.onCollectClick(item)
                }
            })
        } else { // 选择模式
            cb.visibility =
                if (circleItemClickListener?.isCheckVisible() ?: false) View.VISIBLE else View.GONE
            viewOperate.visibility = View.GONE
        }
        // 最新评论
        bindComments(holder, item)
        // 设置多媒体
        when (item.type) {
            0, 1, 2, 3, 100000 -> {
                bindPictures(holder, item)
            }
            4 -> bindVideo(holder, item)
        }
        // isChecked is set while the listener from the previous bind may still be attached. The
        // isPressed guard keeps that change, made in code, from being written into another item.
        cb.isChecked = item.isCheck
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                item.isCheck = isChecked
            }
        }
        val viewTmp = holder.itemView
        viewTmp.forbidAccessibility()
        // Row taps use an 800 ms debounce window kept on the item view. A second tap 500 ms after
        // the first is ignored.
        viewTmp.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = viewTmp.getLastClickTime()
            val intervalTime: Long = currentClickTime - lastClickTime
            if (intervalTime > 800
                || viewTmp is Checkable
            ) {
                viewTmp.setLastClickTime(currentClickTime)
                circleItemClickListener?.onItemClick(item)
            }
        }
        // Returning false leaves the long press unconsumed.
        viewTmp.setOnLongClickListener {
            circleItemClickListener?.onItemLongClick(item, it)
            false
        }
        // The more button is hidden for type 100000, and its taps are debounced at 800 ms.
        ivMore.visibility = if (item.type != 100000) View.VISIBLE else View.GONE
        ivMore.forbidAccessibility()
        ivMore.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = ivMore.getLastClickTime()
            val intervalTime = currentClickTime - lastClickTime
            if (intervalTime > 800
                || ivMore is Checkable
            ) {
                ivMore.setLastClickTime(currentClickTime)
                circleItemClickListener?.onMoreClick(item)
            }
        }
    }

    /**
     * Partial refresh: only the first payload is checked. The string "collect" updates just the
     * collect icon from item.isCollect, and any other payload does nothing beyond the superclass
     * call.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: CircleDynamicBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        val payload = payloads.firstOrNull() ?: return
        if (payload is String) {
            when (payload) {
                "collect" -> {
                    val viewOperate = holder.getView<CircleOperateView>(R.id.viewOperate)
                    viewOperate.setCollectIcon(item.isCollect)
                }
            }
        }
    }

    /**
     * The single callback surface of the adapter. Event methods receive the bean of the row that
     * was tapped. The query methods are read while rows are bound, so a changed answer takes
     * effect only when rows are bound again.
     */
    interface OnCirCleItemClickListener {
        fun onItemClick(item: CircleDynamicBean)
        fun onItemLongClick(item: CircleDynamicBean, textContent: View)
        fun onLikeChanged(isLiked: Boolean, circle: CircleDynamicBean)
        fun onUserClick(item: CircleDynamicBean)
        fun onAvatarClick(item: CircleDynamicBean)
        fun onReplyClick(item: CircleDynamicBean)
        fun onShareClick(item: CircleDynamicBean)
        fun onMoreClick(item: CircleDynamicBean)
        fun onItemDelete(item: CircleDynamicBean)
        fun onItemShare(item: CircleDynamicBean)
        /**
         * This is read in convert and in bindComments, and true hides the row's operate bar and
         * comments.
         */
        fun isSelectMode(): Boolean
        /**
         * This is read only for types other than 100000, and its value goes to the user header.
         */
        fun getCurrentGroupId(): Long
        fun onCollectClick(item: CircleDynamicBean)
        fun onTopicClick(item: CircleDynamicBean)
        fun onCircleInfoClick(item: CircleDynamicBean)
        fun onCommentClick(item: CircleDynamicBean)
        /**
         * This is read only in select mode or for type 100000, and decides whether the checkbox
         * shows.
         */
        fun isCheckVisible(): Boolean
        /**
         * index is the tapped picture's position, or 0 for a video. cover is passed as null by
         * both calls in this adapter. imagesOrVideos holds the grid's image views or the single
         * player view.
         */
        fun onMediaClick(
            item: CircleDynamicBean,
            index: Int,
            cover: View?,
            imagesOrVideos: List<View>
        )

        /**
         * 视频播放结束
         */
        fun onVideoPlayEnd(video: EmptyControlVideo)
        /**
         * 视频播放状态变化
         */
        fun onVideoStateChanged(video: EmptyControlVideo)
        /**
         * 点击内容
         */
        fun onContentClick(bean: CircleDynamicBean)

        /**
         * When this returns false, the circle card is hidden on rows whose dtType is not 2000.
         */
        fun isOperateEnabled(): Boolean
        /**
         * When this returns false, the topic line is hidden on dtType 2000 rows.
         */
        fun canShowTopic(): Boolean

    }
}
