/*
 * Builds a full-width dialog pinned to the bottom of the screen, with a vertical list of options
 * above a back button. The Builder fills one PushDialogParams object with rows and options, and
 * build() hands that same object to the private constructor, so the builder and every dialog it
 * builds share it. The constructor inflates the layout, styles the back button, attaches the
 * adapter and sizes the window to its content. On a tap, the adapter closes the dialog and then
 * calls the dialog-wide listener, followed by the row's own lambda.
 */
package com.calnevio.base.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.model.bean.BottomPushDialogBean
import com.calnevio.base.utils.UiUtil

/**
 * Only the Builder can create this dialog, because the constructor is private and takes every
 * option from the params object.
 */
class BottomPushDialogV2 private constructor(params: PushDialogParams) : Dialog(params.context, R.style.BottomCompatDialog) {
    init {
        // 布局
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_push, null)
        this.setContentView(view)

        if (params.onlyDark) {
            findViewById<Button>(R.id.btn_back).setBackgroundResource(R.drawable.cancel_btn_dialog_background_dark)
        }
        // A textColor of 0 means no override; any other value is a color resource id resolved
        // through UiUtil.getColor, and it also recolors every row.
        if (params.textColor != 0) {
            findViewById<Button>(R.id.btn_back).setTextColor(UiUtil.getColor(params.textColor))
        }
        val adapter = BottomPushDialogAdapter(params, this)

