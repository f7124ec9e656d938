/*
 * Copies the stored number to the clipboard through UiUtil, then shows a confirmation toast after
 * the copy.
 */
package com.calnevio.base.utils

import android.content.Context
import com.calnevio.base.R

internal class CopyNumberAction(private val ctx: Context, private val number: String) : () -> Unit {
    override fun invoke() {
        UiUtil.instance.copyToClipboard(ctx, number)
        UiUtil.instance.showToast(R.string.ok_copy_it)
    }
}
