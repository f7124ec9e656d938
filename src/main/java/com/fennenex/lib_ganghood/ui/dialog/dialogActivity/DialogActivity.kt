/*
 * Base for pages drawn inside the shared CommonDialog rather than in their own window. show3 shows
 * that dialog, records the slide direction and registers with EventBus when a public @Subscribe
 * method exists; setContentLayout then inflates the page into the dialog's root and plays the
 * slide. finish lets DialogTask open the next queued page or close, while dismiss2 closes
 * outright; both call release first.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.event.UpdateDeadSucceedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p>功能描述：弹窗基类</p>
 */
abstract class DialogActivity<DB : ViewDataBinding>(val context: Context) : CoroutineScope by MainScope() {
    open var binding: DB? = null
    private var rootLayout: RelativeLayout? = null
    private var subscribed = false
    /**
     * Looks only at public methods, inherited ones included, because Class.methods returns just
     * those.
     */
    private fun hasAnnotatedMethod(clazz: Class<out Annotation>): Boolean {
        for (method in this::class.java.methods) {
            if (method.isAnnotationPresent(clazz)) return true
        }
        return false
    }

    /**
     * Resolved on first use, so pages share whichever single CommonDialog instance exists at that
     * time.
     */
    private val dialog by lazy { CommonDialog.getInstance(context) }
    /**
     * Slide direction: -1 until show3 sets it; 1 and 2 select an animation in startSlideAnimation,
     * other values none.
     */
    private var state = -1

    open fun dismiss2() {
        release()
        dialog.dismiss()
    }

   open fun  <T : View> findView(@IdRes id: Int) :T ? {
        return rootLayout?.findViewById<T>(id)
    }

    open fun finish() {
        release()
        DialogTask.onDialogDismissed(dialog)
    }

    /**
     * 开始执行啊平移动画
     */
    open fun startSlideAnimation(root: View?, state: Int) {
        // State 1 starts the content dpToPx(375) to the right and 2 starts it dpToPx(-375) to the
        // left, each easing back to translationX 0; DialogTask passes 2.
        when (state) {
            1 -> {
                val animator = ObjectAnimator.ofFloat(root, "translationX", dpToPx(375), 0f)
                animator.interpolator = DecelerateInterpolator()
                animator.start()
            }
            2 -> {
                val animator = ObjectAnimator.ofFloat(root, "translationX", dpToPx(-375), 0f)
                animator.interpolator = DecelerateInterpolator()
                animator.start()
            }
        }
    }

    open fun show3(state: Int) {
        dialog.takeIf { !it.isShowing }?.show()
        subscribed = hasAnnotatedMethod(Subscribe::class.java)
        if (subscribed) EventBus.getDefault().register(this)
        this.state = state
    }

    open fun release() {
        if (subscribed && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // Cancels the MainScope job, so coroutines launched from this page stop and no new ones
        // can start in it.
        cancel()
    }


    protected fun setContentLayout(@LayoutRes ids: Int) {
        dialog.getRootView()?.let { layout ->
            layout.removeAllViews()
            val view = LayoutInflater.from(layout.context)
                    .inflate(R.layout.activity_dialog_layout, layout)
            rootLayout = view.findViewById(R.id.dialog_activity_root)
            binding = DataBindingUtil.inflate(LayoutInflater.from(view.context), ids, rootLayout, true)
            // Uses the state saved by show3, so calling this before show3 leaves state at -1 and
            // skips the animation.
            startSlideAnimation(binding?.root, state = state)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onUpdateDeadSucceed(event: UpdateDeadSucceedEvent) {
        dismiss2()
    }
}
