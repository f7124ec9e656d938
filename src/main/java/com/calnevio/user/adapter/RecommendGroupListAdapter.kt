/*
 * Renders a checkable list of recommended groups, with each wrapper's isChecked flag holding the
 * selection rather than the views. convert binds one row. A tap on the row and a change reported
 * by the checkbox both write the new state into the wrapper and ask for that row to be rebound, so
 * the checkbox is always redrawn from the data. getCheckedGroupList reads the same flags to return
 * the picked groups.
 */
package com.calnevio.user.adapter

import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.bean.serialize.OfficialGroup
import com.dorlarix.basic.bean.serialize.RecommendGroupWrapper
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.SimpleCheckBox

class RecommendGroupListAdapter : BaseQuickAdapter<RecommendGroupWrapper, BaseViewHolder>(R.layout.item_recommend_group) {
    /**
     * Do-nothing listener set before isChecked is assigned in code, so a recycled row's previous
     * listener cannot fire and write state into a different wrapper.
     */
    private val idleCheckedListener = object : SimpleCheckBox.OnCheckedChangeListener {
        override fun onCheckedChanged(fromUser: Boolean, checked: Boolean) {}
    }

    override fun convert(holder: BaseViewHolder, item: RecommendGroupWrapper) {
        // A wrapper with no group clears the row's views and listeners, then returns early.
        val officialGroup = item.group ?: run {
            holder.setText(R.id.name, "")
            holder.getView<RoundedImageView>(R.id.imgHead).setImageDrawable(null)
            val emptyCk: SimpleCheckBox = holder.getView(R.id.checkBox)
            emptyCk.setOnCheckedChangeListener(idleCheckedListener)
            emptyCk.isChecked = false
            holder.itemView.setOnClickListener(null)
            return
        }
        val tvGroupName: AppCompatTextView = holder.getView(R.id.name)
        val ck: SimpleCheckBox = holder.getView(R.id.checkBox)
        val imgHead: RoundedImageView = holder.getView(R.id.imgHead)
        SimpleUtils.loadGroupAvatar(
            context,
            officialGroup.gid,
            imgHead,
            officialGroup.avatar,
            officialGroup.name,
            false
        )
        tvGroupName.text = officialGroup.name
        // The idle listener must go in before isChecked is assigned and the real listener after
        // it; in the other order, binding alone would trigger applyCheckedChange and a further
        // rebind.
        ck.setOnCheckedChangeListener(idleCheckedListener)
        ck.isChecked = item.isChecked
        ck.setOnCheckedChangeListener(object : SimpleCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(fromUser: Boolean, checked: Boolean) {
                // Posting defers the write and the rebind until the checkbox's current change
                // callback has returned, instead of rebinding the row from inside it.
                ck.post { applyCheckedChange(item, checked, this@RecommendGroupListAdapter, holder) }
            }
        })
        val itemView = holder.itemView
        itemView.forbidAccessibility()
        itemView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val lastTime = itemView.getLastClickTime()
            // 防止快速重复点击，Checkable 视图不受间隔限制
            if (currentTime - lastTime > 800L || itemView is Checkable) {
                itemView.setLastClickTime(currentTime)
                // The new state comes from the wrapper, not the view, so it stays correct even
                // when the checkbox was drawn from stale data.
                val willCheck = !item.isChecked
                item.isChecked = willCheck
                // Rebinding runs convert again, which redraws the checkbox from the updated
                // item.isChecked.
                notifyItemChanged(holder.position)
            }
        }

    }


    private fun applyCheckedChange(
        item: RecommendGroupWrapper,
        isChecked: Boolean,
        adapter: RecommendGroupListAdapter,
        helper: BaseViewHolder
    ) {
        item.isChecked  = isChecked
        // Uses the holder's current absoluteAdapterPosition, so the refresh targets the row as it
        // stands when the posted task runs.
        adapter.notifyItemChanged(helper.absoluteAdapterPosition)
    }

    /**
     * Returns the groups of checked wrappers in list order, or an empty list if none is checked. A
     * checked wrapper with a null group is skipped, which makes the !! after the filter unable to
     * fail.
     */
    fun getCheckedGroupList(): List<OfficialGroup> = data
        .asSequence()
        .filter { it.isChecked && it.group != null }
        .map { it.group!! }
        .toList()

}
