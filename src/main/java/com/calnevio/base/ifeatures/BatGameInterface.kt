/*
 * Bridges a game page in a WebView to native features. The page calls the annotated methods,
 * usually passing the name of a JavaScript function to call back. Answers are built into a script
 * string by runCallback and run on the WebView through UiUtil.postTask and evaluateJs. Sign
 * requests run in an IO coroutine and switch to the main thread before calling back. A rewarded ad
 * starts in ShowAd and start, which store adBean; the listener methods read adBean to report the
 * result. The host calls notifyPause, notifyResume, notifyBackPress and callOnQuit to push events
 * into the page.
 */
package com.calnevio.base.ifeatures

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.calnevio.base.bean.BatGameAdBean
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.repository.BatGameRepository
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.ShareBatGameBean
import com.dorlarix.basic.interfaces.ad.OnRewardVideoAdListener
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbEncrypt
import com.dorlarix.im.PbGame
import org.json.JSONObject

class BatGameInterface(
    private val activity: BaseActivity<*>,
    private val webView: WebView?,
    private val gameBean: PbGame.GameCenter,
) : OnRewardVideoAdListener {
    /**
     * Holds the game id, callback and param of the latest ShowAd and is overwritten by each new
     * one. While it is null, ad listener events send nothing to the page.
     */
    private var adBean: BatGameAdBean? = null
    /**
     * Function name registered by onQuit; a later onQuit replaces it. callOnQuit runs it as
     * "name()".
     */
    private var quitHandler: String = ""
    /**
     * Only built on first access through repository_, which happens on the first addFriend call.
     */
    private val repository = lazy { BatGameRepository() }

    @JavascriptInterface
    fun GetSafeArea(cb: String) {
        val screenBean = UiUtil.getScreenSize()
        callbackSafeArea(cb, screenBean.width, screenBean.height)
    }

    @JavascriptInterface
    fun Share(gameId: String, shareData: String) {
        try {
            val bean = GsonUtils.fromJson(shareData, ShareBatGameBean::class.java)
            bean.gameId = gameId
            // The flag is true only for the ShotScreen type.
            bean.isHorizontalScreen = gameBean.screen == PbGame.GameScreenType.ShotScreen
            // Falls back to the game's icon, then to an empty string.
            bean.icon = bean.icon ?: gameBean.icon ?: ""
            ArouterUtils.shareBatGame(bean)
        } catch (e: Exception) {
            UiUtil.showToast(R.string.data_error)
        }
    }

    @JavascriptInterface
    fun addFriend(uidStr: String, openId: String, gameId: String) {
        CoroutineTaskHelper.runIoThreadTryCatch({
            val repo = obtainRepository(this@BatGameInterface)
            val response = repo.obtainUser(openId, gameId)
            if (response.success()) {
                // A failed cast goes to the error lambda below, which shows the same toast.
                val uid = (response.body!! as PbEncrypt.UserThirdOpenIdQueryResponse).uid
                openUserProfile(uid)
            } else {
                UiUtil.showToast(R.string.data_error)
            }
        }, {
            UiUtil.showToast(R.string.data_error)
        })
    }

    @JavascriptInterface
    fun onQuit(cb: String) {
        quitHandler = cb
    }

    @JavascriptInterface
    fun GetUserInfo(gameId: String, cb: String, param: String) {
        CoroutineTaskHelper.runIoThreadTryCatch({
            val api = MsgApi.getInstance()
            // Each call passes a new nanoTime string, so no two requests carry the same value.
            val response = api.requestThirdSignInfo(gameId, "", System.nanoTime().toString())
            if (response.code == 200L && response.data != null) {
                CoroutineTaskHelper.runMainThread {
                    // The sign bytes are decoded as UTF-8, and the page's param is passed back
                    // unchanged as the second argument.
                    callbackWithData(response.data?.sign?.toStringUtf8() ?: "", cb, param)
                }
            } else {
                // On a non-200 code or missing data, the page's callback is never called.
                SimpleUtils.showViewError(ViewError(response.code.toInt(), response.msg + ""))
            }
        }, { e ->
            SimpleUtils.showViewError(ViewError(-10000, "" + e.message))
        })
    }

    @JavascriptInterface
    fun getWebSign(gameId: String, cb: String, param: String) {
        CoroutineTaskHelper.runIoThreadTryCatch({
            val api = MsgApi.getInstance()
            val response = api.requestThirdSignInfo(gameId, "", System.nanoTime().toString())
            if (response.code == 200L && response.data != null) {
                // Unlike GetUserInfo, the page's param is ignored here; the callback gets a JSON
                // string with sd and the stored uid instead.
                val otherData = JSONObject().apply {
                    put("sd", response.data!!.sd)
                    put("uid", SpUserHelper.uid)
                }
                CoroutineTaskHelper.runMainThread {
                    val sign = response.data?.sign?.toStringUtf8()
                    callbackWithData(sign ?: "", cb, otherData.toString())
                }
            } else {
                SimpleUtils.showViewError(ViewError(response.code.toInt(), response.msg + ""))
            }
        }, { e ->
            SimpleUtils.showViewError(ViewError(-10000, "" + e.message))
        })
    }

    @JavascriptInterface
    fun ShowAd(gameId: String, cb: String, param: String) {
        UiUtil.postTask {
            start(this, gameId, cb, param)
        }
    }

    @JavascriptInterface
    fun onClose() {
        activity.finish()
    }

    override fun onRewardVideoReward(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, extra: Any?) {
        activity.dismissLoadingDialog()
        val bean = adBean
        // Status "1" is sent only for a verified reward. An unverified reward closes the dialog
        // but does not call the page.
        if (bean != null && rewardVerify) {
            callbackWithStatus("1", bean.cb, bean.param)
        }
    }

    override fun onRewardVideoReady() {}

    override fun onRewardVideoEnd() {}

    override fun onAdEvent(actionType: Int, actionDesc: String, info: Any?) {
        activity.dismissLoadingDialog()
        // Any ad event, whatever its actionType, reports status "2". So after a "1", the page may
        // also receive a "2".
        val bean = adBean ?: return
        callbackWithStatus("2", bean.cb, bean.param)
    }

    fun callbackWithStatus(status: String, cb: String, param: String) {
        runCallback(cb, status, param)
    }

    fun callbackWithData(data: String, cb: String, param: String) {
        runCallback(cb, data, param)
    }

    fun callbackSafeArea(cb: String, width: Int, height: Int) {
        val data = JSONObject().apply {
            put("width", width)
            put("height", height)
        }
        // For example, 1080 by 2340 becomes cb("{\"width\":1080,\"height\":2340}"), a quoted JSON
        // string.
        runCallback(cb, data.toString())
    }

    fun callOnQuit() {
        runScript("$quitHandler()")
    }

    fun notifyWebShare() {
        runScript("onWebShare()")
    }

    fun showFullScreenAd() {
        // adBean is not set here, so results go to the callback of the last ShowAd, or nowhere.
        AdProxy.loadRewardVideoAd(activity, listener = this)
    }

    fun notifyPause() {
        runScript("onPause()")
    }

    fun notifyResume() {
        runScript("onResume()")
    }

    fun notifyBackPress() {
        runScript("onBackPress()")
    }

    private fun openUserProfile(uid: Long) {
        UiUtil.postTask {
            ArouterUser.jumpUserInfo(uid.toLong(), 1025)
        }
    }

    private fun runScript(callBack: String) {
        UiUtil.postTask {
            evaluateJs(this, callBack)
        }
    }

    private fun runCallback(cb: String, vararg args: String) {
        // Every argument is JSON-quoted, while cb is inserted as is. For example, cb "onAd" with
        // args "1" and "p" gives onAd("1","p").
        runScript(args.joinToString(",", "$cb(", ")") { JSONObject.quote(it) })
    }

    private val repository_ by repository

    companion object {

        private fun evaluateJs(self: BatGameInterface, callBack: String) {
            // With a null webView, the script is dropped, and its result is not read.
            self.webView?.evaluateJavascript(callBack, null)
        }

        private fun obtainRepository(self: BatGameInterface): BatGameRepository =
            self.repository_

        private fun start(self: BatGameInterface, gameId: String, cb: String, param: String) {
            // loadingDialog may be null. The reward and ad-event listeners close it again.
            self.activity.loadingDialog?.show()
            self.adBean = BatGameAdBean(gameId, cb, param)
            AdProxy.loadRewardVideoAd(self.activity, listener = self)
        }
    }
}
