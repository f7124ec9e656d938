/*
 * Loads merge records one page at a time. Each result is published as a pair of the load-more flag
 * and the entries, so the observer knows whether to append or replace. Non-200 codes and thrown
 * exceptions both go to errorLiveData, the latter with code -10000.
 */
package com.calnevio.user.activity.coupon.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbBottle

class MergeRecordViewModel : BaseViewModel() {

    /**
     * Last page that loaded successfully. It stays unchanged on failure, so a failed load-more
     * retries the same page.
     */
    private var pageIndex = 0
    private val rep by lazy { MergeRecordRepository() }
    private val recordLiveData = MutableLiveData<Pair<Boolean, MutableList<PbBottle.MomentVipToSvipLogEntry>>>()
    val recordData: LiveData<Pair<Boolean, MutableList<PbBottle.MomentVipToSvipLogEntry>>> = recordLiveData

    fun obtainRecord(isLoadMore: Boolean) {
        // A refresh asks for page zero and a load-more for the next page; the page is kept only
        // when the request succeeds. After a refresh, the third load-more gives skip 3 * 10 = 30.
        val requestPage = if (isLoadMore.not()) 0 else pageIndex + 1
        launchOnIoTryCatch(
            tryBlock = {
                val pageSkip = if (isLoadMore) requestPage * 10 else 0

                val result = rep.obtainMergeRecord(pageSkip)
                if (result.code == 200) {
                    pageIndex = requestPage
                    // A missing body is published as an empty list, so the activity still finishes
                    // its indicator and, on refresh, shows the empty view.
                    if (result.body != null) {
                        recordLiveData.postValue(isLoadMore to result.body!!.dataList)
                    } else {
                        recordLiveData.postValue(isLoadMore to arrayListOf())
                    }
                } else {
                    errorLiveData.postValue(ViewError(result.code, result.error))
                }
            },
            catchBlock = {
                errorLiveData.postValue(ViewError(-10000, it.message))
            }
        )
    }
}
