/*
 * Shows one list of the user's coupons, chosen by a state and a type passed in the arguments, and
 * turns taps on each coupon into confirmation dialogs whose confirm buttons call the shared
 * CouponViewModel. Lists load through vm.loadCouponList on resume, pull-to-refresh and load-more,
 * and come back on couponListData, which observeLiveData feeds into CouponAdapterV2, the refresh
 * layout and the StateView. Coupons that need a group first store themselves in selectedCoupon,
 * open a group list with requestCode and finish in onActivityResult. Bus events registered in
 * initData trigger reloads or the clear-all dialog, and onDestroy unregisters them and drops the
 * dialogs.
 */
package com.calnevio.user.activity.coupon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.bean.serialize.ScoreActiveBean
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.coupon.CouponAdapterV2
import com.calnevio.base.coupon.CouponEmptyView
import com.calnevio.base.coupon.CouponItemView
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.Coupon
import com.calnevio.base.utils.CouponHelper
import com.calnevio.base.utils.CouponStatus
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.base.work.view.state.StateView
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.merge.MergeCouponActivity
import com.calnevio.user.databinding.FragmentCouponBinding
import com.calnevio.user.dialog.IdGiveModifyBindCardDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.setDefaultRefreshStyle
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.frag.BaseMvvmFragment

/**
 * The fragment is its own refresh and load-more listener for the SmartRefresh layout and its own
 * bus listener; initView wires the first two and initData registers the third.
 */
