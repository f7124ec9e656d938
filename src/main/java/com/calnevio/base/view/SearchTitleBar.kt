/*
 * A search bar view that holds a back button, a text field, a clear button and a cancel button.
 * The constructor reads XML attributes, sets up the child views and forwards their events to one
 * OnSearchBarListener. When a regex is set, the bar itself becomes an InputFilter on the field and
 * blocks edits that would break the pattern. Pressing the keyboard's search action runs three
 * steps in order: an empty check, a minimum-length check and optional sensitive-word filtering,
 * and only then calls onSearch. With dynamicSearch on, every text change also calls onSearch, or
 * cleanInput when the text is empty.
 */
package com.calnevio.base.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.ext.isEmptyText
import com.calnevio.base.imp.InputChangedWatcher
import com.dorlarix.basic.utils.UiUtil
import java.util.regex.Pattern

class SearchTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), InputFilter {

    //手机号
    val REGEX_MOBILE = "[1]\\d{0,10}"

    //汉字
    val REGEX_CHINESE = "[\\u4e00-\\u9fa5]*"

    //字母
    val REGEX_ENGLISH = "[a-zA-Z]*"

    //数字
    val REGEX_COUNT = "[1-9]\\d*"

    //名称
    val REGEX_NAME = "[\\u4e00-\\u9fa5a-zA-Z\\d]*"

    //非空
    val REGEX_NONNULL = "\\S+"

    /**
     * Holds at most one listener; each setOnSearchBarListener call replaces it. It is null until
     * set, so every call on it is null-safe.
     */
    private var searchBarListener: OnSearchBarListener? = null

    private var cancelText = ""

    private var searchHint = ""

    private var cancelTextColor = 0

    private var showBackButton = false

    /**
     * This value goes to SimpleUtils.checkInputMinLength when the user submits. It is 0 unless the
     * searchLimit attribute is set.
     */
    private var searchLimit = 0

    private var showKeyboards = true

    private var showCancel = true

    private var dynamicSearch = false

    private var searchIsWordsFilter = false

    private var inputCanNull = false

    /**
     * Null means no restriction. Once set, filter checks every edit against this pattern.
     */
    private var regexPattern: Pattern? = null

    private val btnBack: AppCompatImageView

    private val hintNameView: AppCompatTextView

    val inputView: AppCompatEditText

    private val btnCancel: AppCompatTextView

    private val btnClean: AppCompatImageView

    val searchIcon: View

    val input: String
        get() = if (inputView.text != null) inputView.text.toString() else ""

    /**
     * Returns the source text of the active pattern, or null if no regex was ever applied.
     */
    val inputRegex: String?
        get() = if (regexPattern != null) {
            regexPattern!!.pattern()
        } else {
            null
        }

