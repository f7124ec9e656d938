/*
 * Shows a notice dialog whose only action, tvKnown, closes it; nothing is reported back to the
 * caller.
 */
package com.calnevio.conversation.ui.dialog

import android.content.Context
import android.os.Bundle
import com.calnevio.conversation.databinding.DialogTurnGroupRootBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BaseDialog

class TurnGroupRootDialog(context: Context) : BaseDialog<DialogTurnGroupRootBinding>(context) {

    override fun createBinding(): DialogTurnGroupRootBinding {
        return DialogTurnGroupRootBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Taps are routed through singleClick after forbidAccessibility, and the handler does
        // nothing but dismiss.
        binding.tvKnown.forbidAccessibility().singleClick {
            dismiss()
        }
    }

}
