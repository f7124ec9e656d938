/*
 * Runs a prize wheel for one dial group passed in the launch intent. initData reads the group and
 * view-only flag, loads the prize list and the recent-winner notice, and the observers in
 * initViews fill the wheel and the notice. Tapping Go sends a draw request through the view model;
 * its result spins the wheel, and the wheel's result callback opens the prize dialog. Confirming
 * the dialog closes the screen.
 */
package com.calnevio.user.activity

import android.graphics.BitmapFactory
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.LotteryVM
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityCircleLotteryBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrizeInfoBean
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.dialog.SignInDialog
import com.dorlarix.basic.view.wight.CircleLotteryView
import com.dorlarix.im.PbSignIn
import java.io.Serializable

/**
 * description ： 抽奖转盘
 */
@Route(path = "/user/CircleLotteryActivity")
class CircleLotteryActivity: BaseMvvmActivity<ActivityCircleLotteryBinding>(){

    @InjectVm
    private lateinit var vm: LotteryVM
    /**
     * Stays NoneDialGroup until initData reads the intent, so a draw can't be asked for a real
     * group before then.
     */
    private var dialGroup: PbSignIn.MomentDialGroup = PbSignIn.MomentDialGroup.NoneDialGroup

    /**
     * Starts true, so Go only shows a toast until initData reads the intent flag.
     */
    private var lotteryOnlySee = true

    override fun initListeners(){
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            ArouterUtils.instance.openWebPage(HttpConstant.instance.activityRuleUrl)
        }
        val lotteryListener = object : CircleLotteryView.OnLotteryListener {
            // Checks in a fixed order: the view-only toast comes first, then an empty prize list,
            // and only after both does a draw request go out.
            override fun onGoRequested() {
                if(lotteryOnlySee){
                    showToast(R.string.lottery_only_see)
                }else if(vm.prizeInfos.isEmpty()){
                    showToast(R.string.data_error)
                }else{
                    vm.lotteryDo(dialGroup)
                }
            }

            override fun onLotteryResult(gotPrize: MutableList<PrizeInfoBean>, sign: Any?) {
                // Only the first prize is shown; the list passed to startLottery holds one result,
                // and first() throws on an empty list.
                showPrizeDialog(gotPrize.first())
            }

            override fun onLoadingFinished() {}

            override fun onSpinStart() {}

        }
        binding.lotteryView.setOnLotteryListener(lotteryListener)
    }

    override fun initData(){
        // With no prizeType extra the method returns early, leaving the dial group at
        // NoneDialGroup and the screen open.
        val prizeType: Serializable = intent.getSerializableExtra("prizeType") ?: return
        lotteryOnlySee = intent.getBooleanExtra("lotteryOnlySee", false)
        binding.lotteryView.lotteryOnlySee = lotteryOnlySee
        // The cast assumes the extra is a MomentDialGroup; anything else throws here.
        dialGroup = prizeType as PbSignIn.MomentDialGroup

        // A NoneDialGroup has no wheel to show, so the screen closes before any request is made.
        if(dialGroup == PbSignIn.MomentDialGroup.NoneDialGroup){
            finish()
            return
        }
        binding.titleBar.setTitleText(SimpleUtils.getDialGroupWelfare(dialGroup))
        vm.getLotteryPrizeList(dialGroup)
        vm.obtainGotLotteryList()
        binding.lotteryView.lotteryOnlySee = true
        binding.lotteryView.hideDishLoading()
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observeInFront { toastError(it) }

        vm.ldLotteryPrize.observe(this) {
            binding.lotteryView.setDatas(it.toMutableList())
        }

        vm.ldGotLottery.observe(this) {
            if(it.isEmptyString()) return@observe
            binding.gotNotice.visibility = View.VISIBLE
            binding.gotNotice.isSelected = true
            binding.gotNotice.text  = it
        }

        vm.ldLottery.observeInFront {
            val result = it.second
            // A draw counts only when the success flag is true and a prize is present; otherwise
            // the wheel's loading stops and a failure toast shows.
            if(it.first && result!=null){
                binding.lotteryView.startLottery(mutableListOf(result), false)
            }else{
                showToast(R.string.lottery_fail)
                binding.lotteryView.stopLoading()
            }
        }
    }

    /**
     * 显示中奖弹框
     */
    private fun showPrizeDialog(gotPrize: PrizeInfoBean){
        // Text defaults to the plain prize description with the congratulation title and confirm
        // label; the two group cases below wrap the description in group-specific text.
        var gotDesc = gotPrize.explainStr
        var content = UiUtil.instance.getString2(R.string.congratulate_lottery)
        var succ = UiUtil.instance.getString2(R.string.sure)
        when(dialGroup){
            PbSignIn.MomentDialGroup.SignDialGroup -> { //签到
                gotDesc = UiUtil.instance.getFormattedString(R.string.continue_sign_in_lottery_def, gotPrize.explainStr)
            }
            PbSignIn.MomentDialGroup.NewDialGroup -> { //新人
                gotDesc = UiUtil.instance.getFormattedString(R.string.new_user_lottery_def, gotPrize.explainStr)
            }
            else -> {}
        }

        // A no-prize result replaces all three texts whatever the group, so it overrides the group
        // wording chosen above.
        if(gotPrize.type == PbSignIn.MomentWelfareType.NoneWelfareType){
            content = UiUtil.instance.getString2(R.string.thanks_for_join)
            gotDesc = UiUtil.instance.getString2(R.string.sorry_to_got_nothing)
            succ = UiUtil.instance.getString2(R.string.got_it)
        }

        // The bundled gift icon stands in when the prize has no bitmap.
        SignInDialog.BUILD.Builder(this)
            .withTitle(content)
            .withContent(gotDesc)
            .withBitmap(gotPrize.imgBitmap?:BitmapFactory.decodeResource(resources, R.mipmap.icon_mk_bgift))
            .withOkButton(succ)
            .withListener {
                // Voucher prizes open the coupon list before the screen closes; every other type
                // just closes.
                if(gotPrize.type == PbSignIn.MomentWelfareType.WelfareVoucher){
                    ArouterUtils.instance.openAllCoupon()
                }
                finish()
            }
            .build().show()
        // The change event goes out as soon as the dialog is shown, not when it is confirmed.
        BusProxy.instance.post("bus_sign_info_change", dialGroup)
    }

    override fun onDestroy() {
        // The wheel is released before the base class tears down the activity.
        binding.lotteryView.destroy()
        super.onDestroy()
    }

    override fun createBinding(): ActivityCircleLotteryBinding {
        return ActivityCircleLotteryBinding.inflate(layoutInflater)
    }
}
