/*
 * Non-cancelable bottom sheet that shows four birth backgrounds in a two-column grid and reports
 * the chosen type, 1 to 4, through the complete callback. The lazy adapter builds the four models
 * and binds each row's color and click. A click goes to selectItem, which marks the choice,
 * redraws the grid, and schedules the callback and dismissal half a second later. The adapter is
 * first built when initView attaches it to the grid.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.SelectBirthDialogLayoutBinding
import com.fennenex.lib_ganghood.databinding.SelectBirthItemLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.ui.dialog.model.SelectBirthModel
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.blankj.utilcode.util.SpanUtils

class SelectBirthDialog(context: Context, private val complete: (Int) -> Unit) : BaseBindingBottomDialog<SelectBirthDialogLayoutBinding>(context) {
    /**
     * Keeps the last scheduled completion so that a tap within 500 ms can cancel it and schedule a
     * new one.
     */
    private var pendingComplete: Runnable? = null

    private val apt by lazy {
        BaseAdapter<SelectBirthModel, SelectBirthItemLayoutBinding>(R.layout.select_birth_item_layout, arrayListOf<SelectBirthModel>().apply {
            add(SelectBirthModel(context.getString(R.string.martial_arts_family), 1, false))
            add(SelectBirthModel(context.getString(R.string.orphan), 2, false))
            add(SelectBirthModel(context.getString(R.string.literary_family), 3, false))
            add(SelectBirthModel(context.getString(R.string.scholarly_family), 4, false))
        }).also {
            it.setOnBindFunction { binding, position, data ->
                binding.labelText.setTextColor(resolveColor(context, data.textColorRes))
                binding.root.also { view ->
                    view.forbidAccessibility()
                    view.singleClick {
                        // list positions start at 0, birth types start at 1
                        selectItem(data, position + 1)
                    }
                }
            }
        }
    }

    /**
     * Position is already the one-based birth type. Clearing every flag first keeps at most one
     * row selected. If data is one of apt.datas, its flag is false after the loop, so the toggle
     * sets it to true.
     */
    private fun selectItem(data: SelectBirthModel, position: Int) {
        apt.datas.forEach {
            it.select = false
        }
        data.select = data.select.not()

        apt.notifyDataSetChanged()
        val task = Runnable {
            complete(position)
            this@SelectBirthDialog.dismiss()
        }
        // Example: tapping the second row (index 1) posts complete(2) and a dismiss for 500 ms
        // later. Tapping another row before then removes that task, so only the newer type is
        // delivered.
        binding?.recyclerView?.also { rv ->
            pendingComplete?.let { rv.removeCallbacks(it) }
            rv.postDelayed(task, 500)
        }
        pendingComplete = task
    }

    override fun getLayoutId(): Any = R.layout.select_birth_dialog_layout
    override fun initView() {
        // Clearing dim-behind leaves the screen behind the sheet undimmed. setCancelable(false)
        // stops back and outside touches from closing it, so in this class only the delayed task
        // dismisses it.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCancelable(false)
        binding?.recyclerView?.also {
            it.adapter = apt
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.addItemDecoration(GHGridColumnSpaceItemDecoration(2, 16.dpToPx().toInt(), false))
        }
        binding?.hintText!!.also {
            // SpanUtils styles the text appended just before each setter, so the first string is
            // black and the second uses the complete-info color. create() then applies the result
            // to the TextView.
            SpanUtils.with(it).apply {
                append(context.getString(R.string.select_you))
                setForegroundColor(Color.BLACK)
                append(context.getString(R.string.birth))
                setForegroundColor(resolveColor(context, R.color.complete_info_txt_color))
                create()
            }
        }
        binding?.bottomText!!.also {
            SpanUtils.with(it).apply {
                append(context.getString(R.string.birth_tv_1))
                setForegroundColor(Color.BLACK)
                append(context.getString(R.string.birth_tv_2))
                setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    // Super is not called, so the default link color and underline are skipped and
                    // the text is drawn only in the complete-info color.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = resolveColor(context, R.color.complete_info_txt_color)
                    }
                })
                create()
            }
        }
    }
}
