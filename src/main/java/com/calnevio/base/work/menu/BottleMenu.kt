/*
 * Shows a drop-down popup anchored to a view, with one or two actions whose labels and handling
 * depend on menuType, and forwards the chosen action to an OnDelItemListener. The initializer
 * builds the item views from a fixed menu array and wraps them in the popup. Each click is
 * debounced, closes the popup, then passes its option code to handleClick. show records the target
 * label before the popup appears, and the label delete and edit callbacks read that stored label.
 */
package com.calnevio.base.work.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.Friends
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.view.pop.Popup
import com.dorlarix.basic.view.pop.Popups

class BottleMenu(
        private val context: Context,
        private val menuType: Int,
        private val delListener: OnDelItemListener
) {

    /**
     * These start at -1 (column at 0) and are handed unchanged to onItemDelete and onGroupDelete.
     */
    private var itemId = -1L
    private var groupId = -1L
    private var row = -1
    private var column = 0
    /**
     * Set by show and read by the label delete and edit callbacks; null until show runs.
     */
    private var selectedLabel: FriendLabelsTable? = null
    private var selectedFriend: Friends? = null
    /**
     * Type 4 offers delete (option 1) and edit (option 2), type 6 offers a secret-remove entry
     * under option 1, and any other type offers only delete.
     */
    private val menus = when (menuType) {
        4 -> arrayOf(Menu(R.string.delete, 1), Menu(R.string.str_edit, 2))
        6 -> arrayOf(Menu(R.string.secret_remove, 1))
        else -> arrayOf(Menu(R.string.delete, 1))
    }

    private val popup: Popup

    init {
        val menuLayout = LinearLayout(context)
        menuLayout.orientation = LinearLayout.VERTICAL
        menuLayout.setBackgroundColor(UiUtil.getThemeColor(context, R.attr.dialog_background_color))
        // One 40dp full-width row per menu entry, stacked vertically in menu order.
        menus.forEachIndexed { index, it ->
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dp2px(40f))
            menuLayout.addView(
                    createMenuItem(context, it, index != menus.lastIndex) { handleClick(it) },
                    params
            )
        }
        // The item click listeners built above read popup, which works because they run only after
        // a tap, once init has assigned it.
        popup = Popups.popup(context, UiUtil.dp2px(110f))
                .setContentView(menuLayout)
                .setBackgroundColorAttr(R.attr.dialog_background_color)
                .setDividerWidth(UiUtil.dp2px(0.5f))
                .setDividerColorAttr(R.attr.dialog_divider_color)
                .setDividerVisible(true)
                .setAnimStyle(0)
                .setCornerRadius(UiUtil.dp2px(5f))
    }

    private fun createMenuItem(context: Context, menu: Menu, drawLine: Boolean, function: (Int) -> Unit): View {
        val view = LayoutInflater.from(context).inflate(R.layout.labels_menu_item_layout, null, false)
        val textView = view.findViewById<AppCompatTextView>(R.id.menuItem)
        textView.setText(menu.menu)
        view.setBackground(ResHelper.instance.getThemeDrawable(context, android.R.attr.selectableItemBackground))
        view.forbidAccessibility()
        // Ignore repeated clicks within 800 ms
        view.setOnClickListener {
            val time = System.currentTimeMillis()
            // Checkable views bypass the 800 ms window, so every one of their clicks is delivered.
            if (time - view.lastClickTime <= 800 && view !is Checkable) {
                return@setOnClickListener
            }
            view.lastClickTime = time
            // The popup is dismissed before the callback runs, so the listener acts after the menu
            // has closed.
            tryLogOnly {
                popup.dismiss()
                function.invoke(menu.option)
            }
        }
        view.forbidAccessibility()
        return view
    }

    /**
     * Option 1 is routed by menuType, and for types outside 3 to 6 it reaches no listener; option
     * 2 always means label edit.
     */
    private fun handleClick(option: Int) {
        when (option) {
            1 -> when (menuType) {
                3 -> delListener.onGroupDelete(groupId, row, column)
                4 -> delListener.onLabelDelete(selectedLabel)
                5 -> delListener.onItemDelete(itemId)
                6 -> delListener.onFriendDelete(selectedFriend)
            }
            2 -> delListener.onLabelEdit(selectedLabel)
        }
    }

    /**
     * Stores the label before showing, so a later click acts on it; the popup opens below anchor.
     */
    fun show(anchor: View, flDb: FriendLabelsTable) {
        selectedLabel = flDb
        popup.showAsDropDown(anchor)
    }

    /**
     * Only onLabelEdit and onLabelDelete lack default bodies, so implementers must supply those
     * two.
     */
    interface OnDelItemListener {
        fun onLabelEdit(label: FriendLabelsTable?)

        fun onItemDelete(itemId: Long) { }

        fun onFriendDelete(friend: Friends?){}

        fun onLabelDelete(label: FriendLabelsTable?)

        fun onGroupDelete(groupId: Long, row: Int, column: Int) { }
    }

    /**
     * menu is the string resource shown; option is the code handleClick dispatches on.
     */
    private data class Menu(@StringRes val menu: Int, val option: Int)

    companion object
}
