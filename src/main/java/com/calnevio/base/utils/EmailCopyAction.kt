/*
 * Copies the stored mail address to the clipboard, then shows the copied confirmation toast.
 */
package com.calnevio.base.utils

import android.content.Context
import com.dorlarix.basic.R

internal class EmailCopyAction(
    private val ctx: Context,
    private val mailAddress: String,
) : () -> Unit {
    override fun invoke() {
        UiUtil.copyToClipboard(ctx, mailAddress)
        UiUtil.showToastMessage(R.string.ok_copy_it)
    }
}
