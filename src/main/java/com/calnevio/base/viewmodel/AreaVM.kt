/*
 * Keeps the user's area choice as a prefixed, dot-separated text in two forms, one for display and
 * one for saving. It resolves a stored code against the bundled cities1.json, marks and moves the
 * chosen country, province and city to the front of their lists, and publishes the result through
 * LiveData and optional main-thread callbacks. It can also look up a user's IP location and save
 * the chosen code through the repository. setAreaFromBeans or setAreaFromNames must run before
 * getFormattedArea or updateUserArea, or both of those use empty strings.
 */
package com.calnevio.base.viewmodel

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.AreaBean
import com.calnevio.base.bean.serialize.CityBean
import com.calnevio.base.bean.serialize.CountryBean
import com.calnevio.base.bean.serialize.ProvinceBean
import com.calnevio.base.repository.UserSetRepository
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbUserEx

class AreaVM : BaseViewModel() {

    /**
     * 国家前缀
     */
    private val countryPrefix = "C:"

    /**
     * 本地地区前缀
     */
    private val localPrefix = "L:"

    /**
     * Same shape as area, but country entries carry codes instead of names. This is the value
     * updateUserArea sends and getAreaData later parses.
     */
    private var areaCode = ""

    /**
     * 用户选择的地区
     */
    private var area = ""

    /**
     * Replaced only at the end of a successful getAreaData, with any matched country at index 0.
     */
    var countries = mutableListOf<CountryBean>()
        private set

    val ldAreaAnalysis by lazy {
        MutableLiveData<List<CountryBean>>()
    }

    val ldAreaDataShow by lazy {
        MutableLiveData<String>()
    }

    val ipAreaLiveData by lazy { MutableLiveData<String>() }

    val ldSetArea by lazy { MutableLiveData<Pair<Boolean, String>>() }

    private val repUser by lazy {
        UserSetRepository()
    }

    /**
     * 根据选中的国家、省、市设置用户选择的地区
     */
    fun setAreaFromBeans(country: CountryBean?, province: ProvinceBean?, city: CityBean?) {
        if (country==null) return
        // Example: country name "X", code "1", no province or city gives area "C:X.." and areaCode
        // "C:1..". The empty segments keep three parts, which getAreaData's split needs.
        area = "${countryPrefix}${country.name}.${province?.name ?: ""}.${city?.name ?: ""}"
        areaCode = "${countryPrefix}${country.code}.${province?.code ?: ""}.${city?.code ?: ""}"
    }

    /**
     * 根据本地地区名设置用户选择的地区
     */
    fun setAreaFromNames(country: String, province: String, city: String) {
        // Local entries store names in both fields, so getAreaData can show them from the text
        // alone, without the JSON.
        area = "${localPrefix}${country}.${province}.${city}"
        areaCode = "${localPrefix}${country}.${province}.${city}"
    }

    /**
     * 查询ip所在地区
     */
    fun appealIpLoc(uid: Long, areaCallback: Consumer<String>? = null) {
        // On success the location, or "" when the body is null, goes to both the LiveData and the
        // callback. On failure only the callback runs, with "".
        launchOnIoTryCatch({
            val result = repUser.appealIpLoc(uid)
            val data = result.body as PbAppeal.AppealUserLocationInfoQueryResponse?
            val ipLoc = data?.loc ?: ""
            ipAreaLiveData.postLiveDataValue(ipLoc)
            switchMainThread {
                areaCallback?.accept(ipLoc)
            }
        }) {
            switchMainThread {
                areaCallback?.accept("")
            }
        }
    }

