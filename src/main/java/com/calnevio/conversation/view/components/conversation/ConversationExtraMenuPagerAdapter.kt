/*
 * Feeds a ViewPager2 with one page per menu list, each page being a plain RecyclerView laid out as
 * a 4-column grid and backed by its own ConversationExtraMenuAdapter. Each time page 0 binds, its
 * new adapter is handed to onFirstPageBound, which is how the owning view reaches it later for
 * selection and enable updates.
 */
package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.GridColumnSpaceItemDecoration

class ConversationExtraMenuPagerAdapter(
    private val context: Context,
    private val pages: List<List<ExtraMenu>>,
    private val itemHeight: Int,
    private val clickListener: OnConversationMenuClickListener?,
    private val onFirstPageBound: ((ConversationExtraMenuAdapter) -> Unit)?
) :
    RecyclerView.Adapter<ConversationExtraMenuPagerAdapter.PagerHolder>() {

    inner class PagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerHolder {
        val itemView = RecyclerView(context)
        itemView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        val layoutParams = parent.layoutParams
        /**
         * Copies the parent's width and height values, because ViewPager2 requires pages that fill
         * it.
         */
        itemView.layoutParams =
            RecyclerView.LayoutParams(layoutParams.width, layoutParams.height)
        return PagerHolder(itemView)
    }

    override fun onBindViewHolder(holder: PagerHolder, position: Int) {
        val recyclerView = holder.itemView as RecyclerView
        // Holders are reused across pages and decorations stack, so the spacing is added only once
        // per RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridColumnSpaceItemDecoration(
                    4,
                    UiUtil.instance.dpToPx(25f),
                    false
                )
            )
        }
        val gridLayoutManager = GridLayoutManager(context, 4)
        recyclerView.layoutManager = gridLayoutManager

        val adapter = ConversationExtraMenuAdapter(context, pages[position],
            itemHeight, clickListener)
        // Only page 0 reports its adapter; the adapters for other pages are not passed out.
        if (position == 0) {
            onFirstPageBound?.invoke(adapter)
        }
        recyclerView.adapter = adapter
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}
