/*
 * A share bar that inflates a row of channel icons, and on a click builds an invite image or link
 * and hands it to the chosen channel. A click goes to onClick, then a share method and startShare,
 * which records the channel. If qrText is empty, startShare first fetches it through ShareUtil
 * with this view as the Consumer, and accept resumes the flow. USER and GROUP shares fill an
 * offscreen layout and capture it to a bitmap; hot-topic and circle layouts are filled earlier by
 * their set methods. dispatchBitmap then routes by channel. The offscreen layout is picked by
 * qrType on first access, so callers must set qrType before that first access.
 */
package com.calnevio.base.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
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
import com.calnevio.base.R
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.databinding.LayoutGoodNumShareBinding
import com.calnevio.base.http.repository.GradeRepository
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.share.ShareUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.work.adapter.MomentHotAdapter
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.ImageUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.logger.Logger
import com.dorlarix.basic.AppManager
import com.calnevio.base.viewmodel.ViewError
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.getThemeResourceId
import com.dorlarix.basic.ext.isNullOrEmptyString
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.QrCodeUtil
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.share.QQShareUtils
import com.dorlarix.basic.utils.share.WeChatUtils
import com.dorlarix.basic.view.AutoTextView
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.basic.view.wight.BatGradeView
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbQrCode
import java.lang.ref.WeakReference

/**
 * Also acts as the click listener for every icon and as the callback that receives the fetched QR
 * text.
 */
class ShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener,
    Consumer<Pair<PbQrCode.QrCodeUrlQueryResponse?, ViewError?>> {

    /**
     * NONE is the starting value, and dispatchBitmap does nothing for it. COPY is the only channel
     * that needs no bitmap.
     */
    enum class ShareChannel {
        NONE, WX, WXQ, QQ, LOCAL, BAT, COPY
    }

    /**
     * Stored as an ordinal Int because the share_qr_type XML attribute supplies an int, so
     * reordering these entries changes what existing layout attributes mean.
     */
    enum class QrType {
        USER, GROUP, HOT_TOPIC, CIRCLE
    }
    private val qqShare by lazy { QQShareUtils(context) }
    /**
     * Used for the QR text request, the ranking lookup and the avatar binding.
     */
    private var shareId = 0L
    private var hotTagsList: List<PbMoment.MomentHotTagsEntry>? = null
    /**
     * After releaseLoadDialog clears the reference, get() returns null and every later show or
     * dismiss is skipped.
     */
    private val loadDialog by lazy { WeakReference(LoadingDialog(context)) }
    private var xid = ""
    private var userName = ""
    private var userId = 0L
    /**
     * -2 means the ranking has not been fetched yet, and -1 is stored when the fetch fails. Any
     * other value comes from GradeRepository and is passed to SimpleUtils.getTopIcon.
     */
    private var rankingIndex = -2
    /**
     * True from prepareShareBitmap until dispatchBitmap runs.
     */
    private var isLoading = true
    /**
     * 1 unless the XML attribute says otherwise. Values 2 to 5 change the icon, label and click
     * action of the fourth slot (ivShareSMS) and of ivExtra2.
     */
    private var shareType = 1
    private var channel = ShareChannel.NONE
    private var qrType = QrType.USER.ordinal
    /**
     * Empty means startShare must fetch the QR text before anything can be shared.
     */
    private var qrText = ""
    /**
     * Cached capture that prepareShareBitmap reuses while it is not recycled. The set methods
     * reset it so that new data is captured again.
     */
    private var shareBitmap: Bitmap? = null
    private var itemClickListener: OnShareItemClickListener? = null
    private var avatarImage: ImageView? = null
    private var avatarUrl = ""
    private val gradeRepository by lazy { GradeRepository() }
    /**
     * Inflated once, with no parent, from the qrType current at first access. It is never attached
     * to the window, only captured, and later qrType changes do not re-inflate it.
     */
    private val shareLayoutView by lazy { getShareViewWithQrType() }
    /**
     * Declared before the init block, so it is already inflated when applyAttributes touches the
     * icons.
     */
    private val binding: LayoutGoodNumShareBinding =
        LayoutGoodNumShareBinding.inflate(LayoutInflater.from(context), this, true)
    private val mShareHotAdapter by lazy { MomentHotAdapter() }

    init {
        applyAttributes(attrs)
    }

    /**
     * Without attrs, as in a view built from code, shareType stays 1 and qrType stays USER. For
     * example, shareType 4 turns the fourth slot into save-to-album and hides ivExtra2 and its
     * label.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val ta = getContext().obtainStyledAttributes(it, R.styleable.ShareView)
            shareType = ta.getInt(R.styleable.ShareView_share_type, 1)
            qrType = ta.getInt(R.styleable.ShareView_share_qr_type, QrType.USER.ordinal)
            val showText = ta.getBoolean(R.styleable.ShareView_is_show_text, true)
            setTextVisible(showText)
            // The TypedArray must be recycled after reading, and nothing reads it afterwards.
            ta.recycle()
        }
        when (shareType) {
            2 -> {
                binding.ivShareSMS.setImageResource(getThemeResourceId(R.attr.btn_share_down))
                binding.tvShareSMS.setText(R.string.save_in_album)
            }

            3 -> {
                binding.ivShareSMS.setImageResource(getThemeResourceId(R.attr.icon_share_send_friend))
                binding.tvShareSMS.setText(R.string.friend)
            }

            4 -> {
                binding.ivShareSMS.setImageResource(getThemeResourceId(R.attr.btn_share_down))
                binding.tvShareSMS.setText(R.string.save_in_album)
                binding.tvExtra2.visibility = GONE
                binding.ivExtra2.visibility = GONE
            }

            // Poster mode keeps only the fourth slot (poster) and ivExtra2, and hides the three
            // messenger channels.
            5 -> {
                binding.ivShareSMS.setImageResource(getThemeResourceId(R.attr.btn_share_poster))
                binding.tvShareSMS.setText(R.string.share_poster)

                binding.ivExtra2.setImageResource(getThemeResourceId(R.attr.icon_share_send_friend))
                binding.tvExtra2.setText(R.string.app_name)

                binding.ivShareWx.visibility = GONE
                binding.tvShareWx.visibility = GONE
                binding.ivShareWxCircle.visibility = GONE
                binding.tvShareWxCircle.visibility = GONE
                binding.ivShareQQ.visibility = GONE
                binding.tvShareQQ.visibility = GONE
            }

            else -> {
                binding.ivShareSMS.setImageResource(getThemeResourceId(R.attr.btn_share_msg))
                binding.tvShareSMS.setText(R.string.sms)
            }
        }

        // The fourth slot gets a 2000 ms interval where the others get 1000 ms.
        binding.ivShareWx.setOnSingleClick(this, interval = 1000)
        binding.ivShareWxCircle.setOnSingleClick(this, interval = 1000)
        binding.ivShareQQ.setOnSingleClick(this, interval = 1000)
        binding.ivShareSMS.setOnSingleClick(this, interval = 2000)
        binding.ivExtra2.setOnSingleClick(this, interval = 1000)
    }

    /**
     * tvExtra2 is not recoloured here and keeps its own colour.
     */
    fun setTextColor(@ColorInt color: Int) {
        binding.tvShareWx.setTextColor(color)
        binding.tvShareWxCircle.setTextColor(color)
        binding.tvShareQQ.setTextColor(color)
        binding.tvShareSMS.setTextColor(color)
    }

    private fun setTextVisible(visible: Boolean) {
        binding.tvShareWx.visibility = if (visible) VISIBLE else GONE
        binding.tvShareWxCircle.visibility = if (visible) VISIBLE else GONE
        binding.tvShareSMS.visibility = if (visible) VISIBLE else GONE
        binding.tvExtra2.visibility = if (visible) VISIBLE else GONE
        binding.tvShareQQ.visibility = if (visible) VISIBLE else GONE
    }


    /**
     * The default for the fourth icon is computed from shareType at call time: 1 gives the message
     * icon and any other value gives the download icon. That replaces, for example, the poster
     * icon set for type 5.
     */
    fun setChannelIcons(
        @AttrRes wxIconAttr: Int = R.attr.btn_share_swx,
        @AttrRes wxCircleIconAttr: Int = R.attr.btn_share_spyq,
        @AttrRes qqIconAttr: Int = R.attr.btn_share_sqq,
        @AttrRes smsIconAttr: Int = if (shareType == 1) R.attr.btn_share_msg else R.attr.btn_share_down
    ) {
        binding.ivShareWx.setImageResource(getThemeResourceId(wxIconAttr))
        binding.ivShareWxCircle.setImageResource(getThemeResourceId(wxCircleIconAttr))
        binding.ivShareQQ.setImageResource(getThemeResourceId(qqIconAttr))
        binding.ivShareSMS.setImageResource(getThemeResourceId(smsIconAttr))
    }

    fun shareToWeChat() {
        // The comparison is with false, so when getInstance() returns null the check passes and
        // startShare still runs.
        if (WeChatUtils.getInstance()?.isWeChatInstalled() == false) {
            UiUtil.showToastRes(R.string.uninstall_wx)
            return
        }
        startShare(ShareChannel.WX)
    }

    private fun shareToWeChatCircle() {
        if (WeChatUtils.getInstance()?.isWeChatInstalled() == false) {
            UiUtil.showToastRes(R.string.uninstall_wx)
            return
        }
        startShare(ShareChannel.WXQ)
    }

    fun shareToQq() {
        if (!qqShare.isQqInstalled(context)) {
            UiUtil.showToastRes(R.string.uninstall_qq)
            return
        }
        startShare(ShareChannel.QQ)
    }

    /**
     * startShare runs only from the granted callback, and nothing here handles a denial.
     */
    fun shareSaveLocal() {
        PermissionHelper.requestStoragePermission(
            onGranted = {
                startShare(ShareChannel.LOCAL)
            }
        )
    }

    /**
     * The order of checks matters: without QR text nothing can be encoded, so the fetch comes
     * first. The type argument is 1 for USER and 2 for every other qrType. The reply arrives in
     * accept, which continues at dispatchShare.
     */
    private fun startShare(channel: ShareChannel) {
        this.channel = channel

        if (TextUtils.isEmpty(qrText)) {
            loadDialog?.get()?.show()
            ShareUtil.obtainQrCodeText(if (qrType == QrType.USER.ordinal) 1 else 2, shareId, this)
            return
        }

        // These layouts were already filled by setShareHotTopicData or setShareCirclePosterData,
        // so they are captured as they are.
        if (qrType == QrType.HOT_TOPIC.ordinal || qrType == QrType.CIRCLE.ordinal) {
            captureShareBitmap()
            return
        }

        dispatchShare()
    }

    private fun dispatchShare() {
        if (channel == ShareChannel.COPY) {
            dispatchBitmap(null)
        } else {
            prepareShareBitmap()
        }
    }

    /**
     * A cached, unrecycled bitmap is sent straight away. Otherwise a USER share looks up the
     * ranking once per view, because rankingIndex keeps its value after the first attempt.
     */
    private fun prepareShareBitmap() {
        isLoading = true

        shareBitmap?.let {
            if (!it.isRecycled) {
                dispatchBitmap(it)
                return
            }
        }
        if (qrType == QrType.USER.ordinal && rankingIndex == -2) {
            loadDialog?.get()?.show()
            // The repository call runs on the IO thread, and the layout is filled back on the main
            // thread because it touches views. Storing -1 on failure stops any retry on later
            // shares.
            CoroutineTaskHelper.instance.runIoThreadTryCatch({
                rankingIndex = gradeRepository.isInGradeRank20(shareId)
                CoroutineTaskHelper.instance.runMainThread {
                    loadDialog?.get()?.dismiss()
                    fillShareLayout()
                }
            }, { _ ->
                CoroutineTaskHelper.instance.runMainThread {
                    loadDialog?.get()?.dismiss()
                    rankingIndex = -1
                    fillShareLayout()
                }
            })
        } else {
            fillShareLayout()
        }

    }

    /**
     * Writes the name, ID, grade, ranking and QR code into the offscreen layout, then captures it.
     * A GROUP share is captured at once using the avatar drawable passed in by the caller. A USER
     * share binds the avatar by URL and defers capture, giving the image time to load.
     */
    private fun fillShareLayout() {

        shareLayoutView.findViewById<TextView>(R.id.tvBatOfficialAddress).text = HttpConstant.baseUrl
        val tvId = shareLayoutView.findViewById<PrettyVipNameView>(R.id.tvId)
        val tvName = shareLayoutView.findViewById<PrettyVipNameView>(R.id.tvName)
        val tvScanNotice = shareLayoutView.findViewById<TextView>(R.id.tvScanNotice)
        val imgQRCode = shareLayoutView.findViewById<ImageView>(R.id.imgQRCode)
        val ivRanking = shareLayoutView.findViewById<ImageView>(R.id.ivRanking)
        val groupGrade = shareLayoutView.findViewById<Group>(R.id.groupGrade)
        val tvGrade = shareLayoutView.findViewById<TextView>(R.id.tvGrade)
        val gradeView = shareLayoutView.findViewById<BatGradeView>(R.id.gradeView)
        val ivAvatar = shareLayoutView.findViewById<HonourAvatarView>(R.id.ivAvatar)

        if (qrType == QrType.GROUP.ordinal) {
            tvName.bindData(userName, userId, 0L, false, false)
            tvId.bindData(UiUtil.getFormattedString(R.string.group_id_def, xid), userId, 0L, true, false)
            tvScanNotice.text = UiUtil.getString2(R.string.read_qrCode_down_bat_join_group)
            groupGrade.visibility = GONE
            ivRanking.visibility = GONE
        } else {
            // The name and ID styling come from the stored account data (SpUserHelper), not from
            // the values passed to setShareData.
            tvName.bindData(
                userName, SpUserHelper.prettyExpireTime, SpUserHelper.vipExpireTime, false, false,
                color = SpUserHelper.colorSetInt
            )

            tvId.bindData(
                UiUtil.getFormattedString(R.string.bat_id_format, xid), SpUserHelper.prettyExpireTime,
                SpUserHelper.vipExpireTime, true, true,
                color = SpUserHelper.colorSetInt
            )

            tvScanNotice.text = UiUtil.getString2(R.string.read_qrCode_down_bat)
            groupGrade.visibility = VISIBLE

            // The raw exp value is clamped once and the same number feeds both the label and the
            // grade view.
            val clampedScore = ScoreGradeUtils.clampedScore(SpUserHelper.exp.toDouble())
            tvGrade.text = UiUtil.getFormattedString(R.string.grade_num_def, clampedScore)
            gradeView.setGrade(clampedScore)

            // let returns Unit only when getTopIcon returns an icon, so rankingShown is non-null
            // exactly when an icon was set.
            val rankingShown = SimpleUtils.getTopIcon(rankingIndex)?.let {
                ivRanking.setImageResource(it)
            }
            ivRanking.visibility = if (rankingShown != null) VISIBLE else GONE
        }

        // Built from the same inputs as the url in dispatchBitmap, so the QR code and the copied
        // link match.
        val qrString = QrCodeUtil.buildInviteUrl(qrText, HttpConstant.shareUrl, SpUserHelper.uid)

        // The QR code is 133 dp. If it cannot be created, nothing is captured or dispatched.
        QrCodeUtil.createQrCode(qrString, UiUtil.dpToPx(133f), 0)?.let { qr ->
            imgQRCode.setImageBitmap(qr)
            imgQRCode.setImageBitmap(qr)
            if (qrType == QrType.GROUP.ordinal) {
                avatarImage?.let {
                    ivAvatar.getAvatarView().setImageDrawable(it.drawable)
                }
                shareBitmap = FileApiUtil.captureView(shareLayoutView, UiUtil.dpToPx(375f), UiUtil.dpToPx(660f))
                dispatchBitmap(shareBitmap!!)
            } else {
                ivAvatar.bindUser(avatarUrl, userName, shareId, SpUserHelper.vipExpireTime)
                postCaptureCheck(ivAvatar, ivRanking, 0)
            }
        } ?: run {
            UiUtil.showToast(context, resources.getString(R.string.generation_qrCode_fail))
        }
    }

    /**
     * Each check is posted 200 ms after the previous one, and the attempt count travels along so
     * that checkAvatarAndCapture can stop.
     */
    private fun postCaptureCheck(ivAvatar: HonourAvatarView, ivRanking: View, attempt: Int) {
        UiUtil.postDelayed(200) {
            checkAvatarAndCapture(ivAvatar, attempt, ivRanking)
        }
    }

    private fun checkAvatarAndCapture(ivAvatar: HonourAvatarView, attempt: Int, ivRanking: View) {
        // The capture happens at the fifth check (attempt == 4), about 1000 ms after the first
        // post. A still-missing avatar drawable is replaced by the app icon.
        if (attempt < 4) {
            postCaptureCheck(ivAvatar, ivRanking, attempt + 1)
        } else {
            if (ivAvatar.getAvatarView().drawable == null) {
                ivAvatar.getAvatarView().setImageResource(R.mipmap.ic_launcher)
            }
            // An example height: with the ranking icon visible the capture is 760 dp, 30 dp taller
            // than the 730 dp used without it.
            val height = when {
                qrType == QrType.GROUP.ordinal -> 667f
                ivRanking.visibility == VISIBLE -> 760f
                else -> 730f
            }
            shareBitmap = FileApiUtil.captureView(shareLayoutView, UiUtil.dpToPx(375f), UiUtil.dpToPx(height))
            dispatchBitmap(shareBitmap!!)
        }
    }


    /**
     * Hot-topic and circle posters use a fixed capture size of 375 × 667 dp.
     */
    private fun captureShareBitmap() {
        shareBitmap = shareLayoutView.let {
            FileApiUtil.captureView(it, UiUtil.dpToPx(375f), UiUtil.dpToPx(667f))
        }
        dispatchBitmap(shareBitmap!!)
    }

    /**
     * Each path ends here: mainFlag is cleared, the dialog is dismissed, and the bitmap, or for
     * COPY the invite url, goes to the channel stored by startShare.
     */
    private fun dispatchBitmap(bitmap: Bitmap?) {
        BasicConstants.mainFlag = false
        loadDialog.get()?.dismiss()
        isLoading = false

        val title = resources.getString(R.string.invite_join_bat_chat_def, userName)
        val desc = resources.getString(R.string.share_chat_impotant)
        val url = QrCodeUtil.buildInviteUrl(qrText, HttpConstant.shareUrl, SpUserHelper.uid)

        when (channel) {
            // WX and WXQ differ only in the boolean second argument.
            ShareChannel.WX -> WeChatUtils.getInstance()?.shareImage(resources, true, 0, bitmap, "", null)
            ShareChannel.WXQ -> WeChatUtils.getInstance()?.shareImage(resources, false, 0, bitmap, "", null)
            ShareChannel.QQ -> {
                try {
                    // With no top activity, the method returns quietly and nothing is shown.
                    val activity: Activity = AppManager.getTopActivity() ?: return
                    // Without storage access, the share is deferred to the permission callback. In
                    // both branches an empty result from shareBitmap counts as a failure.
                    if (!PermissionHelper.isStorageGranted()) {
                        PermissionHelper.requestStoragePermission(UiUtil.getString2(R.string.save_local_temp),  onGranted = {
                            if (isNullOrEmptyString(qqShare.shareBitmap(activity, bitmap))) {
                                UiUtil.showToastRes(R.string.share_fail)
                            }
                        })
                    } else {
                        if (isNullOrEmptyString(qqShare.shareBitmap(activity, bitmap))) {
                            UiUtil.showToastRes(R.string.share_fail)
                        }
                    }
                } catch (e: Exception) {
                    Logger.e("==qqShare==" + e.message)
                    UiUtil.showToastRes(R.string.share_fail)
                }
            }

            ShareChannel.LOCAL -> savePicLocal()
            // Saving to the album runs in the background, and the saved path is then opened in the
            // in-app share screen. A null bitmap falls back to rendering the layout as it stands.
            ShareChannel.BAT -> {
                SimpleAsyncTask.run(
                    {
                        FileApiUtil.saveBitmapToAlbum(context, "share_img" + xid, bitmap ?: ImageUtils.view2Bitmap(shareLayoutView))
                    }, { s: String? ->
                        if (isNullOrEmptyString(s)) {
                            UiUtil.showToastRes(R.string.save_pic_fail)
                        } else {
                            ArouterUtils.openMainShare(ArrayList<String>().apply { add(s!!) })
                        }
                    }
                )
            }

            ShareChannel.COPY -> {
                UiUtil.copyToClipboard(context, url)
                UiUtil.showToastRes(R.string.ok_copy_it)
            }
            else -> { }
        }
    }


    /**
     * Saves the cached shareBitmap rather than a passed-in bitmap, falling back to the raw layout.
     * The file name is built from userName, and an empty returned path means the save failed.
     */
    private fun savePicLocal() {
        SimpleAsyncTask.run(
            {
                FileApiUtil.saveBitmapToAlbum(
                    context,
                    UiUtil.getFormattedString(R.string.share_picture, userName),
                    shareBitmap ?: ImageUtils.view2Bitmap(shareLayoutView)
                )
            },
            { s: String? ->
                if (TextUtils.isEmpty(s)) {
                    UiUtil.showToastRes(R.string.save_pic_fail)
                } else {
                    UiUtil.showToastRes(R.string.save_album_suc_please_look_by_self)
                }
            }
        )
    }

    /**
     * USER and GROUP share one layout and CIRCLE has its own. Every other value, HOT_TOPIC
     * included, gets the hot-topic layout.
     */
    private fun getShareViewWithQrType(): View {
        return when (qrType) {
            QrType.USER.ordinal,
            QrType.GROUP.ordinal -> {
                LayoutInflater.from(context).inflate(R.layout.view_share, null)
            }

            QrType.CIRCLE.ordinal -> LayoutInflater.from(context).inflate(R.layout.view_share_circle, null)

            else -> {
                LayoutInflater.from(context).inflate(R.layout.view_share_moment_hot_topic, null)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivShareWx -> shareToWeChat()
            R.id.ivShareWxCircle -> shareToWeChatCircle()
            R.id.ivShareQQ -> shareToQq()
            // The fourth slot's action follows shareType: 2 and 4 save locally and then ask the
            // listener to close, 3 saves and opens the in-app share, 5 defers to the listener, and
            // anything else opens SMS with empty text.
            R.id.ivShareSMS -> {
                when (shareType) {
                    2, 4 -> {
                        PermissionHelper.requestStoragePermission(
                            onGranted = {
                                startShare(ShareChannel.LOCAL)
                                itemClickListener?.onClose()
                            }
                        )
                    }
                    3 -> {
                        PermissionHelper.requestStoragePermission(
                            onGranted = {
                                startShare(ShareChannel.BAT)
                            }
                        )
                    }

                    5 -> {
                        itemClickListener?.onPosterClick()
                    }
                    else -> {
                        ShareUtil.shareBySms(context, "")
                    }
                }
            }

            // In poster mode this slot goes to the listener, and otherwise it copies the invite
            // link.
            R.id.ivExtra2 -> {
                if (shareType == 5) {
                    itemClickListener?.onShareClick()
                } else {
                    startShare(ShareChannel.COPY)
                }
            }
        }
    }

    /**
     * Resets the cached bitmap so that the next share captures the new data. Throws for a GROUP
     * share without an avatar view, because the group capture takes its avatar from that view.
     * qrText is replaced only when non-empty, so a previously fetched value survives.
     */
    fun setShareData(
        shareId: Long,
        xid: String,
        userName: String,
        qrType: Int = QrType.USER.ordinal,
        qrText: String = "",
        avatarUrl: String = "",
        avatarImage: ImageView? = null,
        userId: Long = 0L
    ) {
        this.shareId = shareId
        this.xid = xid
        this.userName = userName
        shareBitmap = null
        this.avatarUrl = avatarUrl
        this.avatarImage = avatarImage
        this.qrType = qrType
        this.userId = userId

        if (qrType == QrType.GROUP.ordinal && null == avatarImage) {
            throw RuntimeException("群必须传入avatarView，避免后续分享没有头像")
        }
        if (!isNullOrEmptyString(qrText)) {
            this.qrText = qrText
        }
    }

    /**
     * Setting qrText to baseUrl means startShare never fetches QR text for hot topics. The
     * previous capture is recycled before the list and an 86 dp QR code are written into the
     * layout.
     */
    fun setShareHotTopicData(qrType: Int, momHotList: List<PbMoment.MomentHotTagsEntry>) {
        this.hotTagsList = momHotList
        this.qrType = qrType
        this.qrText = HttpConstant.baseUrl
        shareBitmap?.recycle()
        shareBitmap = null

        val imgQRCode = shareLayoutView.findViewById<ImageView>(R.id.imgQRCode)
        shareLayoutView.findViewById<RecyclerView>(R.id.mHotRv)?.adapter = mShareHotAdapter
        mShareHotAdapter.setList(hotTagsList)

        QrCodeUtil.createQrBitmap(qrText, UiUtil.dpToPx(86f))?.let {
            imgQRCode.setImageBitmap(it)
        } ?: run {
            UiUtil.showToast(context, resources.getString(R.string.generation_qrCode_fail))
        }
    }

    /**
     * Only stores the listener that the poster-mode and save-and-close clicks call.
     */
    fun setShareDetailData(listener: OnShareItemClickListener) {
        this.itemClickListener = listener
    }

    fun setShareQrCodeText(qrText: String) {
        this.qrText = qrText
    }

    /**
     * Changes only the stored type. A layout that is already inflated keeps its kind.
     */
    fun setShareQrType(type: QrType) {
        this.qrType = type.ordinal
    }

    /**
     * qrType is set first so that, if this is the first access, the lazy layout inflates the
     * circle variant. Type 4 shows a video thumbnail, 10 shows centred text, and any other type
     * shows the first picture. With no pictures the method returns early, leaving the name and QR
     * code unset.
     */
    fun setShareCirclePosterData(circle: CircleDynamicBean) {
        qrType = QrType.CIRCLE.ordinal

        qrText = QrCodeUtil.buildGroupShareUrl(circle.gid, circle.id, HttpConstant.shareUrl)

        shareBitmap?.recycle()
        shareBitmap = null

        val imgCircle = shareLayoutView.findViewById<RoundedImageView>(R.id.imgCircle)
        val imgHead = shareLayoutView.findViewById<RoundedImageView>(R.id.imgHead)
        val imgBg = shareLayoutView.findViewById<ImageView>(R.id.imgBg)
        val imgPlay = shareLayoutView.findViewById<AppCompatImageView>(R.id.imgPlay)
        val centerVa = shareLayoutView.findViewById<ViewAnimator>(R.id.centerVa)
        val circleContent = shareLayoutView.findViewById<AutoTextView>(R.id.circleContent)
        val tvName = shareLayoutView.findViewById<AppCompatTextView>(R.id.tvName)
        val tvContent = shareLayoutView.findViewById<AppCompatTextView>(R.id.tvContent)
        val imgQRCode = shareLayoutView.findViewById<AppCompatImageView>(R.id.imgQRCode)
        when (circle.type) {
            // video post: thumbnail with a play icon
            4 -> {
                centerVa.displayedChild = 0
                tvContent.visibility = if (circle.text.isNotEmpty()) VISIBLE else GONE
                imgPlay.visibility = VISIBLE
                tvContent.text = circle.text
                val thumb = circle.videoThumbPath
                SimpleUtils.loadImage(context, thumb, imgCircle)
                SimpleUtils.loadImage(context, thumb, imgBg, blurRadius = 25)
            }

            // text shown in the centre, avatar as background
            10 -> {
                centerVa.displayedChild = 1
                circleContent.text = circle.text
                val avatar = circle.user?.avatar ?: ""

                tvContent.visibility = GONE
                if (avatar.isEmpty() || circle.isAnonymous) {
                    imgBg.setImageResource(R.mipmap.shpi_bg_img)
                } else {
                    SimpleUtils.loadImage(context, avatar, imgBg, blurRadius = 25)
                }
            }

            else -> {
                if (circle.pictures.isNullOrEmpty()) return

                val thumb = circle.pictures.first().path
                centerVa.displayedChild = 0
                tvContent.visibility = if (circle.text.isNotEmpty()) VISIBLE else GONE
                tvContent.text = circle.text
                SimpleUtils.loadImage(context, thumb, imgCircle)
                SimpleUtils.loadImage(context, thumb, imgBg, blurRadius = 25)
            }
        }

        // Anonymous posts get a fuzzed name and a blurred avatar, or a placeholder when there is
        // no avatar.
        if (circle.isAnonymous) {
            tvName.text = UiUtil.getFuzzyText(circle.user?.nickname ?: "", tvName)
            if (isNullOrEmptyString(circle.user?.avatar)) {
                imgHead.setImageResource(R.mipmap.user_q_mos_img)
            } else {
                imgHead.context.let { SimpleUtils.loadImage(it, circle.user!!.avatar, imgHead, blurRadius = 25) }
            }
        } else {
            tvName.text = circle.user?.showName ?: ""
            context.let { SimpleUtils.loadAvatar(it, circle.user?.avatar?:"", circle.user?.showName?:"", imgHead, circle.user?.uid?:0) }
        }

        // The circle poster's QR code is 76 dp.
        QrCodeUtil.createQrBitmap(qrText, UiUtil.dpToPx(76f))?.let { qr ->
            imgQRCode.setImageBitmap(qr)
        } ?: run {
            UiUtil.showToast(context, resources.getString(R.string.generation_qrCode_fail))
            return
        }
    }

    /**
     * Dismisses the dialog and clears the weak reference, so later show and dismiss calls do
     * nothing. Also drops the held avatar view.
     */
    fun releaseLoadDialog() {
        loadDialog?.get()?.dismiss()
        loadDialog?.clear()
        avatarImage = null
    }

    /**
     * Called with the QR text reply. The dialog shown by startShare stays up until dispatchBitmap
     * dismisses it. A null pair or a null response both dismiss the dialog and ask the user to
     * retry.
     */
    override fun accept(t: Pair<PbQrCode.QrCodeUrlQueryResponse?, ViewError?>?) {
        if (context == null) {
            loadDialog.get()?.dismiss()
            return
        }
        if (t == null) {
            loadDialog.get()?.dismiss()
            UiUtil.showToastText(UiUtil.getString2(R.string.please_repeat))
            return
        }
        // Only the response is read, and the ViewError half of the pair is ignored.
        t.let {
            val data = t.first
            if (data == null) {
                loadDialog.get()?.dismiss()
                UiUtil.showToastText(UiUtil.getString2(R.string.please_repeat))
            } else {
                // With the DEFAULT flag, Android's Base64 wraps long output with line breaks and
                // ends it with a newline, and that exact text becomes qrText.
                val encoded = Base64.encodeToString(data.data.toByteArray(), Base64.DEFAULT)
                qrText = encoded
                dispatchShare()
            }
        }
    }

    /**
     * onShareClick and onPosterClick serve poster mode (shareType 5), and onClose follows a
     * granted local save in types 2 and 4.
     */
    interface OnShareItemClickListener {
        fun onShareClick()
        fun onPosterClick()
        fun onClose()
    }

    companion object
}
