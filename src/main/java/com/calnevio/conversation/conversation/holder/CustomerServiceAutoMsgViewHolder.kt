/*
 * Renders an automatic customer-service reply as a title plus a wrapping row of tappable keyword
 * chips. bind decodes the message's JSON text into a CustomerServiceAutoMsgBean, shows its title,
 * hides the chip group when there are no problem keys, then rebuilds the chips. Each chip passes
 * its payload and problem key to onItemEventListener. initViews must run before bind because it
 * fills the lateinit view fields.
 */
package com.calnevio.conversation.conversation.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.CustomerServiceAutoMsgBean
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationContentTextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.RequestManager
import com.google.android.flexbox.FlexboxLayout
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.UiUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 客服自动回复消息
 */
@ConversationContentType(msgTypes = [8193])
@ConversationGeneralLayout(layoutName = "holder_customer_service_msg_layout")
@ConversationClickable(clickable = false, longClickable = false)
class CustomerServiceAutoMsgViewHolder(
    private val glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope) {

    /**
     * Assigned in initViews; bind reads it, so bind must not run first.
     */
    private lateinit var tvContent: ConversationContentTextView

    private lateinit var maybeView: TextView

    /**
     * bind empties this container before each rebuild so a recycled holder does not pile old chips
     * on top of new ones.
     */
    private lateinit var tagsLayout: FlexboxLayout
    private lateinit var tagsGroup: Group

    /**
     * Adds one chip per problem key in list order; an empty list adds nothing.
     */
    private fun addCustomerServiceTags(bean: CustomerServiceAutoMsgBean, messagePayload: MessagePayload) {
        for (problemKey in bean.problemKey) {
            val tv = TextView(itemView.context)
            tv.text = problemKey.keywords
            tv.textSize = 14f
            tv.gravity = Gravity.CENTER
            tv.setPadding(UiUtil.dpToPx(12f),0,UiUtil.dpToPx(12f),0)
            // mutate gives this chip its own drawable state, so setting its stroke does not
            // recolour other views that use the same resource.
            val roundDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.corners_32dp_stroke_1dp)?.mutate()
            // One try covers both colours, so an unparsable fontColor also skips the stroke and
            // background even when bgColor is valid; a drawable that is not a GradientDrawable
            // ends up in the catch as well.
            try {
                tv.setTextColor(Color.parseColor(problemKey.fontColor))
                if(roundDrawable != null) {
                    val gradientDrawable = roundDrawable as GradientDrawable
                    gradientDrawable.setStroke(
                        UiUtil.dpToPx(1f),
                        Color.parseColor(problemKey.bgColor)
                    )
                    tv.background = gradientDrawable
                }
            }catch (e : Exception){
                // invalid colors leave the default look
            }
            tagsLayout.addView(tv)
            // The view was added without params, so FlexboxLayout supplied its own LayoutParams
            // and the cast holds only after addView; chips get 10dp right and bottom gaps and a
            // 35dp minimum height.
            val layoutParams = tv.layoutParams as FlexboxLayout.LayoutParams
            layoutParams.setMargins(0,0,UiUtil.dpToPx(10f),UiUtil.dpToPx(10f))
            layoutParams.setMinHeight(UiUtil.dpToPx(35f))
            tv.layoutParams = layoutParams
            tv.forbidAccessibility()
            tv.setOnClickListener {
                val curClickTime = System.currentTimeMillis()
                // Taps within 800 ms of the last accepted tap are dropped: taps at 1000 ms and
                // 1500 ms differ by 500, so only the first is forwarded.
                if (curClickTime - tv.getLastClickTime() > 800 || tv is Checkable) {
                    tv.setLastClickTime(curClickTime)
                    onItemEventListener?.onProblemKeyClick(messagePayload, problemKey)
                }
            }
        }
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        tvContent = itemView.findViewById(R.id.tvContent)
        maybeView = itemView.findViewById(R.id.tvMaybe)
        tagsLayout = itemView.findViewById(R.id.layoutTags)
        tagsGroup = itemView.findViewById(R.id.groupTags)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        var bean: CustomerServiceAutoMsgBean? = null
        // A failed parse is logged and leaves bean null, which gives an empty title and a hidden
        // chip group.
        tryLogOrNull {
            bean = GsonUtils.fromJson(payload.message.textMsgContent, CustomerServiceAutoMsgBean::class.java)
        }
        val isShowTags = !bean?.problemKey.isNullOrEmpty()
        tagsGroup.visibility = if(isShowTags) View.VISIBLE else View.GONE
        val text = bean?.title  ?: ""
        tvContent.text = text
        if (bean == null) return
        tagsLayout.removeAllViews()
        addCustomerServiceTags(bean!!,payload)
    }

}
