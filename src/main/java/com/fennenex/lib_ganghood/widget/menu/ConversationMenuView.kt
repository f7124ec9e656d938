/*
 * Shows a paged grid of conversation menu entries: a ViewPager2 whose pages are RecyclerView
 * grids, with a row of indicator dots underneath. Callers first pass a menu list and a click
 * listener to setMenus. It splits the list into pages of gridSpanCount × gridRowCount entries,
 * builds one dot per page and installs the pager adapter, which in turn gives each page its own
 * grid adapter. The meditate, red-point and redState members then work on the ExtraMenu objects
 * held by that pager adapter: they change them in place and rebind. They rely on setMenus having
 * installed an adapter first.
 */
package com.fennenex.lib_ganghood.widget.menu

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.ext.splitIntoPages
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.fennenex.lib_ganghood.widget.input.NInputLayout
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 会话界面，主菜单 所有二级页面
 * 1.需要适配皮肤
 */
class ConversationMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Ids are keys into allExtraMenus and the values passed to onMenuClick; ids 1 and 7 have
         * no entry.
         */
        const val roleMenuId: Int = 0//我的角色
        const val menuIdOne: Int = 1
        const val skillMenuId: Int = 2//武技
        const val packageMenuId: Int = 3//背包
        const val taskMenuId: Int = 4//任务
        const val meditateMenuId: Int = 5//冥想
        const val bubbleMenuId: Int = 6//气泡
        const val menuIdSeven: Int = 7
        const val designationMenuId: Int = 8//称号
        const val rankMenuId: Int = 9//排行

        /**
         * Built once on first access: the meditate entry's icon and label come from
         * UserConfig.getIsInBattle() at that moment and are not re-read later. Ids 1 and 7 have no
         * entry, so get() returns null for them.
         */
        private val allExtraMenus: SparseArray<ExtraMenu> by lazy {
            SparseArray<ExtraMenu>().apply {
                put(
                    roleMenuId, ExtraMenu(
                        roleMenuId, R.mipmap.gh_icon_role, R.string.role
                    )
                )
                put(
                    skillMenuId, ExtraMenu(
                        skillMenuId, R.mipmap.img_g_wus, R.string.skill
                    )
                )
                put(
                    packageMenuId, ExtraMenu(
                        packageMenuId, R.mipmap.btn_g_backp, R.string.text_package
                    )
                )
                put(
                    taskMenuId, ExtraMenu(
                        taskMenuId, R.mipmap.img_g_rw, R.string.text_task
                    )
                )
                put(
                    meditateMenuId,
                    if (UserConfig.getIsInBattle()) ExtraMenu(
                        meditateMenuId, R.mipmap.gh_icon_stand_up, R.string.stand_up
                    )
                    else ExtraMenu(
                        meditateMenuId, R.mipmap.img_g_medi, R.string.meditate
                    )
                )
                put(
                    bubbleMenuId, ExtraMenu(
                        bubbleMenuId, R.mipmap.img_g_down, R.string.bubble_point
                    )
                )
                put(
                    designationMenuId, ExtraMenu(
                        designationMenuId, R.mipmap.img_g_title, R.string.designation
                    )
                )
                put(
                    rankMenuId, ExtraMenu(
                        rankMenuId, R.mipmap.img_g_lists, R.string.rank
                    )
                )
            }
        }

        /**
         * Returns the cached ExtraMenu instances rather than copies, so changes made later through
         * setMeditateState or setMenuRedPoint also show up in the objects held here.
         */
        fun getDefaultMenus(): ArrayList<ExtraMenu> {
            return arrayListOf(
                allExtraMenus[roleMenuId],// 角色
                allExtraMenus[skillMenuId],// 武技
                allExtraMenus[packageMenuId],// 背包
                allExtraMenus[taskMenuId],// 任务
                allExtraMenus[meditateMenuId],// 冥想
                allExtraMenus[bubbleMenuId],// 泡泡
                allExtraMenus[designationMenuId],// 称号
                allExtraMenus[rankMenuId],// 排行
            )
        }
    }

    /**
     * Each page is a RecyclerView grid built by ConversationExtraMenuPagerAdapter.
     */
    private val pager: ViewPager2
    /**
     * Holds one dot view per page; dot i is matched to pager position i.
     */
    private val indexGroup: LinearLayout
    private var listener: OnConversationMenuClickListener? = null

    init {
        inflate(context, R.layout.gh_view_conversation_menu, this)

        pager = findViewById(R.id.pager)
        indexGroup = findViewById(R.id.indexGroup)
        // Only the dot whose index equals the selected page gets the selected drawable, and all
        // the others are reset. For example, selecting page 1 of 3 highlights dot 1 and clears
        // dots 0 and 2.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val childCount = indexGroup.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        indexGroup.getChildAt(i)?.apply {
                            if (i != position) {
                                setBackgroundResource(R.drawable.gh_indicator_extra_menu_un_selected)
                            } else {
                                setBackgroundResource(R.drawable.gh_indicator_extra_menu_selected)
                            }
                        }
                    }
                }
            }
        })

        SkinManager.applySkin(this)
    }

    /**
     * The id never changes, while icon, name and redPoint are mutable so the setters can edit
     * entries in place and rebind.
     */
    data class ExtraMenu constructor(
        val id: Int, var icon: Int, @StringRes var name: Int, var redPoint: Boolean = false
    )

    /**
     * True shows the meditate icon and label; false shows stand-up. Every page is scanned, because
     * the meditate entry can sit on any page. The cast requires an adapter installed by setMenus.
     */
    fun setMeditateState(state: Boolean) {
        val adapter = pager.adapter as ConversationExtraMenuPagerAdapter
        adapter.data.forEach { list ->
            list.forEach { item ->
                if (item.id == meditateMenuId) {
                    item.icon = if (state) R.mipmap.img_g_medi else R.mipmap.gh_icon_stand_up
                    item.name = if (state) R.string.meditate else R.string.stand_up
                }
            }
        }
        /**
         * Rebinding the pager rebinds each page, which creates a fresh grid adapter from the
         * edited list.
         */
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets the flag on every entry with a matching id; an unknown id changes nothing, but the view
     * is still rebound.
     */
    fun setMenuRedPoint(id: Int, flag: Boolean) {
        val adapter = pager.adapter as ConversationExtraMenuPagerAdapter
        adapter.data.forEach { list ->
            list.forEach { item ->
                if (item.id == id) {
                    item.redPoint = flag
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setMenus(menus: ArrayList<ExtraMenu>, onMenuClickListener: OnConversationMenuClickListener) {
        // The height is applied before the empty check, so an empty list still resizes the view.
        // This needs layoutParams to be set already, for example by the view having been added to
        // a parent.
        val menuHeight = NInputLayout.computeMenuHeight(context)
        layoutParams.height = menuHeight
        listener = onMenuClickListener
        if (menus.isEmpty()) return
        //每页2行，每行4个，总共8个
        val list=splitIntoPages(menus, gridSpanCount * gridRowCount)
        if (list.isEmpty()) return

        // Clears the dots from any earlier call so that the dot count matches the new page count.
        indexGroup.removeAllViews()

        for (i in list.indices) {
            val indexItem = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    SizeUtils.dp2px(20f),
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    marginStart = SizeUtils.dp2px(3f)
                    marginEnd = SizeUtils.dp2px(3f)
                }
                // The first dot starts selected to match the pager's initial page 0.
                if (i == 0) {
                    setBackgroundResource(R.drawable.gh_indicator_extra_menu_selected)
                } else {
                    setBackgroundResource(R.drawable.gh_indicator_extra_menu_un_selected)
                }
            }
            indexGroup.addView(indexItem)
        }


        // The indicator strip height is taken out, so the grid rows share only the remaining
        // space.
        val pagerHeight = menuHeight - context.resources
            .getDimension(R.dimen.conversation_menu_indicator_height).toInt()

        // Setting a new adapter replaces the previous pages and the data list that the setters
        // modify.
        pager.adapter = ConversationExtraMenuPagerAdapter(
            context,
            list,
            pagerHeight,
            onMenuClickListener
        )
    }

    /**
     * Each item is a page. Its data entry is one page's list of menus, and its view is a
     * RecyclerView that gets a grid adapter on bind.
     */
    class ConversationExtraMenuPagerAdapter(
        private val context: Context,
        val data: List<MutableList<ExtraMenu>>,
        private val pagerHeight: Int,
        private val onMenuClickListener: OnConversationMenuClickListener?
    ) : RecyclerView.Adapter<ConversationExtraMenuPagerAdapter.PagerHolder>() {

        /**
         * One decoration instance is shared by all pages, with 8dp spacing between the 4 columns.
         */
        private val itemDecoration = GHGridColumnSpaceItemDecoration(
            gridSpanCount, ConvertUtils.dp2px(8f), false
        )

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: PagerHolder, position: Int) {
            (holder.itemView as RecyclerView).apply {
                // Removing before adding stops a recycled page from stacking the same decoration
                // twice.
                removeItemDecoration(itemDecoration)
                addItemDecoration(itemDecoration)
                layoutManager = GridLayoutManager(context, gridSpanCount)
                // A new grid adapter is made on every bind, so notifyDataSetChanged on the pager
                // refreshes the icons, names and red points.
                adapter = ConversationExtraMenuAdapter(
                    context, data[position], pagerHeight, onMenuClickListener
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerHolder {
            val recyclerView = RecyclerView(context)
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // The page takes the width and height values from the parent's layout params, which
            // may be the MATCH_PARENT or WRAP_CONTENT constants.
            val layoutParams = parent.layoutParams
            recyclerView.layoutParams = RecyclerView.LayoutParams(
                layoutParams.width,
                layoutParams.height
            )
            return PagerHolder(recyclerView)
        }

        inner class PagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Binds one page's menu list into the grid cells and passes taps to the listener with the menu
     * id.
     */
    class ConversationExtraMenuAdapter(
        private val context: Context,
        private val menus: MutableList<ExtraMenu>,
        private val pagerHeight: Int,
        private val onMenuClickListener: OnConversationMenuClickListener?
    ) : RecyclerView.Adapter<ConversationExtraMenuAdapter.MenuHolder>() {

        override fun getItemCount(): Int {
            return menus.size
        }

        override fun onBindViewHolder(holder: MenuHolder, position: Int) {
            // Integer division splits the page height evenly between rows. For example,
            // pagerHeight 401 with 2 rows gives cells 200px tall.
            val targetHeight = pagerHeight / gridRowCount
            val itemLayoutParams = holder.itemView.layoutParams
            itemLayoutParams.height = targetHeight
            holder.itemView.layoutParams = itemLayoutParams
            holder.menuRed.visibility = if (menus[position].redPoint)
                View.VISIBLE else View.GONE
            holder.menuIcon.setImageResource(menus[position].icon)
            holder.menuName.setText(menus[position].name)
            forbidAccessibility(holder.itemView)
            holder.itemView.setOnClickListener {
                // Reads the holder's current adapter position at tap time rather than the position
                // it was bound with.
                onMenuClickListener?.onMenuClick(menus[holder.adapterPosition].id)
            }

            // Skin is reapplied after every bind so that the new icon and text take the current
            // skin.
            SkinManager.applySkin(holder.itemView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
            return MenuHolder(LayoutInflater.from(context)
                .inflate(R.layout.gh_recyler_item_conversation_extra_menu, parent, false))
        }

        inner class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val menuRed: AppCompatImageView = itemView.findViewById(R.id.menuRed)
            val menuIcon: AppCompatImageView = itemView.findViewById(R.id.menuIcon)
            val menuName: AppCompatTextView = itemView.findViewById(R.id.menuName)
        }
    }

    /**
     * True if any entry on any page has its red point set. It walks every entry without stopping
     * early, and it needs the adapter installed by setMenus.
     */
    val redState: Boolean
        get() {
            var result = false
            val adapter = pager.adapter as ConversationExtraMenuPagerAdapter
            adapter.data.forEach { list ->
                list.forEach { item ->
                    if (item.redPoint) {
                        result = true
                    }
                }
            }
            return result
        }

    interface OnConversationMenuClickListener {
        fun onMenuClick(id: Int)
    }
}
