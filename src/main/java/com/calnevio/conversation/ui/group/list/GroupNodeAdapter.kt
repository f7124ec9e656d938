/*
 * Sets up the group list adapter. FirstNode headers go to a full-span GroupParentProvider and
 * SecondNode rows to GroupChildProvider, whose editState is the single mode flag for all rows.
 * enterEditMode or enterSelectMode must run before changeState can toggle, because changeState
 * does nothing while editState is null. Checked state is stored on each SecondNode. onItemCheck
 * and changeState push it to views with payload 103, so only the handles rebind.
 */
package com.calnevio.conversation.ui.group.list

import com.calnevio.base.bean.FirstNode
import com.calnevio.base.bean.SecondNode
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull

class GroupNodeAdapter : BaseNodeAdapter() {

    //父节点
    private val parentProvider = GroupParentProvider()

    //子节点 共用一个 编辑状态保存在这里
    val childProvider = GroupChildProvider()

    init {
        addFullSpanNodeProvider(parentProvider)

        addNodeProvider(childProvider)

        // Taps on the row body, the check box and the delete button reach the adapter's item-child
        // click listener.
        addChildClickViewIds(
            R.id.clChild,
            R.id.checkBox,//点击选择
            R.id.btnDel
        )
    }

    /**
     * Values must match the providers' itemViewType, 1 and 2; -1 has no provider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is FirstNode -> 1
            is SecondNode -> 2
            else -> -1
        }
    }

    //切换编辑状态
    fun changeState(styleListener: (editState: Boolean) -> Unit) {
        //编辑状态为空 说明不需要切换状态
        childProvider.editState ?: return

        tryLogOnly {

            // The listener gets the state before the flip. For example, true is passed and
            // editState becomes false.
            val beforeState = childProvider.editState ?: false
            styleListener.invoke(beforeState)
            childProvider.editState = !beforeState
            val editState = childProvider.editState ?: false

            data.forEachIndexed { index: Int, baseNode: BaseNode ->
                if (baseNode is FirstNode) {
                    baseNode.childNode?.forEach { baseNode ->
                        //需要刷新的position
                        if (baseNode is SecondNode) {
                            if (baseNode.groupInfoDb != null) {
                                // Entering select mode (editState false) marks every child
                                // checked, and entering edit mode (true) clears them all.
                                baseNode.isChecked = !editState
                                notifyItemChanged(index, 103)
                            }
                        }
                    }
                }

                // SecondNode entries at the top level of data are updated and refreshed at their
                // own index.
                if (baseNode is SecondNode) {
                    baseNode.isChecked = !editState
                    notifyItemChanged(index, 103)
                }

            }
        }
    }


    //选择或者取消
    fun onItemCheck(position: Int) {
        // A position outside data is handled by tryLogOrNull, and header positions are ignored.
        tryLogOrNull {
            val item = data[position]
            if (item is SecondNode) {
                item.isChecked = !item.isChecked
                notifyItemChanged(position, 103)
            }
        }
    }

    fun enterEditMode() {
        childProvider.editState = true
    }

    fun enterSelectMode() {
        childProvider.editState = false
    }

    /**
     * Nothing here resets the lock, so headers stay fixed for the adapter's lifetime.
     */
    fun lockParentClicks() {
        parentProvider.clickLocked = true
    }
}
