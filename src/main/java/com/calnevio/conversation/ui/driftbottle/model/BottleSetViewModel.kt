/*
 * Manages the drift bottle identity, which is a nickname and avatar path cached through
 * SpUserHelper and stored on the server through BottleRepository. checkIdentity answers from the
 * cache when both values are present, and otherwise asks the server and caches the reply.
 * upIdentity can upload a local image first, then sends the identity as JSON and caches it once
 * the server accepts it. Results go to the two LiveData fields, and failures go to errorLiveData
 * with a numeric code.
 */
package com.calnevio.conversation.ui.driftbottle.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.model.bean.serialize.BottleIdentity
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.setValueSafely
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.driftbottle.repository.BottleRepository
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.im.PbHttp

class BottleSetViewModel : BaseViewModel() {

    private val bottleRep: BottleRepository by lazy {
        BottleRepository()
    }

    private val fileRep: FileRepository by lazy {
        FileRepository()
    }

    /**
     * 是否已有漂流瓶身份
     * **/
    val bottleIdentityLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 是否成功保存
     * **/
    val bottleIdentitySettingLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    fun checkIdentity() {
        launchOnUiTryCatch({
            val nickName = SpUserHelper.bottleNickname
            val bottleAvatar = SpUserHelper.bottleAvatar
            // Both cached values must be non-empty, and if either one is empty the server is
            // queried.
            if (nickName.isNotEmpty() && bottleAvatar.isNotEmpty()) {
                bottleIdentityLiveData.setValueSafely(true)
                return@launchOnUiTryCatch
            }
            // An empty string is passed here, while upIdentity passes the identity JSON, and the
            // response path is parsed as the stored identity.
            val response = bottleRep.bottleIdentity("")
            if (response.success()) {
                // If a successful response has a null body, this throws and the handler below
                // posts code -91.
                val path = response.body!!.path
                if (!path.isNullOrEmpty()) {
                    val fromJson =
                        GsonUtils.fromJson(path, BottleIdentity::class.java)
                    SpUserHelper.setBottleNickname(fromJson.nickName)
                    SpUserHelper.setBottleAvatar(fromJson.avator)
                    bottleIdentityLiveData.setValueSafely(true)
                } else {
                    bottleIdentityLiveData.setValueSafely(false)
                }
            } else {
                // On a failed response only an error is posted, and bottleIdentityLiveData is
                // left unchanged.
                errorLiveData.postValue(
                    ViewError(
                        response.code,
                        UiUtil.getString2(R.string.bottle_identity_fail)
                    )
                )
            }
        }, {
            // Any exception, including a JSON parse failure, is reported with code -91.
            errorLiveData.postValue(
                ViewError(
                    -91,
                    UiUtil.getString2(R.string.bottle_identity_fail)
                )
            )
        })
    }

    fun upIdentity(nickName: String, isLocalUp: Boolean, pathLocal: String) {
        launchOnUiTryCatch({
            val path: String
            // When isLocalUp is false, pathLocal is ignored and the cached avatar is sent again.
            if (isLocalUp) {
                //上传本地头像
                val upResponse = fileRep.uploadFileByPath(
                    pathLocal,
                    "jpg",
                    PbHttp.FileUsages.FU_Avatar
                )
                // A null response, a code other than 200 or a missing body all stop here with code
                // -11003 and an empty message.
                if (upResponse == null || upResponse.code != 200 || (upResponse.code == 200 && upResponse.body == null)) {
                    errorLiveData.setValueSafely(ViewError(-11003, ""))
                    return@launchOnUiTryCatch
                } else {
                    path = upResponse.body!!.realPath
                }
            } else {
                path = SpUserHelper.bottleAvatar
            }

            val identity: BottleIdentity =
                BottleIdentity(path, nickName)
            val response = bottleRep.bottleIdentity(GsonUtils.toJson(identity))
            // Success here means code 200 and a body, not response.success() as in checkIdentity.
            if (response.code != 200 || response.body == null) {
                errorLiveData.setValueSafely(ViewError(response.code, "${response.error}"))
            } else {
                // The cache is written only after the server accepts the identity, so a later
                // checkIdentity returns true without a request.
                SpUserHelper.setBottleNickname(nickName)
                SpUserHelper.setBottleAvatar(path)
                bottleIdentitySettingLiveData.postValue(true)
            }
        }, {
            // Exceptions are reported with code -10000 and their message, or an empty one.
            errorLiveData.postValue(ViewError(-10000, it.message ?: ""))
        })
    }


}
