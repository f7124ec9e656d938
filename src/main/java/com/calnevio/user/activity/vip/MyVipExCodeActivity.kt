package com.calnevio.user.activity.vip

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.CouponFragment
import com.google.android.material.tabs.TabLayout

/**
 * Hosts two CouponFragment pages in a ViewPager2 that can be switched only through the tab bar.
 */
@Route(path = "/user/myVipExchangeCode")
class MyVipExCodeActivity : BaseMvvmActivity<ViewBinding>() {
    // The views of the layout (formerly kotlinx synthetics).
    private val titleBar: GeneralTitleBar get() = findViewById(R.id.titleBar)
    private val tab: TabLayout get() = findViewById(R.id.tab)
    private val vp: ViewPager2 get() = findViewById(R.id.vp)

    private val fragments = ArrayList<Fragment>()

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_my_vip_exchange_code, null) }

    /**
     * The tab position is used directly as the index into this list, so the add order is the page
     * order: position 0 is newInstance(1, 1) and position 1 is newInstance(0, 1).
     */
    private fun initFragments() {
        fragments.add(CouponFragment.create(1, 1, 0L))
        fragments.add(CouponFragment.create(0, 1, 0L))
    }

    private fun setupViewPager() {
        // -1 is ViewPager2's default limit, which leaves keeping offscreen pages to the
        // RecyclerView cache.
        vp.offscreenPageLimit = -1
        vp.isUserInputEnabled = false
        vp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
        // Paging is driven by the tabs only, since swiping is disabled above.
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                vp.setCurrentItem(tab?.position ?: 0, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initViews() {
        super.initViews()
        titleBar.setOnTitleBarLeftClickListener(object : GeneralTitleBar.OnTitleBarLeftClickListener {
            override fun onLeftClick() = finish()
        })
        // Runs before setupViewPager so both pages are already in the list when the adapter is
        // attached.
        initFragments()
        setupViewPager()
    }
}
