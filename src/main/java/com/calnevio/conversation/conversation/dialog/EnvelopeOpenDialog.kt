/*
 * Shows a points red-envelope dialog and lets the user claim the packet. show3 stores the packet
 * and its ids, shows the dialog, then calls checkStatus, which queries the packet status on an IO
 * coroutine. checkStatus writes that status into the conversation table, invokes the callback, and
 * lets applyStatus pick a UI state on the main thread. Tapping open starts a frame animation and
 * calls rpGet, which claims the packet and then either shows a failure text or opens the detail
 * page. The lateinit fields are assigned only in show3, so the click handlers and coroutines rely
 * on show3 being the entry point.
 */
package com.calnevio.conversation.conversation.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.databinding.DialogEnvelopeOpenBinding
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.envelopes.FrameAnimation
import com.calnevio.conversation.ui.envelopes.repository.EnvelopeRepository
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbScorePacket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 红包领取弹窗
 */
class EnvelopeOpenDialog(context: Context) : BaseDialog<DialogEnvelopeOpenBinding>(context) {
    /**
     * Packet content read by every status check (id, gid, uid, typeValue, tm, detail); set only in
     * show3.
     */
    private lateinit var mPk: PbMeta.MsgMetaContentScorePacket
    private lateinit var mid: ByteArray
    /**
     * Row key that upStatusCallback uses when writing the packet status into the conversation
     * table.
     */
    private var chatId: Long = 0L
    private var userId: Long = 0L
    /**
     * Starts empty; isTypeThree on it chooses the group table over the single-chat table in
     * upStatusCallback.
     */
    private var qid: Qid = Qid.CREATOR.createEmpty()

    // UI组件
    private lateinit var closeButton: ImageView
    private lateinit var openButton: ImageView
    private lateinit var avatarView: ConversationAvatarView
    private lateinit var whoSendView: AppCompatTextView
    private lateinit var contentView: AppCompatTextView
    private lateinit var detailButton: AppCompatTextView

    // 回调
    private var callback: ((status: Long) -> Unit)? = null
    private val repository by lazy { EnvelopeRepository() }

    // 动画相关
    private val frameIds = intArrayOf(
        R.mipmap.c91, R.mipmap.c92, R.mipmap.c93,
        R.mipmap.c94, R.mipmap.c95, R.mipmap.c96, R.mipmap.btn_open_rp
    )
    /**
     * Non-null while a claim is in progress; the open click checks it so a second tap does not
     * start a second claim.
     */
    private var frameAnimation: FrameAnimation? = null


    override fun createBinding(): DialogEnvelopeOpenBinding {
        return DialogEnvelopeOpenBinding.inflate(layoutInflater)
    }
/**
 * Fields are assigned before show() and checkStatus because the status coroutine and the button
 * handlers read mPk, userId and qid. A non-empty anonymousName is shown instead of the sender's
 * group name and marks the avatar as anonymous.
 */
fun show3(qid: Qid, mid: ByteArray,chatId: Long,userId: Long,anonymousName:String, pk: PbMeta.MsgMetaContentScorePacket, callback: (status: Long) -> Unit) {
    this.mid=mid
    this.mPk=pk
    this.chatId=chatId
    this.qid=qid
    this.userId=userId
    this.callback=callback
    show()
    checkStatus(anonymousName)

}

    /**
     * Releases the animation first so the frames are freed on every close path: the close button,
     * the detail button, and the success and failure paths of rpGet.
     */
    override fun dismiss() {
        stopFrameAnimation()

        super.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 初始化UI组件
        closeButton = findViewById(R.id.btnClose)!!
        // The !! makes a layout without one of these ids fail here rather than later in a click
        // handler.
        openButton = findViewById(R.id.btnOpen)!!
        avatarView = findViewById(R.id.imgHead)!!
        whoSendView = findViewById(R.id.whoSend)!!
        contentView = findViewById(R.id.tvContent)!!
        detailButton = findViewById(R.id.btnDetail)!!

        // 打开按钮
        openButton.forbidAccessibility()
        // Animation and claim start together; rpGet waits one second, so the animation plays
        // before the result is shown.
        openButton.singleClick {
                if (frameAnimation == null) {
                    // 开始动画
                    startFrameAnimation()
                    // 调用API
                    rpGet()
                }


            }

        // 关闭按钮
        closeButton.forbidAccessibility()
        closeButton.singleClick {
                dismiss()
            }


        // 详情按钮
        detailButton.forbidAccessibility()
        detailButton.singleClick{
                // Opens the detail page for this packet, then closes the dialog.
                ArouterUtils.openEnvelopeDetail(mPk.id,userId,qid)
                dismiss()

            }

    }







    // 启动帧动画
    private fun startFrameAnimation() {
        // Seven frames at 125 ms each give one pass of 875 ms.
        frameAnimation = FrameAnimation(
            openButton,
            frameIds,
            125, // 每帧125ms
            true
        )

        // 设置动画监听器
        frameAnimation?.setListener(object : FrameAnimation.AnimationListener {
            override fun onAnimationStart() {
            }

            override fun onAnimationEnd() {
            }

            // Puts the idle button image back between passes.
            override fun onAnimationRepeat() {
                // 重置到初始图片
                openButton.setBackgroundResource(R.mipmap.btn_open_rp)
            }

            override fun onAnimationLoop() {
            }
        })
    }

