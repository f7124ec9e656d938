/*
 * Renders share messages of types 16, 17 and 4096 in a conversation list. It picks one of three
 * looks from the share id and the decoded message: a coupon card for id 1, an animated guess image
 * for ids 8 and 9, or an unknown-message label for anything else. initViews must run before bind,
 * since it looks up the child views and sets the starting content width. bind then sets the
 * visibility of layoutCoupon and imgGuess, the bubble background and the content size for the
 * chosen case, because a recycled holder may still carry another case's settings. Guess messages
 * record that they have finished in diceEnd, and markGuessPlayed queues a database update.
 */
package com.calnevio.conversation.conversation.holder

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.CouponHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.utils.GuessAnimationHelper
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbShare
import kotlinx.coroutines.CoroutineScope

@ConversationContentType(msgTypes = [16, 17, 4096])
@ConversationGeneralLayout(layoutName = "holder_share_coupon_message_content_layout")
@ConversationClickable(clickable = true, longClickable = true)
class ShareCouponMessageContentViewHolder(glideManager: RequestManager, itemView: View, coroutineScope: CoroutineScope) :
    NormalMessageViewHolder(glideManager, itemView, coroutineScope) {
    /**
     * Lazy, so the dimension is read once per holder, on the first initViews.
     */
    private val itemWidth: Float by lazy {
        UiUtil.instance.getResources2().getDimension(R.dimen.loc_coupon_item_width)
    }

    private lateinit var shareName: ConversationFontSizeTextView
    private lateinit var shareDescription: ConversationFontSizeTextView
    private lateinit var icon: AppCompatImageView
    private lateinit var shareFlag: ConversationFontSizeTextView
    private lateinit var layoutCoupon: ConstraintLayout
    private lateinit var imgGuess: AppCompatImageView

    /**
     * Makes the content view a square of guess_image_size for the guess images; the coupon and
     * unknown cases undo this with WRAP_CONTENT.
     */
    private fun updateIconSize() {
        val size = getContext().resources.getDimension(R.dimen.guess_image_size).toInt()
        contentView.layoutParams.width = size
        contentView.layoutParams.height = size
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        // This width only lasts until bind, where every branch that reaches the layout steps
        // replaces it with WRAP_CONTENT or the guess square.
        contentView.layoutParams.width = itemWidth.toInt()
        shareName = itemView.findViewById(R.id.shareName)
        shareDescription = itemView.findViewById(R.id.shareDescription)
        shareFlag = itemView.findViewById(R.id.shareFlag)
        icon = itemView.findViewById(R.id.icon)
        layoutCoupon = itemView.findViewById(R.id.layoutCoupon)
        imgGuess = itemView.findViewById(R.id.imgGuess)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        // Stops when the base binding is inactive or updateDecryptVisibility returns false, so no
        // share view is touched for that message.
        if (!bindActive) return
        if (!updateDecryptVisibility()) return
        val message = payload.message
        val shareContent = message.shareContent ?: return
        LogUtils.d("设置卡券1")
        val shareMsg = shareContent.obtainMessage() ?: return
        val shareId = shareContent.id
        // The coupon case needs both share id 1 and a decoded ShareCouponGift; id 1 with any other
        // message type fails every check below and ends at the unknown label.
        if (1 == shareId && shareMsg is PbPayment.ShareCouponGift) {
            popView.setDefaultBackground()
            layoutCoupon.visibility = View.VISIBLE
            imgGuess.visibility = View.GONE
            contentView.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            contentView.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            shareName.setTextColor(UiUtil.instance.getThemeColor(getContext(), R.attr.title_color))
            //根据优惠券类型，给shareName设置值
            when (shareMsg.coupon.genre) {
                // For the three detail-based genres the name is set only when obtainCouponDetail
                // returns non-null; otherwise shareName keeps its earlier text.
                PbPayment.CouponGenre.CG_Nx_U -> {
                    shareContent.obtainCouponDetail()?.let {
                        shareName.text =
                            UiUtil.instance.getFormattedString(R.string.id_coupon_format, it.xid)
                    }
                }
                PbPayment.CouponGenre.CG_Nx_G -> {
                    shareContent.obtainCouponDetail()?.let {
                        shareName.text = UiUtil.instance.getFormattedString(
                            R.string.group_coupon_format,
                            it.xid
                        )
                    }
                }
                PbPayment.CouponGenre.CG_LotteryTimes -> {
                    shareContent.obtainCouponDetail()?.let {
                        shareName.text =
                            UiUtil.instance.getFormattedString(R.string.coupon_num_lottery, it.lotteryTimes)
                    }
                }
                else -> {
                    // Every other genre uses the plain name from the gift detail.
                    shareName.text = shareMsg.detail.name
                }
            }
            shareFlag.text =
                UiUtil.instance.getString2(CouponHelper.instance.getMessageTypeText(shareMsg.coupon.genre))
            shareDescription.text = shareMsg.detail.des
            // The icon is chosen from the genre, the first product id (empty string when the list
            // is empty or missing) and the coupon cid.
            icon.setImageResource(
                CouponHelper.instance.getCouponIcon(
                    shareMsg.coupon.genre,
                    shareMsg.detail?.pidsList?.firstOrNull() ?: "",
                    shareMsg.coupon.cid
                )
            )
            // Unbinding-card coupons get giftGetter overwritten with the tid decoded from the
            // message mid, and the check below compares that value with zero.
            if (shareMsg.coupon.genre == PbPayment.CouponGenre.CG_UnBinding_Card) {
                payload.message.giftGetter = Mid.from(payload.message.mid).tid
            }
            // A positive giftGetter greys the icon; the else branch clears the tint, because a
            // recycled holder may still hold the grey one.
            if (payload.message.giftGetter > 0) {
                icon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_999999))
            } else {
                icon.imageTintList = null
            }
            return
        }


        // The dice case (id 8) and the rock-paper-scissors case below run the same steps and
        // differ only in the kind argument, 1 or 2, passed with msg.rd to GuessAnimationHelper.
        if (8 == shareId && shareMsg is PbShare.RGDice) {
            val msg: PbShare.RGDice = shareMsg
            popView.clearBackground()
            updateIconSize()
            layoutCoupon.visibility = View.GONE
            imgGuess.visibility = View.VISIBLE
            // A finished guess whose image is not an AnimationDrawable shows its final frame
            // directly and skips the database write; if the image is still an AnimationDrawable,
            // the animation starts again.
            if (payload.message.diceEnd && imgGuess.drawable !is AnimationDrawable) {
                imgGuess.setImageResource(GuessAnimationHelper.getFrameRes(1, msg.rd))
                return
            }
            // The callback sets diceEnd, so a later bind of the same message takes the
            // static-frame path above.
            GuessAnimationHelper.startAnimation(imgGuess, 1, msg.rd) {
                payload.message.diceEnd = true
            }
            // Queued as soon as the animation starts, not when it ends.
            markGuessPlayed()
            return
        }
        if (9 == shareId && shareMsg is PbShare.RGRockPaperScissors) {
            val msg: PbShare.RGRockPaperScissors = shareMsg
            popView.clearBackground()
            updateIconSize()
            layoutCoupon.visibility = View.GONE
            imgGuess.visibility = View.VISIBLE
            LogUtils.d("石头->${msg.rd}")
            if (payload.message.diceEnd && imgGuess.drawable !is AnimationDrawable) {
                imgGuess.setImageResource(
                    GuessAnimationHelper.getFrameRes(
                        2,
                        msg.rd
                    )
                )
                return
            }
            GuessAnimationHelper.startAnimation(imgGuess, 2, msg.rd) {
                payload.message.diceEnd = true
            }
            markGuessPlayed()
            return
        }
        // Fallback for unknown ids or mismatched message types: restores the coupon layout and
        // size, then shows msg_unknow in color_007EFA.
        popView.setDefaultBackground()
        layoutCoupon.visibility = View.VISIBLE
        imgGuess.visibility = View.GONE
        contentView.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        contentView.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        shareName.setTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
        shareName.text = UiUtil.instance.getString2(R.string.msg_unknow)
    }

    // Stores the played state of the current guess message in its conversation table
    private fun markGuessPlayed() {
        // The database write runs on the background executor. payload is captured when the
        // task is queued.
        val boundPayload = payload
        // Group conversations update the group table and all others the single-chat table; nothing
        // is written when the chosen Dao is null.
        AsyncTaskExecutors.getUnboundedExecutor().execute {
            if (ConversationHelper.instance.isGroupChat(boundPayload.conversationType)) {
                Dao.conversationGroupDao?.markVoicePlayed(boundPayload.message.key)
            } else {
                Dao.conversationSingleDao?.updateVoice(boundPayload.message.key)
            }
        }
    }
}
