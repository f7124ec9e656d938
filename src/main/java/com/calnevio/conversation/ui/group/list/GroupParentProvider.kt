/*
 * Binds the header rows of the group list: the title, the child count and an arrow icon. The arrow
 * sits at 90° when the header is expanded and 0° when it is collapsed. Tapping a header collapses
 * it if open, or opens it and closes any other open header, unless clickLocked was set through the
 * adapter. Both calls pass payload 110, and the payload bind answers it by animating the arrow to
 * the node's new state. A full bind snaps the arrow into place without animation.
 */
package com.calnevio.conversation.ui.group.list

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.calnevio.base.bean.FirstNode
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.tryLogOnly

class GroupParentProvider : BaseNodeProvider() {

    var clickLocked = false

    /**
     * Must match the 1 that getItemType returns for FirstNode.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_node_group_parent

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as FirstNode

        helper.setText(R.id.nodeTitle, node.title)
        // Prints "null" for the size when childNode is null.
        LogUtil.instance.logInfo("群列表${node.title}-->${item.childNode?.size.toString()}")
        helper.setText(R.id.gpNum, "${node.childCount}")
        helper.setImageResource(R.id.imgIcon, R.mipmap.icon_q_arr)
        // The rotation is set instantly so a recycled view never keeps the previous header's
        // angle.
        rotateIcon(helper, item, false)
    }

    /**
     * Only Int 110 is acted on. Title and count are not rebound here, so they stay as the last
     * full bind left them.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int && payload == 110) {
                rotateIcon(helper, item, true)
            }
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        //根据当前所处的状态进行展开或收起
        if (clickLocked) return
        tryLogOnly {
            // isExpanded is read before the call and decides the direction; the arrow's later
            // rotation follows the state the adapter leaves.
            if ((data as FirstNode).isExpanded) {
                // 110 is the payload that the payload bind listens for, so the arrow animates back
                // to 0°.
                getAdapter()?.collapse(
                    position,
                    true,
                    true,
                    110
                )
            } else {
                // Only one header is open at a time, and both the opened and closed headers get
                // 110 so both arrows turn.
                getAdapter()?.expandAndCollapseOther(
                    position,
                    animate = true,
                    notify = true,
                    expandPayload = 110,
                    collapsePayload = 110
                )
            }

        }

    }

    /**
     * The target angle comes from isExpanded at bind time. When animated, it turns over 200 ms
     * with deceleration; otherwise it is set at once.
     */
    private fun rotateIcon(holder: BaseViewHolder, item: BaseNode, isAnimate: Boolean) {
        val node = item as FirstNode
        val imageView: ImageView = holder.getView(R.id.imgIcon)
        if (!node.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            } else {
                imageView.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(90f)
                    .start()
            } else {
                imageView.rotation = 90f
            }
        }
    }
}
