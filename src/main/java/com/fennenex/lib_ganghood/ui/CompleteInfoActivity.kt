/*
 * Runs an onboarding screen that fades in story text, collects a nickname and sex through a
 * dialog, sends them to the game server, and then loads game data and logs into the chat client.
 * On start it resets the game socket off the main thread and registers itself with
 * MessageDelegateObservable; onDestroy removes that registration and dismisses the dialog. Text
 * appears as a chain of fadeIn callbacks, so each next line is created only when the previous
 * animation ends. After changeInfo succeeds, two more lines fade in, the root fades out, and
 * onNext requests the item bag and sect config. A successful item bag leads to goMainActivity,
 * which logs in, renames the role and opens GHConversationActivity.
 */
package com.fennenex.lib_ganghood.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhUser
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityCompleteInfoBinding
import com.fennenex.lib_ganghood.dpToPx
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
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.tools.SdkVersionUtil
import com.fennenex.lib_ganghood.tools.ZipUtil
import com.fennenex.lib_ganghood.ui.dialog.SelectNameAndSexDialog
import com.fennenex.lib_ganghood.utils.JhHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.common.reflect.TypeToken
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

class CompleteInfoActivity : BaseJhActivity(), MessageDelegate {

    /**
     * Holds the player's answers, with -1 marking an unset sex, birth or school; within this class
     * only nickname and sex are ever assigned.
     */
    private data class UserInfo(
        var nickname: String = "",
        var sex: Int = -1,
        var birth: Int = -1,
        var school: Int = -1
    )

    /**
     * One instance per activity: addName writes it and goMainActivity later reads nickname from
     * it, so both see the same object.
     */
    private val info: UserInfo by lazy {
        UserInfo()
    }
    /**
     * Inflated on first access, which happens when the base class asks getBinding for the root
     * view.
     */
    private val _binding: ActivityCompleteInfoBinding by lazy {
        inflateBinding(R.layout.activity_complete_info)
    }

    override fun getBinding(): Any? = _binding.root
    override fun isFullScreen(): Boolean = true

    /**
     * The second block is the failure handler for the socket reset; it shows the login-failure
     * toast and closes the screen.
     */
    override fun initView2() {
        runIoThreadTryCatchDefaults({
            JhHelper.resetGameSocket()
        }, {
            showErrorAndFinish(StringUtils.getString(R.string.tips_login_fail))
        })
    }

    /**
     * Paired with removeDelegate in onDestroy; without that removal the shared observable would
     * keep calling a destroyed activity.
     */
    override fun initData() {
        MessageDelegateObservable.getInstance().addDelegate(this)
    }

    /**
     * Created in initPage, shown once the second intro line finishes, dismissed on a successful
     * changeInfo and again in onDestroy.
     */
    private var dialog: Dialog? = null

    override fun initPage(savedInstanceState: Bundle?) {
        // With no stored user the dialog is prefilled with an empty name and sex -1.
        val name = UserConfig.getUser()?.nickname ?: ""
        val sex = UserConfig.getUser()?.sex ?: -1
        dialog = SelectNameAndSexDialog(
            this,
            name,
            sex
        ) { n, s ->
            addName(n, s)
        }
        val layout = findViewById<LinearLayout>(R.id.aci_content)
        val view = TextView(this)
        view.text = getString(R.string.complete_info_copywriting_1)
        // The single-argument setTextAppearance exists only from API 23; older devices need the
        // overload that takes a Context.
        if (SdkVersionUtil.isSdkAtLeast23()) {
            view.setTextAppearance(R.style.CompleteInfoTextStyle)
        } else {
            view.setTextAppearance(this, R.style.CompleteInfoTextStyle)
        }
        // The animation starts before the view is added just below; the nested block runs about
        // 1500 ms later, when the fade ends.
        fadeIn(view) {
            val view2 = TextView(this)
            view2.text = getString(R.string.complete_info_copywriting_2)
            if (SdkVersionUtil.isSdkAtLeast23()) {
                view2.setTextAppearance(R.style.CompleteInfoTextStyle)
            } else {
                view2.setTextAppearance(this, R.style.CompleteInfoTextStyle)
            }
            // The dialog opens only after both intro lines have faded in, roughly 3000 ms after
            // the page starts.
            fadeIn(view2) {
                dialog?.show()
            }

            layout.addView(view2)
        }

        layout.addView(view)

    }

