/*
 * Shows a splash screen whose Lottie animation drives a loading bar while, on an IO thread, it
 * gets a game token, fetches resources, logs in and saves the account. New users are sent to the
 * complete-info screen; other users have the game socket reset, and the splash then waits for the
 * message delegate it registers in initObserver. When that delegate reports onSuccess, the item
 * bag and sect config are requested, and a loaded item bag leads to a chat login and then the
 * conversation screen. Each failed step shows a toast and finishes the activity on the UI thread.
 */
package com.fennenex.lib_ganghood.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.calnevio.jh.Hall
import com.calnevio.socket.direct.surface.NApiDelegate
import com.fennenex.lib_ganghood.AppConfig
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.LoginSignConfig
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivitySplashGangHoodBinding
import com.fennenex.lib_ganghood.event.UpdateExistGoodHood
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.model.ConfigModel
import com.fennenex.lib_ganghood.model.ResourcesModel
import com.fennenex.lib_ganghood.net.GangHoodClient
import com.fennenex.lib_ganghood.net.MessageTools
import com.fennenex.lib_ganghood.net.delegate.MessageDelegate
import com.fennenex.lib_ganghood.net.delegate.MessageDelegateObservable
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.tools.ZipUtil
import com.fennenex.lib_ganghood.utils.JhHelper
import com.fennenex.lib_ganghood.widget.SplashLoadingView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.common.reflect.TypeToken
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileInputStream

class SplashGangHoodActivity : BaseJhActivity(), MessageDelegate {

    override fun isFullScreen(): Boolean = true

    /**
     * Inflated on first access; getContentLayout hands its root to the base class as the content
     * view.
     */
    private val binding: ActivitySplashGangHoodBinding by lazy {
        inflateBinding(R.layout.activity_splash_gang_hood)
    }

    /**
     * 请求资源包
     */
    private fun downLoadResource(data: ResourcesModel) {
        // A null or empty list returns without downloading anything.
        val list = data.data
        if (list.isNullOrEmpty()) return
        // Each entry downloads on its own and nothing waits for it, so login and navigation go
        // ahead while archives are still downloading or unzipping.
        list.forEach { remote ->
            DownloadUtil.download(remote.url, object : DownloadUtil.OnDownloadListener {
                override fun onSuccess(file: File) {
                    // Extracts next to the archive, into the folder holding the downloaded file.
                    ZipUtil.unzip(FileInputStream(file), file.parent)
                }

                override fun onProgress(progress: Int) {}
                override fun onFailure() {}
            })
        }
    }

    /**
     * 进入大厅
     */
    private fun goMainActivity() {
        // Checks the network, then logs in to the chat client. On success it opens the
        // conversation screen and closes the splash. On error it stays open and posts
        // UpdateExistGoodHood(true).
        launch {
            GangHoodClient.checkNetWork {
                GangHoodClient.login(
                    onSuccess = { _, _, _, _ ->
                        ActivityUtils.startActivity(GHConversationActivity::class.java)
                        finish()
                    },
                    onError = { _, _, _, _ ->
                        ToastUtils.showShort(StringUtils.getString(R.string.tips_chat_login_fail))
                        EventBus.getDefault().post(UpdateExistGoodHood(true))
                    })
            }
        }
    }

    private fun setupAnimation() {
        findViewById<LottieAnimationView>(R.id.image_content).setAnimation("launch_animation.zip")
        // Every animation frame is forwarded so the loading bar follows the Lottie playback.
        findViewById<LottieAnimationView>(R.id.image_content).addAnimatorUpdateListener {
            updateSplashProgress(it)
        }
    }

    private fun updateSplashProgress(animator: ValueAnimator?) {
        animator ?: return
        // animatedFraction runs from 0 to 1 across the animation, so halfway through, 0.5 is
        // passed to setProgress.
        val value = animator.animatedFraction
        findViewById<SplashLoadingView>(R.id.mSplashLoadingView).setProgress(value)
    }

    private fun showError(error: String) {
        // Callers run on the IO thread or in network callbacks, so the toast and finish are posted
        // to the UI thread.
        ThreadUtils.runOnUiThread {
            toastAndFinish(error)
        }
    }

    private fun toastAndFinish(error: String) {
        ToastUtils.showShort(error)
        finish()
    }

    private fun goCompleteInfo() {
        // Called from the IO block, so the screen switch is posted to the UI thread.
        ThreadUtils.runOnUiThread {
            openCompleteInfoAndFinish()
        }
    }

    private fun openCompleteInfoAndFinish() {
        ActivityUtils.startActivity(CompleteInfoActivity::class.java)
        finish()
    }

    override fun getContentLayout(): Any? {
        return binding.root
    }

