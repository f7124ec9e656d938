/*
 * Looks up a group by id on a background coroutine and publishes either the group record or null
 * through one LiveData. Observers therefore see a failed request, a response without a group, an
 * excluded group and a thrown exception all as the same null value.
 */
package com.calnevio.conversation.ui.group.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup

/**
 * 群验证问题 viewModel
 */
class GroupProblemViewModel: BaseViewModel() {

    /**
     * 群验证 问题 相关
     */
    private val groupRep by lazy { GroupRepository() }

    val groupInfoLiveData: MutableLiveData<PbGroup.GroupInfo?> by lazy { MutableLiveData<PbGroup.GroupInfo?>() }

    fun queryGroupInfo(gid: Long) {
        launchOnIoTryCatchWithDefaults({
            val response = groupRep.obtainGroupInfo(gid)
            if (response.success()) {
                if (response.body!!.hasGroup()) {
                    //先去检查群是否存在
                    val group = response.body!!.group
                    // A status of 8, or a disable value that SimpleUtils.isTimeInValidRange
                    // accepts, makes the group count as unavailable, so observers get null instead
                    // of the record.
                    if (group.status == 8 || SimpleUtils.isTimeInValidRange(group.disable)) {
                        postLiveDataValue(groupInfoLiveData, null)
                    } else {
                        postLiveDataValue(groupInfoLiveData, group)
                    }
                } else {
                    postLiveDataValue(groupInfoLiveData, null)
                }
            } else {
                postLiveDataValue(groupInfoLiveData, null)
            }
        }, {
            // This second lambda handles thrown exceptions; posting null here means observers
            // still get a value instead of waiting for one that never arrives.
            postLiveDataValue(groupInfoLiveData, null)
        })
    }

}
