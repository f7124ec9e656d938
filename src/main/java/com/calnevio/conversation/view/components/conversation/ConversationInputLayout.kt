/*
 * Hosts the conversation input area: a menu bar for typing, plus three panels (emotions, extra
 * menu, audio recording) that sit in a frame below the bar and take the keyboard's place. The menu
 * bar reports keyboard and panel events through OnInputExtendLayoutStateListener. Each handler
 * shows one panel and hides the others through the showX methods, then calls adjustInputHeight,
 * which sizes the frame to the last keyboard height and fires onInputExtended once per extension.
 * Panel views come from ViewStubs inflated on first use and guarded by the *Inflated flags. The
 * keyboard height is persisted in SpHoldHelper and reused by getInputHeight.
 */
package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.database.entity.DraftTable
import com.calnevio.base.emotion.ConversationEmotionLayout
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.emotion.Emotion
import com.calnevio.base.emotion.OnEmotionIconClickListener
import com.dorlarix.basic.emotion.PicEmotion
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SdkVersionUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.HorizontalMenuView
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil

class ConversationInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
//region definations........................................................................................................................................................................

    private val emotionTabs by lazy {
        // Default emotion tabs, used by inflateEmotionLayout when inputType is not 2 and
        // setEmotions gave an empty array or was never called.
        intArrayOf(
            2048, 2051, 2057, 2054, 2055, 2056, 2053,
            2050, 2052
        )
    }

    /**
     * Tabs from setEmotions, where an empty array means the defaults above; read only at
     * inflation, so changes after the emotion panel exists have no effect.
     */
    private var emotionTypes = IntArray(0)

    /**
     * Items kept by setMenus; handed to menuView on inflation and again on every later setMenus
     * call.
     */
    private val menus by lazy { arrayListOf<ExtraMenu>() }

    /**
     * Conversation type from setConversation; showRecordAudio reads it on every call, while the
     * emotion and record panels read it only when they inflate.
     */
    private var inputType = 0
    private var conversationId = 0L

    /**
     * Set once each stub is inflated; they guard the lateinit panel views, which throw if read
     * before inflation.
     */
    private var emotionInflated = false
    private var menuInflated = false
    private var recordAudioInflated = false
    /**
     * Passed to setupEmotions, so it only takes effect when set before the emotion panel is first
     * shown.
     */
    private var showRecentEmotion = false

    /**
     * 表情面板是否显示
     */
    private var emotionShown = false

    /**
     * 菜单面板是否显示
     */
    private var menuShown = false

    /**
     * 录音面板是否显示
     */
    private var recordAudioShown = false

    /**
     * 键盘是否显示
     */
    private var keyboardShowing = false

    /**
     * 扩展部分是否已经显示
     */
    private var inputExtended = false
    /**
     * Last keyboard height in pixels, seeded from the stored value so panels can match the
     * keyboard before it appears in this session.
     */
    private var keyboardHeight = SpHoldHelper.keyboardHeight
    private var inputListener: OnInputListener? = null

    /**
     * menuView and emotionLayout are bound only when their stubs inflate, and contentView only by
     * setContentView; the other lateinit views are bound in init.
     */
    private lateinit var menuView: ConversationMenuView
    private lateinit var emotionLayout: ConversationEmotionLayout
    private var recordAudioView: ConversationRecordAudioView? = null
    private lateinit var inputMenuBar: ConversationInputMenuBar
    private lateinit var contentView: View
    private lateinit var audioStub: ViewStub
    private lateinit var emotionStub: ViewStub
    private lateinit var menuStub: ViewStub
    private lateinit var horizontalMenu: HorizontalMenuView
    private lateinit var frameLayout: FrameLayout
