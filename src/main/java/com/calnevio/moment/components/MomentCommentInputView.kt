/*
 * A comment input bar for moments: it holds the edit text, the send button and two options
 * (mention and anonymous) that show only while the soft keyboard is up. Inserted mentions are kept
 * in atPatterns with their text offsets; a text watcher drops any entry whose text is edited, and
 * send turns the entries into AppointUser lists. Callers choose reply mode with setReplyTarget
 * before the keyboard opens, which keeps the keyboard callback from clearing that target. Send
 * cleans and checks the text, then passes it to OnCommentListener as a reply or a new comment.
 * Layout changes report the height the bar needs to OnInputStatusListener.
 */
package com.calnevio.moment.components

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.TextViewCompat
import com.dorlarix.basic.bean.serialize.Appoint
import com.calnevio.base.bean.serialize.AppointUser
import com.calnevio.base.cache.AppCache
import com.calnevio.base.database.entity.DraftTable
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.singleClick
import com.calnevio.base.view.components.SimpleTextWatcher
import com.dorlarix.basic.utils.SpHoldHelper
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.calnevio.moment.R
import com.calnevio.moment.adapter.bean.CommentBean
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import java.util.IdentityHashMap
import java.util.regex.Pattern

/**
 * The view must sit in an Activity context, because attach and detach cast context to Activity to
 * register the keyboard listener; a different context throws ClassCastException there.
 */
