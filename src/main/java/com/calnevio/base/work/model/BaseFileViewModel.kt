/*
 * Uploads a file by path and folds the outcome into a pair of the stored path and an optional
 * error for subclasses.
 */
package com.calnevio.base.work.model

import com.calnevio.base.http.repository.FileAppeal
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbHttp

abstract class BaseFileViewModel:BaseViewModel() {

    private val repFile : FileRepository by lazy {
        FileRepository()
    }
    /**
     * The result is (realPath, null) only when the response succeeds with a non-empty realPath; a
     * null response gives an empty path with a -11000 error, and a success with an empty realPath
     * falls through to the error branch.
     */
    suspend fun uploadFile(path:String,name:String,usages: PbHttp.FileUsages, appeal: FileAppeal? = null):Pair<String,ViewError?>{
        val resp = repFile.uploadFileByPath(path,name,usages,appeal)
        if(resp == null){
            return Pair("",ViewError(-11000, UiUtil.instance.getString2(R.string.errorCode_fileUploadFail)))
        }
        if(resp.success()){

            if(resp.body!!.realPath.isNotEmpty()){
                val realPath = resp.body!!.realPath
                return Pair(realPath,null)
            }
        }
        val code = resp.code
        // An empty server error text is replaced by the localized upload-failure string.
        val msg = if(resp.error.isNotEmpty()) resp.error else UiUtil.instance.getString2(R.string.errorCode_fileUploadFail)
        return Pair("",ViewError( code,msg))
    }
}
