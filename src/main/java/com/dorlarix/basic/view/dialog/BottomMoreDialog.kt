/*
 * Shows a bottom sheet of actions for one web address: open it in an external app, copy it, ask
 * the caller to refresh, or cancel. initViews sets the optional provider title, places the window
 * full-width at the bottom, and routes the six action views and the cancel button to the single
 * onClick. Open and copy both pass the address through fullUrl first.
 */
package com.dorlarix.basic.view.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.util.Consumer
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogBottomMoreBinding
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.uiUtil

class BottomMoreDialog(
    val activity: Activity,
    private val callback: Consumer<Any?>?,
    private val url: String,
    private val providerStr: String = ""
) : BaseBottomDialog<DialogBottomMoreBinding>(activity),View.OnClickListener {
    override fun initViews() {
        // The title keeps its layout text unless a non-empty provider name is given to format into
        // the string resource.
        if (!TextUtils.isEmpty(providerStr)) {
            binding.noticeTitleText.text =
                uiUtil.getFormattedString(R.string.web_url_provide_def, providerStr)
        }
        val params = window?.attributes
        params?.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        // Reassigning window.attributes is what applies the changed width and gravity to the
        // window.
        window?.attributes = params
        binding.openOutIcon.setOnClickListener(this)
        binding.openOutText.setOnClickListener(this)
        binding.copyIcon.setOnClickListener(this)
        binding.copyText.setOnClickListener(this)
        binding.refreshIcon.setOnClickListener(this)
        binding.refreshText.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ivOpenOut, R.id.tvOpenOut -> {
                // Parse or launch failures are only logged, and the dialog still dismisses
                // afterwards.
                tryLogOnly {
                val uri =  Uri.parse(url.fullUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                   }
                dismiss()
            }
            R.id.ivCopy, R.id.tvCopy -> {
                // Copy leaves the dialog open and confirms with a toast.
                uiUtil.copyToClipboard(context, url.fullUrl)
                uiUtil.showToast(activity.getString(R.string.ok_copy_it))
            }
            R.id.ivRefresh, R.id.tvRefresh -> {
                // Refresh signals the caller with an empty string; with a null callback it only
                // closes the dialog.
                callback?.accept("")
                dismiss()
            }
            R.id.btnCancel -> {
                dismiss()
            }
        }
    }

    // Prefixes "http://" when the address has no scheme
    private val String.fullUrl :String get() =  if (startsWith("http")) this else "http://$this"

    override fun createBinding(): DialogBottomMoreBinding {
       return DialogBottomMoreBinding.inflate(layoutInflater)
    }
}
