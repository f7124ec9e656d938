/*
 * Shows one group horn broadcast as a card with an avatar, name tags and message text, and moves
 * it with ViewAnimator. setContent stores the payload and listener, fills the avatar and tag
 * views, sets the view tag from the message key, and sends taps to the listener. Each animate
 * method keeps its running animation in one field, which the end action clears, and most of them
 * record the settled Y in lastY so later moves stack from it. As a Runnable, run reports expiry
 * with the tag-based hashTag, so setContent should come first. reset stops motion and drops the
 * listener, after which taps and run reach nothing.
 */
package com.calnevio.conversation.view.components.horn

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.animator.AnimationListener
import com.calnevio.base.animator.ViewAnimator
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.avatar.LoadType
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.VipStatus
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.ConversationBubbleTagLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.blankj.utilcode.util.SizeUtils

/**
 * 群聊大喇叭 View
 */
class GroupHornView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Runnable {

    companion object {
        /**
         * Public delay that nothing in this class reads itself.
         */
        const val AUTO_HIDE_DELAY_MS: Long = 20_000L

        private const val HIDE_DURATION_MS: Long = 300L
        private const val SHOW_DURATION_MS: Long = 200L
    }

    /** 最近一次动画的目标 Y */
    var lastY: Float = -1f
        /**
         * Stays -1 until animateShow, animateToLastY or animateTo finishes, because only their end
         * actions write it.
         */
        private set

    private var payload: MessagePayload? = null
    private var animator: ViewAnimator? = null
    private var listener: OnHornListener? = null

    /** 惰性读取的边距 */
    val marginSize: Float by lazy {
        context.resources.getDimension(R.dimen.dp_7)
    }

    init {
        setBackgroundResource(R.drawable.speaker_view_background)
        ViewGroup.inflate(context, R.layout.view_group_horn_layout, this)
    }

    // 布局加载之后再查找子 View
    private val avatarView: ImageFilterView = findViewById(R.id.avatarView)
    /**
     * Property initializers run in declaration order after the init block, so these lookups see
     * the inflated layout. Moving them above init would search before inflation.
     */
    private val tagLayout: ConversationBubbleTagLayout = findViewById(R.id.tagLayout)
    private val contentView: ConversationFontSizeTextView = findViewById(R.id.contentView)

    // ---------------- Getter/Helpers ----------------

    /** 用于识别消息；无 tag 时为 0 */
    val hashTag: Long
        get() = (tag as? Long) ?: 0L

    /**
     * Returns the payload from the latest setContent, or null before any call.
     */
    fun getMessagePayload(): MessagePayload? = payload

    fun clearAnimator() {
        animator = null
    }

    // ---------------- 对外 API ----------------

