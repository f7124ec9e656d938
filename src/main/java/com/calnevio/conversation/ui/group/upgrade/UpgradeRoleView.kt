/*
 * Shows a grid of group upgrade tiers, four per row, with one cell for each GroupUpgrade whose cap
 * is at least 10000. The view starts hidden. setData makes it visible and passes the filtered list
 * to RoleAdapter. RoleAdapter fills each cell with a cap label, admin and super admin counts, and
 * five icons switched on by their flags.
 */
package com.calnevio.conversation.ui.group.upgrade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ViewGroupUpgradeRoleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.GroupUpgrade
import com.dorlarix.basic.utils.UiUtil

class UpgradeRoleView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: ViewGroupUpgradeRoleBinding
    // Created on first use, which is initRecyclerView during init, so the grid and this field hold
    // the same adapter.
    private val mAdapter: RoleAdapter by lazy { RoleAdapter() }

    init {
        binding = ViewGroupUpgradeRoleBinding.inflate(LayoutInflater.from(context), this, true)
        initRecyclerView()
        // Stays hidden until setData receives a non-empty list.
        visibility = GONE
    }

    private fun initRecyclerView() {
        binding.rvRole.apply {
            itemAnimator = null
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
    }

    fun setData(list: List<GroupUpgrade>?) {
        // Null or empty input returns before any change, so the view keeps its current visibility
        // and its previous rows.
        if (list.isNullOrEmpty()) {
            return
        }
        visibility = VISIBLE
        // Visibility is set before filtering, so a list whose caps are all below 10000 still shows
        // the view, with an empty grid.
        val newList = list.filter { it.cap >= 10000 }
        mAdapter.setList(newList)
    }

    class RoleAdapter : BaseQuickAdapter<GroupUpgrade, BaseViewHolder>(R.layout.item_view_group_upgrade_role) {

        override fun convert(holder: BaseViewHolder, item: GroupUpgrade) {
            // The cap label uses only the first character of cap, so 50000 becomes "5" and 10000
            // becomes "1".
            holder.setText(
                R.id.tvCap,
                UiUtil.instance.getFormattedString(
                    R.string.group_upgrade_role_num_title,
                    item.cap.toString().substring(0, 1)
                )
            )
            holder.setText(R.id.tvAdminNum, UiUtil.instance.getFormattedString(R.string.group_upgrade_role_num, item.adminNum))
            holder.setText(R.id.tvSuperAdminNum, UiUtil.instance.getFormattedString(R.string.group_upgrade_role_num, item.superAdminNum))

            // Each icon is visible only when its flag is above zero; zero or a negative value
            // hides it.
            holder.setVisible(R.id.img1, item.csv > 0)
            holder.setVisible(R.id.img2, item.cgv > 0)
            holder.setVisible(R.id.img3, item.cpv > 0)
            holder.setVisible(R.id.img5, item.cdv > 0)
            holder.setVisible(R.id.img6, item.cgdv > 0)
        }
    }
}
