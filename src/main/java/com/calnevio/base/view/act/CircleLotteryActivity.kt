/*
 * Runs a prize wheel for the dial group passed in the intent. initView checks the group and asks
 * LotteryVM for the prize list and the got-prize notice, and the observers feed those results into
 * the wheel and the notice text. A tap on Go goes through the listener to vm.lotteryDo, whose
 * outcome arrives on ldLottery and either spins the wheel to the drawn prize or stops its loading.
 * When the spin ends, the listener shows the prize dialog, which posts a sign-info bus event and
 * closes the activity once its button is pressed. dialGroup and lotteryOnlySee are set in initView
 * and read later by the listener and the dialog code.
 */
package com.calnevio.base.view.act

import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.R
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrizeInfoBean
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.SignInDialog
import com.dorlarix.basic.view.wight.CircleLotteryView
import com.calnevio.base.viewmodel.LotteryVM
import com.dorlarix.im.PbSignIn.MomentDialGroup
import com.dorlarix.im.PbSignIn.MomentWelfareType

@Route(path = "/base/CircleLotteryActivity")
class CircleLotteryActivity : BaseMvvmActivity<ViewBinding>() {
    // The views of the layout (formerly kotlinx synthetics).
    private val titleBar: com.dorlarix.basic.view.components.GeneralTitleBar get() = findViewById(R.id.titleBar)
    private val lotteryView: com.dorlarix.basic.view.wight.CircleLotteryView get() = findViewById(R.id.lotteryView)
    private val gotNotice: TextView get() = findViewById(R.id.gotNotice)


    /**
     * Stays NoneDialGroup until initView reads the intent; a NoneDialGroup there closes the
     * activity at once.
     */
    private var dialGroup = MomentDialGroup.NoneDialGroup

    private var lotteryOnlySee = true //是否仅看不参与

    @InjectVm
    private lateinit var vm: LotteryVM

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_circle_lottery, null) }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(titleBar) {
            //打开抽奖的规则
            ArouterUtils.openWebPage(HttpConstant.activityRuleUrl)
        }
        lotteryView.setOnLotteryListener(object : CircleLotteryView.OnLotteryListener {
            override fun onLoadingFinished() {
            }

            override fun onGoRequested() {
                if (lotteryOnlySee) {
                    showToast(R.string.lottery_only_see)
                    return
                }
                // Go does nothing while no prizes are loaded, so lotteryDo never runs against an
                // empty prize set.
                if (vm.prizeInfos.isEmpty()) {
                    showToast(R.string.data_error)
                    return
                }
                vm.lotteryDo(dialGroup)
            }

            override fun onSpinStart() {
            }

            override fun onLotteryResult(gotPrize: MutableList<PrizeInfoBean>, customData: Any?) {
                // Only the first prize of the result list is shown; ldLottery starts each spin
                // with a one-element list.
                showPrizeDialog(gotPrize.first())
            }
        })
    }

    /**
     * Builds the result text from the prize's explainStr, wrapped in a group-specific format for
     * sign-in and new-user dials. A NoneWelfareType prize replaces the title, text and button with
     * the nothing-won strings, whatever the group.
     */
    private fun showPrizeDialog(gotPrize: PrizeInfoBean) {
        var displayStr = gotPrize.explainStr
        var title = UiUtil.getString2(R.string.congratulate_lottery)
        var btnText = UiUtil.getString2(R.string.sure)
        when (dialGroup) {
            MomentDialGroup.SignDialGroup -> {
                displayStr = UiUtil.getFormattedString(R.string.continue_sign_in_lottery_def, displayStr)
            }

            MomentDialGroup.NewDialGroup -> {
                displayStr = UiUtil.getFormattedString(R.string.new_user_lottery_def, displayStr)
            }

            else -> {

            }
        }

        if (gotPrize.type == MomentWelfareType.NoneWelfareType) {
            title = UiUtil.getString2(R.string.thanks_for_join)
            displayStr = UiUtil.getString2(R.string.sorry_to_got_nothing)
            btnText = UiUtil.getString2(R.string.got_it)
        }

        // Falls back to the bundled gift icon when the prize carries no bitmap.
        val view = SignInDialog.BUILD.Builder(this)
            .setTitle(title)
            .setNum(displayStr).setBitmap(
                gotPrize.imgBitmap ?: BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.icon_mk_bgift
                )
            )
            .setOkButton(btnText)
            .setOkListener {
                // Voucher prizes open the coupon list before the activity closes; every other type
                // just closes.
                if (gotPrize.type == MomentWelfareType.WelfareVoucher) {
                    ArouterUtils.openAllCoupon()
                }
                finish()
            }.build()
        view.show()
        // Posted as soon as the dialog is shown, not when it is dismissed, with the dial group as
        // payload.
        BusProxy.post("bus_sign_info_change", dialGroup)
    }

    override fun initView() {
        // A missing extra returns early without finishing, which leaves the wheel empty; the cast
        // below assumes the extra holds a MomentDialGroup.
        val prizeType = intent.getSerializableExtra("prizeType") ?: return
        // Defaults to false, so a caller that omits the extra lets the user draw; onGoRequested
        // checks this flag before anything else.
        lotteryOnlySee = intent.getBooleanExtra("lotteryOnlySee", false)
        lotteryView.lotteryOnlySee = lotteryOnlySee
        dialGroup = prizeType as MomentDialGroup

        if (dialGroup == MomentDialGroup.NoneDialGroup) {
            finish()
            return
        }

        titleBar.setTitleText(SimpleUtils.getDialGroupWelfare(dialGroup))
        // Both requests report back through the LiveData wired in observeLiveData.
        vm.getLotteryPrizeList(dialGroup)
        vm.obtainGotLotteryList()
        lotteryView.lotteryOnlySee = true
        lotteryView.hideDishLoading()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observe(this) { code -> showViewError(code) }
        vm.ldLotteryPrize.observe(this) { data ->
            lotteryView.setDatas(data.toMutableList())
        }
        vm.ldGotLottery.observe(this) { data ->
            if (data.isNullOrBlank()) return@observe
            // The notice stays hidden while the text is null or blank; otherwise it is made
            // visible and put into the selected state.
            gotNotice.visibility = View.VISIBLE
            gotNotice.isSelected = true
            gotNotice.text = data
        }
        vm.ldLottery.observe(this) { data ->
            if (data.first && data.second != null) {
                // A result counts as a win only when the flag is true and a prize is present, and
                // the wheel then spins to that single prize. A false flag or a null prize shows a
                // failure toast and stops the wheel's loading instead.
                lotteryView.startLottery(mutableListOf(data.second!!), false)
            } else {
                showToast(R.string.lottery_fail)
                lotteryView.stopLoading()
            }
        }
    }

    override fun onDestroy() {
        // The wheel is torn down before super.onDestroy runs.
        lotteryView.destroy()
        super.onDestroy()
    }
}