//endregion definations........................................................................................................................................................................

    init {
        // Inflates with this view as parent, so the findViewById calls below search these
        // children.
        LayoutInflater.from(context).inflate(R.layout.component_conversation_input_layout, this)

        inputMenuBar = findViewById(R.id.inputMenuBar)
        audioStub = findViewById(R.id.audioStub)
        emotionStub = findViewById(R.id.emotionStub)
        menuStub = findViewById(R.id.menuStub)
        horizontalMenu = findViewById(R.id.menuView)
        frameLayout = findViewById(R.id.frameLayout)

        // The menu bar decides which panel or keyboard state is active; each callback mirrors that
        // state here by showing at most one panel and then resizing the frame.
        inputMenuBar.setOnInputExtendLayoutStateListener(object : ConversationInputMenuBar.OnInputExtendLayoutStateListener {
            override fun onEmotionPanelHidden() {

            }

            override fun onEmotionPanelShown() {
                showRecordAudio(false)
                showEmotionLayout(true)
                showMenuLayout(false)
                adjustInputHeight()
            }

            override fun onExtraPanelShown() {
                showRecordAudio(false)
                showMenuLayout(true)
                showEmotionLayout(false)
                adjustInputHeight()
            }

            // keyboardShowing is only updated in onKeyboardHeightChanged, so this handler hides
            // panels without resizing the frame.
            override fun onKeyboardShown() {
                showRecordAudio(false)
                showEmotionLayout(false)
                showMenuLayout(false)
            }

            override fun onExtraPanelHidden() {
                showRecordAudio(false)
                showEmotionLayout(false)
                showMenuLayout(false)
                adjustInputHeight()
            }

            // Height 0 marks the keyboard as hidden and only triggers a resize. A positive height
            // is stored, pushed to each inflated panel and persisted, then all panels are hidden.
            // Example: a report of 860 with keyboardHeight 800 saves 860 and sets every inflated
            // panel to 860.
            override fun onKeyboardHeightChanged(height: Int) {
                keyboardShowing = height > 0
                if (height > 0) {
                    // Runs only when no keyboard height has been stored yet; the cast needs
                    // contentView set through setContentView, which checks its LayoutParams type.
                    if (keyboardHeight <= 0) {
                        (contentView.layoutParams as LinearLayout.LayoutParams).height = 0
                    }

                    // Storage is written only when the height changes, so repeated reports of the
                    // same height skip the write.
                    if (keyboardHeight != height) {
                        keyboardHeight = height
                        SpHoldHelper.keyboardHeight = height
                    }

                    // Only inflated panels are resized here; a panel inflated later reads
                    // keyboardHeight itself.
                    if (recordAudioInflated) {
                        if (recordAudioView?.layoutParams?.height != height) {
                            recordAudioView?.layoutParams?.height = height
                        }
                    }

                    if (emotionInflated) {
                        if (emotionLayout.layoutParams.height != height) {
                            emotionLayout.layoutParams.height = height
                        }
                    }

                    if (menuInflated) {
                        if (menuView.layoutParams.height != height) {
                            menuView.layoutParams.height = height
                        }
                    }

                    showRecordAudio(false)
                    showEmotionLayout(false)
                    showMenuLayout(false)
                }
                adjustInputHeight()
            }

            // Opening voice mode hides the other two panels, while closing it only hides the
            // record panel; the frame is resized only while the keyboard is down.
            override fun onVoiceModeChanged(isOpen: Boolean) {
                LogUtil.logWarning("this== isOpen=$isOpen")
                if (isOpen) {
                    showEmotionLayout(false)
                    showMenuLayout(false)
                }
                showRecordAudio(isOpen)
                if (!keyboardShowing) {
                    adjustInputHeight()
                }
            }
        })
    }

    /**
     * Keeps the frame in step with the shown flags. With the keyboard or any panel up,
     * onInputExtended fires once per extension, and with a panel up and the keyboard down the
     * frame takes keyboardHeight. Otherwise the frame collapses to 0 and the extension resets.
     * Example: emotions shown, keyboard down, keyboardHeight 800 and frame at 0 give a frame of
     * 800 and a hidden horizontal menu.
     */
    private fun adjustInputHeight() {
        if (keyboardShowing || emotionShown || menuShown || recordAudioShown) {
            if (!inputExtended) {
                inputListener?.onInputExtended()
                inputExtended = true
            }
            // The frame is left as it is while the keyboard is up, when no positive height is
            // stored, or when it already has that height.
            if ((emotionShown || menuShown || recordAudioShown) && !keyboardShowing && keyboardHeight > 0 && frameLayout.layoutParams?.height != keyboardHeight) {
                frameLayout.apply {
                    layoutParams?.let {
                        it.height = keyboardHeight
                        // Reassigning layoutParams makes the frame request a new layout after its
                        // height changed.
                        layoutParams = it
                    }
                }
            }
        } else {
            inputExtended = false
            frameLayout.apply {
                layoutParams?.let {
                    it.height = 0
                    layoutParams = it
                }
            }
        }
        // The horizontal menu is visible only while nothing is extended.
        horizontalMenu.setMenuVisible(!inputExtended)
    }

    private fun inflateRecordAudio() {
        if (recordAudioInflated) return
        audioStub.layoutResource = R.layout.stub_record_audio_type_choose
        audioStub.inflate()
        recordAudioView = findViewById(R.id.cLayoutRecordAudio)
        // Height rule shared with the other panels and getInputHeight: a stored height at or below
        // a quarter of the screen falls back to input_menu_extra_height. Example: a 2400 screen
        // gives a limit of 600, so a stored 0 or 500 uses the dimension while 850 is used as is.
        val lessKbHeight = UiUtil.getScreenHeight(context) / 4
        recordAudioView?.layoutParams?.apply { height = if (keyboardHeight <= lessKbHeight) context.resources.getDimension(R.dimen.input_menu_extra_height).toInt() else keyboardHeight }

        recordAudioInflated = true
        // inputType and conversationId are passed only here at inflation; setConversation does not
        // update this view afterwards.
        recordAudioView?.setRecordParams(inputType, conversationId, object : ConversationRecordAudioView.OnRecordFinishListener {
            override fun onRecordFinish(path: String, millis: Long) {
                inputListener?.onRecordFinished(path, millis)
            }
        })
    }

    private fun inflateEmotionLayout() {
        if (emotionInflated) return
        emotionStub.layoutResource = R.layout.stub_input_layout_emotion
        emotionStub.inflate()
        emotionLayout = findViewById(R.id.emotionLayout)
        val lessKbHeight = UiUtil.getScreenHeight(context) / 4
        emotionLayout.apply { layoutParams.height = if (keyboardHeight <= lessKbHeight) context.resources.getDimension(R.dimen.input_menu_extra_height).toInt() else keyboardHeight }
        emotionInflated = true
        LogUtil.logInfo("==> inflate emotion layout.")

        // inputType 2 gets the single tab 2048; otherwise the setEmotions array is used if
        // non-empty, else emotionTabs.
        val types = if (2 == inputType) intArrayOf(2048) else if (emotionTypes.isEmpty()) emotionTabs else this.emotionTypes
        emotionLayout.setupEmotions(object : OnEmotionIconClickListener {
            override fun onPicEmotionClick(emotion: PicEmotion) {
                super.onPicEmotionClick(emotion)
                inputListener?.onPicEmotionClick(emotion)
            }

            // Blank text shows a toast and sends nothing; otherwise the text and appoints are both
            // read before clearInput, then passed to onSend.
            override fun onSendButtonClicked() {
                val text = inputMenuBar.getInputText()
                if (text.isNullOrBlank()) {
                    UiUtil.showToast(R.string.do_not_send_empty_message)
                    return
                }
                val appoints = inputMenuBar.getAppoints()
                inputMenuBar.clearInput()
                inputListener?.onSend(text, appoints)
            }

            override fun onEmotionLongClick(emotion: Emotion) {
                super.onEmotionLongClick(emotion)
                inputListener?.onEmotionLongClick(emotion)
            }

            override fun onEmotionClick(emotion: Emotion) {
                // Looks up the emoticon for the emotion name at the bar's current text size and
                // inserts it at the input.
                inputMenuBar.insertEmotion(EmoticonHandler.findEmoticons(context, emotion.name, inputMenuBar.getInputTextSize()))
            }

            override fun onDeleteButtonClicked() {
                inputMenuBar.deleteLastChar()
            }

        }, showRecentEmotion, *types)
    }

    /**
     * Inflates once, hands over the stored menus and then calls onMenuInflated; only after this do
     * setMenuItemPoint and setMenuItemEnabled take effect.
     */
    private fun inflateMenuLayout() {
        if (menuInflated) return
        menuStub.layoutResource = R.layout.stub_input_layout_menu
        menuStub.inflate()
        menuView = findViewById(R.id.menuLayout)
        val lessKbHeight = UiUtil.getScreenHeight(context) / 4
        menuView.apply { layoutParams.height = if (keyboardHeight <= lessKbHeight) context.resources.getDimension(R.dimen.input_menu_extra_height).toInt() else keyboardHeight }

        menuInflated = true
        LogUtil.logInfo("==> inflate menu layout.")
        menuView.setMenuData(menus, onMenuClickListener)
        inputListener?.onMenuInflated()
    }

    /**
     * Forwards the click first, then collapses the frame, hides the menu panel if inflated and
     * resets the bar's input mode with false.
     */
    private val onMenuClickListener = object : OnConversationMenuClickListener {
        override fun onMenuClick(id: Int) {
            inputListener?.onMenuClick(id)
            if (menuInflated) {
                frameLayout.layoutParams?.let {
                    it.height = 0
                    frameLayout.layoutParams = it
                }

                menuView.visibility = View.GONE
            }
            inputMenuBar.resetInputMode(false)
        }
    }

    /**
     * The panel is shown only when isShow is true and ConversationHelper.isGroupChat(inputType)
     * holds, and recordAudioShown stores that result. The stub is inflated on the first call, even
     * when that call hides the panel.
     */
    private fun showRecordAudio(isShow: Boolean) {
        val toShow = isShow && ConversationHelper.isGroupChat(inputType)
        inflateRecordAudio()
        if (toShow) {
            // On API 30 and above the panel becomes visible 80 ms later, but recordAudioShown is
            // set at once, so adjustInputHeight already counts it as shown.
            if (SdkVersionUtil.isAtLeastApi30()) {
                recordAudioView?.postDelayed({ showRecordAudioDelayed() }, 80)
            } else recordAudioView?.visibility = View.VISIBLE
        } else {
            recordAudioView?.visibility = View.GONE
        }
        recordAudioShown = toShow
    }

    private fun showRecordAudioDelayed() {
        recordAudioView?.visibility = View.VISIBLE
    }

    /**
     * Showing inflates on demand and resets the delete button; hiding before inflation returns
     * early, when emotionShown can only be false.
     */
    private fun showEmotionLayout(isShow: Boolean) {
        if (isShow) {
            inflateEmotionLayout()
            // As with the record panel, visibility is delayed 80 ms on API 30 and above while the
            // flag below is set at once.
            if (SdkVersionUtil.isAtLeastApi30()) {
                emotionLayout.postDelayed({ showEmotionLayoutDelayed() }, 80)
            } else emotionLayout.visibility = View.VISIBLE
            emotionLayout.resetDeleteButton()
        } else {
            if (!emotionInflated) return
            emotionLayout.visibility = View.GONE
        }
        emotionShown = isShow
    }

    private fun showEmotionLayoutDelayed() {
        emotionLayout.visibility = View.VISIBLE
    }

    private fun showMenuLayout(isShow: Boolean) {
        if (isShow) {
            inflateMenuLayout()
            if (SdkVersionUtil.isAtLeastApi30()) {
                menuView.postDelayed({ showMenuLayoutDelayed() }, 80)
            } else menuView.visibility = View.VISIBLE
        } else {
            // Returns before menuShown is written, which before inflation can only be false.
            if (!menuInflated) return
            menuView.visibility = View.GONE
        }
        menuShown = isShow
    }

    private fun showMenuLayoutDelayed() {
        menuView.visibility = View.VISIBLE
    }

    fun onReleased() {}

    /**
     * 重置输入框
     */
    fun resetInput() {
        inputMenuBar.clearInputFocus()
    }

    /**
     * 释放资源
     */
    fun releaseResources() {
        // Works before any panel is inflated, because recordAudioView is nullable and
        // emotionLayout is checked with isInitialized.
        inputMenuBar.releaseResources()
        recordAudioView?.resetRecording()
        if (::emotionLayout.isInitialized)
            emotionLayout.resetAdapter()
    }

    /**
     * 设置可用的menu
     */
    fun setMenus(menus: ArrayList<ExtraMenu>) {
        // Copies into this view's own list, so later changes to the caller's list are not seen;
        // before inflation the list is only stored.
        this.menus.clear()
        this.menus.addAll(menus)
        if (!menuInflated) return
        menuView.setMenuData(this.menus, onMenuClickListener)
    }

    fun sendAppoints(appoint: Array<Appoint>, isInput: Boolean = false) {
        inputMenuBar.insertAppoints(appoint, isInput = isInput)
    }

    /**
     * 隐藏菜单
     */
    fun resetPanels() {
        // The horizontal menu and frame are reset even when the bar is banned; panels and keyboard
        // state are reset only when it is not.
        horizontalMenu.setMenuVisible(true)
        frameLayout.apply { layoutParams?.height = 0 }
        if (inputMenuBar.isBanned()) return
        showEmotionLayout(false)
        showMenuLayout(false)
        showRecordAudio(false)
        inputMenuBar.resetToKeyboardState()
    }

    /**
     * 设置会话类型和会话id
     */
    fun setConversation(conversationType: Int, conversationId: Long, isSecret: Boolean = false) {
        // Only panels inflated after this call receive the new type and id; the menu bar and
        // horizontal menu are updated right away.
        this.inputType = conversationType
        this.conversationId = conversationId
        inputMenuBar.setConversationInfo(conversationType, conversationId, isSecret)
        horizontalMenu.updateMenu(conversationType, conversationId)
    }

    /**
     * 设置背景色
     */
    fun applyBackground() {
        frameLayout.apply { setBackgroundColor(UiUtil.getAttrColor(context, R.attr.title_bar_background_color)) }
        inputMenuBar.applyLightTheme()
    }

    /**
     * Opening restores the voice button and panels before banning talk with isAll; closing only
     * enables talk.
     */
    fun setBurnMode(isOpen: Boolean, isAll: Boolean) {
        if (isOpen) {
            setVoiceButtonVisible(true)
            resetPanels()
            inputMenuBar.setBannedTalk(isAll)
        } else inputMenuBar.enableTalk()
    }

    /**
     * 设置菜单红点显隐
     */
    fun setMenuItemPoint(id: Int, showPoint: Boolean) {
        if (!menuInflated) return
        menuView.setMenuSelected(id, showPoint)
    }

    /** Greys out (or enables again) the extra-menu item [id]; like the red point, only once the menu is inflated. */
    fun setMenuItemEnabled(id: Int, enabled: Boolean) {
        if (!menuInflated) return
        menuView.setMenuEnabled(id, enabled)
    }

    /**
     * 获取草稿
     */
    fun getDraft(): DraftTable? = inputMenuBar.getDraft()

    /**
     * 返回水平菜单控件
     */
    fun getHorizontalMenu() = horizontalMenu

    /**
     * Turning off restores the voice button and panels first; both directions are then passed to
     * setSecretMode.
     */
    fun setBurnOn(on: Boolean) {
        if (!on) {
            setVoiceButtonVisible(true)
            resetPanels()
        }

        inputMenuBar.setSecretMode(on)

    }

    fun setContentView(view: View) {
        // Content views without LinearLayout.LayoutParams are rejected, since
        // onKeyboardHeightChanged casts to that type.
        if (view.layoutParams !is LinearLayout.LayoutParams) throw IllegalArgumentException("The view(" + view.javaClass.simpleName + ")'s patent must be LinearLayout.")
        this.contentView = view
        inputMenuBar.setContentView(view)
    }

    /**
     * 设置语音按钮显隐
     */
    fun setVoiceButtonVisible(isShown: Boolean) {
        inputMenuBar.setVoiceButtonVisible(isShown)
    }

    /**
     * 设置双阅读按钮显示
     */
    fun setDoubleRecallButtonDisplay(isShown: Boolean) {
        inputMenuBar.setBurnButtonVisible(isShown)
    }

    /**
     * 设置表情列表
     */
    fun setEmotions(emotionTypes: IntArray) {
        // Read only when the emotion panel inflates.
        this.emotionTypes = emotionTypes
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.inputListener = onInputListener
        // The bar gets the same listener for the callbacks it raises itself.
        inputMenuBar.setOnInputListener(onInputListener)
    }

    fun setShowRecentEmotion(show: Boolean) {
        showRecentEmotion = show
    }

