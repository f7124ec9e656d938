/*
 * Lets the user create a new circle tag for a group. The group id comes from the intent, and the
 * existing tags are loaded through the view model under a loading state, then kept for a duplicate
 * check. Tapping create runs the input view's own check, then the sensitive-word and duplicate
 * checks, and only then animates the button and submits the name. A created tag is broadcast
 * through CircleObservable, and the screen finishes once the button reverts; an error shows its
 * message and resets the button for another try.
 */
package com.calnevio.conversation.circle.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.databinding.ActivityGroupCircleTagCreateBinding
import com.blankj.utilcode.util.ThreadUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.im.PbGroupCircle

@Route(path = "/conversation/GroupCircleTagCreateActivity")
class GroupCircleTagCreateActivity : BaseMvvmActivity<ActivityGroupCircleTagCreateBinding>() {

    /**
     * Stays -1 unless the "group_detail_gid" extra is present when initData runs.
     */
    private var groupId = -1L

    /**
     * Null until the list arrives; while null the duplicate check finds nothing, so any name
     * passes it.
     */
    private var tags: List<PbGroupCircle.GroupCircleTag>? = null

    @InjectVm
    private lateinit var vm: GroupCircleManagerViewModel

    private fun checkInput(): Boolean {
        //name
        val nameValid = binding.inputView.checkValid(false, getString(R.string.circle_tag_input_hint))
        if (!nameValid) {
            return false
        }

        //敏感词
        val tagName = binding.inputView.getEtStrNoFilter()
        val hasSensitiveWord =
            SensitiveWordsFilter.getInstance().containsSensitive(tagName, 2)
        if (hasSensitiveWord) {
            showToast(R.string.sensitive_word)
            return false
        }

        //重名
        val foundTag = tags?.firstOrNull { tag -> tag.tag == tagName }
        if (foundTag != null) {
            showToast(R.string.et_hint_tip_have)
            return false
        }

        return true
    }

    private fun submitTag() {
        binding.inputView.hideKeyboard()
        val tagName = binding.inputView.getEtStrNoFilter()
        vm.createTag(groupId, tagName)
    }

    override fun initObservers() {
        binding.stateView.showLoading()
        // The loading state is cleared only by the tag list observer in initViews.
        vm.queryTagList(groupId)
    }

    override fun initEvent() {
        setupTitleBar(binding.mTitle)
        binding.btnCreate.run {
            forbidAccessibility(this)
            singleClick {
                if (checkInput()) {
                    startAnimation {
                        submitTag()
                    }
                }
            }
        }
    }

    override fun initViews() {
        vm.errorLiveData.observe(this) { msg ->
            showError(msg)
            scheduleReset()
        }

        vm.circleTagLiveData.observeInFront { tag ->
            doneAnimal()
            CircleObservable.notifyTagUpdated(tag)
        }

        vm.circleTagListLiveData.observe(this) { list ->
            binding.stateView.showContent()
            tags = list
        }
    }

    private fun doneAnimal() {
        // Waits 500 ms before reverting the button, and the activity finishes only after the
        // revert animation completes.
        ThreadUtils.runOnUiThreadDelayed({
            binding.btnCreate.revertAnimation {
                finish()
            }
        }, 500)
    }

    private fun scheduleReset() {
        // Uses the same 500 ms delay as doneAnimal but keeps the screen open so the user can
        // retry.
        ThreadUtils.runOnUiThreadDelayed({
            binding.btnCreate.revertAnimation {}
        }, 500)
    }

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1)
    }

    override fun createBinding(): ActivityGroupCircleTagCreateBinding {
        return ActivityGroupCircleTagCreateBinding.inflate(layoutInflater)
    }
}
