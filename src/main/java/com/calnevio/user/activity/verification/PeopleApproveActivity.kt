/*
 * Runs the identity-verification screen, which works in one of two ways chosen by a stored user
 * flag. Unverified users fill in a name and an 18-digit ID number, photograph the front and back
 * of the card, accept the protocol and submit all four values. Verified users instead see their
 * stored name and ID number, masked, in the StateView's retry layout, which also offers
 * cancellation. Cancelling first looks up a modify-type coupon: if one is found, confirming
 * cancels with its id and closes the screen; if not, the dialog sends the user to the coupon page.
 * The photo paths, the verified flag and the two info text views are shared state, and every input
 * change feeds updateSubmitButton.
 */
package com.calnevio.user.activity.verification

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.utils.SimpleUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.act.Camera1Activity
import com.calnevio.base.view.components.camera.CameraExtra
import com.calnevio.base.view.et.InputEtView
import com.calnevio.base.work.view.state.StateView
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.CouponViewModel
import com.calnevio.user.activity.verification.model.PeopleApproveViewModel
import com.calnevio.user.databinding.ActivityPeopleApproveBinding
import com.blankj.utilcode.util.RegexUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbSfz

/**
 * 实名认证页面
 */
@Route(path = "/user/PeopleApproveActivity")
class PeopleApproveActivity : BaseMvvmActivity<ActivityPeopleApproveBinding>() {

    /**
     * Handles the verification query, submission and cancellation; observeLiveData subscribes to
     * its results and errors.
     */
    @InjectVm
    private lateinit var viewModel: PeopleApproveViewModel

    /**
     * Used only to fetch a single modify-type coupon before cancelling, and to report errors from
     * that fetch.
     */
    @InjectVm
    private lateinit var vmCoupon: CouponViewModel

    /**
     * 身份照片正面存储路径
     */
    private var frontImagePath = ""

    /**
     * 身份照片反面存储路径
     */
    private var backImagePath = ""

    /**
     * 这次拍照是正面还是反面
     */
    private var isFrontCamera = true

    /**
     * Set in initView from SpUserHelper and read by initObservers to choose between the
     * stored-info view and the form; set to true after a successful submit.
     */
    private var isVerified = false

    /**
     * Stays null until the retry layout inflates, so writes through ?. before that have no effect.
     */
    private var nameView: AppCompatTextView? = null

    private var idCardView: AppCompatTextView? = null

    override fun createBinding(): ActivityPeopleApproveBinding =
        ActivityPeopleApproveBinding.inflate(layoutInflater)

    /**
     * The verified branch leaves the loading state showing until observeAuthInfo replaces it. The
     * other branch sets the button's starting state, which is disabled at alpha 0.3 because no
     * photo paths exist yet.
     */
    override fun initObservers() {
        if (isVerified) {
            viewModel.authSfzInfo()
        } else {
            binding.mStateView.showContent()
            updateSubmitButton()
        }
    }

    override fun initEvent() {
        setupTitleBar(binding.mTitle)
        // Editing either field only re-checks emptiness; the full validation happens when the
        // button is clicked.
        binding.inputName.setOnInputListener(object : InputEtView.OnInputListener {
            override fun onTextChanged2(inputStr: String) {
                updateSubmitButton()
            }
        })
        binding.inputIdCard.setOnInputListener(object : InputEtView.OnInputListener {
            override fun onTextChanged2(inputStr: String) {
                updateSubmitButton()
            }
        })
        // Checks run in order and the first failure stops with its own toast. For example, a valid
        // name and ID with only the front photo taken gives the back-photo toast. The loading
        // dialog opened here is closed by observeSubmitResult or observeViewError.
        binding.btnCommit.singleClick {
            if (!binding.inputName.checkValidDefault()) {
                return@singleClick
            }
            if (!binding.inputIdCard.checkValidDefault()) {
                return@singleClick
            }
            val name = binding.inputName.getEtStr()
            val idCard = binding.inputIdCard.getEtStr()
            // A field can be non-empty, which enables the button, yet still fail this 18-digit ID
            // check.
            if (!RegexUtils.isIDCard18(idCard)) {
                showResourceToast(R.string.please_enter_a_valid_id_number)
                return@singleClick
            }
            if (frontImagePath.isEmpty()) {
                showResourceToast(R.string.please_take_a_photo_of_the_front_of_your_id)
                return@singleClick
            }
            if (backImagePath.isEmpty()) {
                showResourceToast(R.string.please_take_a_photo_of_the_back_of_your_id)
                return@singleClick
            }
            if (!binding.cbModifyBind.isChecked) {
                showResourceToast(R.string.please_check_the_real_name_authentication_protocol)
                return@singleClick
            }
            loadingDialog?.show()
            viewModel.authSfz(name, idCard, frontImagePath, backImagePath)
        }
        // The front photo goes through the permission request before the camera opens with request
        // code 1.
        binding.flZ.singleClick {
            ScanUtils.requestPermissionTakePhoto(this@PeopleApproveActivity) {
                isFrontCamera = true
                ARouter.getInstance().build("/base/Camera1Activity").navigation(this@PeopleApproveActivity, 1)
            }
        }
        // The back photo opens the camera directly with request code 2.
        binding.flF.singleClick {
            isFrontCamera = false
            ARouter.getInstance().build("/base/Camera1Activity").navigation(this@PeopleApproveActivity, 2)
        }
        // Ticking or unticking the agreement also recomputes whether the button is enabled.
        binding.cbModifyBind.setOnCheckedChangeListener(::onAgreeCheckedChanged)
        binding.btnProtocol.singleClick {
            ArouterUtils.instance.openWebView(HttpConstant.instance.realNameUrl)
        }
    }

