/*
 * A two-dish lottery wheel whose go button either just notifies the listener (when lotteryOnlySee
 * is true) or starts a fast loading spin on dishViewLoading. The caller then passes the won prizes
 * to startLottery, which rotates dishView so it stops on the first prize's slot and reports start
 * and result through OnLotteryListener. setDatas must run before startLottery, because the spin
 * needs the prize to be in dishView.prizeList and a positive rotateUnit. The two animators share
 * the go button's clickability and hand off to each other: starting the spin ends the loading
 * animation. destroy cancels both animators and drops the listener.
 */
package com.dorlarix.basic.view.wight

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.PrizeInfoBean
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.ext.tryOrNull

class CircleLotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives every callback; while it is null, animations still run but nothing is reported.
     */
    private var onLotteryListener: OnLotteryListener? = null
    private var loadingAnimator: ObjectAnimator? = null
    private var spinAnimator: ObjectAnimator? = null
    /**
     * When true, a go tap only calls onGoRequested and does not start the loading spin.
     */
    var lotteryOnlySee: Boolean = false
    private lateinit var dishView: CircleLotteryDishView
    private lateinit var dishViewLoading: CircleLotteryDishView
    private lateinit var goView: TextView
    private lateinit var comboView: TextView
    /**
     * Number of extra full turns added before landing; each turn adds 360 degrees to the spin
     * target.
     */
    private var spinCount: Int = 5
    private fun onGoClick() {
        if (lotteryOnlySee) {
            onLotteryListener?.onGoRequested()
        } else {
            startLoading()
        }
    }

    private fun startSpin(
        prizes: MutableList<PrizeInfoBean>,
        interpolator: TimeInterpolator,
        extra: Any?
    ) {
        // Only the first prize picks the landing slot; the whole list is still handed to
        // onLotteryResult.
        if (prizes.isEmpty()) return
        val prize = prizes.get(0)
        // A request that arrives while a spin is running is ignored rather than queued.
        spinAnimator?.let {
            if (it.isRunning) {
                return
            }
        }
        // Guards against spinning before setDatas has filled the dish.
        if (dishView.rotateUnit <= 0 || dishView.prizeList.isEmpty()) return


        // Matching relies on PrizeInfoBean equality, so a prize that is not in the list silently
        // does nothing.
        val index = dishView.prizeList.indexOf(prize)
        if (index < 0) return
        spinAnimator?.let {
            spinAnimator = null
        }
        // 多转 spinCount 圈后停在中奖的格子上
        spinAnimator =
            ObjectAnimator.ofFloat(
                dishView,
                "rotation",
                0f,
                (dishView.rotateUnit * (dishView.prizeList.size - index) +
                        360 * spinCount).toFloat()
            )
        spinAnimator?.duration = 4000L
        spinAnimator?.interpolator = interpolator
        spinAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onLotteryListener?.onSpinStart()
                goView.isClickable = false
                // Ending the loading animation hides the loading dish through its end callback,
                // which also re-enables goView.
                loadingAnimator?.end()
                loadingAnimator = null
            }

            override fun onAnimationEnd(animation: Animator) {
                // Passes the full list and extra unchanged; nulling the animator afterwards lets
                // the next spin build a fresh one.
                onLotteryListener?.onLotteryResult(
                    prizes,
                    extra
                )
                goView.isClickable = true
                spinAnimator?.removeAllListeners()
                spinAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                goView.isClickable = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        spinAnimator?.start()
        // Runs after start() so that goView stays disabled during the spin, even though the
        // loading animator's end callback turned it back on.
        goView.isClickable = false
    }

    fun stopLoading() {
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    fun isSpinning(): Boolean {
        return spinAnimator?.isRunning ?: false
    }

    fun setComboText(comboStr: String) {
        comboView.text = comboStr
    }

    fun destroy() {
        stopLoading()
        // Listeners are removed before cancel so no cancel or end callback reaches the listener
        // being dropped.
        if (spinAnimator?.isRunning == true) {
            spinAnimator?.removeAllListeners()
            spinAnimator?.cancel()
        }
        this.onLotteryListener = null
        this.spinAnimator = null
        tryOrNull {
            dishView.clear()
        }
    }

    fun startLoading() {
        // Repeated go taps while loading do not restart the animation.
        if (loadingAnimator?.isRunning == true) return
        loadingAnimator = null
        dishViewLoading.alpha = 1f
        // Makes 35 turns in 15 seconds, so it normally ends by being ended or cancelled when the
        // real spin starts.
        loadingAnimator = ObjectAnimator.ofFloat(
            dishViewLoading,
            "rotation",
            0f,
            360f * 35
        )
        loadingAnimator?.duration = 15000
        loadingAnimator?.interpolator = AccelerateDecelerateInterpolator()
        loadingAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                goView.isClickable = false
                // Fires onLoadingFinished 3000 ms after the loading spin starts.
                dishViewLoading.postDelayed({
                    onLotteryListener?.onLoadingFinished() ?: Unit
                }, 3000)
            }

            override fun onAnimationEnd(animation: Animator) {
                // A normal end hides the loading dish, while a cancel leaves it fully visible.
                dishViewLoading.alpha = 0f
                goView.isClickable = true
                loadingAnimator?.removeAllListeners()
            }

            override fun onAnimationCancel(animation: Animator) {
                dishViewLoading.alpha = 1f
                goView.isClickable = true
                loadingAnimator?.removeAllListeners()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        loadingAnimator?.start()
    }

    fun startLottery(gotPrizes: MutableList<PrizeInfoBean>, loading: Boolean, extra: Any? = null) {
        // With loading, the loading dish is left as it is and the spin only decelerates; without
        // it, the loading dish is hidden and the spin eases in and out.
        val interpolator = if (loading) {
            DecelerateInterpolator()
        } else {
            dishViewLoading.visibility = View.GONE
            AccelerateDecelerateInterpolator()
        }
        startSpin(gotPrizes, interpolator, extra)
    }

    fun hideDishLoading() {
        dishViewLoading.visibility = View.GONE
    }

    fun setDatas(list: MutableList<PrizeInfoBean>) {
        // Once the loading dish is gone, only the main dish gets new prize data.
        if (dishViewLoading.visibility == View.VISIBLE) {
            dishViewLoading.setPrizeDatas(list)
        }
        dishView.setPrizeDatas(list)
    }

    private fun bindGoClick() {
        goView.setOnSingleClick({ onGoClick() }, 2000L)
    }

    fun setOnLotteryListener(listener: OnLotteryListener) {
        this.onLotteryListener = listener
    }

    interface OnLotteryListener {
        /**
         * 点击go的时候回调
         */
        fun onGoRequested()
        /**
         * 转盘停下来的时候回调
         */
        fun onLotteryResult(prizes: MutableList<PrizeInfoBean>, extra: Any?)
        /**
         * 转盘启动的时候回调
         */
        fun onSpinStart()
        /**
         * 转盘loading启动3秒后回调
         */
        fun onLoadingFinished()

        fun onRotateStart() {}
    }

    init {
        // The layout must supply dishView, dishViewLoading, ivGo and tvCombo; the lateinit fields
        // are set here before any method can run.
        LayoutInflater.from(context)
            .inflate(R.layout.view_circle_lottery, this)
        dishView = findViewById(R.id.dishView)
        dishViewLoading = findViewById(R.id.dishViewLoading)
        goView = findViewById(R.id.ivGo)
        comboView = findViewById(R.id.tvCombo)
        bindGoClick()
    }
}
