/*
 * Renders a message of type 54 as a fixed-width red packet card. bind parses the message's
 * original content as a score packet, fills a fixed description and the packet detail, and pins
 * the card layout to the bottom of popView. It also picks the root background from the message's
 * pending state. For packets with type value 3, a coroutine looks up a group member name and fills
 * the sub line. initViews must run before bind, because bind reads the lateinit views it assigns.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@ConversationContentType(msgTypes = [54])
@ConversationGeneralLayout(layoutName = "holder_rp_message_content_layout")
@ConversationClickable(clickable = true, longClickable = true)
class ShareRpMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope) {

    private lateinit var tvDescription: ConversationFontSizeTextView

    /**
     * Holds the member-name lookup so a later bind on this recycled holder can cancel it.
     */
    private var subJob: Job? = null

    private val itemWidth by lazy {
        UiUtil.getAppContext().resources.getDimension(R.dimen.loc_coupon_item_width)
    }

    private val timeMarginBottomSize by lazy {
        UiUtil.dpToPx(5F)
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)

        tvDescription = itemView.findViewById(R.id.tvDescription)
        // Overrides popView's width with the dimension resource, truncated from float pixels to an
        // Int.
        popView.layoutParams.width = itemWidth.toInt()
        contentTextView = itemView.findViewById(R.id.tvContent)
        // contentTextView and tvContent both end up pointing at the same tvContent view.
        tvContent = itemView.findViewById(R.id.tvContent)
        tvSub = itemView.findViewById(R.id.tvSub)
        clRoot = itemView.findViewById(R.id.clRoot)
    }

    private lateinit var contentTextView: AppCompatTextView
    private lateinit var tvSub: AppCompatTextView
    private lateinit var clRoot: ConstraintLayout
    lateinit var tvContent: AppCompatTextView

    override fun bind(messagePayload: MessagePayload, position: Int, payloads: MutableList<Any>) {
        super.bind(messagePayload, position, payloads)
        // The earlier lookup is cancelled only when bindActive is true, and this happens before
        // the decrypt check can return early.
        if (bindActive) subJob?.cancel()
        if (!updateDecryptVisibility()) return
        if (!bindActive) {
            return
        }

        val message = messagePayload.message
        message.let { msg ->
            val payload =
                PbMeta.MsgMetaContentScorePacket.parseFrom(message.originalContent)
            tvDescription.text = UiUtil.getString2(R.string.bat_points_red_packet)
            // A null or empty detail falls back to the hint string.
            tvContent.text = if (payload.detail.isNullOrEmpty()) {
                UiUtil.getString2(R.string.red_envelopers_hint)
            } else {
                payload.detail
            }

            val cardLayout = itemView.findViewById<View>(R.id.cardLayout)
            val sysParams = cardLayout.layoutParams
            if (sysParams is ConstraintLayout.LayoutParams) {
                // -1 clears the top constraint, so the card hangs from popView's bottom edge with
                // a 5dp margin instead.
                sysParams.topToBottom = -1
                sysParams.bottomToBottom = popView.id
                sysParams.bottomMargin = timeMarginBottomSize
                cardLayout.layoutParams = sysParams
            }

            // Reset to GONE on each bind, since the holder may have shown a type 3 packet before.
            tvSub.visibility = View.GONE
            if (payload.typeValue == 3) {//私密红包，进行指定人领取
                tvSub.visibility = View.VISIBLE
                subJob = coroutineScope.launch {

                    val who = ConversationHelper.getGroupMemberName(
                        payload.gid,
                        payload.uid
                    )
                    // Checked after the lookup returns, so a job cancelled by a rebind leaves the
                    // new message's sub line alone.
                    if (!isActive) return@launch

                    // The same pending flag picks this text and, below, the background drawable.
                    if (msg.isRpPending()) {
                        tvSub.text =
                            UiUtil.getFormattedString(R.string.rp_only_recived, who)
                    } else {
                        tvSub.text =
                            UiUtil.getFormattedString(R.string.rp_only_to_who, who)
                    }
                }

            }
            if (msg.isRpPending()) {
                clRoot.setBackgroundResource(R.drawable.conversation_rped_all_round)
            } else {
                clRoot.setBackgroundResource(R.drawable.conversation_rp_all_round)
            }
        }
    }
}
