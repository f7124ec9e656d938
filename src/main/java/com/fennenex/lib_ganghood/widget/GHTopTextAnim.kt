/*
 * Shows one image centred in a vertical layout and animates it for a start countdown or a result.
 * The start sequence chains four AnimatorSets, each swapping in its own drawable and then growing
 * the image fourfold while fading it. The success and fail sequences play one set that shrinks the
 * image back from 4× while fading it in. Every set drives the same shared ObjectAnimators on
 * imageContent, so each play method first calls cancelAll to stop whatever set is running. Each
 * set shows the view in its start callback and sets it GONE when it ends or is cancelled.
 */
package com.fennenex.lib_ganghood.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ResourceUtils

class GHTopTextAnim @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with a null parent, so the root's XML layout params are dropped and init has to
     * supply them when it adds the view; the inflate itself happens on the first read of
     * contentView, in init.
     */
    private val contentViewLazy = lazy {
        View.inflate(context, R.layout.layout_top_text_anim, null)
    }

    private lateinit var imageContent: ImageView

    /**
     * Created empty in init so that cancelAll can run before any play method; playStartAnim and
     * the result methods replace them with configured sets.
     */
    private lateinit var mainSet: AnimatorSet
    private lateinit var secondSet: AnimatorSet
    private lateinit var thirdSet: AnimatorSet
    private lateinit var fourthSet: AnimatorSet

    /**
     * Fade-out-and-grow trio (alpha 1 → 0.2, scale 1 → 4), shared by all four start-sequence sets.
     */
    private lateinit var alphaFadeOut: Animator
    private lateinit var scaleXGrow: Animator
    private lateinit var scaleYGrow: Animator

    /**
     * Reverse trio (alpha 0.2 → 1, scale 4 → 1), shared by the success and fail sets.
     */
    private lateinit var alphaFadeIn: Animator
    private lateinit var scaleXShrink: Animator
    private lateinit var scaleYShrink: Animator


    private val contentView: View by contentViewLazy

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        addView(contentView, lp)


        imageContent = contentView.findViewById(R.id.image_content)

        // The property names resolve to the view's setAlpha, setScaleX and setScaleY, and the
        // animators hold imageContent, so it must be looked up first.
        alphaFadeOut = ObjectAnimator.ofFloat(imageContent, "alpha", 1f, 0.2f)
        scaleXGrow = ObjectAnimator.ofFloat(imageContent, "scaleX", 1f, 4f)
        scaleYGrow = ObjectAnimator.ofFloat(imageContent, "scaleY", 1f, 4f)

        alphaFadeIn = ObjectAnimator.ofFloat(imageContent, "alpha", 0.2f, 1f)
        scaleXShrink = ObjectAnimator.ofFloat(imageContent, "scaleX", 4f, 1f)
        scaleYShrink = ObjectAnimator.ofFloat(imageContent, "scaleY", 4f, 1f)

        mainSet = AnimatorSet()
        secondSet = AnimatorSet()
        thirdSet = AnimatorSet()
        fourthSet = AnimatorSet()

        SkinManager.register(this)
    }

    /**
     * Order matters: cancelling a running set also fires its onAnimationEnd, which in the start
     * chain starts the next set, so the sets are cancelled in chain order and each one started
     * that way is cancelled on the next line. The listeners are removed afterwards so that nothing
     * reacts later.
     */
    fun cancelAll() {
        mainSet.cancel()
        mainSet.removeAllListeners()
        secondSet.cancel()
        secondSet.removeAllListeners()
        thirdSet.cancel()
        thirdSet.removeAllListeners()
        fourthSet.cancel()
        fourthSet.removeAllListeners()

    }

    /**
     * Starts mainSet first and builds the other three sets after it. This works because each end
     * callback reads the secondSet, thirdSet or fourthSet field when it fires, 600 ms later. The
     * chain shows anim_text_kaishi, anim_text_3, anim_text_2 and anim_text_1 for 600 ms each, so
     * the sequence takes 2400 ms and ends with the view GONE.
     */
    fun playStartAnim() {
        cancelAll()

        mainSet = AnimatorSet()
        mainSet.duration = 600
        mainSet.play(alphaFadeOut).with(scaleXGrow).with(scaleYGrow)
        mainSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                secondSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                imageContent.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.anim_text_kaishi))
                visibility = View.VISIBLE
            }
        })
        // An interpolator set on an AnimatorSet applies to its child animators, so the growth
        // speeds up toward 4×.
        mainSet.interpolator = AccelerateInterpolator()
        mainSet.start()

        secondSet = AnimatorSet()
        secondSet.duration = 600
        secondSet.play(alphaFadeOut).with(scaleXGrow).with(scaleYGrow)
        secondSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                thirdSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                imageContent.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.anim_text_3))
                visibility = View.VISIBLE
            }
        })
        secondSet.interpolator = AccelerateInterpolator()


        thirdSet = AnimatorSet()
        thirdSet.duration = 600
        thirdSet.play(alphaFadeOut).with(scaleXGrow).with(scaleYGrow)
        thirdSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                fourthSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                imageContent.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.anim_text_2))
                visibility = View.VISIBLE
            }
        })
        thirdSet.interpolator = AccelerateInterpolator()


        fourthSet = AnimatorSet()
        fourthSet.duration = 600
        fourthSet.play(alphaFadeOut).with(scaleXGrow).with(scaleYGrow)
        fourthSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // Last stage: it ends the chain without starting another set.
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                imageContent.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.anim_text_1))
                visibility = View.VISIBLE
            }
        })
        fourthSet.interpolator = AccelerateInterpolator()

    }

    /**
     * Replaces any running sequence with one 1000 ms set. The set shrinks the image from 4× to 1×
     * while fading it in from 0.2, slows toward rest, and then hides the view.
     */
    fun playSuccessAnim() {
        cancelAll()
        mainSet = AnimatorSet()
        mainSet!!.duration = 1000
        mainSet!!.play(alphaFadeIn).with(scaleXShrink).with(scaleYShrink)
        mainSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                imageContent.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.anim_text_shengli))
                visibility = View.VISIBLE
            }
        })
        mainSet!!.interpolator = DecelerateInterpolator()
        mainSet!!.start()
    }

    /**
     * Same as playSuccessAnim, but it shows anim_text_shibai.
     */
    fun playFailAnim() {
        cancelAll()
        mainSet = AnimatorSet()
        mainSet!!.duration = 1000
        mainSet!!.play(alphaFadeIn).with(scaleXShrink).with(scaleYShrink)
        mainSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                imageContent.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.anim_text_shibai))
                visibility = View.VISIBLE
            }
        })
        mainSet!!.interpolator = DecelerateInterpolator()
        mainSet!!.start()
    }

    fun release() {
    }
}
