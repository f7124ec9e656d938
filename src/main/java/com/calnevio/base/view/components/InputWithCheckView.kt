/*
 * A compound input widget that inflates a layout holding an EditText (et), a trailing icon (iv), a
 * country-code label and a bottom line, then configures them from XML attributes. setInputType
 * picks one of the TYPE_* modes, which sets the keyboard class, a length cap and the icon's tag.
 * onIconClick reads that tag to either clear the text or toggle password masking. In phone mode a
 * text watcher regroups digits as typed and swaps the icon once the number is complete. The
 * country chosen in the dialog is kept in countryRep and drives countryNum and getCountryRep.
 */
package com.calnevio.base.view.components

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.singleClick
import com.dorlarix.basic.bean.CountryRep
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.ChooseCountryDialog
import java.util.regex.Pattern

class InputWithCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read-only view of the current mode, one of the TYPE_* constants.
     */
    val type: Int
        get() = inputType

    companion object {
        /**
         * 输入控件的样式
         */
        const val TYPE_TEXT = 1

        const val TYPE_PHONE = 2

        const val TYPE_PASSWORD = 3

        const val TYPE_NUMBER = 4

        const val TYPE_EMAIL = 5

        const val TYPE_BAT_ID = 6
    }

    /**
     * Values stored in the icon's tag: clearTag makes a click empty the field, while the other two
     * track whether a password is currently shown or masked.
     */
    private val clearTag = -1

    private val showPasswordTag = 1

    private val hidePasswordTag = 0

    /**
     * Digit count of a complete phone number, without the grouping spaces.
     */
    private val phoneNumMaxLength by lazy {
        context.resources.getInteger(R.integer.MAX_LENGTH_PHONE)
    }

    private var inputType = TYPE_TEXT

    private var showBottomLine = true

    //输入长度由外层指定，不使用默认的
    private var maxLength = 0

    private var countryRep: CountryRep? = null

    private val countryCodeDialog by lazy { ChooseCountryDialog(context) }
    /**
     * Strips "+" from the chosen code and parses it, so "+44" gives 44; with no country chosen it
     * falls back to 86, and a non-numeric code throws NumberFormatException.
     */
    val countryNum: Int
        get() = countryRep?.let { Integer.parseInt(it.countryNum.replace("+","")) }?: 86



    /**
     * Runs after the field initializers above because Kotlin runs initializers and init blocks in
     * declaration order; moving it higher would let those initializers overwrite what initAttrs
     * reads.
     */
    init {
        initAttrs(attrs)
    }

    fun getCountryRep():CountryRep{
        // A new default object is built on every call until a country is picked in the dialog.
        return countryRep?: CountryRep(UiUtil.instance.getString2(R.string.china),"+86","+86","Z")
    }

    /**
     * 格式化手机号：使用3-4-X格式
     */
    private fun formatPhoneInput(view: EditText) {
        // Setting the text below fires onTextChanged again; the second pass produces the same
        // string, so the equality check at the end stops the recursion.
        val content = view.text.toString()
        if (content.isEmpty()) return

        val builder = StringBuilder()
        // Keeps only digits, and stops appending once phoneNumMaxLength digits are collected.
        content.forEachIndexed { index, c ->
            if (builder.length >= phoneNumMaxLength) return@forEachIndexed
            val isMatch = Pattern.compile("^[0-9]*$").matcher(c.toString()).matches()
            if (!(c == ' ') && isMatch) {//非空格及数字0-9
                builder.append(content[index])
            }
        }
        // Inserts spaces after digit 3 and after digit 7; with 11 digits "13812345678" becomes
        // "138 12345678" and then "138 1234 5678", which is why the field's cap is
        // phoneNumMaxLength + 2.
        if (builder.length > 3) {
            builder.insert(3, ' ')
        }
        if (builder.length > 8) {
            builder.insert(8, ' ')
        }
        if (builder.toString() != content) {
            // The cursor is moved to the end, since inserted or removed spaces shift positions.
            view.setText(builder.toString())
            view.setSelection(builder.length)
        }
    }

    private fun formatBatId(s: String, start: Int, before: Int, view: EditText) {
        if (TextUtils.isEmpty(s)) return
        val builder = StringBuilder()
        if (inputType != TYPE_BAT_ID) return
        s.forEachIndexed { index, c ->
            if (index % 4 != 3 && c == ' ' || index % 4 == 3 && c != ' ') {
                if (c == ' ') {
                    builder.append(s[index])
                } else {
                    builder.append(s[index])
                    builder.insert(index, ' ')
                }
            } else {
                builder.append(s[index])
            }
        }
        if (builder.toString() != s) {
            var index = start + 1
            if (builder[start] == ' ') {
                if (before == 0) {
                    index++
                } else {
                    index--
                }
            } else {
                if (before == 1) {
                    index--
                }
            }
            view.setText(builder.toString())
            view.setSelection(index)
        }
    }

    private fun initEvent() {
        findViewById<AppCompatImageView>(R.id.iv).setOnClickListener {
            onIconClick(it)
        }
        findViewById<AppCompatTextView>(R.id.tvCountryCode).let {
            it.forbidAccessibility()
            it.singleClick(1500L) {
                showCountryCodeDialog()
            }
        }
        // Only phone mode reacts to edits; in other modes the watcher does nothing.
        findViewById<AppCompatEditText>(R.id.et).addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (inputType == TYPE_PHONE) {
                    formatPhoneInput(findViewById(R.id.et))
                    // Spaces are removed before counting, so the check matches only when all
                    // phoneNumMaxLength digits are present. The icon then stops responding to
                    // clicks, and it becomes clickable again when the number is shortened.
                    if ((findViewById<AppCompatEditText>(R.id.et).text?:"").toString().replace(" ","").length == phoneNumMaxLength) {
                        (findViewById<AppCompatImageView>(R.id.iv)).isClickable = false
                        (findViewById<AppCompatImageView>(R.id.iv)).setImageResource(R.mipmap.btn_login_agreed)
                    } else {
                        (findViewById<AppCompatImageView>(R.id.iv)).isClickable = true
                        (findViewById<AppCompatImageView>(R.id.iv)).setImageResource(R.mipmap.btn_login_cleanin)
                    }
                }
            }
        })
    }

    private fun onIconClick(view: View) {
        // A clear-tagged icon empties the field in every mode, including phone mode while the
        // number is incomplete.
        if (view.tag == clearTag) {
            findViewById<AppCompatEditText>(R.id.et).setText("")
            return
        }
        if (inputType != TYPE_PASSWORD) return
        // The cursor position is saved and restored after the transformation swap so it stays
        // where the user left it.
        val selection = (findViewById<AppCompatEditText>(R.id.et)).selectionEnd
        when (view.tag) {
            // Tag 0 means masked, so the click reveals the text and records tag 1; any other tag
            // masks it again and records tag 0.
            hidePasswordTag -> {
                (findViewById<AppCompatEditText>(R.id.et)).transformationMethod = HideReturnsTransformationMethod.getInstance()
                view.tag = showPasswordTag
                (findViewById<AppCompatImageView>(R.id.iv)).setImageResource(R.mipmap.icon_login_looked)
            }
            else -> {
                (findViewById<AppCompatEditText>(R.id.et)).transformationMethod = PasswordTransformationMethod.getInstance()
                view.tag = hidePasswordTag
                (findViewById<AppCompatImageView>(R.id.iv)).setImageResource(R.mipmap.icon_login_look)
            }
        }
        (findViewById<AppCompatEditText>(R.id.et)).setSelection(selection)
    }

    fun setInputType(type: Int) {
        inputType = type
        (findViewById<AppCompatImageView>(R.id.iv)).tag = clearTag
        when (type) {
            // Text mode sets no length cap here, so without a positive maxLength the field keeps
            // whatever cap it already had.
            TYPE_TEXT -> {
                (findViewById<AppCompatTextView>(R.id.tvCountryCode)).visibility = View.GONE
                (findViewById<AppCompatEditText>(R.id.et)).inputType = InputType.TYPE_CLASS_TEXT
                (findViewById<AppCompatImageView>(R.id.iv)).tag = clearTag
            }
            TYPE_PHONE -> {
                (findViewById<AppCompatTextView>(R.id.tvCountryCode)).visibility = View.VISIBLE
                (findViewById<AppCompatEditText>(R.id.et)).inputType = InputType.TYPE_CLASS_PHONE
                // Adds 2 to the digit limit to leave room for the two grouping spaces inserted by
                // formatPhoneInput.
                if (maxLength == 0){
                    UiUtil.instance.setMaxLength(findViewById<AppCompatEditText>(R.id.et),phoneNumMaxLength + 2)
                }
                (findViewById<AppCompatImageView>(R.id.iv)).tag = clearTag
            }
            // The visible-password variation only sets the keyboard; masking comes from the
            // transformation method, which onIconClick swaps to toggle visibility.
            TYPE_PASSWORD -> {
                (findViewById<AppCompatTextView>(R.id.tvCountryCode)).visibility = View.GONE
                (findViewById<AppCompatEditText>(R.id.et)).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                (findViewById<AppCompatEditText>(R.id.et)).transformationMethod = PasswordTransformationMethod.getInstance()
                (findViewById<AppCompatImageView>(R.id.iv)).setImageResource(R.mipmap.icon_login_look)
                (findViewById<AppCompatImageView>(R.id.iv)).tag = hidePasswordTag
                if (maxLength == 0){
                    UiUtil.instance.setMaxLength(findViewById<AppCompatEditText>(R.id.et),context.resources.getInteger(R.integer.MAX_LENGTH_PWD))
                }
            }
            TYPE_NUMBER -> {
                (findViewById<AppCompatTextView>(R.id.tvCountryCode)).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.et).inputType = InputType.TYPE_CLASS_NUMBER
                findViewById<AppCompatImageView>(R.id.iv).tag = clearTag
                if (maxLength == 0){
                    UiUtil.instance.setMaxLength(findViewById<AppCompatEditText>(R.id.et),6)
                }
            }
            TYPE_EMAIL -> {
                (findViewById<AppCompatTextView>(R.id.tvCountryCode)).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.et).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                findViewById<AppCompatImageView>(R.id.iv).tag = clearTag
                if (maxLength == 0){
                    UiUtil.instance.setMaxLength(findViewById<AppCompatEditText>(R.id.et),context.resources.getInteger(R.integer.MAX_LENGTH_EMAIL))
                }
                // A default email hint is applied only when the hint from the attributes is blank.
                if (findViewById<AppCompatEditText>(R.id.et).hint.toString().isNullOrBlank()){
                    findViewById<AppCompatEditText>(R.id.et).hint = UiUtil.instance.getString2(R.string.please_input_email)
                }
            }
            TYPE_BAT_ID -> {
                (findViewById<AppCompatTextView>(R.id.tvCountryCode)).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.et).inputType = InputType.TYPE_CLASS_NUMBER
                if (maxLength == 0){
                    UiUtil.instance.setMaxLength(findViewById<AppCompatEditText>(R.id.et),context.resources.getInteger(R.integer.MAX_LENGTH_BAT_ID))
                }
                findViewById<AppCompatImageView>(R.id.iv).tag = clearTag
            }
            else -> {}
        }

        // Runs after the branch so an explicit attribute length wins over any per-type default.
        if (maxLength > 0) {
            UiUtil.instance.setMaxLength(findViewById(R.id.et), maxLength)
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Inflating comes first because every findViewById below depends on the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_phone_input_edit, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputWithCheckView)
        inputType = typedArray.getInt(R.styleable.InputWithCheckView_input_type, TYPE_TEXT)
        showBottomLine = typedArray.getBoolean(R.styleable.InputWithCheckView_inputCheckView_isShowBottomLine, true)
        // maxLength must be read before setInputType, whose branches test it.
        maxLength = typedArray.getInt(R.styleable.InputWithCheckView_input_maxLength, 0)
        (findViewById<AppCompatEditText>(R.id.et)).hint = typedArray.getString(R.styleable.InputWithCheckView_input_hint) ?: ""
        (findViewById<View>(R.id.lineBottom)).visibility = if (showBottomLine) View.VISIBLE else View.GONE
        setInputType(inputType)
        typedArray.recycle()
        // Listeners are attached last, after setInputType has set the initial tag and text
        // settings.
        initEvent()
    }

    fun setInputHint(hintStr: String){
        (findViewById<AppCompatEditText>(R.id.et)).hint = hintStr
    }

    /**
     * Changes only the displayed code; countryRep and therefore countryNum stay as they were.
     */
    fun setCheckedZone(zone: Int) {
        if (zone <= 0) return
        (findViewById<AppCompatTextView>(R.id.tvCountryCode)).text = "+$zone"
    }

    val editView:EditText
        get() = findViewById<AppCompatEditText>(R.id.et)

    /**
     * 获取输入内容
     */
    fun getInputContent(): String {
        // Grouping spaces are removed, so "138 1234 5678" is returned as "13812345678".
        return ((findViewById<AppCompatEditText>(R.id.et)).text ?: "").toString().replace(" ", "")
    }

    private fun showCountryCodeDialog() {
        // The lazily created dialog is reused across clicks, and its listener is replaced on each
        // show.
        countryCodeDialog.showDialog()
        countryCodeDialog.setOnChoiceListener(object : ChooseCountryDialog.OnChoiceListener {
            override fun onChoice(countryRep: CountryRep) {
                // The qualified this is needed because the parameter shadows the field of the same
                // name.
                this@InputWithCheckView.countryRep = countryRep
                (findViewById<AppCompatTextView>(R.id.tvCountryCode)).text = countryRep.countryNum?: ""
            }
        })
    }
}
