/*
 * Serves discover-page data to observers through three lazily created LiveData fields. Two are
 * filled by ServiceConfigProxy callbacks for a given config type, and the third holds a sign URL
 * fetched on an IO coroutine from DiscoverRepository. Every result is sent with postValue, so
 * loads may start from any thread.
 */
package com.calnevio.base.viewmodel

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.DiscoverHideBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.repository.DiscoverRepository
import com.dorlarix.basic.bean.ViewError

class DiscoverVM : BaseViewModel() {
    private val rep by lazy { DiscoverRepository() }

    val ldTopAds: MutableLiveData<ArrayList<AdConfigBeanItem>> by lazy{
        MutableLiveData<ArrayList<AdConfigBeanItem>>()
    }

    val ldHide: MutableLiveData<DiscoverHideBean> by lazy{
        MutableLiveData<DiscoverHideBean>()
    }

    val ldSignUrl: MutableLiveData<String> by lazy{
        MutableLiveData<String>()
    }

    /**
     * 获取发现页隐藏配置
     */
    fun loadDiscoverHideConfig() {
        //优先使用本地
        ServiceConfigProxy.obtainServiceConfig<DiscoverHideBean>(Consumer { ldHide.postValue(it) })
    }

    /**
     * 获取头部广告
     */
    fun loadTopAd() {
        // The type argument is the only difference from the hide-config request.
        ServiceConfigProxy.obtainServiceConfig<ArrayList<AdConfigBeanItem>>(Consumer { ldTopAds.postValue(it) })
    }

    fun getJumpWebSign(id: Long) {
        launchOnIoTryCatch(
            {
                val result = rep.getJumpWebSign(id)
                // The URL is posted only when disposeSimpleResult returns true; a null body still
                // throws at the non-null assertion.
                if (disposeSimpleResult(result, true)) {
                    ldSignUrl.postValue(result.body!!.url)
                }
            },{
                // Errors use code -10000 with the exception message, and a null message becomes
                // the text "null" through string interpolation.
                errorLiveData.postValue(ViewError(-10000, "${it.message}"))
            })
    }
}
