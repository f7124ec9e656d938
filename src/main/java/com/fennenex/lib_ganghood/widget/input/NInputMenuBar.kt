/*
 * Builds a chat input bar around a text field, with buttons for voice, emoji, extra, attack, map
 * and send, and tracks which of four bottom panels is open. Each toggle clears the other panel
 * flags, flips its own, reshapes the buttons and reports through OnInputExtendLayoutStateListener.
 * Keyboard height arrives through KeyboardUtils and resets the panels when the keyboard opens. A
 * TextWatcher keeps the mention map and emotion counter in step with edits, and sendMessage passes
 * the text and mentions to the NInputLayout.OnInputListener before clearing them. setContentView
 * must be called before any panel switch, because hideContentView changes that view's LinearLayout
 * params.
 */
package com.fennenex.lib_ganghood.widget.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.utils.expand.isForbidAccessibility
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.bean.AppointIndex
import com.fennenex.lib_ganghood.bean.AppointSpan
import com.fennenex.lib_ganghood.emotion.EmoticonHandler
import com.fennenex.lib_ganghood.emotion.EmotionData
import com.fennenex.lib_ganghood.emotion.EmotionUtils
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.isEmptyText
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.ui.dialog.JhRecordingDialog
import com.fennenex.lib_ganghood.utils.PermissionHelper
import com.fennenex.lib_ganghood.utils.ThemeUtils
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.IdentityHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Implements OnSoftInputChangedListener to receive keyboard heights and OnRecorderDialogListener
 * to receive recordings and the dialog's keyboard click. It registers itself for both during
 * construction.
 */
class NInputMenuBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KeyboardUtils.OnSoftInputChangedListener,
    JhRecordingDialog.OnRecorderDialogListener {

  /**
   * 插入表情的计数
   */
  private var emotionCount = 0
  /**
   * Becomes true on ACTION_DOWN of KEYCODE_UNKNOWN and false on its ACTION_UP.
   */
  private var keyPressed = false
  /**
   * Every toggle clears the other panel flags before flipping its own, and every reset path clears
   * all four, so at most one is true at a time. btnMap, btnAttack and btnExtra mirror their flags
   * through isSelected.
   */
  private var emojiPanelShown = false
  private var extraPanelShown = false
  private var mapPanelShown = false
  private var attackPanelShown = false
  private var recordingActive = false
  /**
   * Only onSoftInputChanged writes this; it is true when the last accepted height was positive.
   * The toggles read it to decide whether the content view must be pinned before the keyboard
   * hides.
   */
  private var keyboardShown = false
  /**
   * When non-null and hideFight is false, setViewVisibility uses this for btnAttack instead of the
   * requested value: true gives GONE, false gives VISIBLE.
   */
  private var fightVisibleOverride: Boolean? = null
  /**
   * When true, btnAttack is always GONE, and the empty-text layout shows extra, attack and map
   * instead of a greyed send button.
   */
  private var hideFight = false
  private var inputListener: NInputLayout.OnInputListener? = null
  private var extendLayoutListener: OnInputExtendLayoutStateListener? = null
  /**
   * hideContentView reads this, so it must be set first or the lateinit access throws. Its
   * layoutParams must be LinearLayout.LayoutParams, or the cast throws.
   */
  private lateinit var contentView: View

  /**
   * Must stay above the findViewById initializers below. Kotlin runs initializers and init blocks
   * in source order, so moving the inflate down would leave these views null.
   */
  init {
    View.inflate(context, R.layout.view_ninput_menu_bar, this)
  }

  private val btnVoice = findViewById<AppCompatImageView>(R.id.btnVoice)
  private val btnExtra = findViewById<AppCompatImageView>(R.id.btnExtra)
  private val btnAttack = findViewById<AppCompatImageView>(R.id.btnAttack)
  val btnMap = findViewById<AppCompatImageView>(R.id.btnMap)
  private val btnEmotion = findViewById<AppCompatImageView>(R.id.btnEmotion)
  private val btnSend = findViewById<AppCompatImageView>(R.id.btnSend)
  private val inputView = findViewById<AppCompatEditText>(R.id.inputView)

  /**
   * Gives callers access to btnAttack under this name.
   */
  val btnFight: AppCompatImageView
    get() = btnAttack

  /**
   * Although lazy, the dialog is created during construction, because initEvent reads .value to
   * attach the listener.
   */
  private val recordingDialogLazy = lazy {
    JhRecordingDialog(context)
  }
  private val atTextColorLazy = lazy {
    ColorUtils.getColor(R.color.color_007EFA)
  }
  private val keyboardMinHeightLazy = lazy {
    // Multiplying before dividing keeps precision. For example, a ScreenUtils.getScreenHeight() value of 2400
    // gives 4800 / 7 = 685.
    ScreenUtils.getScreenHeight() * 2 / 7
  }
  private val atPatternsLazy = lazy {
    IdentityHashMap<Pattern, AppointIndex>()
  }

  /**
   * Must stay below the views and lazies it uses. The filters drop a lone newline and cap the text
   * at 500 chars. Focus is cleared and the keyboard hidden so the bar starts idle.
   */
  init {
    inputView.run {
      filters = arrayOf(inputFilter, InputFilter.LengthFilter(500))
      clearFocus()
    }
    hideKeyboard()
    btnSend.isForbidAccessibility()
    initEvent()
  }


  /**
   * The getter builds a new filter on each read. Android passes the inserted text as charSequence:
   * returning "" discards it, and returning it unchanged keeps it. Only an insert equal to "\n" is
   * dropped; pasted "a\nb" passes because it is not equal to "\n".
   */
  private val inputFilter: InputFilter
    get() = InputFilter { charSequence, _, _, _, _, _ ->
      try {
        if (charSequence == "\n") {
          ""
        } else
          charSequence
      } catch (e: Exception) {
        e.printStackTrace()
        ""
      }
    }

  private fun hideKeyboard() {
    KeyboardUtils.hideSoftInput(inputView)
  }

  private fun handleAtSymbol() {
    val text = inputText
    if (TextUtils.isEmpty(text)) {
      return
    }
    val start = text.length - 1
    val end = text.length
    val lastStr = text.substring(start, end)
    if (lastStr == "@") {
      sendBackspace()
    }
  }

  /**
   * Runs once from init. It wires every button through singleClick and adds the touch, key and
   * text listeners, the keyboard registration and the recording dialog callback.
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun initEvent() {
    // 语音状态监听
    btnVoice.forbidAccessibility()
    btnVoice.singleClick {
      startVoiceInput()
    }

    // 群攻状态监听
    btnAttack.forbidAccessibility()
    btnAttack.singleClick {
      toggleAttackPanel()
    }

    // 位置状态监听
    btnMap.forbidAccessibility()
    btnMap.singleClick {
      toggleMapPanel()
    }

    // 扩展状态监听
    btnExtra.forbidAccessibility()
    btnExtra.singleClick {
      toggleExtraPanel()
    }

    // 表情状态监听
    btnEmotion.forbidAccessibility()
    btnEmotion.singleClick {
      toggleEmojiPanel()
    }

    // 发送状态监听
    btnSend.forbidAccessibility()
    btnSend.singleClick {
      sendMessage()
    }

    // 输入框触摸监听
    inputView.setOnTouchListener(OnTouchListener { _, event ->
      if (event.action != MotionEvent.ACTION_UP) {
        return@OnTouchListener false
      }
      // On tap release while a panel is open and the keyboard is down, the content view is pinned
      // at its height, so the keyboard about to appear does not shrink it. Returning false lets
      // the EditText still handle the tap.
      if (!keyboardShown && (extraPanelShown || emojiPanelShown || mapPanelShown || attackPanelShown)) {
        hideContentView()
      }
      false
    })

    // 输入框按键监听
    inputView.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
        if (event.action == KeyEvent.ACTION_DOWN) {
          keyPressed = true
        } else if (event.action == KeyEvent.ACTION_UP) {
          keyPressed = false
        }
      }
      false
    }

    // 内容变化监听
    inputView.addTextChangedListener(object : TextWatcher {
      // Returns early when no mentions or emotions are tracked. A pure deletion (after == 0, count
      // > 0) goes to handleTextRemoved while s still holds the text being removed, which the
      // mention match needs.
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (atPatternsLazy.value.isEmpty() && emotionCount == 0) {
          return
        }
        // 处理删除@
        when {
          after == 0 && count > 0 -> if (s.isNullOrEmpty()) {
            return
          } else {
            handleTextRemoved(s, start, count)
          }
        }
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // With empty text, if hideFight is set or the voice button is visible, send goes away and
        // extra, attack and map return. Otherwise send stays visible but disabled at 0.3 alpha.
        // Any text shows an enabled send and hides the other three buttons.
        val inputText = inputView.text
        if (inputText.isNullOrEmpty()) {
          if (hideFight || btnVoice.visibility == View.VISIBLE) {
            setViewVisibility(btnSend, false)
            setViewVisibility(btnExtra, true)
            setViewVisibility(btnAttack, true)
            setViewVisibility(btnMap, true)
          } else {
            btnSend.setEnabled(false)
            btnSend.setAlpha(0.3f)
            setViewVisibility(btnSend, true)
            setViewVisibility(btnExtra, false)
            setViewVisibility(btnAttack, false)
            setViewVisibility(btnMap, false)
          }
        } else {
          setViewVisibility(btnSend, true)
          setViewVisibility(btnExtra, false)
          setViewVisibility(btnAttack, false)
          setViewVisibility(btnMap, false)
          btnSend.setEnabled(true)
          btnSend.setAlpha(1f)
        }
        // 处理插入表情
        when {
          // Only pure insertions are scanned for emotion keys. The replace in handleTextAdded
          // reports before > 0, so it does not come back into this branch.
          before == 0 && count > 0 -> handleTextAdded(s, start, count)
        }
        // 输入@字符
        when {
          // A single typed "@" tells the listener whether an all-members mention (uid -1) is
          // already present.
          s == null -> return
          before == 0 && count == 1 -> if (s.subSequence(start, start + count).toString() != "@") {
            return
          } else {
            inputListener?.onExistsAllChecked(hasAllAppoint())
          }
        }
      }

      override fun afterTextChanged(s: Editable?) {}
    })

    // 键盘监听
    (context as? Activity)?.let { KeyboardUtils.registerSoftInputChangedListener(it, this) }

    // 设置语音对话框监听
    recordingDialogLazy.value.setOnDialogListener(this)
  }

  private val isInputEmpty: Boolean
    get() = inputView.text?.toString().isNullOrEmpty()

  fun addAppoints(appoints: Array<Appoint>, isInput: Boolean = false, openSoft: Boolean = true) {
    if (isInput) {
      handleAtSymbol()
    }
    appoints.forEach { appoint ->
      val username = if (appoint.uid == -1L) StringUtils.getString(R.string.appoint_all) else appoint.name
      val content = "@$username "
      val startIndex = inputText.length
      atPatternsLazy.value[Pattern.compile(Pattern.quote(content))] = AppointIndex(appoint, startIndex, startIndex + content.length)
      val bitmap = ThemeUtils.createTextBitmap(content, inputView.textSize, atTextColorLazy.value)
      val text = Spannable.Factory.getInstance().newSpannable(content)
      // The span covers the whole "@name " text, so the bitmap draws the entire mention.
      text.setSpan(AppointSpan(bitmap), 0, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      inputView.append(text)
    }
    if (openSoft) {
      inputView.requestFocus()
      inputView.postDelayed({
        showKeyboard()
      }, 100L)
    }
  }

  private val keyboardMinHeight: Int
    get() = keyboardMinHeightLazy.value

  /**
   * Focuses the field first, so the soft input has a target.
   */
  private fun showKeyboard() {
    inputView.requestFocus()
    KeyboardUtils.showSoftInput(inputView)
  }

  /**
   * After 200 ms, sets the content view's weight back to 1 so it shares LinearLayout space again.
   * The pixel height set by hideContentView stays in its params.
   */
  private fun restoreContentViewDelayed() {
    postDelayed({
      val params: LinearLayout.LayoutParams = contentView.layoutParams as LinearLayout.LayoutParams
      params.weight = 1f
      requestLayout()
    }, 200L)
  }

  /**
   * Pins the content view to its current pixel height with weight 0, so the keyboard or panel
   * changing right after does not resize it. It then schedules restoreContentViewDelayed; only
   * params change here, and the delayed requestLayout applies them.
   */
  private fun hideContentView() {
    val params: LinearLayout.LayoutParams = contentView.layoutParams as LinearLayout.LayoutParams
    params.height = contentView.height
    params.weight = 0f
    restoreContentViewDelayed()
  }

  /**
   * Branches on the flag before it flips. Opening sets the keyboard icon, keeps focus and hides
   * the keyboard, pinning the content view first if the keyboard was up. Closing restores the
   * emoji icon and, if the field has focus, brings the keyboard back. The callback follows the
   * pre-flip value: onEmojiPanelShown when it was set, onEmojiPanelHidden otherwise.
   */
  private fun toggleEmojiPanel() {
    extraPanelShown = false
    mapPanelShown = false
    attackPanelShown = false
    btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
    setViewVisibility(inputView, true)
    if (emojiPanelShown) {
      btnEmotion.setImageResource(R.mipmap.btn_gh_emoj)
      if (inputView.hasFocus()) {
        hideContentView()
        showKeyboard()
      }
      extendLayoutListener?.onEmojiPanelShown()
    } else {
      btnEmotion.setImageResource(R.mipmap.gh_icon_keyborad)
      inputView.requestFocus()
      if (keyboardShown) {
        hideContentView()
      }
      hideKeyboard()
      extendLayoutListener?.onEmojiPanelHidden()
    }
    emojiPanelShown = !emojiPanelShown
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * While UserConfig.isDead() is true, shows a tip and leaves all state unchanged. Closing with
   * empty text restores the idle buttons; closing with text shows send and returns to the
   * keyboard. Opening shows the field and idle buttons and hides the keyboard. As in the other
   * toggles, the callback follows the pre-flip flag.
   */
  private fun toggleAttackPanel() {
    // 死亡状态
    if (UserConfig.isDead()) {
      RexToast.showTip(
          ActivityUtils.getTopActivity(),
          StringUtils.getString(R.string.txt_dead_desc)
      )
      return
    }
    emojiPanelShown = false
    extraPanelShown = false
    mapPanelShown = false
    btnEmotion.setImageResource(R.mipmap.btn_gh_emoj)
    btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
    if (attackPanelShown) {
      if (isInputEmpty) {
        setViewVisibility(btnEmotion, true)
        setViewVisibility(btnAttack, true)
        setViewVisibility(btnMap, true)
        setViewVisibility(btnExtra, true)
        setViewVisibility(btnSend, false)
      } else {
        setViewVisibility(btnEmotion, true)
        setViewVisibility(btnAttack, false)
        setViewVisibility(btnMap, false)
        setViewVisibility(btnExtra, false)
        setViewVisibility(btnSend, true)
        inputView.requestFocus()
        hideContentView()
        showKeyboard()
      }
      extendLayoutListener?.onAttackPanelShown()
    } else {
      setViewVisibility(inputView, true)
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, true)
      setViewVisibility(btnMap, true)
      if (keyboardShown) {
        hideContentView()
      }
      hideKeyboard()
      extendLayoutListener?.onAttackPanelHidden()
    }
    attackPanelShown = !attackPanelShown
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * Runs when a real keyboard height arrives. The keyboard replaces any panel, so all four flags
   * are cleared and the buttons are laid out as onTextChanged does for the current text.
   */
  private fun onKeyboardShown() {
    emojiPanelShown = false
    extraPanelShown = false
    mapPanelShown = false
    attackPanelShown = false
    btnEmotion.setImageResource(R.mipmap.btn_gh_emoj)
    btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
    if (isInputEmpty) {
      if (hideFight || btnVoice.visibility == View.VISIBLE) {
        setViewVisibility(btnSend, false)
        setViewVisibility(btnExtra, true)
        setViewVisibility(btnAttack, true)
        setViewVisibility(btnMap, true)
      } else {
        btnSend.setEnabled(false)
        btnSend.setAlpha(0.3f)
        setViewVisibility(btnSend, true)
        setViewVisibility(btnExtra, false)
        setViewVisibility(btnAttack, false)
        setViewVisibility(btnMap, false)
      }
      setViewVisibility(btnEmotion, true)
    } else {
      setViewVisibility(btnSend, true)
      setViewVisibility(btnExtra, false)
      setViewVisibility(btnAttack, false)
      setViewVisibility(btnMap, false)
      setViewVisibility(btnEmotion, true)
      btnSend.setEnabled(true)
      btnSend.setAlpha(1f)
      inputView.requestFocus()
    }
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * Same flow as toggleAttackPanel. It also calls onLayoutClosed on the input listener after every
   * toggle, in either direction.
   */
  private fun toggleMapPanel() {
    // 死亡状态
    if (UserConfig.isDead()) {
      RexToast.showTip(
          ActivityUtils.getTopActivity(),
          StringUtils.getString(R.string.txt_dead_desc)
      )
      return
    }
    emojiPanelShown = false
    extraPanelShown = false
    attackPanelShown = false
    btnEmotion.setImageResource(R.mipmap.btn_gh_emoj)
    btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
    if (mapPanelShown) {
      if (isInputEmpty) {
        setViewVisibility(btnEmotion, true)
        setViewVisibility(btnAttack, true)
        setViewVisibility(btnMap, true)
        setViewVisibility(btnExtra, true)
        setViewVisibility(btnSend, false)
      } else {
        setViewVisibility(btnEmotion, true)
        setViewVisibility(btnAttack, false)
        setViewVisibility(btnMap, false)
        setViewVisibility(btnExtra, false)
        setViewVisibility(btnSend, true)
        inputView.requestFocus()
        hideContentView()
        showKeyboard()
      }
      extendLayoutListener?.onMapPanelShown()
    } else {
      setViewVisibility(inputView, true)
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, true)
      setViewVisibility(btnMap, true)
      if (keyboardShown) {
        hideContentView()
      }
      hideKeyboard()
      extendLayoutListener?.onMapPanelHidden()
    }
    mapPanelShown = !mapPanelShown
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
    inputListener?.onLayoutClosed()
  }

  /**
   * Has no dead-state check. Unlike the other toggles, opening also hides btnSend, and both
   * branches reset btnExtra's image.
   */
  private fun toggleExtraPanel() {
    emojiPanelShown = false
    mapPanelShown = false
    attackPanelShown = false
    btnEmotion.setImageResource(R.mipmap.btn_gh_emoj)
    if (extraPanelShown) {
      if (isInputEmpty) {
        setViewVisibility(btnEmotion, true)
        setViewVisibility(btnAttack, true)
        setViewVisibility(btnMap, true)
        setViewVisibility(btnExtra, true)
        setViewVisibility(btnSend, false)
      } else {
        setViewVisibility(btnEmotion, true)
        setViewVisibility(btnAttack, false)
        setViewVisibility(btnMap, false)
        setViewVisibility(btnExtra, false)
        setViewVisibility(btnSend, true)
        inputView.requestFocus()
        hideContentView()
        showKeyboard()
      }
      btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
      extendLayoutListener?.onExtraPanelShown()
    } else {
      setViewVisibility(inputView, true)
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, true)
      setViewVisibility(btnMap, true)
      setViewVisibility(btnSend, false)
      btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
      if (keyboardShown) {
        hideContentView()
      }
      hideKeyboard()
      extendLayoutListener?.onExtraPanelHidden()
    }
    extraPanelShown = !extraPanelShown
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * Shows a tip and stops when isEmptyText reports the text as empty. Otherwise the listener gets
   * the text and the mention list, which is null when no mentions were inserted.
   */
  private fun sendMessage() {
    val inputText = inputText
    // 输入框不能为空
    if (inputText.isEmptyText()) {
      RexToast.showTip(
          ActivityUtils.getTopActivity(),
          StringUtils.getString(R.string.do_not_send_empty_message)
      )
      return
    }
    // 由于输入框已经被清空，需要提前获取到数据
    val appoints = appoints
    clearInputState()
    inputListener?.onTextSent(inputText, appoints)
  }

  /**
   * Requests the microphone permission through PermissionHelper. Only on grant is the recording
   * dialog shown, if it is not already showing, and the field unfocused so the keyboard goes away.
   */
  private fun startVoiceInput() {
    PermissionHelper.runtime(
        StringUtils.getString(R.string.pass_permission_title),
        StringUtils.getString(R.string.record_permission_hint),
        grantedCallback = {
          if (!recordingDialogLazy.value.isShowing) {
            recordingDialogLazy.value.show()
          }
          clearInputFocus()
        },
        permissions = *arrayOf("MICROPHONE")
    )
  }

  /**
   * Dispatches only an ACTION_DOWN of KEYCODE_DEL flagged as from the soft keyboard, so the
   * EditText deletes as for a Delete press. Does nothing on empty text.
   */
  fun sendBackspace() {
    if (TextUtils.isEmpty(inputText)) {
      return
    }
    val event = KeyEvent(
        0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
        KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
    )
    inputView.dispatchKeyEvent(event)
  }

  private fun handleTextRemoved(s: CharSequence, start: Int, count: Int) {
    if (count < 2) {
      return
    }
    // 删除掉@
    val length = s.length
    val value = s.subSequence(start, s.length).toString()
    if (value.isEmptyText()) {
      return
    }
    for ((key, ai) in atPatternsLazy.value) {
      val matcher: Matcher = key.matcher(value)
      if (matcher.matches()) {
        if (length == ai.end) {
          atPatternsLazy.value.remove(key)
          break
        }
      }
    }
    // 删除表情
    if (EmotionUtils.containsEmotion(value)) {
      if (emotionCount > 0) {
        emotionCount--
      }
    }
  }

  /**
   * Takes the stretch from the insert point to the end of the text. If it holds emotion keys, the
   * stretch is replaced with EmoticonHandler's parsed spans at the field's text size.
   */
  private fun handleTextAdded(s: CharSequence?, start: Int, count: Int) {
    s ?: return
    val realKeyLengthCopy = EmotionData.maxKeyLengthCopy
    // Only insertions at least as long as the shortest emotion key are scanned, so single typed
    // chars cost nothing.
    if (count >= realKeyLengthCopy) {
      val spanded = s.subSequence(start, s.length)
      if (spanded.isEmpty()) {
        return
      }
      // 搜索表情，并更换
      if (!EmotionUtils.containsEmotion(spanded)) {
        return
      }
      val spanText = EmoticonHandler.parseEmoticons(context, spanded, inputTextSize, true)
      inputView.text?.replace(start, s.length, spanText)
    }
  }

  /**
   * isFight is the requested visibility for any view. For btnAttack, hideFight forces GONE, and
   * fightVisibleOverride (true means GONE) replaces the request before the general step. Hidden
   * views become GONE, so they take no space, and visibility is written only when it changes.
   */
  private fun setViewVisibility(v: View, isFight: Boolean) {
    // 设置隐藏群攻按钮
    if (v == btnAttack) {
      if (hideFight) {
        btnAttack.visibility = View.GONE
        return
      }
      fightVisibleOverride?.let { hidden ->
        btnAttack.visibility = if (hidden) View.GONE else View.VISIBLE
        return
      }
      btnAttack.visibility = if (isFight) View.VISIBLE else View.GONE
    }
    if (isFight && v.visibility != View.VISIBLE) {
      v.visibility = View.VISIBLE
    } else if (!isFight && v.visibility == View.VISIBLE) {
      v.visibility = View.GONE
    }
  }

  /**
   * Returns the bar to idle: panels closed, text and tracking cleared, emotion, extra, attack and
   * map shown, and send hidden. The calls after clearInputState override the layout that
   * onTextChanged applies to the emptied field.
   */
  fun resetToDefaultState() {
    emojiPanelShown = false
    extraPanelShown = false
    mapPanelShown = false
    attackPanelShown = false
    setViewVisibility(inputView, true)
    setViewVisibility(btnSend, false)
    clearInputState()
    setViewVisibility(btnEmotion, true)
    btnEmotion.setImageResource(R.mipmap.btn_gh_emoj)
    setViewVisibility(btnAttack, true)
    setViewVisibility(btnMap, true)
    setViewVisibility(btnExtra, true)
    btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  fun clearInputFocus() {
    inputView.clearFocus()
    hideKeyboard()
  }

  /**
   * Resets emotionCount and the mention map before setText. The deletion seen by beforeTextChanged
   * then takes its early return instead of matching against old mentions.
   */
  fun clearInputState() {
    emotionCount = 0
    atPatternsLazy.value.clear()
    inputView.setText("")
  }

  /**
   * Recording dialog callback. Closes all panels, shows send only when there is text and extra
   * only when there is none, and calls onReset. It then focuses the field and opens the keyboard
   * 100 ms later.
   */
  override fun onBoardClick() {
    emojiPanelShown = false
    extraPanelShown = false
    mapPanelShown = false
    attackPanelShown = false
    // 按钮状态处理
    setViewVisibility(inputView, true)
    setViewVisibility(btnSend, !isInputEmpty)
    setViewVisibility(btnEmotion, true)
    setViewVisibility(btnAttack, true)
    setViewVisibility(btnMap, true)
    setViewVisibility(btnExtra, isInputEmpty)
    setViewVisibility(inputView, true)
    // 按钮图片处理
    btnEmotion.setImageResource(R.mipmap.btn_gh_emoj)
    btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
    extendLayoutListener?.onReset()
    // 聚焦处理
    inputView.requestFocus()
    inputView.postDelayed({ showKeyboard() }, 100)
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * Passes the recording's path and duration straight to the input listener.
   */
  override fun onRecordFinish(path: String, millis: Long) {
    inputListener?.onAudioRecorded(path, millis)
  }

  fun isRecordingActive() = recordingActive

  /**
   * Hides the keyboard through the activity window when the context is an Activity, then cancels
   * recording before dismissing the dialog.
   */
  fun closeRecordingDialog() {
    (context as? Activity)?.let { activity ->
      KeyboardUtils.hideSoftInput(activity.window)
    }
    recordingDialogLazy.value.cancelRecording()
    recordingDialogLazy.value.dismiss()
  }

  /**
   * Closes all panels without listener calls. With text it pins the content view and reopens the
   * keyboard; with empty text only the buttons change.
   */
  fun resetToTextMode() {
    mapPanelShown = false
    emojiPanelShown = false
    extraPanelShown = false
    attackPanelShown = false
    if (isInputEmpty) {
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, true)
      setViewVisibility(btnMap, true)
      setViewVisibility(btnExtra, true)
      setViewVisibility(btnSend, false)
    } else {
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, false)
      setViewVisibility(btnMap, false)
      setViewVisibility(btnExtra, false)
      setViewVisibility(btnSend, true)
      inputView.requestFocus()
      hideContentView()
      showKeyboard()
    }
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * Runs the same steps as resetToTextMode, including reopening the keyboard when there is text.
   */
  fun resetToTextModeQuiet() {
    mapPanelShown = false
    emojiPanelShown = false
    extraPanelShown = false
    attackPanelShown = false
    if (isInputEmpty) {
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, true)
      setViewVisibility(btnMap, true)
      setViewVisibility(btnExtra, true)
      setViewVisibility(btnSend, false)
    } else {
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, false)
      setViewVisibility(btnMap, false)
      setViewVisibility(btnExtra, false)
      setViewVisibility(btnSend, true)
      inputView.requestFocus()
      hideContentView()
      showKeyboard()
    }
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * With quiet, the keyboard is hidden and the content view is never pinned. Without it, existing
   * text reopens the keyboard as resetToTextMode does.
   */
  fun resetPanels(quiet: Boolean) {
    // 还原状态
    emojiPanelShown = false
    extraPanelShown = false
    mapPanelShown = false
    attackPanelShown = false
    // 根据输入框是否为空来显示不同状态
    if (isInputEmpty) {
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, true)
      setViewVisibility(btnMap, true)
      setViewVisibility(btnExtra, true)
      setViewVisibility(btnSend, false)
    } else {
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, false)
      setViewVisibility(btnMap, false)
      setViewVisibility(btnExtra, false)
      setViewVisibility(btnSend, true)
      inputView.requestFocus()
      if (!quiet) {
        // 静音模式下不显示软键盘
        hideContentView()
        showKeyboard()
      }
    }
    // 静音模式下不显示软键盘
    if (quiet) {
      hideKeyboard()
    }
    // 按钮图片处理
    btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * True when any tracked mention has uid -1, the kind addAppoints labels with the appoint_all
   * string. False when none are tracked.
   */
  fun hasAllAppoint(): Boolean {
    if (atPatternsLazy.value.isEmpty()) {
      return false
    }
    val index = atPatternsLazy.value.values
    for (value in index) {
      if (value.appoint.uid == -1L) {
        return true
      }
    }
    return false
  }

  /**
   * Inserts at the cursor. It refuses with a toast once MAX_EMOTION_COUNT calls are counted, and
   * refuses silently when the insert would pass the conversation_input_length integer. With a
   * limit of 500 and 498 chars, a 3-char insert is refused because 3 > 2. Each accepted call adds
   * one to emotionCount, and the TextWatcher may turn the insert into emoticon spans.
   */
  fun insertText(charSequence: CharSequence) {
    if (emotionCount >= MAX_EMOTION_COUNT) {
      ToastUtils.showShort(
          StringUtils.getString(
              R.string.emotion_input_exceeds_limit,
              MAX_EMOTION_COUNT
          )
      )
      return
    }
    if (charSequence.length > context.resources.getInteger(R.integer.conversation_input_length) - inputText.length) return
    inputView.text?.insert(inputView.selectionStart, charSequence)
    emotionCount++
  }

  fun setOnInputExtendLayoutStateListener(onExtendLayoutStateListener: OnInputExtendLayoutStateListener) {
    this.extendLayoutListener = onExtendLayoutStateListener
  }

  fun setOnInputListener(onInputListener: NInputLayout.OnInputListener) {
    this.inputListener = onInputListener
  }

  /**
   * Must be called before any panel switch or tap that reaches hideContentView.
   */
  fun setContentView(view: View) {
    this.contentView = view
  }

  /**
   * Closes all panels and always hides the keyboard. With hideFight set or the voice button
   * visible, the idle buttons show. Otherwise send stays visible, disabled at 0.3 alpha while the
   * text is empty, and extra, attack and map are hidden.
   */
  fun refreshPanelsState() {
    // 还原状态
    emojiPanelShown = false
    extraPanelShown = false
    mapPanelShown = false
    attackPanelShown = false
    // 输入框状态
    if (hideFight || btnVoice.visibility == View.VISIBLE) {
      setViewVisibility(inputView, true)
      setViewVisibility(btnSend, !isInputEmpty)
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, true)
      setViewVisibility(btnMap, true)
      setViewVisibility(btnExtra, isInputEmpty)
      btnSend.isEnabled = true
      btnSend.alpha = 1f
    } else {
      setViewVisibility(inputView, true)
      setViewVisibility(btnSend, true)
      setViewVisibility(btnEmotion, true)
      setViewVisibility(btnAttack, false)
      setViewVisibility(btnMap, false)
      setViewVisibility(btnExtra, false)
      if (isInputEmpty) {
        btnSend.isEnabled = false
        btnSend.alpha = 0.3f
      } else {
        btnSend.isEnabled = true
        btnSend.alpha = 1f
      }
    }
    // 按钮图片处理
    btnEmotion.setImageResource(R.mipmap.btn_gh_emoj)
    btnExtra.setImageResource(R.drawable.bg_btn_more_selected)
    // 键盘处理
    hideKeyboard()
    // 更新状态
    btnMap.isSelected = mapPanelShown
    btnAttack.isSelected = attackPanelShown
    btnExtra.isSelected = extraPanelShown
  }

  /**
   * Heights from 1 to keyboardMinHeight are ignored as not a real keyboard. With a 2400 px screen
   * the bound is 685, so 600 is dropped, 0 means closed and 900 means open. The cursor shows only
   * while the keyboard is open, an open keyboard resets the panels, and the listener receives 0
   * when it closes.
   */
  override fun onSoftInputChanged(height: Int) {
    // 解决关闭卡片的时候键盘的高度为1或低于键盘的最小高度
    if (height in 1..keyboardMinHeight) return
    keyboardShown = height > 0
    inputView.isCursorVisible = keyboardShown
    // 键盘弹出时重置底部面板状态
    if (height > 0) {
      onKeyboardShown()
    }
    extendLayoutListener?.onKeyboardHeightChanged(height)
  }

  val inputText: String
    get() = inputView.text?.toString() ?: ""

  val inputTextSize: Int
    get() = inputView.textSize.toInt()

  /**
   * Returns null, not an empty list, when nothing is tracked. The list follows IdentityHashMap
   * iteration order, which is not insertion order.
   */
  val appoints: ArrayList<Appoint>?
    get() {
      if (atPatternsLazy.value.isEmpty()) {
        return null
      }
      val appoints = ArrayList<Appoint>()
      val values = atPatternsLazy.value.values
      for (v in values) {
        appoints.add(v.appoint)
      }
      return appoints
    }

  /**
   * Receives panel changes from the four toggles, every accepted keyboard height and
   * onBoardClick's reset. In each toggle, the Shown or Hidden method is chosen by the flag's value
   * before it flips.
   */
  interface OnInputExtendLayoutStateListener {
    fun onEmojiPanelShown()
    fun onEmojiPanelHidden()
    fun onExtraPanelShown()
    fun onExtraPanelHidden()
    fun onAttackPanelShown()
    fun onAttackPanelHidden()
    fun onMapPanelShown()
    fun onMapPanelHidden()
    fun onKeyboardHeightChanged(keyboardHeight: Int)
    fun onReset()
  }

  /**
   * MAX_EMOTION_COUNT caps how many insertText calls emotionCount may count before further inserts
   * are refused.
   */
  companion object {
    /**
     * 最大表情输入数
     */
    private const val MAX_EMOTION_COUNT = 2000
  }
}
