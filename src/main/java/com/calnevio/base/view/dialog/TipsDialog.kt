/*
 * Builds a tip dialog that shows either a single acknowledge button or a left/right button pair.
 * Callers chain Builder setters, which all write into one DialogParams instance, and build()
 * passes that instance to TipsDialog. initView reads it when the view is set up and binds texts,
 * colours, visibility and click handlers. A button given a countdown starts disabled, shows a
 * seconds suffix and is re-enabled by its CountDownTimer; dismiss() cancels all three timers.
 * Click handlers dismiss first when needDismiss is set and then run the caller's lambdas, while
 * release() clears those lambdas before dismissing.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

/**
 * The constructor is private, so instances come only from Builder.build(), and params is the
 * builder's own object rather than a copy.
 */
class TipsDialog private constructor(context: Context, private val params: DialogParams) : BaseDialog(context) {

    private lateinit var messageView: AppCompatTextView
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var lineBottom: View
    private lateinit var titleView: AppCompatTextView
    private lateinit var noTipLayout: LinearLayout
    private lateinit var checkBox: AppCompatCheckBox
    private lateinit var codesView: AppCompatTextView

    private lateinit var leftButton: AppCompatTextView
    private lateinit var rightButton: AppCompatTextView

    private lateinit var knowButton: AppCompatTextView
    private lateinit var lineVertical: View

    /**
     * Each of the three timers is non-null only while its button's countdown runs, and each is
     * nulled again in dismiss().
     */
    private var leftTimer: CountDownTimer? = null
    private var rightTimer: CountDownTimer? = null

