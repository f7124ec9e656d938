/*
 * A horizontally scrolling RecyclerView that shows Menu items as tabs, each with an icon, a title
 * and an optional red dot, and passes taps to a HorizontalMenuListener. MenuAdapter binds each
 * Menu in convert and reports taps through its onItemClick lambda. The init block installs that
 * lambda, which chooses a listener callback by menuId. The listener is held in menuListener:
 * setOnMenuClickListener sets it, clearMenuListener removes it, and while it is null taps have no
 * effect.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.withLayoutManager
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration

class HorizontalMenuView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
        RecyclerView(context, attrs, defStyleAttr) {

    private val menuAdapter by lazy { MenuAdapter() }// 菜单切换适配器

    private var menuListener: HorizontalMenuListener? = null

    /**
     * Ten dp converted to pixels once per view; init applies it to the left, top and bottom
     * padding but not the right.
     */
    private val padding = SizeUtils.dp2px(10.0f)

    init {
        setPadding(padding, padding, 0, padding)
        addItemDecoration(ItemDecoration(0, 0, UiUtil.dp2px(10.0f), 0))
        // Only menuId 1, 2 and 3 reach a callback, so any other id is ignored; for example, a Menu
        // built with the default menuId 0 does nothing when tapped.
        menuAdapter.onItemClick = { menu ->
            when (menu.menuId) {
                1L -> {
                    // For menu 1, selectMenu(false) runs before the listener is told.
                    selectMenu(false)
                    menuListener?.onMenuFirstSelected()
                }
                2L -> {
                    menuListener?.onMenuSecondSelected()
                }
                3L -> {
                    menuListener?.onMenuThirdSelected()
                }
            }
        }
        // The view starts hidden and takes no layout space until its visibility is changed.
        visibility = View.GONE
        withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                .adapter = menuAdapter
    }

    companion object

    fun setMenuVisible(visible: Boolean) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun updateMenuItem(position: Int, menuId: Long) {
    }

    fun setOnMenuClickListener(onMenuListener: HorizontalMenuListener) {
        menuListener = onMenuListener
    }

    /**
     * After this call, taps still reach the adapter lambda, but the null-safe calls there skip
     * every callback.
     */
    fun clearMenuListener() {
        menuListener = null
    }

    fun selectMenu(select: Boolean, menuId: Long = 1) {
    }

    /**
     * The click routing in init maps menuId 1, 2 and 3 to the first, second and third callbacks.
     */
    interface HorizontalMenuListener {
        fun onMenuFirstSelected()
        fun onMenuThirdSelected()

        fun onMenuSecondSelected()
    }

    /**
     * 菜单数据模型
     *
     * @property menuId Long 菜单ID，点击时据此区分菜单
     * @property type Long 菜单类型
     * @property title String 标题
     * @property iconRes Int 左侧图标
     * @property redPoint Boolean 显示小红点
     */
    class Menu(
            val menuId: Long = 0,// 菜单ID
            val type: Long = 0,// 菜单类型
            val title: String = "",// 标题
            val iconRes: Int = 0,// 图标
            var redPoint: Boolean = false,// 显示小红点
    )

    internal class MenuAdapter : BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.item_horizontal_menu) {
        var onItemClick: ((Menu) -> Unit)? = null // 菜单点击监听

        /**
         * Runs on each bind, so the red dot, title, icon and click handler always follow the Menu
         * currently at this position.
         */
        override fun convert(holder: BaseViewHolder, item: Menu) {
            val iconView = holder.getView<AppCompatTextView>(R.id.menuTab)
            holder.setGone(R.id.redPointView, !item.redPoint)

            iconView.text = item.title
            // The icon is drawn at the left of the text; iconRes 0 shows no drawable.
            iconView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)

            val itemView = holder.itemView
            itemView.forbidAccessibility()
            // The lambda keeps the Menu from this bind, and onItemClick is read only when a tap
            // happens, so a handler set after binding still receives the tap.
            itemView.singleClick {
                onItemClick?.invoke(item)
            }
        }
    }
}
