/*
 * Shows the VIP coupons that can be merged and lets the user tick them. The merge runs only once
 * the ticked coupons add up to at least 12 months. The view model loads the list at start and on
 * pull-to-refresh, and the adapter reports each selection change back through onCheckedChanged,
 * which updates the button colour and the summary text. A successful merge plays a full-screen
 * animation, reloads the list and posts a count-refresh event. When the animation finishes, a
 * success dialog opens that leads to the merge record screen.
 */
package com.calnevio.user.activity.coupon.merge

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityMergeVipCouponBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.dialog.TipsDialog

//兑换VIP券合并页面
@Route(path = "/user/MergeCouponActivity")
class MergeVipCouponActivity :
    BaseMvvmActivity<ActivityMergeVipCouponBinding>(),
    MergeVipAdapter.OnCheckedListener {
    @InjectVm
    private lateinit var vm: MergeVipViewModel
    private val mAdapter by lazy {
        MergeVipAdapter(this, ArrayList(), this)
    }
    /**
     * Built on first use and reused for every later merge; its callback opens the record screen.
     */
    private val dialog by lazy {
        MergeSuccessDialog(this) {
            //跳转到合并记录
            navigateToRecord()
        }
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar) {
            navigateToRecord()
        }
        binding.goMerge.run {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Clicks within 800 ms of the last recorded one are ignored, so a click at 1300 ms
                // after one at 1000 ms is dropped. A view that implements Checkable skips this
                // interval check.
                if (currentTimeMillis - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // Below 12 ticked months the click does nothing; the grey background shows
                    // this state.
                    if (mAdapter.computeCheckedMonthSum() >= 12) {
                        // The message copies the summary text on screen, so that text must already
                        // be current. Confirming sends the ticked ids to the view model.
                        TipsDialog.builder.create(this@MergeVipCouponActivity)
                            .titleRes(R.string.sure_to_merge_coupon)  //是否确认合并
                            .message(binding.choiceCouponCount.text) //xx张优惠券，xx个月
                            .leftButtonRes(R.string.cancel)
                            .rightButtonRes(R.string.sure) {
                                //合并优惠券
                                vm.mergeVipCoupon(mAdapter.getCheckedIds())
                            }
                            .build()
                            .show()
                    }
                }
            }
        }
        binding.animateLayout.setOnTouchListener { _, _ ->
            true // 消耗触摸事件，阻止传递给下层视图
        }
        binding.lottieAnimationView.addAnimatorUpdateListener { animator ->
            // 获取动画的 fraction（0.0 到 1.0）
            val progress = animator.animatedFraction
            // 当动画播放完成时把动画所在的layout隐藏
            if (progress == 1.0f) {
                // Hides the overlay first, then shows the success dialog.
                binding.animateLayout?.visibility = View.GONE
                dialog.show()
            }
        }
    }

    override fun initData() {
        setStatusBarColor(R.color.transparent)
        setupSmartRefresh(binding.smRefresh, this)
        // The whole list comes from one request, so only pull-to-refresh is enabled.
        binding.smRefresh.setEnableLoadMore(false)
        binding.smRefresh.setOnRefreshListener {
            vm.obtainCanMergeVipCoupon()
        }
        binding.rv.run {
            // Converts 10 dp to pixels for the item spacing.
            addItemDecoration(ItemDecoration(1, 0, UiUtil.instance.dpToPx(10f), 0))
            adapter = mAdapter
        }
        // First load; the result arrives through mergeCoupons in observeLiveData.
        vm.obtainCanMergeVipCoupon()
    }

    //更新选中优惠券数
    override fun onCheckedChanged(checkN: Int, checkMonth: Int, isCheckAdd: Boolean) {
        // With ticked months of 4, 4 and 3 the sum is 11 and the button stays grey; ticking one
        // more 1-month coupon makes it 12 and turns it blue.
        binding.goMerge.setBackgroundResource(
            if (checkMonth >= 12) {
                R.drawable.corners_blue_32dp
            } else {
                R.drawable.corners_grey_32dp
            }
        )
        binding.choiceCouponCount.text = getString(R.string.choice_coupon_count)
            .format(checkN, checkMonth)
        // Warns only when an addition takes the sum past 12. Exactly 12 gives no warning, and
        // unticking while still above 12 does not warn again.
        if (checkMonth > 12 && isCheckAdd) {
            TipsDialog.builder.create(this)
                .titleRes(R.string.string_tips)
                .messageRes(R.string.merge_coupon_month_over_one_year)//合并结果大于一年
                .knowButtonRes(R.string.i_konw)
                .build()
                .show()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.mergeCoupons.observe(this) {
            // An empty list swaps the refresh layout for the empty view.
            if(it.isEmpty()){
                binding.empty.visibility = View.VISIBLE
                binding.smRefresh.visibility = View.GONE
            }else{
                binding.empty.visibility = View.GONE
                binding.smRefresh.visibility = View.VISIBLE
            }
            // Stops the refresh indicator for both pull-to-refresh and loads started in code.
            binding.smRefresh.finishRefresh()
            mAdapter.updateData(it)
            binding.couponCount.text = getString(R.string.vip_coupon_count).format(it.size)
            // Recomputes the button and summary from the adapter after it has taken the new data.
            updateCouponCount()
        }
        vm.mergeSuccess.observeInFront {
            if(it){
                //启动动画
                showMergeAnimation()
                // Reloads the list while the animation plays; updateCouponCount later rewrites the
                // summary that is cleared below.
                vm.obtainCanMergeVipCoupon()
                //通知数量变化
                BusProxy.post("coupon_count_refresh")
                binding.goMerge.setBackgroundResource(R.drawable.corners_grey_32dp)
                binding.choiceCouponCount.text = ""
            }
        }
        vm.errorLiveData.observe(this) { viewError: ViewError ->
            showError(viewError)
        }
    }

    override fun createBinding(): ActivityMergeVipCouponBinding {
        return ActivityMergeVipCouponBinding.inflate(layoutInflater)
    }

    //更新选中优惠券数
    private fun updateCouponCount(){
        binding.goMerge.setBackgroundResource(
            if (mAdapter.computeCheckedMonthSum() >= 12) {
                R.drawable.corners_blue_32dp
            } else {
                R.drawable.corners_grey_32dp
            }
        )
        binding.choiceCouponCount.text = getString(R.string.choice_coupon_count)
            .format(mAdapter.getCheckedIds().size, mAdapter.computeCheckedMonthSum())
    }

    //显示并播放合并动画
    private fun showMergeAnimation(){
        binding.animateLayout.visibility = View.VISIBLE
        binding.lottieAnimationView.playAnimation()
    }

    //跳转到合并记录详情
    private fun navigateToRecord(){
        navigateTo("/user/MergeCouponRecordActivity")
    }
}
