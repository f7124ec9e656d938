/*
 * Shows a bottom sheet listing BottomPushDialogBean items in a RecyclerView, with a back button
 * beneath. initViews builds the inner adapter, pins the window to the bottom at full display
 * width, sets its height from the content's measured height, and hands the caller's listener to
 * the adapter. A row click passes a 1500 ms per-view debounce before the listener gets the row
 * view, its position and this dialog. isDark switches backgrounds and divider colours in the
 * dialog and in every row.
 */
package com.dorlarix.basic.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.databinding.DialogBottomPushBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.uiUtil
import java.util.ArrayList

@Deprecated("\u5efa\u8bae\u4f7f\u7528 BottomPushDialogV2")
class BottomPushDialog(
    context: Context, private val items: ArrayList<BottomPushDialogBean>,
    private val listener: OnDialogItemClickListener,
    private var callback: Consumer<BottomPushDialog?>? = null,
    val isDark: Boolean = false,
) : BaseBottomDialog<DialogBottomPushBinding>(context) {
    public override fun initViews() {
        if (isDark) {
            (binding.reportLayout).setBackgroundResource(R.drawable.cancel_btn_dialog_background_dark)
            (binding.backButton).setBackgroundResource(R.drawable.cancel_btn_dialog_background_dark)
            (binding.topDivider).setBackgroundColor(uiUtil.getColor(R.color.black))
        }
        // The adapter is an inner class, so its rows read this dialog's isDark directly.
        val adapter = BottomPushDialogAdapter(context, items, this)
        (binding.bottomPushList).layoutManager = LinearLayoutManager(context)
        (binding.bottomPushList).adapter = adapter
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        if (params != null) {
            params.x = 0
            params.y = 0
            params.width = context.resources.displayMetrics.widthPixels
        }
        // measure(0, 0) passes unspecified measure specs, so measuredHeight is the content's
        // natural height, which then becomes the window height.
        binding.root.measure(0, 0)
        if (params != null) {
            params.height = binding.root.measuredHeight
        }
        window?.attributes = params
        // The adapter reads onItemClickListener only when a row is clicked, so setting it after
        // the adapter is attached still takes effect.
        adapter.setOnItemCLickListener(listener)
        (binding.backButton).setOnClickListener {
            // The dialog is dismissed first, then the optional callback receives this dialog.
            dismiss()
            if (callback != null) callback?.accept(this)
        }
    }

    /**
     * Title requests are ignored, so no title can be set on this dialog through this call.
     */
    override fun setTitle(titleId: Int) {
        //do nothing
    }

    override fun createBinding(): DialogBottomPushBinding = DialogBottomPushBinding.inflate(
        layoutInflater
    )

    /**
     * The dialog is passed along so the handler can dismiss it after acting on the chosen row.
     */
    interface OnDialogItemClickListener {
        fun onItemClick(view: View, position: Int, dialog: BottomPushDialog)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    inner class BottomPushDialogAdapter(
        private val context: Context,
        private val items: ArrayList<BottomPushDialogBean>,
        val dialog: BottomPushDialog
    ) : RecyclerView.Adapter<BottomPushDialogAdapter.ViewHolder>() {

        /**
         * Null until setOnItemCLickListener is called; while null, clicks still pass the debounce
         * but notify nobody.
         */
        var onItemClickListener: OnDialogItemClickListener? = null

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Captured when the holder is created, before any binding changes it, so a recycled
             * view that was last used as the final row can get its original background back.
             */
            val defaultBackground = view.findViewById<AppCompatTextView>(R.id.textView)?.background
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom_push_dialog, parent, false)
            return ViewHolder(view)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val item = items[position]
            val textView: AppCompatTextView? = holder.itemView.findViewById(R.id.textView)
            val tvSubm: AppCompatTextView = holder.itemView.findViewById(R.id.tvSubm)
            tvSubm.text = item.itemHintStr
            // The hint line takes no space when the hint string is empty.
            tvSubm.visibility = if (item.itemHintStr.isNotEmpty()) View.VISIBLE else View.GONE
            textView?.text = item.itemStr
            textView?.setTextColor(item.itemColor)
            // Only the final row gets rounded bottom corners; its divider is made INVISIBLE, so it
            // still keeps its space.
            if (position == items.lastIndex) {
                textView?.setBackgroundResource(if (isDark) R.drawable.corners_bottom_left_right_10dp_dark else R.drawable.corners_bottom_left_right_10dp_white_black)
                val line: View = holder.itemView.findViewById(R.id.line)
                line.visibility = View.INVISIBLE
            } else {
                textView?.background = holder.defaultBackground
                holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
            }
            // No else branch is needed because isDark is fixed for the dialog's lifetime, so a
            // recycled row never needs its divider colour reset.
            if (isDark) {
                holder.itemView.findViewById<View>(R.id.line).setBackgroundColor(uiUtil.getColor(R.color.black))
            }

            holder.itemView.forbidAccessibility()

          (holder.itemView).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val systemCurrentTime = System.currentTimeMillis()
                    // A click counts only if more than 1500 ms have passed since the last accepted
                    // click on this view, and Checkable views skip the check. For example, after a
                    // click accepted at 1000 ms, one at 2000 ms is ignored (1000 is not over 1500)
                    // and one at 2600 ms is accepted.
                    if (systemCurrentTime - (holder.itemView).getLastClickTime() > 1500 || holder.itemView is Checkable) {
                        (holder.itemView).setLastClickTime(systemCurrentTime)
                        // position is the value captured when this row was bound.
                        onItemClickListener?.onItemClick(holder.itemView, position, dialog)
                    }
                }
            })
        }

        override fun getItemCount(): Int = items.size

        fun setOnItemCLickListener(listener: OnDialogItemClickListener) {
            this.onItemClickListener = listener
        }
    }

}
