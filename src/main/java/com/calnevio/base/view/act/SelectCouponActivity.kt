/*
 * Shows one tab page per coupon genre in a ViewPager2 and, on confirm, posts the chosen coupons on
 * a bus event named after the sender uid. The genre table feeds two lazy lists, tab titles and
 * fragments, kept index-aligned; initData may append a private-chat genre to both before
 * setupViewPager binds the adapter and attaches the tab mediator. The selection is kept in
 * selectedCoupons, which code in the same module can fill, and updateTitleBar shows or hides the
 * confirm action.
 */
package com.calnevio.base.view.act

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.calnevio.base.databinding.ActivitySelectCouponBinding
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.frag.SelectCouponFragment
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.google.android.material.tabs.TabLayoutMediator
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.im.PbPayment.CouponGenre

@Route(path = "/base/SelectCouponActivity")
class SelectCouponActivity : BaseMvvmActivity<ActivitySelectCouponBinding>() {

    /**
     * Read in initData, 0 when the extra is missing; it is appended to the event name, so uid 42
     * posts on bus_select_coupon42.
     */
    private var sendUid = 0L

    /**
     * Order here is tab order: entry i supplies both tabTitleIds[i] and fragments[i].
     */
    private val couponGenres: List<Pair<Int, CouponGenre>> = listOf(
        R.string.coupon_dis to CouponGenre.CG_None,
        R.string.vip_coupon to CouponGenre.CG_Vip,
        R.string.id_coupon_sort to CouponGenre.CG_Nx_U,
        R.string.exp_coupon to CouponGenre.CG_Score,
        R.string.relist_card to CouponGenre.CG_Recover,
        R.string.modify_card to CouponGenre.CG_Modify,
        R.string.relieve_ban_card to CouponGenre.CG_UnDisabled,
        R.string.group_pretty_coupon to CouponGenre.CG_Nx_G,
        R.string.count_coupon to CouponGenre.CG_LotteryTimes,
        R.string.uni_name to CouponGenre.CG_Name_Uni,
        R.string.exposure_card to CouponGenre.CG_Exposure,
        R.string.reco_user_card to CouponGenre.CG_UserRecommend,
        R.string.reco_group_card to CouponGenre.CG_GroupRecommend,
        R.string.pretty_service_coupon to CouponGenre.CG_UserNxService,
        R.string.group_cap_card to CouponGenre.CG_GroupCap,
        R.string.grade_card to CouponGenre.CG_Grade,
    )

    /**
     * Mutable so initData can append a title; it must grow in step with fragments, or the mediator
     * reads past its end.
     */
    private val tabTitleIds: MutableList<Int> by lazy {
        couponGenres.map { it.first }.toMutableList()
    }

    /**
     * Lazy, so binding is first read here, after the layout exists.
     */
    private val tabMediator: TabLayoutMediator by lazy {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabTitleIds[position])
        }
    }

    private val fragments: MutableList<SelectCouponFragment> by lazy {
        couponGenres.map { SelectCouponFragment.newInstance(it.second) }.toMutableList()
    }

    internal val selectedCoupons = ArrayList<PayCouponBean>()

    private fun setupViewPager() {
        binding.viewPager.apply {
            // A limit equal to the page count keeps every page created once loaded, e.g. 17 pages
            // with limit 17.
            offscreenPageLimit = fragments.size
            adapter = object : FragmentStateAdapter(this@SelectCouponActivity) {
                // Returns the prebuilt instance at that index instead of creating a new fragment.
                override fun createFragment(position: Int) = fragments[position]
                override fun getItemCount() = fragments.size
            }
        }
        // TabLayoutMediator needs the adapter set before attach, so this stays after the adapter
        // assignment.
        tabMediator.attach()
    }

    override fun createBinding(): ActivitySelectCouponBinding {
        return ActivitySelectCouponBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        initTitleBar(
            binding.titleBar,
            {
                // The first callback discards the selection and closes without posting.
                selectedCoupons.clear()
                finish()
            },
            {
                // With nothing selected, a toast is shown and the screen stays open.
                if (getSelectedCoupons().isEmpty()) {
                    showToast(R.string.be_choise)
                } else {
                    // The list posted is the activity's own selectedCoupons object.
                    BusProxy.post("bus_select_coupon$sendUid", getSelectedCoupons())
                    finish()
                }
            }
        )
    }

    override fun initData() {
        // Defaults to -1 when the extra is missing.
        val conversationType = intent.getIntExtra("conversationType", -1)
        sendUid = intent.getLongExtra("sendUid", 0L)

        // Appends the extra tab last; this must run before setupViewPager so the adapter and
        // mediator see the longer lists.
        if (ConversationHelper.isPrivateChat(conversationType)) {
            tabTitleIds.add(R.string.modify_bind_card)
            fragments.add(SelectCouponFragment.newInstance(CouponGenre.CG_UnBinding_Card))
        }

        setupViewPager()
        // The confirm action starts hidden until updateTitleBar(true).
        binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_NONE)
    }

    override fun onDestroy() {
        // Detached before the fragment list is cleared.
        tabMediator.detach()
        fragments.clear()
        super.onDestroy()
    }

    fun updateTitleBar(show: Boolean) {
        binding.titleBar.setRightDisplay(if (show) GeneralTitleBar.DISPLAY_TEXT else GeneralTitleBar.DISPLAY_NONE)
    }

    /**
     * Returns the live list, so later changes to selectedCoupons show through it.
     */
    fun getSelectedCoupons(): List<PayCouponBean> = selectedCoupons
}
