/*
 * Wraps an edit text in a ConstraintLayout with a clean button, a remaining-length counter and an
 * optional extra text button. The constructor reads XML attributes that set the length limit,
 * colours, a regex filter or input type, and a password mode, then calls initEvent to attach the
 * text watcher and the button click handler. The watcher trims the text, cuts it to maxLength,
 * refreshes the counter and caches the trimmed text in etText, which checkValid, getEtStr and
 * checkSensitive read later. When a regex is set, the view adds itself to the edit text's input
 * filters and rejects any edit whose resulting text fails a full match. The clean button's tag
 * decides its role: lookTag or lookedTag make it a password show/hide toggle, and any other tag
 * makes it clear the text.
 */
package com.calnevio.base.view.et

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.databinding.ViewInputEtBinding
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.calnevio.base.imp.InputChangedWatcher
import com.dorlarix.basic.utils.UiUtil
import java.io.UnsupportedEncodingException
import java.util.regex.Pattern

/**
 * 带清空间的输入框
 */
class InputEtView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), InputFilter {

    /**
     * The filter uses a full match, so partial numbers such as "1" or "13" pass while typing;
     * input must start with 1 and is capped at 11 characters.
     */
    val REGEX_MOBILE = "[1]\\d{0,10}" // 手机号码

    /**
     * The trailing star also matches the empty string; the class covers the CJK range U+4E00 to
     * U+9FA5.
     */
    val REGEX_CHINESE = "[\\u4e00-\\u9fa5]*" // 中文

    val REGEX_ENGLISH = "[a-zA-Z]*" // 英文

    /**
     * The first digit must be 1-9, so a leading zero can never be typed; the filter still lets the
     * field be emptied by deletion.
     */
    val REGEX_COUNT = "[1-9]\\d*" // 数字

    val REGEX_NAME = "[\\u4e00-\\u9fa5a-zA-Z\\d]*" // 姓名/用户名

    /**
     * Rejects any edit that would add whitespace; deleting down to empty is still accepted by the
     * filter's empty-result rule.
     */
    val REGEX_NONNULL = "\\S+" // 非空

    /**
     * Limits the character set only; the length is not bounded by this pattern.
     */
    val REGEX_ID_CARD18 = "[a-zA-Z\\d]*" // 身份证号

