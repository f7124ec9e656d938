/*
 * Shows bubble items in a RecyclerView, optionally grouped under tag headings. Callers hand rows
 * to setBubbles or replaceBubbles, and rebuildItems flattens them into the constructor's mutable
 * list as title and bubble wrappers, then tells the adapter to redraw. getItemViewType picks the
 * heading or bubble layout for each wrapper, and binding passes each bubble with its SpUserHelper
 * validity to BubbleWaresView. setSelectedBubble and clearSelection move the isUsed flag between
 * wrappers and refresh only the rows that changed.
 */
package com.calnevio.base.bubble

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.BubbleDatabaseWrapper
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.view.BubbleWaresView

/**
 * The list passed in is cleared and refilled in place, so the caller's list always mirrors what
 * the adapter shows.
 */
class BubbleShopAdapter(private val list: MutableList<BubbleDatabaseWrapper>, private val context:Context, private val onEvent: BubbleWaresView.OnEvent) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_BUBBLE = 0
    }

    /**
     * Holds -1 until a bound bubble passes SpUserHelper.isBubbleValid, then the position of the
     * last such bubble bound.
     */
    private var selectedPosition = -1;

    private fun rebuildItems(
        data: List<BubbleTable>,
        isOrder: Boolean,
        needTitle: Boolean = true
    ) {
        list.clear()
        // Sorting by tagId puts rows of the same tag next to each other, so one heading is enough
        // per tag; for example, tagIds [2,1,2] become [1,2,2] and give title, bubble, title,
        // bubble, bubble.
        val sortedData = if (!isOrder) data.sortedBy { it.tagId } else data
        sortedData.forEachIndexed { index, bubbleTable ->
            //添加标题
            if (needTitle) {
                if (index == 0) {
                    list.add(BubbleDatabaseWrapper(true, bubbleTable.tag))
                } else if (index - 1 >= 0 && index - 1 <= sortedData.size - 1 && bubbleTable.tagId != sortedData[index - 1].tagId) {
                    list.add(BubbleDatabaseWrapper(true, bubbleTable.tag))
                }
            }
            //添加气泡
            list.add(
                BubbleDatabaseWrapper(
                    isTitle = false,
                    bubble = bubbleTable,
                    isUsed = SpUserHelper.isBubbleValid(bubbleTable.id)
                )
            )
        }
        notifyDataSetChanged()
    }


    override fun getItemCount() = list.size


    override fun getItemViewType(position: Int): Int {
        return if (list[position].isTitle) TYPE_TITLE else TYPE_BUBBLE
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_BUBBLE -> {
                if (viewHolder is BubbleViewHolder) {
                    val holder = viewHolder
                    holder.bubbleWares.onEvent = onEvent
                    list[position].bubble?.let {
                        // Validity is read again from SpUserHelper on each bind, not taken from
                        // the wrapper's isUsed flag.
                        val bubbleUnUsed = SpUserHelper.isBubbleValid(it.id)
                        if (bubbleUnUsed) {
                            selectedPosition = position
                        }
                        holder.bubbleWares.bind(it, bubbleUnUsed)
                    }
                }
            }
            else -> {
                if (viewHolder is TitleViewHolder) {
                    val holder = viewHolder
                    holder.titleView.text = list[position].title
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than TYPE_BUBBLE inflates the heading layout.
        val viewHolder = when (viewType) {
            TYPE_BUBBLE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_bubble_shop, parent, false)
                BubbleViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_bubble_title, parent, false)
                TitleViewHolder(view)
            }
        }
        return viewHolder
    }


    /**
     * isOrder defaults to false, so rows are sorted by tagId, and headings are kept.
     */
    fun setBubbles(data: List<BubbleTable>, isOrder: Boolean = false) {
        list.clear()
        rebuildItems(data, isOrder)
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's order and adds no headings, so every row is a bubble.
     */
    fun replaceBubbles(data: List<BubbleTable>) {
        list.clear()
        rebuildItems(data, true, false)
        notifyDataSetChanged()
    }

    fun setSelectedBubble(bubbleTable: BubbleTable) {
        // Finds the wrapper currently flagged before the flag is moved.
        val preSelected = list.indexOfFirst { it.isUsed }
        val selectedPosition = list.indexOfFirst { it.isTitle == false && (it.bubble?.id == bubbleTable.id) }
        // indexOfFirst gives -1 when the bubble's id is not in the list, so nothing is marked
        // then.
        if (selectedPosition>= 0 && selectedPosition <= list.size - 1) {
            list[selectedPosition].isUsed = true
            notifyItemChanged(selectedPosition)
        }
        // Skipped when the same bubble is chosen again; otherwise the flag just set would be
        // cleared right away.
        if (preSelected>= 0 && preSelected <= list.size - 1 && preSelected != selectedPosition) {
            list[preSelected].isUsed = false
            notifyItemChanged(preSelected)
        }
    }

    fun clearSelection(){
        // Only the first flagged wrapper is cleared, and an empty or unflagged list leaves it at
        // -1, so nothing happens.
        val preSelected = list.indexOfFirst { it.isUsed }
        if (preSelected>= 0 && preSelected <= list.size - 1) {
            list[preSelected].isUsed = false
            notifyItemChanged(preSelected)
        }
    }


    inner class BubbleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val bubbleWares: BubbleWaresView = itemView.findViewById(R.id.bubble)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.bubbleTag)
    }

}
