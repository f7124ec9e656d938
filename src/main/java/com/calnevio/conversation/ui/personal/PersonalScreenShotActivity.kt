/*
 * Shows a user's profile for the conversation identified by the Qid passed in, overlays a
 * watermark on the content view and lets ScreenshotBarLayout capture that view. initView must
 * assign mQid before initScreenshotViews and initData read it. The incoming screenshot list and
 * the returned one both use the "extra_data" key. The first change the bar reports is sent back
 * with RESULT_OK and closes the screen.
 */
package com.calnevio.conversation.ui.personal

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityPersonalScreenShotBinding
import com.calnevio.conversation.ui.report.model.ReportRecordViewModel
import com.calnevio.conversation.view.components.ScreenshotBarLayout
import com.calnevio.conversation.view.watermark.WatermarkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/conversation/PersonalScreenShotActivity")
class PersonalScreenShotActivity : BaseMvvmActivity<ActivityPersonalScreenShotBinding>(),
    ScreenshotBarLayout.OnScreenshotListener {

    @InjectVm
    private lateinit var viewModel: ReportRecordViewModel
    /**
     * Created on first use, which in this screen happens only on the error paths that show the
     * not-exist message.
     */
    private val stateView by lazy { StateView.wrap(binding.rootGroup) }

    private lateinit var mQid: Qid

    private fun initScreenshotViews() {
        // The signature combines the current user's id with the conversation's id. It is drawn as
        // the second watermark line on the same view the bar captures.
        val sign = FeatureUtil.makeSign(SpUserHelper.getUserId(), mQid.id)
        WatermarkUtils.attach(
            this, binding.contentView, WatermarkUtils.WatermarkConfig(
                content = "蝙蝠防伪验证\n${sign}",
            )
        )
        binding.screenshotBar.setScreenshotView(binding.contentView)
        binding.screenshotBar.setScreenshotListener(this)
        // A list supplied by the caller under "extra_data" seeds the bar. Without one, the bar
        // keeps its own initial state.
        intent.getStringArrayListExtra("extra_data")?.let {
            binding.screenshotBar.setInitScreenshots(it)
        }
    }

    override fun onScreenshotsChanged(screenshots: List<String>) {
        // The screenshots are copied into an ArrayList because putStringArrayListExtra accepts
        // only that type.
        val intent = Intent()
        val result = arrayListOf<String>()
        result.addAll(screenshots)
        intent.putStringArrayListExtra("extra_data", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun createBinding(): ActivityPersonalScreenShotBinding {
        return ActivityPersonalScreenShotBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.personalTitle.setRightVisible(false)
        binding.personalTitle.setOnTitleListener(object : PersonalTitleView.OnTitleListener {
            override fun onMoreClick2() {
                finish()
            }
        })
        // The user is loaded off the main thread and posted back to the UI thread for binding. An
        // exception shows the same not-exist error as a null result does in showUserTable.
        viewModel.launchOnIoTryCatchWithDefaults({
            val userTable = UserCache.getOrLoad(mQid.id)
            ThreadUtils.runOnUiThread {
                showUserTable(userTable)
            }
        }, {
            stateView.showError(getString(R.string.this_account_not_exist))
        })
    }

    private fun showUserTable(userTable: UserTable?) {
        if (null == userTable) {
            stateView.showError(getString(R.string.this_account_not_exist))
            return
        }
        binding.personalTitle.setUser(userTable)
        binding.personalView.bindUser(userTable)
    }

    override fun initView() {
        val getQid = intent.getParcelableExtra<Qid>("conversation_qid")
        if (null == getQid) {
            finish()
            return
        }
        this.mQid = getQid
        initScreenshotViews()
    }

    /**
     * The loading dialog covers the bar's upload. It is dismissed on finish whether or not a url
     * comes back.
     */
    override fun onUploadStart() {
        loadingDialog?.show()
    }

    override fun onUploadFinished(url: String?) {
        loadingDialog?.dismiss()
    }
}
