package com.calnevio.user.activity.prettyGroup

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.GroupSelectItem
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.viewmodel.GroupInfoVM
import com.calnevio.user.R
import com.calnevio.user.adapter.SelectSelfOwnGroupAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.disableItemAnimations

/**
 * 选择自己的一个群聊
 */
@Route(path = "/user/SelectSelfGroupActivity")
class SelectSelfOwnGroupActivity : BaseMvvmActivity<ViewBinding>() {
    // The views of the layout (formerly kotlinx synthetics).
    private val titleBar: GeneralTitleBar get() = findViewById(R.id.titleBar)
    private val multiStateView: MultiStateView get() = findViewById(R.id.multiStateView)
    private val rvSelfGroup: RecyclerView get() = findViewById(R.id.rvSelfGroup)

    /**
     * A new adapter is created on first access and then reused for this activity's lifetime.
     */
    private val adapter by lazy { SelectSelfOwnGroupAdapter() }

    @InjectVm
    private lateinit var vm: GroupInfoVM
    private var selectedGroup: GroupInfoTable? = null

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_select_self_group, null) }

    override fun initViews() {
        super.initViews()
        // The extra is null when the caller passes no group. It is forwarded to the view model as
        // it is.
        selectedGroup = intent.getParcelableExtra("extra_select_group")
        rvSelfGroup.layoutManager = LinearLayoutManager(this)
        rvSelfGroup.adapter = adapter
        rvSelfGroup.disableItemAnimations()
        titleBar.setRightVisible(false)
        vm.obtainSelfOwnGroup(selectedGroup)
    }

    override fun initListeners() {
        super.initListeners()
        titleBar.setOnTitleBarLeftClickListener(object : GeneralTitleBar.OnTitleBarLeftClickListener {
            override fun onLeftClick() = finish()
        })
        titleBar.setOnTitleBarRightClickListener(object : GeneralTitleBar.OnTitleBarRightClickListener {
            override fun onRightClick() {
                val selectedItem = adapter.selectedItem
                // With nothing selected, the tap does nothing and the screen stays open. On
                // success it returns RESULT_OK under the same extra key it was given.
                if (selectedItem != null) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("extra_select_group", selectedItem.groupInfo))
                    finish()
                }
            }
        })
    }

    override fun initObservers() {
        super.initObservers()
        vm.errorLiveData.observe(this) { error ->
            // On any error the empty state is shown as well as the error, so the list is not left
            // half loaded.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            toastError(error)
        }
        vm.groupInfoLiveData.observe(this) { list ->
            val items = list?.map { GroupSelectItem(it.groupDb, it.isChecked) } ?: emptyList()
            titleBar.setRightVisible(items.isNotEmpty())
            // For an empty list the adapter is not updated. Earlier rows stay in the adapter but
            // are hidden behind the EMPTY state.
            if (items.isEmpty()) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                adapter.setNewInstance(items.toMutableList())
            }
        }
    }
}
