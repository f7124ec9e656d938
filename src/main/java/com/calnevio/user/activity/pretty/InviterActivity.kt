/*
 * Shows the user's inviter, or lets them bind one. initListeners asks the view model for the
 * current inviter, and the LiveData observers set up in initViews update the screen. Binding runs
 * in steps: onClick opens the dialog, onNext looks up the typed id, the ldUserInfo observer stores
 * the match in inviter and shows it in the dialog, onBind sends that uid, and the ldBindInviter
 * observer redraws the screen on success. The fields inviterId and inviter carry state between
 * these steps.
 */
package com.calnevio.user.activity.pretty

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPrettyNumMyInviterBinding
import com.calnevio.user.dialog.BindInviterDialog
import com.calnevio.user.vm.PrettyNumVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/user/InviterActivity")
class InviterActivity : BaseMvvmActivity<ActivityPrettyNumMyInviterBinding>() {

    override fun createBinding() = ActivityPrettyNumMyInviterBinding.inflate(layoutInflater)

    override fun initData() {}

    @InjectVm
    private lateinit var vm: PrettyNumVM

    private var bindDialog: BindInviterDialog? = null
    /**
     * A value of -1 means no inviter is bound, and onClick uses it to choose between opening the
     * bind dialog and opening a profile.
     */
    private var inviterId: Long = -1
    /**
     * Holds either the bound inviter or the candidate found by a lookup, and onBind binds
     * whichever is stored here.
     */
    private var inviter: UserTable? = null

    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)
        vm.queryMyInviter()
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) { toastError(it) }

        vm.ldMyInviter.observe(this) {
            // The screen updates only when the first flag is true and a user is present; otherwise
            // it stays in its add-inviter state.
            if (it != null && it.first && it.second != null) {
                inviterId = it.second?.uid ?: -1L
                inviter = it.second
                showInviterInfo()
            }
        }

        //查找用户
        vm.ldUserInfo.observeInFront {
            // A failed lookup leaves inviter unchanged.
            if (it == null) {
                toast(R.string.this_user_not_find)
                return@observeInFront
            }
            inviter = it
            getBindDialog().showInviter(it.avatar, it.nickname)
        }

        //绑定邀请人
        vm.ldBindInviter.observe(this){
            if (it == true) {
                // The id comes from the same stored candidate whose uid was passed to bindInviter.
                inviterId = inviter?.uid ?: -1L
                showInviterInfo()
            }
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tvAddInviter, R.id.ivInviterIcon, R.id.cLayoutSure -> {
                if (inviterId == -1L) {
                    getBindDialog().show()
                } else if(inviter == null){

                }else{
                    // Your own uid opens the settings screen, and any other uid opens that user's
                    // profile.
                    if(inviterId == SpUserHelper.getUid()) {
                        navigateTo("/user/UserSettingActivity")
                    } else {
                        ArouterUser.jumpUserInfo(inviter!!.uid)
                    }
                }
            }
        }
    }

    /**
     * Builds the dialog once and then reuses it, so lookup results always reach the same instance.
     */
    private fun getBindDialog(): BindInviterDialog {
        if (bindDialog == null) {
            bindDialog = BindInviterDialog(this, object : BindInviterDialog.OnBindClickListener {
                override fun onNext(bindId: String) {
                    // Compares the typed id with the stored batIdx so users cannot bind
                    // themselves.
                    val isSelf = bindId == SpUserHelper.batIdx
                    if (isSelf) {
                        toast(R.string.canot_bind_self)
                    } else {
                        vm.queryUserInfo(bindId)
                    }
                }

                override fun onBind(bindId: String) {
                    // Does nothing if no candidate has been looked up yet.
                    inviter?.let {
                        vm.bindInviter(it.uid)
                    }
                }
            })
        }
        return bindDialog!!
    }


    //展示邀请人信息
    private fun showInviterInfo() {
        // Switches to the bound layout: it hides the add prompts, shows the avatar and chat icon,
        // and relabels the button, using empty strings for any missing fields.
        binding.tvAddInviter.isVisible = false
        binding.tvNotice.isVisible = false
        binding.ivInviterIcon.isVisible = true
        binding.tvInviteHint.setText(R.string.your_inviter)
        binding.tvInviterId.text = getString(R.string.bat_id_format,inviter?.batId ?: "")
        binding.ivChat.isVisible = true
        binding.tvSure.setText(R.string.send_message)
        binding.cLayoutSure.setBackgroundResource(R.drawable.selector_press_corners_blue_30dp)
        SimpleUtils.loadAvatar(
            this,
            inviter?.avatar ?: "",
            inviter?.showName ?: "",
            binding.ivInviterIcon
        )
        binding.tvInviterName.text = inviter?.showName ?: ""
        binding.tvInviterName.setTextColor(ContextCompat.getColor(this,R.color.black))
    }
}
