/*
 * Callback for a successful email binding. It saves the address to user preferences before posting
 * true to bindEmailLiveData, so observers read the new email.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.utils.SpUserHelper

internal class BindByEmailSuccess(
    private val `$emailAddress`: String,
    private val `$viewModule`: PhoneEmailViewModule,
) : () -> Unit {
    override fun invoke() {
        SpUserHelper.instance.email = `$emailAddress`
        `$viewModule`.bindEmailLiveData.postValue(true)
    }
}
