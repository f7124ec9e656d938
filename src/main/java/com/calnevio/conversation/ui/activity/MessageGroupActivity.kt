/*
 * Shows the user's message groups in a RecyclerView and lets them create, edit, reorder and delete
 * groups. The view model owns the data: the adapter is refilled from its group list, and its edit
 * state switches the title bar, row edit mode and dragging together. Creating or editing opens the
 * create screen through ARouter with a request code, and a matching success result reloads the
 * list. While selection is on, dragging a row moves it in the adapter and sends the new order to
 * the view model. Deleting asks for confirmation and shows the loading dialog, and the row is
 * removed only once the view model reports success.
 */
package com.calnevio.conversation.ui.activity

import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.MessageGroupAdapter
import com.calnevio.conversation.conversation.viewmodel.MessageGroupViewModel
import com.calnevio.conversation.databinding.ActivityMessageGroupBinding
import com.calnevio.conversation.view.components.MessageGroupItemView
import com.calnevio.conversation.view.components.recyclerview.DragToMoveTouchHelper
import com.calnevio.conversation.view.components.recyclerview.DragToMoveTouchHelperCallback
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.ChatGroupDetailParcelable
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbChatGroup.ChatGroup
import com.dorlarix.im.PbChatGroup.ChatType

/**
 * 消息分组列表页面
 * 展示分组列表，支持拖拽排序、点击编辑
 */
@Route(path = "/conversation/MessageGroupActivity")
class MessageGroupActivity : BaseMvvmActivity<ActivityMessageGroupBinding>() {

    /** ViewModel 实例 */
    @InjectVm
    private lateinit var vm: MessageGroupViewModel

    /** 分组列表适配器 */
    private val adapter: MessageGroupAdapter by lazy {
        // The adapter starts with an empty list and gets its rows from the groupList observer;
        // being lazy, it is first built when initView assigns it to the RecyclerView.
        MessageGroupAdapter(
            this,
            ArrayList(),
            createItemEventListener()
        )
    }

    /** 拖拽辅助类 */
    private val dragHelper: DragToMoveTouchHelper by lazy { createDragHelper() }


    // ==================== 生命周期覆写 ====================

    /** 观察 ViewModel 中的数据变化 */
    override fun observeLiveData() {
        // 观察编辑状态，更新底部按钮与标题栏
        vm.editState.observe(this) { (selected, editing) ->
            binding.tvCreate.alpha = if (editing || selected) 0.5f else 1f
            // The title bar style depends on both the selection flag and whether the adapter is
            // empty.
            updateToolbarState(selected)
            binding.titleBar.setRightText(
                if (selected) R.string.finish else R.string.str_edit
            )
            // Edit mode and dragging both follow the same `selected` flag, so rows can only be
            // dragged while the right text reads "finish".
            adapter.setEditMode(selected)
            dragHelper.setDragEnabled(selected)
        }

        // 观察分组列表变化
        vm.groupList.observe(this) { groups ->
            adapter.replaceData(groups)
            // Replacing the data can change whether the list is empty, so the title bar style is
            // worked out again, here with the selection flag false.
            updateToolbarState(false)
        }

        // 观察错误信息
        vm.errorLiveData.observe(this) { error ->
            loadingDialog?.dismiss()
            // The loading dialog opened by a delete is closed here too, so a failed delete does
            // not leave it on screen.
            showViewError(error)
        }

        // 观察删除结果
        vm.deleteResult.observe(this) { (success, groupId) ->
            loadingDialog?.dismiss()
            // The row is removed by the group id carried in the result, and only when the delete
            // succeeded.
            if (success) adapter.removeGroup(groupId)
        }
    }

    /** 初始化点击监听器 */
    override fun initEvent() {
        super.initEvent()
        val createView = binding.tvCreate
        createView.forbidAccessibility()
        createView.singleClick {
            // The create screen opens only when vm.canSwap() is true, and it receives the current
            // group count.
            if (vm.canSwap()) {
                ARouter.getInstance().build("/conversation/MessageGroupCreateActivity")
                    .withInt("current_group_count", vm.getGroupCount())
                    .navigation(this@MessageGroupActivity,
                        REQUEST_CODE_CREATE_GROUP)
            }
        }
    }

    /** 初始化标题栏与 RecyclerView */
    override fun initView() {
        // Tapping the title bar's right text turns selection mode on through the view model, and
        // its editState observer then updates the UI.
        setupTitleBar(binding.titleBar) { vm.updateSelection(true) }
        binding.groupRv.adapter = adapter
        dragHelper.attachToRecyclerView(binding.groupRv)
        // Dragging starts off and is turned on only by the editState observer.
        dragHelper.setDragEnabled(false)
    }

