/*
 * A RecyclerView adapter for a fixed list of remind tasks. TaskHolder.bind fills avatar, name,
 * content and a relative expiry time, picking user, group or service display from the task's
 * message id. onBindViewHolder wires two gestures: a long press passes the holder's current
 * position and view to the constructor lambda, and a debounced click opens the conversation record
 * detail for the task's table.mid. Only tasks whose remindType is 1 are filled in by bind.
 */
package com.calnevio.conversation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.RemindTaskData
import com.dorlarix.basic.emotion.EmoticonTextView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isIndexValid
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.UiUtil

class AllRemindTaskAdapter(private val context: Context,
                           private val tasks: List<RemindTaskData>,
                           private val itemLongClickListener: (position: Int, itemView: View) -> Unit)
    : RecyclerView.Adapter<AllRemindTaskAdapter.TaskHolder>() {

    inner class TaskHolder(view: View): RecyclerView.ViewHolder(view) {
        private val avatarView: ImageFilterView = view.findViewById(R.id.imgAvatar)
        private val timeView: AppCompatTextView = view.findViewById(R.id.tvTime)
        private val nameView: AppCompatTextView = view.findViewById(R.id.tvName)
        private val contentView: EmoticonTextView = view.findViewById(R.id.tvContent)
        fun bind(value: RemindTaskData) {
            value.table.apply {
                // Views are written only for remindType 1; any other type makes bind set nothing
                // on this holder.
                if (1 == remindType) {
                    // checkNotNull throws IllegalStateException if a type-1 task has no taskMid,
                    // so such tasks must always carry one.
                    val taskMid = checkNotNull(value.taskMid)
                    // Branches by id kind: user ids load a personal avatar keyed by fid, isIdType3
                    // ids load a group avatar keyed by tid, and idType 2 shows a fixed service
                    // name and icon. If none match, name and avatar are left as they are, while
                    // content and time are still set below.
                    when {
                        taskMid.isIdType1 -> {
                            nameView.text = value.name
                            SimpleUtils.loadAvatar(
                                context,
                                value.avatar,
                                value.name,
                                avatarView,
                                taskMid.fid
                            )
                        }
                        taskMid.isIdType3 -> {
                            nameView.text = value.name
                            SimpleUtils.loadGroupAvatar(
                                context,
                                taskMid.tid,
                                avatarView,
                                value.avatar,
                                value.name
                            )
                        }
                        taskMid.idType == 2 -> {
                            nameView.text = UiUtil.getString(R.string.service_bat)
                            avatarView.setImageResource(R.mipmap.icon_news_batser)
                        }
                    }
                    contentView.text = remindContent
                    // expireTime goes through DateUtil.formatRelativeDate, so the row shows a date
                    // relative to now.
                    timeView.text = DateUtil.formatRelativeDate(expireTime)
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_all_remind_task_layout, parent, false)
        return TaskHolder(view)
    }

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        // Skips binding when the position is outside the task list.
        if (!isIndexValid(position, tasks)) return
        holder.bind(tasks[position])
        holder.itemView.setOnLongClickListener {
            // Reads absoluteAdapterPosition when the press happens rather than capturing position,
            // so the index matches the holder's current place in the adapter.
            itemLongClickListener.invoke(holder.absoluteAdapterPosition, holder.itemView)
            true
        }
        holder.itemView.apply {
            forbidAccessibility()
            this.setOnClickListener {
                // ignore repeated clicks within 800 ms
                val current = System.currentTimeMillis()
                // The last click time is stored on the view itself. If it was 1000 and now is
                // 1500, the gap of 500 is not over 800 and the click is dropped; at 1900 the gap
                // is 900 and it passes. A Checkable view skips the check.
                if (current - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(current)
                    ArouterUtils.openConversationRecordDetail(tasks[holder.absoluteAdapterPosition].table.mid)
                }
            }
        }
    }
}
