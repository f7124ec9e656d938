/*
 * Binds one chat message row for the content-specific holders that extend this class: sender
 * avatar and name tag, decryption failure state, send progress, read mark, burn-after-reading
 * countdown, search highlight and forward or mass-send notice. initViews must run before anything
 * else, because it creates the lifecycle registry and looks up the views that every other method
 * uses. bind either does a full bind or, when the tags list carries one of the refresh keys,
 * updates only that part and returns early. Sender details come from in-memory caches first;
 * misses are filled asynchronously and come back later through onMemberUpdated or
 * onUserInfoChanged, so the holder registers with GroupMemberCache and ContactBroadcaster and
 * unregisters in recycle. Its own lifecycle follows bind, attach, detach and recycle, so the burn
 * countdown LiveData stops delivering once the row is detached or recycled.
 */
package com.calnevio.conversation.conversation.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.NewestReceiveMsgHelper
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.view.components.ConversationBubbleTagLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.calnevio.conversation.view.components.conversation.ConversationPopLayout
import com.calnevio.conversation.view.components.recorditems.ConversationBubbleBottomButton
import com.calnevio.conversation.view.components.recorditems.ConversationBubbleExtraView
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.animator.ViewAnimator
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.constans.MsgStatus
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.SimpleCheckBox
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.bumptech.glide.RequestManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements GroupQueryFeedback and UserInfoBroadcast so asynchronous group member and user
 * lookups can update this row after bind returns. It is a LifecycleOwner so the burn countdown
 * LiveData can be observed with this holder as owner.
 */