    /**
     * Returns four styled TextViews in display order; the first gets 50 dp top padding and the
     * second shows the name in the accent color between two black strings.
     */
    private fun buildCopyViews(name: String): ArrayList<TextView> {

        val list = ArrayList<TextView>()

        val view3 = TextView(this)
        view3.setPadding(0, dpToPx(50).toInt(), 0, 0)
        view3.text = getString(R.string.complete_info_copywriting_7)
        if (SdkVersionUtil.isSdkAtLeast23()) {
            view3.setTextAppearance(R.style.CompleteInfoTextStyle)
        } else {
            view3.setTextAppearance(this, R.style.CompleteInfoTextStyle)
        }

        list.add(view3)

        val view4 = TextView(this)

        if (SdkVersionUtil.isSdkAtLeast23()) {
            view4.setTextAppearance(R.style.CompleteInfoTextStyle)
        } else {
            view4.setTextAppearance(this, R.style.CompleteInfoTextStyle)
        }
        // create() applies the built spans directly to view4, so no separate setText call is
        // needed.
        SpanUtils.with(view4)
            .append(getString(R.string.complete_info_copywriting_8))
            .setForegroundColor(resolveColor(this, R.color.black))
            .append(name)
            .setForegroundColor(resolveColor(this, R.color.complete_info_txt_color))
            .append(getString(R.string.complete_info_copywriting_9))
            .create()

        list.add(view4)

        val view5 = TextView(this)
        view5.text = getString(R.string.complete_info_copywriting_10)
        if (SdkVersionUtil.isSdkAtLeast23()) {
            view5.setTextAppearance(R.style.CompleteInfoTextStyle)
        } else {
            view5.setTextAppearance(this, R.style.CompleteInfoTextStyle)
        }

        list.add(view5)

        val view6 = TextView(this)
        view6.text = getString(R.string.complete_info_copywriting_11)
        if (SdkVersionUtil.isSdkAtLeast23()) {
            view6.setTextAppearance(R.style.CompleteInfoTextStyle)
        } else {
            view6.setTextAppearance(this, R.style.CompleteInfoTextStyle)
        }
        list.add(view6)

        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageDelegateObservable.getInstance().removeDelegate(this)
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Only this callback acts: it stops JhHelper messages; the other delegate callbacks below do
     * nothing.
     */
    override fun onSuccess() {
        JhHelper.stopMessages()
    }

    override fun onError(t: Throwable) {

    }

    override fun onMessage(msg: Hall.msgRes) {

    }

    override fun onAfterCreate() {

    }

    /**
     * The answers are stored before the game check, so they survive even when nothing is sent.
     */
    private fun addName(name: String, sex: Int) {
        info.nickname = name
        info.sex = sex

        // When the game is not open the socket is only reset and the name is not sent in this
        // call.
        if (JhHelper.isGameOpen()) {
            NetApiGame.getInstance().changeInfo(
                info.nickname,
                "", info.sex,
                object : MsgResCallBack {
                    override fun requestSuccess(msgRes: Hall.msgRes) {
                        // The dialog closes only on success; on failure it stays open so the user
                        // can submit again.
                        dialog?.dismiss()
                        val layout = findViewById<LinearLayout>(R.id.aci_content)

                        val view3 = TextView(this@CompleteInfoActivity)
                        // Starts with a hard-coded black narrative string and appends the chosen
                        // name in the accent color.
                        SpanUtils.with(view3)
                            .append("\n你出生在青叶村，这里平静而安详\n江湖的风雨和武林的波澜从未踏足这里\n你叫")
                            .setForegroundColor(Color.BLACK)
                            .append(name)
                            .setForegroundColor(resolveColor(this@CompleteInfoActivity, R.color.complete_info_txt_color))
                            .create()
                        if (SdkVersionUtil.isSdkAtLeast23()) {
                            view3.setTextAppearance(R.style.CompleteInfoTextStyle)
                        } else {
                            view3.setTextAppearance(this@CompleteInfoActivity, R.style.CompleteInfoTextStyle)
                        }
                        fadeIn(view3) {
                            val view4 = TextView(this@CompleteInfoActivity)
                            SpanUtils.with(view4)
                                .append("\n幼时你的父母因病故去\n青叶村的众人将你抚养长大\n你本以为你会平平无奇地渡过这一生，直到那一日......")
                                .setForegroundColor(Color.BLACK)
                                .create()
                            if (SdkVersionUtil.isSdkAtLeast23()) {
                                view4.setTextAppearance(R.style.CompleteInfoTextStyle)
                            } else {
                                view4.setTextAppearance(this@CompleteInfoActivity, R.style.CompleteInfoTextStyle)
                            }
                            fadeIn(view4) {
                                // Fading out the whole root view (500 ms) is the last step before
                                // onNext, so game data loading begins only after all story text
                                // has been shown.
                                val root = findViewById<ConstraintLayout>(R.id.root_view)
                                fadeOut(root) {
                                    onNext()
                                }
                            }
                            layout.addView(view4)
                        }
                        layout.addView(view3)
                    }

                    override fun requestFailed(message: String) {
                        // Shows the server's own message rather than a fixed string.
                        ToastUtils.showShort(message)
                    }
                })
        } else {
            JhHelper.resetGameSocket()
        }



    }

    /**
     * Posts to the UI thread because callers such as network callbacks and IO-thread failure
     * handlers may not be on it; the toast and finish must run there.
     */
    private fun showErrorAndFinish(msg: String) {
        ThreadUtils.runOnUiThread {
            ToastUtils.showShort(msg)
            this.finish()
        }
    }

    /**
     * Both requests are sent back to back and their completion order is not enforced; navigation
     * depends only on the item bag, while the sect config result is stored on its own.
     */
    private fun onNext() {
        runIoThreadTryCatchDefaults({
            NetApiGame.getInstance().itemBag(object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    // The bag is saved before navigating, so later screens can read it from
                    // UserConfig.
                    UserConfig.setItemBag(msgRes.itembag)
                    goMainActivity()
                }

                override fun requestFailed(message: String) {
                    showErrorAndFinish(StringUtils.getString(R.string.tips_login_fail))
                }
            })

            NetApiGame.getInstance().getSectConfig(object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    try {
                        // The config content is a JSON string; its sect map is re-serialized and
                        // stored whole as a string in UserConfig.sectList.
                        val responseMap = GsonUtils.fromJson<ConfigModel>(
                            msgRes.getconfig.content,
                            object : TypeToken<ConfigModel>() {}.type
                        )
                        val sectStr = GsonUtils.toJson(responseMap.sect)
                        UserConfig.sectList = sectStr

                        // Runs only when no sect is stored (-1). Every key whose entry has type 9
                        // overwrites sectId and roomId and triggers sectMainPage, so the last
                        // matching key wins; a missing type counts as 0 and never matches.
                        // Example: keys "3" and "7" both of type 9 give sectId 7 and two
                        // sectMainPage calls.
                        if (UserConfig.sectId.toInt().equals(-1)) {
                            responseMap.sect.keys.forEach() {
                                if (responseMap.sect[it]?.type ?: 0 == 9) {
                                    // A non-numeric key throws here. The catch below logs it,
                                    // and the sect list saved above remains stored.
                                    UserConfig.sectId = it.toLong()
                                    UserConfig.roomId = it.toLong()
                                    NetApiGame.getInstance()
                                        .sectMainPage(UserConfig.sectId.toInt(), null)
                                }
                            }

                        }


                    } catch (ex: Exception) {
                        Log.e("jh", "sect config parse error", ex)
                    }
                }

                // A failed sect config request is ignored; the item bag path alone decides whether
                // the screen moves on.
                override fun requestFailed(message: String) {

                }
            })
        }, {
            showErrorAndFinish(StringUtils.getString(R.string.tips_login_fail))
        })
    }

    /**
     * Runs in a coroutine and checks the network before logging in with the current time as the
     * first argument.
     */
    private fun goMainActivity() {
        launch {
            GangHoodClient.checkNetWork {
                GangHoodClient.login(System.currentTimeMillis(), PbjhUser.UserLoginTypes.ULT_UserLoginJiangHuSign, MessageTools.createRoleInfo(), { uID, loginSuccessInfo, registered, idAccept ->
                    runIoThreadTryCatchDefaults({
                        val name = info.nickname
                        // Waits for the rename of the role to the dialog's nickname; only code 200
                        // opens the conversation screen and closes this one.
                        val res = GangHoodClient.updateRoleName(name).await()
                        if (res.code == 200L) {
                            ActivityUtils.startActivity(GHConversationActivity::class.java)
                            finish()
                        } else {
                            // Throwing routes a non-200 result into the failure block below, so it
                            // gets the same toast and event as a login failure.
                            throw RuntimeException(StringUtils.getString(R.string.tips_chat_login_fail))
                        }
                    }, {
                        ToastUtils.showShort(StringUtils.getString(R.string.tips_chat_login_fail))
                        // Both the rename failure and the login failure post
                        // UpdateExistGoodHood(true) after the toast.
                        EventBus.getDefault().post(UpdateExistGoodHood(true))
                    })
                }, { uID, message, registered, idAccept ->
                    ToastUtils.showShort(StringUtils.getString(R.string.tips_chat_login_fail))
                    EventBus.getDefault().post(UpdateExistGoodHood(true))
                })
            }
        }
    }

    /**
     * Fades from 0 to 1 over 1500 ms and returns the started animator. On Android a cancelled
     * animator also receives onAnimationEnd, so the callback runs even after a cancel.
     */
    private fun fadeIn(view: View, callback: () -> Unit): ObjectAnimator {
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = 1500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    callback.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }
        fadeIn.start()
        return fadeIn
    }

    /**
     * Fades from 1 to 0 over 500 ms; the callback is optional and runs when the animation ends.
     */
    private fun fadeOut(view: View, callback: (() -> Unit)? = null): ObjectAnimator {
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    callback?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }
        fadeOut.start()
        return fadeOut
    }

    /**
     * Returns early on a null or empty list. Each resource is downloaded on its own, and a
     * successful archive is unzipped into the directory that holds the downloaded file; progress
     * and failures are ignored.
     */
    private fun downLoadResource(data: ResourcesModel) {
        if (data.data.isNullOrEmpty()) {
            return
        }

        for (resource in data.data) {
            DownloadUtil.download(resource.url, object : DownloadUtil.OnDownloadListener {
                override fun onSuccess(file: File) {
                    ZipUtil.unzip(file.inputStream(), file.parent)
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFailure() {
                }
            })
        }
    }

}
