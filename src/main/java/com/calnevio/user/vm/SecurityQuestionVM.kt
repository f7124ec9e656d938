/*
 * Drives the security-question screens: it looks up a user's uid, loads and caches a user's
 * questions, hashes answers to set or verify them, and resets login, unlock or destroy passwords
 * after a signed question check. Every network call runs inside launchOnIoTryCatch on a background
 * thread. Results reach the UI through the LiveData fields or, in the overloads that take a
 * Consumer, through callbacks switched onto the main thread. Failures go to errorLiveData or the
 * callback as a ViewError, with -10000 for thrown exceptions. modifyLoginPwdByQuestion sends the
 * uid stored by getUserUid, so that lookup must finish first.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.repository.UserRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.socket.client.kit.MD5Helper
import com.calnevio.user.R
import com.calnevio.user.repository.SecurityQuestionRepository
import com.dorlarix.basic.bean.ItemSelectBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser

/**
 * Keeps both question lists between calls, so the instance that loads them must also be the one
 * read through getOtherQuestions or getMyQuestions.
 */
class SecurityQuestionVM:BaseViewModel() {
    /**
     * Both repositories are built lazily on first use, so a flow that only touches one never
     * creates the other.
     */
    private val rep by lazy { SecurityQuestionRepository() }
    private val repUser by lazy { UserRepository() }

    //其他用户设置的安全问题信息
    @JvmField val otherQuestions: MutableList<ItemSelectBean> = ArrayList()

    //我设置的安全问题信息
    private val myQuestions: MutableList<ItemSelectBean> = ArrayList()

    //获取安全问题成功
    val ldSecuQues by lazy { MutableLiveData<Boolean>() }
    //设置安全问题成功
    val ldSetSecuQues by lazy { MutableLiveData<Boolean>() }

    //获取用户uid的成功
    val ldUserUid by lazy { MutableLiveData<Long>() }

    //设置密码的结果
    val ldSetPwd by lazy { MutableLiveData<Pair<Boolean,Long>>() }

    //设置安全问题答案的用户的uid
    private var userUid = 0L


