/*
 * Shows the suggested follow-up questions sent by customer service. bind decodes the message JSON
 * into a ProblemKey, clears the container and inflates one row per entry in its key list. Tapping
 * a row sends the payload and that entry to onItemEventListener. initViews must set the container
 * before bind runs.
 */
package com.calnevio.conversation.conversation.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOrNull
import kotlinx.coroutines.CoroutineScope

/**
 * 客服更多猜你想要问
 */
@ConversationContentType(msgTypes = [8194])
@ConversationGeneralLayout(layoutName = "holder_customer_service_more_ques")
@ConversationClickable(clickable = false, longClickable = false)
class CustomerServiceMoreQuesViewHolder(
    private val glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope) {

    /**
     * Holds the inflated question rows and is refilled from scratch on every bind.
     */
    private lateinit var moreQuesLayout: LinearLayout

    private fun addCustomerServiceTags(bean: ProblemKey, messagePayload: MessagePayload) {
        if (bean.key.isEmpty()) return
        for (problemKey in bean.key) {
            // Inflating with a null root drops the row layout's root params, so the row takes
            // moreQuesLayout's default params when it is added.
            val tv = LayoutInflater.from(getContext()).inflate(R.layout.item_custiom_service_more_ques_layout,null)
            val quesTv = tv.findViewById<TextView>(R.id.tvQues)
            quesTv.text = problemKey.keywords
            // When fontColor cannot be parsed, the failure is logged and the row keeps its
            // layout's text colour.
            tryLogOrNull { quesTv.setTextColor(Color.parseColor(problemKey.fontColor)) }
            moreQuesLayout.addView(tv)
            tv.forbidAccessibility()
            tv.setOnClickListener {
                val curClickTime = System.currentTimeMillis()
                // This uses the same 800 ms throttle as the auto-reply chips, and the listener
                // covers the whole row.
                if (curClickTime - tv.getLastClickTime() > 800 || tv is Checkable) {
                    tv.setLastClickTime(curClickTime)
                    onItemEventListener?.onProblemKeyClick(messagePayload, problemKey)
                }
            }
        }
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        moreQuesLayout = itemView.findViewById(R.id.lLayoutMoreQues)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        var bean: ProblemKey? = null
        tryLogOrNull {
            bean = GsonUtils.fromJson(payload.message.textMsgContent, ProblemKey::class.java)
        }
        // The clear runs before the null check, so a recycled holder whose new JSON fails to parse
        // shows no rows instead of the previous message's rows.
        moreQuesLayout.removeAllViews()
        if (bean == null) return
        addCustomerServiceTags(bean!!,payload)
    }

}
