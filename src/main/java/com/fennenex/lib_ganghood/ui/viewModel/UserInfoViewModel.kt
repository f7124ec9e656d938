/*
 * Uploads a local image as the user's avatar through launchOnIoTryCatch and publishes the returned
 * string on upLoadLiveData. A null or empty result, and the second block, both show the same
 * failure toast.
 */
package com.fennenex.lib_ganghood.ui.viewModel

import androidx.lifecycle.MutableLiveData
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.utils.postValueSafely
import com.blankj.utilcode.util.StringUtils

class UserInfoViewModel : JhBaseViewModel() {

    //头像上传结果
    val upLoadLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun setUserAvatar(pathLocal: String) {
        launchOnIoTryCatch({
            //上传本地图片
            val result = AppGangHood.getListener()?.uploadFile(pathLocal, ".jpg")
            if (result.isNullOrEmpty()) {
                showToast(StringUtils.getString(R.string.file_upload_failed_please_try_again_later))
            } else {
                upLoadLiveData.postValueSafely(result)
            }
        }, {
            showToast(StringUtils.getString(R.string.file_upload_failed_please_try_again_later))
        })
    }

}
