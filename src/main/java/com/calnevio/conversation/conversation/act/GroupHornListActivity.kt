/*
 * Lists a group's horn messages and lets the user start a new one when the list is empty. The
 * group id from the intent drives the view model query, and the observer of groupHornLive switches
 * the state view between content and empty. The empty layout holds a push button whose debounced
 * click runs sendSpeak. That method checks VIP status, then the send allowance inside a coroutine,
 * and only then opens the create screen.
 */
package com.calnevio.conversation.conversation.act

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.GroupHornAdapter
import com.calnevio.conversation.conversation.viewmodel.GroupHornViewModel
import com.calnevio.conversation.databinding.ActivityGroupHornListBinding
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.setLayoutManagerWithDecorationDefaults
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/conversation/GroupHornListActivity")
class GroupHornListActivity : BaseMvvmActivity<ActivityGroupHornListBinding>() {

    @InjectVm
    private lateinit var vm: GroupHornViewModel

    /**
     * Stays -1 until initData reads the intent extra, and also falls back to -1 when the extra is
     * missing, so a query made with it before then uses -1.
     */
    private var groupId: Long = -1L

    private val adapter: GroupHornAdapter by lazy {
        GroupHornAdapter()
    }
    /**
     * Stays null until the empty layout of the state view is inflated.
     */
    private var pushButton: AppCompatTextView? = null


    override fun initObservers() {
        // Loading stays visible until groupHornLive emits and initViews picks content or empty.
        binding.stateView.showLoading()
        vm.queryAllGroupHorn(groupId)
    }

    /**
     * There are three outcomes: a non-VIP user gets a dialog leading to the VIP page, a VIP user
     * who is over the limit is refused, and anyone else moves to the create screen.
     */
    fun sendSpeak() {
        // 会话喇叭按下发送
        // 判断发送权限
        if (!SpUserHelper.isVip()) {
            showConfirmDialog(
                title = R.string.this_permission_is_only_for_vip,
                okText = R.string.open_vip,
                hasCancel = false,
                okCallback = {
                    ArouterUtils.goToVipPage()
                }
            )
        } else {

            // allowSendHorn is called inside the view model's launchOnUi block, so the result and
            // the UI that follows arrive later, not at once.
            vm.launchOnUi {
                if (!UserHelper.allowSendHorn()) {
                    // An SVIP user who hits the limit only sees a toast, since no higher tier
                    // exists to offer; any other VIP gets an upgrade dialog.
                    if (VipStatus.SVIP == SpUserHelper.getVipStatus()) {
                        showToast(R.string.horn_svip_send_limit)
                    } else {
                        showConfirmDialog(
                            title = R.string.horn_vip_send_limit,
                            okText = R.string.open_super_vip,
                            hasCancel = false,
                            okCallback = {
                                ArouterUtils.goToVipPage()
                            }
                        )
                    }
                } else {
                    navigateTo("/conversation/CreateGroupSpeakerActivity")
                    // Closes this list, so the user does not come back to it from the create
                    // screen.
                    finish()

                }
            }
        }
    }

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        binding.stateView.setOnInflateListener(object : StateView.OnInflateListener {
            override fun onInflate(viewId: Int, view: View) {
                // The listener fires for every inflated state, but only the empty layout gets the
                // button wired.
                if (binding?.stateView != null && viewId == binding.stateView.emptyResource) {
                    pushButton = view.findViewById<AppCompatTextView>(R.id.btnPush)

                    pushButton?.let { button ->
                        button.forbidAccessibility()
                        // Debounce repeated clicks within 800 ms
                        button.setOnClickListener {
                            val current = System.currentTimeMillis()
                            // For example, with a last click at 1000 ms, a tap at 1500 ms (gap
                            // 500) is ignored and one at 1900 ms (gap 900) goes through; a
                            // Checkable view passes every time.
                            if (current - button.getLastClickTime() > 800L
                                || button is Checkable
                            ) {
                                button.setLastClickTime(current)
                                sendSpeak()
                            }
                        }
                    }
                }
            }
        })
        // The user id comes from the adapter, and the group id is added here for the member page.
        adapter.avatarClickListener = { userId ->
            ArouterUtils.goToGroupMemberInfo(groupId, userId)
        }
        binding.hornRv.setLayoutManagerWithDecorationDefaults().adapter = adapter
    }

    /** Shows [title] with an [okText] button running [okCallback]; [hasCancel] adds a cancel button. */
    private fun showConfirmDialog(title: Int, okText: Int, hasCancel: Boolean, okCallback: () -> Unit) {
        val builder = com.dorlarix.basic.view.dialog.TipsDialog.create(this).titleRes(title)
        // Both current callers pass false, so only the single-button path runs.
        if (hasCancel) builder.leftButtonRes(R.string.cancel).rightButtonRes(okText, listener = okCallback)
        else builder.knowButtonRes(okText, listener = okCallback)
        builder.build().show()
    }

    override fun onDestroy() {
        // The adapter is released before the base teardown runs.
        adapter.onViewRecycled()
        super.onDestroy()
    }

    override fun createBinding() = ActivityGroupHornListBinding.inflate(layoutInflater)


    override fun initListeners() {
        setupTitleBar(binding.titleBar)
    }

    override fun initViews() {
        vm.groupHornLive.observe(this) {
            // Both null and an empty list show the empty state, which is what reveals the push
            // button.
            if (!it.isNullOrEmpty()) {
                adapter.setList(it)
                binding.stateView.showContent()
            } else {
                binding.stateView.showEmpty()
            }
        }
    }
}
