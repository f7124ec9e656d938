/*
 * Wraps an invited-users query failure as ViewError(-10000, message) and posts it to ldError; the
 * message may be null.
 */
package com.calnevio.user.vm

import com.calnevio.base.viewmodel.ViewError

/**
 *@describe  查询我的被邀请用户出错
 */
internal class PrettyNumVMQueryInvitedUsersErrorAction(private val vm : PrettyNumVM, private val e : Throwable){

    suspend operator fun invoke(){
        vm.ldError.postValue(ViewError(-10000, e.message))
    }
}
