/*
 * Binds each topic bean to a list row: it shows the topic name, picks an icon and shows or hides a
 * group of views by the topic's type, and sends taps on the row to an optional listener. The host
 * sets topicClickListener; while it is null, taps do nothing.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.calnevio.base.bean.serialize.TopicTagSelectBean
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick

class TopicTagSelectAdapter : BaseQuickAdapter<TopicTagSelectBean, BaseViewHolder>(R.layout.item_topic_tag_select) {

    var topicClickListener: ((TopicTagSelectBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TopicTagSelectBean) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        val cLayoutItem = holder.getView<ConstraintLayout>(R.id.cLayoutItem)
        val tvTopicName = holder.getView<TextView>(R.id.tvTopicName)
        val groupAnony = holder.getView<Group>(R.id.groupAnony)
        tvTopicName.text = item.topic.name
        // Type 1 shows groupAnony with the ic_icon_nm_topic icon. Any other type hides the group
        // with GONE, so it takes no layout space, and uses ic_icon_quan_topic. Both branches set
        // both views because rows are reused for other items.
        if (item.topic.type == 1){
            groupAnony.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_icon_nm_topic)
        }else{
            groupAnony.visibility = View.GONE
            imageView.setImageResource(R.drawable.ic_icon_quan_topic)
        }
        cLayoutItem.forbidAccessibility()
        // The listener is read when the click happens, so a listener set after binding still takes
        // effect.
        cLayoutItem.singleClick { topicClickListener?.invoke(item) }
    }

}
