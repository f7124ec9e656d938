/*
 * Lists the user's group circles and switches between joined and managed circles with a radio
 * group; tapping a row opens the circle, and tapping its manage button opens the circle manager.
 * Lists from GroupCircleTotalVM fill the adapter. Managed circles that need audit go to
 * CircleAuditListVM, whose result can show a red point on the title bar. The activity registers
 * with CircleObservable in initData and unregisters in onDestroy, redrawing single rows as circle
 * info arrives. The isNotWebEnter extra controls the first load's filter, the intro dialog and the
 * right title button.
 */
package com.calnevio.conversation.circle.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.MyGroupCircleListAdapter
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.conversation.circle.vm.CircleAuditListVM
import com.calnevio.conversation.circle.vm.GroupCircleTotalVM
import com.calnevio.conversation.databinding.ActivityMyGroupCircleBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbGroupCircle

@Route(path = "/conversation/MyGroupCircleActivity")
class MyGroupCircleActivity : BaseMvvmActivity<ActivityMyGroupCircleBinding>(), CircleInfoObserver {
    /**
     * Read from the "isNotWebEnter" intent extra, defaulting to false; when false, the intro
     * dialog shows and the title bar's right button is hidden.
     */
    private var isNotWebEnter = false
    private val adapter: MyGroupCircleListAdapter by lazy { MyGroupCircleListAdapter() }

    @InjectVm
    private lateinit var vmTotal: GroupCircleTotalVM

    @InjectVm
    private lateinit var vmAudit: CircleAuditListVM

    /**
     * Inflated without a parent and shared by both tabs; only its notice text changes per tab.
     */
    private val emptyView: View by lazy { LayoutInflater.from(this).inflate(R.layout.empty_group_circle, null) }
    private lateinit var tvEmptyNotice: TextView

    override fun onGroupInfo(info: GroupCircleInfoTable) {
        // The returned value is used as a row index into adapter.data, and a negative value skips
        // the redraw.
        val i = vmTotal.updateCircleInfo(adapter.data, info)
        if (i >= 0) {
            adapter.notifyItemChanged(i)
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Either the list observer or the error observer dismisses this dialog.
        loadingDialog?.show()
        vmTotal.obtainOpenedCircleList(isRootCircle = false, isNeedMyCircleItem = false, needFilterMyManage = isNotWebEnter)
    }

    override fun initEvent() {
        super.initEvent()
        binding.titleBar.setOnTitleBarRightClickListener(object : GeneralTitleBar.OnTitleBarRightClickListener {
            override fun onRightClick() {
                // Copies only the managed circles flagged isAudit into an ArrayList for the manage
                // list screen.
                val list = ArrayList<GroupCircleInfoTable>()
                list.addAll(vmTotal.manageCircles.filter { it.isAudit })
                ArouterUtils.instance.openCircleManageList(list, isGroup = true, type = PbGroupCircle.CircleTopicType.CTT_Circle)
            }
        })
        // Each tab reloads the list: rabtnJoin passes isRootCircle false and rabtnManage passes
        // true, and neither applies the manage filter.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rabtnJoin -> {
                    vmTotal.obtainOpenedCircleList(isRootCircle = false, isNeedMyCircleItem = false, needFilterMyManage = false)
                    tvEmptyNotice.setText(R.string.you_havent_join_group)
                }
                R.id.rabtnManage -> {
                    vmTotal.obtainOpenedCircleList(isRootCircle = true, isNeedMyCircleItem = false, needFilterMyManage = false)
                    tvEmptyNotice.setText(R.string.you_havent_manage_group)
                }
            }
        }
        adapter.itemClickListener = {
            ArouterUtils.instance.openGroupCircleMain(it.circle.gid)
        }
        adapter.manageClickListener = { totalInfo ->
            ArouterUtils.instance.openGroupCircleManager(totalInfo.circle.gid)
        }
        // Evaluated by the adapter and true while the manage tab is checked.
        adapter.hideManageCondition = {
            binding.radioGroup.checkedRadioButtonId == R.id.rabtnManage
        }
    }

    override fun initData() {
        isNotWebEnter = intent.getBooleanExtra("isNotWebEnter", false)
        binding.circleList.adapter = adapter
        adapter.setEmptyView(emptyView)
        // Must be assigned before the radio listener can fire, because that listener writes to
        // this lateinit view.
        tvEmptyNotice = emptyView.findViewById(R.id.tvEmptyNotice)
        tvEmptyNotice.setText(R.string.you_havent_join_group)
        // Paired with removeObserver in onDestroy.
        CircleObservable.instance.addObserver(this)
        if (!isNotWebEnter) {
            showChooseCircleDialog()
            binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_NONE)
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vmTotal.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        vmTotal.circleListLiveData.observe(this) {
            dismissLoadingDialog()
            adapter.setList(it)
        }
        vmTotal.manageCircleLiveData.observe(this) {
            val manages = it.filter { gcit -> gcit.isAudit }
            // With no managed circle needing audit, no audit load starts and the red point stays
            // hidden.
            if (manages.isEmpty()) {
                return@observe
            }
            vmAudit.loadCircles(manages.toMutableList(), true)
        }
        vmAudit.hasAuditLiveData.observe(this) {
            // Only a CTT_Circle result with true turns the red point on; nothing here turns it off
            // again.
            if (it.first == PbGroupCircle.CircleTopicType.CTT_Circle && it.second) {
                binding.titleBar.setRightRedPointVisible(true)
            }
        }
    }

    override fun onDestroy() {
        // Removes the registration made in initData before the base class tears down.
        CircleObservable.instance.removeObserver(this)
        super.onDestroy()
    }

    /**
     * The dialog has only a confirm button and no click action of its own.
     */
    private fun showChooseCircleDialog() {
        TipsDialog.builder.create(this)
            .titleRes(R.string.choose_circle_post)
            .messageRes(R.string.circle_good_will_recommend)
            .rightButtonRes(R.string.sure, UiUtil.instance.getColor(R.color.color_007EFA))
            .build().show()
    }

    override fun createBinding(): ActivityMyGroupCircleBinding = ActivityMyGroupCircleBinding.inflate(layoutInflater)
}
