/*
 * Posts the given attention flag to the view model's ldIsAttentionPrettyNum LiveData from a
 * suspend call.
 */
package com.calnevio.user.vm

/**
 *@describe 是否关注了 靓号
 */
internal class PrettyNumVMIsAttentionBatIdAction(private val vm: PrettyNumVM, val isAttention: Boolean){

    suspend operator fun invoke(){
        vm.ldIsAttentionPrettyNum.postValue(isAttention)
    }
}
