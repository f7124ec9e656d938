/*
 * Builds and shows a configurable tip dialog with a title, a message, an optional code line, and
 * either a left/right button pair or a single acknowledge button. The Builder writes its options
 * into one DialogParams object, build hands that object to a new TipsDialog, and initView reads it
 * to set up the inflated views. Any of the three buttons can start with a countdown:
 * startCountdown disables the button and shows the seconds left until the timer finishes. dismiss
 * cancels the timers, while close and release also clear the callbacks and span held in params
 * before dismissing.
 */
package com.dorlarix.basic.view.dialog

import android.annotation.SuppressLint
import android.content.Context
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
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogTipsLayoutBinding
import com.dorlarix.basic.utils.UiUtil

/**
 * 用法示例代码
 *
 * TipsDialog.create(this)
 * .title("标题")
 * .message("TipsDialog1", Color.RED)
 * .setCancelable3(false)
 * .leftButton("TipsDialog2", Color.GREEN, 5, 0) {
 *
 * }
 * .rightButton("TipsDialog3", Color.BLUE, 5) {
 *
 * }
 * .setDismissListener {
 * "TipEntry#setDismissListener".logI()
 * }
 * .build().show()
 */
class TipsDialog private constructor(context: Context, private val params: DialogParams) :
    BaseDialog<DialogTipsLayoutBinding>(context) {

    /**
     * The view fields below are lateinit and are assigned from the binding in initView, so reading
     * any of them before initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var tvMessage: AppCompatTextView

    private lateinit var clRoot: ConstraintLayout

    private lateinit var lineBottom: View

    private lateinit var tvLeft: AppCompatTextView

    private lateinit var tvRight: AppCompatTextView

    private lateinit var iKnow: AppCompatTextView

    private lateinit var tvTitle: AppCompatTextView

    private lateinit var llNoTip: LinearLayout

    private lateinit var checkBox: AppCompatCheckBox

    private lateinit var tvCodes: AppCompatTextView

    private lateinit var lineVer: View

    /**
     * There is one timer per button. Each is assigned when that button's countdown starts and is
     * set back to null in dismiss.
     */
    private var leftTimer: CountDownTimer? = null

    private var rightTimer: CountDownTimer? = null

    private var knowTimer: CountDownTimer? = null

    /**
     * Cancels and drops all three timers before the base dismissal, so a running countdown stops.
     * The params and callbacks are left in place, so the dismiss listener set in initView still
     * calls params.dismissListener.
     */
    override fun dismiss() {
        //TipsDialog 该Dialog 使用了Handle post做了倒计时操作，因此需要移除掉
        knowTimer?.cancel()
        leftTimer?.cancel()
        rightTimer?.cancel()
        knowTimer = null
        leftTimer = null
        rightTimer = null
        super.dismiss()
    }

    /** Drops the callbacks and the span the dialog holds, then dismisses it. */
    fun release() {
        // Params are cleared first, so when the dismiss listener from initView runs,
        // dismissListener is already null and is not invoked.
        params.reset()
        dismiss()
    }

    /**
     * Disables tv, labels it with text plus the seconds left, and returns a timer that is not yet
     * started, so the caller must call start. For example, seconds = 5 gives a 5000 ms timer
     * ticking every 1000 ms and the label text(5s). A tick with 3400 ms left shows text(4s),
     * because 3400 / 1000 + 1 = 4. On finish the plain text comes back, finishColor is applied
     * unless it is 0, and the view is enabled again.
     */
    @SuppressLint("SetTextI18n")
    private fun startCountdown(
        tv: TextView,
        text: String,
        @ColorInt finishColor: Int,
        seconds: Long
    ): CountDownTimer {
        tv.isEnabled = false
        tv.text = text + "(${seconds}s)"
        return object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onFinish() {
                // Both callbacks run their view updates on the main thread and return early once
                // the dialog is no longer showing, so a late tick leaves the views of a closed
                // dialog untouched.
                UiUtil.runOnMainThread {
                    if (!isShowing) return@runOnMainThread
                    tv.text = text
                    if (finishColor != 0) {
                        tv.setTextColor(finishColor)
                    }
                    tv.isEnabled = true
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                UiUtil.runOnMainThread {
                    if (!isShowing) return@runOnMainThread
                    tv.isEnabled = false
                    // The + 1 rounds the remaining time up, so the label shows 1s during the last
                    // second instead of 0s.
                    tv.text = text + "(" + (millisUntilFinished / 1000L + 1L) + "s)"
                }

            }
        }
    }

    /**
     * Copies the options from params onto the views. Each guarded step keeps the layout's own
     * value when its option holds the unset marker: 0 for colors, -1 for the background, and an
     * empty string for the title and code text.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // params.dismissListener is read when the dialog is dismissed, not when the listener is
        // set, so a reset before that point turns the callback off.
        setOnDismissListener {
            params.dismissListener?.invoke()
        }

        tvMessage = binding.tvMessage

        clRoot = binding.container

        lineBottom = binding.lineHor

        tvTitle = binding.tvTitle

        llNoTip = binding.noTipLayout

        checkBox = binding.checkBox

        tvCodes = binding.tvCode

        tvLeft = binding.cancel

        tvRight = binding.confirm

        iKnow = binding.iKnow

        lineVer = binding.lineVer

        //设置【不再小号】View是否显示
        if (params.noTipVisible) {
            // This step only ever makes the row visible. When noTipVisible is false, the
            // visibility from the layout stays as it is.
            llNoTip.visibility = View.VISIBLE
        }

        //设置消息颜色
        if (params.messageColor != 0) {
            tvMessage.setTextColor(params.messageColor)
        }

        //设置链接文本是否可点击
        if (params.linkClickable) {
            // This enables taps on link spans in the message.
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
        }

        //设置文字
        if (params.spanMessage) {
            // The span branch always installs the link movement method, and spanText wins whenever
            // spanMessage is true, even if a plain message was also set.
            tvMessage.text = params.spanText
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
        } else {
            tvMessage.text = params.message
        }

        //设置消息文字位置
        tvMessage.gravity = params.gravity

        //设置Code文本
        tvCodes.visibility = if (params.codesVisible) View.VISIBLE else View.GONE

        // The code text is written only when the row is shown and the text is non-empty. Otherwise
        // the layout's text stays.
        if (params.codesVisible && params.codeText.isNotEmpty()) {
            tvCodes.text = params.codeText
        }

        //设置背景
        if (params.backgroundRes != -1) {
            // A value of -1 means no custom background was requested.
            clRoot.setBackgroundResource(params.backgroundRes)
        }

        //设置线条颜色
        if (params.lineColor != 0) {
            // One color is applied to both the horizontal and the vertical divider.
            lineBottom.setBackgroundColor(params.lineColor)
            lineVer.setBackgroundColor(params.lineColor)
        }

        //标题文字
        if (params.title.isNotEmpty()) {
            tvTitle.text = params.title
        }

        //标题文字颜色
        if (params.titleColor != 0) {
            tvTitle.setTextColor(params.titleColor)
        }

        //是否隐藏标题
        tvTitle.visibility = if (!params.titleHidden) View.VISIBLE else View.GONE

        //是否加粗消息
        if (params.messageBold) {
            // setTextSize(float) uses sp units, so a bold message is also set to 17sp.
            tvMessage.setTextSize(17f)
            tvMessage.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        if (params.hardwareLayer) {
            // When hardwareLayer is true, the root is switched to a software layer, as the
            // Builder's doc for setHardwareLayer describes.
            clRoot.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        //是否加粗-左按钮
        if (params.leftBold) {
            tvLeft.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        //是否加粗-右按钮
        if (params.rightBold) {
            tvRight.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        //是否开启单个按钮模式
        if (params.knowMode) {
            // Single-button mode hides the left/right pair, so their texts, colors and listeners
            // have no visible effect.
            iKnow.visibility = View.VISIBLE
            tvLeft.visibility = View.GONE
            tvRight.visibility = View.GONE
            iKnow.setOnClickListener {
                //存在倒计时,禁止点击事件
                if (!iKnow.isEnabled) return@setOnClickListener
                // With autoDismiss on, dismiss runs before knowListener, so the callback runs
                // after the timers are already cancelled.
                if (params.autoDismiss) {
                    dismiss()
                }
                params.knowListener?.invoke()
            }
            // The acknowledge button reuses the root's background resource.
            if (params.backgroundRes != -1) {
                iKnow.setBackgroundResource(params.backgroundRes)
            }
            iKnow.text = params.knowText

            // While counting down, the button shows knowCountdownColor, and knowColor is applied
            // on finish. For example, a 3 s countdown with a grey countdown color and a red final
            // color shows grey "text(3s)" and then red "text".
            if (params.knowCountdown > 0L) {
                // Any timer left from an earlier initView run is cancelled before it is replaced,
                // so two timers never drive the same button.
                knowTimer?.cancel()
                knowTimer = null
                if (params.knowCountdownColor != 0) {
                    iKnow.setTextColor(params.knowCountdownColor)
                }
                knowTimer = startCountdown(
                    iKnow,
                    params.knowText,
                    params.knowColor,
                    params.knowCountdown
                ).apply {
                    start()
                }
            } else if (params.knowColor != 0) {
                // Without a countdown, knowColor is applied right away.
                iKnow.setTextColor(params.knowColor)
            }
        } else {
            //不开启单按钮模式(默认)
            iKnow.visibility = View.GONE
            tvLeft.visibility = View.VISIBLE
            tvRight.visibility = View.VISIBLE
            // Only the right button reports the checkbox state. It calls rightListener first and
            // then checkedListener with the current isChecked value.
            tvRight.setOnClickListener {
                if (params.autoDismiss) {
                    dismiss()
                }
                params.rightListener?.invoke()
                params.checkedListener?.invoke(checkBox.isChecked)
            }

            tvLeft.setOnClickListener {
                if (params.autoDismiss) {
                    dismiss()
                }
                params.leftListener?.invoke()
            }

            // The left color set here is replaced below by leftCountdownColor when a countdown
            // runs, and it is applied again when that countdown finishes.
            if (params.leftColor != 0) {
                tvLeft.setTextColor(params.leftColor)
            }
            tvLeft.text = params.leftText

            if (params.rightColor != 0) {
                tvRight.setTextColor(params.rightColor)
            }
            tvRight.text = params.rightText

            // A countdown of zero or less means the button starts enabled, with no timer.
            if (params.leftCountdown > 0L) {
                leftTimer?.cancel()
                leftTimer = null
                if (params.leftCountdownColor != 0) {
                    tvLeft.setTextColor(params.leftCountdownColor)
                }
                leftTimer = startCountdown(
                    tvLeft,
                    params.leftText,
                    params.leftColor,
                    params.leftCountdown
                ).apply {
                    start()
                }
            } else if (params.leftColor != 0) {
                tvLeft.setTextColor(params.leftColor)
            }

            if (params.rightCountdown > 0L) {
                rightTimer?.cancel()
                rightTimer = null
                // The countdown color is used only while counting down. rightColor is passed as
                // the finish color, so it comes back when the timer ends.
                if (params.rightCountdownColor != 0) {
                    tvRight.setTextColor(params.rightCountdownColor)
                }
                rightTimer = startCountdown(
                    tvRight,
                    params.rightText,
                    params.rightColor,
                    params.rightCountdown
                ).apply {
                    start()
                }
            } else if (params.rightColor != 0) {
                tvRight.setTextColor(params.rightColor)
            }
        }

        //是否可取消
        setCancelable(params.cancelable)
    }

    /**
     * 重置参数中的回调后关闭Dialog
     */
    fun close() {
        // close does the same as release: it clears the callbacks and span, then dismisses.
        params.reset()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window animation style is set before the base onCreate runs.
        window?.setWindowAnimations(R.style.AnimationDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(): DialogTipsLayoutBinding {
        // The binding is inflated with the dialog's own layoutInflater.
        return DialogTipsLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Every entry point in this companion returns a fresh Builder for the given context.
     */
    companion object BUILD {

        /**
         * Each setter writes into the single DialogParams and returns this for chaining. build
         * passes that same instance on, so two dialogs built from one Builder share params, and
         * calling close on one clears the other's callbacks.
         */
        class Builder(private val context: Context) {
            private val params = DialogParams()

            /**
             * Dialog根布局是否使用软件绘制层（关闭硬件加速）
             */
            fun setHardwareLayer(hardwareLayer: Boolean): Builder {
                this.params.hardwareLayer = hardwareLayer
                return this
            }

            fun build(): TipsDialog {
                // The context given to create becomes the dialog's context.
                return TipsDialog(context, params)
            }

            /**
             * 隐藏标题
             * 影响[title]和[titleRes]
             */
            fun hideTitle(): Builder {
                // The title text is still set but its view is GONE, whether it came from title or
                // titleRes.
                this.params.titleHidden = true
                return this
            }

            /**
             * Dialog是否可取消
             * @param cancelable 是否可取消（当点击返回或者点击外部的时候）（可以用dismiss代替）
             */
            fun setCancelable3(cancelable: Boolean): Builder {
                // This is stored only here. initView applies it through setCancelable.
                this.params.cancelable = cancelable
                return this
            }

            /**
             * Dialog销毁的回调
             */
            fun setDismissListener(listener: () -> Unit): Builder {
                this.params.dismissListener = listener
                return this
            }

            /**
             * 修改左按钮的参数
             * @param buttonRes 左按钮资源ID
             * @param color 左按钮文字颜色
             * @param listener 左按钮点击回调
             */
            fun leftButtonRes(
                @StringRes buttonRes: Int,
                @ColorInt color: Int = 0,
                countDownSecond: Long = 0L,
                @ColorInt countdownColor: Int = 0,
                listener: (() -> Unit)? = null
            ): Builder {
                // The string is resolved through UiUtil.getString2 when this method is called, not
                // when the dialog is shown.
                return leftButton(
                    UiUtil.getString2(buttonRes),
                    color,
                    countDownSecond,
                    countdownColor,
                    listener
                )
            }

            /**
             * 修改左按钮的参数
             * @param buttonRes 左按钮文字
             * @param color 左按钮文字颜色
             * @param countDownSecond 左按钮倒计时，单位：s
             * @param countdownColor 左按钮倒计时期间文字颜色
             * @param listener 左按钮点击回调
             */
            fun leftButton(
                buttonRes: String,
                @ColorInt color: Int,
                countDownSecond: Long,
                @ColorInt countdownColor: Int,
                listener: (() -> Unit)?
            ): Builder {
                // All five left-button fields are overwritten, so a later call fully replaces an
                // earlier one, including resetting the countdown.
                this.params.leftText = buttonRes
                this.params.leftColor = color
                this.params.leftCountdown = countDownSecond
                this.params.leftCountdownColor = countdownColor
                this.params.leftListener = listener
                return this
            }

            /**
             * 设置Dialog中的消息文字ID
             */
            fun messageRes(@StringRes res: Int): Builder {
                this.params.message = UiUtil.getString2(res)
                return this
            }

            /**
             * 设置Dialog消息, 【spanMessage同时出现时以spanMessage为准】
             */
            fun spanMessage(spanStr: SpannableString): Builder {
                // The spanMessage flag stays true from here on, so a later message call does not
                // replace the span.
                this.params.spanText = spanStr
                this.params.spanMessage = true
                return this
            }

            /**
             * 设置Dialog中的消息文字颜色
             */
            fun message(message: CharSequence, @ColorInt color: Int = 0): Builder {
                // The color is overwritten as well. The default 0 leaves the layout's message
                // color.
                this.params.message = message
                this.params.messageColor = color
                return this
            }

            /**
             * Dialog内的消息加粗处理
             */
            fun boldMessage(): Builder {
                this.params.messageBold = true
                return this
            }

            /**
             * 设置文本内容位置
             */
            fun gravity(gravity: Int): Builder {
                // This takes a Gravity constant for the message text. The default in params is
                // Gravity.CENTER.
                this.params.gravity = gravity
                return this
            }


            /**
             * 修改右按钮的参数
             * @param buttonRes 右按钮资源ID
             * @param color 右按钮文字颜色
             * @param listener 右按钮点击回调
             */
            fun rightButtonRes(
                @StringRes buttonRes: Int,
                @ColorInt color: Int = 0,
                countDownSecond: Long = 0L,
                @ColorInt countdownColor: Int = 0,
                listener: (() -> Unit)? = null
            ): Builder {
                // This resolves the string now and then delegates to rightButton with the same
                // defaults.
                return rightButton(
                    UiUtil.getString2(buttonRes),
                    color,
                    countDownSecond,
                    countdownColor,
                    listener
                )
            }

            /**
             * 修改右按钮的参数
             * @param buttonRes 右按钮文字
             * @param color 右按钮文字颜色
             * @param countDownSecond 右按钮倒计时，单位：s
             * @param countdownColor 右按钮倒计时期间文字颜色
             * @param listener 右按钮点击回调
             */
            fun rightButton(
                buttonRes: String,
                @ColorInt color: Int = 0,
                countDownSecond: Long = 0L,
                @ColorInt countdownColor: Int = 0,
                listener: (() -> Unit)? = null
            ): Builder {
                this.params.rightText = buttonRes
                this.params.rightColor = color
                this.params.rightCountdown = countDownSecond
                this.params.rightCountdownColor = countdownColor
                this.params.rightListener = listener
                return this
            }

            /**
             * 修改标题文字
             */
            fun titleRes(@StringRes res: Int): Builder {
                // This replaces any title set earlier, but leaves titleColor as it was.
                this.params.title = UiUtil.getString2(res)
                return this
            }

            /**
             * 修改标题文字和颜色
             */
            fun title(title: String, @ColorInt color: Int = 0): Builder {
                // An empty title leaves the layout's title text in place, because initView skips
                // empty titles.
                this.params.title = title
                this.params.titleColor = color
                return this
            }

            /**
             * 修改单个按钮的参数，触发模式为单个按钮
             * @param buttonRes 按钮资源ID
             * @param listener 按钮点击回调
             */
            fun knowButtonRes(
                @StringRes buttonRes: Int,
                @ColorInt color: Int = 0,
                countDownSecond: Long = 0L,
                @ColorInt countdownColor: Int = 0,
                listener: (() -> Unit)? = null,
            ): Builder {
                // This resolves the string now and then switches to single-button mode through
                // knowButton.
                return knowButton(
                    UiUtil.getString2(buttonRes),
                    color,
                    countDownSecond,
                    countdownColor,
                    listener
                )
            }


            /**
             * 修改单个按钮的参数，触发模式为单个按钮
             * @param buttonRes 按钮文字
             * @param color 按钮文字颜色
             * @param countDownSecond 按钮倒计时，单位：s
             * @param countdownColor 按钮倒计时期间文字颜色
             * @param listener 按钮点击回调
             */
            fun knowButton(
                buttonRes: String,
                @ColorInt color: Int,
                countDownSecond: Long,
                @ColorInt countdownColor: Int,
                listener: (() -> Unit)?
            ): Builder {
                this.params.knowText = buttonRes
                this.params.knowColor = color
                this.params.knowCountdown = countDownSecond
                this.params.knowCountdownColor = countdownColor
                this.params.knowListener = listener
                // No Builder method sets knowMode back to false, so once knowButton is called the
                // left/right buttons are hidden for that dialog.
                this.params.knowMode = true
                return this
            }
        }

        fun create(context: Context): Builder {
            return Builder(context)
        }

        /** This companion, for callers that write `TipsDialog.builder.create(context)`. */
        val builder: BUILD get() = this

        /** create under the names other callers use. */
        fun createBuilder(context: Context): Builder = create(context)

        /**
         * The property builder and this function builder(context) can share a name because Kotlin
         * resolves them separately.
         */
        fun builder(context: Context): Builder = create(context)
    }


    /**
     * A mutable holder shared by Builder and TipsDialog. For colors, 0 means unset, so a fully
     * transparent color can't be requested. For backgroundRes the unset value is -1, and a
     * countdown of 0L means none.
     */
    private class DialogParams {

        /**
         * 是否隐藏标题
         */
        var titleHidden = false

        var messageBold = false

        var spanMessage = false

        /**
         * Stays null until spanMessage is called, and goes back to null on reset.
         */
        var spanText: SpannableString? = null

        var leftBold = false

        var linkClickable = false

        var rightBold = false
        /**
         * Dialog内的消息
         */
        var message: CharSequence = ""

        @ColorInt
        var messageColor: Int = 0
        /**
         * 以下为标题
         */
        var title: String = ""

        @ColorInt
        var titleColor: Int = 0
        /**
         * Dialog背景Res
         */
        var backgroundRes: Int = -1

        /**
         * 以下为线条颜色
         */
        @ColorInt
        var lineColor: Int = 0
        /**
         * 以下为左按钮参数
         */
        var leftText: String = ""

        @ColorInt
        var leftColor: Int = 0

        /**
         * The countdown length is in seconds and is multiplied by 1000 in startCountdown.
         */
        var leftCountdown: Long = 0L

        @ColorInt
        var leftCountdownColor = 0

        /**
         * 以下为右按钮参数
         */
        var rightText: String = ""

        @ColorInt
        var rightColor: Int = 0

        var rightCountdown: Long = 0L

        @ColorInt
        var rightCountdownColor = 0

        //不在显示
        var noTipVisible = false

        var codesVisible = false

        var codeText: String = ""

        /**
         * 以下为触发按钮为单个按钮时的参数
         */
        var knowMode = false

        /**
         * Used both as the plain label and as the prefix of the countdown label.
         */
        var knowText: String = ""

        @ColorInt
        var knowColor: Int = 0

        var knowCountdown: Long = 0L

        @ColorInt
        var knowCountdownColor = 0

        /**
         * Dialog的状态参数
         */
        var cancelable = true

        /**
         * Dialog Message内容位置
         */
        var gravity: Int = Gravity.CENTER

        /**
         * Dialog在点击确定和取消的时候，是否自动dismiss
         */
        var autoDismiss = true

        /**
         * Read in initView. When true, the root gets a software layer type.
         */
        var hardwareLayer = false
        /**
         * 左按钮的回调
         */
        var leftListener: (() -> Unit)? = null

        /**
         * 右按钮的回调
         */
        var rightListener: (() -> Unit)? = null

        /**
         * 是否再不提示点击值的回调
         */
        var checkedListener: ((value: Boolean) -> Unit)? = null

        /**
         * 单按钮模式下的回调
         */
        var knowListener: (() -> Unit)? = null

        /**
         * Dialog销毁的回调
         */
        var dismissListener: (() -> Unit)? = null

        /**
         * 重置内存密集型的对象
         */
        fun reset() {
            // Only the span and the callbacks are cleared. Texts, colors, flags and countdowns
            // keep their values.
            this.spanText = null
            this.leftListener = null
            this.rightListener = null
            this.checkedListener = null
            this.knowListener = null
            this.dismissListener = null
        }
    }
}
