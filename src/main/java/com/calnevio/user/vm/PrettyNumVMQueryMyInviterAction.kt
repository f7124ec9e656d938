/*
 * Reports the inviter lookup through ldMyInviter. A missing user row posts (false, null). Any
 * supplied row posts (true, row), so observers read the flag first.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.entity.UserTable

/**
 *@describe 查询我的邀请人
 */
internal class PrettyNumVMQueryMyInviterAction(private val userDb: UserTable?, private val vm : PrettyNumVM ){

    suspend operator fun invoke(){
        if (userDb == null){
            vm.ldMyInviter.postValue(Pair(false, null))
        }else{
            vm.ldMyInviter.postValue(Pair(true, userDb))
        }
    }

}
