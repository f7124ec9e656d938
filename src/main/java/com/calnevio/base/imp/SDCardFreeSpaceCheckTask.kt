package com.calnevio.base.imp

import android.os.Environment
import android.os.StatFs
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.ActivityUtils
import java.lang.ref.WeakReference

class SDCardFreeSpaceCheckTask : Runnable {
    private var dialogRef: WeakReference<TipsDialog>? = null

    /**
     * 外部存储的最小硬盘可用空间。低于这个值App将提醒用户
     */
    private val minFreeSpace = (1024 * 1024 * 1024).toInt()


    @Suppress("DEPRECATION", "NewApi")
    private fun hasEnoughFreeSpace(): Boolean {
        val freeSpaceBytes = getFreeSpaceBytes()
        // -1 means the size could not be read. That case counts as enough space, so no dialog
        // appears.
        if (freeSpaceBytes < 0L) {
            return true
        }
        // Exactly 1 GiB free counts as too little.
        return freeSpaceBytes > minFreeSpace
    }


    @Suppress("DEPRECATION", "NewApi")
    private fun getFreeSpaceBytes(): Long {
        var freeBytes: Long = -1
        try {
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            val stat = StatFs(externalStorageDirectory.absolutePath)

            freeBytes = stat.availableBlocksLong
            // Multiplied as Long. For example, 262,144 blocks × 4096 bytes = 1 GiB.
            freeBytes *= stat.blockSizeLong
        } catch (e: Exception) {
            LogUtil.logException(e)
            freeBytes = -1
        }

        return freeBytes
    }

    override fun run() {
        if (hasEnoughFreeSpace()) return

        // With no foreground activity the dialog is skipped.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        val dialog = TipsDialog.factory.createBuilder(topActivity)
            .setTitleRes(R.string.not_enough_storage_space)
            .setMessageRes(R.string.not_enough_storage_space_message)
            .setLeftButtonRes(R.string.got_it, UiUtil.getColor(R.color.color_007EFF))
            .setCancelable4(false)
            .build()
        dialogRef = WeakReference(dialog)
        dialogRef?.get()?.show()
    }
}
