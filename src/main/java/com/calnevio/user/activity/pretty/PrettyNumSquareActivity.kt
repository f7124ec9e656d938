/*
 * Shows a list of pretty numbers chosen by the enterType extra, and lets the user search one
 * number or open balance recharge. On start it clears the cached pretty-number config and asks
 * PrettyNumVM for a fresh one. Only when configLiveData delivers true does it hand vm.config to
 * the adapter and load the list for the enter type. Search results come back through infoLiveData
 * and either warn that the number is taken or open its detail page. Balance comes from
 * PayBalanceVM and is refreshed by the "refresh_balance" bus event, while onDestroy unregisters
 * from the bus and clears the cached config again.
 */
package com.calnevio.user.activity.pretty

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.PrettyNumSquareAdapter
import com.calnevio.user.databinding.ActivityPrettyNumSquareBinding
import com.calnevio.user.vm.PayBalanceVM
import com.calnevio.user.vm.PrettyNumVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.PrettyNumSquareItemBean
import com.dorlarix.basic.bean.serialize.GoodNumSquareBean
import com.dorlarix.basic.bean.VarPair
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.calnevio.base.view.MultiStateView
import com.dorlarix.basic.view.dialog.TipsDialog

/**
 * 靓号广场
 *
 * 根据进入类型展示靓号广场或靓号列表。
 */
