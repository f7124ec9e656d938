/*
 * Builds a configurable menu dialog with a list of text rows, an optional title and an optional
 * bottom button, and chooses the window gravity, width and corner shapes from options. Builder
 * writes every setting into one DialogParams object and passes that same object to the dialog on
 * build(). The dialog reads it in onCreate for the window animation, in initView for backgrounds,
 * title, button and list adapter, and in onStart for the dismiss listener and window size. The
 * adapter shares those params to style each row by position and to call the item callback before
 * dismissing. Listeners are held as soft references, with strong copies in heldListeners, until
 * release() clears them and detaches the adapter.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil
import java.lang.ref.SoftReference

/**
 * description 通用弹层，可以自定义style字体颜色
 */
class MenuDialog private constructor(
    context: Context,
    private val params: DialogParams,
) : BaseDialog(context) {

    /**
     * These lateinit views are assigned in initView, so any access before initView runs throws.
     */
    private lateinit var rootView: View
    private lateinit var titleGroup: Group
    private lateinit var button: AppCompatTextView
    private lateinit var tvTitle: AppCompatTextView
    /**
     * This view is nullable and only used through safe calls, so release() can set its adapter to
     * null whether or not the view was found.
     */
    private var menuList: RecyclerView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_menu_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        rootView = findViewById(R.id.rootView)
        menuList = findViewById(R.id.menuList)
        tvTitle = findViewById(R.id.menuTitle)
        titleGroup = findViewById(R.id.titleGroup)
        button = findViewById(R.id.button)

        // A transparent root leaves each row to draw its own shape, and the adapter only does that
        // per-position styling when this flag is true.
        if (params.translationBackground) {
            rootView.setBackgroundColor(0)
        } else {
            // Otherwise the root shape follows cornerGravity: ALL is fully rounded, TOP and BOTTOM
            // are rounded on one side, and NONE is a flat theme color.
            when (params.cornerGravity) {
                CornerGravity.ALL -> {
                    rootView.setBackgroundResource(R.drawable.dialog_background)
                }

                CornerGravity.TOP -> {
                    rootView.setBackgroundResource(R.drawable.dialog_item_top_background)
                }

                CornerGravity.BOTTOM -> {
                    rootView.setBackgroundResource(R.drawable.dialog_item_bottom_background)
                }

                CornerGravity.NONE -> {
                    rootView.setBackgroundColor(UiUtil.getAttrColor(context, R.attr.dialog_background_color))
                }
            }
        }
        // The default title is "", so the title group stays hidden unless a title was set; the
        // adapter checks the same emptiness when it shapes the first row.
        if (params.title.isEmpty()) {
            titleGroup.visibility = View.GONE
        } else {
            titleGroup.visibility = View.VISIBLE
            tvTitle.text = params.title
        }

        if (null != params.menu) {
            // params.menu is a mutable property, so Kotlin cannot smart-cast it; the null check
            // above makes this checkNotNull succeed.
            val menu = checkNotNull(params.menu)
            button.apply {
                visibility = View.VISIBLE
                text = menu.menu
                // A titleColor of 0 keeps the text color from the layout.
                if (menu.titleColor != 0) {
                    setTextColor(menu.titleColor)
                }
                forbidAccessibility()
                // Clicks are debounced per view: one counts only if more than 800 ms have passed
                // since the last recorded click, or if the view is Checkable. For example, clicks
                // at 1000 ms and 1500 ms differ by 500, so the second is ignored. dismiss() runs
                // before the listener, and the listener is skipped if it was never set or its soft
                // reference was cleared.
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - this.getLastClickTime() > 800 || this is Checkable)) {
                        this.setLastClickTime(currentTimeMillis)
                        dismiss()
                        params.buttonClickListener?.get()?.invoke()
                    }
                }
                // The button sits below the list, so it takes the fully rounded drawable for ALL
                // and BOTTOM and a flat theme color for NONE and TOP.
                when (params.cornerGravity) {
                    CornerGravity.ALL, CornerGravity.BOTTOM -> {
                        setBackgroundResource(R.drawable.dialog_background)
                    }

                    CornerGravity.NONE, CornerGravity.TOP -> {
                        setBackgroundColor(
                            UiUtil.getAttrColor(this@MenuDialog.context, R.attr.dialog_background_color)
                        )
                    }
                }
            }
        } else {
            button.visibility = View.GONE
        }

        menuList?.apply {
            setHasFixedSize(true)
            // The adapter gets a dismiss lambda so a row click can close this dialog.
            adapter = MenuDialogAdapter(context, params, dismiss = {
                dismiss()
            })
        }
    }

    /**
     * Dismisses the dialog, then clears every soft reference and the strong map so the lambdas and
     * whatever they capture can be collected, and finally detaches the adapter. Afterwards, button
     * and row clicks no longer reach any callback.
     */
    fun release() {
        dismiss()
        params.apply {
            buttonClickListener?.clear()
            buttonClickListener = null
            dismissListener?.clear()
            dismissListener = null
            callCallback?.clear()
            callCallback = null
            heldListeners.clear()
        }
        menuList?.adapter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only CENTER and BOTTOM gravities get a custom window animation; any other gravity keeps
        // the default.
        if (Gravity.CENTER == params.gravity) {
            window?.setWindowAnimations(R.style.AnimationDialogStyle)  //设置窗口弹出动画
        } else if (Gravity.BOTTOM == params.gravity) {
            window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)  //设置窗口弹出动画
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The dismiss listener reads the soft reference only when the dialog is dismissed, so it
        // sees whatever the params hold at that moment.
        setOnDismissListener {
            params.dismissListener?.get()?.invoke()
        }
        val dialogWindow = window ?: return
        val lp = dialogWindow.attributes
        lp.dimAmount = 0.5f //设置背景透明度
        // CENTER_HORIZONTAL is ORed in. For example, BOTTOM becomes bottom and centered, and the
        // default CENTER already includes horizontal centering.
        lp.gravity = params.gravity or Gravity.CENTER_HORIZONTAL
        // Without space the dialog spans the full width. With limitWidth it uses 67% of the screen
        // width, so 1080 px gives 723.6, truncated to 723. Otherwise it wraps its content.
        if (!params.hasSpace) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else if (params.limitWidth) {
            lp.width = (UiUtil.getScreenWidthPixels() * 0.67f).toInt()
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
    }

    /**
     * One instance is created per Builder and shared by the dialog and its adapter. Setters called
     * after build() still change a built dialog's params, and every dialog built from the same
     * Builder shares them.
     */
    private class DialogParams {
        /**
         * A value of 0 or below keeps the row layout's text size; a positive value is applied in
         * sp.
         */
        var textSize: Int = 0
        var cancelable: Boolean = true
        var hasSpace: Boolean = true
        var limitWidth: Boolean = false
        var translationBackground = false
        var gravity = Gravity.CENTER
        var cornerGravity = CornerGravity.ALL
        var items: Array<Menu> = emptyArray()
        var title: CharSequence = ""
        var menu: Menu? = null
        /**
         * Listeners are wrapped in soft references; heldListeners keeps a strong reference to each
         * until release(), so they are not cleared under memory pressure.
         */
        val heldListeners = mutableMapOf<String, Any>()
        var dismissListener: SoftReference<() -> Unit>? = null
        var callCallback: SoftReference<(Menu) -> Unit>? = null
        var buttonClickListener: SoftReference<() -> Unit>? = null
    }

    companion object {
        fun create(context: Context): Builder = Builder(context)

        /**
         * A titleColor of 0 means rows use the theme's title_color and the button keeps its layout
         * color.
         */
        data class Menu(
            val menu: CharSequence,
            val id: Int,
            val titleColor: Int = 0,
            val description: CharSequence? = null,
        )

        enum class CornerGravity {
            NONE,
            TOP,
            BOTTOM,
            ALL,
        }

        /**
         * Makes one row per item and shapes each row from the shared params. It closes the dialog
         * through the injected dismiss lambda.
         */
        private class MenuDialogAdapter(
            val context: Context,
            val params: DialogParams,
            val dismiss: () -> Unit,
        ) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                /**
                 * Caches the row text view's background as inflated, so each bind can reset a
                 * recycled row before restyling it.
                 */
                val defaultBackground = view.findViewById<View>(R.id.textView).background
            }

            override fun getItemCount(): Int {
                return params.items.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val textView = holder.itemView.findViewById<AppCompatTextView>(R.id.textView)
                // Rows are reset to the cached background and a visible divider first, because a
                // recycled view may still carry the styling of its previous position.
                textView.background = (holder as ViewHolder).defaultBackground
                holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
                if (params.translationBackground) {
                    // when picks the first matching branch, so position 0 always takes the
                    // first-row branch, even when it is also the last index.
                    when (position) {
                        0 -> {
                            // When a title is shown, it closes the top, so the first row stays
                            // flat.
                            if (params.title.isNotEmpty()) {
                                textView.setBackgroundColor(
                                    UiUtil.getAttrColor(
                                        context, R.attr.dialog_background_color
                                    )
                                )
                            } else if (params.items.size > 1) {
                                when (params.cornerGravity) {
                                    CornerGravity.ALL, CornerGravity.TOP -> {
                                        textView.setBackgroundResource(R.drawable.dialog_item_top_background)
                                    }

                                    CornerGravity.BOTTOM -> {}
                                    CornerGravity.NONE -> {
                                        textView.setBackgroundColor(
                                            UiUtil.getAttrColor(
                                                context, R.attr.dialog_background_color
                                            )
                                        )
                                    }
                                }
                            } else {
                                // This branch covers a lone row with no title, which the block
                                // after this when also rounds fully.
                                textView.setBackgroundResource(R.drawable.dialog_background)
                            }
                        }

                        params.items.lastIndex -> {
                            // Without a button, the last row closes the bottom. With a button,
                            // only ALL keeps the bottom drawable, NONE and TOP go flat, and BOTTOM
                            // keeps the cached background.
                            if (params.menu == null) {
                                when (params.cornerGravity) {
                                    CornerGravity.ALL, CornerGravity.BOTTOM -> {
                                        textView.setBackgroundResource(R.drawable.dialog_item_bottom_background)
                                    }

                                    CornerGravity.NONE -> {
                                        textView.setBackgroundColor(
                                            UiUtil.getAttrColor(
                                                context, R.attr.dialog_background_color
                                            )
                                        )
                                    }

                                    CornerGravity.TOP -> {}
                                }
                            } else {
                                when (params.cornerGravity) {
                                    CornerGravity.ALL -> {
                                        textView.setBackgroundResource(R.drawable.dialog_item_bottom_background)
                                    }

                                    CornerGravity.NONE, CornerGravity.TOP -> {
                                        textView.setBackgroundColor(
                                            UiUtil.getAttrColor(
                                                context, R.attr.dialog_background_color
                                            )
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }

                        else -> {
                            // Middle rows are always flat when the root is transparent.
                            textView.setBackgroundColor(
                                UiUtil.getAttrColor(
                                    context, R.attr.dialog_background_color
                                )
                            )
                        }
                    }
                }

                // Inside apply the receiver is the Menu, so menu and titleColor refer to this
                // item's fields; row text is always centered.
                params.items[position].apply {
                    textView.gravity = Gravity.CENTER
                    textView.text = menu
                    if (params.textSize > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.textSize.toFloat())
                    }
                    if (titleColor != 0) {
                        textView.setTextColor(titleColor)
                    } else {
                        textView.setTextColor(UiUtil.getAttrColor(context, R.attr.title_color))
                    }
                }
                // This runs after the block above: a lone item with no title gets the fully
                // rounded shape, replacing any background set there; the last item gets the bottom
                // shape only without a transparent root or menu button and with rounded
                // bottom corners. The divider is hidden.
                if (params.title.isEmpty() && params.items.size == 1) {
                    textView.setBackgroundResource(R.drawable.dialog_background)
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.INVISIBLE
                } else if (position == params.items.lastIndex) {
                    if (!params.translationBackground && params.menu == null && (params.cornerGravity == CornerGravity.BOTTOM || params.cornerGravity == CornerGravity.ALL)) {
                        textView.setBackgroundResource(R.drawable.dialog_item_bottom_background)
                    }
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.INVISIBLE
                }
                // The listener is reattached on every bind and resolves the item from the holder's
                // position at click time.
                holder.itemView.setOnClickListener { onItemClick(holder, it) }
            }

            private fun onItemClick(holder: RecyclerView.ViewHolder, it: View) {
                // The callback runs before dismissing, and it is skipped if the soft reference is
                // unset or cleared. absoluteAdapterPosition is read when the click happens, not
                // when the row was bound.
                params.callCallback?.get()?.invoke(params.items[holder.absoluteAdapterPosition])
                dismiss.invoke()
            }

            override fun onCreateViewHolder(
                viewGroup: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                // Inflating with the parent but not attaching gives the row layout params from the
                // RecyclerView.
                return ViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_menu_dialog, viewGroup, false)
                )
            }
        }

        /**
         * Each setter returns this for chaining. build() creates a new dialog each time, and every
         * dialog shares this Builder's params object.
         */
        class Builder(private val context: Context) {

            private val params = DialogParams()

            fun build(): MenuDialog {
                return MenuDialog(context, params)
            }

            fun setMenu(menu: Menu): Builder {
                params.menu = menu
                return this
            }

            fun setButtonClickListener(buttonClickListener: () -> Unit): Builder {
                // Setting this again clears the old soft reference and overwrites the fixed map
                // key, so only the latest listener is strongly held.
                params.buttonClickListener?.clear()
                params.buttonClickListener = SoftReference(buttonClickListener)
                params.heldListeners["button"] = buttonClickListener
                return this
            }

            fun setCancelable(cancelable: Boolean): Builder {
                params.cancelable = cancelable
                return this
            }

            fun setCornerGravity(cornerGravity: CornerGravity): Builder {
                params.cornerGravity = cornerGravity
                return this
            }

            fun setDismissListener(listener: () -> Unit): Builder {
                // This uses the same replacement rule as the button listener, under its own key.
                params.dismissListener?.clear()
                params.dismissListener = SoftReference(listener)
                params.heldListeners["dismiss"] = listener
                return this
            }

            fun setGravity(gravity: Int): Builder {
                params.gravity = gravity
                return this
            }

            fun setItems(items: Array<Menu>, callCallback: (Menu) -> Unit): Builder {
                // Items and their callback are always set together, and replacing them drops the
                // previous callback's strong reference.
                params.items = items
                params.callCallback?.clear()
                params.callCallback = SoftReference(callCallback)
                params.heldListeners["items"] = callCallback
                return this
            }

            fun setLimitWidth(limitWidth: Boolean): Builder {
                params.limitWidth = limitWidth
                return this
            }

            fun setHasSpace(hasSpace: Boolean): Builder {
                params.hasSpace = hasSpace
                return this
            }

            /**
             * 设置Text文本字号，单位sp
             */
            fun setTextSize(textSize: Int): Builder {
                params.textSize = textSize
                return this
            }

            fun setTitle(@StringRes titleRes: Int): Builder {
                // The string resource is resolved when this is called, not when the dialog is
                // shown.
                params.title = UiUtil.getString2(titleRes)
                return this
            }

            fun setTitle(title: CharSequence): Builder {
                params.title = title
                return this
            }

            fun setTranslationBackground(translationBackground: Boolean): Builder {
                params.translationBackground = translationBackground
                return this
            }
        }
    }
}
