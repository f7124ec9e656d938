/*
 * Lets the user send a friend request with a message to the user held by the base activity.
 * initData reads the add type and group id from the intent and shows a loading state. The state
 * view stays in loading until onUserTableLoaded switches it to content or empty. The debounced
 * send button validates the input and passes conversationId, the text, addType and groupId to
 * friendViewModel. The two LiveData observers close the loading dialog and then either show an
 * error or confirm and finish.
 */
package com.calnevio.conversation.ui.addfriend

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.base.work.ui.BaseUserActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityAddFriendsBinding
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOrNull

/**
 * 添加好友：发送好友申请
 */
@Route(path = "/conversation/AddFriendsSendMsgActivity")
class AddFriendsSendMsgActivity : BaseUserActivity<ActivityAddFriendsBinding>() {
    /**
     * Used when the intent has no STRANGE_SEARCH_TYPE extra.
     */
    private var addType: Int = 257
    /**
     * -1 is used when the intent carries no group_detail_gid.
     */
    private var groupId: Long = -1

    override fun initEvent() {
        super.initEvent()
        binding.personalTitle.setOnTitleListener(object : PersonalTitleView.OnTitleListener {
            override fun onMoreClick2() {
                finish()
            }
        })

        binding.btnSend.forbidAccessibility()
        binding.btnSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 800ms 内的重复点击忽略
                val currentTimeMillis = System.currentTimeMillis()
                // Taps within 800ms of the last accepted one are ignored, but Checkable buttons
                // skip this check.
                if (currentTimeMillis - binding.btnSend.getLastClickTime() > 800L || binding.btnSend is Checkable) {
                    binding.btnSend.setLastClickTime(currentTimeMillis)
                    // A request is sent only if the input passes validation.
                    if (binding.inputView.checkValid(true)) {
                        binding.inputView.hideKeyboard()
                        val content = binding.inputView.etStr
                        loadingDialog?.show()
                        friendViewModel.applyFriendWithCaptcha(
                            conversationId,
                            content,
                            addType,
                            groupId
                        )
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        binding.stateView.showLoading()
        addType = intent.getIntExtra("STRANGE_SEARCH_TYPE", 257)
        groupId = intent.getLongExtra("group_detail_gid", -1)
        LogUtils.d("获取添加方式$addType")
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The loading dialog from the send tap is dismissed on either outcome before feedback is
        // shown.
        friendViewModel.otherLimitLiveData.observeInFront {
            dismissLoadingDialog()
            showErrorTip(it)
        }
        // On success the user sees a toast and the screen closes.
        friendViewModel.addFriendsLiveData.observeInFront {
            dismissLoadingDialog()
            showToast(getString(R.string.str_success_send_apply))
            finish()
        }
    }
    /**
     * A null user leaves the screen in its empty state, so no profile is shown.
     */
    override fun onUserTableLoaded(userTable: UserTable?) {
        if (userTable != null){
            binding.stateView.showContent()
            binding.personalTitle.setUser(userTable)
            binding.personalView.checkGrade(userTable)
        }else{
            binding.stateView.showEmpty()
        }
    }

    override fun onDestroy() {
        // The grade job is cancelled before super.onDestroy, and any exception it throws is logged
        // instead of stopping teardown.
        tryLogOrNull { binding.personalView.cancelGradeJob() }
        super.onDestroy()
    }
    override fun createBinding(): ActivityAddFriendsBinding {
        return ActivityAddFriendsBinding.inflate(layoutInflater)
    }
}
