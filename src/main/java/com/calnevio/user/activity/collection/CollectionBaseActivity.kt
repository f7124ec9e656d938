/*
 * Base screen for lists of collected items: it wires tap and long-press handling on a
 * CollectionAdapter and hands changes to CollectionViewModel. When qid is set, a tap sends the
 * item into that conversation after a confirmation dialog. Otherwise a tap opens a memo editor or
 * a detail page chosen by the collect type, each started with request code 9999. A long press
 * shows a grid popup for pinning and deleting. The popup is kept in a field so onDestroy can
 * dismiss it.
 */
package com.calnevio.user.activity.collection

import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.adapter.CollectionAdapter
import com.calnevio.user.dialog.CollectSendNoticeDialog
import com.calnevio.user.vm.CollectionViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.GridActionPopup
import com.dorlarix.basic.view.pop.Popups

abstract class CollectionBaseActivity<VB : ViewBinding> : BaseMvvmActivity<VB>() {
    @InjectVm
    protected lateinit var vm: CollectionViewModel

    protected val mAdapter: CollectionAdapter by lazy { CollectionAdapter() }

    /**
     * Non-null switches taps into send mode; being protected, subclasses decide which mode the
     * screen runs in.
     */
    protected var qid: Qid? = null

    /**
     * Each long press replaces this with a newly built popup; only the latest one is reachable
     * from onDestroy.
     */
    private var popup: GridActionPopup? = null

