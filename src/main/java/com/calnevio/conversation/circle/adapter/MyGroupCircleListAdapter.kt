/*
 * Binds the user's own circles into rows showing the avatar, the name and an intro that falls back
 * to a guide hint when blank. Whether a row shows the manage button or the ribbon image depends on
 * a host-supplied condition. Row taps and manage taps go to separate host callbacks. Both receive
 * the bound item.
 */
package com.calnevio.conversation.circle.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.isVisible
import com.calnevio.base.bean.OpenedCircleListBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class MyGroupCircleListAdapter : BaseQuickAdapter<OpenedCircleListBean, BaseViewHolder>(R.layout.item_my_circle_list) {

    var itemClickListener: ((OpenedCircleListBean) -> Unit)? = null
    var manageClickListener: ((OpenedCircleListBean) -> Unit)? = null
    /**
     * The condition is checked again on every bind, so the host must call a notify method for a
     * changed answer to reach rows already drawn.
     */
    var hideManageCondition: (() -> Boolean)? = null

    override fun convert(holder: BaseViewHolder, item: OpenedCircleListBean) {
        val ivAvatar = holder.getView<ImageFilterView>(R.id.ivAvatar)
        val tvCircleName = holder.getView<TextView>(R.id.tvCircleName)
        val tvCircleIntro = holder.getView<TextView>(R.id.tvCircleIntro)
        val tvManageRibbon = holder.getView<ImageView>(R.id.imageView)
        val tvManage = holder.getView<TextView>(R.id.tvManage)
        val circle = item.circle
        SimpleUtils.loadGroupAvatar(context, circle.gid, ivAvatar, circle.avatar, circle.name, false)
        tvCircleName.text = circle.name
        tvCircleIntro.text =
            if (circle.intro.isBlankString()) UiUtil.getString2(R.string.circle_guide_hint) else circle.intro
        // The ribbon shows only when a condition is set and it returns false. A null condition or
        // a true result hides the ribbon.
        tvManageRibbon.isVisible = hideManageCondition?.invoke() == false
        // The manage button is always the opposite of the ribbon, so exactly one of the two is
        // visible in each row.
        tvManage.isVisible = !tvManageRibbon.isVisible
        holder.itemView.singleClick { itemClickListener?.invoke(item) }
        tvManage.singleClick { manageClickListener?.invoke(item) }
    }
}
