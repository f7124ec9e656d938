/*
 * Shows picture emotions as square Lottie views in a grid, padded with extraCount empty cells
 * after the list. getItemViewType marks positions past the list as placeholders,
 * onCreateViewHolder builds a bare View for them, and onBindViewHolder loads an emotion and sets
 * its click handler only for real entries. onItemClick rechecks the holder's current position
 * before calling the listener.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.emotion.SquareLottieImageView
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import java.util.ArrayList

class TgStickerAdapter(
    private val context: Context,
    private val emotions: ArrayList<PicEmotion>,
    private val listener: OnEmotionIconClickListener,
    private val extraCount: Int = 4
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The two view-type codes only need to differ from each other.
     */
    private val placeholderViewType = 10000
    private val emotionViewType = 20000

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (!emotions.isIndexValidFor(position)) return
        // Placeholder cells are bare Views with no content, so there is nothing to bind.
        if (getItemViewType(position) == placeholderViewType.toInt()) return

        // The safe cast leaves any holder whose view is not a SquareLottieImageView untouched.
        val iv = holder.itemView as? SquareLottieImageView ?: return
        iv.loadEmotion(emotions[position])
        iv.setOnClickListener { onItemClick(holder, this, it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == placeholderViewType) {
            SimpleViewHolder(View(parent.context))
        } else {
            val imageView = SquareLottieImageView(context)
            imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.adjustViewBounds = true
            SimpleViewHolder(imageView)
        }
    }

    override fun getItemCount(): Int {
        if (emotions.isEmpty()) return 0
        // For example, 25 emotions with the default extraCount of 4 give 29 cells, with positions
        // 25 to 28 as placeholders.
        return emotions.size + extraCount
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the list size is a placeholder, matching the extra cells counted
        // by getItemCount.
        return if (position >= emotions.size) {
            placeholderViewType
        } else {
            emotionViewType
        }
    }

    companion object {

        private fun onItemClick(
            holder: RecyclerView.ViewHolder,
            adapter: TgStickerAdapter,
            view: View
        ) {
            // The position is read at click time so it stays current after items move; a detached
            // holder reports -1, which the range check rejects.
            val position = holder.absoluteAdapterPosition

            if (position in 0 until adapter.emotions.size) {
                adapter.listener.onPicEmotionClick(adapter.emotions[position])
            }
        }
    }
}
