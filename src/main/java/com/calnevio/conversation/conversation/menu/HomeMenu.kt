/*
 * Builds a five-entry popup menu with an icon and label per row, shown below or near an anchor
 * view, and routes each tap to a screen picked by the entry's option code. The popup and all its
 * row views are built once, at construction, in the order of menus. Each row's click listener
 * captures the shared popup field, closes it, and passes the row's option to handleMenuItem, which
 * dispatches on that code. Callers only call showAt to display it and dismiss to close it.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.mgroup.MessageGroupCache
import com.calnevio.base.paging.GConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ScanUtils
import com.calnevio.conversation.R
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.pop.Popup
import com.dorlarix.basic.view.pop.Popups

class HomeMenu(private val context: Context) {


    // option 的取值与 handleMenuItem 中的分支对应
    private val menus = arrayOf(
            Menu(R.drawable.ic_icon_pop_contact, R.string.add_friend_or_group, 1),
            Menu(R.drawable.ic_icon_pop_chat_24, R.string.start_group_conversation, 2),
            Menu(R.mipmap.icon_pop_mgroup, R.string.message_group, 5),
            Menu(R.mipmap.icon_pop_broa, R.string.friends_send, 4),
            Menu(R.drawable.ic_icon_pop_qrc, R.string.scan_code, 3)
    )

    /**
     * Built eagerly while the object is constructed, and the content block iterates menus, so
     * menus must stay declared above this property; Kotlin runs initializers in declaration order,
     * and swapping them would leave menus null here.
     */
    private val popup: Popup = Popups
            .popup(context, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(ResHelper.getThemeAttrValue(context, R.attr.dialog_background_color))

                // Rows keep the order of menus, and index != menus.lastIndex gives every row a
                // divider except the last one (index 4, the scan entry).
                menus.forEachIndexed { index, menu ->
                    val itemHeight = when {
                        LanguageUtils.isChinese(SpHoldHelper.tagLanguage) -> {
                            UiUtil.dp2px(60f)
                        }
                        else -> {
                            UiUtil.dp2px(60f)
                        }
                    }

                    // Each row fills the popup's width and takes the computed pixel height,
                    // because the inflated view carries no layout params of its own.
                    this.addView(
                            createMenuItem(context, menu, index != menus.lastIndex) {
                                handleMenuItem(it)
                            },
                            LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    itemHeight
                            )
                    )
                }
            })
            .bgColorAttr(R.attr.dialog_background_color)
            .borderWidth(UiUtil.dp2px(0.5f))
            .borderColorAttr(R.attr.dialog_divider_color)
            .setOutsideTouchable(true) // 消失于外部触摸事件
            .popupGravity(0)
            .edgeProtection(UiUtil.dp2px(5f))


    /**
     * 创建popup-menu Item
     *
     * @param menu 菜单项
     * @param shouldShowDivider 是否显示分割线
     * @param function 点击回调, 参数为菜单项的 option
     * @return MenuItem
     */
    private fun createMenuItem(context: Context,
                                   menu: Menu,
                                   shouldShowDivider: Boolean,
                                   function: (Int) -> Unit): View {

        // Inflating with a null parent drops the root layout params from the XML, so the
        // LayoutParams given in addView alone decide the row size.
        val convertView = LayoutInflater.from(context).inflate(R.layout.home_menu_item_layout, null, false).apply {
            val menuIcon = findViewById<AppCompatImageView>(R.id.menuIcon)
            val menuItem = findViewById<AppCompatTextView>(R.id.menuItem)
            val menuDivider = findViewById<View>(R.id.menuDivider)
            menuDivider.visibility = if (shouldShowDivider) View.VISIBLE else View.GONE
            menuIcon.setImageResource(menu.icon)
            menuItem.text = UiUtil.getString2(menu.menu)

            //item点击特效
            background = ResHelper.getThemeDrawable(context,
                    android.R.attr.selectableItemBackground)

            //禁用无障碍功能
            forbidAccessibility()

            //添加监听
            setOnClickListener {
                // Debounce: a tap counts only if more than 800 ms have passed since the stored
                // lastClickTime. For example, taps at 1000 ms and 1500 ms run only the first;
                // Checkable views skip this check.
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 800 || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    // The popup is closed before the callback runs, so the menu is already gone
                    // when the target screen opens.
                    tryLogOnly {
                        popup.dismiss()
                        function(menu.option)
                    }
                }
            }

            forbidAccessibility()
        }



        return convertView
    }

    /**
     * Matches the option codes given in menus; a code with no branch does nothing, because the
     * when has no else.
     */
    private fun handleMenuItem(option: Int) {
        when (option) {
            3 -> {
                ScanUtils.intentToScanActivity(context, 13)
            }
            1 -> {
                ArouterUtils
                        .openAddFriends()
            }

            // Opens contact selection for a new group; the limit comes from GConfig at tap time,
            // not at construction.
            2 -> {
                // Caps the selection at one less than GConfig.getCreateMaxMem2(); for example, a limit
                // of 500 allows 499 picked contacts.
                ArouterUtils
                        .openSelectContacts(context, SelectedEnterData(1, maxNum = GConfig.getCreateMaxMem2() - 1))
            }

            4 -> {
                ARouter.getInstance().build("/conversation/BulkAssistantActivity").navigation()
            }

            5 -> {
                // While MessageGroupCache is empty, the user gets the guide screen
                // (guide_animation_type 1) instead of the message group list; the check runs on
                // each tap, so it reflects the cache at that moment.
                if (MessageGroupCache.isEmpty()) {
                    ARouter.getInstance().build("/base/AnimationGuideActivity")
                            .withInt("guide_animation_type", 1)
                            .navigation()
                } else {
                    ARouter.getInstance().build("/conversation/MessageGroupActivity").navigation()
                }
            }
        }
    }

    /**
     * One row's drawable, string resource and the option code that handleMenuItem switches on.
     */
    private data class Menu(@DrawableRes val icon: Int, @StringRes val menu: Int, val option: Int)

    fun dismiss() {
        popup.dismiss()
    }

    /**
     * Safe to call repeatedly; the same prebuilt popup instance is shown each time.
     */
    fun showAt(anchor: View) {
        popup.show(anchor)
    }

    companion object

}