//region definations........................................................................................................................................................................

    /**
     * 对输入事件控件状态的监听
     */
    interface OnInputListener {

        /**
         * 在语音和文字输入之间切换的时候
         */
        fun onInputStateChanged() {}

        /**
         * 录音开启
         */
        fun onRecordAudioOpen()

        /**
         * 录音成功
         * @param path 文件路径
         */
        fun onRecordFinished(path: String, mills: Long)

        /**
         * 发送文字内容
         */
        fun onSend(text: String, appoints: ArrayList<Appoint>?)

        fun onEmotionLongClick(item: Emotion) {}

        /**
         * 菜单面板初始化完成
         */
        fun onMenuInflated() {}

        /**
         * 键盘或扩展布局展开
         */
        fun onInputExtended()

        /**
         * ConversationMenu item被点击了
         */
        fun onMenuClick(type: Int)

        /**
         * 用户禁言了
         */
        fun onBanned() {}

        /**
         * 点击双层面板展开键
         */
        fun onMenuFirstOpen() {}

        /**
         * 全局禁言状态回调
         */
        fun onExistsAllUpdated(isAll: Boolean) {}

        /**
         * 点击了Burn 菜单
         */
        fun onDoubleRecall() {}

        fun onLayoutOpen() {}

        fun onPicEmotionClick(item: PicEmotion) {}
    }

//endregion definations........................................................................................................................................................................

    companion object {

        /**
         * Gives the panel height from the stored keyboard height, using the same quarter-screen
         * rule as inflation, for callers without an instance.
         */
        fun getInputHeight(context: Context): Int {
            val kbHeight = SpHoldHelper.keyboardHeight
            val lessKbHeight = UiUtil.getScreenHeight(context) / 4
            return if (kbHeight <= lessKbHeight) context.resources.getDimension(R.dimen.input_menu_extra_height).toInt() else kbHeight
        }
    }
}
