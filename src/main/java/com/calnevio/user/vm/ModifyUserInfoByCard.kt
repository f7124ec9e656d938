/*
 * Sends a card-based profile change holding only the avatar, gender and nickname that are
 * non-null. On success it stores the returned official value and saves the info locally.
 */
package com.calnevio.user.vm

import com.calnevio.base.bean.InfoModifyBean
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUser

/**
 *  根据卡片修改用户信息，头像、性别、昵称可以一起传
 */
suspend fun UserInfoSettingVM.modifyUserInfoByCardWork(info: InfoModifyBean) {
    val builder = PbUser.UserBasicInfoModifyCardQuery.newBuilder().apply {
        if (null != info.avatar) {
            addAvatar(info.avatar!!)
        }
        if (null != info.gender) {
            addGender(info.gender!!)
        }
        if (null != info.nickName) {
            addName(info.nickName!!)
        }
    }
    val result: ApiResponse<PbUser.UserBasicInfoModifyCardQueryResponse> = userSetRepository.userInfoModifyByCard(query = builder.build())
    // The response body is read and local state changed only when disposeSimpleResult reports
    // success.
    val isSuccess = disposeSimpleResult(result)
    if (isSuccess) {
        SpUserHelper.official = result.body!!.official
        saveModifyInfo(info)
    }
}
