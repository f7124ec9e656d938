/*
 * Builds view animations as a chain of animator sets, each starting when the one before it ends.
 * Each ViewAnimator collects AnimationBuilders from animate(), and createAnimatorSet merges their
 * animators into one AnimatorSet that plays them together. then() links a new ViewAnimator as
 * nextAnimator and sets its parent back to this one. start() on any link climbs to the head of the
 * chain, and each set's end callback starts the next link. When a builder asks to wait for draw,
 * the start is put off until that view's next pre-draw pass.
 */
package com.calnevio.base.animator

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
        const val RESTART = ValueAnimator.RESTART
        const val REVERSE = ValueAnimator.REVERSE
        const val INFINITE = ValueAnimator.INFINITE

        /**
         * Used in milliseconds when setDuration is never called, so each set lasts 3000 ms by
         * default.
         */
        private const val DEFAULT_DURATION = 3000L

        fun animate(vararg views: View): AnimationBuilder {
            return ViewAnimator().animate(*views)
        }
    }

    private var startDelay: Long = 0
    private val builders = mutableListOf<AnimationBuilder>()
    private var animatorSet: AnimatorSet? = null
    private var targetView: View? = null
    private var duration = DEFAULT_DURATION
    private var interpolator: Interpolator? = null
    private var startListener: AnimationListener.Start? = null
    private var stopListener: AnimationListener.Stop? = null
    private var repeatCount = 0
    private var repeatMode = RESTART
    /**
     * Only one successor is kept, so a second then() on the same animator replaces the first.
     */
    private var nextAnimator: ViewAnimator? = null
    /**
     * Non-null only while this link is waiting for the link before it; start() defers to it.
     */
    private var parent: ViewAnimator? = null

    fun animate(vararg views: View): AnimationBuilder {
        return AnimationBuilder(this, *views).apply {
            builders.add(this)
        }
    }

    /**
     * Cancels this link and, through recursion, every link after it; links before it are left
     * running.
     */
    fun cancel() {
        this.animatorSet?.cancel()
        this.nextAnimator?.cancel()
        this.nextAnimator = null
    }

    /**
     * Builder-level interpolators are set on that builder's animators first; a set-level
     * interpolator, when present, is then applied by AnimatorSet to all children and so overrides
     * them.
     */
    protected fun createAnimatorSet(): AnimatorSet {
        val animators = arrayListOf<Animator>()
        builders.forEach { builder ->
            val list = builder.createAnimators()
            builder.getInterpolator()?.let { interpolator ->
                list.forEach {
                    it.interpolator = interpolator
                }
            }
            animators.addAll(list)
        }
        // Only the first builder that waits for draw decides the view whose pre-draw pass gates
        // the start.
        builders.find { builder ->
            builder.isWaitForDraw()
        }?.let {
            targetView = it.getView()
        }
        // Repeat settings go on each ValueAnimator child, ObjectAnimator included, because
        // AnimatorSet itself has no repeat count.
        animators.forEach { animator ->
            (animator as? ValueAnimator)?.let {
                it.repeatCount = repeatCount
                it.repeatMode = repeatMode
            }
        }
        return AnimatorSet().apply {
            playTogether(animators)
            // AnimatorSet's duration applies to every child, so per-builder durations give way to
            // this value.
            duration = this@ViewAnimator.duration
            startDelay = this@ViewAnimator.startDelay
            this@ViewAnimator.interpolator?.let {
                this.interpolator = it
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    startListener?.onStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@ViewAnimator.stopListener?.onStop()
                    // The parent link is cleared first; otherwise next.start() would defer back to
                    // this animator and restart the chain from its head.
                    this@ViewAnimator.nextAnimator?.parent = null
                    this@ViewAnimator.nextAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
    }


    /**
     * 设置动画时长
     *
     * @param duration 动画时长
     * @return Builder
     */
    fun setDuration(@IntRange(from = 1) duration: Long): ViewAnimator {
        this.duration = duration
        return this
    }


    /**
     * 设置加速器
     *
     * @param interpolator 加速器
     * @return Builder
     */
    fun setInterpolator(interpolator: Interpolator?): ViewAnimator {
        this.interpolator = interpolator
        return this
    }

    fun setStartListener(listener: AnimationListener.Start?): ViewAnimator {
        this.startListener = listener
        return this
    }

    fun setStopListener(listener: AnimationListener.Stop?): ViewAnimator {
        this.stopListener = listener
        return this
    }

    fun setRepeatCount(@IntRange(from = -1) count: Int): ViewAnimator {
        this.repeatCount = count
        return this
    }

    fun setRepeatMode(@RepeatMode mode: Int): ViewAnimator {
        this.repeatMode = mode
        return this
    }

    /**
     * Example: for animate(a).then(b), calling start() on b's link starts a, and a's end callback
     * clears b.parent and starts b.
     */
    fun start() {
        // A chained animation starts from the first animator of the chain
        this.parent?.let {
            it.start()
            return
        }
        // A fresh set is built on each start, so settings changed before start() take effect.
        createAnimatorSet().let { set ->
            this.animatorSet = set
            val view = this.targetView
            if (view == null) {
                set.start()
            } else {
                // Wait until the view is about to be drawn before starting
                view.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        animatorSet?.start()
                        targetView?.viewTreeObserver?.removeOnPreDrawListener(this)
                        // Returning false skips drawing this one frame; the listener removes
                        // itself so the set starts only once.
                        return false
                    }
                })
            }
        }
    }

    fun setStartDelay(@IntRange(from = 0) delay: Long): ViewAnimator {
        this.startDelay = delay
        return this
    }

    /**
     * Chains an animation that starts when this one ends.
     */
    fun then(vararg views: View): AnimationBuilder {
        // The new animator is returned through its builder, so later calls configure the next
        // link, not this one.
        return ViewAnimator().run {
            this@ViewAnimator.nextAnimator = this
            parent = this@ViewAnimator
            return@run this.animate(*views)
        }
    }

    @IntDef(RESTART, REVERSE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class RepeatMode
}
