/*
 * Lists rebates for one merge coupon type, read from the "merge_coupon_type" intent extra, and
 * lets the user merge or split them. MergeVipViewModel supplies the rebates to MergeCouponAdapter,
 * and a MergeCouponView header shows the count. Tapping a row opens a confirm dialog; type 1002
 * first asks how many, up to 50. Confirming calls mergeSplitDiscount, and its result reloads the
 * list and plays an animation, after which a success dialog appears. Bus events on
 * "update_list_coupon_use_lottery" push a new count into the header and every row.
 */
package com.calnevio.user.activity.coupon.merge

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.CouponHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.bean.Rebate
import com.calnevio.base.work.view.MergeCouponView
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.adapter.MergeCouponAdapter
import com.calnevio.user.databinding.ActivityMergeRebateBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.setLayoutManager
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.basic.view.dialog.SignInDialog

@Route(path = "/user/MergeRebateActivity")
class MergeCouponActivity : BaseMvvmActivity<ActivityMergeRebateBinding>(), BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var vm: MergeVipViewModel
    private val adapter by lazy { MergeCouponAdapter() }

    /**
     * Holds the rebate returned by the last merge or split. It is read when the animation ends to
     * fill the success dialog.
     */
    private var selectedRebate: Rebate? = null

    private var mergeCouponView: MergeCouponView? = null

    /**
     * Set from the intent, 0 if absent. It drives the titles, the header data and every list
     * request.
     */
    private var type = 0

    private var signInDialog: SignInDialog? = null

    private var bottomPushDialog: BottomPushDialogV2? = null

    private fun showAnimateLayout() {
        // Shows the overlay; the update listener set in initData hides it again when playback
        // finishes.
        binding.animateLayout.visibility = View.VISIBLE
        binding.lottieAnimationView.setAnimation(CouponHelper.getLottieFileName(3))
        binding.lottieAnimationView.playAnimation()
    }

    private fun showMergeSplitDialog(rebate: Rebate) {
        // Confirming shows the loading dialog and starts the request, whose result arrives through
        // mergeDiscountLiveData.
        tipsDialog = DialogUtils.createMergeSplitDialog(rebate, this) {
            loadingDialog?.show()
            vm.mergeSplitDiscount(rebate)
        }

        tipsDialog?.show()
    }

    private fun showSplitListDialog(rebate: Rebate) {
        // Only the first 50 ids are offered, and null or empty ids show no dialog.
        val ids = rebate.ids?.take(50)
        if (ids.isNullOrEmpty()) return
        val builder = BottomPushDialogV2.createBuilder(this)

        // Row i gets label and tag i+1, so picking the third row means 3 coupons.
        ids.forEachIndexed { index, _ ->
            builder.addItem(
                BottomPushDialogBean("${(index + 1)}张", index + 1)
            )
        }

        builder.setItemClickListener(object : BottomPushDialogV2.OnDialogItemClickListener {
            override fun onItemClick(clickedBean: BottomPushDialogBean) {
                val num = clickedBean.tag

                // A tag that is not an Int is ignored.
                if (num !is Int) return

                // Takes the first num ids; for example, tag 3 with ids [a, b, c, d] gives [a, b,
                // c], which getRebateByIds turns into a rebate for just those ids.
                val selectedSplitList = ids.take(num)

                val selectedRebate = rebate.getRebateByIds(selectedSplitList)

                showMergeSplitDialog(selectedRebate)
            }

        })

        bottomPushDialog = builder.build()
        bottomPushDialog?.show()
    }


    private fun showSignInDialog(rebate: Rebate) {
        signInDialog = DialogUtils.createMergeSuccessDialog(activity = this, rebate = rebate)

        signInDialog?.show()
    }

    override fun onEvent(key: String, any: Any?) {

        // Only an Int payload is used. Both the header and all rows then show that count.
        if (key == "update_list_coupon_use_lottery" && any is Int) {
            mergeCouponView?.setSubByVoucher(any)
            adapter.setUserCountAndRefresh(any)
        }
    }

    override fun initListeners() {
        // The title bar action opens the merge coupon list, limited by the normalized current
        // type.
        setupTitleBar(binding.titleBar) {
            ArouterUtils.openMergeCouponList(fetchMergeLimit())
        }

        adapter.itemClickCallback = { rebate ->
            // Rebates of type 1002 first let the user pick how many coupons to use
            if (rebate.type == 1002)
                showSplitListDialog(rebate)
            else
                showMergeSplitDialog(rebate)
        }
    }

    override fun onDestroy() {
        // Unregisters from the bus and dismisses the dialogs so none outlive the screen, then
        // cancels the animation before super runs.
        BusProxy.unregister(this)
        signInDialog?.dismiss()
        signInDialog = null

        bottomPushDialog?.dismiss()
        bottomPushDialog = null

        binding.lottieAnimationView.cancelAnimation()
        super.onDestroy()
    }

    override fun initData() {
        // Pairs with the unregister in onDestroy.
        BusProxy.register(this, "update_list_coupon_use_lottery")
        binding.stateView.showLoading()
        type = intent.getIntExtra("merge_coupon_type", 0)

        binding.titleBar.setTitle(CouponHelper.getMergeTextRes(this.type))
        binding.titleBar.setRightText(CouponHelper.getCouponNameRes(this.type))

        binding.couponRv.addItemDecoration(
            ItemDecoration(
                RecyclerView.VERTICAL,
                UiUtil.getColor(R.color.transparent),
                UiUtil.dpToPx(10f),
                0
            )
        )

        // The header is created once and kept so bus events and mergeNumLiveData can update it
        // later.
        mergeCouponView = MergeCouponView(this).also {
            it.setDataByType(this.type)
            adapter.addHeaderView(it)
        }

        binding.couponRv.setLayoutManager().adapter = adapter

        binding.lottieAnimationView.addAnimatorUpdateListener {
            // A fraction of 1 marks the end of playback: the overlay is hidden and, if a merge
            // result is held, the success dialog shows.
            if (it.animatedFraction == 1f) {
                binding.animateLayout.visibility = View.GONE
                selectedRebate?.let { rebate ->
                    showSignInDialog(rebate)
                }
            }
        }
    }


    override fun initViews() {
        // On error, the loading dialog closes and the error is shown as a toast.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }

        vm.mergeRebateLiveData.observeInFront {
            // A null or empty result shows the empty state instead of the list.
            if (!it.isNullOrEmpty()) {
                val list: List<Rebate> = it
                binding.stateView.showContent()
                adapter.setList(list)
            } else {
                binding.stateView.showEmpty()
            }
        }

        // After a merge or split, this hides the loading dialog, keeps the result for the success
        // dialog, plays the animation and reloads the list for the current type.
        vm.mergeDiscountLiveData.observeInFront { rebate ->
            loadingDialog?.dismiss()
            selectedRebate = rebate
            showAnimateLayout()
            vm.getRebateCouponList(type)
        }

        vm.mergeNumLiveData.observe(this) { count ->
            mergeCouponView?.setSubByVoucher(count)
        }
    }

    override fun initObservers() {
        // Uses the type read in initData; had this run first, the request would go out with type
        // 0.
        vm.getRebateCouponList(type)
    }

    private fun fetchMergeLimit(): Int = CouponHelper.normalizeCouponType(type)

    override fun createBinding() = ActivityMergeRebateBinding.inflate(layoutInflater)
}
