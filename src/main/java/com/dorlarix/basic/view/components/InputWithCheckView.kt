/*
 * Provides a single-line input row whose keyboard type, length limit, hint and trailing icon are
 * chosen by an integer mode, set from XML or through setInputType. Construction inflates the
 * binding, reads the styled attributes and applies the mode before it wires the listeners, and
 * those listeners read the mode each time they fire. In phone mode a text watcher regroups the
 * digits and swaps the trailing icon, while the country-code label is filled by the lookup call or
 * by the chooser dialog, both of which replace countryRep. The trailing icon's tag decides what a
 * click on it does: clear the text, or toggle password masking.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.CountryRep
import com.dorlarix.basic.databinding.ViewPhoneInputEditBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.ChooseCountryDialog
import java.util.regex.Pattern

class InputWithCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Holds the country picked in the dialog or returned by the lookup. It stays null until either
     * happens, and the getters then fall back to 86.
     */
    private var countryRep: CountryRep? = null
    private var binding: ViewPhoneInputEditBinding

    /** 1 text, 2 phone number, 3 password, 4 SMS code, 5 e-mail, 6 BAT id */
    private var inputType = 1

    /**
     * Tags stored on the trailing icon. The click listener compares against them to choose between
     * clearing the text and toggling password masking.
     */
    private val clearTag = -1
    private val passwordHiddenTag = 0
    private val passwordShownTag = 1

    /**
     * Zero means the attribute was absent, so setInputType applies the mode's default limit. A
     * positive value replaces that default at the end of setInputType.
     */
    private var maxLength: Int = 0
    private var showBottomLine: Boolean = true

    /**
     * Read only when the country-code label is clicked; phone mode switches it on.
     */
    var canChooseZone = false

    /**
     * Number of digits a full phone number holds. The field's hard limit is this plus 2, leaving
     * room for the two spaces that formatPhoneText inserts.
     */
    private val phoneNumMaxLength by lazy {
        context.resources.getInteger(R.integer.MAX_LENGTH_PHONE)
    }

    init {
        binding = ViewPhoneInputEditBinding.inflate(LayoutInflater.from(context), this, true)
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputWithCheckView)
        inputType = typedArray.getInt(R.styleable.InputWithCheckView_input_type, 1)
        showBottomLine = typedArray.getBoolean(R.styleable.InputWithCheckView_inputCheckView_isShowBottomLine, true)
        maxLength = typedArray.getInt(R.styleable.InputWithCheckView_input_maxLength, 0)
        binding.etInput.hint = typedArray.getString(R.styleable.InputWithCheckView_input_hint) ?: ""
        binding.lineBottom.visibility = if (!showBottomLine) View.GONE else View.VISIBLE

        // The hint is set before this call so the e-mail and phone branches add their default hint
        // only when the attribute gave none.
        setInputType(inputType)
        typedArray.recycle()
        initEvents()
    }

    private fun initEvents() {
        binding.ivIcon.setOnClickListener { view ->
            if (view.tag == clearTag) {
                binding.etInput.setText("")
            } else if (inputType == 3) {
                // Swapping the transformation method resets the cursor, so its position is saved
                // here and restored after the icon change.
                val index = binding.etInput.selectionEnd
                val image: Int
                if (view.tag == passwordHiddenTag) {
                    binding.etInput.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    view.tag = passwordShownTag
                    image = R.mipmap.icon_login_looked
                } else {
                    binding.etInput.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    view.tag = passwordHiddenTag
                    image = R.mipmap.icon_login_look
                }
                binding.ivIcon.setImageResource(image)
                binding.etInput.setSelection(index)
            }
        }
        val countryCodeView = binding.tvCountryCode
        countryCodeView.forbidAccessibility()
        countryCodeView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 1500 ms
            if (currentTimeMillis - countryCodeView.getLastClickTime() > 1500L || countryCodeView is Checkable) {
                // The timestamp is stored on the view itself, so the throttle holds between
                // clicks. Even when a click passes the throttle, the dialog opens only if
                // canChooseZone is set.
                countryCodeView.setLastClickTime(currentTimeMillis)
                if (canChooseZone) {
                    showCountryCodeDialog()
                }
            }
        }
        binding.etInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Only phone mode reacts. formatPhoneText may call setText, which fires this
                // callback again. The second pass finds the text already formatted and changes
                // nothing, which ends the cycle.
                if (inputType == 2) {
                    formatPhoneText(binding.etInput)
                    // Spaces are stripped before the count, so with a phoneNumMaxLength of 11 the
                    // text "138 1234 5678" counts as full. A full number shows the agreed image on
                    // a non-clickable icon; anything shorter restores the clickable clear icon.
                    if ((binding.etInput.text ?: "").toString().replace(" ", "").length == phoneNumMaxLength) {
                        binding.ivIcon.isClickable = false
                        binding.ivIcon.setImageResource(R.mipmap.btn_login_agreed)
                    } else {
                        binding.ivIcon.isClickable = true
                        binding.ivIcon.setImageResource(R.mipmap.btn_login_cleanin)
                    }
                }
            }
        })
    }

    /** 格式化电话文本 */
    private fun formatPhoneText(editText: EditText) {
        // An empty field needs no regrouping.
        if (editText.text.toString().isEmpty()) {
            return
        }
        // Keeps only digits, stopping once phoneNumMaxLength of them are collected. It then
        // inserts a space at index 3 and another at index 8, which falls after the seventh digit
        // because of the first space, so "13812345678" becomes "138 1234 5678".
        val stringBuilder = StringBuilder()
        for (i in editText.text.toString().indices) {
            if (stringBuilder.length < phoneNumMaxLength) {
                val m = Pattern.compile("^[0-9]*$")
                        .matcher(editText.text.toString()[i].toString())

                if (!(editText.text.toString()[i] == ' ' || !m.matches())) {
                    stringBuilder.append(editText.text.toString()[i])
                }
            } else {
                break
            }
        }
        if (stringBuilder.length > 3) {
            stringBuilder.insert(3, ' ')
        }
        if (stringBuilder.length > 8) {
            stringBuilder.insert(8, ' ')
        }

        // setText runs only when the text changed, which keeps the cursor still and stops the
        // watcher from recursing. When it does run, the cursor moves to the end.
        if (stringBuilder.toString() != editText.text.toString()) {
            editText.setText(stringBuilder.toString())
            editText.setSelection(stringBuilder.length)
        }
    }

    /** 弹出选择国家代码弹窗 */
    private val countryCodeDialog by lazy {
        // Created on first use and reused, so every later click shows the same dialog.
        ChooseCountryDialog(context)
    }

    private fun showCountryCodeDialog() {
        countryCodeDialog.show()
        // The listener is set again on each show. A choice updates both countryRep and the label.
        countryCodeDialog.setOnChoiceListener(object : ChooseCountryDialog.OnChoiceListener {
            override fun onCountryChosen(countryRep: CountryRep) {
                this@InputWithCheckView.countryRep = countryRep
                binding.tvCountryCode.text = countryRep.countryNum ?: ""
            }
        })
    }

    fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(getEditView())
        getEditView().clearFocus()
    }

    fun showKeyboard() {
        getEditView().requestFocus()
        KeyboardUtils.showSoftInput(getEditView())
    }

    /**
     * Strips the plus sign and parses the rest, so "+44" gives 44. It returns 86 when no country
     * has been chosen or looked up.
     */
    fun getCountryNum(): Int {
        return if (countryRep == null) {
            86
        } else {
            countryRep!!.countryNum.replace("+", "").toInt()
        }
    }

    /**
     * Resets the icon tag to clear before branching, and only mode 3 changes it again. For a type
     * outside 1 to 6, only that tag and any positive maxLength are applied.
     */
    fun setInputType(type: Int) {
        this.inputType = type
        binding.ivIcon.tag = clearTag
        when (type) {
            5 -> {
                binding.tvCountryCode.visibility = View.GONE
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.ivIcon.setTag(clearTag)
                if (maxLength == 0) {
                    UiUtil.instance.setMaxLength(binding.etInput, context.resources.getInteger(R.integer.MAX_LENGTH_EMAIL))
                }
                if (binding.etInput.hint.toString().isEmptyString()) {
                    binding.etInput.hint = UiUtil.instance.getString2(R.string.please_input_email)
                }
            }
            // Shows the country-code label, enables the chooser and starts the lookup that fills
            // countryRep.
            2 -> {
                binding.tvCountryCode.visibility = View.VISIBLE
                binding.etInput.inputType = InputType.TYPE_CLASS_PHONE
                if (maxLength == 0) {
                    UiUtil.instance.setMaxLength(binding.etInput, phoneNumMaxLength + 2)
                }
                binding.ivIcon.setTag(clearTag)
                if (binding.etInput.hint.toString().isEmptyString()) {
                    binding.etInput.hint = UiUtil.instance.getString2(R.string.please_input_phone)
                }
                canChooseZone = true
                getZoneByIP()
            }
            4 -> {
                binding.tvCountryCode.visibility = View.GONE
                binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
                if (maxLength == 0) {
                    UiUtil.instance.setMaxLength(binding.etInput, 6)
                }
                binding.ivIcon.setTag(clearTag)
            }

            // Masking comes from the transformation method, which the icon toggles. It starts
            // hidden, with the matching tag and image.
            3 -> {
                binding.tvCountryCode.visibility = View.GONE
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etInput.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivIcon.setImageResource(R.mipmap.icon_login_look)
                binding.ivIcon.setTag(passwordHiddenTag)
                if (maxLength == 0) {
                    UiUtil.instance.setMaxLength(binding.etInput, resources.getInteger(R.integer.MAX_LENGTH_PWD))
                }
            }

            6 -> {
                binding.tvCountryCode.visibility = View.GONE
                binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
                binding.ivIcon.setTag(clearTag)
                if (maxLength == 0) {
                    UiUtil.instance.setMaxLength(binding.etInput, resources.getInteger(R.integer.MAX_LENGTH_BAT_ID))
                }
            }

            // Plain text gets no default length limit, only the maxLength attribute if one was
            // given.
            1 -> {
                binding.tvCountryCode.visibility = View.GONE
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.ivIcon.setTag(clearTag)
            }
        }

        // Applied after the branch so that an explicit attribute overrides the mode's default.
        if (maxLength > 0) {
            UiUtil.instance.setMaxLength(binding.etInput, maxLength)
        }
    }

    fun getType() = inputType

    /**
     * The callback's numeric code becomes a CountryRep whose countryNum is "+code", so
     * getCountryNum later parses the same number back.
     */
    private fun getZoneByIP() {
        BasicInvoke.call.getZoneByIP { countryCode ->
            this@InputWithCheckView.countryRep = CountryRep("", "+$countryCode", countryCode.toString(), "")
            binding.tvCountryCode.text = this@InputWithCheckView.countryRep?.countryNum ?: ""
        }
    }

    /**
     * Never returns null. Without a country it falls back to a rep built from the R.string.china
     * text and "+86".
     */
    fun getCountryRep(): CountryRep {
        return countryRep
                ?: CountryRep(UiUtil.instance.getString2(R.string.china), "+86", "+86", "Z")
    }

    fun getEditView(): EditText = binding.etInput

    fun getInputContent(): String {
        // Removes every space, including the ones formatPhoneText inserts, whatever the mode.
        return (binding.etInput.text ?: "").toString().replace(" ", "")
    }

    /**
     * Only the label changes. countryRep keeps its earlier value, so getCountryNum and
     * getCountryRep do not follow this call. Zero or negative zones are ignored.
     */
    fun setCheckedZone(zone: Int) {
        if (zone <= 0) {
            return
        }
        binding.tvCountryCode.text = "+$zone"
    }

    fun setInputHint(hintStr: String) {
        binding.etInput.hint = hintStr
    }

    companion object
}
