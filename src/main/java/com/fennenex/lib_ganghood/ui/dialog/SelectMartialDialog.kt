/*
 * Shows a non-cancelable bottom sheet of sects in a two-column grid and reports the chosen sect's
 * numeric key through complete. The lazy sectMap parses the JSON in UserConfig.sectList, keeps
 * only entries of type 0 and pre-marks the one whose key matches UserConfig.roomId. initView
 * copies its values into the lazy adapter. A tap on an item goes through selectData, which marks
 * that item, then after 500 ms looks its key back up in sectMap, calls complete and dismisses.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import androidx.recyclerview.widget.GridLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.SelectBirthItemLayoutBinding
import com.fennenex.lib_ganghood.databinding.SelectMartialDialogLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.model.Data
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.common.reflect.TypeToken

/**
 * complete receives the chosen sect's map key converted to Int and is called from selectData just
 * before dismiss.
 */
class SelectMartialDialog(context: Context, private val complete: (id: Int) -> Unit) :
    BaseBindingBottomDialog<SelectMartialDialogLayoutBinding>(context) {

    private val sectMap by lazy {
        // Built on first use from the JSON object in UserConfig.sectList, keyed by sect id
        // strings. Every key must parse as a Long for the roomId check below, or toLong throws
        // NumberFormatException.
        val map: MutableMap<String, Data> = GsonUtils.fromJson(UserConfig.sectList, object : TypeToken<MutableMap<String, Data?>>() {}.type)
        // Removal goes through the iterator because removing entries while looping with forEach
        // would throw ConcurrentModificationException. An entry of type 1, for example, is
        // dropped, so only type 0 entries stay.
        map.iterator().apply {
            while (hasNext()) {
                if (next().value.type != 0) remove()
            }
        }
        // Pre-selects the sect whose key equals the current roomId, so key "12" with roomId 12
        // marks that entry. No match leaves every entry unselected.
        map.forEach {
            if (UserConfig.roomId == it.key.toLong()) {
                it.value.selected = true
            }
        }
        map
    }

    override fun getLayoutId(): Any = R.layout.select_martial_dialog_layout

    private val adapter by lazy {
        BaseAdapter<Data, SelectBirthItemLayoutBinding>(R.layout.select_birth_item_layout, ArrayList()).apply {
            setOnBindFunction { itemBingding, _, data ->
                itemBingding.labelText.setTextColor((resolveColor(context, data.textColor)))
                itemBingding.root.apply {
                    forbidAccessibility()
                    this.setOnClickListener {
                        // ignore repeated clicks within 800 ms
                        val now = System.currentTimeMillis()
                        // Clicks closer than 800 ms to the last recorded click are ignored, unless
                        // the root view is Checkable.
                        if (now - getLastClickTime() > 800 || this is Checkable) {
                            setLastClickTime(now)
                            selectData(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every item is cleared first, so toggling the tapped item always leaves it selected after the
     * redraw.
     */
    private fun selectData(data: Data) {
        adapter.datas.forEach {
            it.selected = false
        }
        data.selected = !data.selected
        adapter.notifyDataSetChanged()
        // The 500 ms delay lets the new selection render before the dialog closes. The key is
        // found by comparing each sectMap value with the tapped item, so key "12" reaches complete
        // as 12.
        binding?.recyclerView?.postDelayed({
            for (entry in sectMap.entries) {
                val value = entry.value
                if (value == data) {
                    complete(entry.key.toInt())
                    dismiss()
                }
            }
        }, 500)
    }

    override fun initView() {
        // Removes the dimmed background and blocks back and outside dismissal, so a grid tap is
        // the only way this dialog closes itself.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCancelable(false)
        binding?.recyclerView?.let {
            it.adapter = adapter
            it.layoutManager =
                GridLayoutManager(it.context, 2)
            it.addItemDecoration(
                GHGridColumnSpaceItemDecoration(
                    2,
                    16.dpToPx().toInt(),
                    false
                )
            )
        }
        adapter.addDatas(ArrayList(sectMap.values))
        // binding is asserted non-null here, so initView must run only after the binding exists.
        SpanUtils.with(binding?.hintTv!!)
            .append(context.getString(R.string.select_you))
            .setForegroundColor(Color.BLACK)
            .append(context.getString(R.string.sect))
            .setForegroundColor(resolveColor(context, R.color.complete_info_txt_color))
            .create()

        SpanUtils.with(binding?.bottomTv!!)
            .append(context.getString(R.string.sect_dialog_1))
            .setForegroundColor(Color.BLACK)
            .append(context.getString(R.string.sect_dialog_2))
            .setClickSpan(object : ClickableSpan() {
                // Only the colour is set and super is not called, so the clickable text gets no
                // default link underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resolveColor(context, R.color.complete_info_txt_color)
                }

                override fun onClick(widget: View) {
                }
            })
            .create()
    }
}
