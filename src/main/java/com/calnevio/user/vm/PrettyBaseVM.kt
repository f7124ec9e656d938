/*
 * Looks up special IDs ("xids") through PrettyNumRepository, turns the protobuf answers into
 * PrettyNumSquareItemBean or GoodNumSquareBean objects, and posts them, or ViewError codes, to
 * LiveData fields that the UI observes. Each request runs inside launchOnIoTryCatchWithDefaults,
 * and any exception it throws becomes an errorLiveData post. Grade handling depends on the shared
 * config field, so config must be set before grade-based lookups. The shared offset field is the
 * paging cursor: obtainPrettyNumList advances and resets it, and queryPrettyNumList only reads it.
 * The coupon order path goes through PayRepository instead and passes the caller's payment terms
 * straight through to its observer.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.repository.PayRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.repository.PrettyNumRepository
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.PrettyNumSquareItemBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.GoodNumSquareBean
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbXid

abstract class PrettyBaseVM : BaseViewModel() {
    /**
     * Always false; queryPrettyNumList passes it as the last argument of querySampleXids.
     */
    val isEnabled = false
    /**
     * Grade table read by every mapping helper; toSquareItem dereferences it with !! for any grade
     * other than 0, so it throws if config is still null.
     */
    var config :PrettyNumConfigBean? = null
    protected val repository by lazy { PrettyNumRepository() }
    protected val payRepository by lazy { PayRepository() }
    protected val attentionIds : MutableList<String> by lazy { mutableListOf() }
    /**
     * Sample size per request in queryPrettyNumList for entry types other than EXCHANGE, which
     * asks for 12.
     */
    private val listCount = 6

    val configLiveData : MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val numListLiveData : MutableLiveData<List<GoodNumSquareBean>> by lazy { MutableLiveData() }
    val squareDetailLiveData : MutableLiveData<List<PrettyNumSquareItemBean>> by lazy { MutableLiveData() }
    /**靓号详情**/
    val infoLiveData : MutableLiveData<PrettyNumSquareItemBean> by lazy { MutableLiveData() }
    /**靓号对应等级的列表**/
    val listByGradeLiveData : MutableLiveData<List<PrettyNumSquareItemBean>> by lazy { MutableLiveData() }
    val attentionListLiveData by lazy { MutableLiveData<List<String>>() }
    val couponOrderLiveData by lazy { MutableLiveData<Pair<PbPay.UnifiedpayIDCdkeyQueryResponse,PbPay.PaymentTerms>>() }
    /**
     * offset is read by both list queries; only obtainPrettyNumList moves it, in steps of
     * pageSize.
     */
    var offset :Int =0;var pageSize =18
    /**
     * Each answer of queryPrettyNumList starts this map afresh, so it posts that answer's numbers
     * only.
     */
    private val mapNumTotal : HashMap<String,MutableList<PbXid.XidInfo>> by lazy { HashMap()}

    /**
     * toSquareItem never returns null, so every input yields exactly one item, in input order.
     */
    protected fun toSquareItems(
        list: MutableList<PbXid.XidIdInfo>, buy: Boolean,
    ) :MutableList<PrettyNumSquareItemBean>{
        val ls = mutableListOf<PrettyNumSquareItemBean>()
        list.forEach {
           toSquareItem(it,buy)?.let {
                ls.add(it)
           }
        }
        return ls
    }
    /**
     * Grade 0 skips the config lookup. Otherwise the first listConfig entry with the same grade is
     * attached, so grade 3 against entries for grades [1,3] gets the grade-3 entry. An unmatched
     * grade gets a null entry.
     */
    protected fun toSquareItem(info : PbXid.XidIdInfo,buy: Boolean): PrettyNumSquareItemBean {
        if (info.grade==0){
            return PrettyNumSquareItemBean(info, null,buy)
        }
        GoodNumSquareBean().apply {
            grade = info.grade
            config!!.listConfig.forEach {
                if (grade==it.grade){
                    return PrettyNumSquareItemBean(info, it, buy)
                }
            }
        }
        return PrettyNumSquareItemBean(info, null,buy)
    }
    /**
     * Keeps only grade and xid and sets id to 0, so the square item builders can take XidInfo
     * entries from list queries.
     */
    protected fun toXidIdInfo(xidInfo: PbXid.XidInfo): PbXid.XidIdInfo {
        return xidInfo.run { PbXid.XidIdInfo.newBuilder().setGrade(grade).setXid(xid).setId(0).build() }
    }
    /**
     * Returns the sort of the first entry with this grade, -2 when that entry has hidden == 1, and
     * -1 when no entry matches; queryPrettyNumList drops every negative result.
     */
    private fun findSortByGrade(grade: Int, config : PrettyNumConfigBean) :Int{
        config.listConfig.forEach {
            if (grade== it.grade){
                if (it.hidden==1){
                    return -2
                }
                return it.sort
            }
        }
        return -1
    }

    /**
     * Returns null both when config is unset and when no entry has this grade.
     */
    fun findConfig(grade: Int): PrettyNumConfigBean.Xchs? {
        config?.listConfig?.forEach {
            if (grade== it.grade){
                return it
            }
        }
        return null
    }

    /**查询靓号信息列表**/
    fun obtainPrettyNumGradeList(list: List<String>,type:PbTypes.IdTypes) {
        // An empty input posts an empty list at once and makes no network call.
        if (list.isEmpty()){
            listByGradeLiveData.postValue(mutableListOf())
            return
        }
        launchOnIoTryCatchWithDefaults({
            var ris =repository.queryXidInfo(list, listOf(PbXid.XidInfoQueryFlags.XIQF_XidInfo),type)
            if (ris.code == 200 ){
                if (ris.body!==null && (ris.body as PbXid.XidInfoQueryResponse).xidsList!==null) {
                    val list = mutableListOf<PbXid.XidIdInfo>().apply {
                        addAll((ris.body as PbXid.XidInfoQueryResponse).xidsList)
                        // Each plain string in exidsList is wrapped as grade 0 with id 1, so
                        // toSquareItem attaches no config entry to it.
                        addAll((ris.body as PbXid.XidInfoQueryResponse).exidsList.map { PbXid.XidIdInfo.newBuilder().setGrade(0).setId(1).setXid(it).build() })
                    }
                    listByGradeLiveData.postValue(
                        toSquareItems(list,false).toList()
                    )
                }else{
                    errorLiveData.postValue(ViewError(-10001,"${ris.error}"))
                }
            }else{
                errorLiveData.postValue(ViewError(ris.code,"${ris.error}"))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message+""))
        })
    }

    /**按等级分组的靓号列表**/
    fun queryPrettyNumList( enterType: PrettyNumEnterType,prettyType: PbTypes.IdTypes) {
        // Without config the call returns silently and posts nothing, not even an error.
        if (config == null) return

        launchOnIoTryCatchWithDefaults({
            // The requested grades come from config; EXCHANGE asks for 12 samples, any other entry
            // type for listCount.
            val ris = repository.querySampleXids(
                prettyType, offset, if (enterType==PrettyNumEnterType.EXCHANGE) 12 else listCount,
                config?.listConfig?.map { it.grade } ?: mutableListOf(), isEnabled
            )
            if (ris.code == 200) {
                if (ris.body != null && (ris.body as PbXid.XidListSampleQueryResponse).xidsList !== null ) {
                    // The lock keeps the clear, fill and read of the shared map together when two
                    // answers arrive at once.
                    synchronized(mapNumTotal) {
                    mapNumTotal.clear()
                    (ris.body as PbXid.XidListSampleQueryResponse).xidsList.forEachIndexed { index, xidInfo ->
                        val grade = xidInfo.grade
                        val sort : Int = findSortByGrade(grade,config!!)
                        if (sort >=0){
                            // Grouping by sort and grade together, for example sort 2 and grade 5
                            // giving "2-5", keeps different grades that share a sort value apart.
                            val key = "$sort-$grade"
                            val list = mapNumTotal.get(key) ?: mutableListOf<PbXid.XidInfo>().apply {
                                mapNumTotal.put(key,this)
                            }
                            list.add(xidInfo)
                        }
                    }
                    val ls = mutableListOf<GoodNumSquareBean>()
                    // Keys are ordered by their numeric sort prefix, descending for EXCHANGE and
                    // ascending otherwise. Keys with equal sort keep HashMap iteration order.
                    for (key in (if(enterType==PrettyNumEnterType.EXCHANGE) mapNumTotal.keys.sortedByDescending { it.split("-").get(0).toInt() } else  mapNumTotal.keys.sortedBy { it.split("-").get(0).toInt() })) {
                        val list = mapNumTotal.get(key)
                        if (list.isNullOrEmpty()) break
                        val g = GoodNumSquareBean()
                        g.grade = list.get(0).grade
                        if (!config?.listConfig.isNullOrEmpty()){
                            for (xchs in config!!.listConfig) {
                                if (g.grade == xchs.grade){
                                    // For EXCHANGE, a grade that is not exchangeable leaves the
                                    // inner loop before ls.add, so that whole group is left out.
                                    if (!xchs.isExchangeAble&&enterType==PrettyNumEnterType.EXCHANGE) break
                                    g.typeName = xchs.name
                                    g.setXchs(xchs)
                                    // Prices are shown only when the entry type is BUY.
                                    g.setShowPrice(enterType== PrettyNumEnterType.BUY)
                                    g.listId= mutableListOf<PrettyNumSquareItemBean?>().run {
                                        list.forEach {
                                            this.add(
                                                PrettyNumSquareItemBean(
                                                    toXidIdInfo(it), xchs,
                                                    enterType== PrettyNumEnterType.BUY)
                                            )
                                        }
                                        this
                                    }
                                    // Only the first config entry with a matching grade builds a
                                    // group; the break stops any later duplicates.
                                    ls.add(g)
                                    break
                                }
                            }

                        }
                    }
                    // Posts even when every group was filtered out, so observers can receive an
                    // empty list.
                    numListLiveData.postValue(ls)
                    }
                }else{
                    errorLiveData.postValue(ViewError(-10001,"${ris.error}"))
                }
            }else{
                errorLiveData.postValue(ViewError(ris.code,"${ris.error}"))
            }

        }, {
            errorLiveData.postValue(ViewError(-10000, it.message+""))
        })
    }

    /**靓号列表查询**/
    fun obtainPrettyNumList(grade: Int,type: PbTypes.IdTypes, requestCount: Int=0) {
        launchOnIoTryCatchWithDefaults({
            val ris = repository.querySampleXids(type,offset,pageSize, listOf(grade))
            if (ris.code == 200) {
                if (ris.body != null && (ris.body as PbXid.XidListSampleQueryResponse).xidsList !== null) {
                    // An empty page resets offset to 0 and retries once from the start, marked
                    // with requestCount 1. If the retry is also empty, nothing is posted.
                    if ((ris.body as PbXid.XidListSampleQueryResponse).xidsList.size ==0){
                        offset =0
                        if (requestCount==0){
                            obtainPrettyNumList(grade,type,1)
                        }
                        return@launchOnIoTryCatchWithDefaults
                    }
                    // With pageSize 18, a full page of 18 moves offset from 0 to 18, while a short
                    // page of 5 resets it to 0, so the next call wraps to the first page.
                    if (1<= (ris.body as PbXid.XidListSampleQueryResponse).xidsList.size && (ris.body as PbXid.XidListSampleQueryResponse).xidsList.size <pageSize){
                        offset = 0
                    }else if ((ris.body as PbXid.XidListSampleQueryResponse).xidsList.size>=pageSize){
                        offset += pageSize
                    }
                    val list = mutableListOf<PrettyNumSquareItemBean>()
                    // Without a listConfig the items are not built, and an empty list is posted.
                    if (config?.listConfig !==null ) list.addAll(
                        toSquareItems(
                            (ris.body as PbXid.XidListSampleQueryResponse).xidsList.map { toXidIdInfo(it) }
                                .toMutableList(), false)
                    )
                    squareDetailLiveData.postValue(list)
                }else{
                    switchMainThread{
                        errorLiveData.postValue(ViewError(-10001,"${ris.error}"))
                    }
                }
            }else{
                switchMainThread {
                    errorLiveData.postValue(ViewError(ris.code,"${ris.error}"))
                }
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message+""))
        })
    }

    /**靓号搜索**/
    fun searchPrettyNum(
        xid: String,
        type: PbTypes.IdTypes,
        callback: Consumer<Pair<PrettyNumSquareItemBean?, ViewError?>>? =null,
    ) {
        launchOnIoTryCatchWithDefaults({
            val ris = repository.queryXidInfo(listOf(xid), listOf(
                    PbXid.XidInfoQueryFlags.XIQF_XidId, PbXid.XidInfoQueryFlags.XIQF_XidInfo, PbXid.XidInfoQueryFlags.XIQF_XidCoupon),type)
            // The success test is left to disposeSimpleResult; only the first returned xid is
            // used.
            if (disposeSimpleResult(ris,true)){
                val spXid = (ris.body!! as PbXid.XidInfoQueryResponse).xidsList
                // No match posts null and gives the callback (null, null), so "not found" carries
                // no error.
                if (spXid.isNullOrEmpty()){
                    infoLiveData.postValue(null)
                    callback?.accept(Pair(null,null))
                    return@launchOnIoTryCatchWithDefaults
                }
                // The callback receives the item before infoLiveData is posted.
                val good = toSquareItem(spXid.get(0),false)
                callback?.accept(Pair(good,null))
                infoLiveData.postValue(good)
            }else{
                callback?.accept(Pair(null,ViewError(ris.code,"${ris.error}")))
            }

        }, {
            errorLiveData.postValue(ViewError(-10000, it.message + ""))
        })
    }

    /**生成优惠券靓号订单**/
    fun takeIdCouponOrder(xid: String, coupon: PbPayment.CouponUserCoupon? ,paymentTerms: PbPay.PaymentTerms) {
        launchOnIoTryCatchWithDefaults({
            val ret = payRepository.takeIdCouponOrder(
                xid,
                coupon
            )
            if (ret.code == 200) {
                if (ret.body !=null)
                    couponOrderLiveData.postValue(Pair( ret.body as PbPay.UnifiedpayIDCdkeyQueryResponse,paymentTerms))
                else errorLiveData.postValue(ViewError(-10001))
            } else errorLiveData.postValue(ViewError(ret.code, ret.error))
        }, {
            // Exceptions here post code -91, while the other requests use -10000.
            errorLiveData.postValue(ViewError(-91, it.message))
        })
    }
}
