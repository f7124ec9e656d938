/*
 * Builds one AnimatorSet from every AnimationBuilder made through animate and plays all their
 * animators together, with this object's shared duration, delay, interpolator and repeat settings.
 * When a builder marks itself as the target, start waits for that view's next pre-draw before
 * playing the set. When the set ends, the stop listener runs and the chained next animator starts,
 * while cancel walks that chain. Setters return this so calls can be chained.
 */
package com.dorlarix.basic.animator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import androidx.annotation.IntDef
import androidx.annotation.IntRange

class ViewAnimator private constructor() {

    companion object {
        /**
         * Each call makes a new ViewAnimator, so further setup goes through the returned builder.
         */
        fun of(vararg view: View): AnimationBuilder {
            return ViewAnimator().animate(*view)
        }

        fun create(vararg view: View): AnimationBuilder = of(*view)
    }

    private var animatorSet: AnimatorSet? = null

    private val builders: MutableList<AnimationBuilder> = ArrayList()

    /**
     * Milliseconds applied to the whole AnimatorSet, so it replaces each child animator's own
     * duration.
     */
    private var duration: Long = 3000
    private var interpolator: Interpolator? = null

    private var startDelay: Long = 0

    private var startListener: AnimationListener.Start? = null
    private var stopListener: AnimationListener.Stop? = null

    /**
     * -1 is ValueAnimator.INFINITE; it is copied onto every ValueAnimator child, since AnimatorSet
     * itself has no repeat count.
     */
    @IntRange(from = -1)
    private var repeatCount = 0
    private var repeatMode = ValueAnimator.RESTART

    private var targetView: View? = null

    /**
     * When set, start forwards to this animator instead of building its own set.
     */
    private var delegate: ViewAnimator? = null
    /**
     * Started from onAnimationEnd of this set; cancel also walks down through it.
     */
    private var next: ViewAnimator? = null


    fun animate(vararg views: View): AnimationBuilder {
        val builder = AnimationBuilder(this, *views)
        builders.add(builder)
        return builder
    }


    fun cancel() {
        // 取消时，后续动画也需要取消
        animatorSet?.cancel()
        // Cancels the rest of the chain as well, then drops the link so this animator no longer
        // starts it.
        next?.cancel()
        next = null
    }


    @IntDef(flag = true, value = [ValueAnimator.RESTART, ValueAnimator.REVERSE])
    @Retention(AnnotationRetention.SOURCE)
    protected annotation class RepeatMode


    protected fun createAnimatorSet(): AnimatorSet {
        val list = ArrayList<Animator>()
        for (builder in builders) {
            val animators = builder.animators
            val interpolator = builder.interpolator
            // A builder's interpolator goes onto each of its own animators; the set-level
            // interpolator below is applied afterwards only when it is not null.
            if (interpolator != null) {
                animators.forEach { it.interpolator = interpolator }
            }
            list.addAll(animators)
        }
        // 获取目标View
        for (builder in builders) {
            // The first builder flagged as target wins, and later flags are ignored.
            if (builder.isTarget) {
                targetView = builder.view
                break
            }
        }

        list.forEach {
            // Only ValueAnimator children get the repeat settings; other Animator types keep their
            // own.
            if (it is ValueAnimator) {
                it.repeatCount = this.repeatCount
                it.repeatMode = this.repeatMode
            }
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(list)
        animatorSet.duration = this.duration
        animatorSet.startDelay = this.startDelay
        this.interpolator?.let { animatorSet.interpolator = it }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                this@ViewAnimator.startListener?.onStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                this@ViewAnimator.stopListener?.onStop()
                // 执行结束后，下一个开始动画
                this@ViewAnimator.next?.let {
                    // The delegate is cleared so the next animator builds and plays its own set.
                    it.delegate = null
                    it.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return animatorSet
    }

    fun start() {
        delegate?.let {
            it.start()
            return
        }
        // Each start builds a fresh set from the current builders and replaces the stored one.
        animatorSet = createAnimatorSet()
        val target = targetView
        if (target == null) {
            animatorSet?.start()
            return
        }
        val viewTreeObserver = target.viewTreeObserver
        // Playing waits until the target is about to draw. The listener removes itself, so it runs
        // once, and returning false cancels that single frame's draw.
        viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                animatorSet?.start()
                targetView?.viewTreeObserver?.removeOnPreDrawListener(this)
                return false
            }
        })
    }


    /**
     * For example, setDuration(500) makes every merged animator run for 500 ms.
     */
    fun setDuration(@IntRange(from = 1) duration: Long): ViewAnimator {
        this@ViewAnimator.duration = duration
        return this
    }


    fun setStartDelay(startDelay: Long): ViewAnimator {
        this@ViewAnimator.startDelay = startDelay
        return this
    }

    fun setInterpolator(interpolator: Interpolator?): ViewAnimator {
        this@ViewAnimator.interpolator = interpolator
        return this
    }


    fun setStartListener(startListener: AnimationListener.Start?): ViewAnimator {
        this@ViewAnimator.startListener = startListener
        return this
    }


    fun setStopListener(stopListener: AnimationListener.Stop?): ViewAnimator {
        this@ViewAnimator.stopListener = stopListener
        return this
    }

    fun setRepeatCount(@IntRange(from = -1) repeatCount: Int): ViewAnimator {
        this@ViewAnimator.repeatCount = repeatCount
        return this
    }

    /**
     * Takes ValueAnimator.RESTART or REVERSE and applies it to each ValueAnimator child together
     * with repeatCount.
     */
    fun setRepeatMode(@RepeatMode repeatMode: Int): ViewAnimator {
        this@ViewAnimator.repeatMode = repeatMode
        return this
    }

}
