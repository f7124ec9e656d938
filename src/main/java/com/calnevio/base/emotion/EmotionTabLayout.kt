/*
 * Shows a scrollable row of square icon tabs and keeps it in step with a ViewPager2.
 * setupWithPager rebuilds the tabs from an array of icon codes: the negative constants become
 * animated stickers, and any other value is set as an image resource. Choosing a tab moves the
 * pager to the same position without a smooth scroll. A page change on the pager moves the tab
 * indicator and redraws the borders, so the selected icon has a round background and every other
 * icon has none.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.calnevio.emotion.tgs.tgslib.LottieDrawable
import com.google.android.material.tabs.TabLayout

class EmotionTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The icon codes are negative so they stay apart from the values that addIconTab passes to
         * setImageResource in its else branch.
         */
        const val ICON_CAVY = -1

        /**
         * 甜甜圈
         */
        const val ICON_DONUT = -2

        const val ICON_TEXT = -3

        const val ICON_CHERRY = -4
    }

    /**
     * Each tab view is 40dp square, and the 3dp padding on every side leaves 34dp for the icon
     * itself.
     */
    private val TAB_SIZE by lazy { UiUtil.dpToPx(40f) }

    private val TAB_PADDING by lazy { UiUtil.dpToPx(3f) }

    init {
        tabMode = MODE_SCROLLABLE
        tabSelectedIndicator
    }

    private lateinit var pager: ViewPager2

    open fun onSetup() {

    }

    /**
     * Tab i shows tabs[i], so the array should line up with the pager's pages. The callback on a
     * previously set pager is unregistered first, so the old pager no longer drives this layout.
     */
    fun setupWithPager(tabs: Array<Int>, pager: ViewPager2) {
        if (this::pager.isInitialized) this.pager.unregisterOnPageChangeCallback(pagerChangedListener)
        this.pager = pager
        removeAllTabs()
        for (i in tabs.indices) {
            addIconTab(tabs[i])
        }
        pager.registerOnPageChangeCallback(pagerChangedListener)
        // This listener is added after the tabs and after pager is assigned, so the lateinit pager
        // it uses is initialized whenever it fires.
        addOnTabSelectedListener(TabChangedListener())
    }

    /**
     * Only tabs whose custom view is an AppCompatImageView react. A reselect is handled like a
     * select, so the border and the page are restored.
     */
    inner class TabChangedListener : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            if (tab == null) return
            val iconView = tab.customView as? AppCompatImageView
            if (iconView != null) {
                setIconSelected(iconView, true)
                pager.setCurrentItem(tab.position, false)
            }
        }

        override fun onTabUnselected(tab: Tab?) {
            val iconView = tab?.customView as? AppCompatImageView
            if (iconView != null) {
                setIconSelected(iconView, false)
            }
        }

        override fun onTabReselected(tab: Tab?) {
            if (tab == null) return
            val iconView = tab.customView as? AppCompatImageView
            if (iconView != null) {
                setIconSelected(iconView, true)
                pager.setCurrentItem(tab.position, false)
            }
        }

    }

    private val pagerChangedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // setScrollPosition moves the indicator without selecting the tab, so the tab listener
            // is not notified and refreshTabStates draws the borders itself.
            setScrollPosition(position, 0f, true)
            refreshTabStates(position)
        }
    }

    private fun addIconTab(icon: Int) {
        val tab = newTab()
        val iv = SquareLottieImageView(context)
        iv.layoutParams = ViewGroup.LayoutParams(TAB_SIZE, TAB_SIZE)
        iv.setPadding(TAB_PADDING, TAB_PADDING, TAB_PADDING, TAB_PADDING)
        when (icon) {

            ICON_CHERRY -> {
                iv.playAnimation(loadStickerDrawable(R.raw.unzip_tg_sticker_cherry2))
            }

            ICON_TEXT -> {
                iv.playAnimation(loadStickerDrawable(R.raw.unzip_tg_sticker_text3))
            }

            ICON_DONUT -> {
                iv.playAnimation(loadStickerDrawable(R.raw.unzip_tg_sticker_donut2))
            }

            ICON_CAVY -> {
                iv.playAnimation(loadStickerDrawable(R.raw.unzip_tg_sticker_cavy3))
            }

            else -> {
                iv.setImageResource(icon)
            }

        }
        tab.customView = iv
        addTab(tab)
    }

    /**
     * Each sticker is sized 40dp by 40dp, and the raw id's decimal string is passed as the second
     * argument.
     */
    private fun loadStickerDrawable(rawId: Int): LottieDrawable {
        return LottieDrawable(
            rawId,
            rawId.toString(),
            UiUtil.dpToPx(40f),
            UiUtil.dpToPx(40f)
        )
    }

    private fun refreshTabStates(position: Int) {
        // A position past the last tab, such as page 5 with 5 tabs, leaves all borders as they
        // are.
        if (position >= tabCount) return
        for (i in 0 until tabCount) {
            val iconView = getTabAt(i)?.customView as? AppCompatImageView
            if (iconView != null) {
                setIconSelected(iconView, i == position)
            }
        }
    }

    /**
     * 绘制选中边框
     */
    private fun setIconSelected(iconView: View, selected: Boolean) {
        if (selected) {
            iconView.setBackgroundResource(R.drawable.icon_round_background)
        } else {
            iconView.background = null
        }
    }
}
