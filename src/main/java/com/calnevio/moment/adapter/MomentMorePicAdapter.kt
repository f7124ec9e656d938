/*
 * Shows a moment's extra pictures as rounded images. Each row's root view is the image itself, and
 * taps on ivPic are reported as child clicks.
 */
package com.calnevio.moment.adapter

import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.moment.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MomentMorePicAdapter(list: MutableList<MomentBean.PicBean>) :
    BaseQuickAdapter<MomentBean.PicBean, BaseViewHolder>(R.layout.item_moment_more_pic, list) {

    init {
        addChildClickViewIds(R.id.ivPic)
    }

    override fun convert(holder: BaseViewHolder, item: MomentBean.PicBean) {
        // A recycled row would otherwise keep its previous image, so an empty path clears it.
        if (item.picPath.isNullOrEmpty()) {
            (holder.itemView as ImageFilterView).setImageDrawable(null)
            return  // 路径为空时清空图片
        }
        SimpleUtils.loadImage(context, item.picPath, holder.itemView as ImageView, roundDp = 6)
    }
}
