/*
 * Turns an invite statistics query failure into ViewError(-10000, message) and posts it to
 * ldError; the message may be null.
 */
package com.calnevio.user.vm

import com.calnevio.base.viewmodel.ViewError

/**
 *@describe 查询我的邀请统计出错
 */
internal class PrettyNumVMQueryMyInviteStatisticsErrorAction(private val vm : PrettyNumVM, private val e : Throwable){

    suspend operator fun invoke(){
        vm.ldError.postValue(ViewError(-10000, e.message))
    }
}
