/*
 * Shows one title's details in a bottom dialog, with a toggle that either clears the user's
 * displayed title or sets this one through NetApiGame.newTitle. The caller decides through show
 * whether the toggle appears. It receives onUpdate after a successful request, once the dialog has
 * been dismissed, so it can reload its own list.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.designation

import android.view.View
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogDesignationDetailsLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.dialog.model.DesignationModel

class DesignationDetailsDialog(
    val show: Boolean,
    val data: DesignationModel,
    val onUpdate: () -> Unit
) : BaseBindingBottomDialog<DialogDesignationDetailsLayoutBinding>() {


    override fun getLayoutId(): Any = R.layout.dialog_designation_details_layout

    override fun initUI() {
        binding?.apply {
            // Hands the model to the layout's data-binding variable so the bound views can read
            // it.
            designation = data
            binding?.cancelTv?.apply {
                forbidAccessibility()
                singleClick {
                    dismiss()
                }
            }
            // INVISIBLE rather than GONE keeps the toggle's space in the layout, so the dialog's
            // layout does not shift with show.
            if (show) {
                toggleText.visibility = View.VISIBLE
            } else {
                toggleText.visibility = View.INVISIBLE
            }
            binding?.toggleText?.apply {
                forbidAccessibility()
                singleClick {
                    // the toggle text tells whether the title is currently shown: -1 hides it
                    if (binding?.toggleText?.text == this@DesignationDetailsDialog.context.getString(R.string.unshow)) {
                        NetApiGame.getInstance().newTitle(
                            -1,
                            object : MsgResCallBack {
                                override fun requestSuccess(msgRes: Hall.msgRes) {
                                    // Dismiss comes before onUpdate; on failure neither runs and
                                    // the dialog stays open.
                                    dismiss()
                                    onUpdate()
                                }

                                override fun requestFailed(message: String) {
                                }
                            }
                        )
                    } else {
                        // Any other label selects this title; ID is a string here and toInt throws
                        // if it is not a whole number, so for example "12" sends 12.
                        NetApiGame.getInstance()
                            .newTitle(
                                data.content.ID.toInt(),
                                object : MsgResCallBack {
                                    override fun requestSuccess(msgRes: Hall.msgRes) {
                                        dismiss()
                                        onUpdate()
                                    }

                                    override fun requestFailed(message: String) {
                                    }
                                }
                            )
                    }
                }
            }
        }
    }

}
