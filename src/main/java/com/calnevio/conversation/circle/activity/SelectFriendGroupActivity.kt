/*
 * Shows the friend labels as a checkable list and returns the labels the user picks. Labels arrive
 * in two ways: the view model's labelsListLiveData after labelsPull, and FriendsLabelsObservable
 * callbacks while the activity is registered. Both feed refreshLabels, which marks as checked
 * every label whose lId appears in the defaultSelect intent extra. The title bar's right button
 * posts the checked items on BusProxy under "select_friend_group" and closes the page. The
 * observer is added in initData and removed in onDestroy.
 */
package com.calnevio.conversation.circle.activity

import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.SelectFriendGroupBean
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.FriendsLabelsObservable
import com.calnevio.base.proxycontact.FriendsLabelsObserver
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.SelectFriendGroupAdapter
import com.calnevio.conversation.databinding.ActivitySelectFriendGroupBinding
import com.calnevio.conversation.ui.label.FriendsLabelsViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.proxy.BusProxy

/**
 * 选择朋友圈分组
 * 输入参数：
 *  defaultSelect 选中的标签
 *  出参：
 *  select_friend_group 选中的朋友圈标签
 */
@Route(path = "/conversation/SelectFriendGroupActivity")
class SelectFriendGroupActivity : BaseMvvmActivity<ActivitySelectFriendGroupBinding>(),
    FriendsLabelsObserver {

    /**
     * Created on first use and reused across every refresh, so the checked state lives in its data
     * list.
     */
    private val adapter by lazy { SelectFriendGroupAdapter() }

    /**
     * 空状态时候占位
     */
    private val emptyView by lazy {
        // Inflated with no parent, so it has no layout params until the adapter attaches it.
        LayoutInflater.from(this@SelectFriendGroupActivity)
            .inflate(R.layout.include_contact_labels_no_data, null)
    }

    /**
     * 默认选中的朋友圈分组
     */
    private lateinit var selectedLabels: ArrayList<FriendLabelsTable>

    /**
     * Filled in by the InjectVm annotation rather than assigned here.
     */
    @InjectVm
    private lateinit var vm: FriendsLabelsViewModel

    /**
     * 用标签列表刷新选择列表，默认选中的标签保持勾选
     */
    private fun refreshLabels(list: MutableList<FriendLabelsTable>) {
        // Reads selectedLabels, so this must not run before initData has assigned it.
        val selectedLIds = selectedLabels.map { it.lId }
        // Matching is by lId, not by object identity: preselected lIds [3, 7] and loaded lIds [3,
        // 5] give beans (3, checked) and (5, unchecked).
        adapter.setList(list.map { SelectFriendGroupBean(it, selectedLIds.contains(it.lId)) })
        // The confirm button appears only when there is at least one label to pick.
        binding.titleBar.setRightVisible(list.isNotEmpty())
    }

    override fun createBinding() = ActivitySelectFriendGroupBinding.inflate(layoutInflater)

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            // Only checked items are posted; with none checked the tap does nothing and the page
            // stays open.
            val selected = adapter.data.filter { it.isChecked }
            if (selected.isEmpty()) return@setupTitleBar
            BusProxy.post("select_friend_group", selected)
            finish()
        }
        // Recounts the checked items on every change, so two checked items put 2 into the
        // sure_count text.
        adapter.selectionChangedListener = {
            val selected = adapter.data.filter { it.isChecked }
            binding.titleBar.setRightText(getString(R.string.sure_count, selected.size))
        }
    }

    override fun initData() {
        adapter.setEmptyView(R.layout.empty_notice_bg_white)
        binding.rvGroupSelect.adapter = adapter
        selectedLabels =
            intent.getParcelableArrayListExtra("defaultSelect") ?: arrayListOf()
        adapter.setEmptyView(emptyView)
        // Hides the create-labels control in the empty placeholder, so an empty list offers no
        // create action on this page.
        val v: View = emptyView.findViewById(R.id.createLabels)
        v.visibility = View.GONE
        FriendsLabelsObservable.addObserver(this)
    }

    override fun initObservers() {
        // The result is delivered asynchronously through labelsListLiveData, observed in
        // initViews.
        vm.labelsPull(null)
    }

    override fun initViews() {
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        vm.labelsListLiveData.observe(this) {
            // Null emissions are ignored and keep the current list.
            it?.let { labels -> refreshLabels(labels.toMutableList()) }
        }
    }

    override fun onDestroy() {
        // Unregisters before the base teardown so the observable no longer calls back into this
        // activity.
        FriendsLabelsObservable.removeObserver(this)
        super.onDestroy()
    }


    /**
     * 标签数据
     */
    override fun onLabelsLoaded(labelsList: MutableList<FriendLabelsTable>) {
        // Same refresh path as the LiveData result, so preselected labels stay checked here too.
        refreshLabels(labelsList)
    }

    override fun onLabelsChanged() {
        // Hides the confirm button until the next refreshLabels shows it again.
        binding.titleBar.setRightVisible(false)
    }

    /**
     * 标签更新回调
     */
    override fun onLabelUpdated(badgeCount: Int, labelDb: FriendLabelsTable) {

    }
}
