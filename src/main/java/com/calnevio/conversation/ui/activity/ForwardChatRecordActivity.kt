/*
 * Shows the messages inside a forwarded chat record, which arrives in the launching intent as a
 * serialized protobuf byte array. initViews parses the bytes into the view model and calls
 * loadForward. The processed list comes back through ldDisposeData, and failures come back through
 * errorLiveData. Long-pressing an item builds a grid popup whose collect, forward and copy entries
 * depend on the message type. When the intent also carries a CollectSerializable, the title bar's
 * right button opens a sheet whose delete entry removes the collected record and returns its id to
 * the caller.
 */
package com.calnevio.conversation.ui.activity

import android.content.Intent
import android.view.View

import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.ForwardChatRecordBean
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.message.IdUtils
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.utils.VoiceController
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.GridActionPopup
import com.dorlarix.basic.view.pop.NormalPopup
import com.dorlarix.basic.view.pop.Popups
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ForwardChatRecordAdapter
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.menu.ConversationMenu
import com.calnevio.conversation.conversation.viewmodel.ForwardChatRecordVM
import com.calnevio.utils.expand.emptyBytes
import com.dorlarix.im.PbMsg

@Route(path = "/conversation/ForwardChatRecordActivity")
class ForwardChatRecordActivity: BaseMvvmActivity<ViewBinding>() {

    /**
     * Injected through the annotation; its forward field must hold the parsed record before
     * loadForward is called.
     */
    @InjectVm
    private lateinit var vm: ForwardChatRecordVM

    /**
     * Rebuilt on every long press, so this field only ever refers to the most recently created
     * popup.
     */
    private var actionPopup : GridActionPopup? = null

    private val adapter by lazy {
        ForwardChatRecordAdapter()
    }

