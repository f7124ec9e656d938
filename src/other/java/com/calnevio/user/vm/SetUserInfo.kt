/*
 * Submits a profile change for UserInfoSettingVM along one of two paths. With a coupon id other
 * than -1 and a nickname, only the name is sent through the coupon repository. Otherwise every
 * non-null field goes into a protobuf modify query. Results reach the view model through
 * canModifyByCardLiveData, saveModifyInfoResume or sendError.
 */
package com.calnevio.user.vm

import com.calnevio.base.bean.InfoModifyBean
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.SpUserHelper
import com.dorlarix.im.PbUser

internal suspend fun UserInfoSettingVM.`setUserInfo`(couponUniId: Long, nickName: String?, userHeader: String?, sex: Int?, birthday:Long?, signature:String?) {
        // The coupon path returns early, so the header, sex, birthday and signature are ignored
        // whenever a coupon is applied.
        if (couponUniId != -1L && nickName != null){
            accessCouponRepository.usedUniName(couponUniId,nickName).run {
                if (success()){
                    SpUserHelper.instance.setOfficial(
                        body!!.official)
                    BusProxy.instance.post("coupon_count_refresh",true)
                    saveModifyInfoResume(InfoModifyBean(false, nickName = nickName))
                }else{
                    sendError(code, error)
                }
            }
            return
        }
        //表示不用卡
        val builder = PbUser.UserBasicInfoModifyQuery.newBuilder()
        // Null arguments are skipped, so only supplied fields are added to the query; with every
        // argument null the query carries no fields.
        userHeader?.let { builder.addAvatar(it) }
        nickName?.let { builder.addName(it) }
        sex?.let { builder.addGender(it) }
        birthday?.let { builder.addBirthday(it) }
        signature?.let { builder.addSignature(it) }

        val rep =
            accessUserSetRepository.userInfoModify(builder.build())
        when(rep.code){
            // Codes 450 and 451 bypass checkResponse and only hand the request back through
            // canModifyByCardLiveData, differing only in the first flag.
            450->{
                canModifyByCardLiveData.postValue(InfoModifyBean(true, userHeader, nickName, sex,
                    birthday, signature
                ))
            }
            451->{
                canModifyByCardLiveData.postValue(InfoModifyBean(false, userHeader, nickName, sex, birthday, signature))
            }
            else ->{
                if (!checkResponse(rep))return
                SpUserHelper.instance.setOfficial(rep.body!!.official)
                saveModifyInfoResume(InfoModifyBean(false, userHeader, nickName, sex, birthday, signature))
            }
        }
    }
