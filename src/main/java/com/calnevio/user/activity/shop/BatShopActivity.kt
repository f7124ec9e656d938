/*
 * Builds a shop screen with a coupon grid and a set of entries, each of which opens another page
 * or a purchase dialog. initData gives the coupon adapter the view model's coupon list and asks
 * the service config for score activities. Enabled config items reveal and label three entries and
 * store their route in the view's tag. initView registers for the "coupon_count_refresh" bus tag
 * and requests the coupon count, and each count update redraws the grid. The expand toggle flips
 * the adapter's expanded flag and swaps the label, the icon and the bouncing arrow's visibility,
 * while onDestroy unregisters the bus and releases the dialog and the animator.
 */
package com.calnevio.user.activity.shop

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.ScoreActiveBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityBatShopBinding
import com.calnevio.user.vm.BatShopViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy

@Route(path = "/user/BatShopActivity")
class BatShopActivity : BaseMvvmActivity<ActivityBatShopBinding>(), BusProxy.OnBusEvent {

    /**
     * Must be set before initData and initView run, since both read it at once, and reading an
     * unset lateinit throws.
     */
    @InjectVm
    private lateinit var vm: BatShopViewModel
    /**
     * Holds only the latest VIP coupon dialog so onDestroy can reset it, and each click replaces
     * it with a new one.
     */
    private var buyServiceDialog: BuyServiceListDialog? = null

    /**
     * Null until initData, and toggleCardExpand and the count observer do nothing while it is
     * null.
     */
    private var couponAdapter: ShotCouponAdapter? = null
    /**
     * Shared by the adapter and the layout manager so that both agree on four columns.
     */
    private val spanCount = 4
    /**
     * Kept so onDestroy can end the repeating animation started in initView.
     */
    private var bounceAnimator: ObjectAnimator? = null

    override fun createBinding(): ActivityBatShopBinding {
        return ActivityBatShopBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // 设置优惠券列表
        couponAdapter = ShotCouponAdapter(
            this@BatShopActivity,
            vm.coupons,
            spanCount,
            false,
            ::handleCouponItem
        )
        // The adapter holds the same vm.coupons list, so later count updates only need
        // notifyDataSetChanged, and taps go to handleCouponItem.
        binding.rvCoupon.layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
        binding.rvCoupon.adapter = couponAdapter

        // The score-activity entries keep their layout state until the config callback arrives.
        obtainScoreActive()
    }

    override fun initEvent() {
        super.initEvent()
        // Both the label and the arrow toggle the grid, with different intervals passed to
        // singleClick (300 and 800).
        binding.couponExpanded.singleClick(300) {
            toggleCardExpand()
        }
        binding.ivMore.singleClick(800) {
            toggleCardExpand()
        }

        binding.siVip.singleClick {
            ArouterUtils.openVipCenter(this@BatShopActivity)
        }

        binding.siVipCoupon.singleClick {
            // setSelectedIndex(2) preselects a list position, and a successful purchase only shows
            // a toast.
            buyServiceDialog = BuyServiceListDialog.newBuilder(this@BatShopActivity)
                .setSelectedIndex(2)
                .setBuyListener { success: Boolean ->
                    if (success) showToast(R.string.buy_success)
                }
                .build()
            buyServiceDialog?.show()
        }

        binding.siId.singleClick {
            ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.BUY)
        }

        binding.siIdEx.singleClick {
            UMEvent.onPrettyBox()
            // The tag holds the URL set in updateScoreActiveViews, so until the config enables
            // this entry the tag is null and the click only logs the event.
            binding.siIdEx.tag?.let {
                ArouterUtils.openRoute(it as String)
            }
        }

        binding.siIdService.singleClick {
            ArouterUtils.openMyPretty()
        }

        binding.siGroupId.singleClick {
            ArouterUtils.openGroupPrettySquare(null)
        }

        binding.siMyInt.singleClick(800) {
            ArouterUtils.openIntegralActivity()
        }

        binding.siInteDraw.singleClick(800) {
            ArouterUtils.openScoreLottery()
        }

        binding.siMergeVipCoupon.singleClick(800) {
            navigateTo("/user/MergeCouponActivity")
        }

        binding.siMyBalanceCoin.singleClick(800) {
            ArouterUtils.openBalanceRecharge()
        }

        binding.siBubble.singleClick(800) {
            navigateTo("/user/BubbleShopActivity")
        }

        binding.siScoreCombo.singleClick(800) {
            UMEvent.onScoreDouble()
            binding.siScoreCombo.tag?.let {
                ArouterUtils.openRoute(it as String)
            }
        }

        binding.siScoreLoot.singleClick(800) {
            UMEvent.onScoreTreasure()
            binding.siScoreLoot.tag?.let {
                ArouterUtils.openRoute(it as String)
            }
        }

        binding.icGroupCap.singleClick(800) {
            ArouterUtils.openBuyGroupCapUpCard()
        }

