/*
 * Shows a scrollable row of square emotion icons linked to a ViewPager2 in both directions.
 * setTabs stores the pager and adds both listeners, so nothing is linked until it is called.
 * Choosing a tab jumps the pager without smooth scrolling, and a page change moves the strip and
 * redraws the highlight. A selected tab's image view gets the round background, and the others get
 * none.
 */
package com.dorlarix.basic.emotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.emotion.tgs.tgslib.LottieDrawable
import com.google.android.material.tabs.TabLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.dpToPx

class EmotionTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    /**
     * Reacts only to tabs whose custom view is an AppCompatImageView; a reselection repeats the
     * selection work, restoring the highlight and the page.
     */
    inner class TabChangedListener : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            val imageView = tab?.customView as? AppCompatImageView ?: return
            setTabBackground(imageView, true)
            pager.setCurrentItem(tab.position, false)
        }

        override fun onTabUnselected(tab: Tab?) {
            val imageView = tab?.customView as? AppCompatImageView ?: return
            setTabBackground(imageView, false)
        }

        override fun onTabReselected(tab: Tab?) {
            val imageView = tab?.customView as? AppCompatImageView ?: return
            setTabBackground(imageView, true)
            pager.setCurrentItem(tab.position, false)
        }
    }

    /**
     * Side of each square tab is 40dp passed through dpToPx; with TAB_PADDING of 3dp on every
     * side, the icon gets a 34dp area.
     */
    private val TAB_SIZE by lazy { dpToPx(40f) }

    private val TAB_PADDING by lazy { dpToPx(3f) }

    private lateinit var pager: ViewPager2

    fun setTabs(tabs: Array<Int>, pager: ViewPager2) {
        // The page callback is detached from the previous pager first, so an old pager cannot move
        // this strip; isInitialized covers the first call.
        if (this::pager.isInitialized) this.pager.unregisterOnPageChangeCallback(pagerChangedListener)
        this.pager = pager
        removeAllTabs()
        tabs.forEach { r ->
            addEmotionTab(r)
        }
        pager.registerOnPageChangeCallback(pagerChangedListener)
        addOnTabSelectedListener(TabChangedListener())
    }

    private fun addEmotionTab(type: Int) {
        val emotionTab = newTab()
        val imageView = SquareLottieImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(TAB_SIZE, TAB_SIZE)
            setPadding(TAB_PADDING, TAB_PADDING, TAB_PADDING, TAB_PADDING)
        }
        // The codes -5 to -1 pick one of the bundled animated stickers; any other value is taken
        // as a drawable resource id and shown as a still image.
        val lottieDrawable: LottieDrawable? = when (type) {
            -5 -> createLottieDrawable(R.raw.unzip_tg_sticker_gun1)
            -4 -> createLottieDrawable(R.raw.unzip_tg_sticker_cherry2)
            -3 -> createLottieDrawable(R.raw.unzip_tg_sticker_text3)
            -2 -> createLottieDrawable(R.raw.unzip_tg_sticker_donut2)
            -1 -> createLottieDrawable(R.raw.unzip_tg_sticker_cavy3)
            else -> null
        }
        if (lottieDrawable != null) {
            imageView.startAnimation(lottieDrawable)
        } else {
            imageView.setImageResource(type)
        }
        emotionTab.customView = imageView
        addTab(emotionTab)
    }

    /**
     * Keeps the tab strip in sync with the pager.
     */
    private val pagerChangedListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Moves the indicator with no offset and lets TabLayout update the selected tab, then
            // redraws every tab's background for the new position.
            setScrollPosition(position, 0f, true)
            updateTabSelection(position)
        }
    }

    /**
     * Highlights the tab at the given position and clears the others.
     */
    private fun updateTabSelection(position: Int) {
        // A page index past the last tab, such as page 3 with three tabs, leaves all backgrounds
        // unchanged.
        if (position >= tabCount) {
            return
        }
        for (i in 0 until tabCount) {
            val tabAt = getTabAt(i)
            (tabAt?.customView as? AppCompatImageView)?.let {
                setTabBackground(it, i == position)
            }
        }
    }

    private fun setTabBackground(view: View, isSelected: Boolean) {
        if (isSelected) {
            //背景
            view.setBackgroundResource(R.drawable.icon_round_background)
        } else {
            view.background = null
        }
    }

    private fun createLottieDrawable(resId: Int): LottieDrawable {
        return LottieDrawable(
            resId, resId.toString(), dpToPx(40f), dpToPx(40f)
        )
    }

    init {
        // Scrollable mode lets the row run past the view's width instead of squeezing every tab
        // into it.
        tabMode = MODE_SCROLLABLE
        tabSelectedIndicator
    }

    companion object
}
