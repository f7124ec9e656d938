/*
 * Shows a nearby chat room's messages in a RecyclerView, backed by the mutable list passed to the
 * constructor; appendMessages adds to the end of that list. Each message's type number is used
 * directly as the view type, so onCreateViewHolder and onBindViewHolder branch on the same values.
 * Creation builds either a notify holder or a shared basic item shell whose ViewStub is filled
 * with a content layout for that type. Binding passes the stored click listener and the message to
 * the holder. For types other than notify, it also fills the avatar and name views and wires
 * avatar taps and long-presses. A "refresh_send_status" payload runs a lighter rebind that updates
 * only the send-state views.
 */
package com.calnevio.conversation.nearbychat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.rv.BaseViewHolder
import com.calnevio.base.view.wight.ConversationAvatarView
import com.calnevio.base.view.wight.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.adapter.holder.NCRAudioViewHolder
import com.calnevio.conversation.nearbychat.adapter.holder.NCRBasicViewHolder
import com.calnevio.conversation.nearbychat.adapter.holder.NCREmotionViewHolder
import com.calnevio.conversation.nearbychat.adapter.holder.NCRImageViewHolder
import com.calnevio.conversation.nearbychat.adapter.holder.NCRNotifyViewHolder
import com.calnevio.conversation.nearbychat.adapter.holder.NCRShareViewHolder
import com.calnevio.conversation.nearbychat.adapter.holder.NCRTextViewHolder
import com.calnevio.conversation.nearbychat.adapter.holder.NCRVideoViewHolder
import com.calnevio.conversation.nearbychat.proxy.NCRItemClickListener

