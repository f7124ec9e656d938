/*
 * Lets the user set a drift-bottle identity, an avatar plus a nickname, in a bottom-dialog
 * activity. Tapping the avatar opens an album picker, and the chosen path comes back through
 * onActivityResult into selectedAvatar and originalAvatar. The title-bar action compares these and
 * the input text with the values in SpUserHelper, then closes, warns, or passes them to
 * BottleSetViewModel.upIdentity. The view model's success LiveData ends the activity with
 * RESULT_OK, and its error LiveData shows an error view.
 */
package com.calnevio.conversation.ui.driftbottle

import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Intent
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.imgloader.ImageLoader
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseBottomDialogActivity
import com.calnevio.base.view.act.BottomType
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.driftbottle.model.BottleSetViewModel
import com.blankj.utilcode.util.BarUtils
import com.calnevio.base.view.et.InputEtView
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.makeramen.roundedimageview.RoundedImageView

@Route(path = "/conversation/BottleInfoSettingActivity")
class BottleInfoSettingActivity : BaseBottomDialogActivity<ViewBinding>() {
    // The views of the layout (formerly kotlinx synthetics).
    private val inputView: InputEtView get() = findViewById(R.id.inputView)
    /**
     * Each of these getters calls findViewById on every access, so views are looked up again each
     * time rather than cached.
     */
    private val ivAvatar: RoundedImageView get() = findViewById(R.id.ivAvatar)
    private val infoTitle: GeneralTitleBar get() = findViewById(R.id.infoTitle)

    /**
     * Path of the image picked in this session; stays empty until the picker returns a non-empty
     * path.
     */
    private var selectedAvatar = ""

    /**
     * Starts as the stored avatar when the activity is created and is replaced by each picked
     * path, so it differs from the stored value only after a new pick.
     */
    private var originalAvatar = SpUserHelper.bottleAvatar2

    /**
     * Evaluated once on first use and true only when both the stored avatar and nickname are
     * non-empty; later changes to SpUserHelper are not seen here.
     */
    private val isSetInfo by lazy {
        SpUserHelper.run {
            bottleAvatar2.isNotEmpty() && bottleNickname2.isNotEmpty()
        }
    }

    @InjectVm
    private lateinit var viewModel: BottleSetViewModel

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_bottle_info_setting, null) }


    override fun initData() {
        super.initData()
        findViewById<RoundedImageView>(R.id.ivAvatar).apply {
            forbidAccessibility()
            setOnClickListener {
                //800毫秒内防重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // A click less than 800 ms after the last recorded one is ignored, unless the view
                // is Checkable.
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    inputView.hideKeyboard()
                    showReportDialog(type = BottomType.ALBUM)
                }
            }
        }
        // The checks run in order: an unchanged existing identity closes at once, a first-time
        // setup with no picked avatar is refused, and only a valid nickname is sent.
        setupTitleBar(infoTitle) {
            //已经设置过但没改变头像、昵称，直接退出
            if (isSetInfo && originalAvatar == SpUserHelper.bottleAvatar2 && inputView.getEtStr() == SpUserHelper.bottleNickname2) {
                finish()
                return@setupTitleBar
            }
            //没选择过头像
            if (isSetInfo.not() && selectedAvatar.isEmpty()) {
                showToast(R.string.bottle_identity_avatar_up_please)
                return@setupTitleBar
            }
            if (inputView.checkValid(false, getString(R.string.please_input_nickname))) {
                val nickname = inputView.getEtStr()
                //隐藏键盘
                inputView.hideKeyboard()
                // The second argument is true once a picked path differs from the stored avatar,
                // e.g. stored "" and picked "/a.jpg" gives true.
                viewModel.upIdentity(
                    nickname,//用户昵称
                    originalAvatar != SpUserHelper.bottleAvatar2,//是否修改了头像
                    selectedAvatar//头像
                )
            }
        }
    }

    override fun initViews() {
        BarUtils.setStatusBarColor(this, UiUtil.getColor(R.color.color_100B29))
        BarUtils.setStatusBarLightMode(this, false)
        //加载用户信息展示
        loadUserInfo()
    }

    private fun loadUserInfo() {
        // A first-time setup prefills nothing, leaving the nickname empty and the avatar view
        // untouched.
        if (isSetInfo) {
            inputView.setEtText(SpUserHelper.bottleNickname2, false)
            SimpleUtils.loadUserAvatar(
                this,
                SpUserHelper.bottleAvatar2,
                SpUserHelper.bottleNickname2,
                ivAvatar,
                SpUserHelper.uid2
            )
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.errorLiveData.observeInFront {
            showViewError(it)
        }
        // The posted Boolean is never inspected, so any emission counts as success.
        viewModel.bottleIdentitySettingLiveData.observeInFront {
            onSetInfoSuccess(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //瓶子头像
        when (requestCode) {
            188, 909 -> {
                // Both fields are overwritten only when a path is returned; an empty path keeps
                // the earlier pick.
                val pickedPath = MediaSelectorUtil.getPathFromIntent(data)
                if (pickedPath.isNotEmpty()) {
                    selectedAvatar = pickedPath
                    originalAvatar = pickedPath
                    loadAvatar(selectedAvatar)
                }
            }
        }
    }

    /**
     * An empty path is skipped so the current image stays.
     */
    private fun loadAvatar(avatarPath: String) {
        if (avatarPath.isNotEmpty()) {
            ImageLoader
                .createBuild()
                .withActivity(this)
                .withPath(avatarPath)
                .load(ivAvatar)
        }
    }

    private fun onSetInfoSuccess(data: Boolean?) {
        showToast(R.string.setting_success)
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