    /**
     * 根据用户的数据，获取用户uid
     */
    fun getUserUid(data: String, type: PbBottle.UserQueryType, sign : PbSign.Sign){
        launchOnIoTryCatch({
            val rsp = repUser.getUserInfoByOther(data, type, sign)
            // A uid of 0 or less counts as not found even when the call succeeded, and is reported
            // to errorLiveData with the response's code and error.
            if (rsp.successExt() && (rsp.body as PbBottle.MomentGetUserInfoQueryResponse).uid > 0) {
                val uid = (rsp.body as PbBottle.MomentGetUserInfoQueryResponse).uid
                // The uid is stored before it is posted, so an observer of ldUserUid can call
                // modifyLoginPwdByQuestion at once and the right uid is sent.
                setUserUid(uid)
                ldUserUid.postValue(uid)
            } else {
                errorLiveData.postValue(ViewError(rsp.code, "${rsp.error}"))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 根据设置的安全问题修改用户的登录密码
     */
    fun modifyLoginPwdByQuestion(newPwd : String, sign : PbSign.Sign,type : PbUser.UserPasswordSwitches){
        launchOnIoTryCatch({
            val sMc = ""
            // The repository receives only the salt and verifier built from newPwd, not newPwd
            // itself.
            val userPass = SrpUtil.createSaltAndVerifier(sMc, newPwd)
            // userUid is whatever setUserUid or getUserUid(data, type, sign) last stored; if
            // neither ran it is still 0.
            val rsp = rep.modifyPwdByQuestion(sign,userPass,type,userUid)
            if (disposeSimpleResult(rsp,true)){
                // n is passed on unchanged and success means n is above zero, so n = 0 posts
                // (false, 0).
                val n = (rsp.body as PbUser.UserPasswordsRestoreQueryResponse).n
                ldSetPwd.postValue(Pair(n > 0,n))
            }
        },{
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 根据安全问题修改用户的开锁密码或销毁密码
     */
    fun modifyUnlockDestroyPwdByQuestion(newPwd : String, sign : PbSign.Sign, type: PbUser.UserPasswordSwitches){
        launchOnIoTryCatch({
            val sMc = ""
            val userPass = SrpUtil.createSaltAndVerifier(sMc, newPwd)
            // Unlike the login-password reset, this request carries no uid.
            val rsp = rep.modifyUnlockDestroyPwdByQuestion(sign,userPass,type)
            if (disposeSimpleResult(rsp,true)){
                val n = (rsp.body as PbUser.UserPasswordsRestoreQueryResponse).n
                // The local hash is replaced only after the server reports n > 0, so a rejected
                // change keeps the hash of the old password; types other than UPS_Lock or
                // UPS_Destroy save nothing locally.
                if (n > 0){
                    if (type == PbUser.UserPasswordSwitches.UPS_Lock) {
                        //开锁密码，改了就保存
                        SpHoldHelper.userPubSha1 = SimpleUtils.encryptPwd(newPwd)
                    }else if (type == PbUser.UserPasswordSwitches.UPS_Destroy){
                        //销毁密码，改了就保存
                        SpHoldHelper.devicePubSha1 = SimpleUtils.encryptPwd(newPwd)
                    }
                }

                ldSetPwd.postValue(Pair(n > 0,n))
            }
        },{
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 根据Uid获取安全问题
     */
    fun obtainSecurityQuestion(uid: Long, isMine: Boolean) {
        launchOnIoTryCatch({
            val response = rep.obtainQuestions(isMine, uid)
            if (response.successExt()) {
                // Only the list chosen by isMine is cleared and refilled, so loading one side
                // leaves the other cached list as it was.
                if (isMine) {
                    myQuestions.clear()
                } else {
                    otherQuestions.clear()
                }
                val rsp = response.body as PbBottle.MomentSecurityQuestionQueryResponse
                for (securityQuestion in rsp.dataList) {
                    val bean = ItemSelectBean(securityQuestion.id, securityQuestion.question)
                    if (isMine) {
                        myQuestions.add(bean)
                    } else {
                        otherQuestions.add(bean)
                    }
                }
                if (isMine && myQuestions.isNotEmpty()) {
                    // The local flag is raised only for the logged-in user's own uid and only when
                    // at least one question came back; an empty list never clears it.
                    if (uid == SpUserHelper.getUid()) {
                        SpUserHelper.isSetSecurityQues = true
                    }
                }
                ldSecuQues.postLiveDataValue(true)
                // requestTaskReport runs on the main thread after ldSecuQues has been posted.
                switchMainThread {
                    SimpleUtils.requestTaskReport(false)
                }
            } else {
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 根据Uid获取安全问题
     * @param uid Long
     * @param isMine Boolean
     * @param callBack Consumer<ViewError>
     */
    fun obtainSecurityQuestion(uid: Long, isMine: Boolean, callBack: Consumer<ViewError>) {
        launchOnIoTryCatch({
            val response = rep.obtainQuestions(isMine, uid)
            // All result handling, including the list updates, runs on the main thread here, and
            // the failure branch below also switches, so the callback is always called on the main
            // thread.
            switchMainThread {
                if (!response.successExt()) {
                    callBack.accept(ViewError(response.code, "${response.error}"))
                } else {
                    if (isMine) {
                        myQuestions.clear()
                    } else {
                        otherQuestions.clear()
                    }
                    val rsp = response.body as PbBottle.MomentSecurityQuestionQueryResponse
                    for (securityQuestion in rsp.dataList) {
                        val bean = ItemSelectBean(securityQuestion.id, securityQuestion.question)
                        if (isMine) {
                            myQuestions.add(bean)
                        } else {
                            otherQuestions.add(bean)
                        }
                    }
                    // Unlike the LiveData overload, this one sets isSetSecurityQues without
                    // comparing uid to the logged-in user's, and calls requestTaskReport only when
                    // questions were found.
                    if (isMine && myQuestions.isNotEmpty()) {
                        SpUserHelper.isSetSecurityQues = true
                        switchMainThread {
                            SimpleUtils.requestTaskReport(false)
                        }
                    }
                    // A null ViewError tells the caller that the load succeeded.
                    callBack.accept(null)
                }
            }

        }, {
            switchMainThread {
                callBack.accept(ViewError(-10000, "${it.message}"))
            }
        })
    }

    /**
     * 设置安全问题
     * @param list 安全问答题列表
     * @param sign 签名
     * @param setSecuQuesType 设置类型
     */
    fun setUserQuestions(list: List<ItemSelectBean>, sign: PbSign.Sign?, setSecuQuesType: PbBottle.SecurityType) {
        launchOnIoTryCatch({
            // Answers are hashed with the logged-in user's uid, so verifySecuQues must be given
            // that same uid to produce matching hashes.
            val uid = SpUserHelper.getUid()
            val answerList = list.map {
                PbBottle.MomentSetSecurityQuestionAnswerEntry.newBuilder()
                    .setId(it.id)
                    .setAnswer(buildAnswerHash(it.answer, uid))
                    .build()
            }
            val response = rep.setUserQuestions(answerList,sign,setSecuQuesType)
            if (!response.successExt()) {
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            } else {
                // The local flag is set only after the server accepts the answers; a failed call
                // leaves it unchanged.
                SpUserHelper.isSetSecurityQues = true
                ldSetSecuQues.postValue(true)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })

    }

    /**
     * 验证安全问答题结果
     * @param list 安全问答题列表
     * @param sign 签名
     * @param uid 验证哪个用户的安全问答题答案
     * @param callBack 结果的回调
     */
    fun verifySecuQues(list: List<ItemSelectBean>,sign: PbSign.Sign?, uid : Long,
                       callBack: Consumer<Pair<PbBottle.MomentVerifySecurityQuestionQueryResponse?, ViewError?>>) {
        launchOnIoTryCatch({
            val answerList = list.map {
                PbBottle.MomentSetSecurityQuestionAnswerEntry.newBuilder()
                    .setId(it.id)
                    .setAnswer(buildAnswerHash(it.answer, uid))
                    .build()
            }
            // A non-null sign selects the request for a user who is not logged in; otherwise the
            // logged-in request is used. Both send uid.
            val response = if (sign != null) rep.verifySecuQuesNoLogin(answerList,sign,uid) else rep.verifySecuQues(answerList,uid)
            switchMainThread {
                if (response.successExt()) {
                    val rsp = response.body as PbBottle.MomentVerifySecurityQuestionQueryResponse
                    // A successful call can still return ok = false, which becomes error -18001
                    // with the localized verify_fail text. In every branch exactly one side of the
                    // pair is non-null.
                    if (rsp.ok) {
                        callBack.accept(Pair(rsp, null))
                    } else {
                        callBack.accept(Pair(null, ViewError(-18001, UiUtil.getString2(R.string.verify_fail))))
                    }
                } else {
                    callBack.accept(Pair(null, ViewError(response.code, "${response.error}")))
                }
            }
        }, {
            switchMainThread {
                callBack.accept(Pair(null, ViewError(-10000, "${it.message}")))
            }
        })


    }

    /**
     * 计算答案的哈希
     */
    private fun buildAnswerHash(answer: String?, uid : Long): String {
        // The fixed prefix, the uid and the answer are joined with no separator: uid 42 and answer
        // "blue" hash the string "bat42blue". A null answer is interpolated as the text "null", so
        // it hashes the same as the typed answer "null".
        return MD5Helper.md5("bat$uid${answer}", true)
    }

    /**
     * Lets a caller supply the uid directly instead of looking it up through getUserUid(data,
     * type, sign).
     */
    fun setUserUid(uid : Long){ userUid = uid }
    fun getUserUid() = userUid

    /**
     * Returns the backing list itself, not a copy, so its contents change when the next
     * obtainSecurityQuestion call reloads it.
     */
    fun getOtherQuestions(): List<ItemSelectBean> = otherQuestions

    /**
     * Like getOtherQuestions, this returns the live list, which the next load for the user's own
     * questions clears and refills.
     */
    fun getMyQuestions(): List<ItemSelectBean> = myQuestions
}
