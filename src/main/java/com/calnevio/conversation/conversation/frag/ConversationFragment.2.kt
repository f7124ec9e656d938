package com.calnevio.conversation.conversation.frag

import android.view.View
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.remind.RemindScheduler
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.base.model.bean.BottomPushDialogBean
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.selection.SelectableTextHelper
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BottomPushDialog
import com.calnevio.base.view.dialog.RemindTimeDialog
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.NormalPopup
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.holder.HornMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.holder.TextMessageContentViewHolder
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.menu.ConversationMenu
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.horn.HornLayout
import com.calnevio.utils.common.Stopwatch
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.im.PbMsg
import java.util.Arrays

abstract class ConversationFragment : VisibleMvvmFragment(), OnLoadMoreListener, OnRefreshListener,
    ConversationUiListener, ConversationBackgroundSettingListener,
    ConversationAdapter.OnConversationAdapterItemListener, ConversationInputLayout.OnInputListener,
    FileFetcher.FileDownloadEndListener, BubbleWrapperCache.OnBubbleDownloadListener, UserInfoBroadcast,
    OnScreenshotListener, HtmlUtil.ParseUrlCallback, ConversationImageLoadedBus.OnLoadedListener,
    ConversationChoiceView.OnChoiceListener, ReplyInputView.OnReplyComponentCleanListener, BusProxy.OnBusEvent,
    ConversationHornListener {
    companion object {

        private fun showItemLongClickMenu(
            fragment: ConversationFragment, anchor: View
        ) {
            tryLogged(onItemLongClickTask(fragment, anchor))
        }

        private fun onOptionPopupClicked(
            fragment: ConversationFragment,
            option: ConversationMenu.Option,
            payload: MessagePayload,
            viewHolder: MessageContentViewHolder,
            popup: NormalPopup,
            action: Action,
            position: Int
        ) {
            // The popup is dismissed before the option is handled, so it closes even when the
            // handler returns early.
            popup.dismiss()
            fragment.handleMenuOption(option, payload, viewHolder)
        }

        private fun updateGroupHornCount(id: Long, uid: Long) {
            // Nothing is counted when hornCountDao is null.
            Dao.hornCountDao?.incrementCount(id, uid)
        }

        private fun reloadBubbleItems(
            mutableList: ArrayList<Int>, fragment: ConversationFragment
        ) {
            // Each position is reloaded on its own, so a failure on one does not stop the rest.
            mutableList.forEach {
                tryOrNull(
                    reloadBubbleTask(
                        fragment, it
                    )
                )
            }
        }
    }

    private var isInitialized: Boolean = false

    protected lateinit var adapter: ConversationAdapter
    private lateinit var viewModelLazy: Lazy<*>
    private val stopwatch: Stopwatch by lazy { Stopwatch() }

    private lateinit var pendingPositions: List<Int>
    private var maxSelectCount = 0
    private var choiceEnabled = false

    private var lastPosition = 0
    private var pendingIndex = 0

    private lateinit var screenshotManager: ScreenshotManager
    private var selectableTextHelper: SelectableTextHelper? = null
    private var bottomPushDialog: BottomPushDialog? = null

    private var rewardDialog: RewardDialog? = null
    private var tipsDialog2: TipsDialog? = null
    private var secondTipsDialog: TipsDialog? = null
    private var remindTimeDialog: RemindTimeDialog? = null
    private val appendMsgList by lazy { mutableListOf<MessageContent>() }
    private fun showRewardSortDialog(chosenItems: Array<Pair<Int, MessageContent>>) {
        // The one-by-one option is offered only for 10 or fewer chosen items. For example, 10
        // items show both options and 11 show only merge. Merge is always offered.
        val oneByOneVisible = chosenItems.size <= 10
        // Any earlier dialog is closed first so that bottomPushDialog tracks only the one on
        // screen.
        bottomPushDialog?.dismiss()
        val list = mutableListOf<BottomPushDialogBean>().apply {
            if (oneByOneVisible) {
                add(
                    BottomPushDialogBean(
                        UiUtil.instance.getString2(R.string.one_by_one_reward), "oneByOne"
                    )
                )
            }
            add(
                BottomPushDialogBean(
                    UiUtil.instance.getString2(R.string.merge_forward), "merge"
                )
            )
        }
        BottomPushDialog(
            requireContext(), list, rewardSortCallback(list, this, chosenItems)
        ).apply {
            bottomPushDialog = this
            show()
        }
    }

    /**
     * Moves the matching record to the head and drops everything that was above it. Items are
     * collected from the head until one has the same mid (compared by content), so the removed
     * block always starts at 0. Example: payloads [A, B, C, D] with C matching gives 3 removed,
     * then [P, D]. With no match, the whole list is replaced by the payload alone.
     */
    private fun replaceWithPayload(payload: MessagePayload) {
        var dataRecord: MessagePayload?
        val list = mutableListOf<MessagePayload>()
        val iterator: MutableIterator<MessagePayload> = viewModel().payloads.iterator()
        while (iterator.hasNext()) {
            dataRecord = iterator.next()
            list.add(dataRecord)
            // Returning right after the removal is required: the iterator is stale once the list
            // changes, and another call to next() would fail.
            if (Arrays.equals(payload.messageValue.mid, dataRecord.messageValue.mid)) {
                viewModel().payloads.removeAll(list)
                adapter.notifyItemRangeRemoved(0, list.size)
                viewModel().payloads.add(0, payload)
                adapter.notifyItemInserted(0)
                return
            }
        }
        viewModel().payloads.clear()
        viewModel().payloads.add(0, payload)
        adapter.notifyDataSetChanged()
    }


    /**
     * Menu options this class does not handle go to onMenuOptionClick.
     */
    private fun handleMenuOption(
        option: ConversationMenu.Option, payload: MessagePayload, viewHolder: MessageContentViewHolder
    ) {
        when (option) {
            ConversationMenu.Option.COPY -> {
                val bean = payload.messageValue
                if (viewHolder is TextMessageContentViewHolder || viewHolder is HornMessageContentViewHolder) {
                    UiUtil.instance.copyToClipboard(getConversationActivity(), bean.textMsgContent)
                    // For type 1 text that is HTML, a toast confirms the copy and the selection is
                    // kept. All other copies reset the selection.
                    if (1 == bean.type) {
                        if (HtmlUtil.isHtml(bean.textMsgContent)) {
                            showToastRes(R.string.ok_copy_it)
                            return
                        }
                    }
                    selectableTextHelper?.resetSelection()
                }
            }

            ConversationMenu.Option.FORWARD -> when (payload.messageValue.type) {
                // A type 10 message has its type set to 1 before forwarding, so it is forwarded as
                // type 1. Type 52 goes through the chosen-items path instead.
                10 -> {
                    payload.messageValue.type = 1
                    forwardMessages(arrayListOf(payload.messageValue))
                }

                52 -> {
                    forwardChosenItems(listOf(payload.messageValue))
                }

                else -> {
                    forwardMessages(arrayListOf(payload.messageValue))
                }
            }

            ConversationMenu.Option.SPEAKER -> {
                // The stored preference and the live player are updated together so that playback
                // and the saved setting agree.
                SpHoldHelper.setEarpiecePlay(false)
                ConversationAudioPlayer.setEarpieceMode(false)
            }

            ConversationMenu.Option.MUTE_PLAY -> {
                // Nothing happens if the payload is no longer in the records.
                val index = getRecords().lastIndexOf(payload)
                if (index < 0) return
                openMediaPreview(index, true)
            }

            ConversationMenu.Option.EARPIECE -> {
                SpHoldHelper.setEarpiecePlay(true)
                ConversationAudioPlayer.setEarpieceMode(true)
            }

            ConversationMenu.Option.FAVORITE -> {
                if (!SimpleUtils.instance.checkNetwork()) return
                val bean = payload.messageValue
                val sticker = bean.sticker ?: return
                viewModel().addFavoriteSticker(sticker.path, sticker.width, sticker.height)
            }

            ConversationMenu.Option.DELETE -> {
                // The index is taken before removal and reused for the adapter notification, so
                // both must refer to the same position.
                val index = getRecords().lastIndexOf(payload)
                if (index < 0) return
                // Pending upload and, for single chats, expiry are cancelled before the record is
                // dropped.
                ConversationMediaUploader.instance.cancelUpload(payload.messageValue.key)
                if (ConversationHelper.isPrivateChat(payload.conversationType)) {
                    ExpiringMessageManager.cancelExpiring(payload.messageValue.key)
                }
                loadByMid(payload.messageValue.key, payload.messageValue.mid)
                getRecords().removeAt(index)
                adapter.notifyItemRemoved(index)

                val bean = payload.messageValue
                if (bean.isSpecialNotice()) {
                    // If the view is gone the method returns quietly. By then the record has
                    // already been removed from the list.
                    val layout = view?.findViewById<HornLayout>(R.id.hornLayout) ?: return
                    layout.removeHorns(bean.key)
                }
            }

            ConversationMenu.Option.RECALL -> {
                // Only the recall receipt is sent here. The record itself is not removed locally.
                if (getRecords().lastIndexOf(payload) < 0) return
                ConversationMessageProcessor.getInstance().receiptMsgStatus(
                    getConversation().type, getConversation().targetId, PbMsg.MsgReceiptStatus.MRS_Recall, payload.messageValue.mid,
                    choiceMode = isChoiceMode(), secret = isSecretConversation()
                )
            }

            ConversationMenu.Option.REPLY -> {
                onMessageMenuRequested(payload)
            }

            ConversationMenu.Option.CHOICE -> {
                val index = getRecords().lastIndexOf(payload)
                if (index < 0) return
                getRecords()[index].isChecked = true
                resetListState()
            }

            ConversationMenu.Option.REPORT -> {
                // Text reports need a valid qid and use the plain-text path.
                if (1 == payload.messageValue.type) {
                    if (payload.qid.isInvalid()) return
                    MessageSender.instance.reportText(
                        payload.qid.id, payload.messageValue.uid, payload.messageValue.textMsgContent
                    )
                    return
                }
                // Report types are mapped from message types as 2 to 2, 3 to 4 and 8 to 6. Any
                // other message type is reported as 2 with empty text.
                var type = 2
                var text = ""

                if (2 == payload.messageValue.type) {
                    // For media, the media value is preferred, then the original url, then an
                    // empty string. Without mediaMeta no report is sent.
                    val media = payload.messageValue.mediaMeta?.media ?: return
                    text = if (media.media.isNotEmpty()) {
                        media.media
                    } else {
                        media.original?.url ?: ""
                    }
                }

                if (3 == payload.messageValue.type) {
                    val media = payload.messageValue.mediaMeta?.media ?: return
                    type = 4
                    text = if (media.media.isNotEmpty()) {
                        media.media
                    } else {
                        media.original?.url ?: ""
                    }
                }

                if (8 == payload.messageValue.type) {
                    type = 6
                    text = payload.messageValue.sticker?.path ?: ""
                }

                MessageSender.instance.reportMedia(
                    payload.qid, payload.messageValue.uid, type, text
                )
            }

            ConversationMenu.Option.COLLECTION -> {
                val bean = payload.messageValue
                // Only the user's own messages are blocked until sendStatus is 0. Messages from
                // others are collected whatever their status.
                if (bean.sendStatus != 0 && ConversationHelper.isSelf(bean.uid)) {
                    showToastRes(R.string.plz_send_success_then_try_again)
                    return
                }
                val isGroup = ConversationHelper.isGroupChat(getConversation().type)
                MessageSender.instance.collectMessage(payload.messageValue, isGroup, payload.conversationId)
            }

            ConversationMenu.Option.REMIND -> {
                // RemindScheduler decides whether the remind limit is reached. When it is, only a
                // toast is shown.
                if (!RemindScheduler.canAddRemind()) {
                    showToastRes(R.string.bat_remind_limit)
                } else {
                    remindTimeDialog = RemindTimeDialog(
                        requireContext(), remindTimeCallback(payload, this)
                    ).apply {
                        show()
                    }
                }
            }

            else -> {
                onMenuOptionClick(option, payload, viewHolder)
            }
        }
    }

}
