/*
 * Manages a collection password by salting and MD5-hashing plaintext input, then calling the
 * repository on an IO coroutine. On a successful result each method updates shared state in
 * Constants and posts to its own LiveData. Successful set, modify and passing verify store the
 * hashed password in Constants.selectedTag. updateConfigSwitch keeps the cached
 * Constants.collectConfig in step with the switch state. Any thrown exception posts a ViewError
 * with code -10000 and the exception message to errorLiveData.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.constants.Constants
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.socket.client.kit.MD5Helper
import com.calnevio.user.repository.CollectionRepository
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbCollect

class CollectPwdVM : BaseViewModel() {
    private val rep by lazy {
        CollectionRepository()
    }

    /**
     * Appends the salt from SpUserHelper to the plaintext before hashing, so one password gives
     * the same digest only while the stored salt stays the same.
     */
    private fun md5Salted(psdPlaintext: String): String {
        return MD5Helper.md5(psdPlaintext + SpUserHelper.getSalt(), true)
    }

    val ldPwdSet by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 设置收藏密码
     */
    fun setPwd(pwdPlain: String) {
        launchOnIoTryCatchWithDefaults({
            val md5psd = md5Salted(pwdPlain)
            val result = rep.setCollectPwd(md5psd)
            if (disposeSimpleResult(result)) {
                Constants.selectedTag = md5psd
                updateConfigSwitch(true)
                ldPwdSet.postValue(true)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))

        })
    }

    /**
     * Rebuilds the cached config rather than mutating it. With a cached config, null returns at
     * once and leaves it untouched, while true or false marks the password as set and turns the
     * switch On or Off. With no cached config, a fresh response is built with hasSetPwd true, and
     * its switch is left unset when the argument is null.
     */
    fun updateConfigSwitch(boolean: Boolean?) {
        val config = Constants.collectConfig
        if (config != null) {
            if (boolean == null) return
            val newConfig = config.toBuilder().setHasSetPwd(true)
            if (boolean == false) {
                newConfig.setSwitch(PbCollect.CollectSwitch.CollectSwitchOff)
            } else {
                newConfig.setSwitch(PbCollect.CollectSwitch.CollectSwitchOn)
            }
            Constants.collectConfig = newConfig.build()
        } else {
            val builder = PbCollect.CollectConfigQueryResponse.newBuilder().setHasSetPwd(true)
            if (boolean == true) {
                builder.setSwitch(PbCollect.CollectSwitch.CollectSwitchOn)
            } else if (boolean == false) {
                builder.setSwitch(PbCollect.CollectSwitch.CollectSwitchOff)
            }
            Constants.collectConfig = builder.build()
        }
    }

    val ldPwdModify by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 修改密码
     * [oldPwdPlain] 旧明文密码.
     * [newPwdPlain] 新密码.
     * [sign] 可选.
     */
    fun modifyPwd(
        oldPwdPlain: String,
        newPwdPlain: String,
        sign: ByteArray?
    ) {
        launchOnIoTryCatchWithDefaults({
            val md5NewPsdPlaintext = md5Salted(newPwdPlain)
            // Both passwords are hashed with the same salt, so the server compares digests and
            // never receives plaintext.
            val md5OldPsdPlaintext = md5Salted(oldPwdPlain)
            val result = rep.modifyCollectPwd(
                oldPwd = md5OldPsdPlaintext,
                newPwd = md5NewPsdPlaintext,
                sign = sign
            )
            if (disposeSimpleResult(result)) {
                Constants.selectedTag = md5NewPsdPlaintext
                // Null keeps any cached switch state as it was, since changing the password does
                // not toggle the switch.
                updateConfigSwitch(null)
                ldPwdModify.postValue(true)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))

        })
    }

    val ldPwdSwitch by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 开关收藏密码
     */
    fun switchPwd(isOpen: Boolean) {
        launchOnIoTryCatchWithDefaults({
            val result = rep.switchCollectPwd(isOpen)
            if (disposeSimpleResult(result)) {
                // The cached config follows the requested state only after the server accepts the
                // change, so a failed call leaves it unchanged.
                updateConfigSwitch(isOpen)
                ldPwdSwitch.postValue(isOpen)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))

        })
    }

    val ldPwdVerify by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 验证收藏密码
     */
    fun verifyPwd(pwdPlain: String) {
        launchOnIoTryCatchWithDefaults({
            val md5psd = md5Salted(pwdPlain)
            val result = rep.verifyCollectPwd(md5psd)
            if (disposeSimpleResult(result, true)) {
                // Only a passing result is stored as the current password, but the config switch
                // is set On and the pass flag is posted in both cases.
                val verifyResponse = result.body!!
                val pass = verifyResponse.pass
                if (pass) {
                    Constants.selectedTag = md5psd
                }
                updateConfigSwitch(true)
                ldPwdVerify.postValue(pass)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))

        })
    }

    val ldPwdConfig by lazy {
        MutableLiveData<PbCollect.CollectConfigQueryResponse>()
    }

    fun pwdConfig() {
        launchOnIoTryCatchWithDefaults({
            val result = rep.getPwdConfig()
            if (disposeSimpleResult(result)) {
                // Replaces the whole cached config with the server's copy, which later
                // updateConfigSwitch calls then rebuild from.
                Constants.collectConfig = result.body
                ldPwdConfig.postValue(result.body!!)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "" + it.message))

        })
    }

}