    // 释放资源
    private fun stopFrameAnimation() {
        // Clearing the field after release lets the open-button guard pass again.
        frameAnimation?.let {
            it.release()
            frameAnimation = null
        }
    }

    /**
     * Null DAOs skip the database write, but the callback still runs.
     */
    private suspend fun upStatusCallback(realStatus: Long) {
        if (qid.isTypeThree()) {
            Dao.getConversationGroupDao()?.updateRpStatus(chatId, realStatus)
        } else {
            Dao.getConversationSingleDao()?.updateRpStatus(chatId, realStatus)
        }
        withContext(Dispatchers.Main){
            callback?.invoke(realStatus)
        }
    }




    /**
     * The whole query runs on the IO thread; any exception shows the generic error text and hides
     * both buttons.
     */
    private fun checkStatus(anonymousName: String) {
        CoroutineTaskHelper
            .runIoThreadTryCatch({
                val result = repository.rpStatus(mPk.id)


                val sUser = UserCache.getOrLoad(userId)

                // Only lucky packets (type 3) need the display name of the packet's uid in its
                // group; it fills the "only for" hints in applyStatus.
                val tName = if (isLuckyType()) {
                    ConversationHelper.getGroupDisplayName(mPk.gid,
                        mPk.uid)
                } else {
                    ""
                }
                // The anonymous name wins; otherwise the sender's group display name is used, with
                // uid 0 when the user cannot be loaded.
                val sName = if(anonymousName.isNotEmpty()){
                    anonymousName
                }else{
                    ConversationHelper.getGroupDisplayName(mPk.gid,
                        sUser?.uid?:0)
                }

                val maybeScorePacketStatus = result.body
                // A missing body counts as status 0, which applyStatus then treats as not taken.
                val status=maybeScorePacketStatus?.status?:0L


                // Runs even when the request failed, so the stored status can become 0.
                upStatusCallback(status)

                //在主线程更新状态
                withContext(Dispatchers.Main){
                    applyStatus(result, sUser,sName, tName,anonymousName.isNotEmpty())


                }
            }, onError = {
                showError()
            })

    }

    /**
     * Checks run in a fixed order: returned (code 402 or expired), then failure or not taken, then
     * finished (status 3), then the type-specific display. For example, code 200 and status 3 for
     * a packet 10 hours old ends in showGrabbed. A typeValue other than 1, 2 or 3 leaves the
     * content and buttons as the layout set them.
     */
    private fun applyStatus(
        response: com.dorlarix.basic.bean.ApiResponse<PbScorePacket.ScorePacketStatusQueryResponse>,
        user:UserTable?,
        sName:String,
        tName:String,
        isAnonymity:Boolean
        ) {
        avatarView.setAvatar(user?.uid?:0,
            sName,
            user?.avatar?:"",
            0,
            isAnonymity,
            user?.vip?:0)


        whoSendView.text=StringUtils.getString(R.string.who_bonus_points_issued,sName)


        val scorePacketStatus = response.body
        val status = scorePacketStatus?.status ?:0L


        // 处理错误码
        if (response.code == 402 || isExpired()) {
            showTurnBack()
            return
        }


        // response.error is shown when non-empty; otherwise showError falls back to the
        // unknown-error string.
        if (!response.success() || isNotTaken(status)) {
            showError(response.error)
            return
        }
        if (isFinishedStatus(status)) {
            showGrabbed()
            return
        }

        // Types 1 and 2 share one display: the packet note, or a default hint, in the gold colour,
        // with both buttons shown.
        when (mPk.typeValue) {
            1,2 -> {
                val note = if (mPk.detail.isNotEmpty()) {
                    mPk.detail
                } else {
                    StringUtils.getString(R.string.red_envelopers_hint)
                }
                contentView.text = note
                contentView.setTextColor(ColorUtils.getColor(R.color.color_a37c48))
                showActions()
            }
            3 -> {
                // Only the sender of a lucky packet may open it here; anyone else gets a text-only
                // hint and the detail button.
                if (isOwnLuckyPacket()) {
                    val note = if (mPk.detail.isNotEmpty()) {
                        mPk.detail
                    } else {
                        StringUtils.getString(R.string.red_envelopers_hint)
                    }
                    contentView.text = note
                    contentView.setTextColor(ColorUtils.getColor(R.color.color_EE4646))
                    showActions()
                } else {
                    // Status 2 selects the "already received" wording for the named target; any
                    // other status selects the "only for" hint.
                    val note = if (isCompletedStatus(status)) {
                        StringUtils.getString(R.string.rp_only_recived, tName)

                    } else {
                        StringUtils.getString(R.string.rp_only_get_hint, tName)

                    }
                    contentView.text = note
                    contentView.setTextColor(ColorUtils.getColor(R.color.color_a37c48))
                    hideOpenButton()
                    showDetailButton()
                }
            }
        }


    }

