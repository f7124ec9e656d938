/*
 * Lists topic tags loaded by TopicTagVM, and handles a tap in one of two ways chosen by the
 * "isGoContent" extra. It either opens the tapped topic's content screen, or returns the topic as
 * protobuf bytes in the "topicTagArray" result extra and finishes. initObservers starts the load,
 * and initViews maps each tag to a TopicTagSelectBean for the adapter.
 */
package com.calnevio.conversation.circle.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.TopicTagSelectBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.circle.adapter.TopicTagSelectAdapter
import com.calnevio.conversation.circle.vm.TopicTagVM
import com.calnevio.conversation.databinding.ActivityTopicSelectListBinding
import com.dorlarix.basic.annotation.InjectVm

@Route(path = "/conversation/TopicSelectListActivity")
class TopicTagSelectListActivity : BaseMvvmActivity<ActivityTopicSelectListBinding>() {

    @Suppress("unused")
    @InjectVm
    private lateinit var vm: TopicTagVM

    private var selectId = 0L

    private var goContent = false

    private val adapter: TopicTagSelectAdapter by lazy {
        TopicTagSelectAdapter()
    }

    override fun createBinding(): ActivityTopicSelectListBinding =
        ActivityTopicSelectListBinding.inflate(layoutInflater)

    override fun initObservers() {
        super.initObservers()
        vm.obtainTopicTags()
    }

    override fun initListeners() {
        setupTitleBar(binding.titleBar)
        // goContent is read at tap time, so the value loaded in initData applies even though this
        // listener is installed separately.
        adapter.topicClickListener = {
            if (goContent) {
                ArouterUtils.openTopicContent(it.topic)
            } else {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("topicTagArray", it.topic.toByteArray())
                })
                finish()
            }
        }
    }

    override fun initData() {
        selectId = intent.getLongExtra("selectId", 0L)
        // A missing extra defaults to false, which means the tap returns a result.
        goContent = intent.getBooleanExtra("isGoContent", false)

        binding.topicList.adapter = adapter
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) { showViewError(it) }
        vm.topicTagsLiveData.observe(this) {
            // Each emission replaces the whole adapter list.
            adapter.setList(it.map { t ->
                TopicTagSelectBean(t)
            })
        }
    }
}