    override fun initView() {
        // The retry layout is reused to display the stored verification info rather than a retry
        // prompt.
        binding.mStateView.retryResource = R.layout.state_people_approved
        binding.mStateView.showLoading()
        // The title shows only for verified users.
        isVerified = SpUserHelper.instance.isBit2Set()
        binding.mTitle.setTitleVisible(isVerified)
        binding.mStateView.setOnInflateListener(object : StateView.OnInflateListener {
            override fun onInflate(resId: Int, view: View) {
                // Matching retryResource means only the info layout gets its views captured and
                // its cancel action wired. Other state layouts are ignored.
                if (resId == binding.mStateView?.retryResource) {
                    nameView = view.findViewById(R.id.tvName)
                    idCardView = view.findViewById(R.id.tvIdCard)
                    view.findViewById<TextView>(R.id.tvCancelAuth).singleClick {
                        // Starts the coupon lookup; observeCouponResult decides which dialog to
                        // show.
                        vmCoupon.obtainOneCoupon(PbPayment.CouponGenre.CG_Modify)
                    }
                }
            }
        })
    }

    /**
     * Errors from either view model close the loading dialog. Info drives the StateView, a submit
     * result shows a toast, a cancel result finishes the screen, and a coupon result opens a
     * dialog.
     */
    override fun observeLiveData() {
        viewModel.errorLiveData.observeInFront(::observeViewError)
        vmCoupon.errorLiveData.observeInFront(::observeCouponError)
        viewModel.vefInfoLiveData.observe(this, ::observeAuthInfo)
        viewModel.vefLiveData.observeInFront(::observeSubmitResult)
        viewModel.ldCancelRealAuth.observeInFront(::observeSubmitFinish)
        vmCoupon.ldOneCoupon.observeInFront(::observeCouponResult)
    }

