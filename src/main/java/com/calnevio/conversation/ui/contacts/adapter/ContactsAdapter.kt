package com.calnevio.conversation.ui.contacts.adapter

import android.content.Context
import android.view.View
import com.calnevio.base.bean.Friends
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 通讯录列表：顶部入口（新的朋友、群聊、标签 ...，见 SimpleUtils.getTopContactsData）和好友
 */
class ContactsAdapter : BaseQuickAdapter<Friends, BaseViewHolder>(R.layout.item_contacts) {

    /**
     * 通讯录点击回调
     */
    interface OnContactsClickListener {
        fun onUidClick(uid: Long)
        fun onTypeClick(type: Int)
    }

    private var contactsClickListener: OnContactsClickListener? = null

    init {
        setOnItemClickListener { _, _, position ->
            val item = data[position]
            val uid = item.userTable?.uid
            if (item.isTop || uid == null) contactsClickListener?.onTypeClick(item.type)
            else contactsClickListener?.onUidClick(uid)
        }
    }

    fun setOnContactsClickListener(listener: OnContactsClickListener) {
        contactsClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Friends) {
        holder.setGone(R.id.checkBox, true)
        val user = item.userTable
        if (item.isTop || user == null) {
            holder.getView<ConversationAvatarView>(R.id.imgHead).setAvatar(R.drawable.ic_icon_pop_contact)
            holder.getView<PrettyVipNameView>(R.id.tvNames).setName(topName(item.type))
            holder.setText(R.id.tvTimes, if (item.unreadCount > 0) item.unreadCount.toString() else "")
            holder.setGone(R.id.tvBatId, true)
            return
        }
        holder.getView<ConversationAvatarView>(R.id.imgHead).loadUserAvatar(user, holder.absoluteAdapterPosition)
        holder.getView<PrettyVipNameView>(R.id.tvNames).setName(item.getShowName())
        holder.setGone(R.id.tvBatId, false)
        holder.getView<PrettyVipNameView>(R.id.tvBatId).setName(context.getString(R.string.bat_id_format, user.batId))
        item.onlineTime = SimpleUtils.getOnlineStatusText(user.loginInTime, user.loginOutTime, user.onlineFlag)
        holder.setText(R.id.tvTimes, item.onlineTime)
    }

    override fun convert(holder: BaseViewHolder, item: Friends, payloads: List<Any>) {
        // Payloads (online time bundle of ContactItemCallBack, 101 from the fragment) rebind the row.
        convert(holder, item)
    }

    private fun topName(type: Int): String = context.getString(
        when (type) {
            1 -> R.string.contact_top_new_friends
            3 -> R.string.group_chat
            6 -> R.string.contact_labels
            4 -> R.string.contact_top_secret_friends
            else -> R.string.me
        }
    )

    /**
     * 打开顶部入口：1 新的朋友，3 群聊，6 标签，4 密友，5 我
     */
    fun navigateByType(context: Context, type: Int) {
        when (type) {
            1 -> ArouterUtils.openNotificationCenter()
            3 -> ArouterUtils.openGroupList(context)
            6 -> ArouterUtils.openFriendsLabels()
            4 -> ArouterUtils.openSecretMain(false)
            5 -> ArouterUser.jumpUserInfo(ConversationHelper.getSelfUid())
        }
    }

    /**
     * 不是好友的行数（顶部入口，非密友列表时还有自己）
     */
    fun getSpanSize(secret: Boolean): Int = data.count {
        it.isTop || it.isHeader || (!secret && it.userTable?.uid == ConversationHelper.getSelfUid())
    }

    fun hasContacts(): Boolean = data.any { !it.isTop && !it.isHeader && it.userTable != null }

    /**
     * 标签入口的行（引导弹窗的锚点），不在屏幕上时为 null
     */
    fun getLabelView(): View? {
        val index = data.indexOfFirst { it.isTop && it.type == 6 }
        return if (index < 0) null else getViewByPosition(index + headerLayoutCount, R.id.tvNames)
    }

    /**
     * 更新新的朋友（申请）未读数
     */
    fun updateFriendCount(count: Int, position: Int) {
        val item = data.getOrNull(position) ?: return
        if (!item.isTop || item.type != 1) return
        item.unreadCount = count
        notifyItemChanged(position + headerLayoutCount)
    }
}
