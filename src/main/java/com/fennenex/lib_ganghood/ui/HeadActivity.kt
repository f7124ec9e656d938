/*
 * Shows the user's avatar full screen and lets the user replace it. initData loads the image whose
 * path arrives in the "head" extra, and the more button opens SelectHeadDialog, which routes to
 * the album or camera screen. The picked file returns through onActivityResult to
 * handleSelectedImage, which raises the uploading flag and asks mViewModel to upload it. The
 * observers set up in initListener take the view model's answer, and uploadHead then sends it
 * through changeInfo.
 */
package com.fennenex.lib_ganghood.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.annotation.InjectVm
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bean.ViewError
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivityHeadBinding
import com.fennenex.lib_ganghood.event.UpDateUserInfoSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.SelectHeadDialog
import com.fennenex.lib_ganghood.ui.viewModel.UserInfoViewModel
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.utils.NMediaSelector
import com.fennenex.lib_ganghood.utils.RouterUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.chrisbanes.photoview.PhotoView
import org.greenrobot.eventbus.EventBus

class HeadActivity : BaseJhActivity() {
    /**
     * Built lazily on first access, which is createContentView handing its root to the base class.
     */
    private val binding: ActivityHeadBinding by lazy { inflateBinding(layoutResId = R.layout.activity_head) }

    override fun createContentView(): Any {
        return binding.root
    }

    /**
     * Created in onInitView and dismissed and cleared in onDestroy, so the dialog is not kept past
     * the activity.
     */
    private var headDialog: SelectHeadDialog? = null

    @InjectVm
    private lateinit var mViewModel: UserInfoViewModel

    /**
     * The view model is app-wide (VmInjector), so only the answer to this screen's own upload is
     * taken, not the last one it still holds.
     */
    private var uploading = false

    /**
     * Null when the intent has no extras or no "head" key, in which case initData loads nothing.
     */
    private val headPath: String? by lazy { intent.extras?.getString("head") }

    override fun onInitView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black))
        // Both choices open the same route with the second flag true, differing only in the first
        // flag: false for the album, true for the camera.
        headDialog = SelectHeadDialog(this, object : SelectHeadDialog.OnHeadDialogListener {
            override fun onPickFromAlbum() {
                RouterUtils.jumpToAlbumCameraActivity(this@HeadActivity, false, true)
            }

            override fun onTakePhoto() {
                RouterUtils.jumpToAlbumCameraActivity(this@HeadActivity, true, true)
            }
        })
        val appCompatImageView = findViewById<AppCompatImageView>(R.id.head_back)
        appCompatImageView.forbidAccessibility()
        appCompatImageView.setOnClickListener {
            // ignore clicks repeated within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A view that implements Checkable skips the gap test; for any other view only the
            // time since the stored click counts.
            if (currentTimeMillis - appCompatImageView.getLastClickTime() > 800L || appCompatImageView is Checkable) {
                // The time is stored before finish, so a second tap inside the window does
                // nothing.
                appCompatImageView.setLastClickTime(currentTimeMillis)
                finish()
            }
        }
        // If the layout has no head_more view, findViewById gives null and no listener is set.
        findViewById<AppCompatImageView>(R.id.head_more)?.let { moreView ->
            moreView.forbidAccessibility()
            moreView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - moreView.getLastClickTime() > 800L || moreView is Checkable) {
                    moreView.setLastClickTime(currentTimeMillis)
                    headDialog?.show()
                }
            }
        }
    }

    private fun initVmObserve(){
        // The flag is cleared before the error is shown, so one upload yields at most one message.
        mViewModel.errorLiveData.observe(this){
            if (uploading) { uploading = false; showError(it) }
        }
        // The value is the uploaded path, which uploadHead passes as changeInfo's second argument
        // and later resolves for display.
        mViewModel.upLoadLiveData.observe(this){ it ->
                if (uploading) { uploading = false; uploadHead(it) }
        }
    }

    private fun showError(it: ViewError) {
        showErrorDefaults(it)
    }

    /**
     * The new image is shown only after changeInfo succeeds. On failure the message is shown,
     * the old image stays on screen and no event is posted.
     */
    private fun uploadHead(it: String) {
        mViewModel.launch {
            NetApiGame.getInstance().changeInfo(
                null,
                it,
                -1, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes?) {
                        // The same path the server accepted is resolved and loaded, replacing the
                        // image loaded in initData.
                        findViewById<PhotoView>(R.id.head_image).let { view ->
                            loadImage(
                                view,
                                FileApiUtils.resolvePath(it)
                            )
                        }
                        // Posted only in the success branch, after the image is replaced.
                        EventBus.getDefault().post(UpDateUserInfoSucceedEvent())
                    }

                    override fun requestFailed(message: String) {
                        ToastUtils.showShort(message)
                    }
                })
        }
    }

    @Override
    override fun onAfterCreate() {
    }

    @Override
    override fun initData() {
        headPath?.let { path -> findViewById<PhotoView>(R.id.head_image).let { loadImage(it,FileApiUtils.resolvePath(path)) } }
    }

    @Override
    override fun initData2() {
    }

    private fun handleSelectedImage(data: Intent?) {
        // An intent with no data ends here, so nothing is uploaded and the flag stays as it was.
        data?:return
        val selectPath = NMediaSelector.getSelectedPath(data)
        // An empty path leaves uploading false and sends nothing.
        if(selectPath.isNotEmpty()){
            // The flag is set before the request, so the observers accept the answer even if it
            // comes back at once.
            uploading = true
            mViewModel.setUserAvatar(selectPath)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            // Only these two request codes reach handleSelectedImage. resultCode is not checked,
            // so a result goes on only if it carries data with a non-empty path.
            if(requestCode == 188 || requestCode == 909){
                handleSelectedImage(data)
        }
    }

    @Override
    override fun initListener() {
        // The observers are registered here with this activity as lifecycle owner; uploads start
        // only from handleSelectedImage.
        initVmObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        headDialog?.dismiss()
        headDialog = null
    }
}
