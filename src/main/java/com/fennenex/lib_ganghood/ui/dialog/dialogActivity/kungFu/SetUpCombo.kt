/*
 * Shows a bottom dialog where the user picks martial arts from a fixed two-column grid and sees
 * the picks in a horizontal, draggable list below it. initViews sets up the header, the grid and
 * the selected list. Both adapters are created lazily on first use. Tapping a grid item flips that
 * Bean's isSelect flag, redraws the grid and calls refreshSelected, which rebuilds the selected
 * list from those flags.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.DragItemTouchHelperCallback
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogSetUpCombeLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemSetUpComboAllListLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemSetUpComboSelectledListLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration

class SetUpCombo(context: Context):BaseBindingBottomDialog<DialogSetUpCombeLayoutBinding>(context) {

    /**
     * Grid adapter over eight hard-coded Bean entries, each starting unselected by default;
     * isSelect is changed in place on the same Bean objects.
     */
    private val allListAdapter by lazy {
        BaseAdapter<Bean, ItemSetUpComboAllListLayoutBinding>(R.layout.item_set_up_combo_all_list_layout, listOf(
            Bean("寒冰绵掌"),
            Bean("七伤拳"),
            Bean("狮子吼"),
            Bean("乾坤大挪移"),
            Bean("九阳神功"),
            Bean("惊涛骇浪"),
            Bean("一阳指"),
            Bean("诺萨拳")
        )).apply {
            setOnBindFunction { itemBingding, i, data ->
                forbidAccessibility(itemBingding.root)
                val root = itemBingding.root
                root.setOnClickListener {
                    // ignore repeated clicks within 800 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // A tap is taken only if more than 800 ms have passed since the last accepted
                    // tap. For example, with taps at 1000 and 1500 ms the second is dropped, since
                    // 500 is not over 800. A Checkable root skips the time check.
                    if (currentTimeMillis - root.getLastClickTime() > 800 || root is Checkable) {
                        root.setLastClickTime(currentTimeMillis)
                        data.isSelect = !data.isSelect
                        // The whole grid is redrawn so the toggled item shows its new state, and
                        // then the selected list is rebuilt from the updated flags.
                        notifyDataSetChanged()
                        refreshSelected()
                    }
                }
            }
        }
    }
    /**
     * Holds the names of selected grid items; it starts empty and is filled only through
     * refreshSelected.
     */
    private val selectedAdapter by lazy {
        BaseAdapter<String, ItemSetUpComboSelectledListLayoutBinding>(R.layout.item_set_up_combo_selectled_list_layout, arrayListOf()).apply {
            setOnBindFunction { itemBingding, i, data ->
            }
        }
    }
    override fun getLayoutId(): Any {
        return R.layout.dialog_set_up_combe_layout
    }
    override fun initViews() {
        // If binding is null, the header, grid and selected-list setup are each skipped.
        binding?.root?.run {
            val leftImg = findViewById<ImageView>(R.id.dialog_title_left_image)
            leftImg?.apply {
                loadImage(R.mipmap.btn_p_arro)
                forbidAccessibility(this)
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Same 800 ms debounce as the grid items, here guarding dismiss().
                    if (currentTimeMillis - getLastClickTime() > 800 || this is Checkable) {
                        setLastClickTime(currentTimeMillis)
                        dismiss()
                    }
                }
            }
            findViewById<TextView>(R.id.dialog_title_tv)?.text = context.getString(R.string.please_choose_martial_arts)
            findViewById<TextView>(R.id.dialog_title_right_tv)?.text = context.getString(R.string.confirm) + "(3)"
        }
        binding?.allList?.apply {
            // One value drives both the span count and the spacing decoration, so the gaps line up
            // with the two columns.
            val mightNumber = 2
            adapter = allListAdapter
            layoutManager = GridLayoutManager(context, mightNumber)
            addItemDecoration(GHGridColumnSpaceItemDecoration(mightNumber, 10.dpToPx().toInt(), false))
        }
        binding?.selectedList?.run {
            adapter = selectedAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The drag callback gets the same adapter that is set on this list, so drag gestures
            // act on the selected names.
            val callback = DragItemTouchHelperCallback(selectedAdapter)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(this)
        }
    }
    /**
     * The list is rebuilt from scratch on each toggle and names are added in grid order, not tap
     * order. For example, selecting 七伤拳 and then 寒冰绵掌 lists 寒冰绵掌 first. With nothing selected, no
     * names are added.
     */
    private fun refreshSelected() {
       selectedAdapter.clearData()
        allListAdapter.datas.forEach {
            if (it.isSelect){
                selectedAdapter.addData(it.name)
            }
        }
    }
    data class Bean(val name: String, var isSelect: Boolean = false) {
        /**
         * Picks the selected or unselected icon from the current flag, so it reflects a toggle as
         * soon as the flag flips.
         */
        fun getIconRes() = if (isSelect) {R.mipmap.btn_gh_sel} else {R.mipmap.btn_gh_unsel}
    }
}
