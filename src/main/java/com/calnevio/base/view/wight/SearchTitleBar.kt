/*
 * Shows a search bar: it inflates its layout into a ConstraintLayout, reads its options from XML
 * attributes and sends user actions to one OnSearchBarListener. Typed text first passes the
 * optional regex filter, where the view itself is the InputFilter. It then reaches a text watcher
 * that toggles the clear button and can search on every keystroke. The keyboard search action runs
 * a separate one-off search that checks for blank text and minimum length first. Setters can
 * change canNull, the hint and the listener later, and the watcher and editor listener read these
 * fields when each event happens.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.imp.InputChangedWatcher
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.blankj.utilcode.util.KeyboardUtils
import java.util.regex.Pattern

class SearchTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), InputFilter {
    // 输入限制 正则
    private val mobileRegex = "[1]\\d{0,10}"
    private val chineseRegex = "[\\u4e00-\\u9fa5]*"
    private val englishRegex = "[a-zA-Z]*"
    private val countRegex = "[1-9]\\d*"
    private val nameRegex = "[\\u4e00-\\u9fa5a-zA-Z\\d]*"
    private val nonNullRegex = "\\S+"


    /**
     * Every callback has an empty default body, so implementers override only the events they
     * need.
     */
    interface OnSearchBarListener {
        fun onCancelClicked() {

        }

        fun onBackClicked() {

        }

        fun onSearch(keyword: String) {

        }

        fun onInputChanged(inputStr: String) {
        }

        fun cleanInput() {

        }
    }

    private var listener: OnSearchBarListener? = null
    /**
     * Defaults that the cancelStr, searchHint and cancelTextColor attributes can override in init.
     */
    private var cancelText = UiUtil.getString2(R.string.cancel)
    private var searchHint = UiUtil.getString2(R.string.search_hint)
    private var cancelTextColor = UiUtil.getColor(R.color.color_007EFA)
    private var showKeyboards = true
    private var canNull = false
    private var showBackButton = false
    /**
     * Minimum length passed to SimpleUtils.checkSearchMinLength when the keyboard search action
     * fires; it is 0 when the attribute is absent.
     */
    private var searchLimit = 0
    /**
     * When true, each non-blank text change calls onSearch and each change to blank text calls
     * cleanInput.
     */
    private var dynamicSearch = false
    private var showCancel = true
    private var wordsFilterEnabled = false
    /**
     * Null means no filtering; only setInputRegex sets it.
     */
    private var inputPattern: Pattern? = null
    val inputView: AppCompatEditText
    val searchIcon: View

    private val backButton: AppCompatImageView
    private val hintNameView: AppCompatTextView
    private val cancelButton: AppCompatTextView
    private val cleanButton: AppCompatImageView

    init {
        View.inflate(context, R.layout.layout_search_title_bar, this)
        // inputView is looked up before the attributes are read because setInputRegex, reached
        // from the regex attributes, adds the filter to inputView.
        inputView = findViewById<View>(R.id.inputView) as AppCompatEditText
        if (null != attrs) {
            val attr = context.obtainStyledAttributes(attrs, R.styleable.SearchTitleBar)
            canNull = attr.getBoolean(R.styleable.SearchTitleBar_canNull, canNull)
            cancelText = UiUtil.getStringOrDefault(attr, R.styleable.SearchTitleBar_cancelStr, cancelText)
            searchHint = UiUtil.getStringOrDefault(attr, R.styleable.SearchTitleBar_searchHint, searchHint)
            cancelTextColor = attr.getColor(R.styleable.SearchTitleBar_cancelTextColor, cancelTextColor)
            showBackButton = attr.getBoolean(R.styleable.SearchTitleBar_showBackButton, showBackButton)
            showKeyboards = attr.getBoolean(R.styleable.SearchTitleBar_showKeyboards, showKeyboards)
            searchLimit = attr.getInt(R.styleable.SearchTitleBar_searchLimit, 0)
            dynamicSearch = attr.getBoolean(R.styleable.SearchTitleBar_dynamicSearch, dynamicSearch)
            showCancel = attr.getBoolean(R.styleable.SearchTitleBar_showCancel, showCancel)
            wordsFilterEnabled = attr.getBoolean(R.styleable.SearchTitleBar_searchIsWordsFilter, wordsFilterEnabled)
            // An explicit inputRegex takes priority over regexType; a regexType outside 1 to 6
            // leaves input unfiltered.
            if (attr.hasValue(R.styleable.SearchTitleBar_inputRegex)) {
                setInputRegex(attr.getString(R.styleable.SearchTitleBar_inputRegex))
            } else if (attr.hasValue(R.styleable.SearchTitleBar_regexType)) {
                when (attr.getInt(R.styleable.SearchTitleBar_regexType, 0)) {
                    1 -> setInputRegex(mobileRegex)
                    2 -> setInputRegex(chineseRegex)
                    3 -> setInputRegex(englishRegex)
                    4 -> setInputRegex(countRegex)
                    5 -> setInputRegex(nameRegex)
                    6 -> setInputRegex(nonNullRegex)
                }
            }
            attr.recycle()
        }

        if (wordsFilterEnabled) {
            // init words filter
            SensitiveWordsFilter.getInstance()
        }

        backButton = findViewById<View>(R.id.btnBack) as AppCompatImageView
        hintNameView = findViewById<View>(R.id.hintName) as AppCompatTextView
        cancelButton = findViewById<View>(R.id.btnCancel) as AppCompatTextView
        cleanButton = findViewById<View>(R.id.btnClean) as AppCompatImageView
        searchIcon = findViewById<View>(R.id.searchIcon)
        inputView!!.setHint(searchHint)

        backButton.visibility = if (showBackButton) VISIBLE else GONE
        cancelButton.text = cancelText
        cancelButton.setTextColor(cancelTextColor)

        backButton.setOnClickListener { if (null != listener) listener!!.onBackClicked() }
        cancelButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(inputView)
            if (null != listener) {
                listener!!.onCancelClicked()
            }
        }
        // Setting empty text also fires the text watcher, so with dynamicSearch the listener gets
        // cleanInput from there as well as from the call below.
        cleanButton.setOnClickListener {
            inputView!!.setText("")
            inputView!!.requestFocus()
            KeyboardUtils.showSoftInput(inputView!!)
            if (null != listener) {
                listener!!.cleanInput()
            }
        }
        inputView!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action always returns true, even when the keyword is rejected; other
                // actions return false so their default handling runs.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    var keyword = inputView!!.getText()?.toString()
                    // 不允许为空且内容为空
                    if (!canNull && keyword.isNullOrBlank()) {
                        UiUtil.showToastRes(R.string.keyword_must_be_not_empty)
                    } else if (SimpleUtils.checkSearchMinLength(keyword!!, searchLimit)) {
                        if (wordsFilterEnabled) {
                            keyword = SimpleUtils.filterSensitiveWords(keyword).toString()
                        }
                        listener?.onSearch(keyword)
                        inputView!!.clearFocus()
                        KeyboardUtils.hideSoftInput(inputView!!)
                    }
                    return true
                }
                return false
            }
        })

        //按键输入监听
        inputView!!.addTextChangedListener(object : InputChangedWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole current text instead of the changed slice s, so listeners always
                // receive the full query.
                val str = inputView!!.getText()?.toString() ?: ""

                // Whitespace-only text still shows the clear button, because this line checks for
                // emptiness while the search paths check for blankness.
                cleanButton.visibility = if (str.isNotEmpty()) VISIBLE else GONE
                listener?.onInputChanged(str)

                // onInputChanged has already been sent, so blank text only adds cleanInput and
                // never reaches onSearch.
                if (str.isNullOrBlank()) {
                    if (dynamicSearch) {
                        listener?.cleanInput()
                    }
                    return
                }

                // 实时搜索
                if (dynamicSearch) {
                    listener?.onSearch(if (wordsFilterEnabled) SimpleUtils.filterSensitiveWords(str).toString() else str)
                }
            }
        })

        // Runs after the listeners are attached, so the field is ready when the keyboard appears.
        if (showKeyboards) {
            inputView!!.requestFocus()
            KeyboardUtils.showSoftInput(inputView!!)
        }

        cancelButton.visibility = if (!showCancel) GONE else VISIBLE
    }

    /**
     * Builds the text the field would hold after the edit (dest before destStart, then all of
     * source, then dest from destEnd) and tests it against inputPattern. Example with the mobile
     * pattern and dest "138": typing "a" at 3 gives "138a", which fails.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, destStart: Int, destEnd: Int): CharSequence? {
        if (null == inputPattern) return source  //无过滤
        //将要输入的内容源插入到目标起始位置
        var sInsertStr: String = source.toString()

        //起始位置如果不是0 截取开始位置之前的字符
        dest.toString().substring(0, destStart).apply {
            //截取之前的 与 将要输入的内容源 合并
            sInsertStr = this + sInsertStr
            //截取停止位置后面的目标
            dest.toString().substring(destEnd - destStart + destStart, dest.toString().length - this.length + destStart).apply {
                //插入后的字符串
                sInsertStr += this
            }
        }
        //替换为最终字符串
        return if (destStart > destEnd - 1) {
            // destStart >= destEnd means a pure insertion that replaces nothing; a failing
            // insertion is dropped by returning "", so "138a" above is never shown.
            if (inputPattern!!.matcher(sInsertStr).matches()) source else ""
        } else {
            // For a replacement or deletion, a failing result is undone by returning the replaced
            // text itself, unless the result is empty, which is allowed so the field can be
            // cleared. Example: deleting "1" from "138" gives "38", which fails, so "1" is
            // returned and the text stays "138".
            if (inputPattern!!.matcher(sInsertStr).matches()) source
            else if ("" == sInsertStr) source else dest.toString().substring(destStart, destEnd)
        }
    }

    /**
     * A null or empty regex is ignored and keeps any earlier pattern; otherwise the new pattern
     * replaces inputPattern and this view is added to the field's filters.
     */
    fun setInputRegex(regex: String?) {
        if (TextUtils.isEmpty(regex)) {
            return
        }

        inputPattern = Pattern.compile(regex)
        addInputFilter(this)
    }

    private fun addInputFilter(filter: InputFilter?) {
        filter ?: return
        val filters = inputView.filters
        // Appends to the filter array instead of replacing it, so filters already on the field
        // keep running.
        inputView.filters = if (filters.isNotEmpty()) filters.plus(filter) else arrayOf(filter)
    }

    /**
     * Hides the keyboard first, then clears focus only when the field holds it.
     */
    fun clearInputFocus() {
        KeyboardUtils.hideSoftInput(inputView!!)
        if (inputView.isFocused) {
            inputView.clearFocus()
        }
    }

    fun getInputRegex() = inputPattern?.pattern()

    fun getREGEX_MOBILE(): String = mobileRegex

    fun getREGEX_CHINESE(): String = chineseRegex

    fun getREGEX_ENGLISH(): String = englishRegex

    fun getREGEX_COUNT(): String = countRegex

    fun getREGEX_NAME(): String = nameRegex

    fun getREGEX_NONNULL(): String = nonNullRegex

    /**
     * Trims first, so whitespace-only text counts as empty.
     */
    fun isInputEmpty(): Boolean = inputView!!.getText().toString().trim().isEmpty()

    fun setBackButtonVisible(show: Boolean) {
        backButton.visibility = if (show) VISIBLE else GONE
    }

    fun focusInput() {
        inputView.requestFocus()
        KeyboardUtils.showSoftInput(inputView)
    }

    /**
     * A blank name hides the label instead of showing empty text.
     */
    fun setHintName(name: String) {
        if (name.isEmpty() || name.isBlank()) {
            hintNameView.visibility = GONE
        } else {
            hintNameView.text = name
            hintNameView.visibility = VISIBLE
        }

    }

    /**
     * The editor listener reads this at each search action, so a change applies to the next
     * search.
     */
    fun setInputCanNull(canNull: Boolean) {
        this.canNull = canNull
    }

    fun setOnSearchBarListener(onSearchBarListener: OnSearchBarListener) {
        listener = onSearchBarListener
    }

    fun onRelease() {

    }

    fun setSearchHint(hint: String) {
        inputView!!.hint = hint
    }

    /**
     * setText fires the text watcher, so with dynamicSearch this already triggers onSearch; the
     * cursor is then moved to the end of the keyword.
     */
    fun setSearchKeywords(keyword: String) {
        inputView!!.setText(keyword)
        inputView!!.setSelection(keyword.length)
    }
}