@Suppress("DEPRECATION")
class MomentCommentInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    View.OnClickListener,
    KeyboardUtils.OnSoftInputChangedListener {

    private val atTextColor by lazy { ResourceUtils.getColor(R.color.color_007EFA) }
    /**
     * Toggled by the anonymous option button and passed with every submit; it is reset to false
     * when a new reply target or a fresh empty comment starts.
     */
    private var anonymous = false
    /**
     * While true, a keyboard show with empty input does not clear the pending reply target; a
     * keyboard hide with empty input or a send sets it back to false.
     */
    private var replyMode = false
    /**
     * Zero until the first layout with a measured appoint button; after that it keeps the button
     * height plus its margins and padding, and is never measured again.
     */
    private var fixedHeight = 0
    /**
     * Starts from the stored keyboard height so the first status report has a value before the
     * keyboard is measured; only positive heights overwrite it.
     */
    private var keyboardHeight = SpHoldHelper.keyboardHeight

    private val atPatterns by lazy { IdentityHashMap<Pattern, DraftTable.AppointIndex>() }

    private val inputEditText: AppCompatEditText
    private val sendButton: AppCompatImageButton
    private val optionGroup: Group
    private val appointButton: AppCompatTextView
    private val cannotHiButton: AppCompatTextView
    private var commentListener: OnCommentListener? = null
    private var statusListener: OnInputStatusListener? = null
    /**
     * When non-null, the next send is a reply to this comment, and pendingReply names the nested
     * reply being answered, if any.
     */
    private var pendingComment: CommentBean? = null
    private var pendingReply: CommentBean? = null

    /**
     * Children are looked up only after inflate attaches the layout to this view, so the
     * lateinit-style vals must be assigned in this order before initListeners uses them.
     */
    init {
        val padding = ResourceUtils.dp2px(10f)
        setBackgroundColor(UiUtil.getAttrColor(context, R.attr.title_bar_background_color))
        setPadding(padding, padding, padding, padding)
        LayoutInflater.from(context).inflate(R.layout.component_moment_comment_layout, this, true)
        inputEditText = findViewById(R.id.inputView)
        sendButton = findViewById(R.id.btnSend)
        optionGroup = findViewById(R.id.optionGroup)
        appointButton = findViewById(R.id.btnAppoint)
        cannotHiButton = findViewById(R.id.btnCannotHi)
        initListeners()
        // 预先初始化敏感词过滤器
        SensitiveWordsFilter.getInstance()
    }

    /**
     * Runs after a send: it empties the text and mention table, hides the cursor and hides the
     * keyboard.
     */
    private fun resetInput() {
        inputEditText.setText("")
        atPatterns.clear()
        inputEditText.isCursorVisible = false
        KeyboardUtils.hideSoftInput(inputEditText)
    }

    private fun checkAtDeletion() {
        val input = getInputText()
        if (TextUtils.isEmpty(input)) {
            return
        }
        val index = input.length - 1
        val lastChar = input.substring(index, input.length)
        if (lastChar == "@") {
            deleteLastChar()
        }
    }

    /**
     * Linear scan over the mentions; with at most 5 entries this stays cheap.
     */
    private fun hasAppointUid(uid: Long): Boolean {
        for (entry in atPatterns.entries) {
            if (uid == entry.value.appoint.uid) {
                return true
            }
        }
        return false
    }

    /**
     * A comment counts as duplicate only if it equals the last text and the last one was sent less
     * than 5 minutes ago by server time, e.g. last at 1,000,000 ms and now 1,200,000 ms gives
     * 200,000 < 300,000. The stored text and time are overwritten on every call, even when the
     * result is a rejection, so each retry starts the window again.
     */
    private fun isDuplicateComment(input: CharSequence): Boolean {
        val quota = AppCache
        var isDuplicate = quota.lastComment.second == input
        val elapsed = ServerSync.getServerTime() - (quota.lastComment.first as Number).toLong()
        if (isDuplicate && elapsed < 5 * 60 * 1000L) {
            isDuplicate = true
        } else {
            isDuplicate = false
        }
        quota.lastComment = Pair(ServerSync.getServerTime(), input)
        return isDuplicate
    }

    private fun initListeners() {
        sendButton.isClickable = false
        // The send button only reacts through onClick, with clicks closer than 300 ms dropped; it
        // starts unclickable until text exists.
        sendButton.singleClick(this, 300L)
        val appoint = appointButton
        appoint.forbidAccessibility()
        appoint.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                // Clicks within 800 ms of the last one are ignored unless the button is Checkable.
                if (now - appoint.lastClickTime > 800L || appoint is Checkable) {
                    appoint.lastClickTime = now
                    // At 5 mentions a toast shows the limit; below that, onMentionLimitReached is
                    // called on the listener.
                    if (atPatterns.size >= 5) {
                        UiUtil.showToast(UiUtil.formatString(R.string.eita_max_count_is_def, 5))
                    } else {
                        commentListener?.onMentionLimitReached()
                    }
                }
            }
        })
        cannotHiButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                anonymous = !anonymous
                updateCannotHiStyle(anonymous)
            }
        })
        // Reports the bar's needed height only while the options are visible, that is, while the
        // keyboard is up.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (appointButton.visibility != View.VISIBLE) {
                    return
                }
                val height = bottom - top
                // Measured once: for a 40 px button with 4 px margins on each side and 2 px
                // padding on each side, fixedHeight is 52.
                if (fixedHeight == 0 && appointButton.height > 0) {
                    val size = appointButton.height
                    fixedHeight = (size
                        + (appointButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.let {
                            it ?: 0
                        }
                        + (appointButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.let {
                            it ?: 0
                        }
                        + appointButton.paddingTop + appointButton.paddingBottom)
                }
                // Reported height is keyboard plus bar minus the option row, e.g. 800 + 200 - 52 =
                // 948; before the row is measured the status bar height is used in its place.
                statusListener?.onInputStatusChanged(pendingComment != null,
                    keyboardHeight + height - (if (fixedHeight == 0) BarUtils.getStatusBarHeight() else fixedHeight)
                )
            }
        })

        inputEditText.addTextChangedListener(object : SimpleTextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                // Empty text before a change cannot overlap any mention, so nothing is checked.
                if (s == null || s.isEmpty()) {
                    return
                }
                // Any removed or replaced range that overlaps a mention drops that mention's
                // entry, so removing "@Bob " (offsets 10..15) or any character of it drops it.
                if (count > 0) {
                    val iterator = atPatterns.entries.iterator()
                    while (iterator.hasNext()) {
                        val index = iterator.next().value
                        val mentionStart = index.end - ("@" + index.appoint.name + " ").length
                        if (start < index.end && start + count > mentionStart) {
                            // Removing through the iterator avoids ConcurrentModificationException.
                            iterator.remove()
                        }
                    }
                }
            }

            // The send button's look and clickability follow whether the full text is empty after
            // each change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = inputEditText.text?.toString()
                if (text.isNullOrEmpty()) {
                    sendButton.setBackgroundResource(R.drawable.ic_btn_coms_pub_normal)
                    sendButton.isClickable = false
                    return
                } else {
                    sendButton.setBackgroundResource(R.drawable.ic_btn_coms_pub)
                    sendButton.isClickable = true
                }
                // Only a single typed character (nothing replaced) triggers the mention check, so
                // pasting text that contains "@" does not.
                if (s != null && before == 0 && count == 1) {
                    if (s.subSequence(start, start + count).toString() != "@") {
                        return
                    }
                    if (atPatterns.size >= 5) {
                        UiUtil.showToast(UiUtil.formatString(R.string.eita_max_count_is_def, 5))
                    } else {
                        commentListener?.onMentionLimitReached()
                    }
                }
            }
        })
    }

    /**
     * Registers for keyboard height changes for as long as the view is attached; detach
     * unregisters before the superclass call.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        KeyboardUtils.registerSoftInputChangedListener(context as Activity, this)
    }

    override fun onDetachedFromWindow() {
        KeyboardUtils.unregisterSoftInputChangedListener((context as Activity).window)
        super.onDetachedFromWindow()
    }

    /**
     * Backspace is simulated with a soft-keyboard DEL down event, so the edit text removes the
     * character before the cursor and the text watcher sees it like any other delete.
     */
    private fun deleteLastChar() {
        if (TextUtils.isEmpty(getInputText())) {
            return
        }
        val event = KeyEvent(
            0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
            KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
        )
        inputEditText.dispatchKeyEvent(event)
    }

    /**
     * True draws the option in the highlight blue; false falls back to the theme subtitle color
     * with a grey icon tint.
     */
    private fun updateCannotHiStyle(able: Boolean) {
        if (able) {
            cannotHiButton.setTextColor(ResourceUtils.getColor(R.color.color_007EFA))
            TextViewCompat.setCompoundDrawableTintList(cannotHiButton, UiUtil.getColorStateList(R.color.color_007EFA))
            return
        }
        cannotHiButton.setTextColor(
            UiUtil.getAttrColor(context, R.attr.subtitle_color)
        )
        TextViewCompat.setCompoundDrawableTintList(cannotHiButton, UiUtil.getColorStateList(R.color.color_969696))
    }

    private fun getInputText(): String {
        return inputEditText.text?.toString() ?: ""
    }

    /**
     * Any positive height means the keyboard is shown and is saved for later height reports.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height > 0) {
            keyboardHeight = height
        }
        optionGroup.visibility = if (height > 0) VISIBLE else GONE

        // On hide, an empty input leaves reply mode and restores the plain comment hint; typed
        // text keeps its reply target.
        if (height <= 0) {
            if (getInputText().isEmpty()) {
                replyMode = false
                inputEditText.hint = ResourceUtils.getString(R.string.comment)
            }
            return
        }
        if (getInputText().isNotEmpty()) {
            return
        }
        // A keyboard that opens for a reply target set by setReplyTarget must not clear that
        // target here.
        if (replyMode) {
            return
        }
        // A keyboard shown with empty input outside reply mode starts a fresh top-level comment:
        // target cleared, anonymous off.
        focusInput()
        pendingComment = null
        pendingReply = null
        anonymous = false
        updateCannotHiStyle(false)
        inputEditText.hint = ResourceUtils.getString(R.string.comment)
    }

    fun hideKeyboardIfShown(activity: Activity) {
        if (!KeyboardUtils.isSoftInputVisible(activity)) {
            return
        }
        KeyboardUtils.hideSoftInput(inputEditText)
    }


    fun addAppoints(vararg appoints: AppointUser) {
        if (atPatterns.size >= 5) {
            return
        }
        // Runs once before the loop, so only an "@" that ends the current text is removed.
        checkAtDeletion()
        fun showKeyboard() {
            inputEditText.requestFocus()
            inputEditText.postDelayed({
                KeyboardUtils.showSoftInput(inputEditText)
            }, 100L)
        }
        for (user in appoints) {
            // A user who is already mentioned is skipped, so passing the same uid twice adds one
            // chip.
            if (hasAppointUid(user.uid)) {
                continue
            }
            if (atPatterns.size >= 5) {
                break
            }

            val input: String = "@" + user.name + " "
            val inputLength = getInputText().length
            val totalLength = inputLength + input.length
            // If one chip would pass the maximum length, for example 5 more characters on 148 with
            // a limit of 150, the loop stops, the keyboard shows and a toast explains; chips
            // already added remain.
            if (totalLength > context.resources.getInteger(R.integer.moment_comment_max_length)) {
                // 超过长度限制时弹 Toast 提示，并弹起键盘
                showKeyboard()
                UiUtil.showToastRes(R.string.input_limit)
                return
            }

            val appoint = Appoint(user.name, user.uid, false)
            // Offsets are taken before the append: with "hi " (length 3) and Bob the entry spans 3
            // to 8, and 8 is the end the watcher and send use.
            atPatterns[Pattern.compile(Pattern.quote(input))] =
                DraftTable.AppointIndex(appoint, inputLength, inputLength + input.length)

            val temp = input

            val spanBitmap: Bitmap = UiUtil.createTextBitmap(temp, inputEditText.textSize, atTextColor)
            val content = Spannable.Factory.getInstance().newSpannable(temp)
            val appointSpan = DraftTable.Regex.AppointSpan(spanBitmap)
            // The chip bitmap covers the whole "@name " text, so the edit text shows one colored
            // image in place of those characters.
            content.setSpan(appointSpan, 0, temp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            inputEditText.append(content)
        }
        showKeyboard()
    }

    /**
     * Does nothing when the context is not an Activity.
     */
    fun hideSoftInputFromWindow() {
        val activity = context as? Activity? ?: return
        KeyboardUtils.hideSoftInput(activity.window)
    }

    /**
     * The hint names the nested reply's author when given, else the comment's author; a missing
     * nickname gives an empty name.
     */
    fun setReplyTarget(comment: CommentBean, reply: CommentBean? = null) {
        focusInput()
        // Set after focusInput so the keyboard callback that follows keeps pendingComment and
        // pendingReply.
        replyMode = true
        anonymous = false
        updateCannotHiStyle(false)
        if (reply != null) {
            inputEditText.hint =
                UiUtil.formatString(R.string.reply_someont, reply.userInfo?.nickname ?: "")
        } else {
            inputEditText.hint =
                UiUtil.formatString(R.string.reply_someont, comment.userInfo?.nickname ?: "")
        }
        pendingComment = comment
        pendingReply = reply
    }

    /**
     * Clearing the text also clears atPatterns, because any old offsets would no longer match.
     */
    fun focusInput() {
        inputEditText.setText("")
        inputEditText.requestFocus()
        inputEditText.isCursorVisible = true
        atPatterns.clear()
        KeyboardUtils.showSoftInput(inputEditText)
    }

    /**
     * Send pipeline: trim, tidy mention spacing, mask sensitive words, remove newlines, check
     * length and duplicates, then pass to the listener and reset.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v.id != sendButton.id) {
            return
        }

        val text: String = inputEditText.text?.trim()?.toString() ?: ""
        if (text.isEmpty()) {
            UiUtil.showToastRes(R.string.input_do_not_empty)
            return
        }
        var content: CharSequence = text
        if (!atPatterns.isEmpty() && !atPatterns.entries.isEmpty()) {
            // Text after the end of the first entry the map returns is trimmed, e.g. "@Bob
            // hello" with end 5 gives "@Bob " + "hello"; coerceAtMost keeps the offset inside the
            // trimmed text.
            val prefix = text.subSequence(0, atPatterns.entries.first().value.end.coerceAtMost(text.length))
            val suffix = text.subSequence(atPatterns.entries.first().value.end.coerceAtMost(text.length), text.length).trim()
            content = StringBuilder(prefix).append(suffix)
        } else {
            content = text.trim()
        }

        // Sensitive words are replaced with "*" characters before any length or duplicate check,
        // so those checks see the masked text.
        content = SensitiveWordsFilter.getInstance().replaceWords(content.toString(), 2, "*")
        val commentContent = SimpleUtils.removeNewlines(content.toString()).toString()
       // Fewer than 2 characters after masking and newline removal is rejected, and nothing is
       // sent.
       if (commentContent.length < 2) {
           UiUtil.showToastRes(R.string.moment_comment_content_length_too_short)
           return
       }

        // The duplicate check runs last and also records this text and time as the latest comment.
        if (isDuplicateComment(commentContent)) {
            UiUtil.showToastRes(R.string.moment_comment_do_not_same)
            return
        }
        inputEditText.hint = ""
        replyMode = false
        val appointUsers = mutableListOf<AppointUser>()

        for (entry in atPatterns.entries) {
            appointUsers.add(AppointUser(entry.value.appoint.name, entry.value.appoint.uid))
        }

        // A pending target makes the send a reply and clears the target; otherwise it is a new
        // top-level comment; both paths reset the input.
        val comment = pendingComment
        if (comment != null) {
            commentListener?.submitReply(comment, pendingReply, commentContent, appointUsers, anonymous)
            pendingComment = null
            pendingReply = null
            resetInput()
        } else {
            commentListener?.submitComment(commentContent, appointUsers, anonymous)
            resetInput()
        }
    }

    fun setOnCommentListener(onCommentListener: OnCommentListener) {
        commentListener = onCommentListener
    }

    fun setOnInputViewStatus(onStatus: OnInputStatusListener) {
        statusListener = onStatus
    }

    /**
     * Calls come from this view: onMentionLimitReached when "@" is typed or the mention button is
     * pressed below 5 mentions, and a submit call after each accepted send.
     */
    interface OnCommentListener {
        fun onMentionLimitReached()
        fun submitComment(text: CharSequence?, appoints: MutableList<AppointUser>, anonymous: Boolean)
        fun submitReply(parent: CommentBean?, replyTo: CommentBean?, text: CharSequence?, appoints: MutableList<AppointUser>, anonymous: Boolean)
    }

    /**
     * isReply is true while a reply target is pending; keyboardHeight is the combined height
     * worked out in the layout listener.
     */
    interface OnInputStatusListener {
        fun onInputStatusChanged(isReply: Boolean, keyboardHeight: Int)
    }
}
