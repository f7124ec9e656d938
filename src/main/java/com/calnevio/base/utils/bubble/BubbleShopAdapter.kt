/*
 * Backs a RecyclerView that lists bubble items in two row types: tag title rows and bubble rows.
 * setTables or submitTables clears the shared wrapper list, and populateItems refills it from
 * BubbleTable rows, adding a title wrapper before each change of tagId when titles are on.
 * getItemViewType maps each wrapper to a row type, onCreateViewHolder inflates the matching layout
 * and onBindViewHolder fills it. selectBubble and clearSelection move the isUsed flag between
 * wrappers and refresh only the rows they touch.
 */
package com.calnevio.base.utils.bubble

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.bean.BubbleDatabaseWrapper
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.view.BubbleWaresView
import com.dorlarix.basic.utils.SpUserHelper

/**
 * The adapter clears and refills the list it is given, so the caller's list changes along with it.
 */
class BubbleShopAdapter(
    private val bubbles: MutableList<BubbleDatabaseWrapper>,
    private val context: Context,
    private val onEvent: BubbleWaresView.OnEvent
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder2: RecyclerView.ViewHolder, position: Int) {
        // Type 0 is a bubble row and type 1 is a title row, both set by getItemViewType.
        if (getItemViewType(position) == 0) {
            if (holder2 is BubbleViewHolder) {
                holder2.bubbleView.onEvent = onEvent
                val item = bubbles[position]
                // A wrapper without a bubble returns before bind is called on the view.
                val currentBubble = item.bubble ?: return
                // The selected look comes from the stored preference for this id, not from the
                // wrapper's isUsed flag.
                val isCurrentBg = SpUserHelper.isBubbleIdValid(currentBubble.id)
                if (isCurrentBg) {
                    selectedPosition = position
                }
                holder2.bubbleView.bind(currentBubble, isCurrentBg)
            }
        } else {
            if (holder2 is TitleViewHolder) {
                holder2.titleView.text = bubbles[position].title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_bubble_shop, parent, false)
            BubbleViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_bubble_title, parent, false)
            TitleViewHolder(view)
        }
        return holder
    }

    inner class BubbleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bubbleView: BubbleWaresView = view.findViewById(R.id.bubble)
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = view.findViewById(R.id.bubbleTag)
    }

    override fun getItemCount(): Int {
        return bubbles.size
    }

    private var selectedPosition = -1

    private fun populateItems(
        data: MutableList<BubbleTable>,
        preserveOrder: Boolean,
        showTitles: Boolean
    ) {
        bubbles.clear()
        var items: List<BubbleTable> = data
        // Sorting by tagId puts bubbles with the same tag next to each other, so each tag gets one
        // title. For tagIds [2,1,2], sorting gives title,1,title,2,2, which is 5 rows. Keeping the
        // given order gives title,2,title,1,title,2, which is 6 rows.
        if (!preserveOrder) {
            items = data.sortedBy { it.tagId }
        }

        // A title row precedes each run of bubbles that share a tag
        var itemIndex = 0
        items.forEach { bubble ->
            if (showTitles) {
                if (itemIndex == 0) {
                    bubbles.add(BubbleDatabaseWrapper(true, bubble.tag))
                } else if (itemIndex - 1 >= 0 && itemIndex - 1 < items.size) {
                    val previous = items[itemIndex - 1]
                    if (bubble.tagId != previous.tagId) {
                        bubbles.add(BubbleDatabaseWrapper(true, bubble.tag))
                    }
                }
            }
            // isUsed starts from the stored preference, so selectBubble and clearSelection can
            // find the current row later.
            val wrapper = BubbleDatabaseWrapper(false, bubble = bubble, isUsed = SpUserHelper.isBubbleIdValid(bubble.id))
            bubbles.add(wrapper)
            itemIndex++
        }
        notifyDataSetChanged()
    }

    /**
     * setTables shows title rows and sorts unless preserveOrder is set. submitTables keeps the
     * given order and shows no titles.
     */
    fun setTables(data: MutableList<BubbleTable>, preserveOrder: Boolean) {
        bubbles.clear()
        populateItems(data, preserveOrder, true)
        notifyDataSetChanged()
    }

    fun submitTables(data: MutableList<BubbleTable>) {
        bubbles.clear()
        populateItems(data, true, false)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // position must be within bubbles.indices.
        return if (bubbles[position].isTitle) 1 else 0
    }

    companion object {
    }

    fun selectBubble(bubbleTable: BubbleTable){
        // `it` is the first row already marked used, or -1 if there is none. The new row is marked
        // first, and the old row is cleared only if it is a different row. Picking the same bubble
        // again leaves it marked. For example, with the old row at 3 and the new one at 5, row 5
        // becomes true and row 3 becomes false. If the id is not found, the old row is still
        // cleared.
        bubbles.indexOfFirst { it.isUsed }.also {
            val index = bubbles.indexOfFirst { bubble ->
                !bubble.isTitle && bubble.bubble?.id == bubbleTable.id
            }
            if (index in bubbles.indices) {
                bubbles[index].isUsed = true
                notifyItemChanged(index)
            }
            if (it in bubbles.indices && it != index) {
                bubbles[it].isUsed = false
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Only the first row marked used is cleared.
     */
    fun clearSelection(){
        bubbles.indexOfFirst { it.isUsed }.also {
            if (it in bubbles.indices) {
                bubbles[it].isUsed = false
                notifyItemChanged(it)
            }
        }
    }
}
