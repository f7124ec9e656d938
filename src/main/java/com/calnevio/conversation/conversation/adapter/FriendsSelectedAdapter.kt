/*
 * Shows the chosen contacts as small rounded avatars and keeps a title bar with the selected count
 * in step with them. The adapter is itself an OnFriendSelectListener, so the contact picker can
 * call onFriendSelected and onFriendDeselected to add or remove entries directly. Tapping an
 * avatar removes it here first and then forwards the deselection to selectListener, so the picker
 * can uncheck its matching row.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.Contacts
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.adapter.SimpleViewHolder

class FriendsSelectedAdapter(
        private val context: Context,
        val contacts: MutableList<Contacts>,
        private val recyclerView: RecyclerView,
        private val titleBar: AppCompatTextView,
        private val selectListener: OnFriendSelectListener
) : RecyclerView.Adapter<SimpleViewHolder>(), OnFriendSelectListener {

    /**
     * Duplicates are found with contains, which uses Contacts equality. A new contact is appended,
     * scrolled into view and counted; for example, a third contact gives the next_step_number text
     * with 3.
     */
    override fun onFriendSelected(contact: Contacts) {
        if (contacts.contains(contact)) {
            return  // 已经有同id的了,不再添加
        }
        contacts.add(contact)// 添加到被选联系人
        notifyItemInserted(contacts.lastIndex) // 通知列表
        recyclerView.smoothScrollToPosition(contacts.lastIndex)
        if (contacts.isEmpty()) {
            return
        }
        if (recyclerView.visibility != View.VISIBLE)
            recyclerView.visibility = View.VISIBLE
        titleBar.visibility = View.VISIBLE
        titleBar.text = UiUtil.instance.getFormattedString(R.string.next_step_number, contacts.size)
    }

    override fun onFriendDeselected(contact: Contacts) {
        if (!contacts.contains(contact)) {
            return  // 没有匹配的项,也就不需要删除
        }
        // The actual removal takes the first entry with the same isGroup and id, which need not be
        // the same test as the equality used by contains above.
        var removePosition = -1
        for ((pos, item ) in contacts.withIndex()) {
            if (item.isGroup == contact.isGroup && item.id == contact.id) {
                removePosition = pos
                break
            }
        }
        if (removePosition < 0 || removePosition >= contacts.size) {
            return  // 没有匹配的项,也就不需要删除
        }
        contacts.removeAt(removePosition) // 从选出列表中删除
        notifyItemRemoved(removePosition) // 通知列表,同步RecyclerView中删除的内容
        // The last removal hides both the avatar list and the title bar.
        if (contacts.isEmpty()) {
            recyclerView.visibility = View.GONE
            titleBar.visibility = View.GONE
        } else {
            titleBar.visibility = View.VISIBLE
            titleBar.text = UiUtil.instance.getFormattedString(R.string.next_step_number, contacts.size)
        }
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        if (!contacts.isIndexValidFor(position)) {
            return
        }
        holder.itemView.let { itemView ->
            itemView.forbidAccessibility()
            // The listener is reattached on every bind and reads absoluteAdapterPosition at click
            // time, because earlier removals shift the positions of later avatars.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    // Clicks within 800 ms of the last recorded one are dropped unless the view is
                    // Checkable.
                    if (now - itemView.getLastClickTime() > 800L || itemView is Checkable) {
                        itemView.setLastClickTime(now)
                        val target = contacts[holder.absoluteAdapterPosition]
                        // The local removal runs before selectListener is told, so the outer list
                        // sees the updated selection.
                        onFriendDeselected(target) // 先从列表中删除
                        if (contacts.isNotEmpty()) {
                            titleBar.visibility = View.VISIBLE
                            titleBar.text = UiUtil.instance.getFormattedString(R.string.next_step_number, contacts.size)
                        } else {
                            titleBar.visibility = View.GONE
                        }
                        selectListener.onFriendDeselected(target) // 再通知外界列表发生变化
                    }
                }
            })
        }
        val contact = contacts[position]
        // The cast holds because onCreateViewHolder makes the RoundedImageView itself the item
        // view.
        val imgHead = holder.itemView as RoundedImageView
        if (
                ConversationHelper.isPrivateChat(contact.type)
                && ConversationHelper.isSelf(contact.id)) {
            // A private chat with the own account gets a fixed image instead of a loaded avatar.
            imgHead.setImageResource(R.mipmap.img_battra)
        } else {
            SimpleUtils.loadUserAvatar(context, contact.headImg, contact.name, imgHead, contact.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // Item views are 40dp square images with 5dp corners, built without inflating a layout.
        val imgHead = RoundedImageView(context)
        imgHead.cornerRadius = context.resources.getDimension(R.dimen.dp_5)
        val size = context.resources.getDimension(R.dimen.dp_40).toInt()
        imgHead.layoutParams = ViewGroup.LayoutParams(size, size)
        return SimpleViewHolder(imgHead)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

}
