/*
 * A chat input bar that switches among the text keyboard, an emotion panel, an "extra" panel and a
 * hold-to-record voice mode, and keeps the matching button icons and visibility in step. The
 * toggle methods and the soft-input callback reset three mode flags, and one text watcher
 * recalculates the send, extra and recall button visibility on every edit, turns typed emotion
 * codes into spans and keeps @-mention records in atPatterns up to date. Mention records carry
 * text ranges that leave through getAppoints and getDraft. setConversationInfo reads them back
 * from a stored draft on an async task and rebuilds the spans. Callers must call setContentView
 * before any action that collapses content, and should set the listeners first and call
 * releaseResources when done.
 */
package com.calnevio.conversation.view.components.conversation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.DraftTable
import com.dorlarix.basic.emotion.EmoticonHandler
import com.calnevio.base.emotion.EmotionData
import com.calnevio.base.emotion.EmotionUtils
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.message.FriendOnlinePoster
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.utils.PermissionHelper
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.KeyboardUtils

import java.lang.ref.SoftReference
import java.util.IdentityHashMap
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * Several methods cast context to Activity without checking, so the bar must be created with an
 * Activity context. The soft-input listener this class implements is registered in initEvents only
 * in that case.
 */
class ConversationInputMenuBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KeyboardUtils.OnSoftInputChangedListener {
    private val voiceButton: AppCompatImageView
    private val extraButton: AppCompatImageView
    private val recallButton: AppCompatImageView
    private val emotionButton: AppCompatImageView
    private val sendButton: AppCompatImageView
    private val inputView: AppCompatEditText
    /**
     * The dialog is created on first access. releaseResources dismisses it, which builds it even
     * if recording never started.
     */
    private val recordingDialog: RecordingDialog by lazy { RecordingDialog(context) }
    private val recordButton: AudioRecordButton
    private val burnView: View
    /**
     * The toggle methods clear the other two flags before flipping their own, so at most one of
     * these three is true at a time. Each toggle reads the old value to choose its branch and
     * flips the flag only at the end.
     */
    private var emotionMode = false
    private var voiceMode = false
    private var extraMode = false
    private var isKeyDown = false

    /**
     * 是否在键盘展开状态.
     */
    private var keyboardVisible = false

    /**
     * 布局内容的父容器.
     */
    private lateinit var contentView: View

    /**
     * 输入监听.
     */
    private var inputListener: ConversationInputLayout.OnInputListener? = null

    /**
     * 扩展布局显示状态监听器.
     */
    private var extendLayoutListener: OnInputExtendLayoutStateListener? = null

    /**
     * These hold resource ids rather than constants because applyLightTheme swaps them for white
     * variants, and every later icon reset reads them.
     */
    private var emojiIcon = R.mipmap.btn_chat_emoj
    private var voiceIcon = R.mipmap.btn_chat_tape
    private var addIcon = R.mipmap.btn_chat_add_gray
    private var keyboardIcon = R.mipmap.btn_chat_key

    /**
     * 当前聊天的会话类型
     */
    private var conversationType = 1
    /**
     * Used for the draft lookup, the typing task and the Qid handed to the record button, so it
     * must be set through setConversationInfo before those run.
     */
    private var conversationId = 0L

    /**
     * 是否是受限会话(隐藏语音与撤回按钮)
     */
    private var isRestrictedMode = false

    /**
     * 表情输入计数.
     */
    private var emotionCount = 0

    /**
     * 撤回按钮的强制显示状态(为true时隐藏)
     */
    private var burnOverride:Boolean? = null

    /**
     * Checked by the panel, voice, recall and send handlers, which return at once when it is true.
     * setBannedTalk and setSecretMode(false) set it; enableTalk and setSecretMode(true) clear it.
     */
    private var banned = false

    /**
     * 开始录音时，设置为false，录音终止后，设置为true.
     */
    private var recordEnabled = true

    /**
     * 群聊@时，使用的文本颜色.
     */
    private val atTextColor by lazy { UiUtil.getColor(R.color.color_007EFA) }
    /**
     * Two sevenths of the screen height, for example 600 px on a 2100 px screen.
     * onSoftInputChanged ignores reported heights from 1 up to this value.
     */
    private val keyboardMinHeight by lazy { UiUtil.getScreenHeight(context) * 2 / 7 }

    /**
     * 为true时，忽略下一次输入的"@".
     */
    private var atInputPending = false
    /**
     * Used only by the IME send action, which ignores repeats within 800 ms of the last send.
     */
    private var lastSendTime = 0L

    /**
     * 单聊"正在输入"功能的计时任务.
     */
    private var typingTimer: Timer? = null

    /**
     * "正在输入"功能的计时任务周期.
     *
     * @see startTypingTimer
     */
    private val typingIntervalMs = 5000L

    /**
     * 表情输入最大数量.
     *
     * 超过此值后，不能在输入框继续输入表情.
     */
    private val maxEmotionCount = 2000

    /**
     * @代表用户与文本起始位置索引的映射集合.
     *
     * [DraftTable.AppointIndex]
     */
    private val atPatterns by lazy { IdentityHashMap<Pattern, DraftTable.AppointIndex>() }

