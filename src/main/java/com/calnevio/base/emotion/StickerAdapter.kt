/*
 * Feeds a RecyclerView grid with one square image per picture emotion, followed by extraCount
 * blank cells after the last one. Real entries are loaded through Glide and blank cells are
 * cleared, and every cell's click goes through onItemClick, which passes only real entries to the
 * listener. The adapter reads the caller's list directly, so the caller must notify it after
 * changing that list.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorlarix.basic.R
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import com.dorlarix.basic.view.components.SquareImageView
import java.util.ArrayList

class StickerAdapter(
        private val context: Context,
        private val emotions: ArrayList<PicEmotion>,
        private val listener: OnEmotionIconClickListener,
        private val columns: Int,
        private val extraCount: Int = 4
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as SquareImageView
        // Trailing blank slots are cleared because a recycled view may still show an earlier
        // sticker or have a pending Glide load.
        if (position >= emotions.size) {
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
        } else {
            val emotion = emotions[position]
            view.setPadding(0, 0, 0, 0)
            Glide.with(view).load(FileApiUtil.instance.resolvePathUrl(emotion.url))
                    .placeholder(R.mipmap.img_main_default)
                    .into(view)
        }

        // Blank slots get the listener too; onItemClick ignores them.
        view.setOnClickListener { onItemClick(holder, this, it) }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val imageView = SquareImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.adjustViewBounds = true
        return SimpleViewHolder(imageView)
    }

    override fun getItemCount(): Int {
        // An empty list gives zero cells, so blank cells never appear on their own; for example,
        // 21 emotions with the default extraCount of 4 give 25 cells.
        if (emotions.isEmpty()) return 0
        return emotions.size + extraCount
    }

    companion object {

        private fun onItemClick(holder: RecyclerView.ViewHolder, adapter: StickerAdapter, view: View) {
            // The position is read at click time so it stays current after items move; a detached
            // holder reports -1, which the range check rejects.
            val position = holder.absoluteAdapterPosition

            if (position in 0 until adapter.emotions.size) {
                adapter.listener.onPicEmotionClick(adapter.emotions[position])
            }
        }
    }
}
