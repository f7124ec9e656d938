/*
 * Runs identity verification: it uploads the front and back ID images, submits the name and ID
 * number with the returned file references, then re-queries the verification info and publishes
 * the outcome through LiveData. Each call runs inside launchOnIoTryCatchWithDefaults, and a step
 * that fails posts an error and returns, so later steps run only after earlier ones succeed. A
 * successful submit or cancel updates the stored official value and posts "me_refresh_verified" on
 * BusProxy.
 */
package com.calnevio.user.activity.verification.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.UserCache
import com.calnevio.base.work.model.BaseFileViewModel
import com.calnevio.user.R
import com.calnevio.user.repository.PeopleApproveRepository
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbSfz
import java.io.File

/**
 * 真人认证ViewModel
 */
class PeopleApproveViewModel : BaseFileViewModel() {

    private val rep : PeopleApproveRepository by lazy { PeopleApproveRepository() }

    /**
     * UI数据
     */
    val vefInfoLiveData : MutableLiveData<PbSfz.AuthSfzInfoQueryResponse?> by lazy { MutableLiveData() }

    /**
     * Posted only as true, and only after the submission is accepted.
     */
    val vefLiveData : MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Posted only as true, after the cancel request succeeds.
     */
    val ldCancelRealAuth : MutableLiveData<Boolean> by lazy { MutableLiveData() }


    /**
     * 提交实名认证信息
     */
    fun authSfz(name : String,idcard : String ,
                       frontendImg : String, backendImg : String){
        // Order is front upload, back upload, submit, refetch; in each upload pair, second is an
        // error and first is the file reference passed on to the submit.
        launchOnIoTryCatchWithDefaults(block = {
            val frontImgPair = uploadFile(frontendImg,".jpg", PbHttp.FileUsages.FU_Avatar)
            if (frontImgPair.second != null){
                postViewError(frontImgPair.second!!)
                return@launchOnIoTryCatchWithDefaults
            }

            val backImgPair = uploadFile(backendImg,".jpg", PbHttp.FileUsages.FU_Avatar)
            if (backImgPair.second != null){
                postViewError(backImgPair.second!!)
                return@launchOnIoTryCatchWithDefaults
            }
            LogUtils.d("图片地址-->${frontendImg}--${FileApiUtil.instance.resolvePathUrl(frontImgPair.first)}")
            //上传实名认证信息
            val response = rep.submitSfzAuth(name,idcard,frontImgPair.first,backImgPair.first)

            if (!response.success()){
                postApiError(response)
                return@launchOnIoTryCatchWithDefaults
            }

            if (response.body?.ok == false){
                sendError(response.code,UiUtil.instance.getString2(R.string.user_verified_fail))
                return@launchOnIoTryCatchWithDefaults
            }
            //再次获取sfz信息
            val authInfoResponse = rep.fetchSfzAuthInfo()
            File(frontendImg).delete()
            File(backendImg).delete()
            postLiveDataValue(vefInfoLiveData,authInfoResponse.body)
            //设置认证信息
            SpUserHelper.instance.official = response.body!!.official
            postLiveDataValue(vefLiveData,true)
            //发送认证信息
            BusProxy.instance.post("me_refresh_verified", async = true)

        },error = {
            postThrowable(it)
        })
    }

    /**
     * 加载认证信息
     */
    fun authSfzInfo(){
        launchOnIoTryCatchWithDefaults({
            val response = rep.fetchSfzAuthInfo()
            // The posted body may itself be null.
            postLiveDataValue(vefInfoLiveData,response.body)
        },{
            //界面按照新用户留下
            postLiveDataValue(vefInfoLiveData,null)
        })
    }

    fun cancelRealAuth(couponId : Long){
        launchOnIoTryCatchWithDefaults({
            val response = rep.cancelRealAuth(couponId)
            // On a false result nothing is updated and no event is posted.
            if (!disposeSimpleResultWithDefaults(response, showApiError = true)){
                return@launchOnIoTryCatchWithDefaults
            }

            SpUserHelper.instance.official = response.body!!.official
            val uid = SpUserHelper.instance.getUid()
            // The cached user is patched only when this returns one, keeping it in line with the
            // stored value.
            UserCache.getUserWithExpiry(uid)?.let {
                it.official = response.body!!.official
                UserCache.saveUser(it.uid ,it)
            }
            ldCancelRealAuth.postValue(true)
            switchMainThread {
                BusProxy.instance.post("me_refresh_verified")
            }
        },{
            postThrowable(it)
        })
    }


}