    // 私有辅助方法
    private fun isLuckyType(): Boolean {
        return mPk.typeValue == 3
    }

    private fun isNotTaken(status: Long): Boolean {
        // A non-positive packet id counts as not taken even when the status is positive.
        return status <= 0L || mPk.id <= 0L
    }

    private fun isExpired(): Boolean {
        val serverTime = ServerSync.getServerTime()
        // The time span is the absolute gap between server time and mPk.tm in whole hours. For
        // example, a gap of 90,000,000 ms gives 25 hours, so the packet is expired; a gap of
        // 86,399,999 ms gives 23 hours, so it is not.
        val hours = TimeUtils.getTimeSpan(serverTime, mPk.tm, 60 * 60 * 1000)
        return hours >= 24L
    }

    private fun isFinishedStatus(status: Long): Boolean {
        return status == 3L
    }

    private fun isCompletedStatus(status: Long): Boolean {
        return status == 2L
    }

    private fun isOwnLuckyPacket(): Boolean {
        return mPk.uid == SpUserHelper.getUid() && isLuckyType()
    }

    /**
     * A failed response toasts and dismisses. A success marks the status as 3 whatever the score,
     * then a score of 0 or less shows a failure text and a positive score opens the detail page.
     * If the body is not a ScorePacketGetQueryResponse, the cast throws and onError dismisses the
     * dialog.
     */
    private fun rpGet() {
        CoroutineTaskHelper
            .runIoThreadTryCatch({
                delay(1000L )
                val response = repository.rpGet(mPk.id,mPk.gid)
                if (!response.success()){
                    failDismiss()
                    return@runIoThreadTryCatch
                }
                val scorePacket = response.body as PbScorePacket.ScorePacketGetQueryResponse
                val score = scorePacket.score
                val status = scorePacket.status

                upStatusCallback(3)

                if (score <= 0) {
                    failReceive(status)
                } else {
                    successToDetail()
                }
            }, onError = {
                failDismiss()
            })




    }

    /**
     * Status 2 from the claim selects the "all points taken" text; any other status selects
     * "already grabbed". The open button is hidden so no further claim can start.
     */
    private suspend fun failReceive(status: Long) {
        withContext(Dispatchers.Main) {
            val receivedError = if (status == 2L) {
                R.string.points_red_envelopes_finished
            } else {
                R.string.you_have_grabbed_the_red_envelope
            }
            val hasReError = SpanUtils()
                .append(StringUtils.getString(receivedError))
                .setForegroundColor(ColorUtils.getColor(R.color.color_a37c48))
                .setFontSize(14, true)
                .create()
            contentView.text = hasReError
            stopFrameAnimation()
            hideOpenButton()
        }
    }



    /**
     * Switches to the main thread before the toast and dismiss, because rpGet calls it from the IO
     * coroutine.
     */
    private suspend fun failDismiss() {
        withContext(Dispatchers.Main) {
            UiUtil.instance.showToast(UiUtil.instance.getString2(R.string.share_coupon_get_fail))
            dismiss()
        }

    }





    /**
     * Main thread is needed because this is reached from the IO coroutine in rpGet.
     */
    private suspend fun successToDetail() {
        withContext(Dispatchers.Main) {
            ArouterUtils.openEnvelopeDetail(mPk.id,userId, qid)
            dismiss()
        }
    }




    // UI状态管理
    private fun showTurnBack() {
        val turnBack = SpanUtils()
            .append(StringUtils.getString(R.string.rp_turn_back))
            .setForegroundColor(ColorUtils.getColor(R.color.color_a37c48))
            .setFontSize(14, true)
            .create()
        contentView.text = turnBack
        hideOpenButton()
        showDetailButton()
    }

    private fun showGrabbed() {
        val hasReceived = SpanUtils()
            .append(StringUtils.getString(R.string.you_have_grabbed_the_red_envelope))
            .setForegroundColor(ColorUtils.getColor(R.color.color_a37c48))
            .setFontSize(14, true)
            .create()
        contentView.text = hasReceived
        hideOpenButton()
        showDetailButton()
    }

    /**
     * Hides both actions, so only the close button remains usable after an error.
     */
    private fun showError( message: String = "") {
        val details = if (message.isNotEmpty()) message else StringUtils.getString(R.string.request_error_unknown)
        val hError = SpanUtils()
            .append(details)
            .setForegroundColor(ColorUtils.getColor(R.color.color_a37c48))
            .setFontSize(14, true)
            .create()
        contentView.text = hError
        hideActions()
    }

    private fun showActions() {
        detailButton.visibility = View.VISIBLE
        openButton.visibility = View.VISIBLE
    }

    private fun hideActions() {
        detailButton.visibility = View.GONE
        openButton.visibility = View.GONE
    }

    private fun showDetailButton() {
        detailButton.visibility = View.VISIBLE
    }

    private fun hideOpenButton() {
        openButton.visibility = View.GONE
    }

}
