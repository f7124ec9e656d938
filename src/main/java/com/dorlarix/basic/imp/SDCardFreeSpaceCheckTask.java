/*
 * Runnable that measures free external-storage space with StatFs. When that space is not above a
 * fixed minimum, it shows a non-cancelable tips dialog with a single got-it button over the
 * current top activity. A failed measurement counts as enough space.
 */
package com.dorlarix.basic.imp;

import android.app.Activity;
import android.os.Environment;
import android.os.StatFs;

import com.calnevio.logger.LogUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.dorlarix.basic.R;
import com.dorlarix.basic.utils.UiUtil;
import com.dorlarix.basic.view.dialog.BaseDialog;
import com.dorlarix.basic.view.dialog.TipsDialog;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

/**
 * SD卡空间
 */
public final class SDCardFreeSpaceCheckTask implements Runnable {

    /**
     * 2^30 bytes (1 GiB); free space must be strictly greater than this to pass.
     */
    private final int minFreeBytes = 0x40000000;
    @Nullable
    private WeakReference<TipsDialog> dialogRef;

    public SDCardFreeSpaceCheckTask() {
    }

    private final boolean hasEnoughSpace() {
        long available = getAvailableBytes();
        // A StatFs error leaves -1, which passes, so a measurement failure never shows the dialog.
        return available < 0 ? true : available > this.minFreeBytes;
    }

    private final long getAvailableBytes() {
        long available = -1;
        try {
            StatFs statF = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            long bytesPerBlock = statF.getBlockSizeLong();
            long availableBlocks = statF.getAvailableBlocksLong();
            // For example, 4096-byte blocks × 262144 available blocks gives exactly 1 GiB, which
            // still fails the strict check.
            available = bytesPerBlock * availableBlocks;
        } catch (Exception e) {
            LogUtil.INSTANCE.logErrorThrowable(e, null);
        }

        return available;
    }

    @Override
    public void run() {
        if (!this.hasEnoughSpace()) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // Without a top activity, the low-space result is dropped silently.
            if (topActivity != null) {
                TipsDialog dialog = TipsDialog.BUILD.create(topActivity).titleRes(R.string.not_enough_storage_space).messageRes(R.string.not_enough_storage_space_message).rightButtonRes(R.string.got_it, UiUtil.instance.getColor(R.color.color_007EFF), 0L, 0, null).setCancelable3(false).build();
                // The task holds the dialog only through a weak reference.
                this.dialogRef = new WeakReference<>(dialog);
                BaseDialog shownDialog = this.dialogRef.get();
                if (shownDialog != null) {
                    shownDialog.show();
                }
            }
        }

    }
}
