/*
 * Shows the signed-in user's own profile page: name, id, avatar, grade, activity banner and status
 * rows are filled from SpUserHelper values, and each tapped row opens another screen. initData
 * starts the self-status and score-grade requests, and onPreInit wires the click handlers.
 * initListener renders the stored values, registers for bus tags and starts the security-question,
 * activity-banner and version checks. onPostInit attaches the LiveData observers that receive
 * those results. Later changes arrive through onEvent and through accept, which gets the
 * ActivityConfigBean when the fragment is passed as the consumer to obtainServiceConfig; onDestroy
 * releases the bus registration.
 */
package com.calnevio.user

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.ActivityConfigBean
import com.calnevio.base.autores.AutoConfig
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.proxy.VersionCheckProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.StrUtils
import com.calnevio.base.view.dialog.NoticeSetSecurityQuestionDialog
import com.calnevio.base.work.model.UserViewModel
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.databinding.FragmentMeBinding
import com.calnevio.user.vm.SecurityQuestionVM
import com.calnevio.user.vm.UserInfoSettingVM
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import java.io.File

/**
 * Registered with ARouter under this path so other modules can open the page by path instead of by
 * class.
 */
@Route(path = "/user/MeFragment")
class MeFragment : BaseMvvmFragment<FragmentMeBinding>(), View.OnClickListener, Consumer<ActivityConfigBean>, BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var userInfoVm: UserInfoSettingVM

    @InjectVm
    private lateinit var userVm: UserViewModel

    @InjectVm
    private lateinit var secuQuesVm: SecurityQuestionVM

    override fun initData() {
        // The self status comes back through userVm.ldSelfStatus, which onPostInit observes and
        // hands to updateAutoReplyStatus.
        userVm.getSelfStatusAndAutoRelay()
        ServiceConfigProxy.obtainServiceConfig<ScoreGradeConfig>()
    }

    override fun onPreInit() {
        // Every row below shares onClick, which branches on the view id, so a new row needs both a
        // line here and a branch there.
        binding.titleView.setOnSingleClick(this)
        binding.itemCommonSetting.setOnSingleClick(this)
        binding.itemService.setOnSingleClick(this)
        binding.itemShare.setOnSingleClick(this)
        binding.itemAbout.setOnSingleClick(this)
        binding.viewGrade.setOnSingleClick(this)
        binding.itemGrade.setOnSingleClick(this)
        binding.itemVip.setOnSingleClick(this)
        binding.itemWebLogin.setOnSingleClick(this)
        binding.itemShop.setOnSingleClick(this)
        binding.btnTest.setOnSingleClick(this)
        binding.itemFav.setOnSingleClick(this)
        binding.tvAutoReply.setOnSingleClick(this)
        binding.itemCircle.setOnSingleClick(this)
        binding.itemStatus.setOnSingleClick(this)

        // Name and id text use their own view-click callbacks, and both open user settings just
        // like the title row.
        binding.tvName.setOnViewClickListener { _, _, _ -> ArouterUtils.openUserSetting() }
        binding.tvBatId.setOnViewClickListener { _, _, _ -> ArouterUtils.openUserSetting() }
        binding.tvName.setClickable(false)

        // With the test button hidden, the btnTest branch in onClick and test() run only if this
        // visibility changes.
        binding.btnTest.visibility = View.GONE
    }

    override fun initListener() {
        // Cached values are drawn first so the page is filled before any server result arrives.
        refreshUserInfo()

        binding.itemService.setContentOrNotSet(SimpleUtils.buildWorkTitle(requireContext()).toString())

        // The share row shows a stored name only when one is present; otherwise it keeps the
        // content from the layout.
        val shareItemText = SpHoldHelper.iosShaName
        if (!isEmptyString(shareItemText)) {
            binding.itemShare.setContentOrNotSet(shareItemText!!)
        }

        // Same calculation as onRefreshGradeEvent, so both must change together.
        binding.gradeView.setGrade(ScoreGradeUtils.clampedScore(SpUserHelper.exp.toDouble()))

        // Each of these eight tags has a branch in onEvent; adding a tag here without a branch
        // there has no effect.
        BusProxy.register(
            this,
            "me_refresh_grade",
            "me_refresh_vip",
            "me_refresh_pretty",
            "color_changed",
            "version_check",
            "refresh_auto_reply"
            , "safe_answer_finish"
            , "me_refresh_verified"
        )

        // The security prompt, banner decision and version check start only after the observers
        // from onPostInit can receive their answers.
        maybeShowSecurityQuestion()
        obtainRightFloatConfig()
        VersionCheckProxy.checkVersion(false)
    }

    /**
     * Reads the stored pretty, vip, color and official values once and gives the same values to
     * the name and id views so they are styled alike. This also runs after the profile bus events,
     * so it reflects whatever SpUserHelper holds at that moment.
     */
    private fun refreshUserInfo() {
        val pretty = SpUserHelper.prettyExpireTime
        val vip = SpUserHelper.getVipExpireTime2()
        val color = SpUserHelper.colorSetInt
        val official = SpUserHelper.official
        // Two flags are taken from the same official value and set directly on tv Name.
        val notUniShow = SimpleUtils.hasBit1(official)
        val notSfzShow = SimpleUtils.isBit2Set(official)
        binding.tvName.bindData(
            StrUtils.getUserDisplayName(),
            pretty,
            vip,
            false,
            false,
            color = color,
            flags = official
        )
        binding.tvName.setNotUniShow(notUniShow)
        binding.tvName.setNotSfzShow(notSfzShow)
        binding.tvBatId.bindData(
            getString(
                R.string.bat_id_format,
                SpUserHelper.batIdx
            ), pretty, vip, true, true, true, true,
            color = color,
            flags = official
        )
        binding.viewHeadContainer.bindUser(
            SpUserHelper.avatar,
            SpUserHelper.nickname,
            SpUserHelper.getUid(),
            SpUserHelper.getVipExpireTime2()
        )
        SimpleUtils.showGenderAge(
            SpUserHelper.birthday,
            SpUserHelper.getLowByte(),
            binding.tvGenderAge
        )
    }

    // Opens the uri with an external app, shows the tip when no app can handle it
    fun openUrlInBrowser(url: String, failTip: String) {
        // requireActivity throws when the fragment is detached, and startActivity throws when no
        // handler exists; both land in the catch, which shows failTip.
        val intent = Intent()
        try {
            intent.action = "android.intent.action.VIEW"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse(url)
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            showToastMessage(failTip)
        }
    }

    /**
     * Branches are checked in order and at most one runs; an id with no branch does nothing.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.titleView) {
            ArouterUtils.openUserSetting()
        } else if (viewId == R.id.itemWebLogin) {
            navigateTo("/user/WebLoginActivity")
        } else if (viewId == R.id.itemCommonSetting) {
            navigateTo("/user/SetActivity")
        } else if (viewId == R.id.itemService) {
            ArouterUtils.openDefaultSingleConversation()
        } else if (viewId == R.id.itemShare) {
            showShareBatDialog()
        } else if (viewId == R.id.itemAbout) {
            navigateTo("/user/AboutActivity")
        } else if (viewId == R.id.itemGrade
            || viewId == R.id.viewGrade
        ) {
            ArouterUtils.openGrade()
        } else if (viewId == R.id.itemVip) {
            ArouterUtils.openVip()
        } else if (viewId == R.id.btnTest) {
            test()
        } else if (viewId == R.id.itemShop) {
            ArouterUtils.openBatShop()
        } else if (viewId == R.id.itemFav) {
            ArouterUtils.openCollect()
        } else if (viewId == R.id.tvAutoReply || viewId == R.id.itemStatus) {
            // The tag is true only after updateAutoReplyStatus found a status or auto reply in
            // effect. A null tag, before any status arrives, counts as false, so the tap opens the
            // status chooser with goSet.
            if (true == binding.itemStatus.getTag()) {
                ArouterUtils.openAutoReply()
            } else {
                ArouterUtils.openChooseStatus(requireActivity(), goSet = true)
            }
        } else if (viewId == R.id.itemCircle) {
            ArouterUtils.openGroupCircleMessage()
        }
    }

    /**
     * A positive noticeSetQuesTime stops the check entirely. Otherwise an unset question is asked
     * for at most once per 7 days of server time, which is 604,800,000 ms. For example, a last
     * notice six days ago gives 518,400,000 ms, so nothing is requested.
     */
    private fun maybeShowSecurityQuestion() {
        val evictQuesTime = SpHoldHelper.noticeSetQuesTime
        if (evictQuesTime > 0) return

        val securityQuesSet = SpUserHelper.isSetSecurityQues
        if (!securityQuesSet) {
            val lastNoticeTm = SpUserHelper.securityNoticeMe
            val serverCur = ServerSync.getServerTime()
            // 7 days lock
            if ((serverCur - lastNoticeTm) >= 86400000 * 7) {
                // After the 500 ms delay the activity may already be gone, so activity is tested
                // for null before requireActivity, which would throw. The result reaches the
                // ldSecuQues observer.
                UiUtil.postDelayed(500) {
                    if (activity != null
                        && !requireActivity().isDestroyed
                        && !requireActivity().isFinishing
                    ) {
                        secuQuesVm.obtainSecurityQuestion(SpUserHelper.getUid(), true)
                    }
                }
            }
        }
    }

    /**
     * Three outcomes are possible. If hasAnswer is 1 or configTag is empty, the config is
     * requested and answered in accept. If hasAnswer is 0 with a tag, the local banner shows. Any
     * other hasAnswer asks the server, and the hasSafeAnswerLiveData observer then picks between
     * the same two outcomes.
     */
    private fun obtainRightFloatConfig() {
        val hasAnswer = SpUserHelper.hasAnswer
        if (hasAnswer != 1
            && !isEmptyString(ServiceConfigProxy.configTag)
        ) {
            if (SpUserHelper.hasAnswer == 0) {
                showActivityBanner()
            } else {
                userInfoVm.checkHasSafeAnswer()
            }
        } else {
            ServiceConfigProxy.obtainServiceConfig<ActivityConfigBean>(this)
        }
    }

    /**
     * This banner uses a bundled image, and its click reads configTag when tapped rather than when
     * shown.
     */
    private fun showActivityBanner() {
        binding.viewActivity.visibility = View.VISIBLE
        binding.viewActivity.setBigImg(R.mipmap.img_me_ada_gv)
        binding.viewActivity.setBigImageClickListener({
            ArouterUtils.openWebUrl(
                ServiceConfigProxy.configTag
            )
        })
    }

    /**
     * Only the fragment in front takes the token and the security questions: the view models are
     * app-wide, and About's token (its feedback page) would otherwise open the activity page here on
     * coming back, and the questions other pages ask for would show the prompt here.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@MeFragment) { if (isResumed) onChanged(it) }

    override fun onPostInit() {
        super.onPostInit()
        // The emitted value is ignored and the question list is read from the view model. The
        // notice time is stored before the dialog opens, so the 7-day window in
        // maybeShowSecurityQuestion restarts from this moment.
        secuQuesVm.ldSecuQues.observeInFront { _ ->
            if (secuQuesVm.getMyQuestions().size == 0) {
                SpUserHelper.securityNoticeMe = ServerSync.getServerTime()
                NoticeSetSecurityQuestionDialog(requireActivity()).show()
            }
        }

        userInfoVm.tokenLiveData.observeInFront { token: String? ->
            getOrCreateLoadingDialog()?.dismiss()
            if (isEmptyString(token)) return@observeInFront
            // The config cached in configFileMap is used; when no ActivityConfigBean is cached
            // there, the token is dropped and no page opens.
            val pair = ServiceConfigProxy.configFileMap[ActivityConfigBean::class.java]
            var activityBean: ActivityConfigBean? = null
            if (pair != null) {
                val any = pair.second
                if (any is ActivityConfigBean) {
                    activityBean = any
                }
            }
            if (activityBean == null) return@observeInFront
            val activitiesUrl = if (activityBean.url != null)
                activityBean.url else HttpConstant.rmdActivitiesUrl
            // The base URL is used as given, with "?uid=<uid>&token=<token>" appended.
            val noticeUrl: String = "$activitiesUrl?uid=${SpUserHelper.getUid()}&token=$token"
            if (activityBean.ob) {
                ArouterUtils.openSystemWeb(requireActivity(), noticeUrl)
            } else {
                ArouterUtils.openWebUrl(noticeUrl)
            }
        }

        // Unlike the two observers above, this one uses plain observe, so it also reacts while the
        // fragment is not in front. A null or non-zero value falls back to requesting the config.
        userInfoVm.hasSafeAnswerLiveData.observe(this)
        { i: Int? ->
            if (i != null && i == 0) {
                showActivityBanner()
            } else {
                ServiceConfigProxy.obtainServiceConfig<ActivityConfigBean>(this)
            }
        }

        // The bus tag refresh_auto_reply feeds the same updater, so both sources render the row
        // identically.
        userVm.ldSelfStatus.observe(this)
        { result: AutoConfig ->
            updateAutoReplyStatus(result)
        }
    }

    /**
     * Resets the tag, text and drawable first so nothing from an earlier status survives. The icon
     * is lit when either a status or an auto reply is in effect. A status takes priority over auto
     * reply; with neither, the row stays cleared and its tag stays false.
     */
    private fun updateAutoReplyStatus(result: AutoConfig) {
        binding.itemStatus.setTag(false)
        binding.itemStatus.setContent("")
        binding.itemStatus.clearContentDrawable()
        val useStatus = result.isOpenAndValid()
        val hasAutoRes = result.isEnabledNow()
        binding.tvAutoReply.setCompoundDrawablesWithIntrinsicBounds(
            if (useStatus || hasAutoRes) R.mipmap.btn_bh_autok
            else R.mipmap.btn_bh_autore,
            0,
            0,
            0
        )

        if (useStatus) {
            val statusAction = result.getStatus()
            binding.itemStatus.setContentDrawable(
                statusAction.imgRes,
                Gravity.END,
                dpToPx(24)
            )
            binding.itemStatus.setContent(statusAction.name)
            // A status out of its range is dimmed to 0.4, and its text gets the start as
            // month-day, two spaces, then the name.
            binding.itemStatus.getRightContentView().setAlpha(if (result.isInRange()) 1.0f else 0.4f)
            if (!result.isInRange()) {
                // A missing info counts as start time 0, which shows the name without a
                // date.
                val startTime = if (result.info == null) 0L else result.info!!.startTime
                if (startTime > 0L) {
                    val startTimeStr = TimeUtils.millis2String(startTime, "MM-dd")
                    binding.itemStatus.setContent("$startTimeStr  ${statusAction.name}")
                } else {
                    binding.itemStatus.setContent(statusAction.name)
                }
            }
            // The tag is set last, and clicks read it to choose between opening auto reply and the
            // status chooser.
            binding.itemStatus.setTag(true)
            return
        }

        if (hasAutoRes) {
            binding.itemStatus.setTag(true)
            val active = result.isActive()
            // Inactive auto reply is dimmed and prefixed with its start date in the same way,
            // unless start is 0 or less.
            if (active) {
                binding.itemStatus.setContentRes(R.string.automatic_response)
                binding.itemStatus.getRightContentView().setAlpha(1.0f)
            } else {
                binding.itemStatus.getRightContentView().setAlpha(0.4f)
                val startTime = result.start
                if (startTime > 0L) {
                    val startTimeStr = TimeUtils.millis2String(startTime, "MM-dd")
                    binding.itemStatus.setContent(
                        startTimeStr + "  " + getString(R.string.automatic_response)
                    )
                } else {
                    binding.itemStatus.setContentRes(R.string.automatic_response)
                }
            }
            return
        }
    }

    override fun onDestroy() {
        // Releases the registration made in initListener.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun onEvent(tag: String, any: Any?) {
        // Returns early when detached or without a live activity. Work is posted to the UI thread,
        // and destruction is checked again inside because the posted block may run later.
        if (isDetached || activity == null
            || requireActivity().isDestroyed
        ) return

        activity?.runOnUiThread {
            if (activity?.isDestroyed == true) return@runOnUiThread

            // Only these two tags are handled by this chain; the when below handles the other six,
            // so any tag matches exactly one branch.
            if ("version_check" == tag) {
                // A failure while updating these views is logged by tryLogOrNull instead of being
                // thrown from the posted block.
                tryLogOrNull { onVersionCheckEvent(any) }
            } else if ("me_refresh_grade" == tag) {
                tryLogOrNull { onRefreshGradeEvent() }
            }

            when (tag) {
                "safe_answer_finish" -> {
                    ServiceConfigProxy.obtainServiceConfig<ActivityConfigBean>(this)
                }

                "refresh_auto_reply" -> {
                    if (any is AutoConfig) {
                        updateAutoReplyStatus(any)
                    }
                }

                "me_refresh_vip",
                "me_refresh_verified",
                "color_changed",
                "me_refresh_pretty" -> {
                    // The modify time is stamped with server time before the view model update,
                    // then the cached profile is redrawn.
                    SpUserHelper.dataModifyTm = ServerSync.getServerTime()
                    userInfoVm.updateSelfVipOrPretty(tag)
                    refreshUserInfo()
                }
            }

        }
    }

    private fun onVersionCheckEvent(any: Any?) {
        // Only a payload equal to true shows the About row's right view; null or any other value
        // hides it.
        binding.itemAbout.getRightContentView().visibility =
            if (any == true) View.VISIBLE else View.GONE
    }

    private fun onRefreshGradeEvent() {
        binding.gradeView.setGrade(ScoreGradeUtils.clampedScore(SpUserHelper.exp.toDouble()))
    }

    private fun test() {
        // The file is read on the IO thread and the dialog is shown on the main thread. The path
        // is the record directory plus "<uid>-notify", and each line is joined with a newline.
        CoroutineTaskHelper.instance.runIoThread {
            val file = File(FileApiUtil.getFileRecordDirPath() + SpUserHelper.getUid() + "-notify")
            if (!file.exists()) {
                showToastMessage("日志不存在")
                return@runIoThread
            }

            val sb1 = StringBuilder()
            val lines = file.readLines()
            for (s in lines) {
                sb1.append(s)
                sb1.append("\n")
            }

            CoroutineTaskHelper.instance.switchMain {
                showNotifyLog(sb1)
            }
        }
    }

    private fun showNotifyLog(log: StringBuilder) {
        AlertDialog.Builder(requireContext())
            .setMessage(log)
            .show()
    }

    /**
     * The activity state is checked before binding is touched. Visibility follows isActivityOpen,
     * and the image comes from small_url.
     */
    override fun accept(activityBean: ActivityConfigBean) {
        if (activity == null || requireActivity().isDestroyed) return
        if (!isDetached && activityBean != null) {
            binding.viewActivity.setVisibility(
                if (!activityBean.isActivityOpen()) View.GONE else View.VISIBLE
            )
            binding.viewActivity.setBigImg(activityBean.small_url)
            binding.viewActivity.setBigImageClickListener({
                // When extra is true, the tap only shows the loading dialog and requests a token.
                // The tokenLiveData observer then builds the URL and opens the page, and the same
                // ob branching is used there.
                if (activityBean.extra) {
                    getOrCreateLoadingDialog()?.show()
                    userInfoVm.fetchAdviceToken()
                    return@setBigImageClickListener
                }
                if (activityBean.ob) {
                    ArouterUtils.openSystemWeb(requireActivity(), activityBean.url)
                } else {
                    ArouterUtils.openWebUrl(activityBean.url)
                }
            })
        }
    }

    fun showAttentionDialog() {
        // Each entry pairs a label with a key string, and the listener gets this same list
        // together with the fragment.
        val datas = arrayListOf<BottomPushDialogBean>(
            BottomPushDialogBean(
                UiUtil.getString2(R.string.attention_wxPub),
                "wxPub"
            ),
            BottomPushDialogBean(
                UiUtil.getString2(R.string.attention_wb),
                "wb"
            ),
            BottomPushDialogBean(
                UiUtil.getString2(R.string.attention_Tiktok),
                "tiktok"
            ),
            BottomPushDialogBean(
                UiUtil.getString2(R.string.attention_ks),
                "ks"
            ),
            BottomPushDialogBean(
                UiUtil.getString2(R.string.attention_zh),
                "zh"
            ),
        )
        val dialog =
            BottomPushDialog(requireContext(), datas, AttentionDialogItemClickListener(datas, this))
        dialog.show()
    }

    private fun showShareBatDialog() {
        // This dialog is reached from the share row and holds two entries, keyed "share" and
        // "atte".
        val datas = arrayListOf<BottomPushDialogBean>(
            BottomPushDialogBean(
                UiUtil.getString2(R.string.invite_friends),
                "share"
            ),
            BottomPushDialogBean(
                UiUtil.getString2(R.string.attention_us),
                "atte"
            ),
        )
        val dialog =
            BottomPushDialog(requireContext(), datas, ShareBatDialogItemClickListener(datas, this))
        dialog.show()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMeBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // to the container itself.
        return FragmentMeBinding.inflate(
            inflater, container, false
        )
    }
}
