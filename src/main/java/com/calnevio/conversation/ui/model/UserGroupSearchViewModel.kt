/*
 * Runs user or group searches on an IO coroutine and publishes the result list, or null on any
 * error, through one LiveData. When the repository answers with code 492, the search counters are
 * reset and the image captcha flow starts. A passed captcha reruns the same search with the sign
 * it returns, while a failed one sends error 403 and publishes null. searchMainImageVerify is the
 * only public method, so each search starts from the captcha helper.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.bean.SearchUserGroupEntity
import com.calnevio.base.work.repository.SearchRepository
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.setOrPostValue
import com.dorlarix.im.PbSign

class UserGroupSearchViewModel : BaseViewModel() {

    private val mSearchRep by lazy { SearchRepository() }

    /**
     * 用户属性和群属性列表
     */
    val userMainSearchLiveData by lazy { MutableLiveData<List<SearchUserGroupEntity>?>() }

    private fun resetSearchState() {
        // Both counters go back to zero before the captcha is shown, so the later count starts
        // fresh.
        HttpImageCaptchaHelper.setAttemptCount("CODE_TAG_SEARCH_NET", 0)
        SpHoldHelper.searchTimes = 0
    }

    private fun searchMainGroup(inputStr: String, sign: PbSign.Sign?) {
        launchOnIoTryCatchWithDefaults( block = {
            val searchList = ArrayList<SearchUserGroupEntity>()
            //搜索群信息和群标签
            val groupPairs = mSearchRep.searchGroupAndLabels(inputStr, false, sign)
            if (492 == groupPairs.first) {//回复需要验证码
                //需要验证码，直接去刷新图形验证码
                resetSearchState()
                // Passing false makes a passed captcha rerun the group search, not the user
                // search.
                searchMainImageVerify(inputStr, false)
                return@launchOnIoTryCatchWithDefaults
            }
            searchList.addAll(groupPairs.second)
            userMainSearchLiveData.setOrPostValue(searchList)
        }, error = {
            userMainSearchLiveData.setOrPostValue(null)
        })
    }


    private fun searchMainUser(inputStr: String, sign: PbSign.Sign?) {
        launchOnIoTryCatchWithDefaults({
            val userAndLabels = ArrayList<SearchUserGroupEntity>()
            //搜索用户信息和用户标签
            val userPairs = mSearchRep.searchUserAndLabels(inputStr, sign)
            if(492==userPairs.first){//需要验证码，则切换到图形验证码
                resetSearchState()
                searchMainImageVerify(inputStr, true)
                return@launchOnIoTryCatchWithDefaults
            }
            userAndLabels.addAll(userPairs.second)
            // Group results are added only when hasSearchTimes holds. That call passes true and no
            // sign, and only its list is used.
            if(SpHoldHelper.hasSearchTimes()){
                //搜索群信息和群标签
                val groupPairs = mSearchRep.searchGroupAndLabels(inputStr, true)
                userAndLabels.addAll(groupPairs.second)
            }
            userMainSearchLiveData.setOrPostValue(userAndLabels)
        }, error = {
            userMainSearchLiveData.setOrPostValue(null)
        })
    }

    /**
     * 验证图形验证码
     */
    fun searchMainImageVerify(inputStr: String, isUser:Boolean) {
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(
            SpUserHelper.getUserId(), "CODE_TAG_SEARCH_NET", {
                // The captcha sign arrives as it, and isUser picks which private search reruns
                // with it.
                if(isUser){
                    searchMainUser(inputStr, it)
                }else{
                    searchMainGroup(inputStr, it)
                }
            }, {
                // Failure path: error 403 is sent and null is published, so observers stop
                // waiting.
                sendError(403)
                userMainSearchLiveData.setOrPostValue(null)
            }
        ) {
            // Other errors arrive as a pair, and a null message becomes an empty string.
            sendError(it.first, it.second ?: "")
        }
    }
}