@Route(path = "/user/PrettyNumSquareActivity")
class PrettyNumSquareActivity : BaseMvvmActivity<ActivityPrettyNumSquareBinding>(), BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var vm: PrettyNumVM

    @InjectVm
    private lateinit var vmBalance: PayBalanceVM

    /**
     * Stays BUY until initData reads the intent extra; the click callbacks and list loading read
     * it afterwards.
     */
    private var enterType = PrettyNumEnterType.BUY

    /**
     * Lazy, so initListeners and initData share the single instance whichever touches it first.
     */
    private val adapter by lazy<PrettyNumSquareAdapter> {
        PrettyNumSquareAdapter(prettyMode = false)
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            ArouterUtils.openPrettyNumMain()
        }
        adapter.itemClickCallback = { xid, bean, xchs, nullSqIsErr ->
            ArouterUtils.openPrettyNumDetail(xid, bean, xchs, enterType, nullSqIsErr)
        }
        // The lambda's own enterType parameter shadows the field, so the label is needed to pass
        // the activity's enterType as the third argument.
        adapter.moreClickCallback = { enterType, configBean, xchsBean, position ->
            ArouterUtils.openPrettyNumSquareDetail(enterType, configBean, this@PrettyNumSquareActivity.enterType, position)
        }
        //若有禁止连续点击充值按钮
        binding.rechargeButton.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val t = System.currentTimeMillis()
                // Clicks less than 800 ms after the previous one are ignored unless the view is
                // Checkable, e.g. clicks at 1000 and 1500 ms open recharge once.
                if (t - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(t)
                    ArouterUtils.openBalanceRecharge()
                }
            }
        }
    }

    override fun initData() {
        UMEvent.onBuyVanity()
        // The caller must supply this extra, because a null value makes the non-null cast throw.
        enterType = intent.getSerializableExtra("enterType") as PrettyNumEnterType
        binding.titleBar.setTitleText(
            if (enterType == PrettyNumEnterType.BUY) getString(R.string.good_num_square)
            else getString(R.string.good_num_list)
        )
        binding.tvNotice1.visibility = View.GONE
        // Only the EXCHANGE type hides the second notice.
        binding.tvNotice2.visibility = if (enterType == PrettyNumEnterType.EXCHANGE)
            View.GONE
        else
            View.VISIBLE
        binding.goodNumList.layoutManager = LinearLayoutManager(this)
        binding.goodNumList.adapter = adapter
        // Returns false in every case, so the keyboard keeps its default handling, and invalid
        // input sends no request.
        binding.searchGoodNumInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!isValidNumInput()) {
                    return@setOnEditorActionListener false
                }
                vm.loadPrettyNumByXid(binding.searchGoodNumInput.text.toString().trim())
            }
            false
        }
        // Both tags are handled in onEvent.
        BusProxy.register(this, "pretty_suc_finish", "refresh_balance")
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this, ::handleError)
        vm.infoLiveData.observeInFront(::handleSquareItem)
        vm.configLiveData.observeInFront(::handleRefreshFlag)
        // A null list is shown as empty and still switches the view to CONTENT.
        vm.numListLiveData.observe(this) { showNumList(it ?: emptyList()) }
        vmBalance.ldBalance.observe(this) {
            binding.groupBalance.visibility = View.VISIBLE
            // The pair is passed as the balance and the frozen amount.
            updateBalanceText(it.first,it.second)
        }
    }

    override fun createBinding(): ActivityPrettyNumSquareBinding {
        return ActivityPrettyNumSquareBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        super.initObservers()
        // Stays in LOADING until showNumList or handleError changes the state.
        binding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
        // 清空缓存的靓号配置后重新获取
        (ServiceConfigProxy.configFileMap[PrettyNumConfigBean::class.java] as VarPair<String, Any?>?)?.second = null
        vm.obtainPrettyNumConfig()
        vmBalance.loadBalance()
    }

    override fun onDestroy() {
        // Clears the cached config entry on the way out, as initObservers does on entry.
        BusProxy.unregister(this)
        (ServiceConfigProxy.configFileMap[PrettyNumConfigBean::class.java] as VarPair<String, Any?>?)?.second = null
        super.onDestroy()
    }

    private fun isValidNumInput(): Boolean {
        val inputNumText = binding.searchGoodNumInput.text.toString().trim()
        val numLength = inputNumText.length
        // Checked before the length, so "0123" only shows a toast and empties the field.
        if (inputNumText.startsWith("0")) {
            showToast(R.string.pretty_cannot_start_with_0)
            binding.searchGoodNumInput.setText("")
            return false
        }
        // Accepts 3 to 12 characters inclusive, e.g. "12" opens the error dialog.
        if (numLength !in 3..12) {
            showIdErrorDialog()
            return false
        }
        return true
    }

    private fun handleError(error: ViewError) {
        // Any error swaps the list for the EMPTY state before it is reported.
        binding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
        showViewError(error)
    }

    private fun handleSquareItem(item: PrettyNumSquareItemBean?) {
        dismissLoadingDialog()
        // A nonzero id means the number is already taken. A null item or an id of 0 opens the
        // detail page for the typed text, with SEARCH as the type when the item is null.
        if (item != null && item.info.id != 0L) {
            onPrettyNumIsMalloced()
        } else {
            val type = if (item == null) {
                PrettyNumEnterType.SEARCH
            } else {
                enterType
            }
            val queryString = binding.searchGoodNumInput.text.toString().trim()
            ArouterUtils.openPrettyNumDetail(
                queryString, vm.config, item?.xchs,
                type, false
            )
        }
    }

    /**
     * The flag is true once a config is ready, and only then is the list requested.
     */
    private fun handleRefreshFlag(account:Boolean) {
        if(account){
            adapter.config = vm.config
            vm.loadPrettyNumByEnterType(enterType)
        }
    }

    private fun showNumList(numList: List<GoodNumSquareBean>) {
        binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
        // Passes a fresh mutable copy of the received list.
        adapter.setNewInstance(numList.toMutableList())
    }

    //id错误对话框
    private fun showIdErrorDialog() {
        TipsDialog.builder.create(this)
            .messageRes(R.string.id_error_please_input_num)
            .rightButtonRes(R.string.sure)
            .build()
            .show()
    }

    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "pretty_suc_finish" -> {
                finish()
            }
            "refresh_balance" -> {
                // Only Long payloads update the stored balance; the frozen amount keeps its last
                // loaded value.
                if (data is Long) {
                    //money的单位是分
                    vmBalance.balance = data
                    updateBalanceText(vmBalance.balance,vmBalance.freezeCoin)
                }
            }
        }
    }

    private fun onPrettyNumIsMalloced() {
        showToast(R.string.pretty_num_is_used_notice)
    }

    /**
     * 更新余额显示
     */
    private fun updateBalanceText(balance: Long, freeze: Long) {
        // Amounts are in cents, e.g. balance 12345 plus freeze 55 gives 124.0 before rounding.
        val coinTotal = (balance + freeze) / 100f
        binding.balanceText.text =
            SimpleUtils.roundTo2Decimals(coinTotal).toString()
    }
}
