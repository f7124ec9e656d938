/*
 * Collects a short text for a group horn and sends it on through the broadcaster. Tapping the
 * title bar action trims the input, rejects blank text with a toast, otherwise notifies
 * ConversationSettingBroadcaster and closes the page. A soft input listener, registered in
 * initListeners and removed in onDestroy, resizes a bottom spacer so the input stays above the
 * keyboard. On start, a saved keyboard height sizes the spacer, and the keyboard opens after a
 * short delay.
 */
package com.calnevio.conversation.conversation.act

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityCreateGroupHornLayoutBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/conversation/CreateGroupSpeakerActivity")
internal class CreateGroupHornActivity : BaseMvvmActivity<ActivityCreateGroupHornLayoutBinding>() {

    /**
     * KeyboardUtils calls this each time the soft input height changes, including with 0 when the
     * keyboard closes.
     */
    private val softInputListener = KeyboardUtils.OnSoftInputChangedListener { height: Int ->
        tryLogOrNull { adjustInputHeight(height) }
    }

    // Sizes the bottom space to the keyboard height plus a fixed offset
    private fun adjustInputHeight(height: Int) {
        // For example, if getDimensionSize(30) gives 60 and height is 800, the spacer becomes 860.
        val finalHeight = getDimensionSize(30) + height

        // A zero height leaves the spacer at its last size, and an unchanged size skips a needless
        // layout pass.
        if (height > 0 && finalHeight != binding.bottomSpace.height) {
            binding.bottomSpace.layoutParams?.let {
                it.height = finalHeight
                // The params are assigned back because changing the object alone does not make the
                // view lay itself out again.
                binding.bottomSpace.layoutParams = it
            }
        }
    }

    override fun createBinding(): ActivityCreateGroupHornLayoutBinding {
        return ActivityCreateGroupHornLayoutBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            var content: String = binding.inputEdit.text?.toString() ?: ""

            content = content.trim()
            // Whitespace-only input counts as empty, so the page stays open after the toast.
            if (content.trim().isEmpty()) {
                showToast(R.string.input_do_not_empty)
                return@setupTitleBar
            }

            ConversationSettingBroadcaster.instance.notifyHornChanged(content)

            finish()
        }
        KeyboardUtils.registerSoftInputChangedListener(this, softInputListener)
    }

    override fun initData() {
        binding.countLimitText.text = UiUtil.instance.getFormattedString(R.string.input_count_limit, resources.getInteger(R.integer.conversation_group_horn_length))
        // Focus and the keyboard come 500 ms after initData rather than at once.
        binding.inputEdit.postDelayed({
            binding.inputEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.inputEdit)
        }, 500)
        // This sizes the spacer before the listener first fires; a saved height of 0 changes
        // nothing.
        adjustInputHeight(SpHoldHelper.instance.keyboardHeight)
    }

    override fun onDestroy() {
        tryLogOrNull { KeyboardUtils.hideSoftInput(binding.inputEdit) }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }
}