    /**
     * Tag values for btnClean: lookTag means the password is hidden and lookedTag means it is
     * shown. Any other tag, including the default null, makes the button clear the text.
     */
    private var lookTag = 0
    private val lookedTag = 1
    /**
     * Null means filter passes every edit unchanged.
     */
    private var inputPattern: Pattern? = null
    private var inputListener: OnInputListener? = null
    /**
     * Counted in the units chosen by useByteLength and enforced by truncateByLength on each text
     * change.
     */
    private var maxLength = 32 // 最大输入长度
    private var unlimited = false // 是否无限制长度
    private var textColor = UiUtil.instance.getThemeColor(context, R.attr.title_bar_text_color) // 输入框的颜色
    private var hintColor = UiUtil.instance.getThemeColor(context, R.attr.small_title_color) // HINT颜色
    private var showKeyboard = true // 是否显示键盘
    private var editCenter = false // 输入内容方向
    private var showClean = true // 是否显示清空按钮
    private var showMax = true // 是否显示限制文字
    private var singleShowNum = false // 是否显示中央的剩余输入 文字 　取代显示在右下角的
    /**
     * Trimmed copy of the text, updated in afterTextChanged; the validation and getter methods
     * read this, not the live edit text.
     */
    private var etText: String = ""
    private var background: Drawable? = null // 输入框的背景
    private var minHeight: Float = 0F // 针对多行的输入框 设置输入框最小高度。
    private var leastLength = 0 // 最小长度
    private var hintText: String = "" // hint字符
    private var regexType: Int = 0
    /**
     * When true, a character whose UTF-8 form is 3 bytes counts 2 toward maxLength and every other
     * character counts 1.
     */
    private var useByteLength: Boolean = true
    private var paddingHorizontal: Int = 0
    private var wordsFilter = false // 是否过滤敏感词
    private val noValue = -1
    /**
     * Declared before the init block, so it is already inflated when init configures the child
     * views; textColor and hintColor likewise hold theme defaults before attributes override them.
     */
    private val binding: ViewInputEtBinding = ViewInputEtBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            // Runs only when attrs is non-null; otherwise every field keeps its default. The typed
            // array is recycled once all attributes are read.
            val ta = context.obtainStyledAttributes(it, R.styleable.InputEtView)
            maxLength = ta.getInteger(R.styleable.InputEtView_maxLength, maxLength)
            useByteLength =
                ta.getBoolean(R.styleable.InputEtView_input_use_byte, true)
            unlimited = ta.getBoolean(R.styleable.InputEtView_inputUnlimited, false)
            textColor = ta.getColor(R.styleable.InputEtView_inputEtColor, textColor)
            hintColor = ta.getColor(R.styleable.InputEtView_inputHintColor, hintColor)
            minHeight = ta.getDimension(R.styleable.InputEtView_minHeights, minHeight)
            showKeyboard = ta.getBoolean(R.styleable.InputEtView_showKeyboard, showKeyboard)
            showClean = ta.getBoolean(R.styleable.InputEtView_showClean, showClean)
            background = ta.getDrawable(R.styleable.InputEtView_inputBackground)
            editCenter = ta.getBoolean(R.styleable.InputEtView_ievEditCenter, false)
            wordsFilter = ta.getBoolean(R.styleable.InputEtView_isWordsFilter, wordsFilter)
            showMax = ta.getBoolean(R.styleable.InputEtView_showMax, true)
            singleShowNum = ta.getBoolean(R.styleable.InputEtView_isSingleShowNum, singleShowNum)
            leastLength = ta.getInt(R.styleable.InputEtView_leastLenth, leastLength)
            hintText = ta.getString(R.styleable.InputEtView_inputHint) ?: hintText
            // 15 acts as the "not set" value, so only a different margin rewrites inputLayout's
            // start and end margins.
            val marginHorizontal =
                ta.getDimension(R.styleable.InputEtView_input_margin_horizontal, 15f)
            paddingHorizontal =
                ta.getDimension(R.styleable.InputEtView_ievEditPaddingHorizontal, 0f).toInt()

            // set margins
            if (marginHorizontal != 15f) {
                val marginLayoutParams =
                    binding.inputLayout.layoutParams as LayoutParams
                marginLayoutParams.setMarginStart(marginHorizontal.toInt())
                marginLayoutParams.setMarginEnd(marginHorizontal.toInt())
                binding.inputLayout.layoutParams = marginLayoutParams
            }

