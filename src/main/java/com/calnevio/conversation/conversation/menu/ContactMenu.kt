/*
 * Builds a dropdown popup of tappable menu rows, choosing one of three fixed item sets from the
 * menu type given at construction. The popup is assembled once in init, so show and dismiss only
 * act on that prebuilt view. A tap on a row is debounced, closes the popup and passes the row's
 * option code to handleMenuClick. handleMenuClick first tells any registered listener, then opens
 * the matching screen or runs the login callback. The listener and callback are read at tap time,
 * so they can be set after construction.
 */
package com.calnevio.conversation.conversation.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.paging.GConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.pop.Popup
import com.dorlarix.basic.view.pop.Popups
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ContactMenu(private val context: Context, private val menuType: Int) {
    companion object

    /**
     * Source-only marker for Int values that are option codes; nothing checks the values it marks.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class MenuDisplay

    private data class Menu(
        @DrawableRes val icon: Int,
        @StringRes val menu: Int,
        @MenuDisplay val option: Int
    )

    interface OnMenuClickListener {
        fun onMenuClick(@MenuDisplay menu: Int)
    }

    /**
     * Options 7, 9 and 10 have no branch in handleMenuClick, so only the listener reacts to them.
     */
    private val searchUserMenus by lazy {
        arrayOf(
            Menu(
                R.drawable.ic_icon_pop_qrc,
                R.string.add_friend_by_scan,
                7
            ),
            Menu(R.mipmap.icon_pop_wx, R.string.add_friend_by_weix_contacts, 9),
            Menu(R.mipmap.icon_pop_qq, R.string.add_friend_by_qq_contacts, 10)
        )
    }

    private val contactMenus by lazy {
        arrayOf(
            Menu(R.drawable.ic_icon_pop_chat, R.string.start_chat, 1),
            Menu(R.drawable.ic_icon_pop_group_chat, R.string.start_group_chat, 2),
            Menu(R.drawable.ic_icon_pop_friends_clean, R.string.friends_clean, 3),
            Menu(R.drawable.ic_icon_pop_find_friends, R.string.find_friends, 4)
        )
    }

    private val secretMenus by lazy {
        arrayOf(
            Menu(R.drawable.ic_icon_pop_secret_chat, R.string.start_secret_chat, 5),
            Menu(R.drawable.ic_icon_pop_secret_password, R.string.secret_password, 6)
        )
    }

    /**
     * Stays null until buildPopup runs in init; after that every row tap, show and dismiss goes
     * through it.
     */
    private var popup: Popup? = null

    private var listener: OnMenuClickListener? = null

    /**
     * Invoked only for option 4, and only when help content is present.
     */
    var loginCallback: (() -> Unit)? = null

    init {
        buildPopup()
    }

    private fun createMenuItem(
        context: Context,
        menu: Menu,
        lineVisible: Boolean,
        click: (Int) -> Unit
    ): View {
        // Inflated without a parent; buildPopup supplies the layout params when it adds the row.
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_menu_item_layout, null, false)
        val menuIcon = view.findViewById<AppCompatImageView>(R.id.menuIcon)
        val menuText = view.findViewById<AppCompatTextView>(R.id.menuItem)
        val menuDivider = view.findViewById<View>(R.id.menuDivider)
        menuDivider.isVisible = lineVisible
        menuIcon.setImageResource(menu.icon)
        menuText.text = UiUtil.instance.getString2(menu.menu)
        view.background = ResHelper.instance.getThemeDrawable(context, android.R.attr.selectableItemBackground)
        view.forbidAccessibility()
        view.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap counts only if it comes more than 800 ms after the last accepted one. For
            // example, a tap accepted at 1000 means one at 1500 (500 ms) is ignored, while one at
            // 1900 (900 ms) is accepted. Checkable views skip this check.
            if (currentTimeMillis - view.getLastClickTime() > 800L || view is Checkable) {
                view.setLastClickTime(currentTimeMillis)
                tryLogOnly {
                    popup?.dismiss()
                    click(menu.option)
                }
            }
        }
        view.forbidAccessibility()
        return view
    }

    private fun handleMenuClick(@MenuDisplay action: Int) {
        // The listener hears every option, including ones the when below ignores, and runs before
        // any navigation starts.
        listener?.onMenuClick(action)
        when (action) {
            // The limit is one below GConfig's value; for example, 500 gives maxNum 499.
            1 -> ArouterUtils.instance.openSelectContacts(context, SelectedEnterData(1, maxNum = GConfig.getCreateMaxMem2() - 1))
            2 -> ArouterUtils.instance.openGroupList(context)
            3 -> ArouterUtils.instance.openFriendsClean()
            4 -> {
                // Without help content the initial guide opens; otherwise the caller's
                // loginCallback decides what happens.
                if (!SpUserHelper.instance.hasCsHelpContent()) {
                    ArouterUtils.instance.openInitialGuide()
                } else {
                    loginCallback?.invoke()
                }
            }

            5 -> ArouterUtils.instance.openSelectContacts(
                context,
                SelectedEnterData(26)
            )

            6 -> ArouterUtils.instance.openSecretPassword(false)
        }
    }

    private fun buildPopup() {
        // Any type other than 1, 2 or 3 falls back to the contact set, the same as type 2.
        val menus = when (menuType) {
            1 -> secretMenus
            2 -> contactMenus
            3 -> searchUserMenus
            else -> contactMenus
        }
        val rootView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(UiUtil.instance.getThemeColor(context, R.attr.dialog_background_color))
        }
        // Each row gets a fixed height of 60 dp and the full width.
        val itemHeight = UiUtil.instance.dpToPx(60f)
        val lastIndex = menus.lastIndex
        menus.forEachIndexed { index, menu ->
            LanguageUtils.instance.applyLanguage(SpHoldHelper.instance.isChinese)
            // Only the last row hides its divider; with the four contact items, rows 0 to 2 show
            // one.
            val chain = index != lastIndex
            val menuView = createMenuItem(context, menu, chain) {
                handleMenuClick(it)
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight
            )
            rootView.addView(menuView, params)
        }
        val pp = UiUtil.instance
        // These give the popup frame a half-dp border and a 5 dp corner radius.
        val dpToPx1_2 = pp.dpToPx(0.5f)
        val dpToPx5 = pp.dpToPx(5f)
        popup = Popups.instance.createPopup(context, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentView(rootView)
            .bgColorAttr(R.attr.dialog_background_color)
            .borderWidth(dpToPx1_2)
            .borderColorAttr(R.attr.dialog_divider_color)
            .shadow(true)
            .preferredDirection(0)
            .radius(dpToPx5)
    }

    fun dismiss() {
        popup?.dismiss()
    }

    fun show(anchor: View) {
        // If popup is null, nothing is shown.
        popup?.show(anchor)
    }

    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.listener = listener
    }
}
