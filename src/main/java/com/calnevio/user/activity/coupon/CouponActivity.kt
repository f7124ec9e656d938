/*
 * Shows a user's coupons as tabbed CouponFragment pages. initData reads the coupon type and gid
 * from the intent, then fills frags before the title bar and pager are set up, because the adapter
 * and the tab removal both read frags. Selecting a tab moves the pager and sets the title bar's
 * right text and tvChange's visibility. The title bar action opens the rules or posts a clear
 * event, depending on the current page.
 */
package com.calnevio.user.activity.coupon

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.CouponHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAllCouponBinding
import com.google.android.material.tabs.TabLayout
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.calnevio.base.view.tab.OnTabSelectedListenerAdapter

@Route(path = "/user/AllCouponActivity")
class CouponActivity : BaseMvvmActivity<ActivityAllCouponBinding>() {
    private lateinit var frags: ArrayList<CouponFragment>
    private var couponType = -1


    private fun setupPager() {
        binding.viewPager.apply {
            // -1 is ViewPager2's default offscreen limit.
            offscreenPageLimit = -1
            // Swiping is off, so pages change only through tab selection.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@CouponActivity) {
                override fun getItemCount(): Int = frags.size

                override fun createFragment(position: Int): Fragment = frags[position]
            }
        }
        // Types other than -1, 0 and 3 get just two pages, so the third tab is removed to keep
        // tabs matched to pages.
        if (frags.size != 3) {
            binding.tabLayout.removeTabAt(2)
        }

        binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                super.onTabSelected(tab)
                binding.viewPager.setCurrentItem(tab?.position ?: 0, true)
                if (tab?.position == 0) {
                    binding.titleBar.setRightText(R.string.explain_str)
                } else {
                    binding.titleBar.setRightText(R.string.one_key_to_clear)
                }
                // tvChange shows only for coupon type 1 while the selected tab's text equals the
                // not_used string.
                binding.tvChange.visibility =
                    if (couponType != 1 || tab?.text != getString(R.string.not_used)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        })
    }

    private fun initTitleBar(type: Int) {
        binding.titleBar.setTitle(CouponHelper.getMyCouponTitle(type))
        // The first tab opens the rules, the other tabs clear their list
        setupTitleBar(binding.titleBar) {
            if (binding.viewPager.currentItem == 0) {
                ArouterUtils.openCouponRules(type)
            } else {
                // Page 1 posts coupon_used_clear and page 2 posts coupon_expired_clear.
                BusProxy.post(
                    if (binding.viewPager.currentItem == 2) "coupon_expired_clear" else "coupon_used_clear"
                )
            }
        }
    }

    private fun initFragments(type: Int, gid: Long) {
        frags = arrayListOf(
            CouponFragment.Factory.create(1, type, gid),
            CouponFragment.Factory.create(0, type, gid)
        )
        // The third page is always created with gid 0, whatever gid was passed in.
        if (type == -1 || type == 0 || type == 3) {
            frags.add(CouponFragment.Factory.create(2, type, 0))
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvChange.run {
            forbidAccessibility()
            singleClick(1000L) {
                // Taps on other tabs are ignored.
                if (binding.tabLayout.selectedTabPosition == 0) {
                    frags[0].toggleFilter()
                }
            }
        }
    }

    override fun initData() {
        // A missing extra gives -1, which keeps the third page.
        couponType = intent.getIntExtra("coupon_type", -1)
        val gid = intent.getLongExtra("coupon_gid", 0)
        initFragments(couponType, gid)
        initTitleBar(couponType)
        setupPager()

        // Sets the visibility before any tab-selected callback has run.
        binding.tvChange.visibility =
            if (couponType != 1) View.GONE else View.VISIBLE
    }

    override fun createBinding(): ActivityAllCouponBinding =
        ActivityAllCouponBinding.inflate(layoutInflater)
}
