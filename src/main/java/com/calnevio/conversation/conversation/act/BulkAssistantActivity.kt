/*
 * Shows the locally stored batch messages and lets the user create, resend, delete, preview or
 * play them. Data comes from the injected BatchMessageViewModel: getLocalMessage fills the list
 * through messageList, loadingState drives the loading dialog and clears the list, and progress
 * refreshes single rows. Newly sent messages arrive on the "send_event" bus tag and are appended
 * directly to the adapter. Row callbacks come from the adapter through the BulkAssistantEvent
 * interface this activity implements. The bus listener is registered in initEvent and removed in
 * onDestroy, where audio is also stopped.
 */
package com.calnevio.conversation.conversation.act

import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.database.entity.BatchMessageDatabase
import com.calnevio.base.database.entity.convertMediaBundle
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.BulkAssistantListAdapter
import com.calnevio.conversation.conversation.menu.ConversationMenu
import com.calnevio.conversation.conversation.viewmodel.BatchMessageViewModel
import com.calnevio.conversation.databinding.ActivityBulkAssistantLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.UserModel
import com.dorlarix.basic.bean.serialize.UserModelList
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.NormalPopup
import com.dorlarix.basic.view.pop.Popups

@Route(path = "/conversation/BulkAssistantActivity")
class BulkAssistantActivity : BaseMvvmActivity<ActivityBulkAssistantLayoutBinding>(),
    BulkAssistantListAdapter.BulkAssistantEvent {
    @InjectVm
    private lateinit var vm: BatchMessageViewModel
    private val progressDialog by lazy {
        LoadingDialog(this)
    }
    private val mAdapter by lazy {
        BulkAssistantListAdapter()
    }

    /**
     * Builds one popup entry from a menu option, taking its icon and the string resource named by
     * menuId, with the icon sized from the dp_18 dimension truncated to whole pixels and the label
     * fixed at 11sp.
     */
    private fun createOptionAction(
        @AttrRes textColorAttr: Int,
        option: ConversationMenu.Option
    ): Action {
        val iconSize = resources.getDimension(R.dimen.dp_18).toInt()
        return Action()
            .textColorAttr(textColorAttr)
            .icon(option.iconId)
            .iconSize(iconSize)
            .text(getString(option.menuId))
            .textSizeSp(11)
    }

    override fun initEvent() {
        super.initEvent()
        // The same tag string is checked again inside sendEvent, so both must stay in step.
        BusProxy.register(sendEvent, "send_event")
        binding.btnNew.apply {
            forbidAccessibility(this)
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Checkable views skip the debounce. The stored time only moves on accepted
                // clicks: clicks at 1000, 1500 and 1900 ms accept the first, drop the second (500
                // ms gap) and accept the third (900 ms since 1000).
                if ((currentTimeMillis - getLastClickTime(this) > 800) || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    ArouterUtils.gotoCreateBulkAssistantSelect(true)
                }
            }
        }
    }

    override fun initView() {
        // The lambda passed for the title bar's right action clears every stored message through
        // the view model.
        initTitleBar(binding.titleBar) {
            vm.clearAllMessage()
        }
        mAdapter.setBulkAssistantEvent(this)
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvMsg.adapter = mAdapter
        // The loaded list is delivered later through the messageList observer, which replaces the
        // adapter contents.
        vm.getLocalMessage()
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // adapter shows this view whenever its data is empty.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_mass_wait, null)
        mAdapter.setEmptyView(emptyView)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.messageList.observe(this) {
            progressDialog.dismiss()
            // An empty list hides the title bar's right action, so clear-all is only offered when
            // there is something to clear.
            updateRightVisible(it.isEmpty())
            mAdapter.setList(it)
        }
        vm.loadingState.observe(this) {
            when (it) {
                // Only 0 and 1 are handled; any other value leaves the dialog and list as they
                // are.
                0 -> progressDialog.show()
                1 -> {
                    progressDialog.dismiss()
                    updateRightVisible(true)
                    mAdapter.clearList()
                }
            }
        }
        vm.progress.observe(this) {
            progressDialog.dismiss()
            // The emitted value is used as an adapter position, so only that row is rebound.
            mAdapter.notifyItemChanged(it)
        }
        // In front only: the view model is app-wide, so the page opened again would toast the last error.
        vm.errorLiveData.observeInFront {
            showError(it)
        }
    }

    /**
     * The parameter is inverted: true means the list is empty and the right action is hidden,
     * false shows it.
     */
    fun updateRightVisible(visible: Boolean) {
        binding.titleBar.setRightVisible(!visible)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProxy.unregister(sendEvent)
        // Stops playback started from onVoiceClick once the page goes away.
        vm.stopAudio()
    }

    override fun onAnotherClick(msg: BatchMessageDatabase, position: Int) {
        // Copies only uid and nickname of each recipient; if either user list is null nothing is
        // opened, while an empty list still opens the create screen with no users.
        msg.userList?.userList?.map {
            UserModel(
                it.uid,
                it.nickname,
            )
        }?.toList()?.let {
            ArouterUtils.openBulkAssistantCreate(
                UserModelList(it)
            )
        }
    }

    /**
     * Shows a one-column popup holding a single delete action, dropped down below the anchor view
     * passed in by the adapter.
     */
    override fun onItemLongClick(msg: BatchMessageDatabase, popupAuthor: View) {
        Popups.createGridActionPopup(
            context = this,
            width = UiUtil.dpToPx(60F),
            height = UiUtil.dpToPx(70F)
        )
            .setOutsideTouchable(true)
            .bgColor(UiUtil.getColor(R.color.color_282A2A))
            .setBorderColor(UiUtil.getColor(R.color.color_282A2A))
            .bgColorAttr(R.attr.support_resource_bg)
            .setCornerRadius(0)
            .shadowElevation(UiUtil.dpToPx(10f), 0.5f)
            .setPaddingHor(UiUtil.dpToPx(10f))
            .columnCount(1)
            .addAction(
                createOptionAction(
                    R.attr.quick_action_arrow_text_color,
                    ConversationMenu.Option.DELETE
                ).onClick { menuPopup, action, position ->
                    deleteMessage(msg, menuPopup, action, position)
                }
            ).showAsDropDown(popupAuthor)
    }

    private val sendEvent: BusProxy.OnBusEvent by lazy {
        object : BusProxy.OnBusEvent {
            override fun onEvent(tag: String, content: Any?) {
                // Other tags or payload types are ignored. After appending, the last index is the
                // old size: with 3 rows the new one lands at 3 and the list scrolls there.
                if (tag == "send_event" && content is BatchMessageDatabase) {
                    mAdapter.addData(content)
                    updateRightVisible(false)
                    binding.rvMsg.smoothScrollToPosition(mAdapter.data.size - 1)
                }
            }
        }
    }

    private fun deleteMessage(
        msg: BatchMessageDatabase,
        menuPopup: NormalPopup<*>,
        action: Action,
        position: Int
    ) {
        menuPopup.dismiss()
        // The row is removed from the adapter here as well as from storage, so the screen updates
        // without waiting for messageList to emit.
        vm.deleteMsgByLocal(msg)
        mAdapter.remove(msg)
    }

    override fun onMediaClick(msg: BatchMessageDatabase) {
        openMediaPreview(msg)
    }

    private fun openMediaPreview(database: BatchMessageDatabase) {
        // Previews just this one message, with video sound on and the non-conversation flag set.
        ARouter.getInstance().build("/conversation/MediaPreviewActivity")
            .withParcelableArrayList(
                "media_bundle",
                arrayListOf(database.convertMediaBundle())
            )
            .withBoolean("extra_video_mute", false)
            .withBoolean("is_conversation", false)
            .navigation()
    }

    override fun onVoiceClick(msg: BatchMessageDatabase, ivAudio: AppCompatImageView) {
        // Plays the file at the message's local original path, handing over the row's audio icon
        // view as well.
        vm.playAudio(msg.localOriginalPath, this, ivAudio)
    }

    override fun createBinding() = ActivityBulkAssistantLayoutBinding.inflate(layoutInflater)
}
