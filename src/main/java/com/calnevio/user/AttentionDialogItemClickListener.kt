/*
 * Handles taps in the follow-us bottom dialog. Each item's tag maps to an action on the hosting
 * fragment: copying an account name and opening a chat app, or opening a profile through a deep
 * link or the system browser.
 */
package com.calnevio.user

import android.view.View
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import java.util.ArrayList

class AttentionDialogItemClickListener(
    private val list: ArrayList<BottomPushDialogBean>,
    private val meFragment: MeFragment
) : BottomPushDialog.OnDialogItemClickListener {

    override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
        // Dismissed first so the dialog is gone whatever the chosen action does or throws.
        dialog.dismiss()
        // position indexes list, so list must match the items the dialog shows; unmatched tags do
        // nothing.
        when (list[position].tag) {
            "wxPub" -> {
                // Any exception from copying, looking up or launching the app lands in the catch
                // and shows the not-installed toast instead.
                try {
                    UiUtil.copyToClipboard(
                        meFragment.requireContext(),
                        UiUtil.getString(R.string.bat_sec_chat)
                    )
                    meFragment.showToast(R.string.ok_copy_it)
                    val packageManager = meFragment.requireContext().packageManager
                    val launchIntentForPackage =
                        packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    meFragment.startActivity(launchIntentForPackage)
                } catch (e: Exception) {
                    meFragment.showToast(R.string.uninstall_wx)
                }
            }
            "wb" -> {
                // Hands the fragment a deep link together with the not-installed message text.
                meFragment.openUrlInBrowser(
                    "sinaweibo://userinfo?uid=1000000001",
                    UiUtil.getString(R.string.unInstall_weibo)
                )
            }
            "tiktok" -> {
                ArouterUtils.openSystemWeb(meFragment.requireActivity(), "https://v.douyin.com/exampleA1")
            }
            "ks" -> {
                ArouterUtils.openSystemWeb(meFragment.requireActivity(), "https://v.kuaishou.com/exampleB2")
            }
            "zh" -> {
                ArouterUtils.openSystemWeb(meFragment.requireActivity(), "https://www.zhihu.com/people/example-account")
            }
            else -> {}
        }
    }
}
