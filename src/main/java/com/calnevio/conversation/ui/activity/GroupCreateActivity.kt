/*
 * Collects a group name, the members to add, an optional group avatar and the join-style settings,
 * then asks CreateGroupVM to create the group. Members arrive through a sticky bus event
 * registered in initData. They fill the list and may trigger a generated avatar. Results from the
 * join-style screen and the album are stored in fields by onActivityResult. The title bar action
 * reads all of this state to pick one of three view model calls. The title bar button stays
 * disabled while a request is pending and is enabled again on each failure path.
 */
package com.calnevio.conversation.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.avatar.AvatarCreatedListener
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.bean.serialize.CreateGroupBusBean
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.paging.GConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.adapter.SelectedUserAdapter
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityCreateGroupBinding
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.imgloader.ImageLoader
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbTypes

@Route(path = "/conversation/CreateGroupActivity")
class GroupCreateActivity : BaseMvvmActivity<ActivityCreateGroupBinding>(), BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var vm: CreateGroupVM

    /**
     * Sent to the join-style screen as the current choice so it reopens with the previous
     * selection, and replaced only when that screen returns RESULT_OK.
     */
    private var styleResult = 0x1122//群加入的方式
    private var styleProblem = ""//当方式是回答问题的时候，这里应该会有一个 String
    private var styleAnswer = ""//当方式是回答问题的时候，这里应该会有一个 String

    /**
     * A non-empty path means the user picked an image, and it takes precedence over
     * groupIconBitmap when the group is submitted.
     */
    private var avatarPath = ""
    /**
     * Set by avatarListener once AvatarLoader finishes the composite image, and left null if the
     * member count never passes the threshold in onEvent.
     */
    private var groupIconBitmap: Bitmap? = null

    private val mUserListAdapter: SelectedUserAdapter by lazy {
        SelectedUserAdapter()
    }
    /**
     * Lazy, so the dialog is built once and reused; the callback given to it sets the anonymity
     * switch back to false.
     */
    private val anonymityDialog: TipsDialog by lazy {
        DialogUtils.instance.createJoinGroupDialog(this) {
            binding.itemChatAnonymity.setSwitch(false)
        }
    }
    private val avatarListener = AvatarCreatedListener {
        groupIconBitmap = it
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The create button was disabled before the request, so it must be enabled again here or
        // the user cannot retry; code 412 gets a fixed tip, and any other code shows the server
        // text or an empty string.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            binding.titleBar.setRightClickable(true)
            if (it.code == 412) {
                TipsUtils.showErrorTip(this, ErrorTip.APPLY_GROUP)
            } else {
                TipsUtils.showErrorTip(this, content = it.error ?: "")
            }
        }
        // The pair holds the response and an isCreated flag, and a missing group or a gid of 0 is
        // treated as failure.
        vm.ldCreateGroup.observeInFront { (r, isCreated) ->
            dismissLoadingDialog()
            r.let {
                if (it.group == null || it.group.gid == 0L) {//创建群聊失败
                    binding.titleBar.setRightClickable(true)
                    showToastMessage(getNonMemberMessage(r.nonmemsList), 1)
                } else {
                    if (!isCreated) {
                        showToast(R.string.you_created_this_group)
                    }
                    // The genre check turns the group's genre into the boolean that the
                    // conversation screen expects.
                    ArouterUtils.instance.openGroupConversation(this, it.group.gid, it.group.genre == 2)
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvAddGroupStyle.forbidAccessibility().singleClick {
            binding.inputView.hideKeyboard()
            // Request code 12 must match the branch in onActivityResult that reads the join-style
            // extras back.
            ArouterUtils.instance.openGroupJoinStyle(-1L, this, 12, styleResult, styleProblem, styleAnswer)
        }
        setupTitleBar(binding.titleBar) {
            // Stops before any request when the name input fails validation, passing the prompt
            // string for it to use.
            if (!binding.inputView.checkValid(false, getString(R.string.please_input_group_name))) return@setupTitleBar
            val ids = mUserListAdapter.data.map { it.uDb }
            // An empty member list also returns quietly, with no message and with the button left
            // enabled.
            if (ids.isEmpty()) return@setupTitleBar
            // Disabling before the asynchronous call stops repeated taps from sending duplicate
            // create requests.
            binding.titleBar.setRightClickable(false)
            getLoadingDialog()?.setCancelable(false)
            getLoadingDialog()?.show()
            val groupName: String = binding.inputView.etStr
            binding.inputView.hideKeyboard()
            // Precedence is a picked image path first, then a generated bitmap, then an empty
            // header string.
            if (avatarPath.isEmptyStr()) {//用户没有自定义头像
                groupIconBitmap?.let {//证明自动生成了头像
                    vm.upBitMapWithCreateGp(ids, groupName, binding.itemChatAnonymity.isChecked(), it, styleResult, styleProblem, styleAnswer)
                } ?: run {
                    vm.createGroupWithHeader(ids, groupName, binding.itemChatAnonymity.isChecked(), "", styleResult, styleProblem, styleAnswer)
                }
            } else {//用户自定义了群头像，则需要上传头像
                vm.upHeadImgWithCreateGp(ids, groupName, binding.itemChatAnonymity.isChecked(), avatarPath, styleResult, styleProblem, styleAnswer)
            }

        }
        binding.itemChatAnonymity.setCheckedChangeListener { _, isChecked ->
            binding.inputView.hideKeyboard()
            // Only switching on opens the dialog, and switching off just hides the keyboard.
            if (isChecked) {
                anonymityDialog.show()
            }
        }
        binding.ivGroupIcon.forbidAccessibility().singleClick {
            binding.inputView.hideKeyboard()
            // onActivityResult reads the picked image under request code 188.
            ArouterUtils.instance.jumpToAlbum(this, true)
        }
    }

    override fun initData() {
        // The tag must equal the one checked in onEvent and removed there after it is handled.
        BusProxy.instance.register(this, "busTag:create_group_member")
    }

    override fun onEvent(event: String, data: Any?) {
        if (event == "busTag:create_group_member" && data is CreateGroupBusBean) {
            binding.tvGroupMemberCount.text = getString(R.string.group_member_def, data.mutableList.size, data.contactCount)
            // The +1 counts the current user, who is put first in uids; for example, with 3
            // selected and a limit of 3, 4 > 3 builds an avatar from self plus at most 8 selected
            // members, so 9 ids at most.
            if (data.mutableList.size + 1 > GConfig.getCapMin2()) {
                val uids = mutableListOf<Long>()
                uids.add(SpUserHelper.instance.getUid())
                uids.addAll(data.mutableList.map { it.uid }.take(8))
                // The current time stands in as the conversation id because the group does not
                // exist yet.
                AvatarLoader.createBuilder(this)
                    .setUids(uids.toLongArray())
                    .setConversationType(3)
                    .setConversationId(System.currentTimeMillis())
                    .setUseCache(true)
                    .setCreatedListener(avatarListener)
                    .into(binding.ivGroupIcon)
            }
            binding.rvGroupMemberCandidate.itemAnimator = null
            binding.rvGroupMemberCandidate.layoutManager = LinearLayoutManager(this)
            binding.rvGroupMemberCandidate.adapter = mUserListAdapter
            // setList replaces the adapter data, so the ids submitted later reflect the latest
            // event only.
            mUserListAdapter.setList(data.mutableList.map { GUser(it) })
            // Removing the sticky event keeps it from being delivered again to a later
            // registration.
            BusProxy.instance.removeSticky("busTag:create_group_member")
        }
    }

    override fun createBinding() = ActivityCreateGroupBinding.inflate(layoutInflater)

    /**
     * For example, A and B with tag 1 and C with tag 2 give "A B " plus not_find, a newline, then
     * "C " plus not_friend_with_yout. Entries with any other tag are ignored, and if nothing
     * matches, the generic failure text is returned.
     */
    private fun getNonMemberMessage(data: List<PbTypes.IdTagName>): String {
        return if (data.isEmpty()) {
            getString(R.string.group_create_fail)
        } else {
            StringBuilder()
                .let { sbr ->
                    //tag为1：找不到该用户；tag为2：不是好友
                    val unknownNames = data.filter { it.tag == 1L }
                    val unfriendNames = data.filter { it.tag == 2L }
                    if (unknownNames.isEmpty() && unfriendNames.isEmpty()) {
                        getString(R.string.group_create_fail)
                    } else {
                        if (unknownNames.isNotEmpty()) {
                            unknownNames.forEach { sbr.append(it.name).append(" ") }
                            sbr.append(getString(R.string.not_find)).append("\n")
                        }
                        if (unfriendNames.isNotEmpty()) {
                            unfriendNames.forEach { sbr.append(it.name).append(" ") }
                            sbr.append(getString(R.string.not_friend_with_yout))
                        }
                        sbr.toString()
                    }
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent skips both branches, so avatarPath and the join-style fields keep their
        // previous values.
        intent ?: return
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            val result = intent.getIntExtra("JT_RESULT", 0x1111)
            // Two codes keep the question and answer from the extras, using "" for null, and any
            // other code clears them. styleResult takes the code in every case, and 0x1111 is used
            // when the extra is absent.
            when (result) {
                0x101121 -> {
                    styleProblem = intent.getStringExtra("STYLE_RETURN_PROBLEM") ?: ""
                    styleAnswer = intent.getStringExtra("STYLE_RETURN_ANSWER") ?: ""
                }
                0x101122 -> {
                    styleProblem = intent.getStringExtra("STYLE_RETURN_PROBLEM") ?: ""
                    styleAnswer = intent.getStringExtra("STYLE_RETURN_ANSWER") ?: ""
                }
                else -> {
                    styleProblem = ""
                    styleAnswer = ""
                }
            }
            styleResult = result
            binding.tvAddGroupStyle.setRightContentText(SimpleUtils.getJoinTypeText(result))
        }
        // The result code is not checked here, and an empty path overwrites avatarPath, so the
        // next submit falls back to the generated bitmap while the last loaded image stays on
        // screen.
        if (requestCode == 188) {
            avatarPath = MediaSelectorUtil.getPathFromIntent(intent)
            if (avatarPath.isNotEmpty()) {
                ImageLoader.INSTANCE.newBuilder(null).withContext(this).withPath(avatarPath).loadInto(binding.ivGroupIcon)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super so no bus event reaches the activity while it is being torn
        // down.
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }

}
