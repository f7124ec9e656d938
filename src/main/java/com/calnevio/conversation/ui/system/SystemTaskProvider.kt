/*
 * Binds one task-reminder system message row. It fills the sender name and avatar according to the
 * record's id type, then the task content with emoticons and the expiry time. Two buttons open the
 * task's record detail or the list of all reminder tasks.
 */
package com.calnevio.conversation.ui.system

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.NewsRecordData
import com.calnevio.utils.expand.singleClick
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.utils.UiUtil

class SystemTaskProvider : BaseItemProvider<NewsRecordData>() {
    override val itemViewType: Int get() = 4
    override val layoutId: Int get() = R.layout.item_system_task

    override fun convert(helper: BaseViewHolder, item: NewsRecordData) {
        val taskAvatar = helper.getView<ImageFilterView>(R.id.taskAvatar)
        val tvSummary = helper.getView<AppCompatTextView>(R.id.taskContent)
        val tvTime = helper.getView<AppCompatTextView>(R.id.taskTime)
        val tvDetail = helper.getView<AppCompatTextView>(R.id.btnDetail)
        val tvAll = helper.getView<AppCompatTextView>(R.id.btnAll)
        // checkNotNull throws IllegalStateException when taskMid is null, so the safe call below
        // never skips and binding such a record throws.
        item.taskMid.also {
            checkNotNull(it)
        }?.run {
            if (isIdType1) {
                helper.setText(R.id.taskName, item.name)
                SimpleUtils.loadAvatar(taskAvatar.context, item.avatar, item.name, taskAvatar, fid)
            } else if (isIdType3) {
                helper.setText(R.id.taskName, item.name)
                SimpleUtils.loadGroupAvatar(taskAvatar.context, tid, taskAvatar, item.avatar, item.name)
            } else if (idType == 2) {
                helper.setText(R.id.taskName, UiUtil.getString2(R.string.service_bat))
                taskAvatar.setImageResource(R.mipmap.icon_news_batser)
            }
        }
        // Emoticons in the content are sized from the summary view's text size in pixels.
        tvSummary.text = EmoticonHandler.findEmoticons(context, item.table.content, tvSummary.textSize.toInt())
        tvTime.text = TimeUtils.millis2String(item.table.expireTime, "yyyy-MM-dd HH:mm")
        tvDetail.singleClick {
            // This reads table.taskMid, a different field from the taskMid checked above; when it
            // is null, the tap does nothing.
            item.table.taskMid?.also { ArouterUtils.openConversationRecordDetail(it) }
        }
        tvAll.singleClick {
            ARouter.getInstance().build("/conversation/AllRemindTaskActivity").navigation()
        }
    }
}
