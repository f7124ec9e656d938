/*
 * A bottom-anchored dialog for entering one line of text. initView wires the input view and a
 * finish button whose clicks are debounced. The button runs submit, which hands the entered text
 * to the optional listener and then dismisses, but only when the input passes its own validity
 * check. showWithAnnouncement shows the dialog and then prefills the field with existing text.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.base.view.et.InputEtView
import com.calnevio.conversation.R
import com.calnevio.utils.expand.forbidAccessibility

class NcNoticeSetDialog(context: Context,val listener: ((String) -> Unit)? = null):BaseDialog(context) {
    private var inputView: InputEtView?=null
    private var finishButton: AppCompatTextView?=null
    override fun getLayoutId(): Int = R.layout.dialog_nc_notice_set
    /**
     * The keyboard is hidden before super.dismiss() so it closes while the input view's window is
     * still attached.
     */
    override fun dismiss() {
        inputView?.hideKeyboard()
        super.dismiss()
    }
    override fun initView(savedInstanceState: Bundle?) {
        inputView = findViewById(R.id.inputView)
        // The pattern \S+ stands for one or more non-whitespace characters.
        inputView?.setInputRegex("\\S+")

        finishButton = findViewById(R.id.btnFinish)
        finishButton?.forbidAccessibility();
        // The first click always passes, because a missing tag counts as 0. After a click at 1000
        // ms, one at 1500 ms is ignored (500 ≤ 800) and one at 1900 ms runs submit. Checkable
        // views skip the time check.
        finishButton?.setOnClickListener(View.OnClickListener { view ->
            // ignore repeated clicks within 800 ms
            val now = System.currentTimeMillis()
            val lastClick = view.getTag(1766613352) as? Long
            if (now - (lastClick ?: 0L) > 800L || view is Checkable) {
                view.setTag(1766613352, now)
                submit()
            }
        })
    }

    private fun submit(){
        // If inputView is null the result is null, not true, so the dialog stays open, as it does
        // for invalid input.
        if(inputView?.checkValid() != true){
            return
        }
        listener?.invoke(inputView?.etStr?:"")
        dismiss()
    }

    /**
     * inputView is only assigned in initView, so show() comes first; if it is still null, the
     * null-safe call skips the prefill. An empty announcement leaves the field untouched.
     */
    fun showWithAnnouncement(announcement:String) {
        show();
        if (announcement.isNotEmpty()) {
            inputView?.setEtText(announcement, false);
        }
    }

    override fun onStart() {
        super.onStart()
        // replaces any earlier dismiss listener with a no-op
        setOnDismissListener {
        }
        // If there is no window, the layout attributes below are skipped.
        val window = window ?: return

        val attrs = window.attributes
        // Half-strength dim behind the dialog; the panel sits at the bottom at full width, with
        // height fitting its content.
        attrs.dimAmount = 0.5f
        attrs.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attrs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window animation is set before super.onCreate runs.
        window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        super.onCreate(savedInstanceState)
    }
}
