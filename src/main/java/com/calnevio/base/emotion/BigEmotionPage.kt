/*
 * Shows the big-emotion pictures as a grid inside an EmotionLayout. initialize sets the grid
 * layout manager, the spacing decoration and a private adapter, in that order. The adapter reads
 * the picture array from EmotionData the first time it is needed. Each bound cell shows a
 * picture's icon, and a tap hands that Emotion to the listener given to the page. Seven extra
 * cells at the end stay blank, and showEmotionPanel does nothing for this page.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.emotion.Emotion
import com.dorlarix.basic.emotion.EmotionData
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import com.dorlarix.basic.view.components.SquareImageView
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration

/**
 * 大表情面板
 *
 * @param context 上下文对象
 * @param listener 按钮被点击的监听器
 */
@SuppressLint("ViewConstructor")
internal class BigEmotionPage(
    context: Context,
    private val listener: OnEmotionIconClickListener
) : EmotionLayout(context) {

    override fun initialize() {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, COLUMN_NUMBER)
        val spacing = UiUtil.dpToPx(25f)
        // The spacing is converted from 25dp to pixels first, so the gap between grid cells stays
        // the same physical size on every screen density.
        addItemDecoration(GridSpaceItemDecoration(COLUMN_NUMBER, spacing, false))
        adapter = PictureAdapter(context, listener)
    }

    override fun showEmotionPanel() {
        // 大表情不使用该方法
    }

    /**
     * 图片样表适配器
     * @param context 上下文
     * @param onEmotionIconClickListener 表情点击监听器
     */
    private class PictureAdapter(
        private val context: Context,
        private val onEmotionIconClickListener: OnEmotionIconClickListener
    ) : RecyclerView.Adapter<SimpleViewHolder>() {

        companion object {

            /**
             * The position is read from the holder when the tap happens, not the one captured at
             * bind time. Positions outside the picture array are ignored, such as NO_POSITION (-1)
             * or the blank trailing cells, so no Emotion is sent for them.
             */
            private fun onItemClick(
                viewHolder: SimpleViewHolder,
                adapter: PictureAdapter,
                view: View
            ) {
                val position = viewHolder.absoluteAdapterPosition
                if (position >= 0 && position < adapter.pictures.size) {
                    adapter.onEmotionIconClickListener.onEmotionClick(adapter.pictures[position])
                }
            }
        }

        /**
         * 表情图片列表
         */
        private val pictures: Array<Emotion> by lazy {
            // This is evaluated once, on the first getItemCount or bind call, and the same array
            // is reused for the adapter's whole life.
            EmotionData.instance.picEmotionArray()
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val imageView = holder.itemView as SquareImageView
            // Positions past the end of the array are the trailing placeholder cells counted in
            // getItemCount, so they get no image and no new click listener.
            if (position >= 0 && position < pictures.size) {
                val pic = pictures[position]
                imageView.setImageResource(pic.icon) // 设置图片资源
                // The listener is attached on every bind and takes the holder itself, so a
                // recycled cell reports its current position when tapped.
                imageView.setOnClickListener { view -> onItemClick(holder, this, view) }
            } else {
                /**
                 * 空白占位
                 */
                imageView.setImageDrawable(null)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            // Each cell is a bare SquareImageView built in code. MATCH_PARENT width makes it fill
            // its grid column, and CENTER_INSIDE keeps the whole picture visible without enlarging
            // it.
            val imageView = SquareImageView(context)
            imageView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return SimpleViewHolder(imageView)
        }
        override fun getItemCount(): Int {
            // Seven positions are added after the pictures and rendered empty. For example, 20
            // pictures give 27 items, and positions 20 to 26 are blank.
            return pictures.size + 7
        }
    }
}
