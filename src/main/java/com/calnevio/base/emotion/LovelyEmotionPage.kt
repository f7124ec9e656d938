/*
 * Shows a fixed grid of bundled emotion icons taken from EmotionData.lovelyEmotionArray(). Taps on
 * an icon are forwarded as onEmotionClick to the listener. The data never changes, so showing the
 * panel again needs no reload.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.emotion.EmotionData
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import com.dorlarix.basic.view.components.SquareImageView
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration

@SuppressLint("ViewConstructor")
internal class LovelyEmotionPage(context: Context, private val listener: OnEmotionIconClickListener) : EmotionLayout(context) {

    override fun initialize() {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, COLUMN_NUMBER)
        addItemDecoration(GridSpaceItemDecoration(COLUMN_NUMBER, UiUtil.dpToPx(25.0f), false))
        adapter = PictureAdapter(context, listener)
    }

    /**
     * Intentionally empty: the pictures come from a static array, so there is nothing to refresh.
     */
    override fun showEmotionPanel() {

    }

    private class PictureAdapter(private val context: Context, private val listener: OnEmotionIconClickListener) : RecyclerView.Adapter<SimpleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): SimpleViewHolder {
            val imageView = SquareImageView(context)
            imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return SimpleViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, i: Int) {
            val imageView = holder.itemView as SquareImageView
            // Filler positions (seven past the array, from getItemCount) return before a listener
            // is set. A listener left on the view from an earlier binding still does nothing here,
            // because it re-checks the position when clicked.
            if (i < 0 || i >= pictures.size) {
                imageView.setImageDrawable(null)
                return
            }
            val resource = pictures[i]
            imageView.setImageResource(resource.icon)
            imageView.setOnClickListener { view ->
                val position = holder.absoluteAdapterPosition
                if (position < 0 || position >= pictures.size) {
                    return@setOnClickListener
                }
                val emotion = pictures[position]
                listener.onEmotionClick(emotion)
            }
        }

        override fun getItemCount(): Int {
            return pictures.size + 7
        }

        /**
         * Loaded on first use, which is the first getItemCount or bind call.
         */
        private val pictures by lazy { EmotionData.lovelyEmotionArray() }
    }

}
