/*
 * Handles a group's pretty numbers: it loads the service config, follows or unfollows a number,
 * builds a pay order, pages through followed numbers and writes a bought number into the local
 * group record. Repository and database work runs inside launchOnIoTryCatch, and results reach the
 * screen only through LiveData posts, with failures posted as ViewError or through postThrowable.
 * Buying, listing by type and searching by xid are passed to the base class with the group id
 * type. attentionOffset and the inherited attentionIds carry the followed-list paging state from
 * one call to the next.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GroupPrettyConfigBean
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.proxy.group.GroupObservable
import com.calnevio.base.repository.PayRepository
import com.calnevio.user.repository.GroupPrettyRepository
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbTypes

class GroupPrettyVM : PrettyBaseVM() {

    private val repGroup: GroupPrettyRepository by lazy { GroupPrettyRepository() }
    private val repPay: PayRepository by lazy { PayRepository() }
    /**
     * Receives the requested follow state only after disposeSimpleResult accepts the server
     * response.
     */
    val ldAttentionDispose: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Pairs the server's order response with the pay method the caller chose, which is not part of
     * the request.
     */
    val ldPayOrder: MutableLiveData<Pair<PbPay.UnifiedpayGroupXidQueryResponse, PbPay.PaymentTerms>> by lazy { MutableLiveData() }
    /** The followed list pages by its own offset, so a number's detail leaves the numbers' paging (offset) where it was. */
    private var attentionOffset = 0

    fun obtainPrettyNumConfig() {
        ServiceConfigProxy.obtainServiceConfig<GroupPrettyConfigBean>(fail = Consumer {
            errorLiveData.postValue(it)
        }, success = Consumer {
            // config is set before configLiveData posts true, so an observer can read it when true
            // arrives.
            config = it
            configLiveData.postValue(true)
        })
    }

    fun updateGroupAttention(groupXId: String, isAttention: Boolean) {
        launchOnIoTryCatch({
            val response = repGroup.attentionGroupPretty(groupXId, isAttention)
            if (disposeSimpleResult(response, true)) {
                ldAttentionDispose.postValue(isAttention)
            }
        }, {
            // In this class, -10000 marks an exception thrown inside the block, and the
            // exception's message becomes the text.
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    fun generatePayOrder(
        oldGid: Long,
        newXid: String,
        coupon: PayCouponBean?,
        payWay: PbPay.PaymentTerms,
        type: PbTypes.GroupXidPayType
    ) {
        launchOnIoTryCatch({
            val response = repPay.getOrderGroupPretty(
                oldGid,
                newXid,
                if (coupon?.couponUser == null) emptyList() else listOf(coupon.couponUser!!),
                type
            )
            if (disposeSimpleResult(response, true)) {
                // An accepted response is assumed to carry a body; a null body throws here and is
                // posted as -10000.
                val bean = response.body!!
                ldPayOrder.postValue(Pair(bean, payWay))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    fun obtainAttentionPrettyNumList(isNeedAll: Boolean, isNeedGrade: Boolean) {
        launchOnIoTryCatch({
            // The current attentionOffset is used for this request and changes only after the page
            // has arrived.
            val response = repGroup.obtainAttentionGroupPrettyList(attentionOffset, pageSize)
            if (response.code != 200) {
                // A non-200 code posts the server's code and returns, so the offset and
                // attentionIds stay as they were.
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
                return@launchOnIoTryCatch
            }
            // A 200 response with no body or no dataList posts -10001 instead.
            if (response.body != null && response.body!!.dataList != null) {
                val list = mutableListOf<String>()
                response.body!!.dataList.forEach {
                    list.add(it.xid)
                }
                // Ids are appended to the inherited attentionIds, and this method never clears it.
                attentionIds.addAll(list)
                // Fewer than a full page means this was the last page, so attentionOffset goes back to 0
                // and the next call starts from the top. With pageSize 20, 13 ids reset offset to
                // 0, while 20 ids move it forward by 20.
                if (list.size in 0 until pageSize) {
                    attentionOffset = 0
                } else if (list.size >= pageSize) {
                    attentionOffset += pageSize
                    if (isNeedAll) {
                        // A full page with isNeedAll fetches the next page by recursion and
                        // returns before posting. For example, pages of 20, 20 and 5 make three
                        // requests but post and grade only once, after the short page, when the
                        // offset is back at 0.
                        obtainAttentionPrettyNumList(isNeedAll, isNeedGrade)
                        return@launchOnIoTryCatch
                    }
                }
                attentionListLiveData.postValue(attentionIds)
                if (isNeedGrade) {
                    // With isNeedAll every page read goes to the grade query (all of
                    // attentionIds); otherwise only the ids of the page just read.
                    obtainPrettyNumGradeList(if (isNeedAll) attentionIds.toList() else list, PbTypes.IdTypes.IT_Group)
                }
            } else errorLiveData.postValue(ViewError(-10001, "${response.error}"))
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    fun buyPrettyNum() {
        queryPrettyNumList(PrettyNumEnterType.BUY, PbTypes.IdTypes.IT_Group)
    }

    fun loadPrettyNumByType(xidType: Int) {
        obtainPrettyNumList(xidType, PbTypes.IdTypes.IT_Group)
    }

    fun saveGroupPretty(groupDatabase: GroupInfoTable, newXid: String, prettyTm: Long) {
        launchOnIoTryCatch({
            try {
                // Only mini groups make this contact call before the save.
                if (groupDatabase.isMiniGroup) {
                    GroupRepository().addGroupContactsList(false, groupDatabase.gid)
                }
            } catch (e: Exception) {
                // a failed contact sync does not stop saving the pretty number
            }
            // A missing DAO or stored row ends the method quietly: nothing is written and nothing
            // is notified.
            val database = Dao.getGroupInfoDao() ?: return@launchOnIoTryCatch
            val groupInfo = database.loadGroupInfo(groupDatabase.gid) ?: return@launchOnIoTryCatch
            groupInfo.also {
                it.xid = newXid
                it.prettyExpireTm = prettyTm
                // The stored row, not groupDatabase, gets the new xid and expiry and is written
                // back. groupDatabase supplies only its gid and isMiniGroup flag.
                Dao.getGroupInfoDao()?.updateSuspend(it)
            }
            // After the write, the main thread notifies in this order: group-info observers, the
            // "pretty_suc_finish" bus event, then the record-state change for the group's Qid.
            switchMainThread {
                GroupObservable.instance.notifyGroupInfoChanged(groupInfo)
                BusProxy.instance.post("pretty_suc_finish", null, true)
                ConversationMessageProcessor.instance.recordObservable.onRecordStateChanged(
                    Qid.CREATOR.createTypeThree(groupDatabase.gid),
                    false
                )
            }
        }, {
            // Failures here go to postThrowable rather than to a ViewError.
            postThrowable(it)
        })

    }

    fun queryPrettyNumByXid(xid: String) {
        searchPrettyNum(xid, PbTypes.IdTypes.IT_Group)
    }
}
