/*
 * Renders share buttons for a user, group, hot-topic or circle poster, and turns a tap into a
 * QR-coded poster bitmap that goes to WeChat, QQ, the album, an in-app share or the clipboard. A
 * tap calls startShare, which records the channel. If qrText is still empty, startShare asks
 * ShareUtil for a QR payload and resumes in accept. Otherwise it renders the poster: directly for
 * hot-topic and circle, or through generateRankingBitmap for users and groups, which may first
 * fetch a ranking index off the main thread. All paths end in dispatchShare, which reads the
 * shared channel, qrText and cachedBitmap fields, so setShareInfo or one of the poster setters
 * must run before any button is tapped.
 */
package com.calnevio.base.view.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.AppManager
import com.calnevio.base.R
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.constants.Constants
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setOnThrottleClickListener
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.http.repository.GradeRepository
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.QrCodeUtil
import com.calnevio.base.utils.ScoreGradeUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.share.QQShareUtils
import com.calnevio.base.utils.share.ShareUtil
import com.calnevio.base.utils.share.WeChatUtils
import com.calnevio.base.view.AutoTextView
import com.calnevio.base.view.dialog.LoadingDialog
import com.calnevio.base.view.wight.BatGradeView
import com.calnevio.base.view.wight.HonourAvatarView
import com.calnevio.base.view.wight.PrettyVipNameView
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.base.work.adapter.MomentHotAdapter
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.ImageUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.logger.Logger
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbQrCode
import java.lang.ref.WeakReference

/**
 * Acts as the click listener for its own buttons and as the callback for the asynchronous QR-code
 * query started in startShare.
 */