            // An explicit regex wins over itvRegexType, and regexType then stays 0, so
            // checkValid's email check never runs for it.
            if (ta.hasValue(R.styleable.InputEtView_itvInputRegex)) {
                setInputRegex(ta.getString(R.styleable.InputEtView_itvInputRegex))
            } else if (ta.hasValue(R.styleable.InputEtView_itvRegexType)) {
                regexType = ta.getInt(R.styleable.InputEtView_itvRegexType, 0)
                // Types 7, 8 and 9 change the input type instead of installing a regex filter.
                // Only type 7 also turns on the email check in checkValid, and type 9 turns
                // btnClean into a password toggle by giving it lookTag. Unlisted values do
                // nothing.
                when (regexType) {
                    // 数字
                    1 -> setInputRegex(REGEX_MOBILE)
                    // 中文
                    2 -> setInputRegex(REGEX_CHINESE)
                    // 英文
                    3 -> setInputRegex(REGEX_ENGLISH)
                    // 数字
                    4 -> setInputRegex(REGEX_COUNT)
                    // 姓名
                    5 -> setInputRegex(REGEX_NAME)
                    // 非空
                    6 -> setInputRegex(REGEX_NONNULL)
                    // 邮箱
                    7 -> {
                        binding.inputEt.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    }
                    // 手机号码
                    8 -> {
                        binding.inputEt.inputType =
                            (InputType.TYPE_CLASS_NUMBER)
                    }
                    // PASSWORD
                    9 -> {
                        binding.inputEt.inputType =
                            (if (RomUtils.isXiaomi()) InputType.TYPE_CLASS_TEXT
                            else InputType.TYPE_CLASS_TEXT)
                        binding.inputEt.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        binding.btnClean.setImageResource(R.mipmap.icon_login_look)
                        binding.btnClean.tag = lookTag
                    }
                    16 -> setInputRegex(REGEX_ID_CARD18)
                    else -> {
                    }
                }
            }
            ta.recycle()
        }

        binding.inputEt.setHintTextColor(hintColor)
        binding.inputEt.setTextColor(textColor)

        if (hintText.isNotEmpty()) {
            binding.inputEt.hint = hintText
        }

        // The returned instance is discarded; the call only obtains the shared filter before first
        // use.
        if (wordsFilter) {
            SensitiveWordsFilter.getInstance()
        }

        // Counter placement: singleShowNum moves the count to the centre view (shown only if
        // showMax) and hides the corner one, unlimited hides the corner one, and otherwise the
        // corner view starts at maxLength. setMaxLength repeats these rules.
        if (singleShowNum) {
            if (showMax) {
                binding.tvCountCenter.visibility = VISIBLE
                binding.tvCountCenter.text = maxLength.toString()
            }
            binding.tvCountHint.visibility = GONE
        } else if (unlimited) {
            binding.tvCountHint.visibility = GONE
        } else {
            binding.tvCountHint.text = maxLength.toString()
        }

        // A positive minimum height switches the edit text to multi-line mode.
        if (minHeight > 0) {
            setInputMinHeight(minHeight)
        }

        background?.let {
            binding.inputLayout.background = it
        }

        // Runs last because the watcher and click handler read showClean, showKeyboard and the tag
        // set on btnClean above.
        initEvent()
    }

    /**
     * 解决多次在有过滤器的情况下继续设置过滤器，会把之前的过滤给覆盖
     */
    private fun addFilter(filter: InputFilter?) {
        // Appends rather than replaces, so filters set elsewhere keep working. Calling
        // setInputRegex twice adds this view twice, and both copies use the newest inputPattern.
        if (filter == null) return
        val sourceFilters: Array<InputFilter> = binding.inputEt.filters
        val newFilters: Array<InputFilter> = if (sourceFilters.isNotEmpty()) {
            sourceFilters.plus(filter)
        } else {
            arrayOf(filter)
        }
        binding.inputEt.filters = newFilters
    }

    // 是否使用字节长度计算
    private fun truncateByLength(text : String) : String {
        // Returns the longest prefix whose counted length is at most maxLength, calling
        // notifyLimitNum after each character so the counter ends at the remaining amount. Example
        // with maxLength 4 in byte mode and "ab中文": counts go 1, 2, 4, 6, so "ab中" is returned.
        if (unlimited) return text

        val charLength = text.length // 字符串的字符个数

        var outLen = 0
        if (useByteLength) {
            for (i in 0 until charLength) {
                val currentLength = text.substring(i, i + 1)
                try {
                    //中文字符长度为2
                    val countLen = currentLength.toByteArray(charset("utf-8")).size
                    // CJK characters encode to 3 bytes and count 2; 2-byte characters such as
                    // accented Latin count only 1.
                    if (countLen == 3) {
                        outLen += 2
                    } else {
                        outLen += 1
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                // Called before the limit test, so the counter can briefly show a negative value
                // such as 4 - 6 = -2. It is corrected when the shortened text is set and measured
                // again.
                notifyLimitNum(outLen)
                if (outLen > maxLength) {
                    // 超过长度，截取掉多余的字符
                    return text.substring(0, i)
                }
            }
        } else {
            // Each character counts 1, so with maxLength 3 the text "abcd" becomes "abc".
            for (i in 0 until charLength) {
                outLen += 1
                notifyLimitNum(outLen)
                if (outLen > maxLength) {
                    return text.substring(0, i)
                }
            }
        }

        // Within the limit the text is returned unchanged.
        return text
    }

    private fun initEvent() {
        binding.inputEt.addTextChangedListener(object :
            InputChangedWatcher {

            // Empty text never reaches truncateByLength, so the counter is reset to the full
            // maxLength here. The listener receives the untrimmed string, while etText keeps the
            // trimmed one.
            override fun afterTextChanged(s: Editable?) {
                val inputStr = binding.inputEt.text?.toString().orEmpty()
                if (inputStr.isEmpty()) {
                    notifyLimitNum(0)
                }
                if (showClean) {
                    binding.btnClean.visibility =
                        if (inputStr.isNotEmpty()) VISIBLE else GONE
                }
                etText = inputStr.trim()
                inputListener?.onTextChanged2(inputStr)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Leading and trailing whitespace does not count toward the limit. When truncation
                // happens, setText replaces the whole content with the trimmed prefix, so those
                // spaces are dropped.
                val inputText = s.toString().trim()
                if (!TextUtils.isEmpty(inputText)) {
                    val truncatedText = truncateByLength(inputText)
                    // The setText below re-enters this watcher; the second pass is within the
                    // limit, so truncated equals input and the recursion stops. If truncation
                    // leaves nothing, for example maxLength 1 and a first character counting 2,
                    // the text is left as it is.
                    if (!TextUtils.isEmpty(truncatedText) && truncatedText != inputText) {
                        binding.inputEt.setText(truncatedText)
                        binding.inputEt.setSelection(truncatedText.length)
                    }
                }
            }

        })

        binding.btnClean.forbidAccessibility()
        binding.btnClean.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Clicks within 800 ms of the previous one on the same view are ignored unless the
                // view is Checkable.
                val curClickTime = System.currentTimeMillis()
                if (curClickTime - v.lastClickTime <= 800 && v !is Checkable) return
                v.lastClickTime = curClickTime

                val cleanButton = v as AppCompatImageView
                if (cleanButton.tag == lookTag) {
                    // The cursor position is captured before the transformation swap and restored
                    // after it, so the caret stays where it was when the password is revealed.
                    val pos: Int = binding.inputEt.selectionEnd
                    binding.inputEt.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    cleanButton.tag = lookedTag
                    cleanButton.setImageResource(R.mipmap.icon_login_looked)
                    binding.inputEt.setSelection(pos)
                } else if (cleanButton.tag == lookedTag) {
                    val pos: Int = binding.inputEt.selectionEnd
                    binding.inputEt.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    cleanButton.tag = lookTag
                    cleanButton.setImageResource(R.mipmap.icon_login_look)
                    binding.inputEt.setSelection(pos)
                } else {
                    // 清除文字
                    binding.inputEt.setText("")
                    binding.inputEt.requestFocus()
                    KeyboardUtils.showSoftInput(binding.inputEt)
                    inputListener?.cleanInput()
                }
            }
        })

        // Defaults to true, so each instance takes focus and opens the keyboard on creation unless
        // the attribute turns it off.
        if (showKeyboard) {
            binding.inputEt.requestFocus()
            KeyboardUtils.showSoftInput(binding.inputEt)
        }
    }

    // 清空文字
    fun clearText() {
        // Unlike the clean button, this hides the keyboard and does not call cleanInput.
        binding.inputEt.setText("")
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(binding.inputEt)
        binding.inputEt.clearFocus()
    }

    // 隐藏键盘
    fun hideKeyboard() {
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(binding.inputEt)
        binding.inputEt.clearFocus()
    }

    /**
     * Changes only the flag and the counter; the limit applies from the next text change, and
     * existing text is not cut.
     */
    fun setUnlimited(unlimited: Boolean) {
        this.unlimited = unlimited
        if (unlimited) {
            binding.tvCountHint.visibility = GONE
        } else {
            binding.tvCountHint.text = maxLength.toString()
        }
    }

    /** checkValid under the name other callers use. */
    fun checkValidDefault(allowEmpty: Boolean = false, emptyToastStr: String = binding.inputEt.hint.toString()) =
        checkValid(allowEmpty, emptyToastStr)

    /**
     * Checks the trimmed etText, so whitespace-only input counts as empty. The empty and email
     * checks run only when allowEmpty is false, but the minimum-length check always runs, and its
     * result for empty text depends on SimpleUtils.checkSearchMinLength.
     */
    fun checkValid(allowEmpty: Boolean = false, emptyToastStr: String = binding.inputEt.hint.toString()): Boolean {
        if (!allowEmpty) {
            if (etText.isEmpty()) {
                UiUtil.instance.showToast(emptyToastStr)
                return false
            }

            // 验证是否符合邮箱规则
            if (regexType == 7 && !RegexUtils.isEmail(etText)) {
                UiUtil.instance.showToast(R.string.please_input_right_email_address)
                return false
            }
        }
        if (leastLength > 0 && !SimpleUtils.checkSearchMinLength(etText, leastLength)) {
            return false
        }
        return true
    }

    /**
     * Returns true when a sensitive word is found, the opposite sense from checkValid, and it
     * checks the unfiltered text.
     */
    fun checkSensitive(): Boolean {
        if (SensitiveWordsFilter.getInstance().containsSensitive(getEtStrNoFilter(), 2)) {
            UiUtil.instance.showToast(R.string.sensitive_word)
            return true
        }
        return false
    }

    /**
     * Returns true only for a match, and it reads getEtStr, so the text is checked after
     * sensitive-word filtering when wordsFilter is on. The lookaheads reject all-digit, all-letter
     * and all-symbol strings: "1234" fails and "ab12" passes.
     */
    fun checkPasswordFormat(): Boolean {
        val pwd = getEtStr()
        val hasEmpty = TextUtils.isEmpty(pwd)
        if (hasEmpty) {
            return false
        }
        // 数字+字母 4-8
        val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)(?![﹉€_`~!@#\$%^&*()+=|{}\':;\',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-]+\$)[0-9A-Za-z﹉€_`~!@#\$%^&*()+=|{}\':;\',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-]{4,8}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(pwd)
        val checkFormat = !matcher.matches()
        if (checkFormat) {
            return false
        }
        return true
    }

    // 能输入活动必须符合正则
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // str2 reduces to s.substring(dend), so str3 is the whole text after the edit. Example
        // with REGEX_COUNT and dest "5": inserting "0" at index 0 gives "05", which fails, so ""
        // is returned and the insert is blocked.
        if (inputPattern != null) {
            val s = dest.toString()
            val str1 = s.substring(0, dstart)
            val str2 = s.substring(dend - dstart + dstart, s.length - str1.length + dstart)
            val str3 = str1 + source + str2
            var matches: Boolean
            // This test is true only for a pure insertion (dstart == dend); a rejected insertion
            // returns "" so nothing is added.
            if (dstart > dend - 1) {
                matches = inputPattern!!.matcher(str3).matches()
                return if (!matches) {
                    ""
                } else {
                    source
                }
            }
            // For replacements and deletions, a rejected result returns the replaced slice,
            // leaving dest unchanged, while an empty result is always allowed. Deleting "1" from
            // "105" gives "05" and is undone; deleting "5" from "5" is kept.
            matches = inputPattern!!.matcher(str3).matches()
            return if (!matches && "" != str3) {
                dest.toString().substring(dstart, dend)
            } else {
                source
            }
        }
        return source
    }

    // 移除空格
    fun removeWhitespace(str :CharSequence) : String {
        // Removes all whitespace anywhere in the input, so " a b\n" becomes "ab".
        return Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("")
    }

    /**
     * Null when no regex was installed, including input types 7, 8 and 9.
     */
    fun getInputRegex(): String? {
        return inputPattern?.pattern()
    }

    /**
     * Shows btnClearTop with the given text and runs listener on click, using the same 800 ms
     * debounce as the clean button.
     */
    fun setExtraBtn(resId: Int, listener: () -> Unit) {
        binding.btnClearTop.visibility = VISIBLE
        binding.btnClearTop.setText(resId)
        binding.btnClearTop.forbidAccessibility()
        binding.btnClearTop.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val curClickTime = System.currentTimeMillis()
                if (curClickTime - v.lastClickTime <= 800L && v !is Checkable) return
                v.lastClickTime = curClickTime
                val cleanButton = v as AppCompatTextView
                listener()
            }
        })
    }

    /**
     * The field is enabled only at full opacity, so an alpha of 0.5 also disables input.
     */
    fun setEtAlpha(alpha: Float) {
        binding.inputEt.alpha = alpha
        binding.inputEt.isEnabled = alpha >= 1
    }

    /**
     * Unlike setExtraBtn, this leaves the button's visibility and text untouched; each call
     * replaces the previous click listener.
     */
    fun setExtraListener(listener: () -> Unit) {
        binding.btnClearTop.forbidAccessibility()
        binding.btnClearTop.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val curClickTime = System.currentTimeMillis()
                if (curClickTime - v.lastClickTime <= 800L && v !is Checkable) return
                v.lastClickTime = curClickTime
                val cleanButton = v as AppCompatTextView
                listener()
            }
        })
    }

    fun setExtraShow(show: Boolean) {
        binding.btnClearTop.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Switches to multi-line mode with a 5 dp top padding. maxLines is the integer quotient of
     * minHeight and lineHeight, so 200 px over 48 px gives 4. tryOrNull falls back to 1 when the
     * division throws, as it does for a lineHeight of 0.
     */
    fun setInputMinHeight(height: Float) {
        minHeight = height
        binding.inputEt.setPadding(paddingHorizontal, SizeUtils.dp2px(5f), 0, 0)
        binding.inputEt.setMinHeight(minHeight.toInt())
        binding.inputEt.setSingleLine(false)
        binding.inputEt.gravity = if (editCenter) Gravity.CENTER_VERTICAL else Gravity.START
        LogUtils.i("高度-->$minHeight")
        binding.inputEt.maxLines =
            tryOrNull { minHeight.toInt() / binding.inputEt.lineHeight } ?: 1
    }

    /**
     * Null or empty input keeps the previous pattern, and an invalid regex makes Pattern.compile
     * throw.
     */
    fun setInputRegex(regex: String?) {
        if (TextUtils.isEmpty(regex)) return
        inputPattern = Pattern.compile(regex)
        // 必须使用addFilters的方式，否则其他过滤器就被覆盖了
        addFilter(this)
    }

    /**
     * Refreshes the counter only; text already longer than the new limit is cut on the next
     * change.
     */
    fun setMaxLength(newMaxLength: Int) {
        maxLength = newMaxLength
        if (singleShowNum) {
            if (showMax) {
                binding.tvCountCenter.visibility = VISIBLE
                binding.tvCountCenter.text = maxLength.toString()
            }
            binding.tvCountHint.visibility = GONE
        } else if (unlimited) {
            binding.tvCountHint.visibility = GONE
        } else {
            binding.tvCountHint.text = newMaxLength.toString()
        }
    }

    /**
     * Returns the trimmed text, passed through the sensitive-word filter when wordsFilter is on.
     */
    fun getEtStr(): String {
        return if (wordsFilter) SimpleUtils.filterSensitiveWords(etText).toString() else etText
    }

    /** getEtStr() as a property, for callers that read `etStr`. */
    val etStr: String
        /**
         * The JvmName keeps this getter from clashing on the JVM with the explicit getEtStr()
         * method.
         */
        @JvmName("etStrValue") get() = getEtStr()

    /**
     * Trimmed text without word filtering; checkSensitive relies on this.
     */
    fun getEtStrNoFilter(): String {
        return etText
    }

    /**
     * setText runs the watcher, so truncation, the counter and etText all update. The caret is
     * moved to the end and the keyboard shown only when showKeyboard is true.
     */
    fun setEtText(inputStr: CharSequence, showKeyboard: Boolean = true) {
        tryLogOnly {
            binding.inputEt.setText(inputStr)
            if (showKeyboard) {
                binding.inputEt.setSelection(inputStr.length)
                KeyboardUtils.showSoftInput(binding.inputEt)
            }
        }

    }

    /**
     * The edit text's size in pixels, truncated to an Int.
     */
    fun getTextSize(): Int {
        return binding.inputEt.textSize.toInt()
    }

    /**
     * Replaces any background applied from the inputBackground attribute.
     */
    fun setTransparentBackground() {
        binding.inputLayout.setBackgroundColor(UiUtil.instance.getColor(R.color.transparent))
    }

    fun setHint(hint: String) {
        binding.inputEt.hint = hint
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        inputListener = onInputListener
    }

    /**
     * cleanInput has an empty default and is called only by the clean button, not by clearText.
     * onTextChanged2 gets the untrimmed text after each change.
     */
    interface OnInputListener {
        fun cleanInput() {
        }
        fun onTextChanged2(str: String)
    }

    // 更新剩余可输入字数
    private fun notifyLimitNum(resultLen: Int) {
        // Shows maxLength minus resultLen, which can be negative for a moment. It goes to the
        // centre view only when singleShowNum and showMax are both set; otherwise it goes to the
        // corner view, even if that view is hidden.
        tryOrNull {  val countNum = (maxLength - resultLen).toString()
            if(singleShowNum && showMax) {
                binding.tvCountCenter.text = countNum
            } else {
                binding.tvCountHint.text = countNum
            } }

    }
}
