/*
 * Shows the raffle benefits list and the user's remaining draw count, and lets the user draw a
 * benefit. initView wires the list and pull-to-refresh, then asks the view model for the list. The
 * observers push prizes into the adapter and the count into the text. Item callbacks open either a
 * help dialog or a confirmation dialog. Confirming shows the loading dialog and calls getRaffle,
 * and the drawn observer hides it again. A bus event can also update the count; the registration
 * made in initView is undone in onDestroy.
 */
package com.calnevio.base.view.act

import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.databinding.ActivityRaffleBenefitsBinding
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.luck.RaffleBenefitsAdapter
import com.calnevio.base.view.luck.RaffleBenefitsItemView
import com.calnevio.base.viewmodel.RaffleBenefitsViewModel
import com.dorlarix.basic.R
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/base/RaffleBenefitsActivity")
class RaffleBenefitsActivity : BaseMvvmActivity<ActivityRaffleBenefitsBinding>(), BusProxy.OnBusEvent {

    /**
     * Built on first access, when initView attaches it to the recycler view, so the click
     * callbacks are created against a live activity.
     */
    private val adapterLazy = lazy { RaffleBenefitsAdapter(this, mutableListOf(), obtainRaffleClick()) }
    /**
     * The Lazy handle is kept apart from the delegate so the error observer can test whether the
     * dialog exists without creating one just to dismiss it.
     */
    private val loadingDialogLazy = lazy { LoadingDialog(this) }
    private val rAdapter by adapterLazy
    private val raffleLoadingDialog by loadingDialogLazy
    @InjectVm
    private lateinit var vm: RaffleBenefitsViewModel

    override fun initView() {
        // Only this event name reaches onEvent, and onEvent checks it again before acting.
        BusProxy.register(this, "update_list_coupon_use_lottery")
        binding.mergeButton.forbidAccessibility()
        binding.mergeButton.singleClick {
            ArouterUtils.openMergeRebate(7)
        }
        setupTitleBar(binding.titleBar) {
            // The title bar action opens the received benefits page, the route declared by
            // ReceivedRaffleBenefitsActivity.
            ARouter.getInstance().build("/base/ReceivedBenifitsActivity").navigation()
        }
        binding.recyclerView.run {
            addItemDecoration(ItemDecoration(1, 0, UiUtil.dpToPx(10f), 0))
            adapter = this@RaffleBenefitsActivity.rAdapter
        }
        binding.sr.run {
            setupSmartRefresh(this@RaffleBenefitsActivity)
            // A refresh reloads the whole list, and the prizes observer ends the refresh
            // animation.
            setOnRefreshListener { vm.obtainRaffleList() }
        }
        vm.obtainRaffleList()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.prizes.observe(this) {
            // The list arrives in one request with no paging, so each result also marks that there
            // is no more data to load.
            binding.sr.finishRefreshWithNoMoreData()
            rAdapter.updateData(it)
        }
        vm.times.observe(this) {
            // The count fills the string's placeholder, and onEvent formats it the same way.
            binding.timesText.text = getString(R.string.my_luck_draw_times).format(it)
        }
        // In front only: the view model is app-wide, so the page opened again would toast the last
        // draw and reload.
        vm.drawn.observeInFront {
            raffleLoadingDialog.dismiss()
            if (it) {
                Toast.makeText(this, R.string.share_coupon_get_success, Toast.LENGTH_SHORT).show()
                vm.obtainRaffleList()
            }
        }
        vm.errorLiveData.observeInFront {
            binding.sr.finishRefresh()
            // An error can come from loading the list before any draw, when the dialog has never
            // been built.
            if (loadingDialogLazy.isInitialized()) raffleLoadingDialog.dismiss()
            showError(it)
        }
    }

    override fun onEvent(event: String, data: Any?) {
        // Payloads that are not Int are ignored, so a malformed event leaves the count unchanged.
        if (event == "update_list_coupon_use_lottery" && data is Int) {
            binding.timesText.text = getString(R.string.my_luck_draw_times).format(data)
        }
    }

    override fun onDestroy() {
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun createBinding(): ActivityRaffleBenefitsBinding =
        ActivityRaffleBenefitsBinding.inflate(layoutInflater)

    /*** Override End */

    private fun obtainRaffleClick(): RaffleBenefitsItemView.OnEvent {
        return object : RaffleBenefitsItemView.OnEvent {
            override fun onHelpClick(benefits: RaffleBenefitsItemView.RaffleBenefits) {
                showVipHelpDialog(benefits)
            }

            override fun onReceive(benefits: RaffleBenefitsItemView.RaffleBenefits) {
                // The name fills the confirmation message, and the id is what the draw request
                // sends.
                showTipsDialog(benefits.name, benefits.id)
            }
        }
    }

    private fun showVipHelpDialog(benefits: RaffleBenefitsItemView.RaffleBenefits) {
        TipsDialog.create(this)
            .title(benefits.name)
            .messageRes(
                when (benefits.type) {
                    9 -> R.string.platinum_vip_help_hint
                    10 -> R.string.diamond_vip_help_hint
                    19 -> R.string.gold_diamond_vip_help_hint
                    else -> R.string.gold_vip_help_hint
                }
            )
            .knowButtonRes(R.string.i_konw)
            .build()
            .show()
    }

    private fun showTipsDialog(name: String, id: Long) {
        TipsDialog.create(this)
            .titleRes(R.string.notice_soft)
            .message(UiUtil.getString(R.string.sure_obtain_raffle).format(name))
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) {
                // The loading dialog stays up until the drawn observer fires (a draw or a refusal).
                raffleLoadingDialog.show()
                // The result arrives through the drawn observer; a successful draw toasts and
                // reloads the list so the drawn item's state refreshes.
                vm.getRaffle(id)
            }
            .build()
            .show()
    }

}
