/*
 * Binds one game-center entry to each row of the item_bat_game_list layout, loading its icon
 * through SimpleUtils and showing its name and description.
 */
package com.calnevio.base.view.adapter

import android.widget.ImageView
import android.widget.TextView

import com.calnevio.base.R
import com.calnevio.base.utils.SimpleUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.im.PbGame

class BatGameListAdapter :
    BaseQuickAdapter<PbGame.GameCenter, BaseViewHolder>(R.layout.item_bat_game_list) {

    override fun convert(holder: BaseViewHolder, item: PbGame.GameCenter) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        SimpleUtils.loadImage(context, item.icon, ivIcon)
        tvName.text = item.name
        tvDes.text = item.desc

        // Runs on every bind and attaches the adapter's item and child click handling to this row,
        // passing view type 0.
        bindViewClickListener(holder, 0)
    }
}
