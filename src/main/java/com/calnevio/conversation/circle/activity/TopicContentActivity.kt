/*
 * Shows one topic's posts in two tabs, newest and hot, each backed by a TopicContentFragment.
 * initData decodes the PbGroupCircle.Topic passed as bytes in the intent and stores its id in the
 * view model before any fragment is created. It then fills the header, wires the pager and tabs,
 * and requests the topic tags. The tag observer set up in initViews shows the description of the
 * tag matching this topic. onDestroy detaches the tab mediator and clears the pager adapter.
 */
package com.calnevio.conversation.circle.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.fragment.TopicContentFragment
import com.calnevio.conversation.circle.vm.TopicContentVM
import com.calnevio.conversation.databinding.ActivityTopicContentBinding
import com.calnevio.utils.expand.isNullOrEmpty
import com.google.android.material.tabs.TabLayoutMediator
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbGroupCircle

@Route(path = "/conversation/TopicContentActivity")
class TopicContentActivity : BaseMvvmActivity<ActivityTopicContentBinding>() {

    /**
     * Set only in initData, after a non-empty byte array has been parsed; reading it before that
     * throws.
     */
    private lateinit var topic: PbGroupCircle.Topic

    @Suppress("unused")
    @InjectVm
    private lateinit var vm: TopicContentVM

    /**
     * The page count is fixed at two: position 0 gets the "new" sort key and every other position
     * gets "hot". Each fragment captures vm.topicId when it is created, so topicId must be set
     * before the adapter is assigned, as initData does.
     */
    private val pagerAdapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = if (position == 0) {
            TopicContentFragment.newInstance(vm.topicId, "new")
        } else {
            TopicContentFragment.newInstance(vm.topicId, "hot")
        }
    }

    /**
     * Lazy, so the binding is first touched when the mediator is used. The tab titles follow the
     * adapter's page order: 0 is newest, 1 is hot.
     */
    private val tabMediator: TabLayoutMediator by lazy {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.newest_str)
            } else {
                getString(R.string.hot_str)
            }
        }
    }

    /**
     * Styles the leading digits of the formatted string apart from the rest, which assumes the
     * number starts the format result. For example, totalCount 128 gives numStrLen 3, so the first
     * three characters get the theme color at 1.15x size and the rest are gray at normal size.
     */
    fun showTopicCount(totalCount: Int) {
        val str = getString(R.string.topic_num_format, totalCount)
        val spanStr = SpannableString(str)
        val numStrLen = totalCount.toString().length
        spanStr.setSpan(
            ForegroundColorSpan(
                UiUtil.getThemeColor(
                    this,
                    R.attr.title_bar_text_color
                )
            ),
            0,
            numStrLen,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            RelativeSizeSpan(1.15f),
            0,
            numStrLen,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            ForegroundColorSpan(UiUtil.getColor(R.color.color_7F7F7F)),
            numStrLen,
            str.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            RelativeSizeSpan(1f),
            numStrLen,
            str.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.topicSumText.text = spanStr
    }

    override fun createBinding(): ActivityTopicContentBinding =
        ActivityTopicContentBinding.inflate(layoutInflater)

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        val button = binding.postButton
        button.forbidAccessibility()
        button.singleClick {
            ArouterUtils.openGroupCircleCreateTopic(vm.topicId)
        }
    }

    override fun initData() {
        // A missing or empty extra shows a toast and closes the screen. The return keeps the code
        // below from using an unset topic.
        val topicArray = intent.getByteArrayExtra("topicArray")
        if (topicArray.isNullOrEmpty()) {
            showToast(R.string.data_error)
            finish()
            return
        }
        topic = PbGroupCircle.Topic.parseFrom(topicArray)
        vm.topicId = topic.id

        // Type 1 selects one tag icon; any other value selects the other.
        if (topic.type == 1) {
            binding.imageViewTag.setImageResource(R.drawable.ic_icon_nm_topic)
        } else {
            binding.imageViewTag.setImageResource(R.drawable.ic_icon_quan_topic)
        }
        binding.topicText.text = topic.name

        // The header shows 0 until showTopicCount is called again with a real total.
        showTopicCount(0)

        binding.viewPager.adapter = pagerAdapter
        // TabLayoutMediator.attach requires the ViewPager2 to already have an adapter, so this
        // must follow the assignment above.
        tabMediator.attach()

        // The result arrives through topicTagsLiveData, handled in initViews.
        vm.obtainTopicTags()
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) { showViewError(it) }
        vm.topicTagsLiveData.observe(this) {
            // Only the tag whose id equals vm.topicId is used. If none matches or its desc is
            // empty, tvExplain keeps its layout visibility.
            it.find { t ->
                t.id == vm.topicId
            }?.run {
                if (desc.isNotEmpty()) {
                    binding.tvExplain.visibility = View.VISIBLE
                    binding.tvExplain.text = desc
                }
            }
        }
    }

    override fun onDestroy() {
        // Any exception from detach is only logged, so the adapter is still cleared and
        // super.onDestroy still runs.
        tryLogOnly {
            tabMediator.detach()
        }
        binding.viewPager?.adapter = null
        super.onDestroy()
    }
}