    override fun initObserver() {
        // Auto-connect is turned off, and this activity is registered before any reset, so it
        // receives the socket's onSuccess.
        NApiDelegate.getDelegate().autoConnect = false
        MessageDelegateObservable.getInstance().addDelegate(this)
    }

    @Suppress("DuplicatedCode")
    override fun initData() {
        // The first lambda runs on an IO thread, and the second handles any exception it throws.
        // Each failed step returns early, so later steps never run on partial data.
        runIoThreadTryCatchDefaults({
            JhHelper.clearAll()

            val token = AppGangHood.getListener()?.getGameToken(AppConfig.environment.appKey)
            // Without a token, nothing else can log in, so the splash closes with an error.
            token ?: run {
                showError("获取用户信息失败，稍后重试！")
                return@runIoThreadTryCatchDefaults
            }

            UserConfig.mBatUser = token
            val fetchResources = GangHoodClient.fetchResources()
            if (fetchResources.success().not()) {
                val msg = StringUtils.getString(R.string.tips_get_resource_fail)
                showError(msg)
                return@runIoThreadTryCatchDefaults
            }

            // The non-null assertion relies on a successful response carrying a body.
            AppConfig.environment.assetUrl = fetchResources.body!!.url
            val loginWithData = GangHoodClient.loginWithData(token)
            if (loginWithData.success().not()) {
                val msg = StringUtils.getString(R.string.tips_login_fail)
                showError(msg)
                return@runIoThreadTryCatchDefaults
            }

            // Stores the verification code and account from the login response before any branch
            // uses them.
            LoginSignConfig.accountVerCode = loginWithData.body?.vc
            UserConfig.saveAccount(loginWithData.body)

            // Resource downloads start here whatever the branch, and they are not awaited.
            downLoadResource(fetchResources.body)
            if (loginWithData.body?.isnew == true) {
                goCompleteInfo()
            } else {
                Log.e("江湖","连接游戏")
                // The splash does not navigate here; it waits for the delegate's onSuccess to
                // continue.
                JhHelper.resetGameSocket()
            }
        }, {
            //全局报错
            Log.e("jh","全局报错")
            // Any exception in the flow above, network or parsing, ends in the same login-failed
            // toast.
            val msg = StringUtils.getString(R.string.tips_login_fail)
            showError(msg)
        })
    }

    override fun initPage(savedInstanceState: Bundle?) {
        setupAnimation()
        findViewById<LottieAnimationView>(R.id.image_content).playAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the observable no longer calls back into this finished activity.
        MessageDelegateObservable.getInstance().removeDelegate(this)
        findViewById<LottieAnimationView>(R.id.image_content).cancelAnimation()
    }

    /**
     * 登录成功
     */
    override fun onSuccess() {
        // Two requests run independently. Only a successful item bag leads on to goMainActivity,
        // and the sect config never blocks navigation.
        JhHelper.stopMessages()
        //获取用户物品
        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
            override fun requestSuccess(msgRes: Hall.msgRes) {
                //保存用户当前信息
                UserConfig.setItemBag(msgRes.itembag)
                goMainActivity()
            }

            override fun requestFailed(message: String) {
                showError(message)
            }

        })

        //获取馆主信息
        NetApiGame.getInstance().getSectConfig(object : MsgResCallBack {
            override fun requestSuccess(msgRes: Hall.msgRes) {
                try {
                    // The config content is JSON. It is parsed into ConfigModel, and its sect map
                    // is saved back as a JSON string in UserConfig.sectList.
                    val result = GsonUtils.fromJson<ConfigModel>(
                        msgRes.getconfig.content,
                        object :
                            TypeToken<ConfigModel>() {}.type
                    )
                    val s = GsonUtils.toJson(result.sect)
                    UserConfig.sectList = s
                    // Only runs when no sect has been chosen yet, marked by -1. Each key whose
                    // entry has type 9 sets both sectId and roomId to that key and calls setSect.
                    // If several keys match, the last one in map order wins.
                    if (UserConfig.sectId.toInt() == -1) {
                        //保存房间号和馆主id
                        for (key in result.sect.keys) {
                            val data = result.sect[key]
                            if (data?.type == 9) {
                                UserConfig.sectId = key.toLong()
                                UserConfig.roomId = key.toLong()
                                //切换馆厅
                                NetApiGame.getInstance().setSect(UserConfig.sectId.toInt())
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors are only logged, so a bad config leaves the previous sect
                    // settings unchanged.
                    Log.e("jh", "sect config parse error", e)
                }
            }

            override fun requestFailed(message: String) {

            }
        })
    }

    override fun initListener() {
    }

    /**
     * Socket errors and messages are ignored on this screen; only onSuccess moves the flow
     * forward.
     */
    override fun onError(t: Throwable) {

    }

    override fun onMessage(msg: Hall.msgRes) {

    }
}
