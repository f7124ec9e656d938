/*
 * Shows a bottom sheet with a title, a scrollable list of text options and a back button, built
 * through a chained Builder. The Builder fills one PushDialogParams, and build() hands that same
 * instance to the dialog, so later Builder calls also change dialogs already built. When the
 * dialog is created, initViews reads the params to size and fill the RecyclerView, and the adapter
 * binds one row per item. Tapping a row dismisses the dialog, then calls the shared listener and
 * then the item's own callback. Tapping the back button dismisses the dialog and then calls the
 * params callback with the dialog.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.databinding.DialogBottomPushBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil

class BottomPushDialogV2 private constructor(
    private val params: PushDialogParams
) : BaseBottomDialog<DialogBottomPushBinding>(params.context) {

    override fun createBinding(): DialogBottomPushBinding {
        return DialogBottomPushBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        binding.tipText.setText(params.title)
        if (params.isDarkMode) {
            binding.backButton.setBackgroundResource(R.drawable.cancel_btn_dialog_background_dark)
        }
        // A textColor of 0 means none was set; any other value is read as a color resource id and
        // resolved through getColor.
        if (params.textColor != 0) {
            binding.backButton.setTextColor(UiUtil.instance.getColor(params.textColor))
        }

        binding.bottomPushList.run {
            val lp = layoutParams
            if (lp != null) {
                // Sizes the list at 50dp per item, capped at half the screen height. For example,
                // 3 items give 150dp, while 20 items on an 800dp-tall screen would need 1000dp and
                // are capped at 400dp, so the rest scroll.
                val needHeight = params.items.size * UiUtil.instance.dpIntToPx(50)
                val maxHeight = UiUtil.instance.getScreenHeight(this@BottomPushDialogV2.context) / 2
                lp.height = needHeight.coerceAtMost(maxHeight)
                layoutParams = lp
            }
        }

        val adapter = BottomPushDialogAdapter(params, this)
        binding.bottomPushList.layoutManager = LinearLayoutManager(context)
        binding.bottomPushList.adapter = adapter
        // Both setter spellings on the adapter assign the same field, so either one wires up the
        // listener.
        adapter.setOnItemCLickListener(params.onItemClickListener)

        binding.backButton.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the callback runs, so the callback gets a dialog that
            // is already closing.
            params.callback?.invoke(this@BottomPushDialogV2)
        }

        binding.contentLayout.setOnClickListener {
            // 拦截内容区域的点击，不做处理
        }
    }

    private class BottomPushDialogAdapter(
        private val params: PushDialogParams,
        private val dialogV2: BottomPushDialogV2
    ) : RecyclerView.Adapter<BottomPushDialogAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Holds the row's original background from when the holder was created, so a recycled
             * holder can get it back after it has shown the last-row rounded background.
             */
            val defaultBackground = view.findViewById<AppCompatTextView>(R.id.textView)?.background
        }

        private var itemClickListener: OnDialogItemClickListener? = null

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = params.items[position]
            val textView = holder.itemView.findViewById<AppCompatTextView>(R.id.textView)
            val textSubm = holder.itemView.findViewById<AppCompatTextView>(R.id.tvSubm)
            val line = holder.itemView.findViewById<View>(R.id.line)

            textSubm.text = item.itemHintStr
            if (item.itemHintStr.isNotEmpty()){
                textSubm.visibility = View.VISIBLE
            }else{
                textSubm.visibility = View.GONE
            }

            textView?.text = item.itemStr
            textView?.setTextColor(item.itemColor)

            // Only the last row gets rounded bottom corners. Its divider is made INVISIBLE rather
            // than GONE, so the row keeps its height.
            if (position == params.items.lastIndex) {
                textView?.setBackgroundResource(
                    if (params.isDarkMode) R.drawable.corners_bottom_left_right_10dp_dark
                    else R.drawable.corners_bottom_left_right_10dp_white_black
                )
                line.visibility = View.INVISIBLE
            } else {
                // Resetting the background is needed because RecyclerView reuses holders, and a
                // holder that was once the last row would otherwise keep its rounded shape.
                textView?.background = holder.defaultBackground
                line.visibility = View.VISIBLE
            }
            if (params.isDarkMode) {
                holder.itemView.findViewById<View>(R.id.line)
                    .setBackgroundColor(UiUtil.instance.getColor(R.color.black))
            }
            // This runs after the item's own color is set, so a nonzero params textColor overrides
            // every itemColor.
            if (params.textColor != 0) {
                textView.setTextColor(UiUtil.instance.getColor(params.textColor))
            }
            holder.itemView.apply {
                forbidAccessibility()
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val nowTime = System.currentTimeMillis()
                        val lastTime = lastClickTime
                        // Clicks within 1500ms of the stored lastClickTime are dropped, which
                        // stops a double tap from firing callbacks twice. A Checkable item view
                        // skips this check.
                        if (nowTime - lastTime > 1500 || this@apply is Checkable) {
                            lastClickTime = nowTime
                            // Order is dismiss first, then the shared listener, then the per-item
                            // callback. Both callbacks run when both are set.
                            dialogV2.dismiss()
                            itemClickListener?.onItemClick(item)
                            item.callback?.invoke(item)
                        }
                    }
                })
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bottom_push_dialog, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return params.items.size
        }

        fun setOnItemCLickListener(listener: OnDialogItemClickListener?) {
            itemClickListener = listener
        }

        fun setOnItemClickListener(listener: OnDialogItemClickListener?) {
            itemClickListener = listener
        }

    }

    /**
     * Mutable state shared by the Builder and the dialog. The title defaults to the
     * choose_your_operate string, and a textColor of 0 leaves the item colors unchanged.
     */
    private class PushDialogParams(val context: Context) {
        val items: MutableList<BottomPushDialogBean> = mutableListOf()
        var isDarkMode: Boolean = false
        var onItemClickListener: OnDialogItemClickListener? = null
        var callback: ((dialog: BottomPushDialogV2) -> Unit)? = null
        var title: String = UiUtil.instance.getString2(R.string.choose_your_operate)
        var textColor: Int = 0
    }

    companion object {
        fun createBuilder(context: Context) = Builder(context)

        /** createBuilder under the name other callers use. */
        fun create(context: Context) = createBuilder(context)

        class Builder(private val context: Context) {
            private val params = PushDialogParams(context)

            // Returns the live list, so changes made by the caller go straight into the params.
            fun getItems() = params.items

            /**
             * 批量设置点击弹框item
             */
            fun setItems(list: List<BottomPushDialogBean>): Builder {
                // Clears the list before adding, so this replaces the items instead of appending
                // to them.
                params.items.clear()
                params.items.addAll(list)
                return this
            }

            /**
             * 添加点击弹框item
             */
            fun addItem(item: BottomPushDialogBean): Builder {
                params.items.add(item)
                return this
            }

            /**
             * 修改提干文案
             */
            fun setTitle(@StringRes resId: Int): Builder {
                // The string is resolved at call time and stored as text.
                params.title = UiUtil.instance.getString2(resId)
                return this
            }


            /**
             * 添加点击弹框item s
             */
            fun addItemText(
                str: String, callbackTag: Any? = null,
                @ColorInt color: Int = UiUtil.instance.getColor(R.color.color_007EFA),
                callback: ((item: BottomPushDialogBean) -> Unit)? = null
            ): Builder {
                // The default color is color_007EFA, resolved when the call is made.
                params.items.add(BottomPushDialogBean(str, color, callbackTag, callback))
                return this
            }

            /**
             * 添加点击弹框item 通过资源id方式
             */
            fun addItemRes(
                @StringRes resId: Int, callbackTag: Any? = null,
                @ColorInt color: Int = UiUtil.instance.getColor(R.color.color_007EFA),
                callback: ((item: BottomPushDialogBean) -> Unit)? = null
            ): Builder {
                // Resolves the resource to text and then delegates, so these items behave the same
                // as items added with addItemText.
                addItemText(
                    UiUtil.instance.getString2(resId),
                    callbackTag,
                    color,
                    callback
                )
                return this
            }

            /**
             * 设置点击回调监听
             */
            fun setItemClickListener(listener: OnDialogItemClickListener): Builder {
                params.onItemClickListener = listener
                return this
            }

            /**
             * 设置文字颜色
             */
            fun setTextColor(textColor: Int): Builder {
                params.textColor = textColor
                return this
            }

            /**
             * 构建
             */
            fun build() = BottomPushDialogV2(params)
        }
    }

    fun interface OnDialogItemClickListener {
        fun onItemClick(item: BottomPushDialogBean)
    }

}
