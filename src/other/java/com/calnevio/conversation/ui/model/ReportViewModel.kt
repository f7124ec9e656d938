/*
 * Drives the report, complaint and feedback screens: it loads reason lists, uploads the user's
 * selected images, submits the request, and publishes each outcome through LiveData. Every public
 * action runs inside launchRequest. Its failure lambda turns thrown exceptions into an error code
 * plus message. reasonList is filled by the two reason loaders and later read by findReasonId to
 * map a chosen reason text back to its id.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.data.repository.FriendRepository
import com.calnevio.base.user.UserInfoRepository
import com.calnevio.base.http.api.AppealApi
import com.calnevio.base.http.api.UploadTarget
import com.calnevio.base.utils.DeviceUtils
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.utils.LubanUtil
import com.calnevio.base.viewmodel.ErrorEvent
import com.calnevio.base.work.model.BaseFileViewModel
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign

class ReportViewModel : BaseFileViewModel() {

    private val api: AppealApi by lazy { AppealApi() }
    private val repository by lazy { FriendRepository() }

    val reportResultLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * The first value is the batId (set only by getReportReason, null otherwise), the second is
     * the success flag, and the third is the error when the flag is false.
     */
    val reasonResultLiveData by lazy { MutableLiveData<Triple<String?, Boolean, ErrorEvent?>>() }
    /**
     * Holds (id, reason text) pairs in server order. Each loader clears it first, so a failed load
     * leaves it empty.
     */
    val reasonList: MutableList<Pair<Long, String>> by lazy { mutableListOf() }
    val submitResultLiveData by lazy { MutableLiveData<Boolean>() }

    fun adviceReport(
        account: String,
        email: String,
        content: String,
        localList: List<LocalMedia>,
        sign: PbSign.Sign
    ) {
        // The device check must succeed first because its token serves both as the upload
        // credential and as the ticket for submitIssue.
        launchRequest({
            val deviceId = DeviceUtils.getDeviceId()
            val res = api.verifyQuery(deviceId, sign)
            if (!res.success()) {
                onError(
                    res.code,
                    res.error
                )
                return@launchRequest
            }
            val ticket = res.body!!.token
            val imgUrlList = mutableListOf<String>()
            // Images are optional here: with no selection, the issue is submitted with an empty
            // URL list.
            if (localList.isNotEmpty()) {
                // Each image is compressed before it is uploaded.
                val imgList = localList.map { LubanUtil.compress(it) }
                if (imgList.isNotEmpty()) {
                    val url = "https://appeal.chatapp.example/appeal/issue/upload"
                    val uploads = UploadTarget(url, ticket)
                    imgUrlList.addAll(
                        uploadImages(
                            imgList,
                            uploads
                        )
                    )
                }
                // images were selected but none could be uploaded
                if (imgUrlList.size == 0) {
                    onError(-11000)
                    return@launchRequest
                }
            }

            val response = api.submitIssue(
                DeviceUtils.getDeviceId(),
                ticket,
                account,
                email,
                content,
                imgUrlList
            )
            if (response.successCode()) {
                LiveDataUtils.update(submitResultLiveData, true)
            } else {
                LiveDataUtils.update(submitResultLiveData, false)
                onError(
                    response.code,
                    response.error
                )
            }
        }, {
            onError(
                -10000,
                getErrorMessage(it)
            )
            // A thrown exception also reports false, so observers of submitResultLiveData always
            // get an outcome, whether the request fails or throws.
            LiveDataUtils.update(submitResultLiveData, false)
        })
    }

    /**
     * Returns the exists flag from the response body. A non-200 code or a missing body yields
     * false, so the caller goes on to submit.
     */
    private suspend fun checkCanReport(
        rid: Long,
        type: PbMoment.MomentUserReportType
    ): Boolean {
        var canReport = false
        val res = repository.checkReportExists(rid, type)
        if (res.code == 200 && res.body != null) {
            canReport = res.body!!.exists
        }
        return canReport
    }

    fun commitReport(
        rid: Long,
        rbatId: String,
        content: String,
        ctype: Long,
        localList: List<LocalMedia>,
        uType: PbMoment.MomentUserReportType
    ) {
        launchRequest({
            // When the check returns true, the upload and the submission are skipped and the same
            // success value is posted.
            if (checkCanReport(rid, uType)) {
                reportResultLiveData.i(true)
                return@launchRequest
            }
            val imgUrlList = mutableListOf<String>()
            uploadAll(localList, imgUrlList)
            // Unlike adviceReport, an empty URL list after uploadAll always stops here with
            // -11000, before the repository call.
            if (imgUrlList.size == 0) {
                onError(-11000)
                return@launchRequest
            }
            val res = repository.commitReport(
                rid,
                rbatId,
                content,
                ctype,
                imgUrlList,
                uType
            )
            LogUtils.d("开始举报最后上传")
            if (res.code == 200) {
                reportResultLiveData.i(true)
            } else {
                onError(
                    res.code,
                    res.error
                )
            }
        }, {
            onError(
                -10000,
                getErrorMessage(it)
            )
        })
    }

    fun complainCustomerService(
        id: Long,
        reasonId: Long,
        content: String,
        localList: List<LocalMedia>
    ) {
        launchRequest({
            val imgUrlList = mutableListOf<String>()
            // Uses the same rule as commitReport: no uploaded URL means error -11000 and no
            // complaint is sent.
            uploadAll(localList, imgUrlList)
            if (imgUrlList.size == 0) {
                onError(-11000)
                return@launchRequest
            }
            val res = repository.complainCustomerService(
                id,
                reasonId,
                content,
                imgUrlList
            )
            if (res.success()) {
                reportResultLiveData.i(true)
            } else {
                onError(
                    res.code,
                    res.error
                )
            }
        }, {
            onError(
                -10000,
                getErrorMessage(it)
            )
        })
    }

    fun getComplaintCSReason() {
        launchRequest({
            reasonList.clear()
            val res = repository.getComplaintReasons()
            if (res.code == 200 && res.body != null) {
                // An empty data list counts as a failure even with code 200, so the Triple carries
                // that 200 code as its error.
                if (res.body!!.dataList.size > 0) {
                    res.body!!.dataList.forEach {
                        LogUtils.d("举报原因str->${it.reason}--id-->${it.id}")
                        reasonList.add(Pair<Long, String>(it.id, it.reason))
                    }
                    reasonResultLiveData.i(Triple(null, true, null))
                    return@launchRequest
                }
            }
            reasonResultLiveData.i(Triple(null, false, ErrorEvent(res.code, res.error)))
        }, {
            reasonList.clear()
            reasonResultLiveData.i(Triple(null, false, ErrorEvent(-91, getErrorMessage(it))))
        })
    }

    fun getReportReason(reportId: Long, xid: String?, isUser: Boolean) {
        launchRequest({
            reasonList.clear()
            // baid starts as xid. On the failure path it is passed back unchanged, but an
            // exception yields null instead.
            var baid = xid
            val res = repository.getReportReasons()
            if (res.code == 200 && res.body != null) {
                if (res.body!!.dataList.size > 0) {
                    res.body!!.dataList.forEach {
                        LogUtils.d("举报原因str->${it.reason}--id-->${it.id}")
                        reasonList.add(Pair<Long, String>(it.id, it.reason))
                    }

                    // The batId is looked up locally only when none was given and the target is a
                    // user. The lookup runs only after the reasons loaded, so a failed load never
                    // triggers it.
                    if (xid == null && isUser) {
                        baid = UserInfoRepository.queryUser(reportId)?.batId
                    }
                    reasonResultLiveData.i(Triple(baid, true, null))
                    return@launchRequest
                }
            }
            reasonResultLiveData.i(Triple(baid, false, ErrorEvent(res.code, res.error)))
        }, {
            reasonList.clear()
            reasonResultLiveData.i(Triple(null, false, ErrorEvent(-91, getErrorMessage(it))))
        })
    }

    /**
     * Scans the whole list without stopping early, so with duplicate texts the last match wins.
     * For example, [(3,"Spam"),(7,"Spam")] gives 7. A text that is not in the list, or an empty
     * list, gives 0.
     */
    fun findReasonId(str: String): Long {
        var id = 0L
        reasonList.forEach {
            if (it.second == str) {
                id = it.first
            }
        }
        return id
    }

}
