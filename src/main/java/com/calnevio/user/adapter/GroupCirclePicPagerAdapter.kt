/*
 * Displays a list of pictures, each in an image view whose height is computed from the picture's
 * width and height against the full screen width. Height is at most 1.33 times the width. Pictures
 * with no size fall back to wrap-content height. A single tap reports the picture, its position
 * and its image view through onImageClick, and a double tap reports the picture and its position
 * through onPlayClick. The play icon is shown or hidden for all pages together, from the
 * constructor flag.
 */
package com.calnevio.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.setOnSingleDoubleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.rv.BaseViewHolder

class GroupCirclePicPagerAdapter(
    private val pictures: List<CirclePicture>,
    private val showPlayIcon: Boolean
) : RecyclerView.Adapter<BaseViewHolder<CirclePicture>>() {

    companion object {
        private const val MAX_RATIO = 1.33f   // 高:宽 = 4:3
    }
    /**
     * Read from the application context on first use, so the screen width is used rather than the
     * parent's width.
     */
    private val maxWidth: Int by lazy {
        UiUtil.getScreenWidth(UiUtil.getAppContext())
    }

    private var picClickListener: OnItemClickListener? = null

    fun setPicClickListener(listener: OnItemClickListener?) {
        picClickListener = listener
    }


    interface OnItemClickListener {
        fun onImageClick(item: CirclePicture, position: Int, view : View)
        fun onPlayClick(item: CirclePicture, position: Int)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CirclePicture>, position: Int) {
        val item = pictures[position]
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        ivPlay.isGone = !showPlayIcon
        // 计算宽高比
        val layoutParams = ivImage.layoutParams
        val w = item.size?.w?:0
        val h = item.size?.h?:0
        // A missing size or a zero side makes the ratio meaningless, so the layout falls back to
        // match-parent width and wrap-content height.
        if (w == 0 || h == 0||item.size==null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ivImage.layoutParams = layoutParams
        } else {
            // 高宽比不超过 4:3
            val ratio = h.toFloat() / w.toFloat()
            val clampedRatio = if (ratio > MAX_RATIO) MAX_RATIO else ratio
            // Example: a 1000 × 2000 picture has a ratio of 2.0, which is clamped to 1.33. On a
            // 1080-pixel screen the height is (1080 × 1.33).toInt() = 1436. A 1200 × 600 picture
            // has a ratio of 0.5 and gets a height of 540.
            val targetHeight = (maxWidth * clampedRatio).toInt()
            layoutParams.height = targetHeight
            ivImage.layoutParams = layoutParams
        }

        SimpleUtils.loadImage(holder.itemView.context, item.path, ivImage)

        // The first lambda handles a single tap and the second a double tap. Both capture the
        // position given at bind time.
        ivImage.setOnSingleDoubleClick(
            {
                picClickListener?.onImageClick(item, position, ivImage)

            },
            {
                picClickListener?.onPlayClick(item, position)
            })

    }





    override fun getItemCount(): Int = pictures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CirclePicture> {
        // The layout comes from the basic module's R, which is the one imported here.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_circle_pic_big, parent, false)
        return BaseViewHolder(view)
    }

}