    init {
        setBackgroundColor(
            UiUtil.getAttrColor(
                context, R.attr.title_bar_background_color
            )
        )
        // Inflating into this view first is what lets the findViewById calls below find the child
        // views.
        inflate(context, R.layout.component_conversation_input_menu_bar, this)
        setPadding(UiUtil.dpToPx(9F), 0, UiUtil.dpToPx(9F), 0)
        setBackgroundColor(UiUtil.getAttrColor(context, R.attr.title_bar_background_color))
        minHeight = context.resources.getDimensionPixelOffset(R.dimen.input_menu_height)
        voiceButton = findViewById(R.id.btnVoice)
        extraButton = findViewById(R.id.btnExtra)
        recallButton = findViewById(R.id.btnDoubleRecall)
        emotionButton = findViewById(R.id.btnEmotion)
        sendButton = findViewById(R.id.btnSend)
        inputView = findViewById(R.id.inputView)
        recordButton = findViewById(R.id.recordButton)
        burnView = findViewById(R.id.burnView)
        burnView.forbidAccessibility()
        burnView.setOnClickListener {
            val now = System.currentTimeMillis()
            // A click within 800 ms of the last accepted one is dropped, unless the view is
            // Checkable. For example, clicks at 1000 ms and 1500 ms: the second is ignored and the
            // stored time stays 1000.
            if (now - burnView.getLastClickTime() <= 800L && burnView !is Checkable) {
                return@setOnClickListener
            }
            burnView.setLastClickTime(now)
            inputListener?.onInputStateChanged()
        }
        //点开聊天窗口,无论上次有没有清除焦点,都不需要焦点
        inputView.clearFocus()
        // This runs during construction, so any keyboard state left from earlier is closed.
        hideKeyboard()

        sendButton.forbidAccessibility()
        // conversationType still holds its default here, so the icon reflects that value until
        // handleRecall refreshes it.
        updateRecallButton()

        // With Enter-to-send on, the input becomes single-line and shows a send action. The
        // listener reports the event as handled even when it is inside the debounce window, so the
        // Enter never inserts a newline.
        if (SpHoldHelper.enterKeySendMessage) {
            inputView.imeOptions = EditorInfo.IME_ACTION_SEND
            inputView.setSingleLine()
            inputView.setOnEditorActionListener { _, actionId, event ->
                var handled = false
                // A hardware Enter can arrive as separate down and up events. The 800 ms window
                // against lastSendTime keeps them to one send.
                if (EditorInfo.IME_ACTION_SEND == actionId || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    val now = System.currentTimeMillis()
                    if (now - lastSendTime > 800L) {
                        sendMessage()
                        lastSendTime = now
                    }
                    handled = true
                }
                handled
            }
        }

        // Runs last because the listeners it attaches use the view fields assigned above.
        initEvents()
    }

    /**
     * Refreshes the recall icon, so it picks up the current conversation type and privilege, and
     * then tells the input listener.
     */
    private fun handleRecall() {
        if (banned) {
            return
        }
        updateRecallButton()
        inputListener?.onRecordAudioOpen()
    }

    /**
     * The window is switched to ADJUST_PAN first, so swapping between the keyboard and the panel
     * pans the window instead of resizing the layout. Opening the panel focuses the input, pins
     * the content when the keyboard is up, and hides the keyboard. Closing it brings the keyboard
     * back only if the input still has focus.
     */
    private fun toggleEmotionPanel() {
        if (banned) {
            return
        }
        (context as Activity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        extraMode = false
        voiceMode = false
        voiceButton.setBackgroundResource(voiceIcon)
        extraButton.setBackgroundResource(addIcon)

        recordButton.isVisible = false
        inputView.isVisible = true
        if (emotionMode) {
            emotionButton.setBackgroundResource(emojiIcon)
            if (inputView.hasFocus()) {
                // Pinning the content height for 200 ms stops the keyboard that is about to open
                // from pushing the panel area up.
                collapseContent()
                showKeyboard()
            }
            extendLayoutListener?.onEmotionPanelHidden()
        } else {
            emotionButton.setBackgroundResource(keyboardIcon)
            inputView.requestFocus()
            if (keyboardVisible) {
                // collapseContent runs only when the keyboard is up, because only then does hiding
                // it change the space the content needs.
                collapseContent()
            }
            hideKeyboard()
            extendLayoutListener?.onEmotionPanelShown()
        }
        emotionMode = !emotionMode
    }

    /**
     * Called from onSoftInputChanged once the keyboard really opens. It clears every mode flag,
     * restores the idle icons and rebuilds the right-hand buttons from the current text.
     */
    private fun onKeyboardOpened() {
        emotionMode = false
        voiceMode = false
        extraMode = false

        voiceButton.setBackgroundResource(voiceIcon)
        emotionButton.setBackgroundResource(emojiIcon)
        extraButton.setBackgroundResource(addIcon)

        // Same three cases as onTextChanged. Empty text with the voice button shown, or in
        // restricted mode, shows the extra and recall buttons. Empty text without the voice button
        // shows a disabled send button at 0.3 alpha. Any text shows an enabled send button.
        if (isInputEmpty()) {
            if (isRestrictedMode || voiceButton.isVisible) {
                sendButton.isGone = true
                extraButton.isVisible = true
                updateViewVisibility(recallButton, true)
            } else {
                sendButton.isEnabled = false
                sendButton.alpha = 0.3f
                sendButton.isVisible = true
                extraButton.isGone = true
                updateViewVisibility(recallButton, false)
            }
            emotionButton.isVisible = true
        } else {
            sendButton.isVisible = true
            extraButton.isGone = true
            updateViewVisibility(recallButton, false)
            emotionButton.isVisible = true

            sendButton.isEnabled = true
            sendButton.alpha = 1F

            // Selecting at the text length puts the caret after the last character, for example
            // position 5 for "hello".
            inputView.setSelection(getInputText().length)
        }

        // 重新获取焦点
        inputView.requestFocus()
    }

    /**
     * Closing the panel with empty input only restores the extra and recall buttons. With text
     * present it shows send and reopens the keyboard behind a content collapse. Opening the panel
     * always shows the text field and hides send, even if there is text.
     */
    private fun toggleExtraPanel() {
        if (banned) {
            return
        }
        (context as Activity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        voiceMode = false
        emotionMode = false
        voiceButton.setBackgroundResource(voiceIcon)
        emotionButton.setBackgroundResource(emojiIcon)
        if (extraMode) {
            if (isInputEmpty()) {
                emotionButton.isVisible = true
                updateViewVisibility(recallButton, true)
                extraButton.isVisible = true
                sendButton.isGone = true
            } else {
                emotionButton.isVisible = true
                updateViewVisibility(recallButton, false)
                extraButton.isGone = true
                sendButton.isVisible = true

                inputView.requestFocus()
                collapseContent()
                showKeyboard()
            }
            extraButton.setBackgroundResource(addIcon)
            extendLayoutListener?.onExtraPanelHidden()
        } else {
            inputView.isVisible = true
            recordButton.isGone = true
            emotionButton.isVisible = true
            updateViewVisibility(recallButton, true)
            sendButton.isGone = true

            // The open-state icon is a fixed resource, not addIcon, so it does not change with
            // applyLightTheme. Closing the panel restores addIcon.
            extraButton.setBackgroundResource(R.mipmap.btn_chat_add)
            if (keyboardVisible) {
                collapseContent()
            }
            hideKeyboard()
            extendLayoutListener?.onExtraPanelShown()
        }
        extraMode = !extraMode
    }

    /**
     * 发送消息
     */
    private fun sendMessage() {
        if (banned) {
            return
        }
        val input = getInputText()
        // isNullOrBlank rejects whitespace-only input as well, for example "   ", and shows a
        // toast instead of sending.
        if (input.isNullOrBlank()) {
            UiUtil.showToast(R.string.do_not_send_empty_message)
            return
        }
        // The mentions must be read before clearInput, because clearInput empties atPatterns and
        // getAppoints would then return null.
        val appoints = getAppoints()
        clearInput()
        inputListener?.onSend(input, appoints)
    }

    /**
     * All mode changes sit inside the lambda passed to PermissionHelper.requestRuntimePermissions,
     * so nothing changes until that helper calls it.
     */
    private fun toggleVoiceMode() {
        if (banned) {
            return
        }
        //判断权限
        PermissionHelper.requestRuntimePermissions(
            UiUtil.getString2(R.string.pass_permission_title),
            UiUtil.getString2(R.string.record_permission_hint),
            false,
            {
                // Group chats pan the window and private chats resize it. This is why
                // resetToKeyboardState treats private chats in voice mode differently.
                if (ConversationHelper.isGroupChat(conversationType)) {
                    (context as Activity).window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    )
                } else {
                    (context as Activity).window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    )
                }

                // Leaving voice mode sends onVoiceModeChanged(false) only in group chats, while
                // entering it always sends true. It then shows the text field and reopens the
                // keyboard.
                if (voiceMode) {
                    voiceButton.setBackgroundResource(voiceIcon)
                    if (ConversationHelper.isGroupChat(conversationType)) {
                        extendLayoutListener?.onVoiceModeChanged(false)
                    }
                    inputView.isVisible = true
                    recordButton.isVisible = false
                    emotionButton.isVisible = true
                    if (isInputEmpty()) {
                        updateViewVisibility(recallButton, true)
                        extraButton.isVisible = true
                        sendButton.isGone = true
                    } else {
                        updateViewVisibility(recallButton, false)
                        extraButton.isGone = true
                        sendButton.isVisible = true
                    }
                    inputView.requestFocus()
                    showKeyboard()
                } else {
                    // Entering voice mode also clears the emotion and extra flags, swaps the text
                    // field for the record button and hides the keyboard.
                    voiceButton.setBackgroundResource(keyboardIcon)
                    emotionMode = false
                    extraMode = false
                    extendLayoutListener?.onVoiceModeChanged(true)
                    recordButton.isVisible = true
                    inputView.isGone = true
                    emotionButton.isVisible = true
                    updateViewVisibility(recallButton, true)
                    extraButton.isVisible = true
                    sendButton.isGone = true
                    hideKeyboard()
                }
                voiceMode = !voiceMode
                // Both branches leave the emotion and extra icons idle, because voice mode and
                // those panels never show at the same time.
                emotionButton.setBackgroundResource(emojiIcon)
                extraButton.setBackgroundResource(addIcon)
            }, null, null, "MICROPHONE"
        )
    }

