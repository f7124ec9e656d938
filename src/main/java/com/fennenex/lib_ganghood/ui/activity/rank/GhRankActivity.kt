/*
 * Shows two ranking pages in a ViewPager2 with a MagicIndicator tab strip above it, plus a back
 * button that closes the screen. fragments and fragmentTitles are parallel lists: the tab count
 * and the pager's item count both come from fragments.size, and titles are looked up by the same
 * index. Page changes flow from the pager to the indicator through a registered callback, and taps
 * on a title flow back by setting the pager's current item. initPage builds the pager and tab
 * strip first, then wires the back button.
 */
package com.fennenex.lib_ganghood.ui.activity.rank

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.base.LazyBaseFragment
import com.fennenex.lib_ganghood.databinding.ActivityGhRankBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.lastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.ui.fragment.rank.GHRankLevelFragment
import com.fennenex.lib_ganghood.ui.fragment.rank.GHRankPrestigeFragment
import com.blankj.utilcode.util.ColorUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class GhRankActivity : BaseJhActivity() {

    /**
     * Index-aligned with fragments; getTitleView reads fragmentTitles[index] for every index below
     * fragments.size, so both lists must stay the same length.
     */
    private val fragmentTitles by lazy { listOf("等级榜", "威望榜") }
    /**
     * Built once per activity instance; the pager adapter hands out these same objects by position
     * rather than creating new ones.
     */
    private val fragments by lazy {
        listOf<LazyBaseFragment<out ViewDataBinding>>(GHRankLevelFragment(), GHRankPrestigeFragment())
    }

    private fun initViewPager() {
        // findViewById goes through the activity's window, so this relies on the content layout
        // from getContentLayout being attached by the time initPage runs.
        val indicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        indicator.setNavigator(CommonNavigator(this).apply {
            // With adjust mode on, the navigator spreads the titles across the indicator's full
            // width instead of letting them scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws a line fixed at lineWidth, 20 dp, under the selected
                        // title, whatever the title's text width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                        setColors(ColorUtils.getColor(R.color.color_007EFF))
                    }
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        setContentView(R.layout.gh_simple_pager_title_layout)
                        // mTvContent must be a TextView in the title layout, or the cast on the
                        // next line throws.
                        val view = findViewById<View>(R.id.mTvContent)
                        (view as TextView).text =
                            fragmentTitles[index]
                        onPagerTitleChangeListener = object :
                            CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onEnter(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean
                            ) {
                                // The entering title grows from 0.8 toward about 1.1; halfway
                                // through a swipe, enterPercent 0.5 gives 0.8 + 0.15 = 0.95.
                                view.scaleX = 0.8f + enterPercent * 0.29999995f
                                view.scaleY = 0.8f + enterPercent * 0.29999995f
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                // Unselected titles are greyed and the selected one turns black;
                                // these fire as the indicator receives onPageSelected from the
                                // pager.
                                view.setTextColor(ColorUtils.getColor(R.color.color_B6B7B9))
                            }

                            override fun onSelected(index: Int, totalCount: Int) {
                                view.setTextColor(ColorUtils.getColor(R.color.black))
                            }

                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                leavePercent: Float,
                                leftToRight: Boolean
                            ) {
                                // The leaving title shrinks from about 1.1 at leavePercent 0 to
                                // 0.8 at leavePercent 1.
                                view.scaleX = 0.8f + (1f - leavePercent) * 0.29999995f
                                view.scaleY = 0.8f + (1f - leavePercent) * 0.29999995f
                            }

                        }
                        // Tapping a title only moves the pager; the pager's callback then updates
                        // the indicator, so selection always follows the pager.
                        setOnClickListener { mBind.viewPager.currentItem = index }
                    }
                }
            }
        })
        mBind.viewPager.run {
            // Every pager event is forwarded unchanged to the indicator, which drives the line's
            // slide and the title scale and colour listeners during swipes.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indicator.onPageSelected(position)
                }
            })
            // With two pages, a limit of fragments.size keeps both fragments created, so switching
            // tabs does not rebuild the other page.
            offscreenPageLimit = fragments.size
            // Item count and createFragment both come from fragments, so positions 0 to size - 1
            // map straight onto the list.
            adapter = object : FragmentStateAdapter(this@GhRankActivity) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
        }
    }

    private fun initView() {
        mBind.titleLeftImage.run {
            forbidAccessibility()
            setOnClickListener {
                // Views that are Checkable skip the 800 ms check; otherwise a second tap within
                // 800 ms of the stored lastClickTime does nothing and does not update it.
                val curTime = System.currentTimeMillis()
                // Ignore repeated clicks within 800 ms
                if (curTime - lastClickTime <= 800 && this !is Checkable) return@setOnClickListener
                lastClickTime = curTime
                finish()
            }
        }
    }

    /**
     * Created on first access and then shared: getContentLayout returns its root, and
     * initViewPager and initView read their views from it.
     */
    private val mBind by lazy { inflateBinding<ActivityGhRankBinding>(R.layout.activity_gh_rank) }

    override fun getContentLayout() = mBind.root

    override fun initPage(savedInstanceState: Bundle?) {
        initViewPager()
        initView()
    }

    override fun onAfterCreate() {

    }

    override fun initView2() {

    }

    override fun initData() {

    }

}