class ShareView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),View.OnClickListener,
    Consumer<Pair<PbQrCode.QrCodeUrlQueryResponse, ViewError>> {
    /**
     * -2 means the ranking index has not been fetched for this target, and -1 means the fetch
     * failed; any other value comes from GradeRepository and is passed to SimpleUtils.getTopIcon.
     */
    private var rankingCode:Int = -2
    private var prettyExpireTime = 0L
    /**
     * Set to true when poster generation starts and back to false once dispatchShare runs.
     */
    private var pendingShare = true
    /**
     * Holds a QrType ordinal rather than the enum, so it can be read straight from the
     * share_qr_type XML attribute.
     */
    private var qrType:Int = QrType.USER.ordinal
    /**
     * One of the SHARE_TYPE_* constants; it decides what the fourth button shows and does, and
     * what ivExtra2 does.
     */
    private var shareType = SHARE_TYPE_SMS
    private var targetId = 0L
    private var targetXid = ""
    private var targetName = ""
    private var avatarUrl = ""
    /**
     * The QR payload; an empty value makes startShare query the server before any poster is
     * rendered.
     */
    private var qrText = ""
    private var shareItemListener: OnShareItemClickListener? = null
    private val gradeRepository by lazy { GradeRepository() }
    /**
     * The channel of the share in progress, kept in a field because the QR query and ranking fetch
     * return asynchronously and dispatchShare reads it afterwards.
     */
    private var channel = ShareChannel.NONE
    /**
     * The weak reference lets the dialog be collected; after releaseLoadDialog clears it, every
     * later show or dismiss call is a no-op, because the lazy value is never rebuilt.
     */
    private val loadDialog by lazy { WeakReference(LoadingDialog(context)) }
    /**
     * Inflated once, on first access, from whatever qrType is at that moment; later qrType changes
     * do not swap the layout.
     */
    private val shareLayoutView by lazy { getShareViewWithQrType() }
    private val qqShare by lazy { QQShareUtils(context) } //QQ分享对象
    /**
     * The last rendered poster, reused by generateRankingBitmap while it is not recycled, and
     * cleared whenever the share target changes.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * Only needed for group posters: its current drawable is copied into the poster avatar before
     * capture.
     */
    private var avatarView:ImageView ?= null

    //热门话题ADAPTER
    private val mShareHotAdapter by lazy { MomentHotAdapter() }
    //热门话题数据
    private var hotTags: List<PbMoment.MomentHotTagsEntry>?= null

    /**
     * readAttributes also inflates the button row, so every findViewById in this class depends on
     * this running first.
     */
    init {
        readAttributes(attrs)
    }

    /**
     * User and group posters share one layout; any qrType other than USER, GROUP or CIRCLE,
     * including HOT_TOPIC, gets the hot-topic layout.
     */
    private fun getShareViewWithQrType(): View {
        return when (qrType) {
            QrType.USER.ordinal -> LayoutInflater.from(context).inflate(R.layout.view_share, null)

            QrType.GROUP.ordinal -> LayoutInflater.from(context).inflate(R.layout.view_share, null)

            QrType.CIRCLE.ordinal -> LayoutInflater.from(context).inflate(R.layout.view_share_circle, null)

            else -> LayoutInflater.from(context).inflate(R.layout.view_share_moment_hot_topic, null)
        }
    }

    /**
     * Inflates the button row into this view before reading attributes, because
     * setShareTextVisibility looks up the label views. Without an AttributeSet, shareType stays
     * SMS, qrType stays USER and labels stay visible.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_good_num_share, this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ShareView)
            shareType = a.getInt(R.styleable.ShareView_share_type, SHARE_TYPE_SMS)
            qrType = a.getInt(R.styleable.ShareView_share_qr_type, QrType.USER.ordinal)
            setShareTextVisibility(a.getBoolean(R.styleable.ShareView_is_show_text, true))
            a.recycle()
        }
        // Only the fourth button (ivShareSMS) and ivExtra2 change with shareType; the WeChat,
        // Moments and QQ buttons keep their layout icons, except in poster mode.
        when (shareType) {
            SHARE_TYPE_ALBUM -> {
                findViewById<AppCompatImageView>(R.id.ivShareSMS).setImageResource(UiUtil.getAttrDrawableRes(context, R.attr.btn_share_down))
                findViewById<AppCompatTextView>(R.id.tvShareSMS).setText(R.string.save_in_album)
            }
            SHARE_TYPE_FRIEND -> {
                findViewById<AppCompatImageView>(R.id.ivShareSMS).setImageResource(UiUtil.getAttrDrawableRes(context, R.attr.icon_share_send_friend))
                findViewById<AppCompatTextView>(R.id.tvShareSMS).setText(R.string.friend)
            }
            SHARE_TYPE_DOWNLOAD -> {
                findViewById<AppCompatImageView>(R.id.ivShareSMS).setImageResource(UiUtil.getAttrDrawableRes(context, R.attr.btn_share_down))
                findViewById<AppCompatTextView>(R.id.tvShareSMS).setText(R.string.save_in_album)
                findViewById<AppCompatTextView>(R.id.tvExtra2).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.ivExtra2).visibility = View.GONE
            }
            // Poster mode turns the row into two buttons, poster and app share, by hiding the
            // WeChat, Moments and QQ entries.
            SHARE_TYPE_POSTER -> {
                findViewById<AppCompatImageView>(R.id.ivShareSMS).setImageResource(UiUtil.getAttrDrawableRes(context, R.attr.btn_share_poster))
                findViewById<AppCompatTextView>(R.id.tvShareSMS).setText(R.string.share_poster)

                findViewById<AppCompatImageView>(R.id.ivExtra2).setImageResource(UiUtil.getAttrDrawableRes(context, R.attr.icon_share_send_friend))
                findViewById<AppCompatTextView>(R.id.tvExtra2).setText(R.string.app_name)

                //影藏掉其他分享
                findViewById<AppCompatImageView>(R.id.ivShareWx).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvShareWx).visibility = View.GONE

                findViewById<AppCompatImageView>(R.id.ivShareWxCircle).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvShareWxCircle).visibility = View.GONE

                findViewById<AppCompatImageView>(R.id.ivShareQQ).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvShareQQ).visibility = View.GONE
            }
            else -> {
                findViewById<AppCompatImageView>(R.id.ivShareSMS).setImageResource(UiUtil.getAttrDrawableRes(context, R.attr.btn_share_msg))
                findViewById<AppCompatTextView>(R.id.tvShareSMS).setText(R.string.sms)
            }
        }
        // The fourth button gets a 2000 ms throttle instead of 1000 ms, which limits repeated
        // saves or poster taps while a permission prompt or save is running.
        findViewById<AppCompatImageView>(R.id.ivShareWx).setOnThrottleClickListener(this, 1000)
        findViewById<AppCompatImageView>(R.id.ivShareWxCircle).setOnThrottleClickListener(this, 1000)
        findViewById<AppCompatImageView>(R.id.ivShareQQ).setOnThrottleClickListener(this, 1000)
        findViewById<AppCompatImageView>(R.id.ivShareSMS).setOnThrottleClickListener(this, 2000)
        findViewById<AppCompatImageView>(R.id.ivExtra2).setOnThrottleClickListener(this, 1000)
    }

    private fun setShareTextVisibility(isShow: Boolean) {
        findViewById<AppCompatTextView>(R.id.tvShareWx).visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.tvShareWxCircle).visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.tvShareSMS).visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.tvExtra2).visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.tvShareQQ).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The default for the fourth icon is read from shareType when the call is made: SMS gives the
     * message icon and every other type gives the download icon.
     */
    fun setShareIcons(@AttrRes resWxId: Int = R.attr.btn_share_swx, @AttrRes
        resPyqId: Int = R.attr.btn_share_spyq, @AttrRes resQqId: Int = R.attr
            .btn_share_sqq, @AttrRes resFourId: Int = if (shareType ==
            SHARE_TYPE_SMS) { R.attr.btn_share_msg } else { R.attr.btn_share_down }
    ) {
        findViewById<AppCompatImageView>(R.id.ivShareWx).setImageResource(UiUtil.getAttrDrawableRes
            (context, resWxId))
        findViewById<AppCompatImageView>(R.id.ivShareWxCircle).setImageResource
            (UiUtil.getAttrDrawableRes
        (context, resPyqId))
        findViewById<AppCompatImageView>(R.id.ivShareQQ).setImageResource(UiUtil.getAttrDrawableRes
            (context, resQqId))
        findViewById<AppCompatImageView>(R.id.ivShareSMS).setImageResource(UiUtil.getAttrDrawableRes
            (context, resFourId))
    }

    /**
     * The shareType parameter is a QrType ordinal and is stored into qrType, not into the
     * button-mode field shareType.
     */
    fun setShareInfo(
        targetId: Long,
        xid: String,
        mName: String,
        shareType: Int = QrType.USER.ordinal,
        qrText: String = "",
        avatar: String = "",
        avatarView:ImageView? = null,
        prettyExpireTime: Long = 0L
    ) {
        // A new target or QR type invalidates the fetched ranking and the QR payload, so the next
        // share queries both again; the same target keeps them.
        if (targetId != this.targetId || shareType != this.qrType) {
            rankingCode = -2
            this.qrText = ""
        }
        this.targetId = targetId
        this.targetXid = xid
        this.targetName = mName
        // The cached poster is dropped on every call, even for the same target, so the next share
        // re-renders it.
        cachedBitmap = null
        this.avatarUrl = avatar
        this.avatarView = avatarView
        this.qrType = shareType
        this.prettyExpireTime = prettyExpireTime
        // Group posters take their avatar from avatarView in bindShareLayout, so a group without
        // one is rejected here instead of producing a poster without a head image.
        if (this.qrType == QrType.GROUP.ordinal) {
            if (avatarView == null) {
                throw RuntimeException("群必须传入avatarView，避免后续分享没有头像")
            }
        }
        // For the same target, a blank qrText keeps the previous value instead of clearing it.
        if(!qrText.isNullOrBlank()){
            this.qrText = qrText
        }
    }


    /**
     * Prepares the hot-topic poster ahead of time: fills the topic list and draws an 86 dp QR
     * code, so startShare can capture it directly through renderFixedBitmap.
     */
    fun setHotTagShareData(
        shareType: Int = QrType.USER.ordinal,
        momHotList: List<PbMoment.MomentHotTagsEntry>
    ) {
        hotTags = momHotList
        qrType = shareType
        // The QR code points at the base site URL, which also makes qrText non-empty so startShare
        // skips the server query.
        qrText = HttpConstant.baseUrl
        // The old poster is recycled as well as dropped, because the content it showed has just
        // been replaced.
        cachedBitmap?.recycle()
        cachedBitmap = null

        val imgQRCode = shareLayoutView.findViewById<ImageView>(R.id.imgQRCode)
        val mHotRv = shareLayoutView.findViewById<RecyclerView>(R.id.mHotRv)
        mHotRv?.setupLayoutManager()
        mHotRv?.adapter = mShareHotAdapter
        mShareHotAdapter.setList(hotTags)

        val qrBitmap = QrCodeUtil.createSizedQrBitmap(
            qrText.orEmpty(),
            UiUtil.dpToPx(86f)
        )
        // If QR generation fails, the user gets a toast and the method returns, leaving imgQRCode
        // unchanged; the topic list has already been bound at that point.
        if (qrBitmap == null) {
            val string = resources.getString(R.string.generation_qrCode_fail)
            UiUtil.showToast(context, string )
            return
        }
        imgQRCode.setImageBitmap(qrBitmap)
    }

    fun setShareDetailData(listener: OnShareItemClickListener) {
        shareItemListener = listener
    }

    /**
     * Changes only the stored type; the layout in shareLayoutView keeps whichever type it was
     * first inflated for.
     */
    fun setShareQrType(type: QrType) {
        qrType = type.ordinal
    }

    /**
     * When WeChatUtils has no instance, the install check is skipped and the share goes ahead;
     * dispatchShare then returns without sharing.
     */
    fun shareWx() {
        val instance = WeChatUtils.getInstance()
        if (instance != null) {
            if (!instance.isWxAppInstalled()) {
                UiUtil.showToast(context, R.string.uninstall_wx)
                return
            }
        }
        startShare(ShareChannel.WX)
    }

    /**
     * 分享到微信朋友圈
     */
    private fun shareWxCircle() {
        val instance = WeChatUtils.getInstance()
        if (instance != null) {
            if (!instance.isWxAppInstalled()) {
                UiUtil.showToast(context, R.string.uninstall_wx)
                return
            }
        }
        startShare(ShareChannel.WXQ)
    }

    /**
     * The install check runs before the QR query, so no request is sent when QQ is missing.
     */
    fun shareQq() {
        if (!qqShare.isQQInstalled(context)) {
            UiUtil.showToast(context, R.string.uninstall_qq)
            return
        }
        startShare(ShareChannel.QQ)
    }

    fun setShareQrCodeText(qrText: String) {
        this.qrText = qrText
    }

    /**
     * The album save starts only after storage permission is granted; a denial does nothing.
     */
    fun shareSaveLocal(){
        PermissionHelper.requestStoragePermission(granted = {
            startShare(ShareChannel.LOCAL)
        })
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<AppCompatTextView>(R.id.tvShareWx).setTextColor(color)
        findViewById<AppCompatTextView>(R.id.tvShareWxCircle).setTextColor(color)
        findViewById<AppCompatTextView>(R.id.tvShareQQ).setTextColor(color)
        findViewById<AppCompatTextView>(R.id.tvShareSMS).setTextColor(color)
    }

    fun onReset() {
    }

    /**
     * A null view gives a null id, which matches no branch, so the tap is ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.ivShareWx) {
            shareWx()
        } else if (id == R.id.ivShareWxCircle) {
            shareWxCircle()
        } else if (id == R.id.ivShareQQ) {
            shareQq()
        } else if (id == R.id.ivShareSMS) {
            // The fourth button's action follows shareType, the same mode that chose its icon and
            // label in readAttributes.
            when (shareType) {
                SHARE_TYPE_FRIEND -> {
                    PermissionHelper.requestStoragePermission(granted = {
                        startShare(ShareChannel.BAT)
                    })
                }
                // onLocalSaved is called as soon as startShare returns, which can be before the
                // image is written, since the QR query and the save both run asynchronously.
                SHARE_TYPE_ALBUM, SHARE_TYPE_DOWNLOAD -> {
                    PermissionHelper.requestStoragePermission(granted = {
                        startShare(ShareChannel.LOCAL)
                        shareItemListener?.onLocalSaved()
                    })
                }
                SHARE_TYPE_POSTER -> {
                    shareItemListener?.onPosterClick()
                }
                else -> {
                    ShareUtil.shareBySms(
                        context,
                        ""
                    )
                }
            }
        } else if (id == R.id.ivExtra2) {
            // In poster mode ivExtra2 is the app-share button and is handed to the listener; in
            // every other mode it copies the share link.
            if (shareType == SHARE_TYPE_POSTER) {
                shareItemListener?.onExtraClick()
            } else {
                startShare(ShareChannel.COPY)
            }
        }
    }

    /**
     * Resumes a share after the QR query that startShare started. On a null result or a null
     * response it dismisses the loader, shows a retry toast and stops, leaving qrText empty so the
     * next tap queries again.
     */
    override fun accept(it: Pair<PbQrCode.QrCodeUrlQueryResponse, ViewError>?) {
        if (context == null) {
            loadDialog.get()?.dismiss()
            return
        }
        if (it == null) {
            loadDialog.get()?.dismiss()
            UiUtil.showToast(UiUtil.getString2(R.string.please_repeat))
            return
        }
        if (it.first == null) {
            loadDialog.get()?.dismiss()
            UiUtil.showToast(UiUtil.getString2(R.string.please_repeat))
            return
        }
        // Stores the response bytes as Base64 text; Base64.DEFAULT inserts line breaks into long
        // output. This value later goes through QrCodeUtil.buildShareLink for both the QR image
        // and the copied link.
        qrText =
            Base64.encodeToString(it.first!!.data.toByteArray(), Base64.DEFAULT)
        shareOrGenerate()
    }

    /**
     * Copying needs only the link, so it skips poster rendering and passes a null bitmap.
     */
    private fun shareOrGenerate() {
        if (channel == ShareChannel.COPY) {
            dispatchShare(null)
        } else {
            generateRankingBitmap()
        }
    }

    /**
     *  onLocalSaved  -> 本地保存
     *  onExtraClick ->   海报模式下点击第二个额外按钮
     *  onPosterClick ->   生成图片
     */
    interface OnShareItemClickListener {
        fun onLocalSaved()

        fun onExtraClick()

        fun onPosterClick()
    }

    /**
     * The channel chosen by the last tap; NONE is the initial value, and dispatchShare does
     * nothing for it.
     */
    enum class ShareChannel {
        NONE,
        WX,
        WXQ,
        QQ,
        LOCAL,
        BAT,
        COPY
    }

    /**
     * The ordinals are what qrType and the share_qr_type attribute store, so reordering these
     * constants changes what existing XML values mean.
     */
    enum class QrType {
        USER,
        GROUP,
        HOT_TOPIC,
        CIRCLE
    }

    /**
     * Prepares the circle poster ahead of time: sets the group link as the QR payload, fills
     * media, author and a 76 dp QR code, so startShare can capture it directly through
     * renderFixedBitmap.
     */
    fun setShareCirclePosterData(
        circle: CircleDynamicBean
    ) {
        qrType = QrType.CIRCLE.ordinal
        qrText = QrCodeUtil.buildGroupLink(circle.groupId, circle.circleId)
        cachedBitmap?.recycle()
        cachedBitmap = null

        val imgCircle = shareLayoutView.findViewById<RoundedImageView>(R.id.imgCircle)
        val imgHead = shareLayoutView.findViewById<RoundedImageView>(R.id.imgHead)
        val imgBg = shareLayoutView.findViewById<ImageView>(R.id.imgBg)
        val imgPlay = shareLayoutView.findViewById<AppCompatImageView>(R.id.imgPlay)
        val animator = shareLayoutView.findViewById<ViewAnimator>(R.id.centerVa)
        val content = shareLayoutView.findViewById<AutoTextView>(R.id.circleContent)
        val tvName = shareLayoutView.findViewById<AppCompatTextView>(R.id.tvName)
        val tvContent = shareLayoutView.findViewById<AppCompatTextView>(R.id.tvContent)
        val imgQRCode = shareLayoutView.findViewById<AppCompatImageView>(R.id.imgQRCode)

        // 按媒体类型渲染内容
        when (circle.mediaType) {
            // Media type 10 shows the text page of the animator and a blurred author avatar as
            // background; it falls back to a default image when the avatar is empty or the post is
            // anonymous.
            10 -> {
                animator.displayedChild = 1
                content.text = circle.text
                val defaultContent = circle.user?.avatar.orEmpty()
                tvContent.visibility = View.GONE
                if (defaultContent.isEmpty() || circle.isAnonymous) {
                    imgBg.setImageResource(R.mipmap.shpi_bg_img)
                } else {
                    SimpleUtils.loadImage(
                        context,
                        defaultContent,
                        imgBg,
                        showBlurBackground = true
                    )
                }
            }
            //   视频
            4 -> {
                // Media type 4 shows the video thumbnail both in the frame and as blurred
                // background, plus the play icon.
                animator.displayedChild = 0
                tvContent.visibility = if (circle.text.isNotEmpty()) View.VISIBLE else View.GONE
                imgPlay.visibility = View.VISIBLE
                tvContent.text = circle.text
                SimpleUtils.loadImage(
                    context,
                    circle.videoThumbPath,
                    imgCircle
                )
                SimpleUtils.loadImage(
                    context,
                    circle.videoThumbPath,
                    imgBg,
                    showBlurBackground = true
                )
            }
            //   图片类型
            else -> {
                // A picture post without pictures returns here, before the author name, avatar and
                // QR code are set, so the poster keeps whatever those views held before.
                if (circle.pictures.isNullOrEmpty()) return
                val photoPath = circle.pictures!!.first().path
                animator.displayedChild = 0
                tvContent.visibility = if (circle.text.isNotEmpty()) View.VISIBLE else View.GONE
                tvContent.text = circle.text
                SimpleUtils.loadImage(
                    context,
                    photoPath,
                    imgCircle
                )
                SimpleUtils.loadImage(
                    context,
                    photoPath,
                    imgBg,
                    showBlurBackground = true
                )
            }
        }

        // Anonymous posts load the avatar blurred, or a placeholder when it is blank; named posts
        // use loadAvatar, which receives the display name and uid, with 0 when there is no user.
        if (circle.isAnonymous) {
            tvName.text = UiUtil.buildUserNameSpan(circle.user?.nickname.orEmpty(),tvName)
            val isNoneStr = circle.user?.avatar.isNullOrBlank()
            if (isNoneStr) {
                imgHead.setImageResource(R.mipmap.user_q_mos_img)
            } else {
                SimpleUtils.loadImage(
                    imgHead.context,
                    circle.user!!.avatar,
                    imgHead,
                    showBlurBackground = true
                )
            }
        } else {
            tvName.text = circle.user?.showName.orEmpty()
            SimpleUtils.loadAvatar(
                context,
                circle.user?.avatar.orEmpty(),
                circle.user?.showName.orEmpty(),
                imgHead,
                circle.user?.uid ?: 0L
            )
        }

        // A failed QR code shows a toast and returns with imgQRCode unchanged, while the qrText
        // set above is kept.
        val qrBitmap = QrCodeUtil.createSizedQrBitmap(
            qrText.orEmpty(),
            UiUtil.dpToPx(76f)
        )
        if (qrBitmap == null) {
            val string = resources.getString(R.string.generation_qrCode_fail)
            UiUtil.showToast(context, string )
            return
        }
        imgQRCode.setImageBitmap(qrBitmap)
    }

    /**
     * Renders the user or group poster, reusing cachedBitmap when it is still valid. For a user
     * whose ranking is still -2, it first fetches the ranking index on an IO thread.
     */
    private fun generateRankingBitmap() {
        pendingShare = true

        val bitmap = cachedBitmap
        if (bitmap != null && !bitmap.isRecycled) {
            dispatchShare(bitmap)
            return
        }
        // Only user posters fetch a ranking, and only once per target, because setShareInfo resets
        // rankingCode to -2 when the target changes. Groups go straight to bindShareLayout.
        if (qrType == QrType.USER.ordinal && rankingCode == -2) {
            loadDialog.get()?.show()
            CoroutineTaskHelper.task.runIoThreadTryCatchFinally(
                ioRunBlock = {
                    rankingCode = gradeRepository.getGradeRankIndex(targetId)
                    CoroutineTaskHelper.task.runMainThread {
                        loadDialog.get()?.dismiss()
                        bindShareLayout()
                    }
                },
                tryCatchAction = { _ ->
                    CoroutineTaskHelper.task.runMainThread {
                        loadDialog.get()?.dismiss()
                        // A failed fetch stores -1, so the poster is still built and this target
                        // is not fetched again.
                        rankingCode = -1
                        bindShareLayout()
                    }
                },
            )
        } else {
            bindShareLayout()
        }
    }

    /**
     * Fills the poster layout and draws a 133 dp QR code on a transparent background, then
     * captures it. Groups are captured at once; users are captured after a delay so the avatar
     * image can load.
     */
    private fun bindShareLayout() {
        shareLayoutView.findViewById<TextView>(R.id.tvBatOfficialAddress).text = HttpConstant.baseUrl

        val tvId =
            shareLayoutView.findViewById<PrettyVipNameView>(R.id.tvId)
        val tvName =
            shareLayoutView.findViewById<PrettyVipNameView>(R.id.tvName)
        val tvScanNotice =
            shareLayoutView.findViewById<TextView>(R.id.tvScanNotice)
        val qrImageView = shareLayoutView.findViewById<ImageView>(R.id.imgQRCode)

        val imageRankingView = shareLayoutView.findViewById<ImageView>(R.id.ivRanking)
        val groupGrade = shareLayoutView.findViewById<Group>(R.id.groupGrade)
        val gradeTextView = shareLayoutView.findViewById<TextView>(R.id.tvGrade)
        val gradeView = shareLayoutView.findViewById<BatGradeView>(R.id.gradeView)
        val ivAvatar = shareLayoutView.findViewById<HonourAvatarView>(R.id.ivAvatar)

        // Group posters use the pretty-number expiry passed to setShareInfo and hide both the
        // grade and the ranking icon.
        if(qrType == QrType.GROUP.ordinal){
            tvName.applyNameDefaults(
                name = targetName,
                prettyExpireTime = prettyExpireTime,
                vipExpireTime = 0L,
                isId = false,
                enableIdVip = false,
                isGroup = true
            )
            tvId.applyNameDefaults(
                name =    UiUtil.getFormattedString(R.string.group_id_def, targetXid),
                prettyExpireTime = prettyExpireTime,
                vipExpireTime = 0L,
                isId = true,
                enableIdVip = false,
                isGroup = true
            )
            tvScanNotice.setText(UiUtil.getString2(R.string.read_qrCode_down_bat_join_group))
            groupGrade.visibility = View.GONE
            imageRankingView.visibility = View.GONE
        }else{
            // User posters take the pretty and VIP expiry, name color and experience from
            // SpUserHelper; only the name and xid come from setShareInfo.
            tvName.applyNameDefaults(
                name = targetName,
                prettyExpireTime = SpUserHelper.prettyExpireTime,
                vipExpireTime = SpUserHelper.vipExpireTime,
                isId = false,
                enableIdVip = false,
                color = SpUserHelper.colorSetInt,
                isGroup = false
            )
            tvId.applyNameDefaults(
                name =      UiUtil.getFormattedString(R.string.bat_id_format, targetXid),
                prettyExpireTime = SpUserHelper.prettyExpireTime,
                vipExpireTime = SpUserHelper.vipExpireTime,
                isId = true,
                enableIdVip = true,
                color = SpUserHelper.colorSetInt,
                isGroup = false
            )
            tvScanNotice.setText(UiUtil.getString2(R.string.read_qrCode_down_bat))

            groupGrade.visibility = View.VISIBLE
            // The grade is worked out from the stored experience value and shown both as formatted
            // text and in the grade view.
            val parseScoreToGrade =
                ScoreGradeUtils.scoreToMinGrade(SpUserHelper.exp)
            gradeTextView.text = UiUtil.getFormattedString(R.string.grade_num_def,
                parseScoreToGrade)
            gradeView.setGrade(parseScoreToGrade)
            // getTopIcon returns null when rankingCode has no matching icon, such as -1 after a
            // failed fetch, and the ranking icon is then hidden; this visibility later picks the
            // poster height.
            val rankingResId = SimpleUtils.getTopIcon(rankingCode )
            if (rankingResId != null) {
                imageRankingView.setImageResource(rankingResId)
            }
            imageRankingView.visibility = if (rankingResId != null) View.VISIBLE else View.GONE
        }

        // If QR generation fails, the method returns before capture or dispatch; the loader has
        // already been dismissed, so the share just stops after a toast.
        val qrLink = QrCodeUtil.buildShareLink(qrText.orEmpty())
        val qrBitmap = QrCodeUtil.createQrBitmap(
            qrLink,
            UiUtil.dpToPx(133f),
            Color.TRANSPARENT
        )
        if (qrBitmap == null) {
            val string = resources.getString(R.string.generation_qrCode_fail)
            UiUtil.showToast(context, string)
            return
        }
        qrImageView.setImageBitmap(qrBitmap)

        qrImageView.setImageBitmap(qrBitmap)
        val width = UiUtil.dpToPx(375f)
        // Group posters are captured at once at 375 by 660 dp, because the avatar drawable is
        // copied from an image that has already loaded.
        if (qrType == QrType.GROUP.ordinal) {
            if (avatarView != null) {
                ivAvatar.avatarView.setImageDrawable(avatarView!!.drawable)
            }
            val bitmap = FileApiUtil.captureViewBitmap(shareLayoutView,width,UiUtil.dpToPx(660f))
            cachedBitmap = bitmap
            dispatchShare(bitmap!!)
        } else {
            // User avatars load from avatarUrl, so capture is deferred to postCaptureRetry.
            ivAvatar.bindUser(avatarUrl, targetName, targetId = targetId,vipExpireTime = SpUserHelper.vipExpireTime)
            postCaptureRetry(ivAvatar, imageRankingView)
        }
    }

    /**
     * Waits for the user avatar to load, then captures the poster and dispatches it. The loop does
     * not check the drawable while it waits; it always runs the full delay.
     */
    private fun postCaptureRetry(ivAvatar: HonourAvatarView, ivRanking: View, repeatCount:Int = 0) {
        UiUtil.runDelayed(200L) {
            // 等待头像加载，超过次数后用默认图标代替
            if (repeatCount < 4) {
                postCaptureRetry(ivAvatar, ivRanking, repeatCount+1)
            } else {
                if (ivAvatar.avatarView.drawable == null) {
                    ivAvatar.avatarView.setImageResource(R.mipmap.ic_launcher)
                }
                // The height matches the layout: with the ranking icon visible the capture is 375
                // by 730 dp, without it 375 by 700 dp.
                val sharePosterHeight = if(qrType == QrType.GROUP.ordinal){
                     667f //群里面不需要信誉等级图片，需要将其影藏掉
                } else if (ivRanking.visibility == VISIBLE) {
                    730f
                } else {
                    700f
                }
                val bitmap = FileApiUtil.captureViewBitmap(shareLayoutView,UiUtil.dpToPx(375f),UiUtil.dpToPx(sharePosterHeight))
                cachedBitmap = bitmap
                dispatchShare(bitmap!!)
            }
        }
    }

    /**
     * Used for hot-topic and circle posters, whose content was bound by their setters. It captures
     * 375 by 667 dp on each share, without a cache check.
     */
    private fun renderFixedBitmap() {
        val width = UiUtil.dpToPx(375f)
        val bitmap = FileApiUtil.captureViewBitmap(shareLayoutView,width,UiUtil.dpToPx(667f))
        cachedBitmap = bitmap
        dispatchShare(bitmap!!)
    }

    /**
     * Sends the rendered poster, or only the link for COPY, to the channel chosen by the last tap.
     * It first dismisses the loader and clears pendingShare.
     */
    private fun dispatchShare(bitmap: Bitmap?) {
        Constants.setLoggedIn(false)
        loadDialog.get()?.dismiss()
        pendingShare = false
        val text =
            resources.getString(R.string.invite_join_bat_chat_def, targetName)
        val undertip =
            resources.getString(R.string.share_chat_impotant)
        val qrLink = QrCodeUtil.buildShareLink(this@ShareView.qrText.orEmpty())
        when (channel) {
            ShareChannel.WX -> {
                val instance = WeChatUtils.getInstance()
                // The second argument is the only difference between the WeChat (true) and Moments
                // (false) calls; without a WeChatUtils instance the method returns here.
                instance?.shareImage(
                    resources,
                    true,
                    0,
                    bitmap,
                    "",
                    null
                ) ?: return
            }
            ShareChannel.WXQ -> {
                val instance = WeChatUtils.getInstance()
                instance?.shareImage(
                    resources,
                    false,
                    0,
                    bitmap,
                    "",
                    null
                ) ?: return
            }
            ShareChannel.QQ -> {
                try {
                    // QQ sharing needs the top activity; without one it returns silently. Any
                    // exception during the share is logged and shown as a share failure.
                    val activity = AppManager.getTopActivity() ?: return

                    // When storage permission is already held, the share runs at once; otherwise
                    // it runs only after the request is granted, and a blank result from
                    // shareImage counts as failure.
                    if ( PermissionHelper.hasAllPermissions("STORAGE")){
                        if(qqShare.shareImage(activity, bitmap).isNullOrBlank()){
                            UiUtil.showToast(context, R.string.share_fail)
                        }
                    }else{
                        PermissionHelper.requestStoragePermission(tip = UiUtil.getString2(R.string.save_local_temp), granted = {
                            if(qqShare.shareImage(activity, bitmap).isNullOrBlank()){
                                UiUtil.showToast(context, R.string.share_fail)
                            }
                        })
                    }
                } catch (e: Exception) {
                    Logger.e("==qqShare==" + e.message)
                    UiUtil.showToast(context, R.string.share_fail)
                }
            }
            ShareChannel.COPY -> {
                //复制分享链接
                UiUtil.copyToClipboard(context, qrLink )
                UiUtil.showToast(R.string.ok_copy_it)
            }
            // Writes the poster to the album in the background under a name built from the target
            // xid, then opens the in-app share screen with the saved path. A null bitmap falls
            // back to a snapshot of the whole poster layout.
            ShareChannel.BAT -> {
                SimpleAsyncTask.runFunction({
                    FileApiUtil.saveBitmapToAlbum(
                        context,
                        "share_img$targetXid",
                        bitmap ?: ImageUtils.view2Bitmap(shareLayoutView)
                    )
                }) { s: String? ->
                    if (s.isNullOrBlank() ) {
                        UiUtil.showToast(R.string.save_pic_fail)
                    }else{
                        ArouterUtils.openMainShare(arrayListOf(s!!))
                    }
                }
            }
            ShareChannel.LOCAL -> saveLocalPic()
            else -> {}
        }
    }

    /**
     * Saves cachedBitmap, or a snapshot of the poster layout when none exists, under a name
     * formatted with the target name; an empty result path means failure.
     */
    private fun saveLocalPic() {
        SimpleAsyncTask.runFunction({
            FileApiUtil.saveBitmapToAlbum(
                context,
                UiUtil.getFormattedString(R.string.share_picture, targetName),
                cachedBitmap ?: ImageUtils.view2Bitmap(shareLayoutView)
            )
        }) { s: String? ->
            if (TextUtils.isEmpty(s)) {
                UiUtil.showToast(R.string.save_pic_fail)
            } else {
                UiUtil.showToast(R.string.save_album_suc_please_look_by_self)
            }
        }
    }

    /**
     * Entry point for every channel. It stores the channel first, because the QR query, the
     * ranking fetch and the capture delay all return asynchronously before dispatchShare reads it.
     */
    private fun startShare(shareChannel: ShareChannel) {
        channel = shareChannel

        // The query asks for type 1 for user QR codes and 2 for every other type, and its result
        // comes back through accept.
        if (TextUtils.isEmpty(qrText)) {
            loadDialog.get()?.show()
            ShareUtil.queryQrCodeUrl(
                if (qrType == QrType.USER.ordinal) 1 else 2, targetId, this
            )
            return
        }

        // Hot-topic and circle posters are bound by their own setters, so they skip the ranking
        // fetch and the cache, and are captured again on each share, even for COPY.
        if (qrType == QrType.HOT_TOPIC.ordinal || qrType == QrType.CIRCLE.ordinal) {
            renderFixedBitmap()
            return
        }
        shareOrGenerate()
    }

    /**
     * Call when the host goes away: it dismisses the dialog and drops the avatar view. After this,
     * the loading dialog never shows again for this view.
     */
    fun releaseLoadDialog() {
        loadDialog.get()?.dismiss()
        loadDialog.clear()
        avatarView = null
    }

    /**
     * These values match the share_type XML attribute read in readAttributes.
     */
    companion object {
        const val SHARE_TYPE_SMS = 1 //短信分享
        const val SHARE_TYPE_ALBUM = 2 // 保存相册
        const val SHARE_TYPE_FRIEND = 3 //帮聊好友
        const val SHARE_TYPE_DOWNLOAD = 4 //下载图片
        const val SHARE_TYPE_POSTER = 5 //生成海报
    }
}
