/*
 * Copies the stored phone number to the clipboard, then shows the copied confirmation toast.
 */
package com.calnevio.base.utils

import android.content.Context
import com.dorlarix.basic.R

internal class TelCopyAction(
    private val ctx: Context,
    private val number: String,
) : () -> Unit {
    override fun invoke() {
        UiUtil.copyToClipboard(ctx, number)
        UiUtil.showToastMessage(R.string.ok_copy_it)
    }
}
