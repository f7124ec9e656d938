/*
 * Lists the saved accounts and lets the user switch to one of them or delete it. A switch starts
 * in switchAccount, which saves the chosen account's last-login fields and logs out. One second
 * later it registers autoLoginListener and sets the new session. The listener then acts on the
 * auto-login result: code 301 swaps the proxy address and polls the connection through
 * checkConnectionAndSwitch, code 200 saves the login and relaunches the app, and any failure ends
 * in showSwitchError. Deletion goes through a bottom dialog, a confirm dialog and the view model,
 * whose LiveData removes the row.
 */
package com.calnevio.user.activity.loginRegister

import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.AccountManageBean
import com.calnevio.base.database.entity.AccountManageTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.address.TcpAddressProvider
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnAutoLoginListener
import com.calnevio.user.R
import com.calnevio.user.adapter.AccountManageAdapter
import com.calnevio.user.databinding.ActivityAccountManageBinding
import com.calnevio.user.proxy.SecurityConfigProxy
import com.calnevio.user.vm.AccountManageVM
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.protobuf.MessageLite
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.interf.OnLoginOutListener
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbUser

@Route(path = "/user/AccountManageActivity")
class AccountManageActivity : BaseMvvmActivity<ActivityAccountManageBinding>() {

    /**
     * Footer row that is assigned only in initData, so initListeners can touch it only after
     * initData has run, or the lateinit access throws.
     */
    private lateinit var addView: View
    /**
     * Set true in the delayed logout callback and false once the new login data is saved; the
     * listener ignores every auto-login event while it is false.
     */
    private var switchingAccount = false
    /**
     * Target of the switch, kept so that retrySwitchAccount can set the same uid and token again
     * after a reconnect.
     */
    private var currentAccount: AccountManageTable? = null

    private val autoLoginListener = object :
        OnAutoLoginListener { // 切换账号时，会断开一次连接，这时会重新登录，我们发现这个事件时就重新登录
        // During a switch only events with time equal to 2 are handled, and UId is compared as a
        // result code against 301 and 200.
        override fun onAutoLogin(time: Int, UId: Long, batId: String?, res: MessageLite?) {
            // 如果在切换账号状态
            if (switchingAccount) {
                // 我们期望这次登录就是切换我们的账号导致的登录
                if (time == 2) {
                    // On 301 the response body, read as UTF-8, becomes the only proxy address, the
                    // connection is restarted, and polling starts at retry 0; a res of another
                    // type fails the cast and lands in the catch.
                    if(UId==301L) {
                        UserHelper.resetSession(true)
                        ApiDelegate.startConnect()
                        try {
                            val response = res as PbUser.UserLoginQueryResponse
                            TcpAddressProvider.updateProxyAddresses(
                                arrayOf(
                                    response.body.toStringUtf8()
                                )
                            )
                            LogUtil.logError("this == 切换账号，需要更换地址 addr=${response.body.toStringUtf8()}")
                            checkConnectionAndSwitch(0)
                        }catch (e:Exception){
                            LogUtil.logError("this == 重新登录 e=${e.message}")
                            showSwitchError("1 ${e.message}")
                        }
                           // Returning here keeps the 301 case from also reaching handleLoginError
                           // below.
                           return
                    }

                    // A null res also fails this check, so that case is reported as "res null".
                    if (res !is PbUser.UserLoginQueryResponse) {
                        showSwitchError("res null")
                        return
                    }
                    // Codes other than 301 go to handleLoginError; inside the block it runs, only
                    // 200 finishes the switch and any other code is shown as the error.
                    UserHelper.handleLoginError(UId, res) {
                        if (UId == 200L) {
                            // Removed before saving so that later reconnects do not start a second
                            // save and relaunch.
                            ApiDelegate.removeAutoLoginListener(this)
                            // Save and setup run on the IO thread; an exception there goes to the
                            // second lambda and is reported with the tag "2".
                            CoroutineTaskHelper.instance.runIoThreadTryCatch({
                                UserHelper.saveLoginData(res, 0)
                                UserHelper.initAfterLogin()
                                switchingAccount = false
                                try {
                                    // A failure to fetch the security config is swallowed, and the
                                    // finally block still finishes the switch.
                                    SecurityConfigProxy().obtainUserSecurityConfig()
                                } catch (_: Exception) {

                                } finally {
                                    CoroutineTaskHelper.instance.runMainThread {
                                        showToast(R.string.switch_success)
                                        loadingDialog?.dismiss()
                                        // The screens start again for the next account with new
                                        // view models, as after a logout.
                                        VmInjector.clear()
                                        AppUtils.relaunchApp()
                                    }
                                }
                            }, {
                                showSwitchError("2 ${it.message}")
                            })
                        } else {
                            showSwitchError("$UId")
                        }
                    }
                }
            }
        }
    }

