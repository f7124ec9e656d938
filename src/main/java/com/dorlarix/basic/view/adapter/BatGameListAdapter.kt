/*
 * Shows each game-center entry as a list row: convert fills one item_bat_game_list row's icon,
 * name and description from a PbGame.GameCenter, while BaseQuickAdapter supplies the list, holders
 * and click plumbing.
 */
package com.dorlarix.basic.view.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.im.PbGame

class BatGameListAdapter: BaseQuickAdapter<PbGame.GameCenter,BaseViewHolder>(R.layout.item_bat_game_list) {

    override fun convert(holder: BaseViewHolder, item: PbGame.GameCenter) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDes = holder.getView<TextView>(R.id.tvDes)

        BasicInvoke.call.loadImageWithFlags(context, item.icon, ivIcon, false, false, 0, null, false)
        tvName.text = item.name
        tvDes.text = item.desc

        // Re-runs the base adapter's click wiring on this holder at every bind, passing view type
        // 0.
        bindViewClickListener(holder,0)
    }
}