    /**
     * 绑定消息内容与头像、昵称等信息
     */
    fun setContent(
        payload: MessagePayload,
        bundle: GroupMemberBundle,
        onHornListener: OnHornListener
    ) {
        this.listener = onHornListener
        this.payload = payload

        val message: MessageContent = payload.message
        forbidAccessibility()

        // Taps less than 800 ms after the stored lastClickTime are dropped. The listener is read
        // at tap time, so after reset a tap does nothing.
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 800 || it is Checkable) {
                lastClickTime = now
                this.listener?.onHornClicked(payload)
            }
        }

        // 用户信息兜底
        if (payload.message.user == null) {
            // A missing user is filled from the in-memory UserCache so the name and avatar lookups
            // below can use it. If the cache has none, user stays null and both fall back.
            payload.message.user =
                UserCache.getFromMemory(payload.message.uid)
        }

        // This is a var because the masked branch below replaces it with
        // ConversationHelper.maskName.
        var showName = resolveDisplayName(message, bundle, message.user?.alias.orEmpty())
        // avatarUrl is an empty string when there is no user or the avatar is null or empty.
        val avatarUrl = if (!message.user?.avatar.isNullOrEmpty()) {
            FileApiUtil.resolvePath(checkNotNull(message.user).avatar)
        } else ""

        // 三种情况：
        // 1) 匿名消息（带匿名 hash）
        // 2) 群开启 isGroupMemberHelp 或成员被隔离
        // 3) 普通成员
        if (message.anonymousHash != 0L) {
            // Anonymous senders get a bare tag with no VIP status or sets, and they skip the root
            // and admin marks further down.
            tagLayout.bindUser(showName, false, VipStatus.NONE, null, -1)
            AvatarLoader.createBuilder(context)
                .setConversationType(1)
                .setConversationId(message.uid)
                .setNickname(showName)
                .setPath(avatarUrl)
                .setLoadType(LoadType.AUTO)
                .into(avatarView)
        } else {
            val groupInfo = GroupCache.getGroupInfo(payload.conversationId)
            // In member-help groups, or for isolated members, real details show only when the
            // viewer's own cached member record exists and is not a plain member. Otherwise the
            // name is masked and VIP data is left out.
            if (groupInfo?.isGroupMemberHelp() == true || bundle.isolate) {
                // 管理员或群主可见真实资料，否则脱敏展示
                val self = GroupMemberCache
                    .getFromMemoryCache(payload.conversationId, ConversationHelper.getSelfUid())
                if (self != null && !GroupMemberType.isMember(self.adminFlag)) {
                    val vip = SpUserHelper.resolveVipStatus(bundle.vipExpireTm)
                    tagLayout.bindUser(showName, bundle.isPrettyExpired, vip, bundle.sets, -1)
                    // The VIP range is shown only for VIP and SVIP status.
                    if (vip == VipStatus.VIP || vip == VipStatus.SVIP) {
                        tagLayout.setPersonRange(bundle.vipExpireTm, bundle.official)
                    }
                } else {
                    showName = ConversationHelper.maskName(showName)
                    tagLayout.bindUser(showName, false, VipStatus.NONE, null, -1)
                }
                AvatarLoader.createBuilder(context)
                    .setConversationType(1)
                    .setConversationId(message.uid)
                    .setNickname(showName)
                    .setPath(avatarUrl)
                    .setLoadType(LoadType.AUTO)
                    .into(avatarView)
            } else {
                // 普通成员
                val vip = SpUserHelper.resolveVipStatus(bundle.vipExpireTm)
                tagLayout.bindUser(showName, bundle.isPrettyExpired, vip, bundle.sets, -1)
                if (vip == VipStatus.VIP || vip == VipStatus.SVIP) {
                    tagLayout.setPersonRange(bundle.vipExpireTm, bundle.official)
                }
                AvatarLoader.createBuilder(context)
                    .setConversationType(1)
                    .setConversationId(message.uid)
                    .setNickname(showName)
                    .setPath(avatarUrl)
                    .setLoadType(LoadType.AUTO)
                    .into(avatarView)
            }

            // 管理员/群主标识
            when {
                // Root and admin both pass the flag to setManager. Any other flag adds no mark.
                GroupMemberType.isRoot(bundle.adminFlag) -> tagLayout.setManager(bundle.adminFlag)
                GroupMemberType.isAdmin(bundle.adminFlag) -> tagLayout.setManager(bundle.adminFlag)
            }
        }

        // 标识这条大喇叭对应的消息
        tag = message.key

        // 内容
        val meta = message.shareContent?.meta ?: return
        // If shareContent or meta is null, the method has already returned after setting the tag,
        // and contentView keeps whatever text it had. Otherwise the bytes are decoded as UTF-8.
        val text = String(meta, Charsets.UTF_8)
        contentView.setText(text)
    }

    fun reset() {
        // Cancels and drops the animation and the listener, so a later run or tap notifies no one.
        animator?.cancel()
        animator = null
        listener = null
    }

    fun animateShow() {
        animator?.cancel()
        // Unlike the other moves, this one cancels any running animation first. It starts one
        // height above rest: with a height of 120 it runs from -120 to 0 and then sets lastY to 0.
        animator = ViewAnimator.animate(this)
            .translateY(-(getSafeHeight().toFloat()), 0f)
            .setDuration(SHOW_DURATION_MS)
            .withEndAction {
                clearAnimator()
                lastY = 0f
            }
            .start()
    }

    fun animateHide(endListener: AnimationListener.Stop) {
        // Slides left by the full width, for example from 0 to -1080 when the width is 1080. It
        // clears the animator before calling endListener. Any earlier animation is not cancelled
        // here.
        animator = ViewAnimator.animate(this)
            .translateX(0f, -(getSafeWidth().toFloat()))
            .setDuration(HIDE_DURATION_MS)
            .withEndAction {
                clearAnimator()
                endListener.onStop()
            }
            .start()
    }

    /** 从上次位置下移一个自身高度并补上间距 */
    fun animateToLastY() {
        // Worked example: with lastY 0, a height of 120 and a marginSize of 14, toY is 134. A
        // second call then goes from 134 to 268.
        val toY = lastY + getSafeHeight() + marginSize
        animator = ViewAnimator.animate(this)
            .translateY(lastY, toY)
            .setDuration(SHOW_DURATION_MS)
            .withEndAction {
                clearAnimator()
                lastY = toY
            }
            .start()
    }

    /** 从左侧轻微滑入 */
    fun animateBounce() {
        // Starts a tenth of the width to the left: with a width of 1000 it runs from -100 to 0
        // over a duration of 2. lastY is not changed.
        animator = ViewAnimator.animate(this)
            .translateX(-(getSafeWidth().toFloat()) * 0.1f, 0f)
            .setDuration(2)
            .withEndAction { clearAnimator() }
            .start()
    }

    /** 移动到指定 Y */
    fun animateTo(toY: Float) {
        // Starts from the current translationY rather than lastY, so it continues from wherever a
        // cut-off move left the view, then records toY as lastY.
        animator = ViewAnimator.animate(this)
            .translateY(translationY, toY)
            .setDuration(2)
            .withEndAction {
                clearAnimator()
                lastY = toY
            }
            .start()
    }

    fun onRecycle() {
    }

    // ---------------- Runnable ----------------

    override fun run() {
        // hashTag is 0 when the tag is not a Long. After reset the listener is null and nothing is
        // reported.
        listener?.onHornExpired(hashTag, this)
    }

    // ---------------- 工具区 ----------------

    private fun resolveDisplayName(
        content: MessageContent,
        member: GroupMemberBundle,
        alias: String
    ): String {
        // Priority order: the anonymous name, then the user alias, then the member's showName,
        // then the user's nickname. The result is an empty string when all of them are missing.
        return when {
            !content.anonymousName.isNullOrEmpty() -> content.anonymousName
            !alias.isNullOrEmpty() -> alias
            !member.showName.isNullOrEmpty() -> checkNotNull(member.showName)
            else -> content.user?.nickname.orEmpty()
        }
    }

    private fun getSafeWidth(): Int {
        // Before layout the width is 0, so this falls back to the measured width and then to the
        // cached screen width.
        if (width > 0) return width
        val w = SizeUtils.getMeasuredWidth(this)
        return if (w <= 0) UiUtil.cachedScreenWidth else w
    }

    fun getSafeHeight(): Int {
        if (height > 0) return height
        val h = SizeUtils.getMeasuredHeight(this)
        // Uses the laid-out height, then the measured height, and finally 50 dp converted to
        // pixels.
        return if (h <= 0) UiUtil.dpToPx(50f) else h
    }
}
