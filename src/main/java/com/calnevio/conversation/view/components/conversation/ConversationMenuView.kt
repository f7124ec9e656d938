/*
 * Hosts the extra menu panel, made of a ViewPager2 of menu pages and a row of indicator views that
 * track the selected page. setMenuData sizes the panel, splits the menus with chunked(8), builds
 * one indicator per page and installs the pager adapter, whose page-0 callback stores that page's
 * adapter in menuAdapter. setMenuSelected and setMenuEnabled forward to menuAdapter, so they act
 * only on menus of the first page and do nothing before that page binds. The companion builds the
 * menu list for a chat from a fixed table keyed by menu id.
 */
package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.chunked
import com.dorlarix.basic.utils.UiUtil

class ConversationMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set by the pager adapter when page 0 binds; null until then.
     */
    private var menuAdapter: ConversationExtraMenuAdapter? = null
    private val pager: ViewPager2
    private val indexGroup: LinearLayout
    private var menuClickListener: OnConversationMenuClickListener? = null

    init {
        inflate(context, R.layout.conversation_extra_menu_layout, this)
        indexGroup = findViewById(R.id.indexGroup)
        pager = findViewById(R.id.pager)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Indicators are matched to pages by child index, because setMenuData adds exactly
                // one per page, in order.
                val childCount = indexGroup.childCount
                for (index in 0 until childCount) {
                    val curr = indexGroup.getChildAt(index) ?: continue
                    if (index != position) {
                        curr.setBackgroundResource(R.drawable.indicator_extra_menu_un_selected)
                    } else {
                        curr.setBackgroundResource(R.drawable.indicator_extra_menu_selected)
                    }
                }
            }
        })
    }

    fun setMenuData(
        menus: ArrayList<ExtraMenu>,
        onMenuClickListener: OnConversationMenuClickListener
    ) {
        val inputHeight = ConversationInputLayout.getInputHeight(context)
        val layoutParams = layoutParams
        // The panel height follows ConversationInputLayout.getInputHeight; the same value, less
        // the indicator height, becomes the page item height below.
        layoutParams.height = inputHeight

        menuClickListener = onMenuClickListener
        // With no menus the listener is stored, but the pager and indicators keep whatever they
        // showed before.
        if (menus.isEmpty()) return
        // The chunk size of 8 fits the grid: four columns, and two rows because each cell takes
        // half the page height.
        val pages = menus.chunked(8)
        if (pages.isEmpty()) return
        // Old indicators are dropped so that repeated calls do not pile them up.
        indexGroup.removeAllViews()
        for (index in pages.indices) {
            val indicator = View(context)
            indicator.layoutParams = LinearLayout.LayoutParams(
                UiUtil.instance.dpToPx(21f), LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                marginStart = UiUtil.instance.dpToPx(3f)
                marginEnd = UiUtil.instance.dpToPx(3f)
            }
            // Page 0 starts selected, matching the pager's initial page before any onPageSelected
            // call.
            if (index == 0) {
                //是默认的
                indicator.setBackgroundResource(R.drawable.indicator_extra_menu_selected)
            } else {
                indicator.setBackgroundResource(R.drawable.indicator_extra_menu_un_selected)
            }
            indexGroup.addView(indicator)
        }
        val indicatorHeight = context.resources.getDimension(R.dimen.conversation_menu_indicator_height)
        // For example, an input height of 300 px and an indicator height of 20 px leave 280 px,
        // which the item adapter halves to 140 px per row.
        val itemHeight = inputHeight - indicatorHeight.toInt()
        pager.adapter = ConversationExtraMenuPagerAdapter(
            context,
            pages,
            itemHeight,
            onMenuClickListener
        ) {
            menuAdapter = it
        }
    }

    fun setMenuSelected(id: Int, selected: Boolean) {
        menuAdapter?.setMenuSelected(id, selected)
    }

    fun setMenuEnabled(id: Int, enabled: Boolean) {
        menuAdapter?.setMenuEnabled(id, enabled)
    }

    companion object {
        // All menus, keyed by menu id
        private val allExtraMenus = lazy {
            SparseArray<ExtraMenu>().apply {
                // Lookups are by key, so the insertion order here does not affect menu order;
                // createMenus sets that order.
                put(1, ExtraMenu(1, R.attr.icon_album, R.string.photo_album))
                put(2, ExtraMenu(2, R.attr.icon_camera, R.string.take_picture))
                put(3, ExtraMenu(3, R.attr.icon_location, R.string.location))
                put(16, ExtraMenu(16, R.attr.icon_score_enve, R.string.rp_points_red_envelope))
                put(4, ExtraMenu(4, R.attr.icon_card, R.string.business_card))
                put(5, ExtraMenu(5, R.attr.icon_voip_audio, R.string.talking))
                put(6, ExtraMenu(6, R.attr.icon_voip_video, R.string.video))
                put(7, ExtraMenu(7, R.attr.icon_file, R.string.str_file))
                put(8, ExtraMenu(8, R.attr.icon_speaker, R.string.group_speaker))
                put(9, ExtraMenu(9, R.attr.icon_coupon, R.string.coupon_string))
                put(10, ExtraMenu(10, R.attr.icon_complaint, R.string.complaint))
                put(11, ExtraMenu(11, R.attr.icon_bubble, R.string.bubble_str))
                put(12, ExtraMenu(12, R.attr.icon_collect, R.string.collection))
                put(13, ExtraMenu(13, R.attr.icon_circle, R.string.group_circle))
                put(14, ExtraMenu(14, R.attr.conversation_bat_game, R.string.play_fun))
                put(15, ExtraMenu(15, R.attr.conversation_bat_reward, R.string.bat_reward_tag))
                put(17, ExtraMenu(17, R.attr.icon_vote, R.string.group_vote))
            }
        }

        private val extraMenuMap: SparseArray<ExtraMenu> by allExtraMenus

        fun createMenus(
            chatType: Int,
            conversationTargetID: Long,
            isContact: Boolean,
        ): ArrayList<ExtraMenu> {
            // Group chats get a fixed list of twelve menus, plus menu 14 when batGameConfig exists
            // and isShowChatMore returns true.
            if (ConversationHelper.instance.isGroupChat(chatType)) {
                val menus = arrayListOf(
                    extraMenuMap[1],
                    extraMenuMap[2],
                    extraMenuMap[9],
                    extraMenuMap[16],
                    extraMenuMap[8],
                    extraMenuMap[3],
                    extraMenuMap[12],
                    extraMenuMap[13],
                    extraMenuMap[11],
                    extraMenuMap[4],
                    extraMenuMap[7],
                    extraMenuMap[17]
                )
                val batGameConfig = ServiceConfigProxy.instance.batGameConfig
                if (batGameConfig != null && batGameConfig.isShowChatMore()) {
                    menus.add(extraMenuMap[14])
                }
                return menus
            } else if (ConversationHelper.instance.isPrivateChat(chatType) && isContact) {
                val menus = arrayListOf(
                    extraMenuMap[1],
                    extraMenuMap[2],
                    extraMenuMap[3],
                    extraMenuMap[4],
                )
                val batGameConfig = ServiceConfigProxy.instance.batGameConfig
                if (batGameConfig != null && batGameConfig.isShowChatMore()) {
                    menus.add(extraMenuMap[14])
                }
                return menus
            } else {
                val menus = arrayListOf(
                    extraMenuMap[1],
                    extraMenuMap[2]
                )
                // For chatType 2 the list is menus 1, 2 and 10 only.
                if (2 == chatType) {
                    menus.add(extraMenuMap[10])
                    return menus
                } else {
                    val isSelf = ConversationHelper.instance.isSelf(conversationTargetID)
                    // Chatting with oneself skips 15, 9, 5, 6, 12 and 14: a self chat yields 6
                    // menus, while another target yields 11, or 12 when menu 14 is added.
                    if (!isSelf) {
                        menus.add(extraMenuMap[15])
                        menus.add(extraMenuMap[9])
                        menus.add(extraMenuMap[5])
                        menus.add(extraMenuMap[6])
                    }
                    menus.add(extraMenuMap[3])
                    menus.add(extraMenuMap[4])
                    menus.add(extraMenuMap[11])
                    // chatType is never 2 in this branch, so only isSelf decides here and at the
                    // check below.
                    if (2 != chatType && !isSelf) {
                        menus.add(extraMenuMap[12])
                    }
                    menus.add(extraMenuMap[7])

                    //和自己聊天也不显示
                    if (2 != chatType && !isSelf) {
                        val batGameConfig = ServiceConfigProxy.instance.batGameConfig
                        if (batGameConfig != null && batGameConfig.isShowChatMore()) {
                            menus.add(extraMenuMap[14])
                        }
                    }

                    return menus
                }
            }
        }
    }
}