        findViewById<RecyclerView>(R.id.rvBottomPush).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvBottomPush).adapter = adapter

        //宽度撑满
        val window = window
        // Bottom gravity with x and y at 0 pins the window to the bottom edge, and the width is
        // the full screen width in pixels.
        window?.setGravity(Gravity.BOTTOM)
        val lp = window?.attributes
        lp?.x = 0 // 新位置X坐标
        lp?.y = 0 // 新位置Y坐标
        lp?.width = context.resources.displayMetrics.widthPixels// 宽度
        // measure(0, 0) passes an UNSPECIFIED spec of size 0, so the view reports its natural
        // height, which becomes the window height.
        view.measure(0, 0)
        lp?.height =  view.measuredHeight
        window?.attributes = lp
        // Rows read adapter.listener at click time, so setting it after the adapter is attached
        // still takes effect.
        adapter.setOnItemCLickListener(params.listener)

        // The dialog closes before cancelClick runs, and the callback receives the dialog itself.
        findViewById<Button>(R.id.btn_back).setOnClickListener {
            dismiss()
            if (params.cancelClick != null) {
                params.cancelClick?.invoke(this)
            }
        }
    }

    val backButton: View
        get() {
            return findViewById<Button>(R.id.btn_back)
        }

    /**
     * Dialog-wide callback that receives the bean of the tapped row.
     */
    interface OnDialogItemClickListener {
        fun onItemClick(clickedBean: BottomPushDialogBean)
    }

    private class BottomPushDialogAdapter(val params: PushDialogParams, val dialog: BottomPushDialogV2) :
        RecyclerView.Adapter<BottomPushDialogAdapter.ViewHolder>() {
        var listener: OnDialogItemClickListener? = null
            private set
        /**
         * The count is read live from the shared params list.
         */
        override fun getItemCount(): Int {
            return params.items.size
        }

        fun setOnItemCLickListener(onItemClickListener: OnDialogItemClickListener?) {
            listener = onItemClickListener
        }

        fun setOnItemClickListener(c: OnDialogItemClickListener?) {
            listener = c
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = params.items[position]
            val text = holder.itemView.findViewById(R.id.textView) as AppCompatTextView
            val tvSubm = holder.itemView.findViewById(R.id.tvSubm) as AppCompatTextView
            tvSubm.text = bean.itemHintStr
            // The hint line is shown only when itemHintStr is non-empty, and GONE removes its
            // space from the row.
            tvSubm.visibility = if (bean.itemHintStr.isNotEmpty()) View.VISIBLE else View.GONE
            if (text!=null){
                text.text = bean.itemStr
            }

            if(text!=null){
                text.setTextColor(bean.itemStrColor)
            }

            //最后一个
            if (position == params.items.size - 1) {
                if(text!=null){
                    text.setBackgroundResource(if (params.onlyDark) R.drawable.corners_bottom_left_right_10dp_dark else R.drawable.corners_bottom_left_right_10dp_white_black)
                }
                holder.itemView.findViewById<View>(R.id.line).visibility = View.INVISIBLE
            } else {
                // Recycled holders may still carry the last-row background, so middle rows restore
                // the background saved when the holder was created.
                text.background = holder.defaultBackground
                holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
            }
            if (params.onlyDark) {
                holder.itemView.findViewById<View>(R.id.line).setBackgroundColor(
                    UiUtil.getColor(
                        R.color.black
                    )
                )
            }
            // The dialog-wide color runs after the bean's itemStrColor and so replaces it.
            if (params.textColor != 0) {
                text.setTextColor(UiUtil.getColor(params.textColor))
            }
            holder.itemView.forbidAccessibility()
            // Taps are debounced per view: a tap counts only if more than 1500 ms have passed
            // since the last accepted one, so taps at t and t+1000 fire once, while a tap at
            // t+1600 fires again; Checkable views always pass.
            holder.itemView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                val lastClickTime: Long = it.getLastClickTime()
                if ((currentTime - lastClickTime) > 1500 || it is Checkable) {
                    it.setLastClickTime(currentTime)
                    dialog.dismiss()
                    listener?.onItemClick(bean)
                    if (bean.listener != null) {
                        bean.listener?.invoke(bean)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_push_dialog, parent, false)
            )
        }

        internal inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Saved once per holder and reused for every non-last row it later binds.
             */
            val defaultBackground = view.findViewById<AppCompatTextView>(R.id.textView)?.background
        }
    }

    /**
     * Mutable option holder shared by the Builder and the dialog it builds.
     */
    private class PushDialogParams(val context: Context) {
        val items: MutableList<BottomPushDialogBean> = mutableListOf<BottomPushDialogBean>()
        var onlyDark: Boolean = false
        var listener: OnDialogItemClickListener? = null
        var cancelClick: ((BottomPushDialogV2) -> Unit)? = null
        var textColor: Int = 0
        fun setOnItemClickListener(listener: OnDialogItemClickListener?) {
            this.listener = listener
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        fun createBuilder(context: Context): Builder {
            return Builder(context)
        }

        /**
         * Each setter writes into the one params object and returns the builder for chaining.
         */
        class Builder(private val context: Context) {
            private val params: PushDialogParams = PushDialogParams(context)

            fun addItem(item: BottomPushDialogBean): Builder {
                params.items.add(item)
                return this
            }

            fun setOnlyDark(isOnlyDark: Boolean): Builder {
                params.onlyDark = isOnlyDark
                return this
            }

            /**
             * Resolves the string resource and delegates to addItemText; the default color is
             * resolved when the call is made.
             */
            fun addItemRes(
                @StringRes strId: Int,
                data: Any? = null,
                @ColorInt color: Int = UiUtil.getColor(R.color.color_007EFA),
                listener: ((BottomPushDialogBean) -> Unit)? = null
            ): Builder {
                val str = UiUtil.getString(strId)
                this.addItemText(str, data, color, listener)
                return this
            }

            fun addItemText(
                str: String, data: Any? = null,
                @ColorInt color: Int = UiUtil.getColor(R.color.color_007EFA),
                listener: ((BottomPushDialogBean) -> Unit)? = null
            ): Builder {
                params.items.add(BottomPushDialogBean(str, color, data, listener))
                return this
            }
            /**
             * Sets the dialog-wide listener, which runs before each row's own lambda.
             */
            fun setOnItemClickListener2(listener: OnDialogItemClickListener): Builder {
                params.setOnItemClickListener(listener)
                return this
            }
            fun setCancelClick(cancelClick: ((BottomPushDialogV2) -> Unit)): Builder {
                params.cancelClick = cancelClick
                return this
            }
            /**
             * 设置取消按钮及选项的文字颜色（颜色资源）
             */
            fun setBackTextColor(color: Int): Builder {
                params.textColor = color
                return this
            }

            /**
             * Returns the live list, so changes to it change the dialog's rows.
             */
            public fun getItems(): MutableList<BottomPushDialogBean> {
                return params.items
            }


            /**
             * Copies the given rows into the existing list, so later changes to the passed list do
             * not reach the params.
             */
            fun setItems(list: MutableList<BottomPushDialogBean>): Builder {
                params.items.clear()
                params.items.addAll(list)
                return this
            }

            /**
             * Each call makes a new dialog over the same params object.
             */
            fun build(): BottomPushDialogV2 {
                return BottomPushDialogV2(params)
            }
        }
    }
}