    @InjectVm
    private lateinit var vm: AccountManageVM

    private val adapter: AccountManageAdapter by lazy {
        AccountManageAdapter()
    }

    /**
     * Clears the previous last-login info, then stores one identifier chosen by loginType (101
     * stores phone, 301 stores email, any other value stores batId), plus the avatar and nickname
     * in every case.
     */
    private fun saveAccountInfo(item: AccountManageBean) {
        // 存储lp aid
        SpHoldHelper.clearLastLoginInfo()
        when (item.account.loginType) {
            101 -> {
                SpHoldHelper.lastLoginPhone = item.account.phone
            }

            301 -> {
                SpHoldHelper.lastLoginEmail = item.account.email
            }

            else -> {
                SpHoldHelper.lastLoginIndex = item.account.batId
            }
        }
        SpHoldHelper.lastLoginAvatar = item.account.avatar
        SpHoldHelper.lastLoginName = item.account.nickName
    }

    /**
     * Returns without feedback when no network is available; the loading dialog cannot be closed
     * by tapping outside while the switch runs.
     */
    private fun switchAccount(item: AccountManageBean) {
        if (!SimpleUtils.checkNetworkAvailable()) return
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()

        currentAccount = item.account
        saveAccountInfo(item)
        // Guess: the old callService4logoutSafe/KickLogin flags map to a switch-account logout
        // (server sign-out, no web kick, no jump to the login screen).
        UserHelper.logout(
            inCoroutine = true,
            isSwitchAccount = true,
            needGotoLogin = false,
            listener = object : OnLoginOutListener {
                // The listener is added only one second after logout completes, so auto-login
                // events before then are not seen, and switchingAccount is set before it so that
                // the first event is already handled.
                override fun onLoginOut() {
                    ThreadUtils.postToUiThreadDelayed(1000) {
                        switchingAccount = true
                        ApiDelegate.addAutoLoginListener(autoLoginListener)
                        // currentAccount was set in switchAccount before logout, so it is non-null
                        // here; the login result reaches autoLoginListener.
                        UserHelper.setLoginSession(
                            currentAccount!!.uid,
                            currentAccount!!.token
                        )
                    }
                }
            }
        )
    }

