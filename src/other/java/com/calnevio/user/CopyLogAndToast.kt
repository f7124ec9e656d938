/*
 * Copies the built log text to the clipboard and confirms with a toast.
 */
package com.calnevio.user

import com.dorlarix.basic.utils.UiUtil

fun copyLogAndToast(meFragment: MeFragment, str: StringBuilder) {
    UiUtil.copyToClipboard(meFragment.requireContext(), "$str")
    meFragment.showToast("复制日志成功")
}
