/*
 * Reacts to a logout by waiting 500 ms, then saving and applying the server address from a sign-in
 * response when one is present, and starting the login flow in either case.
 */
package com.calnevio.user.vm

import com.calnevio.socket.client.address.TcpAddressProvider
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.interf.OnLoginOutListener
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbUser

/**
 * loginSocketAndSaveAddress 的 OnLoginOutListener：延迟 500ms 后，
 * 若地址非空则保存并更新代理，然后启动登录流程。
 */
class LoginSocketAndSaveAddressListener(
    private val response: PbUser.LoginWithSignQueryResponse,
    private val vm: RegisterLoginVM
) : OnLoginOutListener {
    override fun onLoginOut() {
        UiUtil.instance.postDelayed(500) {
            saveAddressAndConnect(response, vm)
        }
    }

    private fun saveAddressAndConnect(body: PbUser.LoginWithSignQueryResponse, vm: RegisterLoginVM) {
        if (!body.addr.isEmptyString()) {
            SpUserHelper.instance.saveServerAddress(body.addr)
            TcpAddressProvider.instance.updateProxyAddresses(body.addr)
        }
        // This runs even when addr is empty, so login restarts without changing the stored or
        // proxy addresses.
        vm.startLoginFlow()
    }
}
