package com.fennenex.lib_ganghood

import com.fennenex.lib_ganghood.model.AccountVerCode

/**
 * The verification code of the last HTTP login, which the chat login signs with.
 */
object LoginSignConfig {

    var accountVerCode: AccountVerCode? = null

    fun getAccount(): AccountVerCode? = accountVerCode
}
