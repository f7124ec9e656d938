/*
 * Runs the drift-bottle home screen, where the user throws text or voice bottles and casts a net
 * to fish one up, within remaining counts sent back by the view models. Start-up goes notice
 * dialog, then the identity check, then the counts and the bottle list fragment. The throw and net
 * tabs stay disabled until updateTimes receives counts. Each tab click checks the stored bottle
 * nickname and avatar, then the remaining count, then the remaining ad count, and either acts,
 * offers a reward video or shows a limit toast. Screen changes go through renderStateDelayed,
 * which maps each DriftBottleState onto a MultiStateView state, and LiveData results feed back
 * into the shared count fields and the loading dialog.
 */
package com.calnevio.conversation.ui.driftbottle

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.ext.singleClick
import com.calnevio.base.model.bean.serialize.BottleGetEntity
import com.calnevio.base.model.bean.serialize.BottleOperation
import com.calnevio.base.model.bean.serialize.DriftBottleState
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.dorlarix.basic.utils.PermissionHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.basic.interfaces.ad.OnRewardVideoAdListener
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseBottomDialogActivity
import com.calnevio.base.view.act.BottomType
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.et.InputEtView
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.base.work.view.BottleNetView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.driftbottle.mebottle.DriftbottleNetFragment
import com.calnevio.conversation.ui.driftbottle.model.BottleMsgViewModel
import com.calnevio.conversation.ui.driftbottle.model.BottleSetViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbBottle

/**
 * Registered under this ARouter path; it is also the reward-ad listener and the list fragment's
 * listener, so ad results and fragment clicks arrive in the overrides near the end.
 */