    init {
        cancelText = UiUtil.instance.getString2(R.string.cancel)
        searchHint = UiUtil.instance.getString2(R.string.search_hint)
        cancelTextColor = UiUtil.instance.getColor(R.color.color_007EFA)
        inflate(context, R.layout.layout_search_title_bar, this)
        // The field is looked up before the attributes are read, because setInputRegex calls
        // addFilter, which writes to inputView.filters.
        inputView = findViewById(R.id.inputView)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SearchTitleBar)
            inputCanNull = ta.getBoolean(R.styleable.SearchTitleBar_canNull, inputCanNull)
            cancelText = UiUtil.instance.getStringOrDefault(ta, R.styleable.SearchTitleBar_cancelStr, cancelText)
            searchHint = UiUtil.instance.getStringOrDefault(ta, R.styleable.SearchTitleBar_searchHint, searchHint)
            cancelTextColor = ta.getColor(R.styleable.SearchTitleBar_cancelTextColor, cancelTextColor)
            showBackButton = ta.getBoolean(R.styleable.SearchTitleBar_showBackButton, showBackButton)
            showKeyboards = ta.getBoolean(R.styleable.SearchTitleBar_showKeyboards, showKeyboards)
            searchLimit = ta.getInt(R.styleable.SearchTitleBar_searchLimit, 0)
            dynamicSearch = ta.getBoolean(R.styleable.SearchTitleBar_dynamicSearch, dynamicSearch)
            showCancel = ta.getBoolean(R.styleable.SearchTitleBar_showCancel, showCancel)
            searchIsWordsFilter = ta.getBoolean(R.styleable.SearchTitleBar_searchIsWordsFilter, searchIsWordsFilter)
            // An explicit inputRegex attribute takes priority, and regexType is then ignored.
            if (ta.hasValue(R.styleable.SearchTitleBar_inputRegex)) {
                setInputRegex(ta.getString(R.styleable.SearchTitleBar_inputRegex))
            } else if (ta.hasValue(R.styleable.SearchTitleBar_regexType)) {
                // 0 or any other value: no restriction
                when (ta.getInt(R.styleable.SearchTitleBar_regexType, 0)) {
                    1 -> setInputRegex(REGEX_MOBILE)
                    2 -> setInputRegex(REGEX_CHINESE)
                    3 -> setInputRegex(REGEX_ENGLISH)
                    4 -> setInputRegex(REGEX_COUNT)
                    5 -> setInputRegex(REGEX_NAME)
                    6 -> setInputRegex(REGEX_NONNULL)
                }
            }
            ta.recycle()
        }

        if (searchIsWordsFilter) {
            // This runs only when word filtering is enabled, and its return value is not kept.
            SensitiveWordsFilter.getInstance()
        }

        btnBack = findViewById(R.id.btnBack)
        hintNameView = findViewById(R.id.hintName)
        btnCancel = findViewById(R.id.btnCancel)
        btnClean = findViewById(R.id.btnClean)
        searchIcon = findViewById(R.id.searchIcon)

        inputView.hint = searchHint
        btnBack.visibility = if (showBackButton) View.VISIBLE else View.GONE
        btnCancel.text = cancelText
        btnCancel.setTextColor(cancelTextColor)
        btnBack.setOnClickListener { searchBarListener?.onBackClicked() }
        btnCancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(inputView)
            searchBarListener?.onCancelClicked()
        }
        // Clearing the text fires the watcher below. That hides this button and reports empty
        // input, and with dynamicSearch on it calls cleanInput too. So in that mode cleanInput
        // reaches the listener twice.
        btnClean.setOnClickListener {
            inputView.setText("")
            inputView.requestFocus()
            KeyboardUtils.showSoftInput(inputView)
            if (searchBarListener != null) {
                this@SearchTitleBar.searchBarListener?.cleanInput()
            }
        }
        // Returns true for the search action even when the keyword is rejected, so the action is
        // consumed. Any other action returns false and keeps its default handling.
        inputView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var keyword = inputView.text?.toString()
                if (!inputCanNull && keyword.isEmptyText()) {
                    UiUtil.instance.showToast(R.string.keyword_must_be_not_empty)
                } else {

                    // The keyword is sent to the listener only if it passes this check. Otherwise
                    // nothing happens: focus stays on the field and the keyboard stays open.
                    if (SimpleUtils.checkInputMinLength(keyword!!, searchLimit)) {
                        if (searchIsWordsFilter) {
                            //搜索关键词过滤
                            keyword = SimpleUtils.filterSensitiveWords(keyword).toString()
                        }
                        if (searchBarListener != null) {
                            searchBarListener?.onSearch(keyword)
                        }
                        inputView.clearFocus()
                        KeyboardUtils.hideSoftInput(inputView)
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
        inputView.addTextChangedListener(object : InputChangedWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The current field text is read here instead of the charSequence argument, so the
                // listener always gets the whole content.
                val content = if (inputView.text != null) inputView.text.toString() else ""
                btnClean.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
                if (searchBarListener != null) {
                    searchBarListener?.onInputChanged(content)
                }
                if (content.isEmptyText()) {
                    if (dynamicSearch) {
                        searchBarListener?.cleanInput()
                    }
                } else {
                    if (dynamicSearch) {
                        searchBarListener?.onSearch(content)
                    }
                }
            }
        })

        if (showKeyboards) {
            inputView.requestFocus()
            KeyboardUtils.showSoftInput(inputView)
        }
        btnCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
    }

    /**
     * Builds newStr, the text as it would be after this edit: the dest text before dstart, then
     * source, then the dest text from dend to the end. A pure insertion (dstart equals dend) that
     * breaks the pattern returns "", so nothing is inserted. For a replacement or deletion that
     * breaks it, the replaced dest range is returned, so the old characters stay. If newStr is
     * empty, the edit is let through, so the field can always be cleared.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var source = source
        if (regexPattern != null) {
            val sb: String = dest.toString().substring(0, dstart)
            val str: String = dest.toString().substring(dend - dstart + dstart, dest.toString().length - sb.length + dstart)
            val newStr = sb + source + str
            // Example with REGEX_MOBILE and dest "13": typing "a" at dstart=dend=2 gives "13a".
            // That does not match, so "" is returned and nothing is inserted.
            if (dstart > dend - 1) {
                val matcher = regexPattern!!.matcher(newStr)
                if (!matcher.matches()) {
                    return ""
                }
            } else {
                val matcher = regexPattern!!.matcher(newStr)
                if (!matcher.matches()) {
                    if ("" != newStr) {
                        // Example: deleting the "1" of "13" gives newStr "3", which does not
                        // match. Returning "1" puts it back, so the text stays "13".
                        source = dest.toString().substring(dstart, dend)
                    }
                }
            }
        }
        return source
    }

    private fun addFilter(filter: InputFilter?) {
        if (filter == null) {
            return
        }
        // Adds to the existing filters rather than replacing them.
        inputView.filters += filter
    }

    /**
     * A null or empty regex is ignored. Each accepted call appends this view as a filter again,
     * and every copy checks against the latest pattern.
     */
    fun setInputRegex(regex: String?) {
        if (TextUtils.isEmpty(regex)) {
            return
        }
        regexPattern = Pattern.compile(regex)
        addFilter(this)
    }

    fun setInputCanNull(inputCanNull: Boolean) {
        this.inputCanNull = inputCanNull
    }

    /**
     * Focus is cleared only if the field has it.
     */
    fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(inputView)
        if (inputView.isFocused) {
            inputView.clearFocus()
        }
    }

    fun showKeyboard() {
        inputView.requestFocus()
        KeyboardUtils.showSoftInput(inputView)
    }

    /**
     * A blank name hides the hint label instead of showing empty text.
     */
    fun setHintName(name: String) {
        if (name.isNotBlank()) {
            hintNameView.text = name
            hintNameView.visibility = View.VISIBLE
        } else {
            hintNameView.visibility = View.GONE
        }
    }

    /**
     * 强制指定搜索词
     *
     * @param keyword
     */
    fun setSearchKeywords(keyword: String) {
        // setText fires the text watcher, so with dynamicSearch on this also triggers onSearch.
        // The cursor is then moved to the end of the text.
        inputView.setText(keyword)
        inputView.setSelection(keyword.length)
    }

    fun setOnSearchBarListener(onSearchBarListener: OnSearchBarListener) {
        searchBarListener = onSearchBarListener
    }

    fun setSearchHint(hint: String) {
        inputView.hint = hint
    }

    /**
     * Only onSearch must be implemented; the other callbacks default to doing nothing.
     */
    interface OnSearchBarListener {
        fun onSearch(input: String)
        fun onBackClicked() {}
        fun onCancelClicked() {}
        fun onInputChanged(inputStr: String) {}
        fun cleanInput() {}
    }
}
