/*
 * Connects an embedded game module to the host app through a listener. It hides the floating
 * overlay while the game runs and turns it back on at exit. It also uploads files, finds the app
 * user bound to a game account and opens that user's profile, and fetches a signed token for a
 * game. Both repositories are built lazily on first use.
 */
package com.calnevio.base.jh

import com.calnevio.base.R
import com.calnevio.base.http.ApiResponse
import com.dorlarix.basic.bean.ApiResponseNormal
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.model.bean.serialize.UploadFileResponseBean
import com.calnevio.base.repository.BatGameRepository
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.utils.UiUtil
import com.calnevio.socket.client.surface.MessageResponse
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.fennenex.lib_ganghood.AppGangHood
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbEncrypt
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JhGameInterface:AppGangHood.OnFenneNexListener {
    /**
     * Held as Lazy instances so each repository is built only when an upload or account lookup
     * first needs it.
     */
    private val fileRepositoryLazy = lazy { FileRepository() }
    private val gameRepositoryLazy = lazy { BatGameRepository() }
    private fun getGameRepository()=gameRepositoryLazy.value
    private fun getFileRepository()=fileRepositoryLazy.value
    override fun isLogEnabled(): Boolean = false

    override fun isDebugMode(): Boolean =false

    override fun onStart() {
        FloatHelper.isEnabled = false
    }

    /**
     * Returns null when the repository gives no response, "" when the call fails or realPath is
     * empty, and otherwise the uploaded file's realPath.
     */
    override suspend fun uploadFile(localPath: String, extName: String): String?=
        (getFileRepository().uploadFileByPath(localPath, extName, PbHttp.FileUsages.FU_Msg) as ApiResponseNormal<UploadFileResponseBean>?)?.run {
            if (success() && (body as UploadFileResponseBean).realPath.isNotEmpty()){
                (body as UploadFileResponseBean).realPath
            }else{
                ""
            }
        }

    override fun bindGameAccount(gameId: String, openId: String) {
        // Any exception thrown in the first block goes to the second block, which shows the same
        // data-error toast as a failed response.
        CoroutineTaskHelper.runMainThreadTryCatch({
            (getGameRepository().obtainUser(openId,gameId) as ApiResponse<PbEncrypt.UserThirdOpenIdQueryResponse>).apply {
                if (!success()){
                    UiUtil.showToastRes(R.string.data_error)
                    return@runMainThreadTryCatch
                }else{
                    // Opening the profile page is switched onto the main dispatcher.
                    withContext(Dispatchers.Main){
                        ArouterUser.jumpUserInfo(body!!.uid, 1025)
                    }
                }
            }
        },{
            UiUtil.showToastRes(R.string.data_error)
        })

    }

    override suspend fun getGameToken(gameId: String): String? {
        // The current nanoTime string is passed with each request, so it differs from call to
        // call.
        return (MsgApi.getInstance().requestThirdSignInfo(gameId,"", System.nanoTime().toString()) as MessageResponse<PbUser.UserBasicInfoThirdSignQueryResponse>).run {
            if (code == 200L && data != null){
                // A 200 response with a null sign still gives "", not null, so callers can tell it
                // apart from a failed request.
                data!!.sign?.toStringUtf8().let {
                    return@run it?:""
                }
            } else{
                // Any non-200 code or missing data logs "code-msg" and returns null.
                LogUtils.e("${code.toInt()}-${msg}")
                null
            }
        }
    }

    override fun onExit() {
       UMEvent.onBatGh()
       FloatHelper.isEnabled = true
    }
}