        binding.buyGradeCard.singleClick(800) {
            showBuyGradeCard()
        }
    }

    override fun initView() {
        // Registers for the tag that onEvent handles, and onDestroy undoes it.
        BusProxy.register(this, "coupon_count_refresh")
        initTitleBar(binding.titleBar)
        setTransparentStatusBar(binding.titleBar)
        vm.getCouponCount()

        // Hidden here, so its click handler runs only if something later shows this entry.
        binding.siVipCoupon.isVisible = false

        startBounceAnimation()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeLiveData() {
        super.observeLiveData()
        // Any count change redraws the whole grid from vm.coupons, which the adapter already
        // references.
        vm.couponNumLiveData.observe(this) {
            couponAdapter?.notifyDataSetChanged()
        }

        vm.errorLiveData.observe(this) {
            showViewError(it)
        }
    }

    override fun onEvent(tag: String, data: Any?) {
        // Only the registered tag triggers a reload, and the data is ignored.
        if (tag == "coupon_count_refresh") {
            vm.getCouponCount()
        }
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy, and ending the animator stops its near-endless
        // repeats on ivMore.
        BusProxy.unregister(this)
        buyServiceDialog?.resetState()
        buyServiceDialog = null
        bounceAnimator?.end()
        bounceAnimator = null
        super.onDestroy()
    }

    /**
     * 点击优惠券选项
     */
    private fun handleCouponItem(itemBean: CouponItem) {
        // Some types map to other mergeRebate codes: 1001 opens code 3, while 7 and 1002 pass
        // through. 1000 opens the discount merge page, and any other type opens its own coupon page.
        when (itemBean.type) {
            1000 -> ArouterUtils.openCouponList()
            1001 -> ArouterUtils.openMergeRebate(3)
            7 -> ArouterUtils.openMergeRebate(7)

            1002 -> ArouterUtils.openMergeRebate(1002)
            else -> ArouterUtils.openCouponByType(itemBean.type)
        }
    }

    /**
     * 展开/收起优惠券
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleCardExpand() {
        // Returns early if initData has not yet built the adapter.
        if (couponAdapter == null) return
        // Bounds are set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws nothing without them.
        val arrowUp = ContextCompat.getDrawable(this, R.mipmap.icon_expand)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        val eye = ContextCompat.getDrawable(this, R.mipmap.icon_open)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        val adapter = checkNotNull(couponAdapter)
        // For example, a collapsed grid becomes expanded, the label reads collapse_card with
        // icon_expand, and ivMore is hidden.
        adapter.expanded = !adapter.expanded
        adapter.notifyDataSetChanged()
        val isExpanded = adapter.expanded
        binding.couponExpanded.text =
            getString(if (isExpanded) R.string.collapse_card else R.string.expand_card)
        binding.couponExpanded.setCompoundDrawables(null, null, if (isExpanded) arrowUp else eye, null)

        // The bouncing arrow shows only while the grid is collapsed.
        binding.ivMore.isVisible = !isExpanded
    }

    /**
     * 配置
     */
    private fun obtainScoreActive() {
        // The result arrives through the callback, and the views are updated there.
        ServiceConfigProxy.obtainServiceConfig<ScoreActiveBean>(
            Consumer { config -> updateScoreActiveViews(config) }
        )
    }

    /**
     * 更新视图
     */
    private fun updateScoreActiveViews(config: ScoreActiveBean) {
        config.items.forEach {
            // An item counts only if openBool is positive and url is non-empty, and then type "1",
            // "2" or "3" picks the entry to show, label and tag with the route. For example, an
            // item with type "2", openBool 1 and a URL reveals siScoreLoot. Disabled items and
            // other types are skipped and never hide an entry that is already shown.
            if (it.openBool > 0 && !it.url.isEmptyText()) {
                when (it.type) {
                    "1" -> {
                        binding.siScoreCombo.isVisible = true
                        binding.siScoreCombo.setText(it.name)
                        binding.siScoreCombo.tag = it.url
                    }
                    "2" -> {
                        binding.siScoreLoot.isVisible = true

                        binding.siScoreLoot.setText(it.name)
                        binding.siScoreLoot.tag = it.url
                    }
                    "3" -> {
                        binding.siIdEx.isVisible = true

                        binding.siIdEx.setText(it.name)
                        binding.siIdEx.tag = it.url
                    }
                }
            }
        }

        // 等级卡的配置
        binding.buyGradeCard.isVisible = config.showGradeCard
    }

    /**
     * 购买等级卡
     */
    private fun showBuyGradeCard() {
        // Unlike the VIP coupon dialog, this one is not stored, so onDestroy does not reset it. It
        // uses service type 3 with the first entry preselected.
        BuyServiceListDialog.newBuilder(this)
            .setServiceType(3)
            .setSelectedIndex(0)
            .setBuyListener { success: Boolean ->
                if (success) showToast(R.string.buy_success)
            }
            .build().show()
    }

    /**
     * 开始上下弹跳动画
     */
    private fun startBounceAnimation() {
        // Moves ivMore down 32 px and back over 1.3 s at constant speed, and repeatCount 999999
        // keeps it running until onDestroy ends it.
        bounceAnimator = ObjectAnimator.ofFloat(binding.ivMore,"translationY",0f,32f,0f).apply {
            interpolator = LinearInterpolator()
            duration = 1300L
            repeatCount = 999999
            start()
        }
    }
}
