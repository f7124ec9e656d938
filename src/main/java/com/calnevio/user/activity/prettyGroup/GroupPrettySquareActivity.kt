/*
 * Shows a list of group pretty numbers for the group passed in the intent, along with the user's
 * coin balance and a recharge button. initData reads the selected group, attaches the adapter and
 * registers for bus events. initObservers clears the cached pretty config and then requests both
 * the config and the balance. In initViews, a config result is copied into the adapter and then
 * triggers buyPrettyNum, whose number list fills the adapter. Errors switch the view to its empty
 * state, and the two bus events either close the screen or update the balance.
 */
package com.calnevio.user.activity.prettyGroup

import android.view.View
import android.widget.Button
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GroupPrettyConfigBean
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.adapter.PrettyNumSquareAdapter
import com.calnevio.user.databinding.ActivityGroupPrettySquareBinding
import com.calnevio.user.vm.GroupPrettySearchModule
import com.calnevio.user.vm.GroupPrettyVM
import com.calnevio.user.vm.PayBalanceVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.calnevio.base.view.MultiStateView

@Route(path = "/user/GroupPrettySquareActivity")
class GroupPrettySquareActivity : BaseMvvmActivity<ActivityGroupPrettySquareBinding>(),
    BusProxy.OnBusEvent {

    /**
     * Stays null until initData reads the "extra_select_group" extra. The click callbacks read it
     * at click time, but setSearchInputView gets whatever value it holds when initListeners runs.
     */
    private var selectedGroup: GroupInfoTable? = null

    @InjectVm
    private lateinit var vm: GroupPrettyVM

    @InjectVm
    private lateinit var vmBalance: PayBalanceVM
    private val searchModule by lazy { GroupPrettySearchModule() }
    private val adapter by lazy { PrettyNumSquareAdapter(prettyMode = true) }

    /**
     * "refresh_balance" acts only when data is a Long; any other payload, including null, is
     * ignored.
     */
    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "pretty_suc_finish" -> {
                finish()
            }

            "refresh_balance" -> {
                (data as? Long)?.also {
                    // Only the spendable balance is replaced. The frozen amount already held by
                    // vmBalance is added back in for display.
                    vmBalance.balance = it
                    showTotalBalance(vmBalance.balance, vmBalance.freezeCoin)

                }
            }
        }
    }

    override fun initObservers() {
        // Drop the cached group pretty config so it is loaded again
        (ServiceConfigProxy.instance.configFileMap[GroupPrettyConfigBean::class.java])?.also {
            it.second = null
        }
        vm.obtainPrettyNumConfig()
        vmBalance.loadBalance()
    }

    override fun initListeners() {
        setupTitleBar(binding.titleBar) {
            // Passes -1 as the index, whereas the "more" callback below passes the tapped
            // section's index.
            ArouterUtils.instance.openGroupPrettySquareDetail(PrettyNumEnterType.ATTENTION, selectedGroup, -1)
        }
        searchModule.setSearchInputView(binding.etSearchGoodNum, selectedGroup)
        // Opens the buy detail with the item's xid and xchsBean; bean and z are not passed on.
        adapter.itemClickCallback = { xid, bean, xchsBean, z ->
            ArouterUtils.instance.openGroupPrettyDetail(
                PrettyNumEnterType.BUY,
                selectedGroup,
                xid,
                xchsBean
            )
        }
        adapter.moreClickCallback = { enterType, configBean, prettyNumBean, index ->
            ArouterUtils.instance.openGroupPrettySquareDetail(
                PrettyNumEnterType.BUY,
                selectedGroup,
                index
            )
        }
        val btnRecharge = binding.btnRecharge
        btnRecharge.forbidAccessibility()
        // Ignore repeated clicks within 800 ms
        btnRecharge.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The click goes through if more than 800 ms have passed since the last accepted one,
            // or if the view is Checkable. For example, clicks at 1000 and 1500 ms differ by 500,
            // so the second is dropped.
            if (currentTimeMillis - btnRecharge.getLastClickTime() > 800L || btnRecharge is Checkable) {
                btnRecharge.setLastClickTime(currentTimeMillis)
                btnRecharge as Button
                ArouterUtils.instance.openBalanceRecharge()

            }
        }
    }

    override fun initData() {
        UMEvent.instance.onGroupLiang()
        selectedGroup = intent.getParcelableExtra("extra_select_group")
        binding.rvGoodNum.layoutManager = LinearLayoutManager(this)
        binding.rvGoodNum.adapter = adapter
        BusProxy.instance.register(this, "pretty_suc_finish", "refresh_balance")
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) {
            binding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            showViewError(it)
        }
        // The adapter's config is set before buyPrettyNum runs, so the list that arrives through
        // numListLiveData is shown with the config already in place.
        vm.configLiveData.observeInFront {
            adapter.config = vm.config
            vm.buyPrettyNum()
        }

        vm.numListLiveData.observe(this) {
            binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            // Replaces the adapter's whole data set with a mutable copy of the list.
            adapter.setNewInstance(it.toMutableList())

        }
        vmBalance.ldBalance.observe(this) {
            binding.groupBalance.visibility = View.VISIBLE
            // first is the spendable balance and second the frozen amount, matching
            // showTotalBalance's parameters.
            showTotalBalance(it.first, it.second)
        }
    }

    private fun showTotalBalance(reBalance: Long, freeze: Long) {
        // The amounts are divided by 100 for display. For example, 1250 + 250 = 1500 gives "15.0".
        binding.tvBalance.text = ((reBalance + freeze) / 100F).toString()
    }


    override fun onDestroy() {
        // Undoes the registration made in initData, so bus events no longer reach this activity
        // once it is destroyed.
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }

    override fun createBinding(): ActivityGroupPrettySquareBinding {
        return ActivityGroupPrettySquareBinding.inflate(layoutInflater)
    }
}