    /**
     * Stays null unless the intent supplied one; showMoreDialog's delete branch does nothing while
     * it is null.
     */
    private var collectSerializable: CollectSerializable? = null // 收藏聊天记录会有

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_forward_chat_record, null) }

    override fun initData() {
        super.initData()

        // The first lambda handles the back button and the second handles the right-side button.
        initTitleBar(findViewById<GeneralTitleBar>(R.id.titleBar), {
            finish()
        },{
            showMoreDialog()
        })

        // Items whose msgContent is null show no popup at all.
        adapter.setLongClickListener { holder, forwardRecordItem ->
            val info = forwardRecordItem.msgContent
            if (info != null) {
                // Cells are 60dp by 70dp, with at most five actions per row.
                actionPopup = Popups.createGridActionPopup(this, UiUtil.dpToPx(60F), UiUtil.dpToPx(70F))
                    .arrow(true)
                    .bgColor(UiUtil.getColor(R.color.color_282A2A))
                    .setBorderColor(UiUtil.getColor(R.color.color_282A2A))
                    .bgColorAttr(R.attr.support_resource_bg)
                    .borderWidth(0)
                    .shadowElevation(UiUtil.dpToPx(10F), 0.5F)
                    .setCornerRadius(UiUtil.dpToPx(10F))
                    .setMaxSpanCount(5)
                // Example: type 1 gets collect, forward and copy; type 4097 gets only copy; any
                // other type gets collect and forward.
                if(info.type != 4097){
                    actionPopup?.addAction(createMenuAction(ConversationMenu.Option.COLLECTION).setListener { popup, action, position ->     //收藏
                        collectMessage(forwardRecordItem,info,popup,action,position)
                    })
                }
                if(info.type != 4097){
                    actionPopup?.addAction(createMenuAction(ConversationMenu.Option.FORWARD).setListener { popup, action, position ->       //转发
                        forwardMessage(info,forwardRecordItem,this,popup,action,position)
                    })
                }
                if(info.type == 1 || info.type == 4097){
                    actionPopup?.addAction(createMenuAction(ConversationMenu.Option.COPY).setListener { popup, action, position ->   //复制
                        copyMessage(info,forwardRecordItem,this,popup,action,position)
                    })
                }
                actionPopup?.showAsDropDown(holder.itemView)
            }
        }

    }

    /**
     * 创建菜单操作本
     * @param option 配置
     * @param textColorAttr 文本颜色
     */
    private fun createMenuAction(
        option: ConversationMenu.Option,
        @AttrRes textColorAttr: Int = R.attr.quick_action_arrow_text_color
    ): Action {
        // The icon width is the dp_18 dimension truncated to whole pixels, and the label comes
        // from option.menuId at 11sp.
        return Action().setTextColorAttr(textColorAttr)
            .setIconRes(option.iconId)
            .setIconWidth(resources.getDimension(R.dimen.dp_18).toInt())
            .setText(getString(option.menuId))
            .setTextSizeSp(11)
    }

    private fun collectMessage(
        forwardRecordItem: ForwardChatRecordBean,
        info: MessageContent,
        popup: NormalPopup<*>, action: Action, position: Int
    ){
        //收藏消息
        popup.dismiss()
        // Items from a protected member are refused with a toast before any collect request is
        // sent.
        if(forwardRecordItem.isMemberProtect){
            UiUtil.showToast(R.string.group_isolate_can_not_collect)
            return
        }
        // The owner uid comes from the item's user, or is parsed from the message mid through
        // IdUtils when there is no user.
        MessageSender.collectMessage(info,false,forwardRecordItem.user?.uid ?: IdUtils.parseMid(info.mid).uid)

    }

    private fun forwardMessage(
        info: MessageContent,
        forwardRecordItem: ForwardChatRecordBean,
        activity: ForwardChatRecordActivity,
        popup: NormalPopup<*>, action: Action, position: Int
    ){
        //转发
        popup.dismiss()
        // Only type 10 checks member protection here; every other type is forwarded regardless of
        // the flag.
        if (info.type == 10 && forwardRecordItem.isMemberProtect) {
            activity.showToast(R.string.group_member_protect)
            return
        }
        // Types accepted by isPreviewable (cards included) go through the multi-message forward
        // path, and the rest go through the single-message path.
        if (ConversationHelper.isPreviewable(info.type, includeCard = true)) {
            ArouterUtils.forwardMessagesToChat(arrayListOf(info), 0L, 0L)
        } else {
            ArouterUtils.forwardSingleMessageToChat(listOf(info))
        }
    }

    private fun copyMessage(
        info: MessageContent,
        forwardRecordItem: ForwardChatRecordBean,
        activity: ForwardChatRecordActivity,
        popup: NormalPopup<*>, action: Action, position: Int
    ){
        //复制
        popup.dismiss()
        // For type 4097 the shareContent meta bytes are decoded as UTF-8, and missing meta becomes
        // an empty string; every other type copies textMsgContent.
        val content = if (info.type == 4097) {
            String(forwardRecordItem.msgContent?.shareContent?.meta ?: emptyBytes())
        } else {
            info.textMsgContent
        }
        UiUtil.copyToClipboard(activity, content)
        activity.showToast(R.string.ok_copy_it)
    }


    override fun initViews() {
        findViewById<RecyclerView>(R.id.rvChatRecord).adapter = adapter
        // Null when the launching intent carries no record extra.
        val byteArray = intent.getByteArrayExtra("FORWARD_CHAT_RECORD")
        // The as? cast yields null for an absent or differently typed extra. This local shadows
        // the field, so the field is set explicitly and the visibility check below reads the
        // local.
        val collectSerializable = intent.getSerializableExtra("collectSerializable") as? CollectSerializable
        if (collectSerializable is CollectSerializable) {
            this.collectSerializable = collectSerializable
        }

        tryOrNullLogged {
            vm.forward = PbMsg.MsgMessageForword.parseFrom(byteArray)
        }
        // parseFrom failures are swallowed by tryOrNullLogged and leave forward null, so a
        // missing or unparseable record closes the screen here, before the non-null assertion
        // below can run.
        if (byteArray == null || vm.forward == null) {
            showToast(R.string.data_error)
            finish()
            return
        }
        // The right button that opens the delete sheet only appears when a collected record was
        // passed in.
        findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(collectSerializable != null)
        // The title is replaced only when the record's org title is present; otherwise the
        // layout's own title stays.
        vm.forward?.org?.title?.let {
            findViewById<GeneralTitleBar>(R.id.titleBar).setTitleText(it)
        }
        // Stays visible until one of the observers reports a result or an error.
        loadingDialog?.show()
        val forwardChatRecord = vm.forward!!
        vm.loadForward(forwardChatRecord)
    }

    override fun initObservers() {
        super.initObservers()
        // Each result path dismisses the loading dialog that was shown before loadForward or
        // deleteCollectChatRecord.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        // Replaces the whole list with the processed messages rather than appending to it.
        vm.ldDisposeData.observeInFront {
            dismissLoadingDialog()
            adapter.setNewData(it)
        }
        // A successful delete returns result code 9998 with the deleted id under "delete_id", then
        // closes the screen.
        vm.ldDeleteCollect.observeInFront {delete_id->
            //如果是删除收藏
            dismissLoadingDialog()
            val intent = Intent()
            intent.putExtra("delete_id", delete_id)
            setResult(9998, intent)
            finish()
        }

    }

    override fun onDestroy() {
        // Releases VoiceController when the screen is destroyed, before the base class teardown
        // runs.
        VoiceController.release()
        super.onDestroy()
    }

    private fun showMoreDialog(){
        val list = arrayListOf<BottomPushDialogBean>()
        // The sheet holds a single entry, and its "delete" tag is what the click handler's when
        // matches on.
        list.add(BottomPushDialogBean(UiUtil.getString2(R.string.delete), "delete")) // 删除收藏
        BottomPushDialog(this, list, object : BottomPushDialog.OnDialogItemClickListener {
            override fun onItemClick(itemView: View, itemClickPos: Int, dialog: BottomPushDialog) {
                dialog.dismiss()
                // itemClickPos indexes the same list the sheet was built from, so the tag
                // identifies the chosen entry.
                val data = list[itemClickPos].tag
                when(data) {
                    "delete" -> {
                        if (collectSerializable == null) {
                            return
                        }
                        loadingDialog?.show()
                        // Deletes by the mid of the collected record, and the outcome arrives
                        // through ldDeleteCollect.
                        vm.deleteCollectChatRecord(collectSerializable!!.mid)
                    }
                    "forward" -> {

                    }
                    "collection" -> {

                    }
                }
            }

        }).show()
    }

}
