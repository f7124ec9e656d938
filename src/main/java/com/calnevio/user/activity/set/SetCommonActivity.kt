/*
 * A general-settings screen where most rows open other routed screens, and three switches persist
 * their state to SpHoldHelper. The switch states are loaded in initObservers and initData, and the
 * change listeners set in initListeners write them back. Clearing all chat records takes several
 * steps: a cached confirmation dialog, a non-cancelable loading dialog, the view-model call, and
 * then an emission on cleanHistoriesLiveData that hides the loading dialog. onDestroy dismisses
 * and clears every dialog reference the screen holds.
 */
package com.calnevio.user.activity.set

import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.socket.client.address.ProxyHelper
import com.calnevio.socket.client.kit.DNSHelper
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySetCommonActityBinding
import com.calnevio.user.vm.SecurityPrivacyVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.dialog.LoadingProgressDialog
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/user/SetCommonActivity")
class SetCommonActivity : BaseMvvmActivity<ActivitySetCommonActityBinding>() {

    @InjectVm
    private lateinit var vm: SecurityPrivacyVM

    private var tipsDialog8: TipsDialog? = null
    private var progressDialog: LoadingProgressDialog? = null
    /**
     * This is kept after its first creation so repeated taps reuse one instance, and it is
     * released in onDestroy so it cannot outlive the activity.
     */
    private var cleanRecordsDialog: TipsDialog? = null

    override fun createBinding(): ActivitySetCommonActityBinding {
        return ActivitySetCommonActityBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        super.initObservers()
        // This reads the persisted enter-to-send flag; onHoldSwitchChanged writes it back, so the
        // switch shows the last saved choice each time the screen opens.
        binding.itemEnterKeySendMsg.setSwitch(SpHoldHelper.enterKeySendMessage)
    }

    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)

        //语言
        binding.itemLanguage.singleClick {
            navigateTo("/user/SetLanguageActivity")
        }

        //深色模式
        binding.itemDarkMode.singleClick {
            navigateTo("/user/SetDarkModeActivity")
        }
        //字体大小
        binding.itemFontSize.singleClick {
            navigateTo("/conversation/FontSizeSettingActivity")
        }
        //聊天背景
        binding.itemChatBackground.singleClick {
            ArouterUtils.openChatBackground(-1, -1, "enter_type_common_chat_bg")
        }
        //手机听筒模式
        binding.itemPhoneReceiverMode.setCheckedChangeListener { button, checked ->
            onAudioSwitchChanged(button, checked)
        }
        //回车键发送消息
        binding.itemEnterKeySendMsg.setCheckedChangeListener { button, checked ->
            onHoldSwitchChanged(button, checked)
        }
        //极简模式
        binding.itemMostSimple.singleClick {
            navigateTo("/user/SetMostSimpleActivity")
        }
        //存储空间
        binding.itemStorage.singleClick {
            ARouter.getInstance().build("/user/ClearStorageActivity").navigation()
        }

        //清空聊天记录
        binding.btnClearAllChatRecord.singleClick {
            // After the first tap, createCleanRecordsDialog returns the cached dialog, so every
            // tap shows the same instance.
            createCleanRecordsDialog().show()
        }
        //网络
        binding.itemNetwork.setCheckedChangeListener { button, checked ->
            onProxySwitchChanged(button, checked)
        }

    }

    override fun initData() {
        //听筒
        binding.itemPhoneReceiverMode.setSwitch(SpHoldHelper.isEarpiecePlay)
        // Both switches start from the stored values, and their listeners persist any change, so
        // the state carries over to the next visit.
        binding.itemNetwork.setSwitch(SpHoldHelper.isAutoNetwork)
    }

    override fun initViews() {
        super.initViews()
        //清空消息
        vm.cleanHistoriesLiveData.observe(this) {
            dismissLoadingDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dialogs still showing after destruction would leak their windows, and nulling the fields
        // drops the references to this activity.
        dismissDialogs()
    }

    private fun dismissDialogs() {
        tipsDialog8?.dismiss()
        tipsDialog8 = null
        progressDialog?.dismiss()
        progressDialog = null
        cleanRecordsDialog?.dismiss()
        cleanRecordsDialog = null
    }

    private fun createCleanRecordsDialog(): TipsDialog {
        if (cleanRecordsDialog != null) {
            // checkNotNull is needed because a mutable property cannot be smart-cast after the
            // null check.
            return checkNotNull(cleanRecordsDialog)
        }
        cleanRecordsDialog = TipsDialog.create(this).hideTitle().boldMessage()
            .messageRes(R.string.clean_all_histories_hint).leftButtonRes(
                R.string.cancel, getColorCompat(R.color.color_007EFA)
            ).rightButtonRes(R.string.sure, getColorCompat(R.color.color_007EFA)) {
                // The loading dialog is made non-cancelable so the user cannot dismiss it while
                // records are being cleared. If getLoadingDialog returns null, the ?. calls skip
                // both steps.
                getLoadingDialog()?.setCancelable(false)
                getLoadingDialog()?.show()
                // The result comes back through cleanHistoriesLiveData, whose observer in
                // initViews hides the loading dialog.
                vm.cleanAllHistoriesDialog()
            }.build()

        return checkNotNull(cleanRecordsDialog)
    }

    /*开关切换处理*/
    private fun onAudioSwitchChanged(button: CompoundButton, checked: Boolean) {
        // Saved for later sessions. ConversationAudioPlayer has no global speaker switch (the
        // old setSpeakerEnabled call is gone), so players pick the value up when they start.
        SpHoldHelper.isEarpiecePlay = checked
    }

    /*开关切换处理*/
    private fun onProxySwitchChanged(button: CompoundButton, checked: Boolean) {
        // The choice is saved first and then passed to ProxyHelper, so both the stored value and
        // the runtime behaviour follow the switch.
        SpHoldHelper.isAutoNetwork = checked
        ProxyHelper.setAutoChangeNetwork(checked)
        // The old DNSHelper.refreshDns() has no counterpart (DNSHelper only resolves through
        // ProxyHelper, which reads the new setting on its next lookup).
    }

    /*开关切换处理*/
    private fun onHoldSwitchChanged(button: CompoundButton, checked: Boolean) {
        // The value is only persisted here; initObservers reads it back the next time the screen
        // opens.
        SpHoldHelper.enterKeySendMessage = checked
    }
}