    /**
     * Only CAMERA_RESULT_OK with a non-empty path changes any state, and taking a photo again
     * replaces the earlier path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Camera1Activity.CAMERA_RESULT_OK) {
            val path = (data?.getSerializableExtra(Camera1Activity.CAMERA_EXTRA_KEY) as? CameraExtra)?.path
            if (path != null && path.isNotEmpty()) {
                // Request codes 1 and 2 are the camera requests for the front and for the
                // back. isFrontCamera is not consulted here.
                when (requestCode) {
                    1 -> {
                        binding.tvIdz.visibility = View.GONE
                        frontImagePath = path
                        binding.viewZ.setImageBitmap(BitmapFactory.decodeFile(path))
                    }

                    2 -> {
                        binding.tvIdf.visibility = View.GONE
                        backImagePath = path
                        binding.viewF.setImageBitmap(BitmapFactory.decodeFile(path))
                    }
                }
            }
        }
        // Runs for every result, including a cancelled camera, which leaves the button state
        // unchanged.
        updateSubmitButton()
    }

    /**
     * 同意协议选择状态修改
     */
    private fun onAgreeCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        updateSubmitButton()
    }

    /**
     * 根据选择修改是否可以提交
     */
    private fun updateSubmitButton() {
        // For example, with name and ID filled and both photos taken but the box unticked, agreeOk
        // is false, so the button is disabled at alpha 0.3.
        val name = binding.inputName.getEtStr()
        val idCard = binding.inputIdCard.getEtStr()
        val nameOk = name.isNotEmpty()
        val idCardOk = idCard.isNotEmpty()
        val imageOk = frontImagePath.isNotEmpty() && backImagePath.isNotEmpty()
        val agreeOk = binding.cbModifyBind.isChecked
        val isEnabled = nameOk && idCardOk && imageOk && agreeOk
        binding.btnCommit.isEnabled = isEnabled
        binding.btnCommit.alpha = if (isEnabled) 1f else 0.3f
    }

    /**
     * 取消实名认证所需修改卡查询结果
     */
    private fun observeCouponResult(coupon: PbPayment.CouponUserCoupon?) {
        // A null coupon means none is available, and showCancelNoticeDialog branches on that.
        dismissLoadingDialog()
        showCancelNoticeDialog(coupon)
    }

    /**
     * 显示取消实名认证对话框
     */
    private fun showCancelNoticeDialog(coupon: PbPayment.CouponUserCoupon?) {
        // With no coupon, cancellation cannot proceed, and the right button opens the coupon page
        // instead.
        if (coupon == null) {
            TipsDialog.builder
                .create(this)
                .titleRes(R.string.cancel_real_auth)
                .messageRes(R.string.use_modify_coupon_cancel_real_auth)
                .leftButtonRes(R.string.cancel)
                .rightButtonRes(R.string.get_modify_card, UiUtil.instance.getColor(R.color.color_007EFA)) {
                    ArouterUtils.instance.openCouponByType(5)
                }
                .build()
                .show()
            return
        }
        TipsDialog.builder
            .create(this)
            .titleRes(R.string.cancel_real_auth)
            .messageRes(R.string.is_user_one_cancel_real_auth)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure, UiUtil.instance.getColor(R.color.color_007EFA)) {
                // Confirming cancels with the coupon's id; observeSubmitFinish then closes the
                // screen.
                loadingDialog?.show()
                viewModel.cancelRealAuth(coupon.id)
            }
            .build()
            .show()
    }

    /**
     * 错误回调
     */
    private fun observeViewError(error: ViewError) {
        // Closes any loading dialog left open by a submit or cancel request before showing the
        // error.
        dismissLoadingDialog()
        showViewError(error)
    }

    /**
     * 优惠券错误回调
     */
    private fun observeCouponError(error: ViewError) {
        dismissLoadingDialog()
        showViewError(error)
    }

    /**
     * 获取认证信息结果
     */
    private fun observeAuthInfo(authInfo: PbSfz.AuthSfzInfoQueryResponse?) {
        // showRetry comes before showAuthInfo so the info layout is inflated and its text views
        // captured before the text is set.
        if (authInfo == null) {
            binding.mStateView.showEmpty()
        } else {
            binding.mStateView.showRetry()
            showAuthInfo(authInfo)
        }
    }

    /**
     * 展示认证信息
     */
    private fun showAuthInfo(authInfo: PbSfz.AuthSfzInfoQueryResponse) {
        // maskIdCard keeps only the first and last characters, so 18 characters become one,
        // sixteen '*', one. maskName keeps only the last, so "ABC" becomes "**C". Values too short
        // to mask are shown as they are.
        val idCard = getString(
            R.string.id_number_vef,
            maskIdCard(authInfo.idcard)
        )
        val name = getString(R.string.actual_name, maskName(authInfo.name))
        idCardView?.text = idCard
        nameView?.text = name
    }

    /**
     * 提交实名认证结果回调
     */
    private fun observeSubmitResult(verified: Boolean) {
        // The Boolean is not read, so any emission counts as success. The text inputs are cleared
        // but the photo paths are kept.
        showResourceToast(R.string.people_approve_suc_notice, Toast.LENGTH_LONG)
        dismissLoadingDialog()
        isVerified = true
        binding.inputName.clearText()
        binding.inputIdCard.clearText()
    }

    /**
     * 取消实名认证回调
     */
    private fun observeSubmitFinish(result: Boolean) {
        // The screen closes after a successful cancellation.
        dismissLoadingDialog()
        showResourceToast(R.string.operate_success)
        finish()
    }

    /** Guess for the missing SimpleUtils.formatSfzSecret: keeps the first and last character of the id number and masks the rest with '*'. */
    private fun maskIdCard(idCard: String): String =
        if (idCard.length <= 2) idCard else idCard.first() + "*".repeat(idCard.length - 2) + idCard.last()

    /** Guess for the missing SimpleUtils.formatLast: shows only the last character of the name, the rest as '*'. */
    private fun maskName(name: String): String =
        if (name.length <= 1) name else "*".repeat(name.length - 1) + name.last()
}
