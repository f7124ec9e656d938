/*
 * Backs the VIP screens: it reads and changes the user's name colour, online-time hiding and
 * privacy bits, and builds the VIP centre list with prices taken from a server config. Server
 * calls run inside launchOnIoTryCatch and report back only by posting to LiveData. Server refusals
 * go to errorLiveData with the response code, and thrown exceptions go there with code -10000.
 * Local state lives in SpUserHelper preferences; a name colour change is also written to the
 * stored user row and the memory user cache, but only after the server accepts it.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.BuyVipPSerConfig
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.ConstantVip
import com.calnevio.base.database.Dao
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.repository.ServiceConfigRepository
import com.calnevio.base.repository.UserSetRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.R
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.bean.NameColorBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.VipCenter
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbSys
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx

class VipVM:BaseViewModel() {
    private val userSetRepositoryLazy = lazy {
        UserSetRepository()
    }
    private val configRepositoryLazy = lazy{
        ServiceConfigRepository()
    }
    /**
     * Built on first use through userSetRepositoryLazy, so one UserSetRepository serves every call
     * from this view model.
     */
    private val userSetRep get() = userSetRepositoryLazy.value
    private val hideOnlineTimeLazy:Lazy<MutableLiveData<Boolean>>  =
        lazy { MutableLiveData<Boolean>() }
    private val setHideOnlineTimeLazy:Lazy<MutableLiveData<Boolean>>  =
        lazy { MutableLiveData<Boolean>() }
    private val vipPermissionLazy:Lazy<MutableLiveData<Pair<Boolean,Long>>>  =
        lazy { MutableLiveData() }
    private val nameColorLazy:Lazy<MutableLiveData<Pair<Boolean,NameColorBean>>>  =
        lazy { MutableLiveData() }
    private val vipCenterListLazy:Lazy<MutableLiveData<List<VipCenter>?>>  =
        lazy { MutableLiveData() }
    /**
     * Each ld getter returns the same holder on every read; its lazy creates it on the first read,
     * so observers and the posting code share one instance.
     */
    val ldGetHideOnlineTime :MutableLiveData<Boolean> get() = hideOnlineTimeLazy.value
    val ldSetHideOnlineTime:MutableLiveData<Boolean> get() = setHideOnlineTimeLazy.value
    val ldSetNameColor:MutableLiveData<Pair<Boolean,NameColorBean>> get() = nameColorLazy.value
    /**
     * Carries whether the privacy change was accepted, paired with the type that was passed in.
     */
    val ldSetVipPermission:MutableLiveData<Pair<Boolean,Long>> get() = vipPermissionLazy.value
    val ldVipCenterList:MutableLiveData<List<VipCenter>?> get() = vipCenterListLazy.value
   /**
    * Picks the name colour bean to show as selected, in up to three passes over the bean list from
    * UiUtil, each pass rewriting isCheck on every bean. The passes try the colour stored in
    * preferences, then a colour chosen by VIP kind, then the last bean. The list must not be
    * empty, because last() throws on an empty list.
    */
   fun getSelectedNameColor(): NameColorBean {
        var colorInt = SpUserHelper.getInstance().colorSetInt
        val isRedVip = SpUserHelper.getInstance().isVipValid(SpUserHelper.getInstance().prettyExpireTime)
        val vipStatus = SpUserHelper.getInstance().getVipStatus(SpUserHelper.getInstance().getVipExpireTime2())
        var  selectedBean: NameColorBean? = null
        // When several beans share the colour, all of them are checked and the last one becomes
        // selectedBean.
        UiUtil.getInstance().getNameColorBeans().forEach {
            it.isCheck = colorInt == it.colorInt
            if (it.isCheck) {
                 selectedBean = it
            }
        }
        // A valid pretty expiry time wins over VIP or SVIP status and gives 0xff0000; VIP or SVIP
        // alone gives 0xffa900. With neither, colorInt keeps the stored value, so this pass
        // repeats the first with the same outcome.
        if (selectedBean == null) {
            if (isRedVip) {
                colorInt = 0xff0000
            } else if (vipStatus == VipStatus.VIP || vipStatus == VipStatus.SVIP) {
                colorInt = 0xffa900
            }
            UiUtil.getInstance().getNameColorBeans().forEach {
                it.isCheck = colorInt == it.colorInt
                if (it.isCheck) {
                    selectedBean = it
                }
            }
        }

        // Reached only after the second pass has cleared every isCheck, so the last bean ends up
        // as the only checked one.
        if(selectedBean == null){
            UiUtil.getInstance().getNameColorBeans().last().isCheck = true
            selectedBean = UiUtil.getInstance().getNameColorBeans().last()
        }

       return selectedBean as NameColorBean
    }
    /**
     * Saves a new name colour on the server and then locally; the result comes back through
     * ldSetNameColor or errorLiveData.
     */
    fun setUserNameColor(bean: NameColorBean) {
        //无需改变颜色
        if (bean.colorInt == SpUserHelper.getInstance().colorSetInt) {
            // A colour equal to the stored one is reported as success at once, with no server
            // request.
            ldSetNameColor.postValue(Pair(true, bean))
            return
        }
        launchOnIoTryCatch({
            // The colour goes into a UserBasicSets message with flags 2, which is sent as the
            // single serialised entry of the modify query.
            val proto = PbUserEx.UserBasicSets.newBuilder()
                .setFlags(2)
                .setColor(bean.colorInt)
                .build()
            val request = PbUser.UserBasicInfoModifyQuery.newBuilder()
                .addSets(proto.toByteString())
                .build()
            val response = userSetRep.userInfoModify(request)
            // On success the preference is written first. Then the current uid's stored row gets
            // the same message bytes in sets, and that row is written to the database and to the
            // memory cache. If no row is found, both of those writes are skipped.
            if (response.success()) {
                SpUserHelper.getInstance().colorSetInt = bean.colorInt
                val user = Dao.getUserDao()?.getUserByUid(SpUserHelper.getInstance().uid)
                user?.let {
                    it.sets = proto.toByteArray()
                    Dao.getUserDao()?.updateSuspend(it)
                    UserCache.putMemory(it.uid, it)
                }
                ldSetNameColor.postValue(Pair(true, bean))
            } else {
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            }
        }, { error ->
            errorLiveData.postValue(ViewError(-10000, error.message.toString()))
        })
    }
    /**
     * Builds the VIP centre entries and posts them to ldVipCenterList. If anything throws outside
     * the inner config fetch, it posts null instead.
     */
    fun getVipCenterData(){
        launchOnIoTryCatch({
            val serviceConfigProxy = ServiceConfigProxy.instance
           // These prices are used when the map has no entry, the fetch fails or the config has an
           // empty price list.
           var vipPrice = 78f
           var viperPrice = 798f
            // The map entry pairs a file name (first) with its parsed config (second). An already
            // parsed second is used as it is; otherwise the file is fetched and parsed here. A
            // failed response or any exception during the fetch yields null.
            val buyVipPSerConfig = serviceConfigProxy.configFileMap.get(
                BuyVipPSerConfig::class.java
            )?.run {
                if(second !is BuyVipPSerConfig){
                    try {
                        val configRepository = serviceConfigProxy.rep
                        // Requests only this one file, and only the first item of the response
                        // data is read.
                        val result = configRepository.obtainServiceConfig(listOf(first))
                        if (result.success()) {
                            (result.body!! as PbSys.SysConfigQueryResponse).getData(0).cs.let { cs ->
                                if (first == "weight_ads_a.json") {
                                    // The parse format depends on the file name; the two ad files
                                    // also push their parsed lists into AdProxy or
                                    // serviceConfigProxy.adConfigs.
                                    val listAdPercent = GsonUtils.fromJson<ArrayList<AdPercentConfigBeanItem>>(
                                        cs,
                                        object :
                                            TypeToken<List<AdPercentConfigBeanItem>>() {}.type
                                    )
                                    AdProxy.applyAdPercentConfig(listAdPercent)
                                    listAdPercent as BuyVipPSerConfig
                                } else if (first == "ads.2.2.5.json") {
                                    serviceConfigProxy.adConfigs =
                                        GsonUtils.fromJson<ArrayList<AdConfigBeanItem>>(
                                            cs,
                                            object :
                                                TypeToken<List<AdConfigBeanItem>>() {}.type
                                        )
                                    serviceConfigProxy.adConfigs!! as BuyVipPSerConfig
                                } else {
                                    val config = GsonUtils.fromJson(cs, BuyVipPSerConfig::class.java)
                                    val parsed: Any? = config
                                    // A parsed config that is a SeeVideoSwitchBean also sets the
                                    // stored tab name. It uses the tabBar name, or the see_see
                                    // string when that name is null or empty, and an empty string
                                    // when the tab bar is hidden.
                                    if (parsed is SeeVideoSwitchBean) {
                                        if (parsed.tabBar.show) {
                                            parsed.tabBar.name.run {
                                                SpHoldHelper.getInstance().serviceTaName =
                                                    if (this.isEmptyOrNull()) com.calnevio.base.utils.UiUtil.instance
                                                        .getString(com.dorlarix.basic.R.string.see_see) else this
                                            }
                                        } else SpHoldHelper.getInstance().serviceTaName = ""
                                    }
                                    // Storing the parsed config back into the map lets later calls
                                    // skip the server request.
                                    serviceConfigProxy.configFileMap
                                        .get(BuyVipPSerConfig::class.java)?.second = config
                                    config
                                }
                            }
                        } else null
                    } catch (e: Exception) {
                        null
                    }
                }else second as BuyVipPSerConfig
            }
            val listConfig = buyVipPSerConfig?.listConfig
            // Prices are divided by 100 and rounded to two decimals. The first entry sets the VIP
            // price and the last sets the SVIP price, so a one-entry list gives both the same
            // value; a first price of 7800, for example, is shown as 78.0.
            if(!listConfig.isNullOrEmpty()){
                 vipPrice = SimpleUtils.instance.roundTo2Decimals(listConfig[0].price/100f)
                 viperPrice = SimpleUtils.instance.roundTo2Decimals(listConfig[listConfig.lastIndex].price/100f)
            }
            // Only entries of type 11 and 12 get a price line here; the other entries are left
            // unchanged.
            val vips =ConstantVip.buildVipCenters().apply {
                forEach {
                    // 11 为 SVIP, 12 为 VIP
                    if(it.type == 11){
                        it.sub = UiUtil.getInstance().getFormattedString(R.string.bat_svip_member_price,"$viperPrice")
                    }  else if(it.type == 12){
                        it.sub = UiUtil.getInstance().getFormattedString(R.string.bat_vip_member_price,"$vipPrice")
                    }
                }
            }
            postLiveDataValue(ldVipCenterList, vips)
        },{
            // A null list tells the observer that building the centre data failed.
            postLiveDataValue(ldVipCenterList, null)
        })
    }
    /**
     * 是否隐藏在线状态
     */
    fun queryIsHideOnlineTime() {
        launchOnIoTryCatch({
            val response = userSetRep.getHideUserOnlineTime()
            if (response.success()) {
                // Only a hidden value of 1 counts as hidden; any other value posts false.
                ldGetHideOnlineTime.postValue(
                    (response.body!! as PbUserEx.VipGetOnlineInfoHiddenQueryResponse).hidden == 1
                )
            } else {
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message.toString()))
        })
    }

    /**
     * 是否隐藏在线状态
     */
    fun switchHideOnlineTime(isHide: Boolean) {
        // ldSetHideOnlineTime reports whether the server accepted the change. An exception posts
        // only to errorLiveData and leaves ldSetHideOnlineTime unposted.
        launchOnIoTryCatch({
            val response = userSetRep.setHideUserOnlineTime(isHide)
            if (response.success()) {
                ldSetHideOnlineTime.postValue(true)
            } else {
                ldSetHideOnlineTime.postValue(false)
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message.toString()))
        })
    }

    /**
     * 隐私设置
     */
    fun switchVipPermission(type: Long, isClose: Boolean) {
        // The type is shifted into the upper 32 bits before sending, so type 1 becomes 1 shl 32 =
        // 4294967296. An exception posts only to errorLiveData, not to ldSetVipPermission.
        launchOnIoTryCatch({
            val response = userSetRep.userIsOpenSetPositive(type shl 32, isClose)
            if (response.success()) {
                // Only after server success, that same high bit in the stored set is set when
                // closing and cleared when opening, so the local value matches the server.
                SpUserHelper.getInstance().userPubSet =
                    if (isClose) SpUserHelper.getInstance().userPubSet or (type shl 32)
                    else SpUserHelper.getInstance().userPubSet and (type shl 32).inv()
                ldSetVipPermission.postValue(Pair(true, type))
            } else {
                ldSetVipPermission.postValue(Pair(false, type))
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            }
        }, { error ->
            errorLiveData.postValue(ViewError(-10000, error.message.toString()))
        })
    }

}
