/*
 * On a failed contact refresh, sets the ContactProxy login flag to false.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.proxycontact.ContactProxy

internal fun ContactsViewModel.onRefreshContactsFailed(throwable: Throwable) {
    ContactProxy.setLoginFlag(false)
}
