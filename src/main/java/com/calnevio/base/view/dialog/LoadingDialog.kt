/*
 * Shows a centred loading dialog that wraps its content and does not dim the screen behind it.
 * show and dismiss check isShowing and run inside tryLogged, so repeated calls do not stack
 * windows or close one twice.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.calnevio.base.R
import com.calnevio.base.ext.tryLogged

class LoadingDialog @JvmOverloads constructor(
    context: Context,
    val isCancelable:Boolean = true,
    themeResId:Int = R.style.LoadingDialogStyle)
    :AppCompatDialog(context,themeResId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_loading)

            setupWindow()
            // isCancelable defaults to true, so Back closes the dialog unless false is passed.
            setCancelable(isCancelable)
        }

        private fun setupWindow(){
            // If there is no window or no attributes, the layout defaults are left as they are.
            val window = window ?: return
            window.setGravity(Gravity.CENTER)
            val attr = window.attributes ?: return
            attr.dimAmount = 0f
            attr.width = WindowManager.LayoutParams.WRAP_CONTENT
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT

            window.attributes = attr
        }

        override fun show() {
            tryLogged {
                if (!isShowing){
                    super.show()
                }
            }
        }

        override fun dismiss() {
            tryLogged {
                if (isShowing) {
                    super.dismiss()
                }
            }
        }
}
