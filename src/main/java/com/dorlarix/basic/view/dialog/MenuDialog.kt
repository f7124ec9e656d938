/*
 * Shows a dialog with an optional title, a RecyclerView list of menu items and an optional bottom
 * button, all configured through a Builder that fills one DialogParams object and hands it to the
 * dialog. initView reads those params to set visibility and backgrounds, and MenuDialogAdapter
 * binds each row, choosing rounded or flat backgrounds from its position, transparency, title
 * presence and cornerGravity. Item, button and dismiss callbacks are read through SoftReferences
 * only when a click or dismiss happens, and release() clears them and detaches the adapter. The
 * window animation is chosen in onCreate before the superclass runs, while dim, gravity and size
 * are applied in onStart.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogMenuLayoutBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import java.lang.ref.SoftReference

/**
 * 菜单弹窗
 */
class MenuDialog private constructor(context: Context, params: DialogParams) :
    BaseDialog<DialogMenuLayoutBinding>(context) {
    /**
     * Assigned only in initView, so nothing may touch these lateinit views before it runs.
     */
    private lateinit var rootView: View
    private lateinit var button: AppCompatTextView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var titleGroup: Group

    private val params = params
    /**
     * Nullable because the lookup has no !!, so if the layout lacks R.id.menuList both initView
     * and release skip the list work.
     */
    private var menuList: RecyclerView? = null


    override fun initView(savedInstanceState: Bundle?) {
        // The !! makes initView throw at once if the inflated layout lacks any of these ids.
        rootView = findViewById<View>(R.id.rootView)!!
        button = findViewById<AppCompatTextView>(R.id.button)!!
        tvTitle = findViewById<AppCompatTextView>(R.id.menuTitle)!!
        titleGroup = findViewById<Group>(R.id.titleGroup)!!
        menuList = findViewById(R.id.menuList)


        // Transparency wins over cornerGravity; otherwise NONE gives a flat theme colour and the
        // other values pick the drawable whose rounded corners match the name.
        when (params.transparent) {
            true -> {
                rootView.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> {
                when (params.cornerGravity) {
                    CornerGravity.NONE -> {
                        rootView.setBackgroundColor(UiUtil.getThemeColor(context,R.attr.dialog_background_color))
                    }
                    CornerGravity.ALL -> {
                        rootView.setBackgroundResource(R.drawable.dialog_background)
                    }
                    CornerGravity.TOP -> {
                        rootView.setBackgroundResource(R.drawable.dialog_item_top_background)

                    }
                    CornerGravity.BOTTOM -> {
                        rootView.setBackgroundResource(R.drawable.dialog_item_bottom_background)
                    }
                }
            }

        }

        // An empty title hides the whole title group rather than showing a blank header.
        if (params.title.isEmpty()) {
            titleGroup.visibility = View.GONE
        } else {
            titleGroup.visibility = View.VISIBLE
            tvTitle.text = params.title
        }

        // The button exists only when setMenu was called; its label comes from that Menu, and a
        // titleColor of 0 keeps the layout's text colour.
        params.menu?.apply {
            button.visibility = View.VISIBLE
            button.text = menu
            if (titleColor != 0) {
                button.setTextColor(titleColor)
            }
            button.forbidAccessibility()
            button.singleClick {

                // Dismissal comes before the callback, and the callback is fetched at click time,
                // so a cleared or collected reference just skips it.
                dismiss()

                params.buttonCallback?.get()?.also {
                    it.invoke()
                }
            }

            // BOTTOM and ALL give the button the fully rounded drawable because it is the last
            // visible element, while NONE and TOP keep it flat.
            when (params.cornerGravity) {
                CornerGravity.BOTTOM,
                CornerGravity.ALL -> {
                    button.setBackgroundResource(R.drawable.dialog_background)
                }

                CornerGravity.NONE,
                CornerGravity.TOP -> {
                    button.setBackgroundColor(UiUtil.getThemeColor(context,R.attr.dialog_background_color))
                }
            }
        } ?: kotlin.run {
            button.visibility = View.GONE
        }

        menuList?.apply {
            setHasFixedSize(true)

            // The adapter receives the dismiss lambda so that tapping any row closes the dialog.
            val adapter = MenuDialogAdapter(context, params) {
                dismiss()
            }

            this.adapter = adapter
        }
    }

    /**
     * After this, clicks and dismiss events find null references and invoke nothing; setting the
     * adapter to null drops the RecyclerView's link to the adapter and through it to params.
     */
    fun release() {
        dismiss()
        params.buttonCallback?.clear()
        params.buttonCallback = null

        params.dismissCallback?.clear()
        params.dismissCallback = null

        params.itemCallback?.clear()
        params.itemCallback = null
        params.heldListeners.clear()

        menuList?.apply {
            adapter = null
        }
    }

    /**
     * Mutable settings shared by the Builder, the dialog and the adapter; all three read the same
     * instance.
     */
    private class DialogParams {
        var items = emptyArray<Menu>()
        var title: CharSequence = ""
        /**
         * Used twice: onCreate picks the window animation from it and onStart applies it as the
         * window gravity.
         */
        var gravity = Gravity.CENTER
        /**
         * Size in sp; 0 or a negative value leaves the row text at the layout's size.
         */
        var textSize: Int = 0

        var transparent = false

        var cornerGravity: CornerGravity = CornerGravity.ALL

        /**
         * 宽度是否按屏幕宽度比例计算
         */
        var ratioWidth = false

        var matchParentWidth = false
        var cancelable = true

        /**
         * The callbacks are wrapped in soft references; heldListeners keeps a strong reference to
         * each until release(), so they are not cleared under memory pressure.
         */
        val heldListeners = mutableMapOf<String, Any>()
        /**
         * Each callback is looked up with get() when its event fires, so a null reference or a
         * collected referent means no call.
         */
        var dismissCallback: SoftReference<() -> Unit>? = null
        var itemCallback: SoftReference<(Menu) -> Unit>? = null
        var buttonCallback: SoftReference<() -> Unit>? = null

        var menu: Menu? = null
    }

    companion object {
        fun createBuilder(context: Context) = Builder(context)

        class Builder {
            private val context: Context
            private val params: DialogParams


            constructor(context: Context) {
                this.context = context
                params = DialogParams()
            }

            // A second call replaces the earlier callback: the old soft reference is cleared and
            // the new lambda overwrites the same "items" key, so only one item callback is ever
            // held.
            fun setItems(items: Array<Menu>, callCallback: (Menu) -> Unit) =
                apply {
                    this.params.items = items
                    this.params.itemCallback?.clear()
                    this.params.itemCallback = SoftReference(callCallback)
                    this.params.heldListeners["items"] = callCallback
                }

            fun setMenu(menu: Menu) = apply {
                this.params.menu = menu
            }

            fun setCornerGravity(cornerGravity: CornerGravity) = apply {
                this.params.cornerGravity = cornerGravity
            }

            fun setTransparent(transparent: Boolean) = apply {
                this.params.transparent = transparent
            }

            fun setGravity(gravity: Int) = apply {
                this.params.gravity = gravity
            }

            fun setRatioWidth(ratioWidth: Boolean) = apply {
                this.params.ratioWidth = ratioWidth
            }

            fun setMatchParentWidth(matchParentWidth: Boolean) = apply {
                this.params.matchParentWidth = matchParentWidth
            }


            fun setTitle(title: CharSequence) = apply {
                this.params.title = title
            }

            // The builder's own params instance is passed, so setters called after build still
            // change the built dialog, and two builds share one params object.
            fun build() =
                MenuDialog(
                    context,
                    params
                )

        }

        /**
         * A titleColor of 0x00000000 means "use the theme's title_color", so a fully transparent
         * text colour cannot be chosen through this field.
         */
        data class Menu(
            val menu: CharSequence,
            val id: Int,
            val titleColor: Int = 0x00000000,
            val description: CharSequence? = null
        )

        private class MenuDialogAdapter(
            private val context: Context,
            private val params: DialogParams,
            private val dismiss: () -> Unit
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                /**
                 * Captures the row's background as inflated so each bind can restore it before
                 * choosing a new one.
                 */
                val defaultBackground = view.findViewById<View>(R.id.textView).background
            }

            override fun getItemCount(): Int {
                return params.items.size
            }

            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_menu_dialog, viewGroup, false)
                )
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val textView = holder.itemView.findViewById<AppCompatTextView>(R.id.textView)
                // Holders are recycled, so without this reset a holder that once showed the first
                // row could keep its top-rounded background when rebound to a middle row.
                textView.background = (holder as ViewHolder).defaultBackground
                holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE

                // Position-based backgrounds are chosen here only when transparent is set;
                // otherwise rows keep the default background unless the lone-item or last-item
                // rule below replaces it.
                when {
                    params.transparent -> {
                        when (position) {
                            // Position 0 is tested before lastIndex, so a single item always takes
                            // this branch; for example one item with a title gets the flat colour
                            // because the title sits above it, and one item without a title gets
                            // the full rounded drawable.
                            0 -> {
                                if (params.title.isNotEmpty()) {
                                    textView.setBackgroundColor(UiUtil.getThemeColor(context,R.attr.dialog_background_color))
                                } else if (params.items.size > 1) {
                                    // BOTTOM falls into the empty else and keeps the restored
                                    // default background.
                                    when (params.cornerGravity) {
                                        CornerGravity.TOP,
                                        CornerGravity.ALL -> {
                                            textView.setBackgroundResource(R.drawable.dialog_item_top_background)
                                        }
                                        CornerGravity.NONE -> {
                                            textView.setBackgroundColor(UiUtil.getThemeColor(context,R.attr.dialog_background_color))
                                        }
                                        else -> {
                                        }
                                    }
                                } else {
                                    textView.setBackgroundResource(R.drawable.dialog_background)
                                }
                            }

                            // With no button below, BOTTOM and ALL round the last row's bottom;
                            // with a button below, only ALL does, and in both cases the unlisted
                            // gravity keeps the default background.
                            params.items.lastIndex -> {
                                if (params.menu == null) {
                                    when (params.cornerGravity) {
                                        CornerGravity.BOTTOM,
                                        CornerGravity.ALL  -> {
                                            textView.setBackgroundResource(R.drawable.dialog_item_bottom_background)
                                        }

                                        CornerGravity.NONE -> {
                                            textView.setBackgroundColor(UiUtil.getThemeColor(context,R.attr.dialog_background_color))
                                        }
                                        else -> {}
                                    }
                                } else {
                                    when (params.cornerGravity) {
                                        CornerGravity.NONE,
                                        CornerGravity.TOP -> {
                                            textView.setBackgroundColor(UiUtil.getThemeColor(context,R.attr.dialog_background_color))
                                        }
                                        CornerGravity.ALL  -> {
                                            textView.setBackgroundResource(R.drawable.dialog_item_bottom_background)
                                        }
                                        else -> {}
                                    }
                                }
                            }

                            else -> {
                                // Middle rows sit between other rows, so they always get the flat
                                // theme colour.
                                textView.setBackgroundColor(UiUtil.getThemeColor(context,R.attr.dialog_background_color))
                            }
                        }
                    }
                }
                val menu = params.items[position]
                // Row text is always centred; params.gravity affects only the window.
                textView.gravity = Gravity.CENTER
                textView.text = menu.menu

                if (params.textSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.textSize.toFloat())
                }

                // For example titleColor 0 falls to the theme's title_color, while any other
                // value, even a fully transparent colour with a non-zero RGB part, is applied as
                // given.
                if (menu.titleColor != 0x00000000) {
                    textView.setTextColor(menu.titleColor)
                } else {
                    textView.setTextColor(UiUtil.getThemeColor(context,R.attr.title_color))

                }

                // The lone-item case runs whatever transparent is, so it overrides any background
                // chosen above. A lone item with no title gets the fully rounded background; the
                // last item gets the bottom one only without transparency, menu button and with
                // rounded bottom corners. Both hide the divider.
                if (params.title.isEmpty() && params.items.size == 1) {
                    textView.setBackgroundResource(R.drawable.dialog_background)
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.INVISIBLE
                } else if (position == params.items.lastIndex) {
                    if (!params.transparent && params.menu == null && (params.cornerGravity == CornerGravity.BOTTOM || params.cornerGravity == CornerGravity.ALL)) {
                        textView.setBackgroundResource(R.drawable.dialog_item_bottom_background)
                    }
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.INVISIBLE
                }

                holder.itemView.setOnClickListener {

                    //callback
                    params.itemCallback?.get()?.also {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it names the row the holder shows now; here the callback runs
                        // before the dismiss, the reverse of the button's order.
                        it.invoke(params.items[holder.absoluteAdapterPosition])
                    }

                    dismiss.invoke()
                }
            }
        }

        enum class CornerGravity{
            NONE,
            TOP,
            BOTTOM,
            ALL,
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Animations must be set before super.onCreate; gravities other than CENTER and BOTTOM get
        // no animation from this method.
        if (Gravity.CENTER == params.gravity) {
            window?.run {
                setWindowAnimations(R.style.AnimationDialogStyle)
            }
        } else if (Gravity.BOTTOM == params.gravity) {
            window?.run {
                setWindowAnimations(R.style.BottomDialog_AnimationStyle)
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, replacing any earlier listener; the callback is looked up only when
        // dismissal happens.
        setOnDismissListener {
            params.dismissCallback?.get()?.also {
                it.invoke()
            }
        }
        window?.run {
            val params = attributes
            params.dimAmount = 0.5f
            // OR-ing in CENTER_HORIZONTAL centres the window horizontally, so BOTTOM gives a
            // bottom-anchored, horizontally centred dialog.
            params.gravity = this@MenuDialog.params.gravity or Gravity.CENTER_HORIZONTAL
            // When matchParentWidth is true the window fills the width. When it is false,
            // ratioWidth gives 67% of the screen (1080 px gives 723 px) and otherwise the window
            // wraps its content.
            if (this@MenuDialog.params.matchParentWidth) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else if (this@MenuDialog.params.ratioWidth) {
                params.width = (UiUtil.getWidthPixels() * 0.67f).toInt()
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back is what makes the window apply the changed dim,
            // gravity and size.
            attributes = params
        }
    }

    override fun getHorizontalPaddingDp() = 10
    /**
     * The binding is inflated with the dialog's own layoutInflater, so its views use the dialog's
     * context and theme.
     */
    override fun createBinding() = DialogMenuLayoutBinding.inflate(layoutInflater)
}
