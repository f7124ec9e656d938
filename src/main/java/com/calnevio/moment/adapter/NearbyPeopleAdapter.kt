package com.calnevio.moment.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.calnevio.base.paging.BasePagingDataAdapter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.moment.R
import com.calnevio.moment.adapter.nearby.NearbyItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 附近的人：头像、昵称、招呼语、距离
 */
class NearbyPeopleAdapter : BasePagingDataAdapter<NearbyItem>(DIFF_CALLBACK) {

    companion object {
        /** Rows are matched by the uid of their location. */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NearbyItem>() {
            override fun areItemsTheSame(oldItem: NearbyItem, newItem: NearbyItem) =
                oldItem.locationInfo?.uid == newItem.locationInfo?.uid

            override fun areContentsTheSame(oldItem: NearbyItem, newItem: NearbyItem) = oldItem == newItem
        }
    }

    override fun getLayoutId() = R.layout.item_people_nearby

    override fun convert(data: NearbyItem, position: Int, holder: BaseViewHolder) {
        val context = holder.itemView.context
        SimpleUtils.loadAvatar(context, data.avatar, data.name, holder.getView<ImageView>(R.id.ivNearbyAvatar))
        holder.getView<TextView>(R.id.tvNearbyName).text = data.name
        holder.getView<TextView>(R.id.tvNearbyMsg).text = data.msg
        holder.getView<TextView>(R.id.tvNearbyDistance).text = SimpleUtils.formatDistance(data.distance.toFloat())
    }
}
