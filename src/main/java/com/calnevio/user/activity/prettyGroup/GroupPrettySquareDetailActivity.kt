/*
 * Shows a three-column grid of group pretty numbers, either to buy by grade or from the user's
 * attention list, depending on the enter type read from the intent. initData reads the extras,
 * sets the titles, attaches the adapter and asks GroupPrettyVM for the config. Each config
 * delivery triggers loadPrettyList, and the next-group button calls it again for more results.
 * Both list LiveData replace the whole adapter contents. Bus events either close the screen or
 * drop an item from the attention list.
 */
package com.calnevio.user.activity.prettyGroup

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.PrettyNumSquareItemAdapter
import com.calnevio.user.databinding.ActivityGroupPrettySquareDetailBinding
import com.calnevio.user.vm.GroupPrettySearchModule
import com.calnevio.user.vm.GroupPrettyVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.PrettyNumSquareItemBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.calnevio.base.view.MultiStateView

@Route(path = "/user/GroupPrettySquareDetailActivity")
class GroupPrettySquareDetailActivity : BaseMvvmActivity<ActivityGroupPrettySquareDetailBinding>(),BusProxy.OnBusEvent {

    /**
     * 进入此界面的类型
     */
    private var enterType: PrettyNumEnterType = PrettyNumEnterType.BUY

    @InjectVm
    private lateinit var vm: GroupPrettyVM

    /**
     * 群靓号搜索
     */
    private val searchModule by lazy {
        GroupPrettySearchModule()
    }
    private val adapter by lazy {
        PrettyNumSquareItemAdapter(prettyMode = true)
    }

    private var groupInfo: GroupInfoTable? = null
    /**
     * Stays -1 when the prettyGrade extra is absent, and is passed as is to loadPrettyNumByType.
     */
    private var grade = -1

    /**
     * Only the first list result may hide the next-group button; after that it stays visible even
     * for short pages.
     */
    private var firstLoad = true

    override fun initEvent() {
        searchModule.setSearchInputView(binding.etSearchGoodNum, groupInfo)
        initTitleBar(binding.titleBar)
        val nextGroup = binding.tvNextGroup
        nextGroup.forbidAccessibility()
        nextGroup.singleClick {
            // Taps are ignored while the loading state shows, so requests don't pile up; only the
            // attention path sets that state.
            if (binding.multiStateView.viewState != MultiStateView.ViewState.LOADING)
                loadPrettyList()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val info = (adapter.data[position] as PrettyNumSquareItemBean).info
            if (enterType == PrettyNumEnterType.BUY) {
                // In BUY mode a missing grade config cancels navigation; other modes open the
                // detail page even with a null config.
                val xchs = vm.findConfig(info.grade) ?: return@setOnItemClickListener
                ArouterUtils.openGroupPrettyDetail(enterType, groupInfo, info.xid, xchs)
            } else {
                val xchs = vm.findConfig(info.grade)
                ArouterUtils.openGroupPrettyDetail(enterType, groupInfo, info.xid, xchs)
            }
        }
    }

    private fun loadPrettyList() {
        if (enterType == PrettyNumEnterType.ATTENTION) {
            binding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            vm.obtainAttentionPrettyNumList(false, true)
        } else {
            vm.loadPrettyNumByType(grade)
        }
    }

    override fun initData() {
        // The caller must supply enterType, because a missing extra makes this non-null cast
        // throw.
        enterType = intent.getSerializableExtra("enterType") as PrettyNumEnterType
        groupInfo = intent.getParcelableExtra("extra_select_group")
        grade = intent.getIntExtra("prettyGrade", -1)
        if (enterType == PrettyNumEnterType.ATTENTION) {
            binding.tvGoodNum.setText(R.string.group_pretty_attention)
            binding.titleBar.setTitle(R.string.group_pretty_attention_list)
        } else {
            binding.tvGoodNum.setText(R.string.group_pretty_list)
            binding.titleBar.setTitle(R.string.group_pretty_list)
        }

        binding.rvGoodNum.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvGoodNum.adapter = adapter

        // Lists are not requested here; they load only after configLiveData fires.
        vm.obtainPrettyNumConfig()
        BusProxy.register(this, "pretty_suc_finish", "Rem_atte_pre")

    }

    override fun observeLiveData() {
        vm.errorLiveData.observe(this) {
            // Returning to content on error lets the next-group button work again after a failed
            // attention load.
            binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            toastError(it)
        }
        vm.configLiveData.observeInFront {
            loadPrettyList()
        }

        vm.squareDetailLiveData.observe(this) {
            binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            adapter.setNewInstance(it.toMutableList())
            // 首次加载不足一页时隐藏 tvNextGroup
            binding.tvNextGroup.visibility =
                if (it.size < vm.pageSize && firstLoad) View.GONE else View.VISIBLE
            firstLoad = false
        }

        vm.listByGradeLiveData.observe(this) {
            binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            adapter.setNewInstance(it.toMutableList())
            binding.tvNextGroup.visibility =
                if (it.size < vm.pageSize && firstLoad) View.GONE else View.VISIBLE
            firstLoad = false
        }
    }

    override fun onEvent(eventTag: String, data: Any?) {
        if (eventTag == "pretty_suc_finish") {
            finish()
        }
        else if (eventTag == "Rem_atte_pre" && data is String && enterType == PrettyNumEnterType.ATTENTION) {
            // Acts only in attention mode and removes the first item whose xid matches; an unknown
            // xid is ignored.
            val bean = adapter.data.firstOrNull { it.info.xid == data } ?: return
            adapter.remove(bean)
        }
    }

    override fun onDestroy() {
        // Unregistering here stops bus events from reaching a destroyed activity.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun createBinding(): ActivityGroupPrettySquareDetailBinding {
        return ActivityGroupPrettySquareDetailBinding.inflate(layoutInflater)
    }
}