    private var knowTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_tips_layout
    }

    /**
     * Cancelling the timers before the base dismiss stops later ticks from rewriting button text
     * after the dialog closes; the tick callbacks also check isShowing as a second guard.
     */
    override fun dismiss() {
        knowTimer?.cancel()
        leftTimer?.cancel()
        rightTimer?.cancel()
        leftTimer = null
        rightTimer = null
        knowTimer = null
        super.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The dismiss listener goes through params at call time, so after release() has cleared
        // dismissListener, dismissing runs no caller code.
        setOnDismissListener { 
            handleDismiss(this, it)
        }
        messageView = findViewById(R.id.tvMessage)
        rootLayout = findViewById(R.id.clRoot)
        lineBottom = findViewById(R.id.line_hor)
        titleView = findViewById(R.id.tvTitle)
        noTipLayout = findViewById(R.id.llNoTip)
        checkBox = findViewById(R.id.checkBox)

        codesView = findViewById(R.id.tvCode)
        
        leftButton = findViewById(R.id.cancel)
        rightButton = findViewById(R.id.confirm)
        knowButton = findViewById(R.id.iKnow)
        lineVertical = findViewById(R.id.line_ver)

        // Only makes the no-tip row visible and never hides it, so the layout's own default
        // applies when showNoTip is false.
        if (params.showNoTip) {
            noTipLayout.visibility = View.VISIBLE
        }
        // A colour of 0 throughout this method means "keep the layout's colour", so fully
        // transparent (0) cannot be requested through these fields.
        if (params.messageColor != 0) {
            messageView.setTextColor(params.messageColor)
        }
        if (params.linkMovement) {
            messageView.movementMethod = LinkMovementMethod.getInstance()
        }
        
        // A spanned message replaces messageText entirely and always turns on link movement,
        // whatever linkMovement says.
        if (params.spanned) {
            messageView.text = params.spannedMessage
            messageView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            messageView.text = params.messageText
        }
        messageView.gravity = params.gravity

        // The code view is shown only for setMessageCode; its text is replaced only when the code
        // is non-empty, so an empty code leaves the layout's placeholder text.
        codesView.visibility = if (params.codesEnabled) View.VISIBLE else View.GONE
        if (params.codesEnabled && params.codeText.isNotEmpty()) {
            codesView.text = params.codeText
        }
        // -1 marks "no background chosen", and setBackground supplies a default drawable when
        // called without an argument.
        if (params.backgroundRes != -1) {
            rootLayout.setBackgroundResource(params.backgroundRes)
        }
        if (params.lineColor != 0) {
            lineBottom.setBackgroundColor(params.lineColor)
            lineVertical.setBackgroundColor(params.lineColor)
        }
        if (params.titleText.isNotEmpty()) {
            titleView.text = params.titleText
        }
        if (params.titleColor != 0) {
            titleView.setTextColor(params.titleColor)
        }
        // The title stays visible even with empty titleText unless hideTitle() was called, in
        // which case it shows the layout's default text.
        titleView.visibility = if (params.titleHidden) View.GONE else View.VISIBLE

        // Bold messages also get a fixed 17 text size, in scaled pixels because setTextSize(float)
        // uses them.
        if (params.boldMessage) {
            messageView.textSize = 17f
            messageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        // When hardwareLayer is true, the root is given LAYER_TYPE_SOFTWARE.
        if (params.hardwareLayer) {
            rootLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        if (params.boldLeft) {
            leftButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        if (params.boldRight) {
            rightButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        // knowOnly is set only by setKnowButtonText, so any left/right button settings are ignored
        // once a know button was configured.
        if (params.knowOnly) {
            knowButton.visibility = View.VISIBLE
            leftButton.visibility = View.GONE
            rightButton.visibility = View.GONE
            knowButton.setOnClickListener { v -> 
                handleKnowClick(this, v) 
            }
            // In single-button mode the know button also receives the dialog background resource.
            if (params.backgroundRes != -1) {
                knowButton.setBackgroundResource(params.backgroundRes)
            }
            knowButton.text = params.knowText
            // With a countdown, the button first takes knowCountDownColor and only gets knowColor
            // back when the timer finishes; without one, knowColor is applied directly.
            if (params.knowCountDownSec > 0) {
                knowTimer?.cancel()
                knowTimer = null
                if (params.knowCountDownColor != 0) {
                    knowButton.setTextColor(params.knowCountDownColor)
                }
                knowTimer = startCountDown(knowButton, params.knowText, params.knowColor,
                    params.knowCountDownSec)
                knowTimer?.start()
            } else if (params.knowColor != 0) {
                knowButton.setTextColor(params.knowColor)
            }
        } else {
            knowButton.visibility = View.GONE
            leftButton.visibility = View.VISIBLE
            rightButton.visibility = View.VISIBLE
            rightButton.setOnClickListener { v -> 
                handleRightClick(this, v)
            }
            leftButton.setOnClickListener { v -> 
                handleLeftClick(this, v)
            }
            // leftColor is applied here and again at 180, but when a left countdown runs,
            // leftCountDownColor overrides it until the timer ends.
            if (params.leftColor != 0) {
                leftButton.setTextColor(params.leftColor)
            }
            leftButton.text = params.leftText
            if (params.rightColor != 0) {
                rightButton.setTextColor(params.rightColor)
            }
            rightButton.text = params.rightText
            // The left and right countdowns are independent, so both buttons can be locked for
            // different lengths of time.
            if (params.leftCountDownSec > 0) {
                leftTimer?.cancel()
                leftTimer = null
                if (params.leftCountDownColor != 0) {
                    leftButton.setTextColor(params.leftCountDownColor)
                }
                leftTimer = startCountDown(leftButton, params.leftText, params.leftColor,
                    params.leftCountDownSec)
                leftTimer?.start()
            } else if (params.leftColor != 0) {
                leftButton.setTextColor(params.leftColor)
            }
            if (params.rightCountDownSec > 0) {
                rightTimer?.cancel()
                rightTimer = null
                if (params.rightCountDownColor != 0) {
                    rightButton.setTextColor(params.rightCountDownColor)
                }
                rightTimer = startCountDown(rightButton, params.rightText, params.rightColor,
                    params.rightCountDownSec)
                rightTimer?.start()
            } else if (params.rightColor != 0) {
                rightButton.setTextColor(params.rightColor)
            }

        }
        // Applied last, from params.cancelable, which defaults to true.
        setCancelable(params.cancelable)
    }

    /**
     * Locks the given button, labels it with the full count and returns an unstarted timer that
     * ticks once per second. For format "OK" and 5 seconds, the text starts as "OK(5s)", and the
     * timer runs for 5000 ms.
     */
    private fun startCountDown(
        textView: TextView, 
        format: String, 
        @ColorInt color: Int, 
        countDownSec: Long,
    ): CountDownTimer {
        textView.isEnabled = false
        textView.text = format + "(${countDownSec}s)"
        return object : CountDownTimer(countDownSec * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Each update is posted through UiUtil so the TextView is touched on the UI
                // thread.
                UiUtil.instance.runOnUiThread {
                    updateCountDown(this@TipsDialog, textView, format, millisUntilFinished)
                }
            }

            override fun onFinish() {
                UiUtil.instance.runOnUiThread {
                    restoreButton(this@TipsDialog, textView, format, color)
                }
            }

            private fun updateCountDown(
                dialog: TipsDialog, 
                textView: TextView, 
                text: String, 
                millisUntilFinished: Long,
            ) {
                // Skips the update once the dialog is hidden, so a timer that outlives the window
                // does not change the button.
                if (!dialog.isShowing) {
                    return
                }
                textView.isEnabled = false
                // Adding 1 rounds the remaining time up: 4300 ms left gives 4 + 1 = "(5s)", and
                // 800 ms left gives 0 + 1 = "(1s)", so "(0s)" is never shown.
                textView.text = text + "(${millisUntilFinished / 1000 + 1}s)"
            }

            /**
             * Puts back the plain label, restores the normal colour when it is non-zero and
             * re-enables clicks. A zero colour leaves the countdown colour in place.
             */
            private fun restoreButton(dialog: TipsDialog, textView: TextView, text: String, @ColorInt color: Int) {
                if (!dialog.isShowing) {
                    return
                }
                textView.text = text
                if (color != 0) {
                    textView.setTextColor(color)
                }
                textView.isEnabled = true
            }
        }
    }
    
    private fun handleDismiss(dialog: TipsDialog, dialogInterface: DialogInterface) {
        dialog.params.dismissListener?.invoke()
    }

    private fun handleKnowClick(dialog: TipsDialog, view: View) {
        // Ignores the click while the know countdown still has the button disabled.
        if (dialog.params.knowCountDownSec > 0 && !view.isEnabled) {
            return
        }
        // Dismissing before the listener runs means the timers are already cancelled when caller
        // code executes.
        if (dialog.params.needDismiss) {
            dialog.dismiss()
        }
        dialog.params.knowListener?.invoke()
    }

    private fun handleRightClick(dialog: TipsDialog, view: View) {
        if (dialog.params.needDismiss) {
            dialog.dismiss()
        }
        // rightListener runs before checkListener, which receives the checkbox state read after
        // dismissal.
        dialog.params.rightListener?.invoke()
        dialog.params.checkListener?.invoke(dialog.checkBox.isChecked)
    }

    private fun handleLeftClick(dialog: TipsDialog, view: View) {
        if (dialog.params.needDismiss) {
            dialog.dismiss()
        }
        dialog.params.leftListener?.invoke()
    }

    /**
     * Clearing the listeners first means the dismiss listener finds dismissListener null and runs
     * no caller code, and the dialog drops its references to the lambdas and the spanned message.
     */
    fun release() {
        params.clearListeners()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window animation style is set before the base onCreate runs.
        window?.setWindowAnimations(R.style.AnimationDialogStyle)

        super.onCreate(savedInstanceState)
    }


    /**
     * Holds every builder setting as a plain mutable field. The sentinels are 0 for "no colour",
     * -1 for "no background" and 0 seconds for "no countdown"; initView checks these to decide
     * what to override.
     */
    private class DialogParams {

        var messageText: CharSequence = ""
        var messageColor: Int = 0
        var titleText: String = ""
        var titleColor: Int = 0
        var titleHidden = false
        var backgroundRes: Int = -1
        var lineColor: Int = 0

        var leftText: String = ""
        var leftColor: Int = 0
        /**
         * Countdown lengths are whole seconds and are multiplied by 1000 when the timer is
         * created.
         */
        var leftCountDownSec = 0L
        var leftCountDownColor: Int = 0

        var rightText: String = ""
        var rightColor: Int = 0
        var rightCountDownSec = 0L
        var rightCountDownColor: Int = 0

        var showNoTip = false

        /**
         * Switches initView between the single know button and the left/right pair.
         */
        var knowOnly: Boolean = false
        var knowText: String = ""
        var knowColor: Int = 0
        var knowCountDownSec = 0L
        var knowCountDownColor: Int = 0

        var cancelable = true
        /**
         * Passed directly to the message view's gravity.
         */
        var gravity = Gravity.CENTER
        var needDismiss = true
        var linkMovement = false

        var hardwareLayer = false
        var boldMessage = false
        var boldLeft = false
        var boldRight = false
        /**
         * When true, spannedMessage is shown instead of messageText.
         */
        var spanned = false

        var codesEnabled = false
        var codeText = ""

        var spannedMessage: SpannableString? = null

        var leftListener: (() -> Unit)? = null
        var rightListener: (() -> Unit)? = null
        var checkListener: ((Boolean) -> Unit)? = null
        var knowListener: (() -> Unit)? = null
        var dismissListener: (() -> Unit)? = null

        /**
         * Drops the lambdas and the spanned message so they are not kept alive by a released
         * dialog; text and colour settings stay as they were.
         */
        fun clearListeners() {
            spannedMessage = null
            leftListener = null
            rightListener = null
            checkListener = null
            knowListener = null
            dismissListener = null
        }
    }

    companion object BUILD {
        fun createBuilder(context: Context): Builder {
            return Builder(context)
        }

        /** The other forms callers reach the builder by. */
        val factory get() = this
        /**
         * Like factory, this property returns the companion itself, so
         * TipsDialog.builder.create(context) works. A function with the same name also exists, and
         * Kotlin resolves between them by whether arguments are given.
         */
        val builder get() = this
        /**
         * builder(context) and create(context) both return a fresh Builder, the same as
         * createBuilder.
         */
        fun builder(context: Context): Builder = createBuilder(context)
        fun create(context: Context): Builder = createBuilder(context)

        class Builder(private val context: Context) {

            // There is one params object per Builder, and build() hands it over unchanged. Calling
            // build() twice yields dialogs that share settings and listeners, and a setter called
            // after build() still affects a dialog whose view has not been set up yet.
            private val params = DialogParams()

            fun setRightButtonRes(
                @StringRes strRes: Int,
                @ColorInt color: Int = 0,
                countDownSec: Long = 0,
                @ColorInt countDownColor: Int = 0,
                listener: (() -> Unit)? = null,
            ): Builder {
                // Resolves the string resource through UiUtil and then follows the text variant,
                // so the two behave the same.
                return setRightButtonText(UiUtil.instance.getString2(strRes),
                    color, countDownSec, countDownColor, listener)
            }

            fun setRightButtonText(
                str: String,
                @ColorInt color: Int = 0,
                countDownSec: Long = 0,
                @ColorInt countDownColor: Int = 0,
                listener: (() -> Unit)? = null
            ): Builder {
                params.rightText = str
                params.rightColor = color
                params.rightCountDownSec = countDownSec
                params.rightCountDownColor = countDownColor
                // Passing null clears any right listener set earlier; the same pattern is used for
                // the check, know and left listeners.
                if (listener != null) {
                    params.rightListener = listener
                } else {
                    params.rightListener = null
                }

                return this
            }

            // Writes rightText and rightColor, the same fields setRightButtonText writes, so
            // whichever of the two is called last decides the right button's label and colour. The
            // listener receives the checkbox state on a right-button click.
            fun setCheckBox(@StringRes strRes: Int, @ColorInt color: Int = 0, 
                listener: ((isChecked: Boolean) -> Unit)? = null,
            ): Builder {
                params.rightText = UiUtil.instance.getString2(strRes)
                params.rightColor = color
                if (listener != null) {
                    params.checkListener = listener
                } else {
                    params.checkListener = null
                }
                return this
            }

            fun setShowNoTip(isShow: Boolean): Builder {
                params.showNoTip = isShow
                return this
            }

            // Sets only the text; titleColor stays at whatever setTitleText last stored.
            fun setTitleRes(@StringRes titleRes: Int): Builder {
                params.titleText = UiUtil.instance.getString2(titleRes)
                return this
            }

            fun setTitleText(title: String, @ColorInt color: Int = 0): Builder {
                params.titleText = title
                params.titleColor = color
                return this
            }

            fun setKnowButtonRes(
                @StringRes res: Int,
                @ColorInt color: Int = 0,
                countDownSec: Long = 0,
                @ColorInt countDownColor: Int = 0,
                listener: (() -> Unit)? = null,
            ): Builder {
                val str = UiUtil.instance.getString2(res)
                return setKnowButtonText(str, color, countDownSec, countDownColor, listener)
            }

            fun setKnowButtonText(
                str: String,
                @ColorInt color: Int = 0,
                countDownSec: Long = 0,
                @ColorInt countDownColor: Int = 0,
                listener: (() -> Unit)? = null,
            ): Builder {
                params.knowText = str
                params.knowColor = color
                params.knowCountDownSec = countDownSec
                params.knowCountDownColor = countDownColor
                if (listener != null) {
                    params.knowListener = listener
                } else {
                    params.knowListener = null
                }
                // Calling this method in any form switches the dialog to single-button mode, even
                // when the text is empty.
                params.knowOnly = true
                return this
            }

            fun setHardwareLayer(close: Boolean): Builder {
                params.hardwareLayer = close
                return this
            }

            // Creates the dialog without showing it; views are bound later, from the params as
            // they stand then.
            fun build(): TipsDialog {
                return TipsDialog(context, params)
            }

            fun hideTitle(): Builder {
                params.titleHidden = true
                return this
            }

            // The default argument lets callers switch on the standard dialog background without
            // naming a drawable.
            fun setBackground(@DrawableRes res: Int = R.drawable.dialog_background): Builder {
                params.backgroundRes = res
                return this
            }
            // Sets linkMovement, which gives the message view a LinkMovementMethod so it can
            // scroll and handle link spans.
            fun setCanScroll(canScroll: Boolean): Builder {
                params.linkMovement = canScroll
                return this
            }

            fun setCancelable4(cancelable: Boolean): Builder {
                params.cancelable = cancelable
                return this
            }

            // When false, every button click runs its listener but leaves the dialog open, so the
            // caller must dismiss it.
            fun setNeedDismiss(isNeedDismiss: Boolean): Builder {
                params.needDismiss = isNeedDismiss
                return this
            }

            // Stores the dismiss callback, which runs on every dismissal unless release() cleared
            // it first.
            fun setOnDismiss(listener: () -> Unit): Builder {
                params.dismissListener = listener
                return this
            }

            fun setLeftButtonRes(
                @StringRes strRes: Int,
                @ColorInt color: Int = 0,
                countDownSec: Long = 0,
                @ColorInt countDownColor: Int = 0,
                listener: (() -> Unit)? = null,
            ): Builder {
                return setLeftButtonText(UiUtil.instance.getString2(strRes),
                    color, countDownSec, countDownColor, listener)
            }

            fun setLeftButtonText(
                str: String,
                @ColorInt color: Int = 0,
                countDownSec: Long = 0,
                @ColorInt countDownColor: Int = 0,
                listener: (() -> Unit)? = null,
            ): Builder {
                params.leftText = str
                params.leftColor = color
                params.leftCountDownSec = countDownSec
                params.leftCountDownColor = countDownColor
                if (listener != null) {
                    params.leftListener = listener
                } else {
                    params.leftListener = null
                }
                return this
            }

            fun setBoldLeft(): Builder {
                params.boldLeft = true
                return this
            }

            fun setLineColor(@ColorInt color: Int = 0): Builder {
                params.lineColor = color
                return this
            }

            fun setMessageRes(@StringRes msgRes: Int): Builder {
                params.messageText = UiUtil.instance.getString2(msgRes)
                return this
            }

            // Stores the message resource and also turns on the separate code view, which then
            // shows msgCode.
            fun setMessageCode(@StringRes msgRes: Int, msgCode: String): Builder {
                params.messageText = UiUtil.instance.getString2(msgRes)
                params.codesEnabled = true
                params.codeText = msgCode
                return this
            }

            // Setting a spanned message makes any messageText from other setters unused, because
            // initView checks spanned first.
            fun setSpannedMessage(spanStr: SpannableString): Builder {
                params.spannedMessage = spanStr
                params.spanned = true
                return this
            }

            // Here the message colour is applied with setTextColor, and a spanned message set
            // elsewhere still takes precedence over this text.
            fun setMessageWithColor(message: CharSequence, @ColorInt color: Int = 0): Builder {
                params.messageText = message
                params.messageColor = color
                return this
            }

            /**
             * Builds a SpannableString through highlightKeyword using the color_007EFA colour,
             * then stores it as the spanned message.
             */
            fun setColoredMessage(msgRes: String, msgResH: String): Builder {
                // Takes msgResH as the first argument and msgRes as the second, then passes the
                // result on to setSpannedMessage.
                val spanStr = UiUtil.instance.highlightKeyword(msgResH, msgRes,
                    UiUtil.instance.getColorValue(R.color.color_007EFA))
                return setSpannedMessage(spanStr)
            }

            // Besides bold type, this also fixes the message size at 17.
            fun setBoldMessage(): Builder {
                params.boldMessage = true
                return this
            }

            fun setGravity(gravity: Int): Builder {
                params.gravity = gravity
                return this
            }

            fun setBoldRight(): Builder {
                params.boldRight = true
                return this
            }
        }
    }

}
