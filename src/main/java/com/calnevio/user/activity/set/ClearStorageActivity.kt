/*
 * Shows a settings screen that measures and clears cached data. On start it shows a loading dialog
 * and sizes the cache directories plus the Glide and avatar caches on a background task. It then
 * fills the three rows and makes them clickable only once that result arrives. The "all" and
 * "storage" rows open confirmation dialogs that are built on first use, reused, and released in
 * onDestroy. Confirming either one runs cleanupCache on a lifecycle-bound task, and the "all" path
 * also starts clearing full-text search data on an IO coroutine. The runtime row clears the avatar
 * memory cache directly on the main thread.
 */
package com.calnevio.user.activity.set

import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityClearStorageLayoutBinding
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.bumptech.glide.Glide
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.GlideModule
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/user/ClearStorageActivity")
class ClearStorageActivity : BaseMvvmActivity<ActivityClearStorageLayoutBinding>() {
    /**
     * Built on the first click by its create method and kept, so repeat clicks show the same
     * dialog instance; onDestroy dismisses it and sets it to null.
     */
    private var cleanAllDialog: TipsDialog? = null
    private var cleanStorageDialog: TipsDialog? = null

    override fun createBinding(): ActivityClearStorageLayoutBinding {
        return ActivityClearStorageLayoutBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        super.initObservers()
        //计算内存和运行内存
        loadingDialog?.show()
        // The loading dialog shown above stays up until calculateFinished dismisses it.
        calculateCacheSize()
    }

    /**
     * 计算所有缓存大小：
     * Pair.first = 缓存目录 + GlideModule 缓存
     * Pair.second = 头像缓存
    */
    private fun calculateCacheSize() {
        // Sizing runs off the main thread through SimpleAsyncTask.run, which is not given the
        // lifecycle here, so calculateFinished checks itself whether the activity is still alive.
        SimpleAsyncTask.instance.run({
            val fileApiUtil = FileApiUtil.instance
            val cacheDirs = arrayOf(
                fileApiUtil.getVideoDirPath(this),
                fileApiUtil.getVoiceDirPath(this),
                fileApiUtil.getPictureDirPath(this),
                fileApiUtil.getFilesDirPath(this),
                Glide.getPhotoCacheDir(this)?.absolutePath,
                fileApiUtil.getExternalFilesDirPath(this)
            )
            // Example: if the directories add up to 3 MB and GlideModule reports 1 MB, first
            // becomes 4 MB, while the avatar cache size goes into second and feeds the runtime
            // row.
            val total = fileApiUtil.getTotalSize(*cacheDirs) + GlideModule.getCacheSize()
            val runtimeSize = AvatarLoader.getCacheSize()
            Pair(total, runtimeSize)
        }, { pair ->
            calculateFinished(pair)
        })
    }

    private fun calculateFinished(pair: Pair<Long, Long>) {
        // The result can arrive after the user has left the screen, so a finishing or destroyed
        // activity skips all UI updates.
        if (isFinishing || isDestroyed) return
        tryLogOnly {
            // A total of zero or less leaves the storage row's existing content as it is, while
            // the runtime row is updated even when its size is 0.
            if (pair.first > 0) {
                binding.itemStorage.setContentOrNotSet(FileApiUtil.instance.getFormatSize(pair.first))
            }
            binding.itemRuntime.setContentOrNotSet(FileApiUtil.instance.getFormatSize(pair.second))
            dismissLoadingDialog()
            // Rows become clickable only here, after sizes are known, so no cleaning can start
            // while the calculation is still running.
            binding.itemAll.isClickable = true
            binding.itemStorage.isClickable = true
            binding.itemRuntime.isClickable = true
        }
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)

        binding.itemAll.forbidAccessibility()
        binding.itemAll.setOnClickListener {
            val curTime = System.currentTimeMillis()
            val lastClick = it.getLastClickTime()
            // Debounce: a click within 800 ms of the last accepted one is ignored. For example,
            // clicks at 1000, 1500 and 1900 ms open the dialog at 1000 and at 1900 (a 900 ms gap),
            // but not at 1500. A Checkable view always passes.
            if (curTime - lastClick > 800 || it is Checkable) {
                it.setLastClickTime(curTime)
                createCleanAllDialog().show()
            }
        }

        binding.itemStorage.forbidAccessibility()
        binding.itemStorage.setOnClickListener {
            val curTime = System.currentTimeMillis()
            val lastClick = it.getLastClickTime()
            if (curTime - lastClick > 800 || it is Checkable) {
                it.setLastClickTime(curTime)
                createCleanStorageDialog().show()
            }
        }

