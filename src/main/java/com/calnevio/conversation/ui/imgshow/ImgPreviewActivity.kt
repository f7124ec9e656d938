/*
 * Shows an image path passed by intent in a full-screen preview, and for group or circle previews
 * can also let the user change the avatar. initData reads the extras, sets the preview type and
 * group id, and loads the image with Glide. It falls back to the group avatar by id when the load
 * fails or there is no path. The change button opens a bottom dialog. Media selector results that
 * reach onActivityResult go to GroupManagerViewModel or GroupCircleManagerViewModel, depending on
 * the type. initViews observes both view models, so an error shows on screen and a successful
 * update closes the activity.
 */
package com.calnevio.conversation.ui.imgshow

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.databinding.ActivityImgPreviewBinding
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import java.lang.ref.SoftReference

@Route(path = "/conversation/ImgPreviewActivity")
class ImgPreviewActivity : BaseMvvmActivity<ActivityImgPreviewBinding>() {
    // 0 普通预览,1 群头像,2 圈子头像
    private var previewType: Int = 0
    /**
     * -1 means no group id. Type 0 previews never set it, and types 1 and 2 finish in initData
     * when the extra is missing.
     */
    private var gid = -1L
    @InjectVm
    private lateinit var viewModel: GroupManagerViewModel
    @InjectVm
    private lateinit var circleViewModel: GroupCircleManagerViewModel
    /**
     * Held softly so the dialog can be reclaimed under memory pressure; the button click rebuilds
     * it whenever get() returns null.
     */
    private var dialogRef: SoftReference<BottomPushDialog>? = null

    override fun createBinding(): ActivityImgPreviewBinding {
        return ActivityImgPreviewBinding.inflate(layoutInflater)
    }

    private fun hideLoadView() {
        binding.imgLoadView.visibility = View.GONE
    }

    /**
     * Shows the spinner until one of the two listener callbacks hides it.
     */
    private fun loadImage(url: String) {
        showLoadView()
        val imgOption = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(this)
            .asBitmap()
            .load(url)
            .apply(imgOption)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoadView()
                    // With a group id, a failed URL falls back to the id-based avatar; a plain
                    // preview has nothing else to show, so the screen closes.
                    if (gid != -1L) {
                        //加载失败,改用群 id 加载头像
                        SimpleUtils.loadGroupAvatar(this@ImgPreviewActivity, gid, binding.photoView)
                    } else {
                        finish()
                    }
                    // Returning false lets Glide still apply its default failure handling to the
                    // target after this callback.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoadView()
                    return false
                }
            })
            .into(binding.photoView)
    }

    private fun showLoadView() {
        binding.imgLoadView.visibility = View.VISIBLE
    }

    override fun initEvent() {
        super.initEvent()
        binding.photoView.apply {
            forbidAccessibility()
            // 800ms 内的重复点击不处理
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A Checkable view skips the interval check. The accepted click's time is stored
                // so the next click is measured from it, and a photo tap leaves through
                // onBackPressed.
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    onBackPressed()
                }
            }
        }
        binding.btnHeadChange.apply {
            forbidAccessibility()
            // 800ms 内的重复点击不处理
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // Reuses the live dialog, or builds a new one when none exists yet or the soft
                    // reference was cleared.
                    if (dialogRef?.get() == null) {
                        dialogRef = SoftReference(createDialog())
                    }
                    dialogRef?.get()?.show()
                }
            }
        }
    }

    override fun initData() {
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        setStatusBarColor(R.color.color_000000)
        BarUtils.setStatusBarLightMode(this, false)
        val path = intent.getStringExtra("img_preview_path")
        previewType = intent.getIntExtra("img_preview_type", 0)
        val canSet = intent.getBooleanExtra("img_preview_can_et", false)

        // Any type other than 0, 1 or 2 leaves the button as laid out and gid at -1.
        when (previewType) {
            0 -> {
                binding.btnHeadChange.visibility = View.GONE
            }
            1, 2 -> {
                gid = intent.getLongExtra("group_detail_gid", -1L)
                // Returning here skips image loading, because finish() does not stop the rest of
                // this method.
                if (gid == -1L) {
                    finish()
                    return
                }
                // The change button appears only when the caller allowed editing through the
                // extra.
                binding.btnHeadChange.apply { visibility = if (canSet) View.VISIBLE else View.GONE }
            }
        }
        // With no path and no group id nothing is loaded, and the photo view stays empty.
        if (path.isNullOrEmpty()) {
            //没有图片路径时按群 id 加载头像
            if (gid != -1L) {
                SimpleUtils.loadGroupAvatar(this@ImgPreviewActivity, gid, binding.photoView)
            }
        } else {
            // The raw path is turned into a URL by resolveAvatarUrl before Glide loads it.
            loadImage(FileApiUtil.instance.resolveAvatarUrl(path))
        }
    }

    override fun initViews() {
        super.initViews()
        // Errors from either view model close the loading dialog and show the message, leaving the
        // preview open so the user can try again.
        circleViewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        viewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        // A successful group or circle update dismisses the loading dialog and closes the preview.
        viewModel.mGroupInfoSettingLiveData.observeInFront {
            dismissLoadingDialog()
            finish()
        }
        circleViewModel.circleInfoSettingLiveData.observeInFront {
            dismissLoadingDialog()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only these two request codes are handled; any other result is ignored.
            188, 909 -> {
                val path = MediaSelectorUtil.getPathFromIntent(data)
                // An empty path does nothing. Type 0 also does nothing here, since only types 1
                // and 2 send an update.
                if (path.isNotEmpty()) {
                    when (previewType) {
                        1 -> {
                            loadingDialog?.show()
                            viewModel.setGroupAvatar(gid, path)
                        }
                        2 -> {
                            loadingDialog?.show()
                            circleViewModel.setCircleInfo(gid, avatar = path)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still alive when the activity is destroyed, then drops the
        // reference.
        dialogRef?.get()?.dismiss()
        dialogRef?.clear()
        dialogRef = null
    }

    private fun createDialog(): BottomPushDialog {
        return DialogUtils.instance.createGroupHeadChangeDialogWithDefaults(this@ImgPreviewActivity) {
            // it.first picks the action: 0 calls openCameraScan, 1 calls jumpToAlbum, and any
            // other value is ignored. Each branch dismisses the dialog before navigating.
            when (it.first) {
                0 -> {
                    dialogRef?.get()?.dismiss()
                    ArouterUtils.instance.openCameraScan(this@ImgPreviewActivity, true)
                }

                1 -> {
                    dialogRef?.get()?.dismiss()
                    ArouterUtils.instance.jumpToAlbum(this@ImgPreviewActivity, true)
                }
            }
        }
    }
}
