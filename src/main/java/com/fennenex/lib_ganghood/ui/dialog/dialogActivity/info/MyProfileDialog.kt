/*
 * Shows the signed-in user's profile in a bottom dialog and sends a tap on each row to the
 * matching screen, dialog or tip. The userObserver field carries each value of UserConfig's user
 * LiveData into showUserInfo. initEvent registers it against the host AppCompatActivity, and
 * dismiss removes it, so the fields refresh while the dialog is open. Every clickable row uses the
 * same guard built on the view's stored last-click time before it acts.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info

import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogMyProfileLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.findAppCompatActivity
import com.fennenex.lib_ganghood.ui.HeadActivity
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.designation.DesignationDialog
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils

/**
 * The context defaults to the top activity from ActivityUtils, so callers can create the dialog
 * with no arguments.
 */
class MyProfileDialog(
    context: Context = ActivityUtils.getTopActivity()
) : BaseBindingBottomDialog<DialogMyProfileLayoutBinding>(context) {

    /**
     * Kept in a field so that the exact instance passed to observe can be removed later; a fresh
     * lambda would not match it.
     */
    private val userObserver = Observer<Hall.User> { showUserInfo(it) }

    override fun dismiss() {
        // The observer is tied to the activity's lifecycle, not the dialog's. Without this removal
        // it would keep writing into this binding until the activity is destroyed.
        UserConfig.getUserLiveData().removeObserver(userObserver)
        super.dismiss()
    }

    override fun getLayoutId() = R.layout.dialog_my_profile_layout

    override fun initView() {
        binding?.root?.let {
            it.findViewById<ImageView>(R.id.dialog_title_left_image)?.let { leftImage ->
                leftImage.loadImage(R.mipmap.btn_p_arro)
                leftImage.forbidAccessibility()
                // ignore repeated clicks within 800 ms
                leftImage.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: a tap at 1000 ms stores 1000, a second tap at 1500 ms gives 500,
                    // which is not above 800, so it is dropped, and a tap at 1900 ms passes.
                    // Checkable views skip the time check.
                    if (currentTimeMillis - leftImage.getLastClickTime() > 800L || leftImage is Checkable) {
                        leftImage.setLastClickTime(currentTimeMillis)
                        dismiss()
                    }
                }
            }
            // The title is looked up by id inside the root and skipped if the layout lacks it.
            it.findViewById<TextView>(R.id.dialog_title_tv)?.let { titleTv ->
                titleTv.text = it.context.getString(R.string.my_profile)
            }
        }

        initEvent()
    }

    private fun initEvent() {
        binding?.headView?.let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    // The avatar path goes under the key "head", and an empty string is sent when
                    // there is no user or no logo.
                    ActivityUtils.startActivity(Bundle().apply {
                        putString("head", UserConfig.getUser()?.logo ?: "")
                    }, HeadActivity::class.java)
                }
            }
        }

        binding?.nameView?.let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    // The name editor opens prefilled with the current nickname, or empty when no
                    // user is stored.
                    EditUserNameDialog(
                        name = UserConfig.getUser()?.nickname ?: ""
                    ).show()
                }
            }
        }

        binding?.sexView?.let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    // Sex is read-only here, so a tap only shows a tip and changes nothing.
                    RexToast.showTip(context, "性别不可更改！")
                }
            }
        }

        binding?.titleView?.let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    DesignationDialog().show()
                }
            }
        }

        // The activity is the lifecycle owner, so `!!` throws if no AppCompatActivity is found;
        // dismiss removes the observer. LiveData also delivers its current value on observe, which
        // fills the fields right away.
        UserConfig.getUserLiveData().observe(context.findAppCompatActivity()!!, userObserver)
    }

    private fun showUserInfo(user: Hall.User) {
        binding?.let {
            // A player with no logo shows the default icon.
            it.headAvatar.loadImage(FileApiUtils.resolvePath(user.logo ?: "").ifEmpty { R.mipmap.gh_icon_user_default }, isCircle = true)
            // With title "X" and nickname "Y" this shows "[X] • Y"; an empty title shows just the
            // nickname.
            it.nameText.text = if (user.strTitle.isNotEmpty())
                "[${user.strTitle}] • ${user.nickname}" else user.nickname
            // Codes 1 and 2 map to the male and female labels, and any other value shows the
            // unknown label.
            it.sexText.text = when (user.sex) {
                1 -> "男侠"
                2 -> "女侠"
                else -> "未知"
            }
        }
    }

}