        binding.itemRuntime.forbidAccessibility()
        binding.itemRuntime.setOnClickListener {
            val curTime = System.currentTimeMillis()
            val lastClick = it.getLastClickTime()
            if (curTime - lastClick > 800 || it is Checkable) {
                it.setLastClickTime(curTime)
                clearRuntimeCache()
            }
        }
    }

    override fun initData() {
        // The loading dialog cannot be cancelled and all rows start unclickable, so the user waits
        // for calculateFinished before any action.
        loadingDialog?.setCancelable(false)
        binding.itemAll.isClickable = false
        binding.itemStorage.isClickable = false
        binding.itemRuntime.isClickable = false
    }

    private fun createCleanAllDialog(): TipsDialog {
        val sure = cleanAllDialog
        // Reuses the dialog already built, so repeated clicks do not stack new dialogs.
        if (sure != null) return sure

        val dialog = TipsDialog.builder.create(this)
                .hideTitle()
                .boldMessage()
                .messageRes(R.string.clean_all_histories_hint)
                .leftButtonRes(R.string.cancel, getColorCompat(R.color.color_007EFA))
                .rightButtonRes(R.string.sure, getColorCompat(R.color.color_007EFA)) {
                    // Shows a non-cancelable loading dialog, which cleanDone dismisses after
                    // cleanupCache completes.
                    loadingDialog?.setCancelable(false)
                    loadingDialog?.show()
                    cleanAllRecordsAndCaches()
                }.build()

        cleanAllDialog = dialog
        return dialog
    }

    private fun createCleanStorageDialog(): TipsDialog {
        val sure = cleanStorageDialog
        if (sure != null) return sure

        val dialog = TipsDialog.builder.create(this)
                .title(getString(R.string.clear_all_chat_cache_title))
                .messageRes(R.string.clear_all_chat_cache_content)
                .leftButtonRes(R.string.cancel, UiUtil.instance.getColor(R.color.color_007EFA))
                .rightButtonRes(R.string.sure, UiUtil.instance.getThemeColor(this, R.attr.title_color)) {
                    // Same loading-dialog handling as the clean-all confirmation, followed by the
                    // cache cleanup alone.
                    loadingDialog?.setCancelable(false)
                    loadingDialog?.show()
                    cleanupCache()
                }.build()

        cleanStorageDialog = dialog
        return dialog
    }

    /**
     * 清除所有缓存
     */
    private fun cleanupCache() {
        // The work is bound to this activity's lifecycle. It clears the avatar disk cache and the
        // Glide cache, then calls getClearableSize over the same directory list used for sizing.
        // Its return value is ignored, and the callback only calls cleanDone.
        SimpleAsyncTask.instance.runWithLifecycle(
            this,
            {
                AvatarLoader.clearDiskCache()
                GlideModule.clearCache()
                //磁盘清理
                val fileApiUtil = FileApiUtil.instance
                val cacheDirs = arrayOf(
                    fileApiUtil.getVideoDirPath(this),
                    fileApiUtil.getVoiceDirPath(this),
                    fileApiUtil.getPictureDirPath(this),
                    fileApiUtil.getFilesDirPath(this),
                    Glide.getPhotoCacheDir(this)?.absolutePath,
                    fileApiUtil.getExternalFilesDirPath(this)
                )
                fileApiUtil.getClearableSize(*cacheDirs)
            },
            { _ ->
                cleanDone()
            }
        )
    }

    /**
     * 清除全文检索记录和全部缓存
     */
    private fun cleanAllRecordsAndCaches() {
        //清除全文检索缓存
        CoroutineTaskHelper.runIoThread { FtsHelper.clearAll() }
        //清除全部缓存
        cleanupCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog from staying attached to a destroyed window, and nulling
        // the fields drops their hold on this activity.
        cleanAllDialog?.dismiss()
        cleanAllDialog = null
        cleanStorageDialog?.dismiss()
        cleanStorageDialog = null
    }

    /**
     * 清除缓存完成回调
     */
    private fun cleanDone() {
        // Guards against the cleanup callback arriving after the activity has closed.
        if (isFinishing || isDestroyed) return
        tryLogOnly {
            dismissLoadingDialog()
            UiUtil.instance.showResourceToast(R.string.cache_clear_success, 1)
            // The storage row is set to "0B" directly instead of being measured again.
            binding.itemStorage.setContentOrNotSet("0B")
        }
    }

    /**
     * 清除运行内存中的缓存
     */
    private fun clearRuntimeCache() {
        // Clears only the avatar memory cache, synchronously and without a loading dialog, then
        // sets the row to "0B" without recomputing it.
        AvatarLoader.clearMemoryCache()
        UiUtil.instance.showResourceToast(R.string.cache_clear_success, 1)
        binding.itemRuntime.setContentOrNotSet("0B")
    }
}