@Route(path = "/conversation/DriftbottleMainActivity")
class DriftbottleMainActivity : BaseBottomDialogActivity<ViewBinding>(), OnRewardVideoAdListener,
    DriftbottleNetFragment.OnBottleListListener {

    /**
     * Confirming shows the loading dialog and clears all bottles; the answer comes back through
     * clearAllLiveData to onSettingSaved, which dismisses it.
     */
    private val clearDialog by lazy {
        DialogUtils.createDelBottleMsgDialog(this) {
            loadingDialog?.show()
            viewModel.clearAllBottle()
        }
    }

    /**
     * Drives the identity check and reports its failures to onSettingError.
     */
    @InjectVm
    private lateinit var mSettingViewModel: BottleSetViewModel

    /**
     * Switches both tabs together: initViews turns them off, updateTimes turns them on, and a
     * missing count result turns them off again.
     */
    private fun setTabsEnabled(canOperation: Boolean) {
        findViewById<ConstraintLayout>(R.id.clThrow).isEnabled = canOperation
        findViewById<ConstraintLayout>(R.id.clNet).isEnabled = canOperation
    }

    /**
     * Voice recorder bottom sheet; its trailing callback puts the page back on the throw input.
     */
    private val bottomDialog2 by lazy {
        BottomVoiceDialog(this, object : BottomVoiceDialog.OnRecoederListener {
            override fun onSendVoice(path: String, mills: Long) {
                startThrowAnimation()
                // mills is cut to whole seconds by integer division, so a 4500 ms recording is
                // sent with audioTime 4.
                viewModel.createBottle(
                    bottleType = PbBottle.BottleType.Audio,
                    audioLocalPath = path,
                    audioTime = (mills / 1000)
                )
            }

            override fun onRecordFinished(path: String, mills: Long) {}
        }, true) { renderStateDelayed(DriftBottleState.THROWTV) }
    }


    /**
     * Opens the identity setting screen with request code 12; onActivityResult handles its answer.
     */
    private val identityDialog by lazy {
        DialogUtils.createCheckIdentityBottleDialog(this) {
            ArouterUtils.openBottleInfoSetting(this, 12)
        }
    }


    /**
     * Owns bottle creation, fishing, counts, coupons and clearing; each result comes back through
     * an observer set in initObservers.
     */
    @InjectVm
    private lateinit var viewModel: BottleMsgViewModel

    /**
     * Accepting stores that the notice was read, so later visits skip it, and starts the identity
     * check; declining closes the page.
     */
    private val noticeDialog by lazy {
        DialogUtils.createBottleNoticeDialog(this, {
            SpHoldHelper.setTagIsReadNotice(true)
            mSettingViewModel.checkIdentity()
        }, { finish() })
    }


    /**
     * The notice comes first and only once: with it already read the identity check starts at
     * once, otherwise only after the user accepts it.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        if (SpHoldHelper.isTagIsReadNotice()) {
            mSettingViewModel.checkIdentity()
        } else {
            noticeDialog.show()
        }
    }

    /**
     * Last counts stored by updateTimes; the count dialog shows them and netNum is also passed to
     * BottleNetView when a bottle is bound.
     */
    private var netNum = 0
    private var throwNum = 0

    override fun initData() {
        super.initData()
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.bottleMainTitle)) {
            showReportDialog(type = BottomType.BOTTLESETTING)
        }
        // The throw input (LOADING, THROWTV) and the fished bottle (EMPTY, GETBOTTLE) are the status
        // view's state layouts: made here so that the page finds their views.
        findViewById<MultiStateView>(R.id.driftStatusView).getView(MultiStateView.ViewState.LOADING)
        findViewById<MultiStateView>(R.id.driftStatusView).getView(MultiStateView.ViewState.EMPTY)
        // Callbacks from the fished-bottle view; every one except onBottleCleared first returns
        // the page to DEFAULT.
        findViewById<BottleNetView>(R.id.bottleNetView).setBottleHandleListener(object : BottleNetView.BottleHandleListener {
            override fun onBottleOpened(bottle: BottleGetEntity) {
                // A bottle without contents does nothing, so the page stays on the fished bottle.
                if (bottle.bottles != null) {
                    renderStateDelayed(DriftBottleState.DEFAULT)
                    ArouterUtils.openDriftbottleAnswer(
                        bottle = bottle.bottles,
                        fromUid = bottle.uid,
                        bid = bottle.id,
                        targetName = bottle.bottles!!.nickName
                    )
                }
            }

            override fun onBottleCleared(bottle: BottleGetEntity?) {
                currentBottle = bottle
            }

            // Coupon bottles are not sent back; any other bottle is returned to sea by its id.
            override fun onBottleReply(bid: Long, isCoupon: Boolean) {
                renderStateDelayed(DriftBottleState.DEFAULT)
                if (!isCoupon) {
                    viewModel.bottleBackSea(bid)
                }
            }

            // Runs the same count checks as the net tab and casts the net again when net tries
            // remain.
            override fun onThrowBottle() {
                renderStateDelayed(DriftBottleState.DEFAULT)
                if (netTimesEmpty) {
                    if (netVideoEmpty) {
                        showToastRes(R.string.post_bottle_get_num_max)
                    } else
                        showPostBottleDialog(BottleOperation.GETNET)
                } else
                    startNetAnimation()
            }

            // Runs the same count checks as the throw tab and opens the throw input when throws
            // remain.
            override fun onFindMore() {
                renderStateDelayed(DriftBottleState.DEFAULT)
                if (throwTimesEmpty) {
                    if (throwVideoEmpty) {
                        showToastRes(R.string.post_bottle_create_num_max)
                    } else
                        showPostBottleDialog(BottleOperation.CREATE)
                } else
                    renderStateDelayed(DriftBottleState.THROWTV)
            }

            override fun onCouponOpened(bottle: BottleGetEntity) {
                renderStateDelayed(DriftBottleState.DEFAULT)
                showBottleCouponDialog(bottle)
            }
        })
        // Net tab. Checks in order: nickname and avatar set, else the identity dialog; a net try
        // left, else an ad try left, else a limit toast. Example: netNum 0 with netVideoTime 2
        // offers the reward ad. Passes 2000 to singleClick where the throw tab uses its default.
        findViewById<ConstraintLayout>(R.id.clNet).singleClick(2000) {
            if (SpUserHelper.bottleNickname2.isNotEmpty() && SpUserHelper.bottleAvatar2.isNotEmpty()) {
                if (netTimesEmpty) {
                    if (netVideoEmpty) {
                        showToastRes(R.string.post_bottle_get_num_max)
                    } else
                        showPostBottleDialog(BottleOperation.GETNET)
                } else
                    startNetAnimation()
            } else identityDialog.show()
        }

        // Throw tab, with the same order of checks as the net tab, ending in the throw input
        // (THROWTV) rather than an animation.
        findViewById<ConstraintLayout>(R.id.clThrow).singleClick {
            if (SpUserHelper.bottleNickname2.isNotEmpty() && SpUserHelper.bottleAvatar2.isNotEmpty()) {
                if (throwTimesEmpty) {
                    if (throwVideoEmpty) {
                        showToastRes(R.string.post_bottle_create_num_max)
                    } else
                        showPostBottleDialog(BottleOperation.CREATE)
                } else
                    renderStateDelayed(DriftBottleState.THROWTV)
            } else identityDialog.show()
        }

        // Closing the input discards the typed text before leaving the throw state.
        findViewById<RelativeLayout>(R.id.rlEtTvClose).singleClick {
            findViewById<InputEtView>(R.id.inputView).clearText()
            renderStateDelayed(DriftBottleState.DEFAULT)
        }

        // A voice throw needs the microphone permission; once granted, the recorder opens and the
        // text input is cleared and hidden.
        findViewById<RelativeLayout>(R.id.rlAudio).singleClick {
            PermissionHelper.requestRuntimePermissions(
                UiUtil.getString2(R.string.pass_permission_title),
                UiUtil.getString2(R.string.record_permission_hint),
                onGranted = {
                    bottomDialog2.show()
                    findViewById<InputEtView>(R.id.inputView).clearText()
                    renderStateDelayed(DriftBottleState.DEFAULT)
                },
                permissions = *arrayOf("MICROPHONE")
            )
        }
        // Same as closing the input: typed text is dropped and the page returns to DEFAULT.
        findViewById<AppCompatTextView>(R.id.btnMissAgain).singleClick {
            findViewById<InputEtView>(R.id.inputView).clearText()
            renderStateDelayed(DriftBottleState.DEFAULT)
        }
        findViewById<AppCompatTextView>(R.id.btnSend).singleClick {
            sendText()
        }
    }

    /**
     * Stops when the input fails its check. The text is read before clearText runs, and DEFAULT
     * with isThrow true plays the throw animation while the bottle is sent.
     */
    private fun sendText() {
        if (!findViewById<InputEtView>(R.id.inputView).checkValid(false, getString(R.string.be_et))) {
            return
        }
        val etStr = findViewById<InputEtView>(R.id.inputView).etStr
        renderStateDelayed(DriftBottleState.DEFAULT, true)
        viewModel.createBottle(bottleType = PbBottle.BottleType.Text, content = etStr)
        findViewById<InputEtView>(R.id.inputView).clearText()
    }

    private fun showPostBottleDialog(type: BottleOperation) {
        // The chosen operation travels through the ad as customData. The loading dialog shown here
        // stays up until onRewardVideoReward or a result observer dismisses it.
        DialogUtils.showPostBottleDoneDialog(this, type) {
            loadingDialog?.show()
            AdProxy.loadRewardVideoAd(this, triple = it, listener = this)
        }
    }


    /**
     * Shows the count after a reward ad: throwNum for CREATE, netNum for any other operation, both
     * just set by updateTimes in the addBottleNumLiveData observer.
     */
    private fun showBottleCountDialog(type: BottleOperation) {
        val tips = if (type == BottleOperation.CREATE)
            getString(R.string.post_bottle_count_create_def, throwNum)
        else
            getString(R.string.post_bottle_count_net_def, netNum)
        TipsDialog.createBuilder(this)
            .hideTitle()
            .setMessageWithColor(tips, UiUtil.getColor(R.color.white))
            .setBackground(R.drawable.dialog_background_driftbottle)
            .setLineColor(UiUtil.getColor(R.color.color_1D1F4D))
            .setKnowButtonRes(R.string.is_ok, UiUtil.getColor(R.color.white))
            .build().show()
    }

    /**
     * When the soft keyboard is open it is hidden first and rendering waits 200 ms; with no
     * keyboard the state renders at once.
     */
    internal fun renderStateDelayed(state: DriftBottleState, isThrow: Boolean = false, bottleData: BottleGetEntity? = null) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
            UiUtil.runDelayed(200) { renderState(state, isThrow, bottleData) }
        } else
            renderState(state, isThrow, bottleData)
    }

    /**
     * THROWTV shows the LOADING layout, which holds the throw input, and GETBOTTLE the EMPTY
     * layout bound to bottleData and netNum; every other state shows CONTENT and, with isThrow,
     * plays the throw animation.
     */
    private fun renderState(state: DriftBottleState, isThrow: Boolean = false, bottleData: BottleGetEntity? = null) {
        when (state) {
            DriftBottleState.THROWTV -> {
                findViewById<MultiStateView>(R.id.driftStatusView).setViewState(MultiStateView.ViewState.LOADING)
            }
            DriftBottleState.GETBOTTLE -> {
                // A newly bound bottle drops the one kept from onBottleCleared.
                currentBottle = null
                findViewById<MultiStateView>(R.id.driftStatusView).setViewState(MultiStateView.ViewState.EMPTY)
                findViewById<BottleNetView>(R.id.bottleNetView).bindBottle(bottleData, netNum)
            }
            else -> {
                findViewById<MultiStateView>(R.id.driftStatusView).setViewState(MultiStateView.ViewState.CONTENT)
                if (isThrow) {
                    startThrowAnimation()
                }
            }
        }
    }


    private var currentBottle: BottleGetEntity? = null

    /**
     * Status bar is dark with light mode off, and both tabs start disabled until counts arrive.
     */
    override fun initViews() {
        BarUtils.setStatusBarColor(this, UiUtil.getColor(R.color.color_080514))
        BarUtils.setStatusBarLightMode(this, false)
        setTabsEnabled(false)
    }


    /**
     * Created through ARouter on first use; showNetFragment adds it, and onSettingSaved falls back
     * to it when no fragment is attached.
     */
    private val bottleListFragment: DriftbottleNetFragment by lazy {
        ARouter.getInstance().build("/conversation/DriftbottleNetFragment").navigation() as DriftbottleNetFragment
    }

    /**
     * Toggles the bottom group only while the main content layout shows; in the throw input or
     * fished-bottle layouts the call does nothing.
     */
    fun setBottomVisible(isVisible: Boolean) {
        if (findViewById<MultiStateView>(R.id.driftStatusView).viewState == MultiStateView.ViewState.CONTENT) {
            LogUtils.d("主页隐藏")
            findViewById<Group>(R.id.gpBottom).setVisibility(if (!isVisible) View.GONE else View.VISIBLE)
        }
    }

    /**
     * true means the identity is present: show the bottom bar, load the counts and show the list.
     * false opens the identity setting with request code 12.
     */
    private fun onNoticeResult(b: Boolean) {
        if (b) {
            findViewById<Group>(R.id.gpBottom).visibility = View.VISIBLE
            viewModel.obtainMomentTimes()
            showNetFragment()
        } else {
            ArouterUtils.openBottleInfoSetting(this, 12)
        }
    }

    /**
     * Errors from the bottle view model end any wait on the loading dialog before being shown.
     */
    private fun onViewError(e: ViewError) {
        dismissLoadingDialog()
        showViewError(e)
    }

    private fun onSettingError(e: ViewError) {
        dismissLoadingDialog()
        showViewError(e)
    }

    /**
     * After all bottles are cleared, empties the attached list fragment, or the lazily created one
     * when none is found.
     */
    private fun onSettingSaved(b: Boolean) {
        dismissLoadingDialog()
        (FragmentUtils.findFragment(supportFragmentManager, DriftbottleNetFragment::class.java) as? DriftbottleNetFragment ?: bottleListFragment).clearList()
    }

    private fun onLoadingDone(b: Boolean) {
        dismissLoadingDialog()
    }

    /**
     * Flags set by updateTimes, each true when its count is zero or below; the tab clicks and the
     * bottle view callbacks read them.
     */
    private var throwVideoEmpty = false
    private var netVideoEmpty = false
    private var throwTimesEmpty = false
    private var netTimesEmpty = false
    override fun initObservers() {
        mSettingViewModel.errorLiveData.observe(this, ::onSettingError)
        viewModel.errorLiveData.observe(this, ::onViewError)
        viewModel.clearAllLiveData.observe(this, ::onSettingSaved)
        viewModel.clearNoneLiveData.observe(this, ::onLoadingDone)
        //检查身份信息
        mSettingViewModel.bottleIdentityLiveData.observe(this, ::onNoticeResult)
        // Result of a finished reward ad: first is the operation, second the new counts. Missing
        // counts disable both tabs; otherwise the counts are applied and the count dialog shown.
        viewModel.addBottleNumLiveData.observe(this) {
            dismissLoadingDialog()
            if (it.second == null) {
                setTabsEnabled(false)
            } else {
                updateTimes(
                    throwNum = it.second!!.bottleCreateTimes.toInt(),
                    throwVideoTime = it.second!!.bottleCreateVideoTimes.toInt(),
                    netNum = it.second!!.bottleGetTimes.toInt(),
                    netVideoTime = it.second!!.bottleGetVideoTimes.toInt()
                )
                showBottleCountDialog(it.first)
            }
        }
        // A fished bottle: counts are applied when present, then the bottle is shown in the
        // GETBOTTLE layout.
        viewModel.bottleFromNetLiveData.observeInFront {
            if (it.second != null)
                updateTimes(
                    throwNum = it.second!!.bottleCreateTimes.toInt(),
                    throwVideoTime = it.second!!.bottleCreateVideoTimes.toInt(),
                    netNum = it.second!!.bottleGetTimes.toInt(),
                    netVideoTime = it.second!!.bottleGetVideoTimes.toInt()
                )
            renderStateDelayed(DriftBottleState.GETBOTTLE, bottleData = it.first)
        }
        // Only a successful creation shows the toast and applies the counts.
        viewModel.bottleCreateLiveData.observeInFront { result ->
            if (result.first) {
                showToastRes(R.string.create_bottle_success)
                if (result.second != null)
                    updateTimes(
                        throwNum = result.second!!.bottleCreateTimes.toInt(),
                        throwVideoTime = result.second!!.bottleCreateVideoTimes.toInt(),
                        netNum = result.second!!.bottleGetTimes.toInt(),
                        netVideoTime = result.second!!.bottleGetVideoTimes.toInt()
                    )
            }
        }
        // When first is true, second is read with !!, so a true result has to carry counts; false
        // disables both tabs.
        viewModel.checkNumLiveData.observe(this) {
            if (it.first)
                updateTimes(
                    throwNum = it.second!!.bottleCreateTimes.toInt(),
                    throwVideoTime = it.second!!.bottleCreateVideoTimes.toInt(),
                    netNum = it.second!!.bottleGetTimes.toInt(),
                    netVideoTime = it.second!!.bottleGetVideoTimes.toInt()
                )
            else
                setTabsEnabled(false)
        }
        // Ends the coupon wait started in receiveBottleCoupon and shows a toast only on success.
        viewModel.couponGetLiveData.observeInFront {
            dismissLoadingDialog()
            if (it)
                showToastRes(R.string.share_coupon_get_success)
        }
    }

    // Shows the existing net fragment, or adds it when it is not attached yet
    private fun showNetFragment() {
        FragmentUtils.findFragment(supportFragmentManager, DriftbottleNetFragment::class.java)?.let {
            FragmentUtils.show(it)
        } ?: FragmentUtils.add(supportFragmentManager, bottleListFragment, R.id.contentBottle)
    }

    /**
     * ImgThrow2 is visible only while the throw animation on ImgThrow runs.
     */
    private fun startThrowAnimation() {
        findViewById<AppCompatImageView>(R.id.ImgThrow2).visibility = View.VISIBLE
        SimpleUtils.startThrowBottleAnim(this, findViewById<AppCompatImageView>(R.id.ImgThrow)) {
            findViewById<AppCompatImageView>(R.id.ImgThrow2).visibility = View.GONE
        }
    }

    /**
     * The fishing request is sent only when the net animation ends, so the fished bottle appears
     * after it.
     */
    private fun startNetAnimation() {
        findViewById<AppCompatImageView>(R.id.ImgNet2).visibility = View.VISIBLE
        SimpleUtils.startGetBottleAnim(this, findViewById<AppCompatImageView>(R.id.ImgNet)) {
            findViewById<AppCompatImageView>(R.id.ImgNet2).visibility = View.GONE
            viewModel.getBottleByNet()
        }
    }

    /**
     * Example: throwNum 3, throwVideoTime 0, netNum 0, netVideoTime 1 leaves throws allowed, while
     * a net click then offers the ad because netTimesEmpty is true and netVideoEmpty false. It
     * also enables the tabs and shows both badges with the raw counts.
     */
    private fun updateTimes(throwNum: Int, throwVideoTime: Int, netNum: Int, netVideoTime: Int) {
        setTabsEnabled(true)
        throwVideoEmpty = throwVideoTime <= 0
        netVideoEmpty = netVideoTime <= 0
        throwTimesEmpty = throwNum <= 0
        netTimesEmpty = netNum <= 0
        this.netNum = netNum
        this.throwNum = throwNum
        (throwTabBadge.targetView.parent as? View)?.visibility = View.VISIBLE
        throwTabBadge.setBadgeText(throwNum.toString())
        (netTabBadge.targetView.parent as? View)?.visibility = View.VISIBLE
        netTabBadge.setBadgeText(netNum.toString())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 12 matches every openBottleInfoSetting call here. Only an OK result from
        // that screen goes on as a present identity: the bottom bar, the counts and the bottle list.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            onNoticeResult(true)
        }
    }

    /**
     * Badges are built on first use in updateTimes and attached to the count text views.
     */
    private val throwTabBadge by lazy {
        SimpleUtils.createBadge(this, findViewById<AppCompatTextView>(R.id.throwNum), R.color.color_007EFF)
    }
    private val netTabBadge by lazy {
        SimpleUtils.createBadge(this, findViewById<AppCompatTextView>(R.id.netNum), R.color.color_007EFF)
    }

    /**
     * Inflates the layout without a parent and wraps it as the binding root.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_driftbottle_main, null) }

    override fun onRewardVideoReady() {}

    override fun onRewardVideoEnd() {}

    /**
     * Any ad error ends the wait and shows its code and message.
     */
    override fun onAdEvent(code: Int, message: String, data: Any?) {
        dismissLoadingDialog()
        showViewError(ViewError(code, message))
    }

    /**
     * Only a verified reward carrying a BottleOperation asks for extra tries; the loading dialog
     * then stays until addBottleNumLiveData answers.
     */
    override fun onRewardVideoReward(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, customData: Any?) {
        if (rewardVerify && customData != null && customData is BottleOperation) {
            viewModel.createBottleAdSawFinish(customData)
        } else {
            //User is not getting reward or fails to complete AD playback
            dismissLoadingDialog()
        }
    }

    /**
     * Called from the list fragment; the result comes back through couponGetLiveData.
     */
    override fun receiveBottleCoupon(money: Long) {
        loadingDialog?.show()
        viewModel.getBottleCoupon(money)
    }

    override fun onClearAllClick() {
        clearDialog.show()
    }

    override fun onOpenSettingClick() {
        ArouterUtils.openBottleInfoSetting(this, 12)
    }

    /**
     * Closes the ad before the base teardown and hides the keyboard after it.
     */
    override fun onDestroy() {
        // 释放rewardVideoAd对象
        AdProxy.closeAd(this)
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
    }
}