    /**
     * Tapping the row whose uid equals the stored current uid does nothing.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as AccountManageBean
        if (item.user.uid == SpUserHelper.uid) return
        switchAccount(item);
    }

    /**
     * Returning true consumes the long click so that it does not also count as a tap.
     */
    private fun handleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = adapter.data[position] as AccountManageBean
        showDeleteOptions(item)
        return true
    }

    private fun showDeleteOptions(item: AccountManageBean) {
        BottomPushDialog(
            this, arrayListOf(
                BottomPushDialogBean(
                    itemStr = UiUtil.instance.getString2(R.string.del_account),
                    itemColor = UiUtil.instance.getColor(R.color.color_FF0000)
                ),
                BottomPushDialogBean(
                    itemStr = UiUtil.instance.getString2(R.string.del_account_and_record),
                    itemColor = UiUtil.instance.getColor(R.color.color_FF0000)
                ),
            ), object : BottomPushDialog.OnDialogItemClickListener {
                override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
                    dialog.dismiss()
                    // Position 0 deletes only the account and position 1 also deletes its record;
                    // the confirm dialog words each choice differently.
                    when (position) {
                        0 -> {
                            showDeleteConfirmDialog(item, false)
                        }

                        1 -> {
                            showDeleteConfirmDialog(item, true)
                        }
                    }
                }
            }).show()
    }

    private fun showDeleteConfirmDialog(item: AccountManageBean, andRecord: Boolean) {
        TipsDialog.builder.create(this)
            .titleRes(R.string.notice_notify)
            .message(if (andRecord) UiUtil.instance.getString2(R.string.is_sure_del_account_and_record) else UiUtil.instance.getFormattedString(
                R.string.is_sure_del_batid_def, item.user.batId))
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) {
                // Only deletion with records shows a non-cancellable loading dialog; the delete
                // LiveData observer dismisses it.
                if (andRecord) {
                    loadingDialog?.setCancelable(false)
                    loadingDialog?.show()
                    vm.deleteAccount(item, withRecord = true)
                } else {
                    vm.deleteAccount(item, withRecord = false)
                }
            }.build().show()
    }

    /**
     * Sends the saved uid and token again; currentAccount is null only if no switch has started in
     * this activity.
     */
    private fun retrySwitchAccount() {
        if (currentAccount == null) {
            LogUtil.logError("this == 重新登录")
            showSwitchError("swiAcc null")
            return
        }
        LogUtil.logError("this == 重新切换账号")
        UserHelper.setLoginSession(
            currentAccount!!.uid,
            currentAccount!!.token
        )
    }

    /**
     * Dismisses loading and shows the failure text followed by the step tag ("1", "2", "res null"
     * or a code), then logs out outside a coroutine.
     */
    private fun showSwitchError(error: String) {
        dismissLoadingDialog()
        toast(
            "${
                UiUtil.instance.getString2(R.string.switch_fail_pls_login_again)
            }\n $error"
        )
        UserHelper.logout(inCoroutine = false)
    }

    // 连接断开后再重新登录，仍在连接中时每 300ms 重试一次，超过 15 次则失败
    private fun checkConnectionAndSwitch(retryCount: Int) {
        val result = ApiDelegate.getConnectState()
        // The state is read before the count, so a disconnect at any retry goes straight to
        // retrySwitchAccount. Trace while it stays connected: calls with 0 through 15 each reset
        // and wait 300 ms, and call 16 fails, so it fails after 16 waits, about 4.8 s.
        if (ConnectSate.CONNECTED != result && ConnectSate.CONNECTING != result) {
            retrySwitchAccount()
        } else if (retryCount > 15) {
            showSwitchError("1")
        } else {
            // The session is reset again on each wait before the next check.
            UserHelper.resetSession(true)
            ThreadUtils.postToUiThreadDelayed(300) {
                retryCheckConnection(retryCount)
            }
        }
    }

    private fun retryCheckConnection(retryCount: Int) {
        checkConnectionAndSwitch(retryCount + 1)
    }

    /**
     * Only requests the list; the result arrives through getAccountsLiveData, observed in
     * initViews.
     */
    override fun initObservers() {
        super.initObservers()
        vm.obtainManageAccounts()
    }

    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)
        addView.forbidAccessibility()
        addView.singleClick(800) {
            ArouterUtils.instance.openPhoneEmailUnbind()
        }

        adapter.setOnItemClickListener(::handleItemClick)
        adapter.setOnItemLongClickListener(::handleItemLongClick)
    }

    override fun initData() {
        binding.rvAccount.adapter = adapter
        // Inflated with no parent, then added as the adapter footer below the account rows.
        addView = LayoutInflater.from(this).inflate(R.layout.footer_add_account_manage, null)
        adapter.addFooterView(addView)
    }

    override fun initViews() {
        super.initViews()
        // Errors also hide the loading dialog shown by a switch or deletion.
        vm.errorLiveData.observe(this, {
            loadingDialog?.dismiss()
            showViewError(it)
        })
        vm.getAccountsLiveData().observe(this, {
            // Replaces the whole list with a mutable copy of the emitted accounts.
            adapter.setNewInstance(it.toMutableList())
        })
        vm.getDeleteLiveData().observe(this, {
            dismissLoadingDialog()
            // Removes the emitted item from the adapter after the view model reports it deleted.
            adapter.remove(it)
        })
    }

    override fun onDestroy() {
        // Removes the listener so that a switch left unfinished does not keep calling back into a
        // destroyed activity.
        ApiDelegate.removeAutoLoginListener(autoLoginListener)
        super.onDestroy()
    }

    override fun createBinding(): ActivityAccountManageBinding {
        return ActivityAccountManageBinding.inflate(layoutInflater)
    }
}