class CouponFragment : BaseMvvmFragment<FragmentCouponBinding>(), OnRefreshListener,
    OnLoadMoreListener, BusProxy.OnBusEvent {
    /**
     * Built on the first tap of btnGetCoupon for any type but 16 and reused on later taps;
     * onDestroy resets it and sets it back to null.
     */
    var buyServiceDialog: BuyServiceListDialog? = null
    /**
     * Coupon kind read from the arguments in initView; it picks the button text, the adapter's
     * usable flag and the empty view, and stays 0 until initView runs.
     */
    private var couponType: Int = 0
    private lateinit var couponAdapter: CouponAdapterV2
    /**
     * Passed as giftId when a coupon falls through to the generic confirm in onUse; for type 6 it
     * also decides whether the adapter marks coupons usable.
     */
    private var relBanGid: Long = 0
    /**
     * State read from the arguments; 0 selects the "used" wording and any other value the
     * "expired" wording, and 0 and 2 gate the two clear events in onEvent.
     */
    private var couponState: Int = 0

    @InjectVm
    lateinit var vm: CouponViewModel

    /**
     * Message of the clear-all dialog, built once in initView from couponState.
     */
    private lateinit var clearTips: String
    /**
     * Holds the latest stored confirmation so onDestroy can dismiss it; showing another stored
     * dialog replaces the reference.
     */
    private var tipsDialog: TipsDialog? = null

    /**
     * Request code for the group list opened from onUse; onActivityResult ignores results carrying
     * any other code.
     */
    private var requestCode = 101
    /**
     * Coupon waiting for a group: set just before the group list opens and read again when its
     * result arrives.
     */
    private var selectedCoupon: Coupon? = null
    private var selectedGroup: GroupInfoTable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCouponBinding {
        return FragmentCouponBinding.inflate(inflater, container, false)
    }

    companion object Factory {

        /**
         * The three values travel in the arguments Bundle under the keys initView reads back, so
         * they are still there when the system recreates the fragment.
         */
        fun create(couponState: Int, couponType: Int, relBanGid: Long): CouponFragment {
            val fragment = CouponFragment()
            fragment.arguments = Bundle().apply {
                putInt("couponType", couponType)
                putInt("couponState", couponState)
                putLong("relBanGid", relBanGid)
            }
            return fragment
        }
    }

    /**
     * The index passed to onItemClick follows the order of the list, so adding or reordering items
     * means changing the when as well. Only the last choice uses couponId.
     */
    private fun showBuyOptions(couponId: Long) {
        val context = requireContext()
        val bottomDialog = BottomPushDialog(context,
                arrayListOf(
                        BottomPushDialogBean(UiUtil.instance.getString2(R.string.buy_vip)),
                        BottomPushDialogBean(UiUtil.instance.getString2(R.string.buy_lh)),
                        BottomPushDialogBean(UiUtil.instance.getString2(R.string.buy_pretty_service)),
                        BottomPushDialogBean(UiUtil.instance.getString2(R.string.web_used_coupon))
                ),
                object : BottomPushDialog.OnDialogItemClickListener {
                    override fun onItemClick(
                        itemView: View,
                        itemPos: Int,
                        dialog: BottomPushDialog
                    ) {
                        when (itemPos) {
                            0 -> ArouterUtils.instance.openPayCoupon()
                            1 -> ArouterUtils.instance.openPrettyNumSquare(PrettyNumEnterType.BUY)
                            2 -> ArouterUtils.instance.openMyPretty()
                            3 -> {
                                // The answer arrives on discountCodeData, whose observer copies
                                // the code to the clipboard and opens the pay web page.
                                vm.obtainCouponCode(couponId)
                            }
                        }
                    }
                })
        bottomDialog.show()
    }

    /** 召回确认对话框 */
    private fun showRecallCouponDialog(coupon: Coupon, position: Int) {
        val context = requireContext()
        // Confirm passes the row position along; recallData returns it, and only a true first
        // value marks that row as not used in the adapter.
        tipsDialog = TipsDialog.BUILD.create(
                context
            ).titleRes(R.string.sure_recall_title).message(coupon.name).leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) { vm.recallCoupon(coupon, position) }.build()
        tipsDialog?.show()
    }


    /**
     * The message is formatted with the chosen group's xid and the coupon detail's xid. Confirm
     * shows the loading dialog, which errorLiveData dismisses if the call fails.
     */
    private fun showGroupNoticeDialog(table: GroupInfoTable, coupon: Coupon) {
        val context = requireContext()
        tipsDialog = TipsDialog.BUILD.create(
                context
            ).titleRes(R.string.notice_soft).message(
                getString(
                    R.string.group_coupon_use_notice_format,
                    table.xid, coupon.userCouponDetail.xid
                )
            ).leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.use_now, UiUtil.instance.getColor(R.color.color_007EFA)) {
                getOrCreateLoadingDialog()?.show()
                vm.useGroupPrettyCoupon(table, coupon)
            }.build()
        tipsDialog?.show()
    }

    /**
     * Confirm hands the chosen group's gid to vm.useCoupon together with the coupon.
     */
    private fun showUseGroupRecommend(table: GroupInfoTable, coupon: Coupon) {
        val context = requireContext()
        tipsDialog = TipsDialog.BUILD.create(context
        ).titleRes(R.string.notice_soft).message(
                getString(
                    R.string.sure_use_format,
                    getString(R.string.reco_group_card)
                )
            ).leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.use_now, UiUtil.instance.getColor(R.color.color_007EFA)) {
                getOrCreateLoadingDialog()?.show()
                vm.useCoupon(coupon, table.gid)
            }.build()
        tipsDialog?.show()
    }


    /** 消息广播处理 */
    override fun onEvent(eventTag: String, bean: Any?) {
        when {
            // 优惠券变化通知
            eventTag == "bus_coupon_change" && bean is Long -> {
                BusProxy.instance.post("coupon_count_refresh")
                // The reload runs 500 ms later, while the count refresh is posted at once.
                UiUtil.instance.postDelayed(500) { refreshCouponsDelayed() }
            }
            // 过期清空通知
            eventTag == "coupon_expired_clear"
                    && vm.isExpiredOrUsed && couponState == 2 -> {
                // With nothing in the list no dialog appears, because there is nothing to clear.
                if (!couponAdapter.isEmpty()) {
                    showConfirmClearExpiredCoupon()
                }
            }
            // 已使用清空通知
            eventTag == "coupon_used_clear"
                    && vm.isExpiredOrUsed && couponState == 0 -> {
                if (!couponAdapter.isEmpty()) {
                    showConfirmClearExpiredCoupon()
                }
            }
        }
    }

    /**
     * Acts only for type 1: flips vm.isForceRefresh and reloads; for every other type the call
     * does nothing.
     */
    fun toggleFilter() {
        if (couponType == 1) {
            vm.isForceRefresh = !vm.isForceRefresh
            vm.loadCouponList()
        }
    }

    /** 传给列表适配器的可用标记 */
    private fun canUseCoupons(): Boolean {
        return when (couponType) {
            6 -> relBanGid > 0L
            else -> couponType != 5
                    && couponType != 10
        }
    }

    /**
     * The inflate hook fills CouponEmptyView with type, state and the merge activity class
     * whenever the empty layout is inflated. The three bus tags registered here are the ones
     * onEvent handles, and onDestroy unregisters them.
     */
    override fun initData() {
        binding.stateView.emptyResource = R.layout.include_coupon_empty_view
        binding.stateView.setOnInflateListener(object : StateView.OnInflateListener {
            override fun onInflate(layoutId: Int, view: View) {
                if (layoutId == binding.stateView.emptyResource) {
                    view.findViewById<CouponEmptyView>(R.id.emptyView).showEmpty(
                        couponType,
                        couponState,
                        MergeCouponActivity::class.java
                    )
                }
            }
        })
        BusProxy.instance.register(
            this,
            "bus_coupon_change",
            "coupon_expired_clear",
            "coupon_used_clear"
        )
    }

    /**
     * Called only after a true expExchangeStatusData, so the success toast belongs to that flow.
     */
    private fun refreshCoupons() {
        vm.loadCouponList()
        toast(R.string.use_suc)
    }

    override fun initView() {
        // Without arguments the method shows the empty state and returns before couponAdapter
        // exists, so onResume's isInitialized check skips loading.
        val extras = arguments ?: run {
            binding.stateView.showEmpty()
            return
        }
        couponState = extras.getInt("couponState")
        couponType = extras.getInt("couponType")
        relBanGid = extras.getLong("relBanGid")

        clearTips = String.format(
            getString(R.string.notice_delete_coupon),
            getString(if (couponState == 0) R.string.used else R.string.expired)
        )

        initBuyButton(couponState, couponType)
        // Sets the view model's search to this page's state and type before any load.
        vm.initSearchState(couponState, couponType)
        // The adapter starts empty; rows arrive through updateItems from couponListData.
        couponAdapter = CouponAdapterV2(
            requireContext(),
            createItemEvent(),
            arrayListOf<CouponStatus>(),
            couponType,
            canUseCoupons()
        )

        binding.rv.setLayoutManagerDefaults().adapter = couponAdapter
        val refreshLayout = binding.refreshLayout
        refreshLayout.setDefaultRefreshStyle(requireContext())
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)

        // Loading stays on screen until the first couponListData answer, which comes from the load
        // onResume starts, not from anything in initView.
        binding.stateView.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // The view model is app-wide, one search and one list for every page and opening: the page
        // in front sets its own search again and loads, as it takes no answers while behind.
        if (::couponAdapter.isInitialized) {
            vm.initSearchState(couponState, couponType)
            vm.loadCouponList()
        }
    }

    /** Only the page in front takes the view model's answers: not another page's, nor an earlier opening's. */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@CouponFragment) { if (isResumed) onChanged(it) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent returns without a toast. Otherwise the parcelable under request_result
        // becomes selectedGroup, and a missing coupon or group toasts data_error.
        if (requestCode == this.requestCode) {
            data ?: return
            selectedGroup = data.getParcelableExtra("request_result")
            val coupon = selectedCoupon ?: run {
                toast(R.string.data_error)
                return
            }

            when {
                // Checked first, so the branches below read selectedGroup as non-null. The
                // coupon's subclass then picks the dialog; any other subclass does nothing.
                selectedGroup == null -> {
                    toast(R.string.data_error)
                }
                coupon is Coupon.GroupPretty -> {
                    showGroupNoticeDialog(selectedGroup!!, coupon)
                }
                coupon is Coupon.RecoGroup -> {
                    showUseGroupRecommend(selectedGroup!!, coupon)
                }
                coupon is Coupon.GroupCap -> {
                    showUsedSureTipsDialog(coupon, selectedGroup!!.gid)
                }
            }
        }
    }

    /**
     * Built once in initView and handed to the adapter; every row callback is routed from here by
     * coupon subclass.
     */
    private fun createItemEvent(): CouponItemView.OnEvent {
        return object : CouponItemView.OnEvent {

            /**
             * The three group kinds open the same list with GroupListExtra 7, 9 or 10. The dialog
             * shown afterwards depends only on selectedCoupon's subclass in onActivityResult.
             */
            override fun onUse(data: Coupon) {
                when (data) {
                    is Coupon.Normal -> {
                        showBuyOptions(data.userCoupon.id)
                    }
                    is Coupon.GroupPretty -> {
                        selectedCoupon = data
                        ArouterUtils.instance.openGroupList(
                            this@CouponFragment,
                            requestCode,
                            GroupListExtra(7)
                        )
                    }
                    is Coupon.RecoGroup -> {
                        selectedCoupon = data
                        ArouterUtils.instance.openGroupList(
                            this@CouponFragment,
                            requestCode,
                            GroupListExtra(9)
                        )
                    }
                    is Coupon.GroupCap -> {
                        selectedCoupon = data
                        ArouterUtils.instance.openGroupList(
                            this@CouponFragment,
                            requestCode,
                            GroupListExtra(10)
                        )
                    }
                    is Coupon.Grade -> {
                        useGradeCard(data)
                    }
                    else -> {
                        showUsedSureTipsDialog(data, relBanGid)
                    }
                }
            }

            override fun onSend(data: Coupon) {
                // When SimpleUtils.isBit1Set is true for the coupon's flags, sending is refused
                // with a toast. Otherwise ModifyBind coupons get a choice first, and all other
                // coupons go straight to shareCouponGift.
                if (!SimpleUtils.instance.isBit1Set(data.userCoupon.flags)) {
                    if (data is Coupon.ModifyBind) {
                        showModifyBindDialog(data)
                    } else {
                        ArouterUtils.instance.shareCouponGift(data.userCoupon, data.itemDetail)
                    }
                } else {
                    UiUtil.instance.showToast(com.dorlarix.basic.R.string.can_not_to_send)
                }
            }

            override fun onDelete(data: Coupon, position: Int) {
                // The row position is passed through so deleteStatusData can report which row to
                // remove.
                showConfirmDeleteCoupon(data, position)
            }

            override fun onRecall(data: Coupon, position: Int) {
                // Same for recall: the position comes back in recallData to mark that row.
                showRecallCouponDialog(data, position)
            }
        }
    }

    private fun showModifyBindDialog(modifyBind: Coupon.ModifyBind) {
        val context = requireContext()
        // Items are told apart by their tags, "friend" and "id", not by their position.
        BottomPushDialogV2.createBuilder(context)
            .addItemRes(R.string.give_friend, "friend")
            .addItemRes(R.string.give_ID, "id")
            .setItemClickListener { item ->
                when (item.tag) {
                    "friend" -> ArouterUtils.instance.shareCouponGift(modifyBind.userCoupon, modifyBind.itemDetail)
                    "id" -> showModifyBindInputDialog(modifyBind)
                }
            }.build().show()
    }

    private fun showModifyBindInputDialog(modifyBind: Coupon.ModifyBind) {
        IdGiveModifyBindCardDialog(requireContext(), modifyBind) {
            // When the dialog calls back, autoRefresh(0) starts a refresh, which reaches onRefresh
            // and reloads the list.
            binding.refreshLayout.autoRefresh(0)
        }.show()
    }

    private fun showGetGradeCard() {
        // Built anew on each call with service type 3 and the first entry selected. A successful
        // buy toasts and reloads, and a failed one does nothing.
        BuyServiceListDialog.newBuilder(requireActivity() as BaseActivity<*>)
            .setServiceType(3)
            .setSelectedIndex(0)
            .setBuyListener { success ->
                if (success) {
                    toast(R.string.buy_success)
                    vm.loadCouponList()
                }
            }
            .build().show()
    }

    /** 使用礼品券确认对话框 */
    private fun showUsedSureTipsDialog(coupon: Coupon, giftId: Long) {
        // Title, message and button text all come from the coupon's own tips. Confirm shows the
        // loading dialog and hands the coupon, giftId and this fragment to UsedCouponSureAction.
        val context = requireContext()
        tipsDialog = TipsDialog.BUILD.create(context).title(coupon.tips.getTitle()).message(coupon.tips.getMessage()).leftButtonRes(R.string.cancel)
            .rightButton(coupon.tips.getButtonText()) {
                getOrCreateLoadingDialog()?.show()
                UsedCouponSureAction(coupon, giftId, this@CouponFragment).invoke()
            }.build()
        tipsDialog?.show()
    }

    private fun useGradeCard(coupon: Coupon) {
        val context = requireContext()
        // Confirm calls vm.useCoupon with the coupon alone, without a group id.
        TipsDialog.BUILD.create(context)
            .messageRes(R.string.use_grade_card_notice).leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure_use) {
                getOrCreateLoadingDialog()?.show()
                vm.useCoupon(coupon)
            }
            .build().show()
    }

    /** 确认要删除该优惠券吗？*/
    private fun showConfirmDeleteCoupon(coupon: Coupon, position: Int) {
        val context = requireContext()
        // Confirm sends the position, the user coupon id, the type and the status CouponHelper
        // maps from couponState. deleteStatusData returns the position with a success flag, and
        // only success removes the row.
        tipsDialog = TipsDialog.BUILD.create(context).titleRes(R.string.notice_soft).message(
                String.format(
                    UiUtil.instance.getString2(R.string.notice_delete_current_coupon),
                    coupon.name,
                    getString(if (couponState == 0) R.string.used else R.string.expired)
                )
            ).leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) { vm.deleteExpiredCoupon(position, coupon.userCoupon.id, couponType, CouponHelper.instance.getCouponStatus(couponState)) }.build()
        tipsDialog?.show()
    }

    /** 初始化购买按钮 */
    private fun initBuyButton(couponState: Int, couponType: Int) {
        // Type -1 hides both buttons and skips all click and config setup below.
        if (couponType == -1) {
            binding.btnBuy.isGone = true
            binding.btnGetCoupon.isGone = true
            return
        }
        // Examples: type 7 gives obtain_def formatted with count_coupon; type 17 falls to else,
        // which hides the button and sets empty text. Type 1 sets its text but hides the button
        // too.
        binding.btnGetCoupon.text = when (couponType) {
            0 -> {
                getString(R.string.obtain_def, getString(R.string.coupon_dis))
            }
            1 -> {
                getString(R.string.exchange_buy_code).also {
                    binding.btnGetCoupon.visibility = View.GONE
                }
            }
            2 -> {
                getString(R.string.buy_id_coupon)
            }
            5 -> {
                getString(R.string.obtain_def, getString(R.string.modify_card))
            }
            6 -> {
                getString(R.string.obtain_def, getString(R.string.relieve_ban_card))
            }
            7 -> {
                getString(R.string.obtain_def, getString(R.string.count_coupon))
            }
            8 -> {
                getString(R.string.obtain_def, getString(R.string.group_pretty_coupon))
            }
            9 -> {
                getString(R.string.obtain_def, getString(R.string.uni_name))
            }
            10 -> {
                getString(R.string.obtain_def, getString(R.string.modify_bind_card))
            }
            4 -> {
                getString(R.string.obtain_def, getString(R.string.relist_card))
            }
            11 -> {
                getString(R.string.obtain_def, getString(R.string.exposure_card))
            }
            12 -> {
                getString(R.string.obtain_def, getString(R.string.reco_user_card))
            }
            13 -> {
                getString(R.string.obtain_def, getString(R.string.reco_group_card))
            }
            3 -> {
                getString(R.string.obtain_def, getString(R.string.exp_coupon))
            }
            14 -> {
                getString(R.string.obtain_def, getString(R.string.pretty_service_coupon))
            }
            15 -> {
                getString(R.string.obtain_def, getString(R.string.group_cap_card))
            }
            16 -> {
                getString(R.string.obtain_def, getString(R.string.grade_card))
            }
            else -> {
                binding.btnGetCoupon.visibility = View.GONE
                ""
            }
        }
        // Type 16 builds a fresh purchase dialog on each tap. Other types build buyServiceDialog
        // once, with the coupon type as service type.
        binding.btnGetCoupon.singleClick(800L) {
            if (couponType == 16) {
                showGetGradeCard()
            } else {
                if (buyServiceDialog == null) {
                    buyServiceDialog = BuyServiceListDialog.newBuilder(requireActivity() as BaseActivity<*>)
                        .setServiceType(couponType)
                        .build()
                }
                buyServiceDialog?.show()
            }
        }
        // 定级活动类型
        ServiceConfigProxy.instance.obtainServiceConfig<ScoreActiveBean>(Consumer { config ->
            if (couponType == 16) binding.btnGetCoupon.isVisible = config.showGradeCard
        })
        // btnBuy shows only for types 0 and 3, and it opens MergeCouponActivity with the type
        // under merge_coupon_type.
        binding.btnBuy.isVisible = couponType == 0 || couponType == 3
        if (binding.btnBuy.isVisible) {
            binding.btnBuy.text = when (couponType) {
                0 -> getString(R.string.merge_discount)
                3 -> getString(R.string.merge_exp)
                else -> return
            }
            binding.btnBuy.singleClick(800L) {
                it.context.startActivity(
                    Intent(it.context, MergeCouponActivity::class.java).putExtra("merge_coupon_type", couponType)
                )
            }
        }
    }

    /** 清除全部过期优惠券？ */
    private fun showConfirmClearExpiredCoupon() {
        val context = requireContext()
        // Only a confirm button is set; confirm calls vm.clearExpiredCoupon, and a true
        // clearStatusData empties the adapter and shows the empty state.
        tipsDialog = TipsDialog.BUILD.create(context).titleRes(R.string.notice_soft).message(clearTips)
            .rightButtonRes(R.string.sure_delete, Color.parseColor("#FE3635")) { vm.clearExpiredCoupon() }.build()
        tipsDialog?.show()
    }

    /**
     * Called from onEvent's delayed post; the 500 ms wait lives in the caller, not here.
     */
    private fun refreshCouponsDelayed() {
        vm.loadCouponList()
    }

    override fun observeLiveData() {
        // Each answer is a pair: first true finishes a load-more and appends, first false finishes
        // a refresh and replaces.
        vm.couponListData.observeInFront { dataBean ->
            val global = dataBean.first
            val dataList = dataBean.second
            if (global) {
                // A full page (size at least vm.pageSize) leaves more loading possible; with
                // a page size of 20, 20 items keep load-more on, while 7 items finish with no more
                // data.
                if (dataList.size >= vm.pageSize) binding.refreshLayout
                    .finishLoadMore() else binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // After a refresh, a full page turns load-more on again, and a shorter page ends
                // with no more data.
                if (dataList.size >= vm.pageSize) binding.refreshLayout.finishRefresh().setEnableLoadMore(true) else binding.refreshLayout.finishRefreshWithNoMoreData()
            }
            couponAdapter.updateItems(dataList, global)
            // Only an empty first page shows the empty state. Example: a refresh with 0 items
            // shows the empty view, while a load-more with 0 items keeps the content.
            if (dataList.isEmpty() && !global) binding.stateView.showEmpty() else binding.stateView.showContent()
        }
        vm.errorLiveData.observeInFront {
            // Dismisses the loading dialog shown by the use flows before choosing a message. Code
            // 400004 also reloads the list after its toast.
            dismissLoadingDialog()
            when (it.code) {
                -9393 -> {
                    toast(R.string.you_are_in_rank)
                }
                400004 -> {
                    toast(R.string.other_is_get)
                    vm.loadCouponList()
                }
                else -> toastError(it)
            }
        }
        // Pair of success flag and row position from recallCoupon.
        vm.recallData.observeInFront {
            if (it.first) {
                couponAdapter.markNotUsed(it.second)
            }
        }
        // Like most success observers below, this one reloads and posts coupon_count_refresh so
        // that bus listeners can update their counts.
        vm.vipExchangeTimeData.observeInFront {
            vm.loadCouponList()
            BusProxy.instance.post("coupon_count_refresh")
            toast(R.string.exchange_vip_success)
        }
        vm.idExchangeStatusData.observeInFront {
            if (it) {
                vm.loadCouponList()
                BusProxy.instance.post("coupon_count_refresh")
            }
        }
        // Triple: only a true first value shows the hint, formatted with the third value.
        vm.expUseTimeOverData.observeInFront {
            if (it.first) {
                showToastMessage(String.format(UiUtil.instance.getString2(R.string.exp_max_hint), it.third))
            }
        }
        // Goes through refreshCoupons for its reload and toast, then posts exp_refresh as well as
        // the count event.
        vm.expExchangeStatusData.observeInFront {
            if (it) {
                refreshCoupons()
                BusProxy.instance.post("coupon_count_refresh")
                BusProxy.instance.post("exp_refresh")
            }
        }
        // Pair of success flag and message; on failure the view model's message is shown as it
        // stands.
        vm.relistUsedData.observeInFront {
            if (it.first) {
                toast(R.string.relist_success)
                vm.loadCouponList()
                BusProxy.instance.post("coupon_count_refresh")
            } else {
                showToastMessage(it.second)
            }
        }
        // Same shape as relistUsedData: a success flag and a failure message.
        vm.exposureUsedData.observeInFront {
            if (it.first) {
                toast(R.string.exposure_use_success)
                vm.loadCouponList()
                BusProxy.instance.post("coupon_count_refresh")
            } else {
                showToastMessage(it.second)
            }
        }
        vm.lotteryStatus.observeInFront {
            toast(R.string.use_suc)
            vm.loadCouponList()
        }
        // Pair of row position and success flag; a failed delete leaves the list unchanged.
        vm.deleteStatusData.observeInFront {
            if (it.second) {
                couponAdapter.removeItem(it.first)
            }
        }
        vm.clearStatusData.observeInFront {
            if (it) {
                couponAdapter.clearItems()
                binding.stateView.showEmpty()
            }
        }
        // Receives the code asked for by the last item of the buy sheet.
        vm.discountCodeData.observeInFront {
            UiUtil.instance.copyToClipboard(requireContext(), it)
            UiUtil.instance.showToast(R.string.discount_code_obtain_to_clip_board)
            ArouterUtils.instance.openWebPage(HttpConstant.instance.payUrl)
        }
        vm.ldNormalCarUse.observeInFront {
            vm.loadCouponList()
            BusProxy.instance.post("coupon_count_refresh")
            toast(R.string.use_suc)
        }
        vm.relBanUsedData.observeInFront {
            // Like errorLiveData, dismisses the loading dialog before the toast and reload.
            dismissLoadingDialog()
            toast(R.string.use_suc)
            vm.loadCouponList()
            BusProxy.instance.post("coupon_count_refresh")
        }
    }

    /**
     * Unregisters the bus first so onEvent stops running, then resets and drops the buy dialog and
     * dismisses the stored tips dialog before super.
     */
    override fun onDestroy() {
        BusProxy.instance.unregister(this)
        buyServiceDialog?.resetState()
        buyServiceDialog = null
        tipsDialog?.dismiss()
        tipsDialog = null
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh asks for the first page; its answer comes back with first set to false.
        vm.loadCouponList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Passing true asks the view model for the next page of the same search.
        vm.loadCouponList(true)
    }
}
