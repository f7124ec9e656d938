/*
 * Shows a horizontal strip of menu items, hidden at first and backed by MenuAdapter, and forwards
 * item taps to a single HorizontalMenuListener. The adapter's click callback switches on the
 * tapped Menu's id: the first id calls selectMenu(false) before notifying, the other two only
 * notify, and unknown ids are ignored. Taps are debounced per item view. The listener stays
 * referenced until clearListener is called or setOnMenuClickListener replaces it.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.components.decoration.ItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HorizontalMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val padding = SizeUtils.dp2px(10f)
    /**
     * Read at once in init, so the adapter is created during construction despite the lazy
     * wrapper.
     */
    private val menuAdapterLazy = lazy { MenuAdapter() }

    private var menuState = 0

    private var listener: HorizontalMenuListener? = null

    init {
        // 10 dp on the left, top and bottom, with no right padding.
        setPadding(padding, padding, 0, padding)
        addItemDecoration(ItemDecoration(0, 0, UiUtil.dpToPx(10f), 0))
        menuAdapterLazy.value.clickListener = {
            when (it.id) {
                ITEM_ID_1 -> {
                    selectMenu(false)
                    listener?.onMenuItem1Click()
                }

                ITEM_ID_2 -> {
                    listener?.onMenuItem2Click()
                }

                ITEM_ID_3 -> {
                    listener?.onMenuItem3Click()
                }
            }
        }
        setupLayoutManager(LinearLayoutManager(context, HORIZONTAL, false)).adapter =
            menuAdapterLazy.value
        visibility = GONE
    }

    fun clearListener() {
        listener = null
    }

    fun release() {
    }

    fun setOnMenuClickListener(onMenuListener: HorizontalMenuListener) {
        listener = onMenuListener
    }


    fun setMenuVisible(visible: Boolean) {
    }

    fun updateMenu(type: Int, gid: Long) {

    }

    fun selectMenu(show: Boolean, type: Long = ITEM_ID_1) {

    }


    interface HorizontalMenuListener {
        fun onMenuItem1Click()
        fun onMenuItem2Click()
        fun onMenuItem3Click()
    }

    class Menu(
        val id: Long = 0,
        val gid: Long = 0,
        val name: String = "",
        val icon: Int = 0,
        var showPoint: Boolean = false
    )

    class MenuAdapter : BaseQuickAdapter<Menu, BaseViewHolder>(
        R.layout.item_horizontal_menu, null
    ) {

        /**
         * Set by the owning view in its init; while it is null, taps do nothing.
         */
        var clickListener: ((Menu) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: Menu) {
            val textView = holder.getView<AppCompatTextView>(R.id.menuTab)
            // The red dot is hidden whenever showPoint is false.
            holder.setGone(R.id.redPointView, !item.showPoint)
            textView.text = item.name
            // Puts the icon on the left; an icon of 0 shows no drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
            val itemView = holder.itemView
            forbidAccessibility(itemView)
            // Rebound on every convert, so a recycled holder reports the item it currently shows.
            itemView.setOnClickListener {
                val current = System.currentTimeMillis()
                val lastTime = itemView.getLastClickTime()
                // 800 ms debounce: if the last accepted tap was at 1000, a tap at 1500 is dropped
                // and one at 1900 passes. Ignored taps leave the stored time unchanged, and
                // Checkable views skip the check.
                if (current - lastTime > 800 || itemView is Checkable) {
                    itemView.setLastClickTime(current)
                    clickListener?.invoke(item)
                }
            }
        }
    }

    companion object {
        const val ITEM_ID_1: Long = 1L
        const val ITEM_ID_2: Long = 2L
        const val ITEM_ID_3: Long = 3L
    }
}
