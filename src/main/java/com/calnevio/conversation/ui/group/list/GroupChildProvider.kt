/*
 * Binds the child rows of the two-level group list. Each row reads its group record from a
 * SecondNode and fills in the name, grade and avatar. The nullable editState, set from the
 * adapter, picks one of three looks: null hides the handle area and keeps the row clickable, while
 * true shows a delete button and false shows a check box. The full bind sets everything. The
 * payload bind only refreshes the delete button, the check box and the checked state when the
 * adapter sends payload 103.
 */
package com.calnevio.conversation.ui.group.list

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.SecondNode
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.ext.tryLogOnly

class GroupChildProvider : BaseNodeProvider() {

    /**
     * Must equal the 2 that GroupNodeAdapter.getItemType returns for SecondNode, or child nodes
     * are not routed here.
     */
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_group_list

    //是否为编辑模式
    var editState: Boolean? = null

    /**
     * Full bind. The cast assumes only type-2 items reach this provider; any other node type
     * throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as SecondNode
        val groupInfo = node.groupInfoDb
        val flRoot = helper.getView<FrameLayout>(R.id.flRoot)
        val checkBox = helper.getView<AppCompatCheckBox>(R.id.checkBox)
        val btnDel = helper.getView<AppCompatTextView>(R.id.btnDel)
        val clChild = helper.getView<ConstraintLayout>(R.id.clChild)
        val cvAvatar = helper.getView<RoundedImageView>(R.id.iv)

        // null means normal mode; true and false both show the handle area and differ only in
        // which control is visible.
        if (editState == null) {
            helper.setGone(R.id.rlHandle, editState == null)
            //正常模式下才可点击
            clChild.isEnabled = true
        } else {
            helper.setGone(R.id.rlHandle, false)
            // Checked state lives on the node, so a recycled view shows the right tick as long as
            // node.isChecked is kept current.
            checkBox.isChecked = node.isChecked
            //编辑模式显示删除按钮，否则显示勾选框
            btnDel.visibility = if (editState == true) View.VISIBLE else View.GONE
            checkBox.visibility = if (editState == true) View.GONE else View.VISIBLE
            // A disabled view fires no click, so while handles are shown the row body registered
            // as a child-click id stays silent.
            clChild.isEnabled = false
        }

        //gid 为 0 时把高度压缩到几乎不可见
        if (groupInfo.gid == 0L) {
            // The height is set in both branches because views are recycled, so a squashed row
            // reused for a real group gets its 60dp back.
            flRoot.layoutParams.height = SizeUtils.dp2px(0.1f)
        } else {
            flRoot.layoutParams.height = SizeUtils.dp2px(60f)

            val prettyVipNameView = helper.getView<PrettyVipNameView>(R.id.tvName)
            prettyVipNameView.bindName(
                groupInfo.groupName,
                groupInfo.prettyExpireTm,
                groupInfo.official,
                groupInfo.getGroupNameColor()
            )
            prettyVipNameView.setGrade(groupInfo.level)
            //显示群头像
            SimpleUtils.loadGroupAvatar(
                context,
                groupInfo.gid,
                cvAvatar,
                groupInfo.groupAvatar,
                groupInfo.groupName
            )
        }


    }

    /**
     * Runs instead of the full bind when payloads are present, and touches neither rlHandle nor
     * clChild.isEnabled. Moving into or out of null mode therefore needs a full rebind.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        tryLogOnly {
            val node = item as SecondNode
            val checkBox = helper.getView<AppCompatCheckBox>(R.id.checkBox)
            val btnDel = helper.getView<AppCompatTextView>(R.id.btnDel)
            //使用payloads进行局部刷新
            for (payload in payloads) {
                // Each payload is cast to Int, so a non-Int payload throws inside tryLogOnly. Ints
                // other than 103 are ignored, and several merged 103s just reapply the same state.
                when (payload as Int) {
                    103 -> {
                        btnDel.visibility = if (editState == true) View.VISIBLE else View.GONE
                        checkBox.visibility = if (editState == true) View.GONE else View.VISIBLE
                        checkBox.isChecked = node.isChecked
                    }
                }
            }
        }
    }


}