    /**
     * 设置会话的相关信息.
     *
     * @param conversationType 会话类型
     * @param conversationId 会话ID
     * @param isSecret 是否是私密会话
     */
    fun setConversationInfo(
        conversationType: Int, conversationId: Long, isSecret: Boolean = false
    ) {
        this.conversationType = conversationType
        this.conversationId = conversationId
        // The voice button is shown only outside restricted mode, and onTextChanged reads its
        // visibility to decide the button layout.
        isRestrictedMode = 2 == conversationType || 200L == conversationId

        voiceButton.isVisible = !isRestrictedMode

        // setBurnButtonVisible(false) also sets burnOverride, so recallButton stays hidden through
        // every later visibility update.
        if (isSecret || isRestrictedMode) {
            setBurnButtonVisible(false)
        } else {
            updateViewVisibility(recallButton, true)
        }
        //1.安全模式
        if (isSecret && !SpUserHelper.isVipPrivileged()) {
            setSecretMode(false)
        } else {
            // 2.普通模式
            val loadedPatterns = IdentityHashMap<Pattern, DraftTable.AppointIndex>()
            SimpleAsyncTask.run({
                // If draftDao is null or no draft is found, the lookup yields null, and the result
                // lambda then clears the input unless the bar is banned.
                Dao.draftDao?.findDraft(conversationType, conversationId)?.let {
                    val appoints = it.ats?.ais
                    val draft = it.draft
                    // A draft with no mentions and blank text has nothing to restore, so null is
                    // returned as if no draft existed.
                    if (appoints.isNullOrEmpty() && draft.isNullOrBlank()) {
                        return@run null
                    }
                    // The cast assumes findEmoticons returns a Spannable, because spans are added
                    // to it below.
                    val targetText = EmoticonHandler.findEmoticons(
                        context,
                        draft,
                        getInputTextSize()
                    ) as Spannable
                    // A draft without mentions needs no spans and is returned with only its
                    // emotions converted.
                    if (appoints.isNullOrEmpty()) {
                        return@run targetText
                    }
                    var searchString: String
                    // Each saved mention is accepted only at an occurrence whose start and end
                    // equal the saved indexes. For example, "hi @abc ok" with start 3 and end 8
                    // matches "@abc ". A mention whose text was edited matches nowhere and is
                    // dropped, with no span and no record.
                    appoints.forEach { appoint ->
                        searchString = "@${appoint.appoint.name} "
                        // Pattern.quote makes characters in a name match literally, so a name
                        // containing "." or "(" cannot break the search.
                        val staticPattern = Pattern.compile(Pattern.quote(searchString))
                        val matcher = staticPattern.matcher(draft)
                        while (matcher.find()) {
                            if (matcher.start() == appoint.start && matcher.end() == appoint.end) {
                                loadedPatterns[staticPattern] = appoint
                                val bitmap = UiUtil.createTextBitmap(
                                    searchString, inputView.textSize, atTextColor
                                )
                                // The span draws the mention as a bitmap in atTextColor over
                                // exactly the saved range, the same kind of span that
                                // insertAppoints creates.
                                targetText.setSpan(
                                    DraftTable.Regex.AppointSpan(bitmap), appoint.start, appoint.end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                // Only the first exact match counts, so one saved record can never
                                // produce two spans.
                                break
                            }
                        }
                    }
                    return@run targetText
                }
            }) {
                try {
                    // The merge happens before the null check, but a null result always comes with
                    // an empty collected map.
                    atPatterns.putAll(loadedPatterns)
                    if (it == null) {
                        if (!isBanned()) {
                            inputView.setText("")
                        }
                        return@run
                    }
                    //草稿只有"@"时，忽略下一次输入的"@"
                    atInputPending = it.length == 1 && it.toString() == "@"
                    // The restored text is appended after a 200 ms delay and only if not banned by
                    // then. The saved mention indexes line up with the text only if the input is
                    // still empty at that point.
                    inputView.postDelayed({
                        if (!isBanned()) {
                            inputView.append(it)
                        }
                    }, 200)
                } catch (e: Exception) {
                    // An exception while applying the result is logged, and the input keeps
                    // whatever it held.
                    LogUtil.logException(e)
                }
            }
        }
    }

    /**
     * 重置输入区域成键盘状态.
     */
    fun resetToKeyboardState() {
        (context as Activity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // A private chat in voice mode keeps its voice layout. Only the soft-input mode set above
        // changes.
        if (ConversationHelper.isPrivateChat(conversationType) && voiceMode) {
            return
        }
        voiceMode = false
        emotionMode = false
        extraMode = false
        // Without a voice button outside restricted mode, the layout uses an always-visible send
        // button that is dimmed when empty. Otherwise empty input shows the extra and recall
        // buttons, and text shows send.
        if (!isRestrictedMode && !voiceButton.isVisible) {
            inputView.isVisible = true
            sendButton.isVisible = true
            emotionButton.isVisible = true
            updateViewVisibility(recallButton, false)
            recordButton.isGone = true
            extraButton.isGone = true
            if (isInputEmpty()) {
                sendButton.isEnabled = false
                sendButton.alpha = 0.3f
            } else {
                sendButton.isEnabled = true
                sendButton.alpha = 1F
            }
            voiceButton.setBackgroundResource(voiceIcon)
            emotionButton.setBackgroundResource(emojiIcon)
            extraButton.setBackgroundResource(addIcon)
            hideKeyboard()
        } else {
            inputView.isVisible = true
            // In this branch send is always enabled, and only its visibility follows whether there
            // is text.
            sendButton.isVisible = !isInputEmpty()
            sendButton.isEnabled = true
            sendButton.alpha = 1F
            recordButton.isGone = true
            emotionButton.isVisible = true
            updateViewVisibility(recallButton, true)
            extraButton.isVisible = isInputEmpty()
            voiceButton.setBackgroundResource(voiceIcon)
            emotionButton.setBackgroundResource(emojiIcon)
            extraButton.setBackgroundResource(addIcon)
            hideKeyboard()
        }
    }

    /**
     * 删除文本时，移除被删除的@记录并更新表情计数.
     */
    private fun removeAtPatternOnDelete(s: CharSequence, start: Int, before: Int) {
        // s is the text before the deletion, and before is the deleted length, so single-character
        // deletions never remove a record. rc runs from start to the end of the text, not just
        // over the deleted part.
        if (before < 2) {
            return
        }
        val length = s.length
        val subSequence = s.subSequence(start, s.length)
        val rc = subSequence.toString()
        if (rc.isNullOrBlank()) {
            return
        }
        // A record is removed only when the text from start to the end is exactly its mention and
        // the whole text ends at its saved end. For example, in "hi @abc " (length 8, record 3 to
        // 8), deleting 5 characters at 3 removes it. The break right after the removal keeps the
        // loop from iterating a modified map.
        for (pattern in atPatterns.entries) {
            //符合匹配规则 && 文本长度与记录中的结束位置相同
            if (pattern.key.matcher(rc).matches() && length == pattern.value.end) {
                //移除记录
                atPatterns.remove(pattern.key)
                break
            }
        }
        // One deletion lowers the count by at most one, however many emotions the removed text
        // holds.
        if (EmotionUtils.containsEmotion(rc) && emotionCount > 0) {
            --emotionCount
        }
    }

    /**
     * 替换输入中的表情字符为本地表情.
     */
    private fun replaceEmoticons(s: CharSequence?, start: Int, count: Int) {
        // Insertions shorter than EmotionData.maxKeyLength are left as typed and are not
        // parsed for emotions.
        if (s == null
            || count < EmotionData.maxKeyLength
        ) {
            return
        }
        // The checked range runs from the insertion point to the end of the text, so text already
        // after the caret is converted too.
        val sequence = s.subSequence(start, s.length)
        if (sequence.isEmpty()) {
            return
        }
        if (!EmotionUtils.containsEmotion(sequence)) {
            return
        }
        val spannable = EmoticonHandler.findEmoticons(
            context, sequence, getInputTextSize(), true
        )
        // The replacement fires the watcher again, but with a non-zero before, so onTextChanged
        // does not call this method a second time.
        inputView.text?.replace(start, s.length, spannable)
    }

    /**
     * clearInput also drops the mention records, resets the emotion count and stops the typing
     * timer. The keyboard state is left as it is.
     */
    fun resetToTextInput() {
        (context as Activity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        voiceMode = false
        emotionMode = false
        extraMode = false
        voiceButton.setBackgroundResource(voiceIcon)
        inputView.isVisible = true
        sendButton.isGone = true
        clearInput()
        recordButton.isGone = true
        emotionButton.isVisible = true
        emotionButton.setBackgroundResource(emojiIcon)
        updateViewVisibility(recallButton, true)

        extraButton.isVisible = true
        extraButton.setBackgroundResource(addIcon)

    }

    private fun updateRecallButton() {
        // The recall icon depends only on the conversation type and the user's privilege.
        // applyLightTheme sets the same white icon directly.
        if (conversationType == 1003) {
            recallButton.setBackgroundResource(R.mipmap.btn_chat_withdraw_w)
        } else {
            if (SpUserHelper.isVipPrivileged()) {
                recallButton.setBackgroundResource(R.mipmap.btn_chat_withdraw)
            } else {
                recallButton.setBackgroundResource(R.mipmap.btn_chat_wdvip)
            }
        }
    }

    /**
     * For recallButton, restricted mode always hides it, and a set burnOverride wins over show.
     * The generic part changes visibility only when it differs and uses GONE, so hiding frees the
     * layout space.
     */
    private fun updateViewVisibility(view: View, show: Boolean) {
        if (view == recallButton) {
            if (isRestrictedMode) {
                recallButton.isGone = true
                return
            } else {
                burnOverride?.run {
                    recallButton.isVisible = !this
                    return
                }
                recallButton.isVisible = show
            }
        }
        if (show && !view.isVisible) {
            view.isVisible = true
        } else if (!show && view.isVisible) {
            view.isGone = true
        }
    }

    /**
     * 启动"正在输入状态"定时任务.
     */
    private fun startTypingTimer() {
        // Any earlier timer is cancelled first, so only one typing task runs at a time. The task
        // runs at once and then every typingIntervalMs on the Timer's own thread.
        typingTimer?.cancel()
        typingTimer = null
        val timer = Timer()
        typingTimer = timer
        timer.schedule(
            TypingTask(
                SoftReference(inputView), conversationId
            ) {
                // The task ends its own timer from the Timer thread. The field is cleared through
                // View.post on the UI thread, and only if no newer timer has replaced it.
                timer.cancel()
                post { if (typingTimer === timer) typingTimer = null }
            }, 0L, typingIntervalMs
        )
    }

    /**
     * 停止定时任务.
     */
    private fun stopTypingTimer() {
        typingTimer?.cancel()
        typingTimer = null
    }

    /**
     * 延时恢复内容区中的浮动布局.
     */
    private fun scheduleResetContentWeight() {
        postDelayed({
            // The cast requires contentView's parent to be a LinearLayout. Restoring the weight to
            // 1 lets the content fill again 200 ms after collapseContent pinned it.
            val params = contentView.layoutParams as LinearLayout.LayoutParams
            //恢复浮动布局
            params.weight = 1f
        }, 200)
    }

    /**
     * Mentions are matched by uid, so a record for the same user under any name counts.
     */
    private fun containsAppoint(appoint: Appoint): Boolean {
        atPatterns.values.forEach {
            if (appoint.uid == it.appoint.uid) {
                return true
            }
        }
        return false
    }

    /**
     * When the input ends in "@", that character is deleted first, so an inserted mention replaces
     * the "@" that started it.
     */
    private fun checkAtTrigger(

    ) {
        val input = getInputText()
        if (TextUtils.isEmpty(input)) {
            return
        }
        val sub = input.substring(input.length - 1, input.length)
        if (sub == "@") {
            deleteLastChar()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvents() {
        voiceButton.forbidAccessibility()
        // Each button drops clicks within 500 ms of its last accepted click. These image views are
        // not Checkable, so the time window alone decides.
        voiceButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - voiceButton.getLastClickTime() <= 500L && voiceButton !is Checkable) {
                return@setOnClickListener
            }
            voiceButton.setLastClickTime(now)
            toggleVoiceMode()
        }
        recallButton.forbidAccessibility()
        recallButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - recallButton.getLastClickTime() <= 500L && recallButton !is Checkable) {
                return@setOnClickListener
            }
            recallButton.setLastClickTime(now)
            handleRecall()
        }
        extraButton.forbidAccessibility()
        extraButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - extraButton.getLastClickTime() <= 500L && extraButton !is Checkable) {
                return@setOnClickListener
            }
            extraButton.setLastClickTime(now)
            toggleExtraPanel()
        }
        emotionButton.forbidAccessibility()
        emotionButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - emotionButton.getLastClickTime() <= 500L && emotionButton !is Checkable) {
                return@setOnClickListener
            }
            emotionButton.setLastClickTime(now)
            toggleEmotionPanel()
        }
        sendButton.forbidAccessibility()
        sendButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - sendButton.getLastClickTime() <= 500L && sendButton !is Checkable) {
                return@setOnClickListener
            }
            sendButton.setLastClickTime(now)
            sendMessage()
        }
        // On ACTION_UP with a panel open and the keyboard closed, the content is pinned before the
        // keyboard opens. On ACTION_DOWN in the plain text state the window switches to resize.
        // Returning false lets the EditText handle the touch as usual.
        inputView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (!keyboardVisible && (extraMode || emotionMode)) {
                    collapseContent()
                }
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!keyboardVisible && !voiceMode && !emotionMode && !extraMode) {
                    (context as Activity).window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    )
                }
            }
            false
        }
        // Returning false leaves every key to the EditText. Only the down and up state of
        // KEYCODE_UNKNOWN is recorded.
        inputView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    isKeyDown = true
                } else if (event.action == KeyEvent.ACTION_UP) {
                    isKeyDown = false
                }
            }
            false
        }
        //输入框实时监听(判空,按钮切换,表情替换,是否有新@)
        inputView.addTextChangedListener(object : TextWatcher {

            // In private chats with the privacy flag off, inserting text at position 0 while no
            // timer runs starts the typing task. Changing text from position 0 stops it, for
            // example when the whole text is cleared.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //只有单聊需要这个逻辑(每5秒钟，发送正在输入中)
                if (ConversationHelper.isPrivateChat(conversationType) && SpUserHelper.isPrivacyFlag1Off) {
                    if (typingTimer == null && start == 0 && after > 0) {
                        startTypingTimer()
                    } else if (start == 0 && count > 0) {
                        stopTypingTimer()
                    }
                }

                // With no mentions recorded and a zero emotion count, deletions need no
                // bookkeeping.
                if (atPatterns.isEmpty() && emotionCount == 0) {
                    return
                }
                // during user delete operation(only delete)
                if (after == 0 && count > 0) {
                    s ?: return
                    if (s.isEmpty()) {
                        return
                    }
                    removeAtPatternOnDelete(s, start, count)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button layout is read from the live text, not from s, and repeats the three
                // cases used in onKeyboardOpened.
                val currentText = inputView.text
                if (currentText.isNullOrEmpty()) {
                    if (isRestrictedMode || voiceButton.isVisible) {
                        sendButton.isGone = true
                        extraButton.isVisible = true
                        updateViewVisibility(recallButton, true)
                    } else {
                        sendButton.isEnabled = false
                        sendButton.alpha = 0.3f
                        sendButton.isVisible = true
                        extraButton.isGone = true
                        updateViewVisibility(recallButton, false)
                    }
                } else {
                    sendButton.isVisible = true
                    extraButton.isGone = true
                    updateViewVisibility(recallButton, false)

                    sendButton.isEnabled = true
                    sendButton.alpha = 1F
                }

                //仅在新增输入时替换表情
                if (before == 0 && count > 0) {
                    replaceEmoticons(s, start, count)
                }

                // 判空 && 群聊 && 新输入了一个字符
                s ?: return
                // Only a single "@" typed in a group chat counts. A pasted "@abc" has count 4 and
                // is skipped. The listener is told whether an @all mention is already present.
                if (ConversationHelper.isGroupChat(conversationType) && before == 0 && count == 1) {
                    if (s.subSequence(start, count + start).toString() != "@") {
                        return
                    }
                    if (atInputPending) {
                        atInputPending = false
                        return
                    }
                    inputListener?.onExistsAllUpdated(containsAppointAll())
                }
            }

            override fun afterTextChanged(s: android.text.Editable?) {

            }
        })
        // Registered only with an Activity context. releaseResources does not unregister it.
        val activity = context
        if (activity is Activity) {
            KeyboardUtils.registerSoftInputChangedListener(activity, this@ConversationInputMenuBar)
        }
        // Start disables recording, vibrates and shows the dialog. Finish, too-short and cancel
        // each re-enable recording, dismiss the dialog and restore the button label inside
        // tryLogged, so an exception there is logged and not thrown.
        recordButton.setOnRecorderListener(object : AudioRecordButton.OnRecorderListener {
            override fun onRecordStart() {
                recordEnabled = false
                // 录音震动
                recordButton.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                if (!recordingDialog.isShowing) {
                    recordingDialog.show()
                }
                recordButton.text = UiUtil.getString2(R.string.release_to_talk)
            }

            override fun onRecordFinished(path: String, millis: Long) {
                tryLogged {
                    recordEnabled = true
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                    recordButton.text = UiUtil.getString2(R.string.press_to_talk)
                    inputListener?.onRecordFinished(path, millis)
                }
            }

            override fun onTooShort() {
                tryLogged {
                    recordEnabled = true
                    UiUtil.showToast(R.string.recorder_time_too_short)
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                    recordButton.text = UiUtil.getString2(R.string.press_to_talk)
                }
            }

            // The dialog is shown again if it was closed, and both the label and the dialog switch
            // to the cancel state while the finger is in the cancel area.
            override fun onWillCancel(willCancel: Boolean) {
                if (!recordingDialog.isShowing) {
                    recordingDialog.show()
                }
                recordButton.text = if (willCancel) {
                    UiUtil.getString2(R.string.release_to_cancel_send)
                } else {
                    UiUtil.getString2(R.string.release_to_talk)
                }
                recordingDialog.setCancelState(willCancel)
            }

            override fun onCancel() {
                tryLogged {
                    recordEnabled = true
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                    recordButton.text = UiUtil.getString2(R.string.press_to_talk)
                }
            }

            // Built from the current fields on every call, so it follows later setConversationInfo
            // calls.
            override fun getQid(): Qid = Qid(conversationType, conversationId)
        })
    }

    /**
     * 设置父容器状态，保持高度，并修改权重为0，从而达到把下面的布局顶上去的效果，
     * 使之在弹出键盘的时候不会把extendLayout挤上去.
     */
    private fun collapseContent() {
        // The current measured height is written as a fixed height. For example, content 1200 px
        // tall keeps 1200 px while its weight is 0.
        val params = contentView.layoutParams as LinearLayout.LayoutParams
        params.height = contentView.height
        // 重置父容器的权重:由1改为0
        params.weight = 0F
        // 延时更新
        scheduleResetContentWeight()
    }

    private fun showKeyboard() {
        // Focus comes first because the soft keyboard attaches to the focused view.
        inputView.requestFocus()
        KeyboardUtils.showSoftInput(inputView)
    }

    fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(inputView)
    }

    /**
     * 是否为空字符串.
     */
    private fun isInputEmpty(): Boolean {
        // A null Editable counts as empty.
        return inputView.text?.toString()?.isEmpty() ?: true
    }

    /**
     * The counters and records are cleared before setText(""), so the watcher's beforeTextChanged
     * sees nothing to track and returns early.
     */
    fun clearInput() {
        //清除表情数量
        emotionCount = 0
        //清楚@
        atPatterns.clear()
        inputView.setText("")
        //停止文字定时任务
        stopTypingTimer()
    }

    /**
     * Only a soft-keyboard DEL key-down is dispatched, so the EditText deletes the character
     * before the cursor, as a backspace would.
     */
    fun deleteLastChar() {
        val text = getInputText()
        if (TextUtils.isEmpty(text)) {
            return
        }

        val event = KeyEvent(
            0L,
            0L,
            KeyEvent.ACTION_DOWN,
            KeyEvent.KEYCODE_DEL,
            0,
            0,
            0,
            0,
            KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
        )
        inputView.dispatchKeyEvent(event)
    }

    /**
     * Returns null, not an empty list, when there are no mentions. The order follows
     * IdentityHashMap iteration, which is not insertion order.
     */
    fun getAppoints(): ArrayList<Appoint>? {
        return if (atPatterns.isEmpty()) {
            null
        } else {
            val result = arrayListOf<Appoint>()
            atPatterns.forEach {
                result.add(it.value.appoint)
            }
            result
        }
    }

    /**
     * Returns null when banned or empty, so no draft is stored for a locked input. The mention
     * ranges are copied as recorded, and setConversationInfo matches them against the draft text
     * later.
     */
    fun getDraft(): DraftTable? {
        if (isBanned()) {
            return null
        }
        val s = getInputText()
        if (s.isEmpty()) {
            return null
        }
        val appoints = if (atPatterns.isEmpty()) {
            null
        } else {
            val ais = arrayListOf<DraftTable.AppointIndex>()
            ais.addAll(atPatterns.values)
            DraftTable.AICollection(ais)
        }
        return DraftTable(conversationId, conversationType, s, appoints)
    }

    fun getInputText(): String {
        return inputView.text?.toString() ?: ""
    }

    fun getInputTextSize(): Int {
        return inputView.textSize.toInt()
    }

    /**
     * Hides the keyboard through the window, so it works even if inputView lost focus. It then
     * stops the recorder, the typing timer and the dialog.
     */
    fun releaseResources() {
        if (context is Activity) {
            KeyboardUtils.hideSoftInput((context as Activity).window)
        }
        recordButton.destroy()
        stopTypingTimer()
        recordingDialog.dismiss()
    }

    /**
     * reset = true always hides the keyboard. reset = false reopens it only when there is text.
     * Empty input with reset false leaves the keyboard as it is.
     */
    fun resetInputMode(reset: Boolean) {
        (context as Activity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        emotionMode = false
        voiceMode = false
        extraMode = false

        if (isInputEmpty()) {
            emotionButton.isVisible = true
            updateViewVisibility(recallButton, true)
            extraButton.isVisible = true
            sendButton.isGone = true
        } else {
            emotionButton.isVisible = true
            updateViewVisibility(recallButton, false)
            extraButton.isGone = true
            sendButton.isVisible = true

            inputView.requestFocus()
            if (!reset) {
                showKeyboard()
            }
        }
        if (reset) {
            hideKeyboard()
        }

        extraButton.setBackgroundResource(addIcon)
        voiceButton.setBackgroundResource(voiceIcon)

    }

    /**
     * Stores the inverse, so false makes burnOverride true, and from then on recallButton stays
     * hidden whatever later calls ask for.
     */
    fun setBurnButtonVisible(display: Boolean) {
        burnOverride = !display
        updateViewVisibility(recallButton, display)
    }

    /**
     * 应用白色主题.
     */
    fun applyLightTheme() {
        setBackgroundColor(Color.TRANSPARENT)
        inputView.setBackgroundResource(R.drawable.bg_corners_20_black_alpha_50)
        inputView.setTextColor(Color.WHITE)
        inputView.setHintTextColor(
            ContextCompat.getColor(context, R.color.color_7F7F7F)
        )
        inputView.setHint(R.string.say_something)

        recordButton.setBackgroundResource(R.drawable.bg_semicircle_black_alpha_40)
        recordButton.setTextColor(Color.WHITE)

        emojiIcon = R.mipmap.btn_chat_emoj_w
        voiceIcon = R.mipmap.btn_chat_tape_w
        addIcon = R.mipmap.btn_chat_add_w
        keyboardIcon = R.mipmap.btn_chat_key_w

        voiceButton.setBackgroundResource(voiceIcon)
        extraButton.setBackgroundResource(addIcon)
        emotionButton.setBackgroundResource(emojiIcon)

        recallButton.setBackgroundResource(R.mipmap.btn_chat_withdraw_w)
    }

    fun setVoiceButtonVisible(visible: Boolean) {
        voiceButton.isVisible = visible
        val text = inputView.text
        // Hiding the voice button on empty input switches to the dimmed send layout, opens the
        // keyboard after 100 ms in private chats, and leaves voice mode without calling
        // onVoiceModeChanged.
        if (text.isNullOrEmpty()) {
            if (!visible) {
                //设置请输入,并显示键盘.
                sendButton.isEnabled = false
                sendButton.alpha = 0.3f
                sendButton.isVisible = true
                extraButton.isGone = true
                updateViewVisibility(recallButton, false)
                if (ConversationHelper.isPrivateChat(conversationType)) {
                    inputView.postDelayed({ showKeyboard() }, 100)
                }
                if (voiceMode) {
                    voiceMode = !voiceMode
                    voiceButton.setBackgroundResource(voiceIcon)
                    recordButton.isGone = true
                    inputView.isVisible = true
                }
            } else {
                sendButton.isGone = true
                extraButton.isVisible = true
                updateViewVisibility(recallButton, true)
            }
        } else {
            sendButton.isVisible = true
            extraButton.isGone = true

            sendButton.isEnabled = true
            sendButton.alpha = 1F
        }
    }

    fun setBannedTalk(isBannedAll: Boolean) {
        // Only true has an effect. Unbanning goes through enableTalk.
        if (!isBannedAll) {
            return
        }
        this.banned = true
        //关闭功能
        resetToTextInput()
        // The text is cleared after the input is disabled, and the hint, centred, becomes the only
        // visible content.
        inputView.gravity = Gravity.CENTER
        inputView.isEnabled = false
        inputView.isSelected = false
        inputView.isClickable = false
        inputView.setText("")
        inputView.setHint(UiUtil.getString2(if (isBannedAll) R.string.banned_talk_all else R.string.banned_talk_single))

        voiceButton.isClickable = false
        extraButton.isClickable = false
        recallButton.isClickable = false
        emotionButton.isClickable = false
        sendButton.isClickable = false
    }

    fun clearInputFocus() {
        inputView.clearFocus()
        //隐藏键盘.
        hideKeyboard()
    }

    fun setSecretMode(on: Boolean) {
        // recallButton is hidden in both branches, and enableTalk does not show it again.
        recallButton.isGone = true
        if (on) {
            banned = false
            burnView.isGone = true
            voiceButton.isClickable = true
            extraButton.isClickable = true
            emotionButton.isClickable = true
            sendButton.isClickable = true
            inputView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            inputView.setTextColor(
                UiUtil.getAttrColor(
                    inputView.context, R.attr.title_color
                )
            )
            inputView.isEnabled = true
            inputView.isSelected = true
            inputView.isClickable = true
            inputView.setText("")
        } else {
            // The off branch locks the bar and shows the notice as real text, not as a hint. The
            // watcher therefore treats the input as non-empty, but getDraft still returns null
            // because banned is set.
            banned = true
            burnView.isVisible = true
            //限制会话功能
            resetToTextInput()
            inputView.gravity = Gravity.CENTER
            inputView.setTextColor(
                UiUtil.getAttrColor(
                    inputView.context, R.attr.small_title_color
                )
            )
            inputView.isEnabled = false
            inputView.isSelected = false
            inputView.isClickable = false
            inputView.setText("")
            inputView.setText(UiUtil.getString2(R.string.secret_use_only_vip))

            voiceButton.isClickable = false
            extraButton.isClickable = false
            emotionButton.isClickable = false
            sendButton.isClickable = false
        }
    }

    /**
     * 普通模式.
     */
    fun enableTalk() {
        // Restores clickability and the hint, but not the text colour or recallButton visibility
        // changed by setSecretMode.
        this.banned = false
        voiceButton.isClickable = true
        extraButton.isClickable = true
        recallButton.isClickable = true
        emotionButton.isClickable = true
        sendButton.isClickable = true
        inputView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        inputView.isEnabled = true
        inputView.isSelected = true
        inputView.isClickable = true
        inputView.setHint(R.string.input_message)
    }

    fun insertEmotion(text: CharSequence) {
        // maxEmotionCount caps insertions counted by emotionCount. Deleting emotions frees room
        // only through removeAtPatternOnDelete.
        if (emotionCount >= maxEmotionCount) {
            UiUtil.showToastText(
                UiUtil.getFormattedString(
                    R.string.emotion_input_exceeds_limit, maxEmotionCount
                )
            )
            return
        }
        // 0.不能超过最大输入支持的字符数
        if (text.length > context.resources.getInteger(R.integer.conversation_input_length) - getInputText().length) {
            return
        }
        //1.在光标处插入
        inputView.text?.insert(inputView.selectionStart, text)
        ++emotionCount
    }

    fun containsAppointAll(): Boolean {
        if (atPatterns.isEmpty()) {
            return false
        }
        atPatterns.values.forEach {
            if (it.appoint.uid == -1L) {
                return true
            }
        }
        return false
    }

    fun insertAppoints(appoints: Array<Appoint>, isInput: Boolean = false) {
        if (isInput) {
            // The typed "@" is removed before any start index is computed, so the indexes match
            // the final text.
            checkAtTrigger()
        }
        appoints.forEach {
            //已包含@全体时不再重复添加
            if (it.uid == -1L && containsAppoint(it)) {
                return@forEach
            }
            if (ConversationHelper.isSelf(it.uid)) {
                return@forEach
            }
            var searchString: String = if (it.uid == -1L) UiUtil.getString2(R.string.appoint_all) else it.name
            searchString = "@$searchString "
            val start = getInputText().length
            // A fresh Pattern per mention gives each one its own key, even for repeated names.
            atPatterns[Pattern.compile(Pattern.quote(searchString))] = DraftTable.AppointIndex(
                it, start, start + searchString.length
            )
            val bitmap = UiUtil.createTextBitmap(searchString, inputView.textSize, atTextColor)
            val ss = Spannable.Factory.getInstance().newSpannable(searchString)
            ss.setSpan(DraftTable.Regex.AppointSpan(bitmap), 0, searchString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            inputView.append(ss)
        }

        // The keyboard opens 100 ms after focus is requested, once the appended spans are in the
        // field.
        inputView.requestFocus()
        // 延时弹出键盘
        inputView.postDelayed({
            showKeyboard()
        }, 100)
    }

    /**
     * Must be called before anything reaches collapseContent, because contentView is lateinit and
     * an early access throws.
     */
    fun setContentView(view: View) {
        contentView = view
    }

    fun setOnInputExtendLayoutStateListener(onExtendLayoutStateListener: OnInputExtendLayoutStateListener) {
        this.extendLayoutListener = onExtendLayoutStateListener
    }

    fun setOnInputListener(onInputListener: ConversationInputLayout.OnInputListener) {
        this.inputListener = onInputListener
    }

    fun isBanned(): Boolean {
        return banned
    }

    /**
     * 联动表情面板的显示扩展布局的状态.
     *
     * 目前有：
     * 1. 表情面板
     * 2. 输入...更多
     */
    interface OnInputExtendLayoutStateListener {
        /**
         * 关闭表情面板.
         */
        fun onEmotionPanelHidden()

        /**
         * 打开表情面板.
         */
        fun onEmotionPanelShown()

        /**
         * 打开"更多".
         */
        fun onExtraPanelShown()

        /**
         * 打开键盘.
         */
        fun onKeyboardShown()

        /**
         * 关闭"更多".
         */
        fun onExtraPanelHidden()

        /**
         * 键盘高度发生变化.
         *
         * @param keyboardHeight 键盘高度
         */
        fun onKeyboardHeightChanged(keyboardHeight: Int)

        /**
         * 开启/关闭语音模式.
         */
        fun onVoiceModeChanged(isOpen: Boolean)
    }

    override fun onSoftInputChanged(height: Int) {
        // Heights from 1 to keyboardMinHeight are ignored as not being a real keyboard. For
        // example, with a 600 px threshold, 400 is ignored, 800 counts as open and 0 counts as
        // closed.
        if (height in 1..keyboardMinHeight) {
            return
        }
        keyboardVisible = height > 0
        inputView.isCursorVisible = keyboardVisible
        if (height > 0) {
            extendLayoutListener?.onKeyboardShown()
            onKeyboardOpened()
        } else {
            // The window goes back to resize only when no panel or voice mode holds the space the
            // keyboard left.
            if (!voiceMode && !emotionMode && !extraMode) {
                (context as Activity).window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
        }
        // The listener gets every height that was not ignored, including 0 when the keyboard
        // closes.
        extendLayoutListener?.onKeyboardHeightChanged(height)
    }

    /**
     * Runs on the Timer thread. Empty or unreadable text ends the timer through the callback,
     * unchanged text is skipped, and changed text calls MessageSender.clearUser when the friend is
     * online.
     */
    private class TypingTask(
        private val inputViewRef: SoftReference<AppCompatEditText>,
        private val conversationId: Long,
        private val cancelCallback: (() -> Unit)?
    ) : TimerTask() {
        /**
         * Starts empty, so the first non-empty read always differs and triggers a call.
         */
        private var lastContent = ""

        private fun getInputContent(): String? {
            // The view is held through a SoftReference, so the read returns null once the view is
            // gone, and that null ends the timer in run.
            return tryOrNullLogged { inputViewRef.get()?.text?.toString() }
        }

        private fun sendTypingStatus() {
            if (FriendOnlinePoster.isOnline(conversationId)) {
                MessageSender.clearUser(conversationId)
            }
        }

        override fun run() {
            val content = getInputContent()
            if (content.isNullOrEmpty()) {
                cancelCallback?.invoke()
                return
            }
            if (lastContent == content) {
                return
            }
            sendTypingStatus()
            lastContent = content
        }

    }
}
