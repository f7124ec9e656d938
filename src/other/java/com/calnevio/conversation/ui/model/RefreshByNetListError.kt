package com.calnevio.conversation.ui.model

import com.calnevio.base.proxycontact.ContactProxy

/**
 * 当网络请求出错时，刷新联系人列表的处理方法。
 * @param e 网络请求出现的错误。
 */
private suspend fun refreshByNetListError(e: Throwable) {
    // 更新ContactProxy的isPull属性为false，表示联系人列表刷新出错，需要调整拉取状态。
    ContactProxy.setIsPull(false)
}
