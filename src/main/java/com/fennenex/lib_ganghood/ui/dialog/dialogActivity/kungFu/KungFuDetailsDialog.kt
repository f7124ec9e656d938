/*
 * Shows the details of one kung fu skill in a bottom dialog and lets the user submit an upgrade of
 * it. The model comes from the passed map under the key "data" and is bound to the layout through
 * data binding, while the title shows its name. A guarded tap on hintView sends upSkill through
 * NetApiGame. On success the dialog closes and posts UpdateKungFuOperationSucceedEvent on the
 * default EventBus.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogKungFuDetailsLayoutBinding
import com.fennenex.lib_ganghood.event.UpdateKungFuOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.dialog.model.KungFuModel
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.EventBus

class KungFuDetailsDialog(
    context: Context = ActivityUtils.getTopActivity(),
    mutableMap: MutableMap<String, KungFuModel>
) : BaseBindingBottomDialog<DialogKungFuDetailsLayoutBinding>(context) {

    /**
     * Null when the map has no "data" entry; in that case the title text is null and the request
     * sends skill id 0.
     */
    private val model = mutableMap["data"]

    override fun getLayoutId() = R.layout.dialog_kung_fu_details_layout

    override fun initView() {
        binding?.let {
            it.root.let { layout ->
                layout.findViewById<ImageView>(R.id.dialog_title_left_image)?.let { leftImage ->
                    leftImage.loadImage(R.mipmap.btn_p_arro)
                    leftImage.forbidAccessibility()
                    // ignore repeated clicks within 800 ms
                    leftImage.setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Same 800 ms guard as the other taps, bypassed only when the view is
                        // Checkable.
                        if (currentTimeMillis - leftImage.getLastClickTime() > 800L || leftImage is Checkable) {
                            leftImage.setLastClickTime(currentTimeMillis)
                            dismiss()
                        }
                    }
                }

                // The title is set from the model's name, not from a string resource.
                layout.findViewById<TextView>(R.id.dialog_title_tv)?.let { titleTv ->
                    titleTv.text = model?.data?.name
                }
            }

            it.hintView.let { hintView ->
                hintView.forbidAccessibility()
                hintView.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Taps within 800 ms of the last accepted one are dropped, so a quick double
                    // tap sends only one upgrade request.
                    if (currentTimeMillis - hintView.getLastClickTime() > 800L || hintView is Checkable) {
                        hintView.setLastClickTime(currentTimeMillis)
                        submitKungFu()
                    }
                }
            }
        }

        // Runs after the listeners are set, and hands the model to the layout's kungFuModel
        // variable for its binding expressions.
        bindModel()
    }

    private fun bindModel() {
        binding?.kungFuModel = model
    }

    private fun submitKungFu() {
        // The skill id falls back to 0 when either the model or its data is null.
        NetApiGame.getInstance().upSkill(
            model?.data?.skillId ?: 0,
            object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    // Success closes the dialog first and then announces the upgrade; the returned
                    // msgRes is not read.
                    dismiss()
                    EventBus.getDefault().post(UpdateKungFuOperationSucceedEvent())
                }

                override fun requestFailed(message: String) {

                }
            })
    }
}
