/*
 * A full-screen dialog edits a text and picks either its text colour or its background colour,
 * then returns the result through Callback. Callers open it with showWithText, which stores the
 * text in pendingText before the dialog is created; onCreate loads the editor from it and clears
 * it. colorMode decides what a colour-group check changes. In text mode the check sets the editor
 * and preview colours and is written back to the ImageEditor config. In background mode it sets
 * textColor, which onCheckedChanged and afterTextChanged draw behind the preview as a
 * BackgroundColorSpan. confirm packs the editor text and both colours into an EditImageText.
 */
package com.calnevio.image.edit.ui.text

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.calnevio.image.edit.ImageEditor
import com.calnevio.image.edit.R
import com.calnevio.image.edit.data.TextColor
import com.calnevio.image.edit.view.EditColorGroup

class EditTextEditDialog(context: Context, private val callback: Callback?) : AppCompatDialog(context, R.style.ImageTextDialog), View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {
    private var editText: EditText? = null
    private var pendingText: EditImageText? = null
    private var colorGroup: EditColorGroup? = null
    private var previewText: TextView? = null
    // true while the colour group picks the background colour instead of the text colour
    private var colorMode = false
    // background colour drawn behind the preview text
    private var textColor: TextColor = TextColor.TRANSPARENT

    /**
     * The text is read before dismissing; with no callback the dialog only closes.
     */
    private fun confirm() {
        val tv = editText
        val textContent = tv?.text?.toString() ?: ""
        dismiss()
        if (callback != null) {
            // resolveTextColor prefers the config colour, so the editor's colour int matters only
            // without a config.
            val imageText = EditImageText(
                textContent,
                resolveTextColor(tv?.currentTextColor ?: 0)
            )
            // This stays TRANSPARENT unless a colour was checked while colorMode was on.
            imageText.backgroundColor = textColor
            callback.onTextConfirmed(imageText)
        }
    }

    // The dialog is only shown through showWithText
    override fun show() {
    }

    /**
     * Focus is made possible and requested before asking the input method to show. Without an
     * editor or an InputMethodManager it returns silently.
     */
    private fun showKeyboard() {
        if (editText == null) {
            return
        }
        editText!!.isFocusable = true
        editText!!.isFocusableInTouchMode = true
        editText!!.requestFocus()
        val manager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                ?: return
        manager.showSoftInput(editText, 0)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_done) {
            confirm()
        } else if (id == R.id.tv_cancel) {
            dismiss()
        } else if (id == R.id.tv_empty) {
            if (editText != null) {
                editText!!.setText("")
            }
        } else if (id == R.id.image_is_ed_prospect) {
            // Each toggle changes what the colour group edits, and the check is moved to the
            // colour of the new target.
            colorMode = !colorMode
            if (!colorMode) {
                // Back in text mode, the config colour is checked, or RED when there is no config.
                colorGroup?.setSelectedColor(ImageEditor.getConfig()?.textColor ?: TextColor.RED)
            } else {
                // A transparent background has no radio of its own, so the check is cleared. If a
                // radio was checked, this fires onCheckedChanged with -1 while colorMode is on,
                // which keeps textColor TRANSPARENT.
                if (TextColor.TRANSPARENT == textColor) {
                    colorGroup?.clearCheck()
                } else {
                    colorGroup?.setSelectedColor(textColor)
                }
            }
        }
    }

    /**
     * The check-change and text listeners are attached before the initial colour and text are set,
     * so those first values already pass through onCheckedChanged and afterTextChanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_text_dialog)
        if (window != null) {
            // This stretches the dialog window over the whole screen.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        colorGroup = findViewById(R.id.colorGroup)
        previewText = findViewById(R.id.tv_text)
        colorGroup?.visibility = View.VISIBLE
        colorGroup?.setOnCheckedChangeListener(this)
        editText = findViewById(R.id.et_text)
        val ivProspect = findViewById<ImageView>(R.id.image_is_ed_prospect)

        // The buttons take the config's tint, falling back to the theme colour.
        val tintColor = ImageEditor.getConfig()?.getTintColor() ?: ContextCompat.getColor(context, R.color.color_theme)
        findViewById<TextView>(R.id.tv_cancel)?.also {
            it.setTextColor(tintColor)
            it.setOnClickListener(this)
        }
        findViewById<TextView>(R.id.tv_done)?.also {
            it.setTextColor(tintColor)
            it.setOnClickListener(this)
        }
        findViewById<TextView>(R.id.tv_empty)?.also {
            it.setTextColor(tintColor)
            it.setOnClickListener(this)
        }
        if (ivProspect != null) {
            ivProspect.setOnClickListener(this)
        }
        editText?.addTextChangedListener(this)
        
        // colorMode is false here, so if this changes the check it colours the editor and preview
        // and writes the colour to the config.
        colorGroup?.setSelectedColor(pendingText?.color ?: TextColor.RED)
        pendingText?.let {
            // Setting the text fires afterTextChanged, which copies it into the preview.
            editText?.setText(it.text)
            editText?.setTextColor(it.color.getColor(context))
            previewText?.setTextColor(it.color.getColor(context))
            if (it.isEmpty().not()) {
                // This puts the cursor after the last character.
                editText?.setSelection(editText?.length() ?: 0)
            }
            // This clears pendingText so the text is used only once.
            pendingText = null
        } ?: also {
            // With no pending text, the editor starts empty.
            editText?.setText("")
        }

        // showKeyboard runs 200 ms later, posted through the editor's message queue.
        editText?.postDelayed({
            showKeyboard()
        }, 200)
    }

    /**
     * pendingText is read in onCreate, which Dialog runs when it is first shown.
     */
    fun showWithText(text: EditImageText?) {
        pendingText = text
        super.show()
    }

    /**
     * When a config exists, its textColor is returned whatever the int is. TextColor.fromColor
     * maps the int only when there is no config.
     */
    private fun resolveTextColor(color: Int): TextColor {
        return ImageEditor.getConfig()?.textColor ?: TextColor.fromColor(context, color)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (!colorMode) {
            // checkColor is -1 when nothing is checked.
            editText?.setTextColor(colorGroup?.checkColor ?: 0)
            previewText?.setTextColor(colorGroup?.checkColor ?: 0)
            // The chosen text colour is stored in the shared config, falling back to WHITE.
            ImageEditor.getConfig()?.textColor = colorGroup?.selectedColor ?: TextColor.WHITE
        } else {
            // A checkedId of -1 means the check was cleared, which is read as no background.
            textColor = if (checkedId == -1) TextColor.TRANSPARENT else colorGroup?.selectedColor ?: TextColor.TRANSPARENT
            val text = previewText?.text?.toString() ?: ""
            // The span is rebuilt over the whole preview text so the new background covers every
            // character.
            val span = SpannableStringBuilder(text)
            val color = textColor.getColor(context)
            span.setSpan(BackgroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            previewText?.text = span
        }
    }

    /**
     * The preview mirrors the editor on every edit and re-spans the full length with the current
     * background colour.
     */
    override fun afterTextChanged(s: Editable) {
        val text = SpannableStringBuilder(s)
        val color = textColor.getColor(context)
        text.setSpan(BackgroundColorSpan(color), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        previewText?.text = text
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * This receives the built EditImageText when Done is pressed.
     */
    interface Callback {
        fun onTextConfirmed(text: EditImageText?)
    }
}