open class NormalMessageViewHolder(
    glideManager: RequestManager, itemView: View,
    coroutineScope: CoroutineScope
) : MessageContentViewHolder(glideManager, itemView, coroutineScope), GroupMemberCache.GroupQueryFeedback,
    UserInfoBroadcast, LifecycleOwner {
    /**
     * Scope that runs the database lookup in processGroupInfo; it is the same scope passed to the
     * base holder.
     */
    private val ownScope: CoroutineScope = coroutineScope
    lateinit var avatarView: ConversationAvatarView
    lateinit var popView: ConversationPopLayout
    lateinit var contentView: FrameLayout
    lateinit var checkbox: SimpleCheckBox
    protected lateinit var tagView: ConversationBubbleTagLayout
    protected lateinit var decryptFailed: AppCompatTextView
    protected lateinit var bubbleExtra: ConversationBubbleExtraView
    protected lateinit var bottomButton: ConversationBubbleBottomButton
    protected lateinit var secretError: View
    protected lateinit var itemForward: ConversationFontSizeTextView

    /**
     * Nullable views are looked up with findViewById and some exist only in sent or only in
     * received layouts, so every use goes through a safe call.
     */
    var readBurn: View? = null
    protected var pbSending: ProgressBar? = null
    var sentFailed: View? = null
    var viewOppDecryptFail: View? = null
    var tvOppDecryptFail: TextView? = null
    var tvReceiveBottomNotice: TextView? = null
    protected var iconRead: View? = null
    protected var otherGroup: ConstraintLayout? = null

    /**
     * Start value of the search highlight animation; nothing shown here changes it from 0.
     */
    private var animStartOffset: Int = 0

    /**
     * Resolved from the item's theme once at construction and used as the end value of the search
     * highlight animation.
     */
    private val optionItemColor = UiUtil.instance.getThemeColor(
        itemView.context,
        R.attr.option_item_color
    )
    protected val forwardColor by lazy {
        UiUtil.instance.getColor(R.color.color_329E0F)
    }

    /**
     * Five dp converted to pixels, used as the forward notice margin on the side chosen in bind.
     */
    private val forwardMargin by lazy {
        UiUtil.instance.dpToPx(5f)
    }
    /**
     * Held weakly so a finished animator is not kept alive by the holder; bind and recycle cancel
     * whatever it still points to.
     */
    private var animatorRef: WeakReference<ViewAnimator>? = null
    /**
     * LiveData of the burn countdown for the currently bound message key; it is swapped on each
     * bind and cleared in recycle so a reused row never shows another message's countdown.
     */
    private var burnLiveData: MutableLiveData<Int>? = null
    /**
     * Created in initViews, so getLifecycle must not be called before initViews has run.
     */
    private lateinit var lifecycle: LifecycleRegistry
    protected fun getContext(): Context {
        return contentView.context
    }

    /**
     * INVISIBLE rather than GONE keeps the notice's space in the layout, and the text is cleared
     * so stale text cannot reappear. When shown, the default text is the forward string in
     * forwardColor; bind passes the mass-send string instead for some media holders.
     */
    protected fun setForwardNotice(
        hide: Boolean, noticeStr: String = UiUtil.instance.getString2(
            R.string.forward_message
        ),
        @ColorInt color: Int = forwardColor
    ) {
        itemForward.setVisibility(if (hide) View.INVISIBLE else View.VISIBLE)
        if (hide) {
            itemForward.setText("")
        } else {
            itemForward.setTextColor(color)
            itemForward.setText(noticeStr)
        }
    }

    /**
     * Subclasses return false to blank the time text that bind sets on bubbleExtra.
     */
    open fun shouldShowTime() = true

    /**
     * Picks the first non-empty value in this order: anonymous name, then alias, then the group
     * member showName, then the user's nickname, and otherwise an empty string. For example, with
     * an empty anonymous name, alias "Ann" and showName "A." the result is "Ann".
     * TextUtils.isEmpty is true for null, so checkNotNull on showName cannot fail once that branch
     * is reached.
     */
    private fun resolveDisplayName(bundle: GroupMemberBundle, showAlias: String): String {
        val msg = payload.message
        return when {
            !TextUtils.isEmpty(msg.anonymousName) -> {
                msg.anonymousName
            }
            !TextUtils.isEmpty(showAlias) -> {
                showAlias
            }
            !TextUtils.isEmpty(bundle.showName) -> {
                checkNotNull(bundle.showName)
            }
            else -> {
                msg.user?.nickname ?: ""
            }
        }
    }

    /**
     * True only after a full bind reaches the avatar and name step; each partial refresh path sets
     * it to false. Only this class can change it, while subclasses can read it.
     */
    protected var bindActive: Boolean = true
        private set

    override fun getLifecycle(): Lifecycle {
        return lifecycle
    }

    /**
     * Applies one group member bundle to the name tag and avatar. Bundles for any other sender uid
     * are ignored, because feedback can arrive for members the row does not show. An anonymous
     * message shows only its anonymous name and hash avatar with ranks cleared. In a group where
     * isGroupMemberHelp holds, or for an isolate bundle, full tags are shown only if the current
     * user is a group admin; otherwise other senders' names are masked. Every other case shows the
     * full tags.
     */
    private fun updateGroupMember(bundle: GroupMemberBundle) {
        if (bundle.uid != payload.message.uid) {
            return
        }
        // A missing user is filled from the memory cache so that alias, switches, vip, batId and
        // avatar below can be read.
        if (payload.message.user == null) {
            payload.message.user = UserCache.getFromMemory(payload.message.uid)
        }
        tagView.reset()
        val msg = payload.message
        val alias = msg.user?.alias ?: ""
        val set = msg.user?.switches ?: 0L
        val vip = msg.user?.vip ?: 0L
        val allowed = SpUserHelper.isAllowedWithVip(set, vip)
        // The batId is passed to the tag only when isAllowedWithVip returns false; otherwise it is
        // an empty string.
        val cardId = if (!allowed) msg.user?.batId ?: "" else ""
        val avatarPath = msg.user?.avatar ?: ""
        var showName = resolveDisplayName(bundle, alias)
        when {
            msg.anonymousHash != 0L -> {
                tagView.bindUser(showName, false, VipStatus.NONE, null)
                tagView.setPersonRange(0L, 0L)
                tagView.setOfficial(false)
                tagView.setManager(0)
                avatarView.setAvatar(
                    msg.anonymousHash, msg.anonymousName,
                    "", absoluteAdapterPosition, true, 0L
                )
            }
            GroupCache.getCached(payload.conversationId)?.isGroupMemberHelp() == true || bundle.isolate -> {
                // The admin check looks up the current user's own member bundle in this
                // conversation, not the sender's bundle.
                val manager = GroupMemberCache.getFromMemoryCache(
                    payload.conversationId, ConversationHelper.getSelfUid()
                )
                if (manager?.isGroupAdmin == true) {
                    val status = SpUserHelper.getVipStatus(bundle.vipExpireTm)
                    tagView.bindUser(
                        showName, bundle.isPrettyExpired, status, bundle.sets,
                        uni = SimpleUtils.hasBit1(bundle.official),
                        vef = SimpleUtils.isBit2Set(bundle.official),
                        batId = cardId
                    )
                    tagView.setOfficial(bundle.isOfficialFlagged)
                    tagView.setPersonRange(bundle.vipExpireTm, bundle.official)
                } else {
                    if (!isSelfMessage) {
                        showName = ConversationHelper.maskName(showName)
                    }
                    tagView.bindUser(showName, false, VipStatus.NONE, null)
                }
                avatarView.setAvatar(
                    payload.message.uid, showName, FileApiUtil.resolvePathUrl(avatarPath),
                    absoluteAdapterPosition, vipExpireTm = bundle.vipExpireTm
                )
                tagView.setManager(bundle.adminFlag)
            }
            else -> {
                val status = SpUserHelper.getVipStatus(bundle.vipExpireTm)
                tagView.bindUser(
                    showName, bundle.isPrettyExpired, status, bundle.sets,
                    uni = SimpleUtils.hasBit1(bundle.official),
                    vef = SimpleUtils.isBit2Set(bundle.official),
                    batId = cardId
                )
                tagView.setOfficial(bundle.isOfficialFlagged)
                tagView.setPersonRange(bundle.vipExpireTm, bundle.official)
                avatarView.setAvatar(
                    payload.message.uid, showName, FileApiUtil.resolvePathUrl(avatarPath),
                    absoluteAdapterPosition, vipExpireTm = bundle.vipExpireTm
                )
                tagView.setManager(bundle.adminFlag)
            }
        }
        // Tags stay hidden outside group chats and whenever the bindings above added no child
        // views.
        tagView.setVisibility(if (ConversationHelper.isGroupChat(payload.conversationType) && tagView.childCount > 0) View.VISIBLE else View.GONE)

        // The banned icon is shown for the user's own messages when the member is not a group
        // admin and silentEndTime is still later than the server-synced time.
        val showBanned = isSelfMessage && !bundle.isGroupAdmin && bundle.silentEndTime > ServerSync.serverTime
        avatarView.setBannedIconVisible(showBanned)
    }

    /**
     * A memory cache hit updates the row synchronously. On a miss, the tags are cleared and a
     * coroutine reads the stored bundle. If none is stored, a server fetch is started and the row
     * is left without tags; the fetched member can reach onMemberUpdated, which bind registers for
     * through GroupMemberCache.addFeedback.
     */
    private fun processGroupInfo(message: MessageContent) {
        val bundle = GroupMemberCache.getFromMemoryCache(payload.conversationId, message.uid)
        if (bundle != null) {
            updateGroupMember(bundle)
            return
        }
        ownScope.launch {
            // 主动清空一次，准备从db缓存中取数据
            tagView.reset()
            val cached = GroupMemberCache.getBundle(payload.conversationId, message.uid)
                ?: run {
                    // Query from server since feedback not found member
                    GroupMemberCache.fetchMembers(
                        payload.conversationId, message.uid
                    )
                    null
                }
            if (cached != null) {
                updateGroupMember(cached)
            }
            tagView.setVisibility(if (tagView.childCount > 0) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Feedback is global, so it is filtered to group chats and to this row's group id and sender
     * uid before updating.
     */
    override fun onMemberUpdated(groupId: Long, uid: Long, groupBundle: GroupMemberBundle) {
        if (!ConversationHelper.isGroupChat(payload.conversationType)) {
            return
        }
        if (payload.conversationId != groupId || payload.message.uid != uid) {
            return
        }
        LogUtil.logError("==> onGroupFeedback. bundle:$groupBundle")
        tryLogOnly { updateGroupMember(groupBundle) }
    }

    /**
     * Only the first broadcast user whose uid matches this row's sender is used. It is stored on
     * the message so that later binds read it without another lookup.
     */
    override fun onUserInfoChanged(vararg users: UserTable) {
        val uid = payload.message.uid
        val hitGroup = users.firstOrNull { it.uid == uid } ?: return
        payload.message.user = hitGroup
        refreshUserInfo(uid, hitGroup)
    }

    /**
     * Burn messages are handled first: the tag is hidden and a mosaic avatar is shown regardless
     * of the user data. A name tag appears only for messages from others when conversationType is
     * 2 and the nickname is not empty. Avatar lookup goes from the passed user to the memory
     * cache; if both are missing, a placeholder is drawn from the uid and a user info query is
     * queued, and the answer comes back through onUserInfoChanged.
     */
    private fun refreshUserInfo(uid: Long, user: UserTable?) {
        if (ConversationHelper.isBurnMessage(
                payload.message.metaFlag,
                payload.message.burnSeconds
            )
        ) {
            tagView.setVisibility(View.GONE)
            avatarView.setAvatar(R.drawable.ic_user_mosaic)
            return
        }
        if (!isSelfMessage && payload.conversationType == 2) {
            val nick = user?.nickname ?: ""
            tagView.bindUser(nick, false, VipStatus.NONE, null)
            tagView.setVisibility(if (nick.isNotEmpty()) View.VISIBLE else View.GONE)
        } else {
            tagView.setVisibility(View.GONE)
        }
        if (200L != uid) {
            if (user != null) {
                avatarView.loadUserAvatar(user, absoluteAdapterPosition)
            } else {
                val boltUser = UserCache.getFromMemory(uid)
                if (boltUser != null) {
                    avatarView.loadUserAvatar(boltUser, absoluteAdapterPosition)
                } else {
                    avatarView.setAvatar(
                        uid, "", "", absoluteAdapterPosition,
                        vipExpireTm = 0L
                    )
                    // Registering here means recycle must unregister, which it does, or the
                    // broadcaster would keep calling a reused row.
                    ContactBroadcaster.register(this@NormalMessageViewHolder)
                    ContactQuerier.enqueueUserInfos(
                        payload.conversationType == 2, true, uid
                    )
                }
            }
        } else {
            // For uid 200, the fixed icon is only set when conversationType is 2; otherwise the
            // avatar keeps what it had.
            if (payload.conversationType == 2) {
                tagView.setVisibility(View.GONE)
                avatarView.setAvatar(R.mipmap.icon_news_batser)
            }
        }
    }

    /**
     * Only user-initiated changes are forwarded to checkboxListener, but the state is always
     * written to the payload so that bind can restore it with setChecked when the row is reused.
     */
    private val onCheckBoxListener: SimpleCheckBox.OnCheckedChangeListener =
        object : SimpleCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(fromUser: Boolean, isChecked: Boolean) {
                if (fromUser) {
                    checkboxListener?.onCheckChanged(isChecked)
                }
                payload.isChecked = isChecked
            }
        }
    var checkboxListener: CheckboxChangListener? = null
    /**
     * Shown for received messages that failed to decrypt: the item opens the help page. (Its
     * "ask the sender to resend" item called a request that no version of the socket API has.)
     */
    private fun showMsgDecryptFailDialog() {
        BottomPushDialogV2.createBuilder(getContext())
            .addItemRes(R.string.why_decrypt_fail)
            { ArouterUtils.openWebUrl("https://help.example/helpcenter/html/problem/problemDetails.html?title=%E4%B8%BA%E4%BB%80%E4%B9%88%E4%BC%9A%E6%B6%88%E6%81%AF%E8%A7%A3%E5%AF%86%E5%A4%B1%E8%B4%A5%EF%BC%9F&num=9") }
            .build()
            .show()
    }

    /**
     * Runs before any bind. The lifecycle starts in CREATED, so LiveData observers stay inactive
     * until bind moves it to STARTED. Sent layouts look up the other side's decrypt-failure views
     * and received layouts look up the bottom notice, so the set that is not looked up stays null.
     */
    override fun initViews(isSent: Boolean) {
        lifecycle = LifecycleRegistry(this)
        lifecycle.currentState = Lifecycle.State.CREATED
        tryLogOnly {
            checkbox = itemView.findViewById(R.id.checkbox)
            avatarView = itemView.findViewById(R.id.avatarView)
            popView = itemView.findViewById(R.id.popView)
            contentView = itemView.findViewById(R.id.contentView)
            tagView = itemView.findViewById(R.id.tagView)
            decryptFailed = itemView.findViewById(R.id.decryptFailed)
            bubbleExtra = itemView.findViewById(R.id.bubbleExtra)
            bottomButton = itemView.findViewById(R.id.bottomButton)
            secretError = itemView.findViewById(R.id.secretError)
            itemForward = itemView.findViewById(R.id.itemForward)
            pbSending = itemView.findViewById(R.id.pbSending)
            sentFailed = itemView.findViewById(R.id.sentFailed)
            if (isSent) {
                viewOppDecryptFail = itemView.findViewById(R.id.viewOppDecryptFail)
                tvOppDecryptFail = itemView.findViewById(R.id.tvOppDecyptFail)
            } else {
                tvReceiveBottomNotice = itemView.findViewById(R.id.tvReceiveBottomNotice)
            }
            iconRead = itemView.findViewById(R.id.iconRead)
            readBurn = itemView.findViewById(R.id.readBurn)
            otherGroup = itemView.findViewById(R.id.otherGroup)

            checkbox.setOnCheckedChangeListener(onCheckBoxListener)
            secretError.forbidAccessibility()
            secretError.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                // Clicks within 800 ms of the last accepted one are ignored, except for views that
                // implement Checkable, which always pass. Own messages open the help page
                // directly; received ones show the dialog above.
                if (nowTime - it.lastClickTime > 800L || it is Checkable) {
                    it.lastClickTime = nowTime
                    if (isSelfMessage) {
                        ArouterUtils.openWebUrl("https://help.example/helpcenter/html/problem/problemDetails.html?title=%E4%B8%BA%E4%BB%80%E4%B9%88%E4%BC%9A%E6%B6%88%E6%81%AF%E8%A7%A3%E5%AF%86%E5%A4%B1%E8%B4%A5%EF%BC%9F&num=9")
                    } else {
                        this.showMsgDecryptFailDialog()
                    }
                }
            }
        }
    }

    /**
     * Returns false only for a received, decrypted burn message that has not yet been recorded as
     * read, where content is hidden behind readBurn. Every earlier case returns true, including a
     * decryption failure, where the content is hidden instead. The checks run in order, so a
     * decryption failure wins over the burn rules.
     */
    protected fun updateDecryptVisibility(): Boolean {
        // 消息是否解密
        if (!payload.message.decryptResult) {
            readBurn?.setVisibility(View.GONE)
            decryptFailed.setVisibility(View.VISIBLE)
            contentView.setVisibility(View.GONE)
            return true
        }
        // 自己发送的阅后即焚，等同于普通消息，不显示阅后即焚
        if (isSelfMessage) {
            readBurn?.setVisibility(View.GONE)
            contentView.setVisibility(View.VISIBLE)
            // 显示内容
            return true
        }
        // 对方发送的，普通消息，显示内容
        if (!ConversationHelper.hasBurnFlag(
                payload.message.metaFlag
            ) && payload.message.burnSeconds <= 0
        ) {
            readBurn?.setVisibility(View.GONE)
            contentView.setVisibility(View.VISIBLE)
            // 显示内容
            return true
        }
        // 已记录阅读的消息
        if (payload.message.isRecordRead) {
            readBurn?.setVisibility(View.GONE)
            contentView.setVisibility(View.VISIBLE)
            return true
        }
        // 没有点击查看的烧后即焚消息 (Burn)
        popView.setDefaultBackground()
        readBurn?.setVisibility(View.VISIBLE)
        contentView.setVisibility(View.GONE)
        return false
    }

    override fun bind(
        payload: MessagePayload,
        position: Int,
        tags: MutableList<Any>
    ) {
        // Moving to STARTED makes observers added during this bind active right away, before the
        // row is attached.
        lifecycle.currentState = Lifecycle.State.STARTED
        super.bind(payload, position, tags)
        val message = payload.message
        // 显示消息时间,定时消息、缓存消息显示当前时间
        bubbleExtra.setVisibility(View.VISIBLE)
        bubbleExtra.setTime(if (shouldShowTime()) DateUtil.formatDateTime(message.time) else "")
        // The current time is shown instead only when the message type is 50004.
        bubbleExtra.showCurrentTime(payload.message.type == 50004)
        bubbleExtra.setFileHelper(ConversationHelper.isBothSelf(message.uid, payload.recipientId))
        bubbleExtra.setColor(null)
        itemForward.setTextColor(forwardColor)
        var oppDecryptFail = false
        val user = message.user
        // sendStatus 100 shows the other side's decrypt-failure views. Those views are looked up
        // only for sent layouts, so on received rows these calls do nothing.
        oppDecryptFail = message.sendStatus == 100
        viewOppDecryptFail?.setVisibility(if (oppDecryptFail) View.VISIBLE else View.GONE)
        tvOppDecryptFail?.setVisibility(if (oppDecryptFail) View.VISIBLE else View.GONE)
        if (isSelfMessage) {
            bubbleExtra.setTextColor(UiUtil.instance.getColor(R.color.color_329E0F))
        } else {
            bubbleExtra.setTextAttrColor(R.attr.subtitle_color)
        }
        // Partial refresh of the read mark only. It uses the same rule as the full bind below,
        // minus the decryptResult term, because that term is already part of this condition.
        if (tags.contains("refresh_received_status") && message.decryptResult) {
            if (!ConversationHelper.hasBurnFlag(
                    message.metaFlag
                ) && message.burnSeconds <= 0
            ) {
                // 非阅后即焚的正常消息，一阅读就算已阅读
                var isRead = false
                if (!ConversationHelper.isGroupChat(payload.conversationType) && isSelfMessage) {
                    // 自己发的，对方已读，或者本地时间已过对方已读时间
                    if (message.receiptStatus == 2) {
                        isRead = true
                    } else {
                        val lastTime = NewestReceiveMsgHelper.getMap()[payload.recipientId]
                        // A missing entry counts as 0, so the message is read only if the
                        // recipient's latest receive time is later. For example, time 1000 against
                        // a stored 1500 gives read, and no stored value gives unread.
                        isRead = message.time < (lastTime ?: 0L)
                    }
                }
                bubbleExtra.setRead(isRead)
            } else {
                // 阅后即焚的消息，不显示一阅读就消失的消息
                bubbleExtra.setRead(!ConversationHelper.isGroupChat(payload.conversationType) && isSelfMessage && message.isRecordRead) // 已阅读的
            }
            bindActive = false
            return
        }

        // 只用来刷新名字，只刷新群聊消息
        if (tags.contains("refresh_group_info")) {
            LogUtil.logInfo("==> Refresh by group bundle info.")
            processGroupInfo(message)
            bindActive = false
            return
        }
        // Refreshes only the avatar and name from the user already on the message.
        if (tags.contains("refresh_user_info")) {
            refreshUserInfo(message.uid, user)
            bindActive = false
            return
        }
        // 只用来刷新发送状态
        if (tags.contains("refresh_send_status") && isSelfMessage) {
            pbSending?.setVisibility(if (message.sendStatus == 1) View.VISIBLE else View.GONE)
            sentFailed?.setVisibility(if (message.sendStatus == 2) View.VISIBLE else View.GONE)
            bindActive = false
            if (payload.message.hasAnonymousInfo()) {
                tagView.reset()
                tagView.bindUser(payload.message.anonymousName, false, VipStatus.NONE, null)
                avatarView.setAvatar(
                    message.anonymousHash, payload.message.anonymousName,
                    "", absoluteAdapterPosition, true, message.user?.vip ?: 0L
                )
            }
            if (message.burnSeconds <= 0) {
                return
            }
        }
        // 头像和名字
        val isGroup = ConversationHelper.isGroupChat(payload.conversationType)
        // Group rows register for member feedback on every full bind and resolve the name through
        // the group member caches; other rows use the user cache path.
        if (isGroup) {
            GroupMemberCache.addFeedback(this)
            tagView.setVisibility(View.VISIBLE)
            processGroupInfo(message)
        } else {
            refreshUserInfo(message.uid, user)
        }
        bindActive = true
        checkbox.setChecked(payload.isChecked)
        // 是否解密
        if (!message.decryptResult) {
            popView.setDefaultBackground()
            decryptFailed.setVisibility(View.VISIBLE)
            secretError.setVisibility(View.VISIBLE)
            contentView.setVisibility(View.GONE)
        } else {
            // 展示
            decryptFailed.setVisibility(View.GONE)
            secretError.setVisibility(View.GONE)
            contentView.setVisibility(View.VISIBLE)
        }
        // 发送状态
        if (isSelfMessage) {
            // sendStatus 1 shows the progress bar and 2 shows the failure icon; any other value
            // hides both.
            when (message.sendStatus) {
                1 -> {
                    pbSending?.setVisibility(View.VISIBLE)
                    sentFailed?.setVisibility(View.GONE)
                }
                2 -> {
                    sentFailed?.setVisibility(View.VISIBLE)
                    pbSending?.setVisibility(View.GONE)
                }
                else -> {
                    pbSending?.setVisibility(View.GONE)
                    sentFailed?.setVisibility(View.GONE)
                }
            }
        }
        pbSending?.setVisibility(if (message.sendStatus == 1 && isSelfMessage) View.VISIBLE else View.GONE)
        if (!ConversationHelper.hasBurnFlag(
                message.metaFlag
            ) && message.burnSeconds <= 0
        ) {
            // 非阅后即焚的正常消息，一阅读就算已阅读
            var isRead = false
            // Same read rule as the partial refresh above: only the user's own decrypted messages
            // outside group chats can show as read, either by receiptStatus 2 or by comparing with
            // the recipient's latest receive time.
            if (message.decryptResult && !ConversationHelper.isGroupChat(payload.conversationType) && isSelfMessage) {
                // 自己发的，对方已读，或者本地时间已过对方已读时间
                if (message.receiptStatus == 2) {
                    isRead = true
                } else {
                    val lastTime = NewestReceiveMsgHelper.getMap()[payload.recipientId]
                    isRead = message.time < (lastTime ?: 0L)
                }
            }
            bubbleExtra.setRead(isRead)
        } else {
            // 阅后即焚的消息，不显示一阅读就消失的消息
            bubbleExtra.setRead(message.decryptResult && !ConversationHelper.isGroupChat(payload.conversationType) && isSelfMessage && message.isRecordRead) // 已阅读的
        }

        // 搜索命中的缓动效果，不放在adapter里
        if (payload.isSearch) {
            // Any previous highlight is cancelled first so rebinding the same row does not stack
            // animations. When it stops, isSearch is cleared so later binds do not replay it, and
            // the background is reset to color 0.
            tryLogOnly {
                animatorRef?.get()?.cancel()
                val animator = ViewAnimator
                    .of(itemView)
                    .setRange(animStartOffset, optionItemColor)
                    .repeatCount(1)
                    .repeatMode(5)
                    .duration(300L)
                    .onStop {
                        payload.isSearch = false
                        itemView.setBackgroundColor(0)
                    }
                    .start()
                animatorRef = WeakReference(animator)
            }
        }
        // && binds tighter than ||, so this reads: not a group chat, and either an own message
        // whose status isSentCode accepts or any received message.
        if (!isGroup && (isSelfMessage && MsgStatus.SentStatus.isSentCode(
                message.sendStatus
            ) || !isSelfMessage)
        ) {
            // 自己发送且发送成功或接收 才有阅后即焚
            if (ConversationHelper.isBurnMessage(
                    message.metaFlag,
                    message.burnSeconds
                ) && message.isRecordRead
            ) {
                // For received messages that have a burn duration but no burn flag, the expiry
                // timer is started once the message is recorded as read.
                if (!isSelfMessage && !ConversationHelper.hasBurnFlag(
                        message.metaFlag
                    ) && message.burnSeconds > 0
                ) {
                    // 不是自己发送的阅后即焚类型，可以开始计时了
                    ExpiringMessageManager.tryStartExpiring(
                        payload.conversationType,
                        payload.recipientId,
                        message.key,
                        message.burnSeconds,
                        message.burnEnd
                    )
                }
                // isDbDelete guards the indexing task so it is queued at most once per payload,
                // even though bind runs many times.
                if (!payload.isDbDelete) {
                    // 触发全局搜索时候需要
                    AsyncTaskExecutors.getUnboundedExecutor().execute { FtsHelper.indexKey(message.key) }
                    payload.isDbDelete = true
                }
            }
            // The previous message's observer is removed before taking the LiveData for the new
            // key, so a reused row stops following the old countdown.
            burnLiveData?.removeObservers(this)
            burnLiveData = ExpiringMessageManager.getLiveData(message.key)
            // The remaining time is only logged; the displayed value comes from the LiveData
            // below.
            val remaining = ExpiringMessageManager.getRemainingSeconds(message.key)
            if (remaining > 0) {
                LogUtil.logInfo("==> Burn. remaining:$remaining")
            }
            // The full burn duration is shown first, and each emitted value replaces it. Values
            // arrive only while this holder's lifecycle is STARTED or RESUMED, meaning after bind
            // and before detach or recycle.
            if (burnLiveData != null) {
                bubbleExtra.setDuration(message.burnSeconds)
                burnLiveData?.removeObservers(this)
                checkNotNull(burnLiveData).observe(this) {
                    bubbleExtra.setDuration(it)
                }
            } else {
                bubbleExtra.setDuration("")
                burnLiveData = null
            }
        } else {
            // Rows outside the burn path above get -1 as their duration.
            bubbleExtra.setDuration(-1)
        }
        // 包含消息加密图标
        if (ConversationHelper.hasEncryptFlag(message.metaFlag)
            && this !is CardMessageContentViewHolder && this !is LocationMessageContentViewHolder
        ) {
            setForwardNotice(false)
            val itemForwardIvLp = itemForward.layoutParams
            if (itemForwardIvLp is ConstraintLayout.LayoutParams) {
                if (this is FileMessageContentViewHolder || this is TextMessageContentViewHolder) {
                    itemForwardIvLp.marginEnd = forwardMargin
                    itemForwardIvLp.horizontalBias = 1f
                } else {
                    itemForwardIvLp.marginStart = forwardMargin
                    itemForwardIvLp.horizontalBias = 0f
                }
            }
        } else if (ConversationHelper.isRidMassFlag(
                message.metaFlag
            ) && (this is ImageMessageContentViewHolder
                    || this is VideoMessageContentViewHolder
                    || this is VoiceMessageContentViewHolder
                    || this is EmotionMessageContentViewHolder)
        ) {
            val massNote = getContext().getString(R.string.mass_send_msg)
            setForwardNotice(false, massNote)
        } else {
            setForwardNotice(true)
        }
    }

    /**
     * DESTROYED removes the LiveData observers tied to this owner. The row is also unregistered
     * from member feedback and user broadcasts, so late lookups cannot update a holder that the
     * adapter will reuse for another message.
     */
    override fun recycle() {
        lifecycle.currentState = Lifecycle.State.DESTROYED
        GroupMemberCache.removeFeedback(this)
        ContactBroadcaster.unregister(this)
        tryLogOnly {
            animatorRef?.get()?.cancel()
            animatorRef = null
            burnLiveData?.removeObservers(this)
            burnLiveData = null
        }
        super.recycle()
    }

    /**
     * In selection mode without numbered selection, a tap anywhere on the row toggles the
     * checkbox. Content, avatar and failure icon clicks and the long clicks are turned off
     * whenever the checkbox is shown.
     */
    override fun setSelectedState(showCheckbox: Boolean, numberSelected: Boolean) {
        super.setSelectedState(showCheckbox, numberSelected)
        checkbox.setVisibility(if (showCheckbox) View.VISIBLE else View.GONE)
        if (showCheckbox && !numberSelected) {
            checkbox.isClickable = true
            itemView.setOnClickListener { checkbox.toggle() }
        } else {
            checkbox.isClickable = false
            itemView.setOnClickListener(null)
        }
        contentView.isClickable = !showCheckbox
        sentFailed?.isClickable = !showCheckbox
        avatarView.isClickable = !showCheckbox
        popView.isLongClickable = !showCheckbox
        contentView.isLongClickable = !showCheckbox
        avatarView.isLongClickable = !showCheckbox
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // RESUMED keeps countdown observers active while the row is attached.
        lifecycle.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Detaching moves the lifecycle to CREATED, which pauses observers bound to this holder
        // until it is attached again.
        lifecycle.currentState = Lifecycle.State.CREATED
    }

    /**
     * Receives only checkbox changes made by the user, as filtered in onCheckBoxListener.
     */
    fun interface CheckboxChangListener {
        fun onCheckChanged(isChecked: Boolean)
    }

}
