/*
 * Publishes an already fetched invite-and-cost statistics bean to ldInviteCount for the view
 * model's observers.
 */
package com.calnevio.user.vm

import com.calnevio.base.model.bean.serialize.PrettyNumInviteAndCostBean

/**
 *@describe 查询我的邀请统计
 */
internal class PrettyNumVMQueryMyInviteStatisticsAction(private val vm : PrettyNumVM, private val bean : PrettyNumInviteAndCostBean){

    suspend operator fun invoke(){
        vm.ldInviteCount.postValue(bean)
    }
}
