/*
 * Loads received raffle prize entries page by page for an observer. loadReceivedList hands the
 * repository request to launchOnIoTryCatch and posts the entries, paired with the load-more flag,
 * to receivedList. A response code other than 200 is posted to errorLiveData, and so is a failure
 * caught by the second lambda. The page counter is the only state kept between calls.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calnevio.base.repository.RaffleBenefitsRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbSignIn

class RaffleBenefitsReceivedViewModel: BaseViewModel() {

    /**
     * Only a refresh resets this counter, and only a load-more that gets a 200 response raises it.
     */
    private var page = 0

    private val repositoryLazy: Lazy<RaffleBenefitsRepository> = lazy {
        RaffleBenefitsRepository()
    }
    private val repository by repositoryLazy

    /**
     * The Boolean is the request's isLoadMore flag, so observers can tell an added page from a
     * refresh.
     */
    private val mutableReceivedList = MutableLiveData<Pair<Boolean, List<PbSignIn.MomentGetPrizeEntry>>>()
    val receivedList: LiveData<Pair<Boolean, List<PbSignIn.MomentGetPrizeEntry>>> = mutableReceivedList

    fun loadReceivedList(isLoadMore: Boolean){
        if(!isLoadMore) {
            page = 0
        }
        launchOnIoTryCatch({
            // offset of the requested page, 10 entries per page
            val response: ApiResponse<*> = repository.getReceivedRaffle(
                if(isLoadMore){
                    // Requests the next page and advances the count only on success, so after a
                    // refresh the first load-more sends offset 10 and the next sends 20.
                    (page + 1) * 10
                }else{
                    0
                }
            )
            if (response.code == 200){
                if(isLoadMore) page++
                val body = response.body as PbSignIn.MomentGetPrizeListQueryResponse?
                if(body != null){
                    mutableReceivedList.postValue(Pair(isLoadMore, body.dataList))
                }else{
                    // A null body still posts an empty list, so every 200 response reaches
                    // observers.
                    mutableReceivedList.postValue(Pair(isLoadMore, ArrayList()))
                }
            }else{
                // The page counter stays the same here, so a repeated load-more asks for the same
                // offset.
                errorLiveData.postValue(ViewError(response.code, response.error))
            }
        },{
            // Failures caught here are posted with the fixed code -91 and the throwable's message.
            errorLiveData.postValue(ViewError(-91, it.message))
        })
    }
}
