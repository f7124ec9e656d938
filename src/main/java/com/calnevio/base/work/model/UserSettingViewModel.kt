/*
 * Sends profile edits for the current user and deletes saved memos, reporting each outcome through
 * LiveData on the IO coroutine. A profile edit first puts only the non-null fields and the
 * signature into one modify request. Once the server accepts it, the same fields are written to
 * the SpUserHelper preferences. Then the matching local user row is patched, saved and broadcast
 * to contact listeners. Memo deletion is a separate single call on the collection repository.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.repository.CollectionDetailRepository
import com.calnevio.base.repository.UserSetRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.language.PinYinUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser

class UserSettingViewModel : BaseViewModel() {

    private val repUser by lazy {
        UserSetRepository()
    }

    val ldUserInfoSetting by lazy {
        MutableLiveData<Boolean>()
    }

    fun setUserInfo(
        avatar: String? = null,
        nickName: String? = null,
        gender: Int? = null,
        birthday: Long? = null,
        signature: String? = null,
        sign: PbSign.Sign
    ) {
        launchOnIoTryCatch(
            tryBlock = {
                val setBuilder = PbUser.UserBasicInfoModifyQuery.newBuilder().apply {
                    // A field is added only when its argument is non-null, so passing null leaves
                    // that field unchanged on the server.
                    avatar?.let { addAvatar(it) }
                    nickName?.let { addName(it) }
                    gender?.let { addGender(it) }
                    birthday?.let { addBirthday(it) }
                    signature?.let { addSignature(it) }
                }
                setBuilder.setSign(sign)
                val setRequest = setBuilder.build()
                val apiResp = repUser.userInfoModify(setRequest)
                if (!disposeSimpleResult(apiResp)) return@launchOnIoTryCatch
                avatar?.let { SpUserHelper.avatar = it }
                nickName?.let { SpUserHelper.nickname = it }
                gender?.let {
                    SpUserHelper.gender = it
                    // The gender change time is recorded only when gender was actually sent.
                    SpHoldHelper.setModifyGenderTime(System.currentTimeMillis())
                }
                birthday?.let { SpUserHelper.birthday = it }
                signature?.let { SpUserHelper.signature = it }
                val userDao = Dao.userDao
                if (userDao == null) {
                    // Without a user DAO the preferences are already updated, so success is still
                    // reported and only the local table update is skipped.
                    postLiveDataValue(ldUserInfoSetting, true)
                    return@launchOnIoTryCatch
                }
                // 更新本地用户资料并通知到上层
                val localUser = userDao.getUserByUid(SpUserHelper.uid)
                localUser?.let {
                    // This block runs only when a row exists for the current uid; if not, nothing
                    // is saved or broadcast, but success is still posted below.
                    avatar?.let { t -> it.avatar = t }
                    nickName?.let { t ->
                        it.nickname = t
                        // The pinyin is recomputed together with the nickname so the stored sort
                        // key matches the new name.
                        it.nicknamePinyin = PinYinUtil.instance.toPinyin(t, true)
                    }
                    birthday?.let { t -> it.birthday = t }
                    gender?.let { t -> it.gender = t }
                    signature?.let { t -> it.signature = t }
                    // The row is saved before the broadcast so listeners that read the database
                    // see the new values.
                    Dao.userDao?.updateSuspend(it)
                    ContactBroadcaster.instance.notifyUserInfo(arrayOf(it))
                }
                postLiveDataValue(ldUserInfoSetting, true)
            }, {
                // Exceptions from the request, the preference writes or the database update all
                // end here.
                postThrowable(it)
            })
    }

    private val rep by lazy {
        CollectionDetailRepository()
    }
    val deleteMemoLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    fun deleteMemo(
        id: Long,
    ) {
        launchOnIoTryCatch(
            tryBlock = {
                val apiResp = rep.deleteCollect(id)
                if (apiResp.success()) {
                    // Only true is ever posted here; a failed response goes to postApiError
                    // instead, so observers never receive false from this LiveData.
                    postLiveDataValue(deleteMemoLiveData, true)
                }else
                    postApiError(apiResp)
            },
            catchBlock = {
                postThrowable(it)
            }
        )
    }
}
