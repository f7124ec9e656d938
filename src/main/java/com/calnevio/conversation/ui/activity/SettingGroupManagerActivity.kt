/*
 * Shows one group's administrators, or its super administrators, and lets entries be added or
 * removed. initView reads the group id and the isSuper flag from the intent and closes the screen
 * when the id is absent. It then sets the title and the add action, and wires the adapter.
 * initData relies on that id to request the list and to load the stored group record, from which
 * it derives maxCount. List and removal results come back through the view model's LiveData.
 * Removals are announced on the bus tag this screen also listens to, and an add event on that tag
 * triggers a reload.
 */
package com.calnevio.conversation.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.Dao
import com.calnevio.base.paging.GConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySettingGroupManagerBinding
import com.calnevio.conversation.ui.adapter.GroupMemberAdapter
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.im.PbTypes

/**
 * Lists the group's administrators (or super administrators) and lets them be added or removed.
 */
@Route(path = "/conversation/SettingGroupManagerActivity")
class SettingGroupManagerActivity : BaseMvvmActivity<ActivitySettingGroupManagerBinding>(),
    BusProxy.OnBusEvent {


    @InjectVm
    private lateinit var viewModel: GroupManagerViewModel
    private var groupId = -1L
    private var isSuper: Boolean = false
    /**
     * Starts at the general admin limit. initData replaces it with a group-specific cap once the
     * group record loads.
     */
    private var maxCount = GConfig.getAdminLimit()


    private val mMemberAdapter by lazy {
        GroupMemberAdapter().apply {
            removable = true
        }
    }

    private fun initAdapter() {
        // The row position travels through the view model and returns as the third element of the
        // removal result, so that row can be deleted locally.
        mMemberAdapter.onRemoveClick = { item, pos ->
            //解除群管理员
            loadingDialog?.show()
            viewModel.groupRemovelManager(
                groupId,
                PbTypes.IdName.newBuilder()
                    .setId(item.uDb.uid)
                    .setName(item.uDb.nickname)
                    .build(),
                pos,
                isSuper
            )
        }
        binding.settingRv.setLayoutManagerDefaults().setAdapterDefaults(mMemberAdapter)
    }


    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "bus_tag_group_info_change" -> {
                (data as? GroupInfoEvent)?.let {
                    when (it.eventType) {
                        GroupInfoEventType.GPMM_ADD -> {
                            // Reloads the whole list instead of inserting rows, so the adapter and
                            // count text match the fresh result. GPMM_DEL events fall to the else
                            // branch, so this screen's own removal posts never cause a reload.
                            viewModel.getManagerList(groupId, isSuper)
                        }
                        else -> Unit

                    }
                }
            }
            else -> Unit
        }
    }

    override fun initData() {
        viewModel.getManagerList(groupId, isSuper)
        viewModel.launchOnIoTryCatchPrintTrack {
            Dao.getGroupInfoDao()?.loadGroupInfo(groupId)?.let {
                viewModel.switchMainThread {
                    // The add action stays hidden until the cap is known, so the title-bar limit
                    // check never uses the general default. If the group record is missing, the
                    // action stays hidden.
                    binding.titleBar.setRightVisible(true)
                    // The cap depends on the group's cap, its grade and whether super
                    // administrators are being managed.
                    maxCount = GConfig.getAdminCap(it.cap, it.grade, isSuper)
                    updateCountText()
                }
            }

        }
    }

    override fun initView() {
        binding.stateView.showLoading()
        // Registration happens before the id check, so even an early finish leaves it to onDestroy
        // to unregister.
        BusProxy.register(this, "bus_tag_group_info_change")
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        isSuper = intent.getBooleanExtra("GROUP_ADMIN_ISSUPER", false)
        // -1 is the default returned when the intent lacks the extra.
        if (groupId == -1L) {
            //未携带重要参数
            finish()
            return
        }
        binding.titleBar.setTitleText(getString(if (isSuper) R.string.set_as_super_administrator2 else R.string.setting_manager))
        binding.titleBar.setRightVisible(false)
        setupTitleBar(binding.titleBar) {
            // For example, with maxCount 5 and 3 listed members, the selector opens with maxNum 2.
            // With 5 members listed, the toast is shown instead.
            if (mMemberAdapter.itemCount < maxCount) {
                ArouterUtils.toSelectMember(
                    this,
                    SelectedEnterData(
                        // selection type: 32 for super administrators, 6 for administrators
                        if (isSuper) 32 else 6,
                        gid = groupId,
                        maxNum = maxCount - mMemberAdapter.itemCount
                    )
                )
            } else {
                showToastRes(if (isSuper) R.string.group_super_manager_max else R.string.group_manager_max)
            }
        }
        initAdapter()
    }

    override fun observeLiveData() {
        viewModel.mGroupRemoveManagerLiveData.observeInFront(this::handleRemoveResult)
        viewModel.errorLiveData.observe(this) { error ->
            dismissLoadingDialog()
            showViewError(error)
        }
        viewModel.groupAdminListLiveData.observe(
            this
        ) {
            // A null or empty result clears the adapter and shows the empty state without touching
            // the count text.
            if (!it.isNullOrEmpty()) {
                binding.stateView.showContent()
                mMemberAdapter.setList(it)
                updateCountText()
            } else {
                mMemberAdapter.setNewInstance(null)
                binding.stateView.showEmpty()

            }
        }

    }

    /**
     * third 参数为要删除的位置
     */
    private fun handleRemoveResult(response: Triple<Boolean, Any?, Int>?) {
        // Only a true first element changes anything here. Errors are shown through errorLiveData.
        response ?: return
        if (response.first) {
            mMemberAdapter.delMember(response.third)
            dismissLoadingDialog()
            showToastMessage(resources.getString(R.string.remove_group_manager_success))
            // Other listeners on this tag learn that the member set shrank.
            BusProxy.post(
                "bus_tag_group_info_change",
                GroupInfoEvent(eventType = GroupInfoEventType.GPMM_DEL)
            )
            val list = mMemberAdapter.data
            // Removing the last member switches to the empty state, and the count text keeps its
            // previous value.
            if (list.isNullOrEmpty()) {
                binding.stateView.showEmpty()
            } else {
                updateCountText()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProxy.unregister(this)
    }

    /**
     * Reads the adapter's current size and maxCount. It is called after a list load, a removal and
     * the cap load, so the text follows each change.
     */
    private fun updateCountText() {
        binding.managerNum.text = getString(
            if (isSuper) R.string.super_administrator_num else R.string.manager_num,
            mMemberAdapter.itemCount,
            maxCount
        )
    }

    override fun createBinding(): ActivitySettingGroupManagerBinding {
        return ActivitySettingGroupManagerBinding.inflate(layoutInflater)
    }

}
