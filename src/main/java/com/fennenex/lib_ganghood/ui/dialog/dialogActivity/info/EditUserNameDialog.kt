/*
 * Shows a bottom dialog for entering a new nickname, with the current name as the hint. A
 * debounced confirm click sends the name to the game server with changeInfo first. Only after that
 * succeeds does it ask GangHoodClient to update the role name, and a 200 reply posts
 * UpDateUserInfoSucceedEvent and closes the dialog.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info

import android.content.Context
import android.widget.Checkable
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogEditUserNameLayoutBinding
import com.fennenex.lib_ganghood.event.UpDateUserInfoSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.GangHoodClient
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Desc 玩家修改昵称页面
 */
class EditUserNameDialog(
    context: Context = ActivityUtils.getTopActivity(),
    private val name: String
) :
    BaseBindingBottomDialog<DialogEditUserNameLayoutBinding>(context) {
    override fun getLayoutId(): Any {
        return R.layout.dialog_edit_user_name_layout
    }

    override fun initUI() {
        binding?.hint = name
        binding?.confirmButton?.apply {
            forbidAccessibility()
            setOnClickListener {
                // 防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // A click counts only if more than 800 ms have passed since the last accepted one,
                // or if the button is Checkable. For example, with the last click at 10,000 ms, a
                // click at 10,500 is ignored, while one at 10,900 is handled and becomes the new
                // mark.
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // Only null text closes the dialog here. An empty or blank string goes on to
                    // updateUserName, which sends nothing for it and leaves the dialog open.
                    if (binding?.text == null) {
                        dismiss()
                    } else {
                        // 修改玩家昵称
                        launch { updateUserName() }
                    }
                }
            }

        }
    }

    /**
     * 修改玩家昵称
     */
    private fun updateUserName() {
        if (!binding?.text?.trim().isNullOrEmpty()) {
            NetApiGame.getInstance().changeInfo(binding?.text,null,-1,object : MsgResCallBack{
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    launchUi {
                        val response = GangHoodClient.updateRoleName(binding?.text ?: "").await()
                        // The text is read again when the game server replies, and any code other
                        // than 200 leaves the dialog open without a message.
                        if (response.code == 200L) {
                            EventBus.getDefault().post(UpDateUserInfoSucceedEvent())
                            dismiss()
                        }
                    }
                }

                // A game-server failure shows its message and skips the role-name update, so the
                // dialog stays open.
                override fun requestFailed(message: String) {
                    ToastUtils.showShort(message)
                }

            })
        }
    }

}
