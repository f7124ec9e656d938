/*
 * Lets the user add and delete tags on a list seeded from the intent's "userTagList" extra, capped
 * at the NORMAL_USER_TAG_LIMIT resource. The view model's userTags list is shared with
 * UserTagsEditAdapter, so the screen reads and shows the same list the view model changes. Adds
 * and deletes both go through vm.disposeUserTag, and its outcome returns on ldModifyUserTag to
 * onSaveResult. That method redraws the list, sets RESULT_OK and shows or hides the input group.
 */
package com.calnevio.user.activity.tags

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.UserTagsVM
import com.calnevio.user.R
import com.calnevio.user.adapter.UserTagsEditAdapter
import com.calnevio.user.databinding.ActivityUserTagEditBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/user/UserTagsEditActivity")
class UserTagsEditActivity : BaseMvvmActivity<ActivityUserTagEditBinding>() {

    /**
     * The limit is read once, on first use, and is used both to hide the input group and to reject
     * adds.
     */
    private val allowCount by lazy { resources.getInteger(R.integer.NORMAL_USER_TAG_LIMIT) }

    @InjectVm
    private lateinit var vm: UserTagsVM
    private lateinit var adapter: UserTagsEditAdapter
    /**
     * The list is redrawn in full because the adapter holds the view model's list itself, not a
     * copy.
     */
    private fun onSaveResult(result: Boolean) {
        if (result) {
            adapter.notifyDataSetChanged()
            setResult(Activity.RESULT_OK)
            updateGroupVisibility()
        } else {
            showToast(R.string.please_repeat)
        }
    }

    /**
     * For example, with a limit of 5, four tags keep the input group visible and five hide it.
     */
    private fun updateGroupVisibility() {
        binding.run {
            etGroup.visibility =
                if (vm.userTags.size < allowCount) View.VISIBLE else View.GONE
        }
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        binding.addTagText.run {
            forbidAccessibility()
            singleClick {
                if (!binding.inputView.checkValidDefault(
                        emptyToastStr = UiUtil.getString2(R.string.et_hint_tip_new)
                    )
                ) return@singleClick
                // The input group may still be on screen here, so the count is checked again
                // before adding.
                if (vm.userTags.size >= allowCount) {
                    toast(
                        getString(R.string.user_tag_count_exceed_limit_def, resources.getInteger(
                            R.integer.NORMAL_USER_TAG_LIMIT
                        ))
                    )
                    return@singleClick
                }
                val text = binding.inputView.getEtStr()
                // Any text containing an asterisk is refused before the duplicate check.
                if (text.contains("*")) {
                    showToast(R.string.input_contain_sensitive)
                    return@singleClick
                }
                // Duplicates are found by exact, case-sensitive comparison with existing tag
                // names.
                vm.userTags.forEach {
                    if (text == it.tagName) {
                        toast(UiUtil.getString2(R.string.et_hint_tip_have))
                        return@singleClick
                    }
                }
                // The new tag is not added to the list here; the shown list changes only when
                // onSaveResult runs.
                vm.disposeUserTag(true, UserTagBean(text, 0))
                binding.inputView.clearText()
            }
        }
        // initEvent reads the lateinit adapter, so initData must have run first or this access
        // throws.
        adapter.onDeleteListener = {
            vm.disposeUserTag(false, it)
        }
    }

    override fun initData() {
        // A missing or empty extra leaves userTags as it was.
        val serializableExtra =intent.getParcelableArrayListExtra<UserTagBean>("userTagList")
        if (!serializableExtra.isNullOrEmpty()) {
            vm.userTags.addAll(serializableExtra)
        }
        adapter = UserTagsEditAdapter(vm.userTags)
        updateGroupVisibility()
        binding.userTagList.run {
            layoutManager = LinearLayoutManager(this@UserTagsEditActivity)
            adapter = this@UserTagsEditActivity.adapter
        }
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) { toastError(it) }
        vm.ldModifyUserTag.observe(this, this::onSaveResult)
    }

    override fun createBinding(): ActivityUserTagEditBinding = ActivityUserTagEditBinding.inflate(layoutInflater)
}