class NearbyChatRoomAdapter(
    private val messages: MutableList<MessagePayload>
) : RecyclerView.Adapter<BaseViewHolder<MessagePayload>>() {

    // 列表item 加点击事件回调
    private var itemClickListener: NCRItemClickListener? = null

    /**
     * Counts the backing list directly, so it stays correct only if every change to that list is
     * followed by a matching notify call, as in appendMessages.
     */
    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        // Returning the raw message type means each distinct type value gets its own holder pool.
        return messages[position].message.type
    }

    /**
     * Appends to the end and reports only the new range. For example, with 10 existing messages
     * and 3 new ones, positions 10–12 are announced as inserted. An empty list returns early, so
     * no notify call is made.
     */
    fun appendMessages(newMessages: List<MessagePayload>) {
        if (newMessages.isEmpty()) return
        val start = messages.size
        messages.addAll(newMessages)
        notifyItemRangeInserted(start, newMessages.size)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MessagePayload>, position: Int) {
        val message = messages[position]
        // The cast requires that every holder created in onCreateViewHolder is an
        // NCRBasicViewHolder; any other holder type fails here with a ClassCastException.
        val basicHolder = holder as NCRBasicViewHolder
        // The listener is handed over on each bind, so a listener set later through
        // setItemClickListener reaches a holder only when that holder is next bound.
        basicHolder.setItemClickListener(itemClickListener)
        basicHolder.bind(message)
        // 通知类消息不绑定用户信息
        when (message.message.type) {
            // These two types use the notify layout, which the rest of this method's user binding
            // does not target.
            48, 50001 -> {}
            else -> {
                // 绑定用户信息
                setUserData(holder, message, position)
                hideSentFailed(holder, message)
            }
        }
    }

    private fun setUserData(
        holder: BaseViewHolder<MessagePayload>,
        bean: MessagePayload,
        position: Int
    ) {
        val ivAvatar = holder.getView<ConversationAvatarView>(R.id.ivAvatar)
        val tvUserName = holder.getView<PrettyVipNameView>(R.id.tvName)
        val data = bean.message
        // When user is present, the avatar and name come from it. Otherwise the avatar falls back
        // to the uid with the unKnow label, and the name is cleared so a recycled holder does not
        // keep a previous user's name.
        data.user?.let { table ->
            ivAvatar.setAvatarByUser(table, position)
            tvUserName.bindUser(data.user, true, true)
        } ?: run {
            // 无用户信息时显示未知
            val unKnow = UiUtil.getString2(R.string.unKnow)
            ivAvatar.setAvatarByUid(data.uid, unKnow)
            tvUserName.applyName("", 0L, 0L)
        }
        val basicHolder = holder as NCRBasicViewHolder
        ivAvatar.forbidAccessibility()
        ivAvatar.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // Same 800 ms repeat-tap filter used by the other adapters: a tap passes only after
            // that gap, or if the view is Checkable.
            if (curTime - ivAvatar.getLastClickTime() > 800 || ivAvatar is Checkable) {
                ivAvatar.setLastClickTime(curTime)
                // With no user object, uid 0L is reported, and the payload is passed along so the
                // receiver still has the message.
                basicHolder.clickListener?.onUserClick(bean.message.user?.uid ?: 0L, bean)
            }
        }
        ivAvatar.setOnLongClickListener {
            onAvatarLongClick(bean, basicHolder, it)
            // Returning true consumes the long-press, so the normal tap handler does not also
            // fire.
            true
        }
    }

    /**
     * 长按头像
     */
    private fun onAvatarLongClick(
        bean: MessagePayload,
        basicHolder: NCRBasicViewHolder,
        it: View?
    ) {
        // A long-press is forwarded only when the message carries a user; otherwise nothing
        // happens.
        bean.message.user?.let {
            basicHolder.clickListener?.onUserAvatarClick(it, bean)
        }
    }

    // 隐藏旧的发送失败样式
    private fun hideSentFailed(
        holder: BaseViewHolder<MessagePayload>,
        bean: MessagePayload
    ) {

        val sentFailedView = holder.getView<View>(R.id.sentFailedView)
        // Set on every full bind and every send-status refresh, so a recycled holder never keeps a
        // visible failed marker.
        sentFailedView.visibility = View.GONE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MessagePayload> {
        return when (viewType) {
            // Notify types get their own standalone layout, without the shared avatar and name
            // shell.
            48, 50001 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.holder_ncr_notify, parent, false)
                NCRNotifyViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ncr_basic, parent, false)
                // All other types share item_ncr_basic. Its stub is pointed at a type-specific
                // layout and inflated before the holder is built, so the holder's constructor can
                // find the content views. A ViewStub inflates only once, which works here because
                // each call inflates a fresh parent view.
                val stubContentView =
                    view.findViewById<ViewStub>(R.id.stubContent)
                when (viewType) {
                    2 -> {
                        stubContentView.layoutResource = R.layout.holder_ncr_image
                        stubContentView.inflate()
                        NCRImageViewHolder(view)
                    }

                    3 -> {
                        stubContentView.layoutResource = R.layout.holder_ncr_video
                        stubContentView.inflate()
                        NCRVideoViewHolder(view)
                    }

                    4 -> {
                        stubContentView.layoutResource = R.layout.holder_ncr_audio
                        stubContentView.inflate()
                        NCRAudioViewHolder(view)
                    }

                    8 -> {
                        stubContentView.layoutResource = R.layout.holder_ncr_emotion
                        stubContentView.inflate()
                        NCREmotionViewHolder(view)
                    }

                    // Types 16 and 17 share the share layout.
                    16, 17 -> {
                        stubContentView.layoutResource = R.layout.holder_ncr_share
                        stubContentView.inflate()
                        NCRShareViewHolder(view)
                    }

                    else -> {
                        // Any type not listed above, including unknown values, is shown with the
                        // text layout.
                        stubContentView.layoutResource = R.layout.holder_ncr_text
                        stubContentView.inflate()
                        NCRTextViewHolder(view)
                    }
                }
            }
        }
    }

    fun noOp() {}

    override fun onBindViewHolder(
        holder: BaseViewHolder<MessagePayload>,
        position: Int,
        payloads: List<Any>
    ) {
        // A send-status refresh updates only the failed marker and, for image holders, the loading
        // indicator, without redoing avatar and name binding. Any other payload list, including an
        // empty one, falls through to a full bind.
        if (payloads.contains("refresh_send_status")) {
            val message = messages.get(position)
            hideSentFailed(holder, message)
            if (holder is NCRImageViewHolder) {
                holder.updateLoadingVisibility(message)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    fun setItemClickListener(listener: NCRItemClickListener) {
        this.itemClickListener = listener
    }
}
