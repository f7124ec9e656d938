/*
 * Explains and requests the phone-state permission through PermissionUtils for the "PHONE" group.
 * The companion object keeps one shared dialog, the Context it was built with, the caller's result
 * callback and a flag that limits false results to one. show2 either starts the request at once or
 * first shows the dialog without a request. When the library asks for a rationale, the shared
 * dialog is reused through showWithRequest, and its buttons then resume or abandon that request.
 * Each button press dismisses the dialog and clears the shared instance.
 */
package com.calnevio.base.view.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.calnevio.base.R
import com.calnevio.base.databinding.DialogPhoneStatePermissonLayoutBinding
import com.calnevio.base.imp.LoginPhoneHandler
import com.calnevio.socket.client.surface.ApiDelegate
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog

class PhoneStatePermissionDialog private constructor(
    context: Context,
    private val clickAction: (() -> Unit)?
) : BaseDialog<DialogPhoneStatePermissonLayoutBinding>(context) {

    /**
     * If this is null, the dialog was opened by show2 before any request. If it is set, the dialog
     * is the rationale step of a request that is already running.
     */
    private var shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest? = null

    override fun initView(savedInstanceState: Bundle?) {
        val cancel: View = findViewById<View>(R.id.cancel)!!
        cancel.forbidAccessibility()
        cancel.setOnClickListener {
            val now = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (now - cancel.getLastClickTime() <= 800L && cancel !is Checkable) {
                return@setOnClickListener
            }
            cancel.setLastClickTime(now)
            // clickAction comes from createDialog and reports false to requestCallback at most
            // once.
            clickAction?.invoke()
            // When no request is running, cancel only sets the preference flag. Inside a request,
            // again(false) returns the refusal to PermissionUtils, which leads to its onDenied.
            if (shouldRequest == null) {
                SpHoldHelper.isRequirePhoneStatePermission = true
            }
            shouldRequest?.again(false)
            dismiss()
            // Calling dismissDialog as well clears the companion's instance and context, so the
            // next createDialog builds a new dialog.
            dismissDialog()
        }
        val confirm: View = findViewById<View>(R.id.confirm)!!
        confirm.forbidAccessibility()
        confirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - confirm.getLastClickTime() <= 800L && confirm !is Checkable) {
                return@setOnClickListener
            }
            confirm.setLastClickTime(now)
            // With no pending request, confirm starts a new one. Otherwise again(true) lets the
            // running request continue to the system prompt.
            if (shouldRequest == null) {
                startRequest()
            } else {
                shouldRequest?.again(true)
            }
            dismiss()
            dismissDialog()
        }
        setCancelable(false)
    }

    /**
     * handleRationale calls this and stores the library's request so the button handlers can
     * resolve it.
     */
    fun showWithRequest(shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
        this.shouldRequest = shouldRequest
        show()
    }

    override fun createBinding(): DialogPhoneStatePermissonLayoutBinding =
        DialogPhoneStatePermissonLayoutBinding.inflate(layoutInflater)

    companion object {
        private var instance: PhoneStatePermissionDialog? = null
        private var requestCallback: ((granted: Boolean) -> Unit)? = null
        // show2 sets this back to true, so each requestCallback gets at most one false result.
        private var callbackPending = true
        private var instanceContext: Context? = null

        // An existing instance is reused only while it was built with the same context.
        private fun createDialog(context: Context) {
            // Example: show2 from Activity A builds a dialog on A. If a rationale then arrives on
            // UtilsTransActivity B, the contexts differ, so a new dialog is built on B.
            if (instance == null || instanceContext !== context) {
                instanceContext = context
                instance = PhoneStatePermissionDialog(context) {
                    if (callbackPending) {
                        requestCallback?.invoke(false)
                        callbackPending = false
                    }
                }
            }
        }

        private fun startRequest() {
            PermissionUtils.permission("PHONE")
                .rationale { activity, request -> handleRationale(activity, request) }
                .callback(object : PermissionUtils.FullCallback {
                    // This reports false only if cancel has not already reported it.
                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        if (callbackPending) {
                            requestCallback?.invoke(false)
                            callbackPending = false
                        }
                        SpHoldHelper.isRequirePhoneStatePermission = true
                    }

                    // Unlike the denial paths, the true result ignores callbackPending. A
                    // LoginPhoneHandler registered with ApiDelegate is then asked to log in with
                    // null arguments.
                    override fun onGranted(permissionsGranted: List<String>) {
                        requestCallback?.invoke(true)
                        SpHoldHelper.isRequirePhoneStatePermission = true
                        val handler = ApiDelegate.getLoginHandler(LoginPhoneHandler::class.java)
                        handler?.handleLogin(null, null)
                    }
                })
                .theme { activity -> openAppSettings(activity) }
                .request()
        }

        private fun handleRationale(
            activity: UtilsTransActivity,
            shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
        ) {
            createDialog(activity)
            instance?.showWithRequest(shouldRequest)
        }

        fun dismissDialog() {
            instance?.dismiss()
            instance = null
            instanceContext = null
        }

        fun show2(activity: Activity, callback: (granted: Boolean) -> Unit) {
            requestCallback = callback
            callbackPending = true
            // If a rationale is due, the request starts directly and PermissionUtils can route
            // through handleRationale. Otherwise the dialog is shown first with no ShouldRequest,
            // so confirm calls startRequest.
            if (activity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                startRequest()
            } else {
                createDialog(activity)
                instance?.show()
            }
        }

        private fun openAppSettings(activity: Activity) {
            UiUtil.applyDarkTheme(activity)
        }
    }
}
