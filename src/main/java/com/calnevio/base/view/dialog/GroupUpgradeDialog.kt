/*
 * A bottom dialog lists group capacity upgrades in a two-column grid and lets the user pick one.
 * The caller supplies options through setUpgradeList, which keeps caps of 10000 and up, and may
 * change netCap through applyNetCap. The selection lives in each GroupUpgrade's isChecked flag
 * inside the adapter's data. That data is shared by the adapter's click handling,
 * findSelectedUpgrade and applyNetCap. The upgrade button passes the checked item to
 * onUpgradeSelected; the service text opens a conversation through ArouterUtils and closes the
 * dialog.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.calnevio.base.databinding.DialogGroupUpgradeBinding
import com.calnevio.base.utils.ArouterUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.GroupUpgrade
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseBottomDialog

/**
 * netCap is read on every bind, so changing it only shows up after a rebind such as the one in
 * applyNetCap.
 */
class GroupUpgradeDialog(private val mContext: Context, var netCap: Int)
    : BaseBottomDialog<DialogGroupUpgradeBinding>(mContext) {

    var onUpgradeSelected: ((GroupUpgrade) -> Unit)? = null

    /**
     * It is an inner class instance, so its binding logic reads the dialog's current netCap.
     */
    private val adapter: UpgradeItemAdapter by lazy {
        UpgradeItemAdapter()
    }

    override fun initViews() {
        binding.upgradeList.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        binding.upgradeList.adapter = adapter
        binding.serviceText.singleClick {
            ArouterUtils.instance.openDefaultSingleConversation()
            dismiss()
        }
        binding.closeIcon.singleClick {
            dismiss()
        }
        binding.upgradeButton.singleClick {
            this@GroupUpgradeDialog.dismiss()
            // The dialog is dismissed before the lookup, so with nothing checked it closes without
            // calling the callback.
            val selected = findSelectedUpgrade() ?: return@singleClick
            onUpgradeSelected?.invoke(selected)
        }

    }

    inner class UpgradeItemAdapter : BaseQuickAdapter<GroupUpgrade, BaseViewHolder>(R.layout.item_group_upgrade) {

        override fun convert(holder: BaseViewHolder, item: GroupUpgrade) {
            val sVipTag = holder.getView<TextView>(R.id.tvSVipTag)
            // Only the first character of cap is shown, e.g. 20000 becomes "2".
            holder.setText(R.id.groupCap, UiUtil.instance.getFormattedString(R.string.group_upgrade_role_num_title, item.cap.toString().substring(0, 1)))
            holder.setText(R.id.adminNum, UiUtil.instance.getFormattedString(R.string.manager_num_five, item.adminNum))

            val checkBox = holder.getView<CheckBox>(R.id.cbBg)
            checkBox.isChecked = item.isChecked
            // A row is disabled when its quota is used up (haveNum >= canNum) or the current
            // netCap already covers it, e.g. netCap 20000 disables a 10000 row.
            if (item.haveNum >= item.canNum || netCap >= item.cap) {
                // A used-up quota takes precedence and shows the gray "upper" tag, even on the
                // last row.
                if (item.haveNum >= item.canNum) {
                    sVipTag.visibility = View.VISIBLE
                    sVipTag.setText(R.string.group_upgrade_upper)
                    sVipTag.setBackgroundResource(R.drawable.bg_group_upgrade_gray_tag)
                } else {
                    // The last row shows the max tag in gray when it is disabled only by netCap.
                    if (holder.absoluteAdapterPosition == data.size - 1) {
                        //最后一个item
                        sVipTag.visibility = View.VISIBLE
                        sVipTag.setText(R.string.group_upgrade_vip_max)
                        sVipTag.setBackgroundResource(R.drawable.bg_group_upgrade_gray_tag)
                    } else {
                        sVipTag.visibility = View.GONE
                    }
                }
                checkBox.isEnabled = false
                holder.setTextColor(R.id.adminNum, UiUtil.instance.getThemeColor(context, R.attr.small_title_color))
                holder.setTextColor(R.id.groupCap, UiUtil.instance.getThemeColor(context, R.attr.small_title_color))
            } else {
                // An enabled last row gets the same max tag with a blue background.
                if (holder.absoluteAdapterPosition == data.size - 1) {
                    sVipTag.visibility = View.VISIBLE
                    sVipTag.setText(R.string.group_upgrade_vip_max)
                    sVipTag.setBackgroundResource(R.drawable.bg_group_upgrade_blue_tag)
                } else {
                    sVipTag.visibility = View.GONE
                }
                checkBox.isEnabled = true
                holder.setTextColor(R.id.adminNum, UiUtil.instance.getThemeColor(context, R.attr.title_color))
                holder.setTextColor(R.id.groupCap, UiUtil.instance.getColor(R.color.color_007EFA))
            }
            checkBox.singleClick {
                // Checking a row clears every other flag and rebinds all rows, giving single
                // selection.
                if (!item.isChecked) {
                    data.forEach { it.isChecked = false }
                    item.isChecked = true
                    notifyDataSetChanged()
                } else {
                    // Clicking an already checked box would toggle it off, so it is forced back on
                    // and a selection cannot be removed.
                    checkBox.isChecked = true
                }
            }

            // Names are joined for each positive count, each followed by "、" except the
            // gold-diamond one, then the privilege suffix is appended, e.g. csv 1 and cgv 1 give
            // "SVIP、<gold>、<suffix>".
            val privilegeText = StringBuffer()
            if (item.csv > 0) {
                privilegeText.append("SVIP、")
            }
            if (item.cgv > 0) {
                privilegeText.append("${UiUtil.instance.getString2(R.string.vip_gold)}、")
            }
            if (item.cpv > 0) {
                privilegeText.append("${UiUtil.instance.getString2(R.string.vip_plat)}、")
            }
            if (item.cdv > 0) {
                privilegeText.append("${UiUtil.instance.getString2(R.string.vip_diam)}、")
            }
            if (item.cgdv > 0) {
                privilegeText.append("${UiUtil.instance.getString2(R.string.vip_gold_diamond)}")
            }
            privilegeText.append(UiUtil.instance.getString2(R.string.group_upgrade_privilege))
            holder.setText(R.id.tvHint, privilegeText.toString())

        }

    }

    override fun createBinding(): DialogGroupUpgradeBinding {
        return DialogGroupUpgradeBinding.inflate(layoutInflater)
    }

    private fun findSelectedUpgrade(): GroupUpgrade? {
        val list = adapter.data
        // Returns the first checked item in list order, or null when the list is empty or nothing
        // is checked.
        if (list.isEmpty()) return null
        list.forEach {
            if (it.isChecked) {
                return it
            }
        }
        return null
    }

    /**
     * Builds the same kind of name list from different string resources, then fills the hint
     * template with it and the first digit of cap.
     */
    fun buildHintText(item: GroupUpgrade): String {
        val text = StringBuffer()
        if (item.csv > 0) {
            text.append("SVIP、")
        }
        if (item.cgv > 0) {
            text.append("${UiUtil.instance.getString2(R.string.gold)}、")
        }
        if (item.cpv > 0) {
            text.append("${UiUtil.instance.getString2(R.string.platinum)}、")
        }
        if (item.cdv > 0) {
            text.append("${UiUtil.instance.getString2(R.string.diamond)}、")
        }
        if (item.cgdv > 0) {
            text.append(UiUtil.instance.getString2(R.string.gold_diam))
        }
        return UiUtil.instance.getFormattedString(R.string.group_upgrade_to_vip_center_hint, text.toString(), item.cap.toString().substring(0, 1))
    }

    fun setUpgradeList(list: List<GroupUpgrade>?) {
        // A null or empty list returns early and leaves the current rows unchanged.
        if (list.isNullOrEmpty()) return
        val filterList = list.filter {
            it.cap >= 10000
        }
        adapter.setList(filterList)
    }

    fun needsSvipPrompt(item: GroupUpgrade): Boolean {
        // True only when the item includes SVIP and SpUserHelper reports the prompt not yet seen.
        return item.csv > 0 && !SpUserHelper.hasSeenSvipPrompt()
    }

    fun applyNetCap(cap: Int) {
        // After netCap changes, the selection is cleared and every row is rebound, so enabled
        // states and tags match the new cap.
        tryLogOnly {
            this.netCap = cap
            adapter.data.forEach {
                it.isChecked = false
            }
            adapter.notifyDataSetChanged()
        }

    }


}
