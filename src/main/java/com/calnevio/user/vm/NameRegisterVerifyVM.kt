/*
 * Fetches an image captcha from the guest captcha endpoint and submits a username-and-password
 * sign-up, publishing each outcome through LiveData. Both calls run inside
 * launchOnIoTryCatchWithDefaults. A thrown exception is reported to errorLiveData as code -10000.
 * A sign-up answer whose code is not 200 goes to errorLiveData with the server's code and error
 * text.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.repository.RegisterLoginRepository
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.toProbufResult
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUser

/**
 * 注册登录 - 名称注册
 */
class NameRegisterVerifyVM : BaseViewModel() {
    /**
     * RegisterLoginRepository
     */
    val registerLoginRepository: RegisterLoginRepository by lazy { RegisterLoginRepository() }

    /**
     * ldPicAuthCode - 图形验证码
     */
    val ldPicAuthCode: MutableLiveData<Pair<String, ByteArray?>> by lazy { MutableLiveData() }

    /**
     * Receives the decoded sign-up response only when the result code is 200.
     */
    val ldRegister: MutableLiveData<PbUser.UserSignUpQueryResponse> by lazy { MutableLiveData() }

    /**
     * 获取图片验证码
     */
    fun obtainPicAuthCode() {
        launchOnIoTryCatchWithDefaults(
            {
                val response = BatRetrofitClient.instance.getService().fetchRawUrl("/guest/captcha/create")
                // Success needs both a successful HTTP status and a non-null body. Otherwise
                // ("fail", null) is posted, so observers still get a value and can spot failure by
                // the null bytes.
                val pair: Pair<String, ByteArray?> = if (response.isSuccessful && response.body() != null) {
                    // A missing Idkey header yields an empty key paired with the image bytes.
                    Pair(response.headers()["Idkey"] ?: "", response.body()!!.bytes())
                } else {
                    Pair("fail", null)
                }
                ldPicAuthCode.postValue(pair)
            },
            {
                errorLiveData.postValue(ViewError(-10000, it.message))
            })
    }

    fun register(idKey: String, authCode: String, userName: String, pwd: String) {
        launchOnIoTryCatchWithDefaults(
            {
                val it = registerLoginRepository.guestSignUp(idKey, authCode, userName, pwd)
                val proBufResult = it.toProbufResult(
                    it,
                    PbUser.UserSignUpQueryResponse::class.java
                )
                when (proBufResult.code) {
                    200 -> {
                        // Both preferences are updated before the response is posted, so an
                        // observer reacting to ldRegister already sees the new state.
                        SpUserHelper.instance.isSetLoginPwd = true
                        SpHoldHelper.instance.addRegisterCount()
                        ldRegister.postValue(proBufResult.t)
                    }
                    else -> {
                        errorLiveData.postValue(ViewError(proBufResult.code, proBufResult.error))
                    }
                }
            },
            {
                errorLiveData.postValue(ViewError(-10000, "${it.message}"))
            }
        )
    }
}
