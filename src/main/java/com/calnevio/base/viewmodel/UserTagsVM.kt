/*
 * Fetches pages of popular tags and adds or removes tags in the user's own list through the
 * repository. obtainRandomHotTags pages through the hot tags with a rolling offset and posts each
 * batch to ldRandomTags, or null on an exception. disposeUserTag sends the whole resulting tag
 * list and, only after the server confirms, updates userTags and the saved copy, then reports
 * through ldModifyUserTag.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.repository.UserTagsRepository
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import org.json.JSONArray

/**
 * 随机一批热门标签，用户添加到已有标签中
 */
public class UserTagsVM : BaseViewModel() {

    private val rep by lazy { UserTagsRepository() }

    var pageSize = 15
        private set
    private var pageOffset = 0

    /**
     * The base from which disposeUserTag builds the label list it sends, with one tag added or
     * removed.
     */
    val userTags = mutableListOf<UserTagBean>()

    val ldModifyUserTag: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val ldRandomTags: MutableLiveData<List<UserTagBean>> by lazy {
        MutableLiveData()
    }

    fun obtainRandomHotTags(isRefresh: Boolean) {
        // Overrides the initial 15 on every call, so requests always ask for 20.
        pageSize = 20
        launchOnIoTryCatch({
            if (isRefresh) {
                pageOffset = 0
            }

            val response = rep.obtainHotTags(pageOffset, pageSize)
            if (!disposeSimpleResultWithDefaults(response, true))
                return@launchOnIoTryCatch

            // 返回满一页则翻到下一页，否则从头开始
            if (response.body!!.dataCount >= pageSize) {
                this@UserTagsVM.pageOffset += pageSize
            } else {
                // With pageSize 20, a full page at offset 0 moves the offset to 20. A later page
                // of 7 items resets it to 0, so the next call starts over.
                this@UserTagsVM.pageOffset = 0
            }

            val data = mutableListOf<UserTagBean>()
            response.body!!.dataList.forEach {
                data.add(UserTagBean("${it.txt}", it.cnt.toInt()))
            }

            ldRandomTags.postValue(data)
        },{
            ldRandomTags.postValue(null)
        })
    }

    // isAdd 为 true 时添加，否则删除
    fun disposeUserTag(isAdd: Boolean, bean: UserTagBean) {
        launchOnIoTryCatch({

            // Works on a copy of the names, so userTags is left unchanged until the server
            // confirms.
            val tempTagStrLs = userTags.map { it.tagName }.toMutableList()
            if(isAdd){
                tempTagStrLs.add(bean.tagName)
            }else if(tempTagStrLs.contains(bean.tagName)){
                tempTagStrLs.remove(bean.tagName)
            }
            val labels = PbTypes.Labels.newBuilder()
                .addAllLabels(tempTagStrLs)
                .build()

            val query = PbUser.UserBasicInfoModifyQuery.newBuilder()
                .addAllLabels(listOf(labels))
                .build()

            val result = rep.userInfoModify(query)
            if (!disposeSimpleResultWithDefaults(result, true))
                return@launchOnIoTryCatch

            switchMainThread {
                // A positive count means the change was applied. Otherwise false is posted and the
                // local list is not changed.
                val result = result.body!!.n > 0
                if (result){
                    if(isAdd){
                        userTags.add(bean)
                    }else if(userTags.contains(bean)){
                        userTags.remove(bean)
                    }
                    val tempTagStrLs = JSONArray()
                    userTags.forEach { tempTagStrLs.put(it.tagName) }
                    // Saves the names as a JSON array string, such as ["a","b"].
                    SpUserHelper.userTags = tempTagStrLs.toString()
                    ldModifyUserTag.postValue(true)
                }else{
                    ldModifyUserTag.postValue(false)
                }
            }

        }, {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

}
