package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.calnevio.base.database.entity.GroupInfoTable
import com.dorlarix.basic.bean.VipStatus

/**
 * 会话页标题栏：返回、标题和副标题（在线状态/正在输入）、免打扰标记、右侧菜单、密聊入口，
 * 多选时显示取消。点击通过 [onTitleBarClickListener] 交给页面处理。
 */
class ConversationTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnTitleBarClickListener {
        fun onTitleBarAction(actionId: Int)
        fun onCancelClick()
    }

    companion object {
        const val ACTION_BACK = 0
        /** The right image's default action: the chat's settings. */
        const val ACTION_SETTING = 4098
        /** The secret tab reopens the secret conversation. */
        const val ACTION_SECRET = 4099
        /** The group's speaker: its broadcast list. */
        const val ACTION_SPEAKER = 4100
    }

    var onTitleBarClickListener: OnTitleBarClickListener? = null

    private val backView = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_revert) }
    private val cancelView = TextView(context).apply {
        setText(android.R.string.cancel)
        visibility = View.GONE
    }
    val titleTextView = TextView(context).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    private val subtitleView = TextView(context).apply { visibility = View.GONE }
    private val muteView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_lock_silent_mode)
        visibility = View.GONE
    }
    private val secretView = TextView(context).apply { visibility = View.GONE }
    private val speakerView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_lock_silent_mode_off)
        visibility = View.GONE
    }
    private val rightView = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_more) }
    private var menuAction = ACTION_SETTING
    private var secretUnread = 0

    /** Set when the chat is an official account; shown after the title. */
    var official: Boolean = false
        set(value) {
            field = value
            refreshTitle()
        }

    /** Set for a unified (verified) account; shown after the title like [official]. */
    var uni: Boolean = false
        set(value) {
            field = value
            refreshTitle()
        }

    var titleText: String = ""
        set(value) {
            field = value
            refreshTitle()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = SizeUtils.dp2px(12f)
        setPadding(padding, 0, padding, 0)
        val titles = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleTextView)
            addView(subtitleView)
        }
        addView(backView)
        addView(cancelView)
        addView(titles, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding })
        addView(muteView)
        addView(secretView)
        addView(speakerView)
        addView(rightView)
        backView.setOnClickListener { onTitleBarClickListener?.onTitleBarAction(ACTION_BACK) }
        cancelView.setOnClickListener { onTitleBarClickListener?.onCancelClick() }
        rightView.setOnClickListener { onTitleBarClickListener?.onTitleBarAction(menuAction) }
        secretView.setOnClickListener { onTitleBarClickListener?.onTitleBarAction(ACTION_SECRET) }
        speakerView.setOnClickListener { onTitleBarClickListener?.onTitleBarAction(ACTION_SPEAKER) }
    }

    private fun refreshTitle() {
        titleTextView.text = titleText
        // Official and unified accounts get a check mark after the name.
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (official || uni) android.R.drawable.checkbox_on_background else 0, 0
        )
    }

    fun setMute(mute: Boolean) {
        muteView.visibility = if (mute) View.VISIBLE else View.GONE
    }

    /** Back to the plain bar: no subtitle, no mute mark, no secret tab, the default menu action. */
    fun reset() {
        subtitleView.visibility = View.GONE
        muteView.visibility = View.GONE
        secretView.visibility = View.GONE
        speakerView.visibility = View.GONE
        rightView.visibility = View.VISIBLE
        menuAction = ACTION_SETTING
        setChoiceMode(false)
    }

    fun hideRightImage() {
        rightView.visibility = View.GONE
    }

    fun showSecretTab() {
        secretView.visibility = View.VISIBLE
        setSecretUnReadCount(secretUnread)
    }

    /** Shows the right menu image; a tap reports [type] as the action. A group's menu (1) has the speaker beside it. */
    fun showMenu(type: Int) {
        menuAction = type
        rightView.visibility = View.VISIBLE
        speakerView.visibility = if (type == 1) View.VISIBLE else View.GONE
    }

    /** The title is the group name with its member count. */
    fun setTitleByGroupTable(table: GroupInfoTable) {
        titleText = if (table.count > 0) "${table.groupName}(${table.count})" else table.groupName
    }

    /** Redraws the subtitle so a changed burn-after-reading setting shows. */
    fun updateBurnHint() {
        subtitleView.invalidate()
    }

    fun setSecretUnReadCount(count: Int) {
        secretUnread = count
        secretView.text = if (count > 99) "99+" else if (count > 0) count.toString() else ""
    }

    /** In multi-select the back and menu give way to a cancel button. */
    fun setChoiceMode(enabled: Boolean) {
        cancelView.visibility = if (enabled) View.VISIBLE else View.GONE
        backView.visibility = if (enabled) View.GONE else View.VISIBLE
        rightView.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * The subtitle line: the typing hint while [isTyping], otherwise the online state followed by
     * the other non-empty parts.
     */
    fun update(
        onlineState: String,
        vipState: VipStatus = VipStatus.NONE,
        msgCount: Int = 0,
        batId: String = "",
        state: String = "",
        isTyping: Boolean = false,
    ) {
        val parts = if (isTyping) listOf(onlineState) else listOf(onlineState, batId, state).filter { it.isNotEmpty() }
        subtitleView.text = parts.joinToString(" ")
        subtitleView.visibility = if (parts.isEmpty()) View.GONE else View.VISIBLE
    }
}
