/*
 * Shows a list of mergeable coupons in one of two modes, experience or discount, chosen by a
 * boolean intent extra. loadData asks the view model for coupons, and the list observer fills the
 * adapter or shows the empty state. Tapping merge on an item opens a tips dialog whose confirm
 * shows loading and calls mergeCoupon. The merge result is stored in selectedItem, a Lottie
 * animation plays, and the coupons reload. When the animation reaches its last frame, a sign-in
 * dialog opens for the stored result.
 */
package com.calnevio.user.activity.coupon.merge

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.core.i.z
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.annotation.AutoWired
import com.calnevio.base.data.coupon.CouponItem
import com.calnevio.base.ext.bindAdapter
import com.calnevio.base.ext.initVertical
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.components.decoration.SpaceItemDecoration
import com.calnevio.base.view.dialog.SignInDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.work.view.MergeCouponView
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.adapter.MergeCouponAdapter

@Route(path = "/user/MergeRebateActivity")
class MergeRebateActivity : BaseMvvmActivity() {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    @AutoWired
    private lateinit var viewModel: MergeVipViewModel

    /**
     * One adapter instance serves the header setup, the RecyclerView binding and every list
     * update.
     */
    private val adapterLazy by lazy {
        MergeCouponAdapter()
    }

    private var tipsDialog: TipsDialog? = null
    private var signInDialog: SignInDialog? = null

    /**
     * Read once in initView; it then picks the title, header data, load argument, animation file
     * and navigation type.
     */
    private var isExperience: Boolean = false
    /**
     * Holds the latest merge result until the animation's final frame.
     */
    private var selectedItem: CouponItem? = null

    override fun getLayoutResId() = R.layout.activity_merge_rebate

    override fun initView() {
        // A missing extra defaults to false, which means discount mode.
        isExperience = intent.getBooleanExtra("merge_coupon_type", false)
        findViewById<GeneralTitleBar>(R.id.titleBar).setTitle(if (isExperience) R.string.merge_exp else R.string.merge_discount)
        findViewById<RecyclerView>(R.id.couponRv).addItemDecoration(
            SpaceItemDecoration(1, ResourceUtils.getColor(R.color.transparent), ResourceUtils.dp2px(10f), 0)
        )
        getCouponAdapter().addHeaderView(MergeCouponView(this).apply {
            setDataByType(isExperience)
        })

        val couponRv = findViewById<RecyclerView>(R.id.couponRv)
        couponRv.initVertical()
        couponRv.bindAdapter(getCouponAdapter())
        findViewById<LottieAnimationView>(R.id.lottieAnimationView)
            //动画监听
            .o(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // Update callbacks fire on every frame; only the frame with fraction 1.0
                    // continues, and nothing is shown if no merge result has arrived.
                    if (animation.animatedFraction == 1.0f) {
                        findViewById<FrameLayout>(R.id.animateLayout)?.also {
                            z.a(it, false)
                        }
                        selectedItem?.let { showSignInDialog(it) }
                    }
                }
            })
    }

    override fun onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so neither outlives the activity
        // window.
        tipsDialog?.dismiss()
        tipsDialog = null

        signInDialog?.dismiss()
        signInDialog = null

        findViewById<LottieAnimationView>(R.id.lottieAnimationView).B()
        super.onDestroy()
    }

    override fun loadData() {
        viewModel.loadCoupons(isExperience)
    }

    override fun bindEvents() {
        bindTitleBarAction(findViewById<GeneralTitleBar>(R.id.titleBar)) {
            // Passes 3 in experience mode and 2 in discount mode.
            ArouterUtils.navigateMergeType(if (isExperience) 3 else 2)
        }

        getCouponAdapter().setOnItemMergeListener { e ->
            showTipsDialog(e)
        }
    }

    override fun observeViewModel() {
        viewModel.errorLiveData.observe(this) {
            // Also closes the loading dialog opened by the tips confirm, so a failed merge doesn't
            // leave it spinning.
            getLoadingDialog()?.dismiss()
            handleEvent(it)
        }

        viewModel.getCouponListLiveData().observe(this) {
            // A null or empty list only switches to the empty state; the adapter keeps its
            // previous rows.
            if (!it.isNullOrEmpty()) {
                findViewById<MultiStateView>(R.id.mStatusView).showContent()
                getCouponAdapter().setList(it)
            } else {
                findViewById<MultiStateView>(R.id.mStatusView).showEmpty()
            }
        }

        viewModel.getMergeResultLiveData().observe(this) {
            getLoadingDialog()?.dismiss()
            // Must be set before the animation starts, because the final-frame listener reads it.
            selectedItem = it

            showAnimation()
            // Reloads so the list reflects the coupons consumed by the merge.
            viewModel.loadCoupons(isExperience)
        }
    }

    private fun getCouponAdapter(): MergeCouponAdapter {
        return adapterLazy
    }

    private fun showAnimation() {
        findViewById<FrameLayout>(R.id.animateLayout).visibility = View.VISIBLE
        //显示动画: discount_animation.json   experience_animation.json
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).apply {
            // The animation file is set again on every merge, so it always matches the current
            // mode.
            setAnimation(if (isExperience) {
                "experience_animation.json"
            } else {
                "discount_animation.json"
            })
            A()
        }
    }

    private fun showTipsDialog(item: CouponItem) {
        // The confirm callback shows loading first; the result comes back through
        // getMergeResultLiveData, not here.
        tipsDialog = DialogUtils.showTips(item, this) {
            getLoadingDialog()?.show()
            viewModel.mergeCoupon(item)
        }
        tipsDialog?.show()
    }

    private fun showSignInDialog(item: CouponItem) {
        // The item passed here is the merge result, not the coupon that was tapped.
        signInDialog = DialogUtils.showSignIn(this, item)
        signInDialog?.show()
    }

}