    /** 获取国家列表 */
    fun getAreaData(checkedAreaCode: String, isNeedAnalysisJson: Boolean = false, areaCallback: Consumer<String>? = null) {
        launchOnIoTryCatch({
                // A local code with no list needed just shows the formatted text and returns
                // without reading the asset.
                if (checkedAreaCode.startsWith(localPrefix) && !isNeedAnalysisJson) {
                    val localArea = formatAreaText(checkedAreaCode)
                    ldAreaDataShow.postValue(localArea)
                    switchMainThread {
                        areaCallback?.accept(localArea)
                    }
                    return@launchOnIoTryCatch
                }

                // A local code that still needs the list shows its text first. Because it lacks
                // the country prefix, no entry is selected below, and the list keeps file order.
                if (checkedAreaCode.startsWith(localPrefix)) {
                    val localArea = formatAreaText(checkedAreaCode)
                    ldAreaDataShow.postValue(localArea)
                    switchMainThread {
                        areaCallback?.accept(localArea)
                    }
                }

                val string = FileApiUtil.readAssetString(BatApplication.getContext(), "cities1.json")
                val result = GsonUtils.fromJson(string, AreaBean::class.java)
                // A null parse or an empty country list ends the work without posting, so
                // countries keeps its previous value.
                if (result == null || result.countries.isNullOrEmpty()) return@launchOnIoTryCatch
                var selectCountry: CountryBean? = null
                var selectProvince: ProvinceBean? = null
                var selectCity: CityBean? = null

                if (checkedAreaCode.startsWith(countryPrefix)) {
                    // Example: "C:1.2." splits into ["1","2",""], size 3, so it matches country 1,
                    // province 2 and no city. Any other segment count skips matching.
                    val areaCodes = checkedAreaCode.replace(countryPrefix, "").split(".")
                    if (areaCodes.size == 3) {
                        val country = areaCodes[0]
                        val province = areaCodes[1]
                        val city = areaCodes[2]
                        if (!country.isEmptyString()) {
                            // A plain break here leaves this country loop, and break@loop leaves
                            // it from inside the inner loops. If no province matches, the search
                            // goes on through later countries. isSelected is set on the shared
                            // bean objects.
                            loop@ for (c in result.countries) {
                                if (c.code == country) {
                                    selectCountry = c
                                    selectCountry.isSelected = true
                                    if (selectCountry.provences.isNullOrEmpty() || (province.isEmptyString() && city.isEmptyString())) break
                                    for (p in selectCountry.provences!!) {
                                        if (p.code == province) {
                                            selectProvince = p
                                            selectProvince.isSelected = true
                                            if (selectProvince.cities.isNullOrEmpty() || city.isEmptyString()) break@loop
                                            for (cc in selectProvince.cities!!) {
                                                if (cc.code == city) {
                                                    selectCity = cc
                                                    selectCity.isSelected = true
                                                    break@loop
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Moving the matches to index 0 puts the current selection first when the lists
                // are shown. A province or city is moved only if it is found in its parent's list.
                if (selectCountry != null) {
                    val i = result.countries.indexOf(selectCountry)
                    result.countries.remove(selectCountry)
                    result.countries.add(0, selectCountry)
                    if (selectProvince != null && i >= 0) {
                        if ((selectCountry.provences?.indexOf(selectProvince) ?: -1) >= 0) {
                            selectCountry.provences?.remove(selectProvince)
                            selectCountry.provences?.add(0, selectProvince)
                        }
                        if (selectCity != null) {
                            if ((selectProvince.cities?.indexOf(selectCity) ?: -1) >= 0) {
                                selectProvince.cities?.remove(selectCity)
                                selectProvince.cities?.add(0, selectCity)
                            }
                        }
                    }
                    // Builds display text from names. Example: country "A", province "B", no city
                    // gives "A B ", with a trailing space.
                    val strBu = StringBuilder(selectCountry.name)
                    strBu.append(" ")
                    if (!selectProvince?.name.isEmptyString()) {
                        strBu.append(selectProvince?.name)
                        strBu.append(" ")
                    }
                    if (!selectCity?.name.isEmptyString()) {
                        strBu.append(selectCity?.name)
                    }
                    val newArea = strBu.toString()
                    ldAreaDataShow.postValue(newArea)
                    switchMainThread {
                        areaCallback?.accept(newArea)
                    }
                }

                // Copied into a new list before posting, so later edits to the parsed result do
                // not change what observers received.
                countries = result.countries.toMutableList()
                ldAreaAnalysis.postValue(countries)
            },{
                // Every failure, including a bad asset or parse, is reported as ViewError code
                // -10000 with the exception message.
                errorLiveData.postValue(ViewError(-10000, "${it.message}"))
            }
        )
    }

    /**
     * Removes both prefixes wherever they appear and turns dots into spaces. Example: "C:1.2.3"
     * becomes "1 2 3", and "L:A.B." becomes "A B ".
     */
    fun formatAreaText(checkArea: String): String {
        return checkArea.replace(countryPrefix, "").replace(localPrefix, "").replace(".", " ")
    }

    fun getFormattedArea(): String = formatAreaText(area)

    /**
     * Sends the current areaCode. The Boolean in ldSetArea is true only when response.n > 0, and
     * only then is the code saved locally. When disposeSimpleResult returns false, nothing is
     * posted here.
     */
    fun updateUserArea() {
        launchOnIoTryCatch({
            val result = repUser.setUserArea(areaCode)
            if (disposeSimpleResult(result, true)) {
                val response = result.body as PbUserEx.UserPubBasicInfoModifyQueryResponse
                if (response.n > 0) {
                    SpUserHelper.areaCode = areaCode
                }
                ldSetArea.postValue(Pair(response.n > 0, "${response.n}"))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    override fun onCleared() {
        super.onCleared()
    }
}