    /** 加载分组列表 */
    override fun initData() {
        vm.loadGroupList()
    }

    /** Activity 结果回调，处理创建/编辑分组后的刷新 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?,) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Each request code is paired with its own success code (291 with 292, 293 with 294).
            // Any other result leaves the list as it is. The reload is posted 100 ms later on the
            // title bar view.
            requestCode == REQUEST_CODE_CREATE_GROUP &&
                    resultCode == RESULT_CODE_CREATE_SUCCESS ->
                binding.titleBar.postDelayed({ vm.loadGroupList() }, 100)

            requestCode == REQUEST_CODE_EDIT_GROUP &&
                    resultCode == RESULT_CODE_EDIT_SUCCESS ->
                binding.titleBar.postDelayed({ vm.loadGroupList() }, 100)
        }
    }

    /** 创建 ViewBinding */
    override fun createBinding(): ActivityMessageGroupBinding =
        ActivityMessageGroupBinding.inflate(layoutInflater)

    // ==================== 私有方法 ====================

    /** 创建拖拽辅助类 */
    private fun createDragHelper() = DragToMoveTouchHelper(
        object : DragToMoveTouchHelperCallback.OnMoveListener {
            override fun onMove(from: Int, to: Int): Boolean {
                // The adapter is reordered first and its whole list is then handed to the view
                // model, so the stored order matches the screen after each step.
                adapter.moveGroup(from, to)
                vm.setOrderList(adapter.getChatGroups())
                return true
            }
        })

    /** 创建 Item 操作回调 */
    private fun createItemEventListener() = object : MessageGroupItemView.OnEvent {
        override fun onItemClick(chatGroup: ChatGroup) {
            // While selection mode is on, tapping a row does nothing, so editing cannot start
            // during reordering.
            if (!vm.isSelected()) openGroupEdit(chatGroup)
        }

        override fun onItemLongClick(chatGroup: ChatGroup) {
            vm.updateSelection(true)
        }

        override fun onDelete(chatGroup: ChatGroup) {
            showDeleteConfirm(chatGroup.name, chatGroup.id)
        }
    }

    /** 根据编辑状态与列表状态更新标题栏右侧文字 */
    private fun updateToolbarState(selected: Boolean) {
        // An empty list gets the theme's subtitle color, and a non-empty one gets a fixed color
        // resource. The second argument is true only when the list is empty and selection is off.
        val titleColor = if (adapter.isListEmpty()) {
            UiUtil.instance.getThemeColor(this, R.attr.subtitle_color)
        } else {
            UiUtil.instance.getColor(R.color.color_007EFA)
        }
        binding.titleBar.setRightTextStyle(titleColor, selected.not() && adapter.isListEmpty())
    }

    /** 提取并序列化群聊详情，跳转到编辑页面 */
    private fun openGroupEdit(group: ChatGroup) {
        val uidList = ArrayList(group.ctdList.map {
            // Each conversation entry becomes a parcelable holding its cid and a flag that is true
            // only for CT_Single chats. The list is copied into an ArrayList because
            // withParcelableArrayList takes that type.
            ChatGroupDetailParcelable(it.cid, it.type == ChatType.CT_Single)
        })
        ARouter.getInstance().build("/conversation/MessageGroupCreateActivity")
            .withBoolean("is_create", false)
            .withInt("current_group_count", vm.getGroupCount())
            .withLong("group_id", group.id)
            .withString("group_name", group.name)
            .withParcelableArrayList("uid_list", uidList)
            .navigation(this, REQUEST_CODE_EDIT_GROUP)
    }

    /** 显示删除确认对话框 */
    private fun showDeleteConfirm(name: String, id: Long) {
        TipsDialog.builder.create(this@MessageGroupActivity)
            .titleRes(R.string.notice_soft)
            .message(String.format(
                UiUtil.instance.getString2(R.string.notice_delete_message_group),
                name
            ))
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) {
                // The dialog shown here is dismissed by the deleteResult or errorLiveData
                // observer.
                loadingDialog?.show()
                vm.deleteMessageGroup(id, name)
            }.build().show()
    }

    // ==================== 常量 ====================

    companion object {
        /**
         * Request codes stay private to this screen. The result codes are internal so the create
         * screen in this module can return them.
         */
        private const val REQUEST_CODE_CREATE_GROUP = 291
        private const val REQUEST_CODE_EDIT_GROUP = 293
        internal const val RESULT_CODE_CREATE_SUCCESS = 292
        internal const val RESULT_CODE_EDIT_SUCCESS = 294
    }
}
