/*
 * Builds, entirely in code, one list row for a record entry: a 36dp checkbox at the start and a
 * content area holding an avatar, a name, a time, a one-line message text and a group-source line.
 * bind() copies a RecordPayload into those views, resolving the name and avatar from UserCache and
 * the group line from the payload or GroupCache, then calls processEvent() to wire taps for the
 * current mode. The payload object is shared state: the checkbox writes its checked flag back into
 * it, and onPressStateChanged reads its top flag. Until bind() runs, payload is null, so taps
 * reach no listener.
 */
package com.calnevio.conversation.view.components.historylist

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.emotion.EmoticonTextView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.SimpleCheckBox
import kotlin.properties.Delegates

/**
 * 通知消息行
 */
class RemindItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnRecordItemEvent,
    SimpleCheckBox.OnCheckedChangeListener {
    /**
     * AVATAR_WH is handed to avatarView.setAvatarWH, separately from the 60dp layout size the
     * avatar view is given.
     */
    companion object {
        private const val AVATAR_WH = 50
    }

    /**
     * Theme colours are resolved lazily from the view's context on first use; these three are read
     * only by onPressStateChanged.
     */
    private val pressedBackgroundColor by lazy {
        ResHelper.instance.getThemeAttrValue(context, R.attr.option_item_color)
    }
    private val topBackgroundColor by lazy {
        ResHelper.instance.getThemeAttrValue(context, R.attr.top_item_color)
    }
    private val normalBackgroundColor by lazy {
        ResHelper.instance.getThemeAttrValue(context, R.attr.title_bar_background_color)
    }
    private val blueColor by lazy {
        UiUtil.instance.getColor(R.color.color_007EFA)
    }
    private val badgeColor by lazy {
        UiUtil.instance.getColor(R.color.color_FE4A4B)
    }
    /**
     * These fields are assigned in setupViews and setupContentViews, which init runs, so reading
     * them earlier would throw IllegalStateException.
     */
    private var checkBox: SimpleCheckBox by Delegates.notNull()
    private var contentView: ConstraintLayout by Delegates.notNull()
    private var avatarView: ConversationAvatarView by Delegates.notNull()
    private var nameView: PrettyVipNameView by Delegates.notNull()
    private var tvContent: EmoticonTextView by Delegates.notNull()
    private var tvTime: AppCompatTextView by Delegates.notNull()
    private var fromName: AppCompatTextView by Delegates.notNull()
    /**
     * selectMode and payload are replaced on every bind; the click lambdas read payload when the
     * tap happens, not when they are set.
     */
    private var selectMode: Boolean = false
    private var payload: RecordPayload? = null
    private var listener: OnItemListener? = null

    init {
        setBackgroundColor(
            ResHelper.instance.getThemeAttrValue(
                context,
                R.attr.colorPrimary
            )
        )
        // Must run inside init because every later method reads the notNull view fields it
        // assigns.
        setupViews()
    }

    private fun setupViews() {
        // 选中框
        checkBox = SimpleCheckBox(context).apply {
            // The id is required because contentView anchors its start to checkBox.id.
            id = R.id.remind_checkbox
            isChecked = false
            // Passing this row as the listener routes checkbox changes to
            // onCheckedChanged(fromUser, isChecked) below.
            setOnCheckedChangeListener(this@RemindItemView)
        }.also {
            addView(
                it,
                LayoutParams(UiUtil.instance.dpToPx(36f), UiUtil.instance.dpToPx(36f)).apply {
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    marginStart = UiUtil.instance.dpToPx(5f)
                    marginEnd = UiUtil.instance.dpToPx(5f)
                }
            )
        }

        // 内容bg
        contentView = ConstraintLayout(context).apply {
            id = R.id.remind_root
            setBackgroundColor(
                ResHelper.instance.getThemeAttrValue(context, R.attr.title_bar_background_color)
            )
            // View.foreground only exists from API 23, so older devices get no ripple on the
            // content area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = ResHelper.instance.getThemeDrawable(
                    context, android.R.attr.selectableItemBackground
                )
            }
        }.also {
            addView(
                it,
                LayoutParams(
                    LayoutParams.MATCH_CONSTRAINT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    // Spans from the checkbox end to the parent end; when processEvent sets the
                    // checkbox GONE, ConstraintLayout collapses it, so the content area then
                    // starts at the row's start.
                    startToEnd = checkBox.id
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                }
            )
        }
        contentView.forbidAccessibility()
        setupContentViews()
    }

    /**
     * Three vertical guidelines split the content into columns: remind_left_guide sits 75dp from
     * the start, where the text column begins; remind_right_guide sits 95dp from the end, bounding
     * the name and starting the time column; remind_right_end sits 15dp from the end, bounding
     * time, content and source.
     */
    private fun setupContentViews() {
        contentView.addView(
            Guideline(context).apply {
                id = R.id.remind_left_guide
            },
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // LayoutParams here resolves to ConstraintLayout.LayoutParams, which is why
                // guideline fields such as orientation and guideBegin are available.
                orientation = LayoutParams.VERTICAL
                guideBegin = UiUtil.instance.dpToPx(75f)
            }
        )
        contentView.addView(
            Guideline(context).apply {
                id = R.id.remind_right_guide
            },
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                orientation = LayoutParams.VERTICAL
                endToEnd = LayoutParams.PARENT_ID
                guideEnd = UiUtil.instance.dpToPx(95f)
            }
        )
        contentView.addView(
            Guideline(context).apply {
                id = R.id.remind_right_end
            },
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                orientation = LayoutParams.VERTICAL
                endToEnd = LayoutParams.PARENT_ID
                guideEnd = UiUtil.instance.dpToPx(15f)
            }
        )

        avatarView = ConversationAvatarView(context).apply {
            id = R.id.remind_avatar
        }.also {
            contentView.addView(
                it,
                LayoutParams(UiUtil.instance.dpToPx(60f), UiUtil.instance.dpToPx(60f)).apply {
                    topToTop = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    topMargin = UiUtil.instance.dpToPx(12f)
                    marginStart = UiUtil.instance.dpToPx(10f)
                }
            )
        }
        avatarView.setAvatarWH(AVATAR_WH)

        // 名称
        nameView = PrettyVipNameView(context).apply {
            id = R.id.remind_name
            // spToPx returns pixels, so the name size is given in pixels.
            setNameSize(UiUtil.instance.spToPx(18).toFloat())
        }.also {
            contentView.addView(
                it,
                LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = UiUtil.instance.dpToPx(5f)
                    // With MATCH_CONSTRAINT between left_guide and right_guide, constrainedWidth
                    // plus a 0 bias keeps a short name pinned to the left guide.
                    constrainedWidth = true
                    horizontalBias = 0f
                    topMargin = UiUtil.instance.dpToPx(5f)
                    startToStart = R.id.remind_left_guide
                    topToTop = avatarView.id
                    horizontalChainStyle = LayoutParams.CHAIN_PACKED
                    endToStart = R.id.remind_right_guide
                }
            )
        }

        // 时间
        tvTime = AppCompatTextView(context).apply {
            id = R.id.remind_time
            ellipsize = TextUtils.TruncateAt.END
            // The time column is 95dp − 15dp = 80dp wide, less the 5dp start margin, and its text
            // is right-aligned and ellipsised inside that.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(
                ResHelper.instance.getThemeAttrValue(
                    context,
                    R.attr.subtitle_color
                )
            )
        }
        contentView.addView(
            tvTime,
            LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = UiUtil.instance.dpToPx(5f)
                endToEnd = R.id.remind_right_end
                topToTop = nameView.id
                startToEnd = R.id.remind_right_guide
            }
        )
        // 消息来源
        fromName = AppCompatTextView(context).apply {
            id = R.id.remind_from
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(
                ResHelper.instance.getThemeAttrValue(
                    context,
                    R.attr.subtitle_color
                )
            )
        }
        contentView.addView(
            fromName,
            LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
                endToEnd = R.id.remind_right_end
                startToStart = R.id.remind_left_guide
                // The source line is pinned to the bottom with a 10dp margin; the content text is
                // then stretched between the name and this line.
                bottomToBottom = LayoutParams.PARENT_ID
                topMargin = UiUtil.instance.dpToPx(7f)
                bottomMargin = UiUtil.instance.dpToPx(10f)
            }
        )

        tvContent = EmoticonTextView(context).apply {
            id = R.id.remind_content
            maxLines = 1
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(
                ResHelper.instance.getThemeAttrValue(
                    context,
                    R.attr.title_color
                )
            )
            setUseCache(false)
        }.also {
            contentView.addView(
                it,
                LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
                    topToBottom = nameView.id
                    bottomToTop = fromName.id
                    endToEnd = R.id.remind_right_end
                    startToStart = R.id.remind_left_guide
                    topMargin = UiUtil.instance.dpToPx(8f)
                    bottomMargin = UiUtil.instance.dpToPx(7f)
                    // goneBottomMargin replaces the 7dp bottom margin only while fromName's
                    // visibility is GONE.
                    goneBottomMargin = UiUtil.instance.dpToPx(30f)
                }
            )
        }
    }

    /**
     * 消息列表显示的名称
     */
    private fun resolveDisplayName(realName: String, groupMember: GroupMemberBundle?): String {
        // Without group membership, the cached real name is used unchanged.
        if (groupMember == null) return realName
        // A non-empty group-specific showName wins over the real name.
        val showName = if (groupMember.showName.isNullOrEmpty()) {
            realName
        } else checkNotNull(groupMember.showName)
        val mainName: String = showName

        // 隔离成员且自己不是群管理时，名称需要打码
        val needMask: Boolean = groupMember.isolate && GroupMemberCache.instance.getFromMemoryCache(groupMember.gid,
                            ConversationHelper.instance.getSelfUid())?.isGroupAdmin != true
        return if (needMask) {
            ConversationHelper.instance.maskName(mainName)
        } else {
            mainName
        }
    }

    /**
     * In select mode the checkbox is shown, a tap toggles it (which reaches onCheckedChanged and
     * the listener), and long press is cleared; otherwise a tap forwards the bound payload to
     * onItemClick.
     */
    private fun processEvent() {
        checkBox.visibility = if (selectMode) View.VISIBLE else View.GONE
        if (selectMode) {
            contentView.forbidAccessibility()
            contentView.setOnClickListener {
                // 800ms 内的重复点击忽略
                val nowClickTime = System.currentTimeMillis()
                val lastClickTime = it.getLastClickTime()
                // Debounce against the last accepted tap stored on the view: taps at 1000ms and
                // 1500ms give 500 ≤ 800, so the second is ignored; a tap at 1900ms gives 900 > 800
                // and is accepted. Checkable views bypass the check.
                if (nowClickTime - lastClickTime > 800 || it is Checkable) {
                    it.setLastClickTime(nowClickTime)
                    checkBox.toggle()
                }
            }
            contentView.setOnLongClickListener(null)
        } else {
            contentView.forbidAccessibility()
            contentView.setOnClickListener {
                val nowClickTime = System.currentTimeMillis()
                val lastClickTime = it.getLastClickTime()
                if (nowClickTime - lastClickTime > 800 || it is Checkable) {
                    it.setLastClickTime(nowClickTime)
                    payload?.let { data ->
                        listener?.onItemClick(data)
                    }
                }
            }
        }
    }

    /**
     * 设置头像和名称数据
     *
     * @param bundle RecordPayload
     */
    private fun setAvatarNameFrom(bundle: RecordPayload) {
        // Name priority: a non-empty cached alias first; then the message's anonymous name, if the
        // message carries anonymous info; otherwise the cached showName passed through
        // resolveDisplayName.
        var realName = ""
        var anonymousId = 0L
        val cacheData = UserCache.getFromMemory(bundle.lastFromId)
        val showName = if (cacheData?.alias.isNullOrEmpty()) {
            bundle.run {
                if (message?.hasAnonymousInfo() == true) {
                    // realName becomes non-empty only on the anonymous path; an empty anonymous
                    // name falls through to the normal avatar below.
                    realName = message?.anonymousName ?: ""
                    anonymousId = message?.anonymousHash ?: 0L
                    realName
                } else {
                    val reallyName = cacheData?.showName ?: ""
                    resolveDisplayName(reallyName, groupMember)
                }
            }
        } else cacheData?.alias

        // When the user is missing from the memory cache, every flag and expiry falls back to 0 or
        // false and the name to "".
        nameView.bindDataWithBytes(
            showName ?: "",
            cacheData?.prettyExpireTm ?: 0,
            cacheData?.vip ?: 0,
            true,
            true,
            userBytes = cacheData?.sets,
            flags = cacheData?.official ?: 0L,
            showOnlyIcon = cacheData?.isUni ?: false,
            showSfzIcon = cacheData?.isVefSfz ?: false
        )

        if (realName.isNotEmpty()){
            // Anonymous senders get an avatar keyed by the anonymous hash with no URL, and the
            // method stops here.
            avatarView.setAvatar(anonymousId, realName, "", -1, anonymous = true, vipExpireTm = 0L)
            return
        }
        val avatarUrl = cacheData?.avatar ?: ""
        // Only a non-empty avatar path is resolved through FileApiUtil; an empty one is passed
        // through as "".
        val resolvePathUrl = if (avatarUrl.isNotEmpty()) {
            FileApiUtil.instance.resolvePathUrl(avatarUrl)
        } else {
            avatarUrl
        }
        avatarView.setAvatar(bundle.lastFromId, showName ?: "", resolvePathUrl,  0, vipExpireTm = cacheData?.vip ?: 0)
    }

    fun bind(payload: RecordPayload, selectMode: Boolean) {
        this.payload = payload
        this.selectMode = selectMode
        // Colour and VIP style are reset on every bind, before setAvatarNameFrom, so a reused row
        // does not keep the previous sender's styling.
        nameView.setTextColorAttr(R.attr.title_color)
        nameView.applyVipNameStyle(0L)

        // The checkbox is restored from the payload so a recycled row shows this item's selection,
        // not the last item's.
        checkBox.isChecked = payload.isChecked
        tvTime.text = DateUtil.instance.formatRelativeDate(payload.lastTime)

        // The text view is single-line, so long content is truncated with an ellipsis at the end.
        tvContent.text = payload.displayText

        // Runs after selectMode is assigned because it reads that flag immediately to pick the
        // checkbox visibility and tap behaviour.
        processEvent()
        // 头像和名称

        setAvatarNameFrom(payload)


        // Group name and xid come from the payload's group first, then from GroupCache looked up
        // by payload.id, and finally fall back to "".
        val groupName = payload.group?.groupName ?: GroupCache.instance.getCached(payload.id)?.groupName ?: ""
        val groupId = payload.group?.xid ?: GroupCache.instance.getCached(payload.id)?.xid ?: ""
        // Cleared first so a recycled row never shows the previous item's group.
        fromName.text = ""
        // When both the name and the id are empty, the method returns leaving fromName empty.
        if (groupName.isEmpty() && groupId.isEmpty()) return

        // For name "Team" and id "123" this gives "Team (" + group_id_def formatted with "123" +
        // ")"; if only one value is empty it is still formatted, e.g. " (…)" for an empty name.
        val name = String.format(
            "%s (%s)",
            groupName,
            UiUtil.instance.getFormattedString(R.string.group_id_def, groupId)
        )
        fromName.text = name
    }

    /**
     * Pressed uses the option colour; released uses the normal colour only when payload.isTop is
     * exactly false, so a top item or a null payload gets the top colour.
     */
    override fun onPressStateChanged(pressed: Boolean) {
        if (pressed) {
            contentView.setBackgroundColor(pressedBackgroundColor)
        } else {
            contentView.setBackgroundColor(
                if (payload?.isTop == false) {
                    normalBackgroundColor
                } else {
                    topBackgroundColor
                }
            )
        }
    }

    override fun onCheckedChanged() {
        // Re-syncs the checkbox from the shared payload; a null payload or a false flag shows it
        // unchecked.
        checkBox.isChecked = payload?.isChecked == true
    }

    override fun onCheckedChanged(fromUser: Boolean, isChecked: Boolean) {
        // Writes the choice into the shared payload before notifying the listener, so the listener
        // sees the updated flag; with no payload bound the listener is still called.
        payload?.isChecked = isChecked
        listener?.onItemChecked(isChecked)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        // Only one listener is kept, and each call replaces the previous one.
        this.listener = onItemListener
    }

    interface OnItemListener {
        fun onItemClick(bundle: RecordPayload)
        fun onItemChecked(isChecked: Boolean)
    }
}