    override fun initData() {
        // Out-of-range positions are ignored; for example, with itemCount 3 a position of 3
        // returns with no action.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (position > mAdapter.itemCount - 1) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as CollectionMsgBean
            // The serializable copy goes to the dialog, editor and detail routes, while
            // item.collect is still read directly for typeValue, bs, details and mid.
            val collect = CollectSerializable.copyToProto(item.collect)
            // Send mode takes precedence, so the memo and detail routes below are never reached
            // while qid is set.
            qid?.let {
                // type 53 (circle activity) cannot be sent to a conversation
                when (item.collect.typeValue) {
                    53 -> showToast(com.calnevio.user.R.string.cannot_send_circle_activity)
                    else -> showForwardExtraMsgDialog(collect, it)
                }
                return@setOnItemClickListener
            }
            // Memo collects open the edit-send screen prefilled with the collect id bytes, mid and
            // detail text instead of a detail page.
            if (collect.isMemo) {
                ArouterUtils.instance.openEditSend(
                    this,
                    BigEditData(
                        9,
                        cid = collect.id.toByteArray(), cMid = collect.mid, etStr = collect.getDetailText()
                    )
                )
                return@setOnItemClickListener
            }
            // 52: forwarded chat record, 53: circle activity, 9999: request code for the opened detail page
            when (item.collect.typeValue) {
                52 -> {
                    // A chat-record collect without a bs payload makes the tap do nothing.
                    val bs = item.collect.bs ?: return@setOnItemClickListener
                    ArouterUtils.instance.openForwardChatRecord(bs.toByteArray(), this, collect, 9999)
                }
                53 -> {
                    // The owner uid falls back to 0 when the item has no user.
                    ArouterUtils.instance.openCollectCircleDetail(
                        this,
                        item.collect.mid,
                        item.user?.uid ?: 0L,
                        item.collect.details,
                        9999
                    )
                }
                else -> {
                    // This is a path-based route carrying USER_INFO and COLLECT_INFO extras,
                    // started for a result like the other detail routes.
                    val forward = ARouter.getInstance()
                        .build("/user/CollectionDetailActivity")
                        .withParcelable("USER_INFO", item.user)
                        .withSerializable("COLLECT_INFO", collect)
                    forward.navigation(this, 9999)
                }
            }
        }
        // Returns false for out-of-range positions and true once the popup is shown.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (position > mAdapter.itemCount - 1) {
                return@setOnItemLongClickListener false
            }
            val item = adapter.getItem(position) as CollectionMsgBean
            val collect = CollectSerializable.copyToProto(item.collect)
            showActionPopup(view, collect)
            return@setOnItemLongClickListener true
        }
    }

    /**
     * Only the label depends on isTop: true gives the cancel-top text, false the set-top text.
     */
    private fun createTopAction(isTop: Boolean): Action {
        return Action()
            .textColorAttr(com.calnevio.user.R.attr.quick_action_arrow_text_color)
            .icon(com.calnevio.user.R.mipmap.icon_bub_top)
            .iconSize(resources.getDimension(com.calnevio.user.R.dimen.dp_18).toInt())
            .text(if (isTop) UiUtil.instance.getString2(com.calnevio.user.R.string.cancel_top_) else UiUtil.instance.getString2(com.calnevio.user.R.string.setting_top))
            .textSizeSp(11)
    }

    private fun createDeleteAction(): Action {
        return Action()
            .textColorAttr(com.calnevio.user.R.attr.quick_action_arrow_text_color)
            .icon(com.calnevio.user.R.mipmap.icon_bub_del)
            .iconSize(resources.getDimension(com.calnevio.user.R.dimen.dp_18).toInt())
            .text(UiUtil.instance.getString2(com.calnevio.user.R.string.str_del)).textSizeSp(11)
    }

    /**
     * Checks run in order: voice collects (type number 4) are rejected first, then content that
     * cannot be parsed, both before any cache lookup.
     */
    private fun showForwardExtraMsgDialog(collect: CollectSerializable, qid: Qid) {
        // type number 4 is a voice collect
        if (collect.type.number == 4) {
            UiUtil.instance.showToast(com.calnevio.user.R.string.voice_can_not_forward)
            return
        }
        val content = ConversationHelper.parseCollectMessage(collect)
        if (content == null) {
            showToast(com.calnevio.user.R.string.data_error)
            return
        }
        // isTypeOne picks the user cache, otherwise the group cache. A missing cache entry yields
        // empty name and avatar strings rather than aborting, and groups use groupName for both
        // name fields.
        val selectUser = if (qid.isTypeOne) {
            UserCache.getFromMemory(qid.id).run {
                SelectedUser(qid.type, qid.id, this?.nickname ?: "", this?.showName ?: "", this?.avatar ?: "")
            }
        } else {
            GroupCache.getCached(qid.id).run {
                SelectedUser(qid.type, qid.id, this?.groupName ?: "", this?.groupName ?: "", this?.groupAvatar ?: "")
            }
        }
        val users = listOf(selectUser)
        val msgContents = listOf(content)
        // On confirm, the first UI listener registered for qid.checksum forwards the content with
        // the dialog's callback argument, and the activity finishes 500 ms later. With no
        // listener, a failure toast is shown and the activity stays open.
        CollectSendNoticeDialog(this, selectUser, content, onSend = {
            val uiListeners = ConversationMessageProcessor.instance.getUiListeners(qid.checksum)
            if (uiListeners.isNullOrEmpty()) {
                UiUtil.instance.showToast(com.calnevio.user.R.string.message_send_failure)
            } else {
                uiListeners.first().onForwardSelected(msgContents, users, it)
                UiUtil.instance.postDelayed(500) {
                    finish()
                }
            }
        }).show()
    }

    /**
     * The popup is built fresh for each long press at 60 by 70 dp with five columns, holding the
     * pin and delete actions.
     */
    private fun showActionPopup(anchor: View, data: CollectSerializable) {
        val popup: GridActionPopup = Popups.createGridActionPopup(
            context = this,
            width = UiUtil.instance.dpToPx(60F),
            height = UiUtil.instance.dpToPx(70F)
        )
            .bgColor(UiUtil.instance.getColor(com.calnevio.user.R.color.color_282A2A))
            .borderColor(UiUtil.instance.getColor(com.calnevio.user.R.color.color_282A2A))
            .bgColorAttr(com.calnevio.user.R.attr.support_resource_bg)
            .borderWidth(0)
            .shadowElevation(UiUtil.instance.dpToPx(10f), 0.5f)
            .radius(UiUtil.instance.dpToPx(10f))
            .columnCount(5)
        this.popup = popup
        popup.addAction(createTopAction(data.isTop).onClick { pop, _, _ ->
            pop.dismiss()
            // Passes the isTop state captured when the popup was built, not a value read at click
            // time.
            vm.collectTop(data.mid, data.id, data.isTop)
        })
        popup.addAction(createDeleteAction().onClick { pop, _, _ ->
            pop.dismiss()
            vm.delete(data.mid)
        })
        popup.show(anchor)
    }

    /**
     * The popup is dismissed and cleared before super.onDestroy so none stays attached to the
     * finishing activity.
     */
    override fun onDestroy() {
        popup?.dismiss()
        popup = null
        super.onDestroy()
    }
}
