/*
 * Shows a bottom dialog with two tabs and a list. Tab taps only change the binding's selected
 * flag. The list is a RecyclerView fed by a lazily created adapter, which initView attaches and
 * then fills with eight entries. Tab taps use the same 800 ms repeat-tap guard as the other
 * dialogs, with the time kept separately on each tab.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogItemAccessLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemAccessListLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.blankj.utilcode.util.ActivityUtils

class ItemAccessDialog @JvmOverloads constructor(context: Context = ActivityUtils.getTopActivity()) :
    BaseBindingBottomDialog<DialogItemAccessLayoutBinding>(context) {

    /**
     * Built on first use, which is the adapter assignment in initView. It starts with an empty
     * mutable list that addData then grows.
     */
    private val listAdapter by lazy {
        BaseAdapter<String, ItemAccessListLayoutBinding>(
            R.layout.item_access_list_layout,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, _, data ->
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_item_access_layout

    override fun initView() {
        binding?.run {
            // selected true marks the left tab as active, and the tab listeners set it to true
            // for left and false for right. It is set first so the dialog opens on the left tab.
            selected = true
        }

        binding?.run {
            leftTab?.forbidAccessibility()
            leftTab?.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - it.getLastClickTime() > 800 || it is Checkable) {
                    it.setLastClickTime(currentClickTime)
                    // The listener runs later, so binding is read again at tap time through
                    // binding?. instead of relying on the receiver captured by run.
                    binding?.selected = true
                }
            }
        }

        binding?.run {
            rightTab?.forbidAccessibility()
            rightTab?.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - it.getLastClickTime() > 800 || it is Checkable) {
                    it.setLastClickTime(currentClickTime)
                    binding?.selected = false
                }
            }
        }

        binding?.run {
            listItem?.run {
                adapter = listAdapter
                layoutManager = LinearLayoutManager(context)
                // LinearLayoutManager built with just a context lays items out vertically, which
                // is its default orientation. The spacing argument is 5.dpToPx() truncated to Int.
                addItemDecoration(GHGridColumnSpaceItemDecoration(1, 5.dpToPx().toInt(), false))
            }
        }

        // Runs after the adapter is set on listItem, then appends eight entries one at a time.
        listAdapter.apply {
            addData("")
            addData("")
            addData("")
            addData("")
            addData("")
            addData("")
            addData("")
            addData("")
        }
    }

}
