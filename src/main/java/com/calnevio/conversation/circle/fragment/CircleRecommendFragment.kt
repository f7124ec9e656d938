/*
 * Builds the circle recommend screen. On init it embeds one CircleRecommendContentFragment in the
 * fLayout container, wires three debounced buttons to navigation routes, and starts topic-tag and
 * audit loads on two injected view models. Results return through LiveData: the topic tags, plus
 * the first active-config entry, become circleTopicView's banners, and the audit flag toggles the
 * auditing label. An observer registered on CircleObservable in initView, and removed in
 * onDestroy, also shows that label on reset.
 */
package com.calnevio.conversation.circle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.util.Consumer
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.CircleAuditListVM
import com.calnevio.conversation.circle.vm.CircleRecommendVM
import com.calnevio.conversation.databinding.FragmentCircleRecommendBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.CircleTopicBannerBean
import com.dorlarix.basic.bean.serialize.CircleActiveConfigBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import com.dorlarix.im.PbGroupCircle

class CircleRecommendFragment : BaseMvvmFragment<FragmentCircleRecommendBinding>() {
    @InjectVm
    private lateinit var vm: CircleRecommendVM

    @InjectVm
    private lateinit var vmAudit: CircleAuditListVM


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCircleRecommendBinding {
        return FragmentCircleRecommendBinding.inflate(inflater, container, false)
    }


    /**
     * vm's result arrives through topicTagsLiveData and vmAudit's through hasAuditLiveData, both
     * observed in observeLiveData.
     */
    override fun onPostInit() {
        super.onPostInit()
        vm.obtainTopicTags()
        vmAudit.loadTopics()
    }


    override fun initEvent() {
        super.initEvent()
        binding.tvAuditing.apply {
            forbidAccessibility(this)
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Checkable views bypass the time check. Otherwise a click 500 ms after the last
                // accepted one is dropped, while one at 801 ms passes and stores the new time.
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    ArouterUtils.instance.openCircleManageList(
                        ArrayList(), false, PbGroupCircle.CircleTopicType.CTT_Topic
                    )
                }
            }
        }
        binding.btnHot.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    ArouterUtils.instance.openTopicSelectList(
                        requireActivity(), 0, 0, true
                    )
                }
            }
        }
        binding.btnRecommend.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    ArouterUtils.instance.openCircleFind()
                }
            }
        }
    }

    override fun initView() {
        // Appends the protobuf default GroupCircleClassify to classifyList each time initView
        // runs.
        vm.classifyList.add(PbGroupCircle.GroupCircleClassify.getDefaultInstance())

        CircleObservable.instance.addObserver(circleObserver)
        // Reuses a child fragment the FragmentManager already holds under this tag, for example
        // after recreation. Only when none is found is a new one built, with typeId 0.
        fragment = childFragmentManager.findFragmentByTag(CircleRecommendContentFragment::class.java.simpleName) as? CircleRecommendContentFragment
            ?: CircleRecommendContentFragment().apply {
            arguments = Bundle().apply {
                putLong("typeId", 0)
            }
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // It is added under its class simple name so the tag lookup above finds it on the next
        // initView.
        if (!fragment.isAdded) {
            fragmentTransaction.add(
                R.id.fLayout, fragment, fragment.javaClass.simpleName
            )
        }
        fragmentTransaction.show(fragment)
        // Runs synchronously and does not throw if the state has already been saved.
        fragmentTransaction.commitNowAllowingStateLoss()


        // The callback is empty; the topic observer reads the config from configFileMap instead.
        ServiceConfigProxy.instance.obtainServiceConfig<CircleActiveConfigBean>(Consumer { _ -> })
    }

    /**
     * As a property this is created at construction, so it already exists when initView registers
     * it.
     */
    private val circleObserver = object : CircleInfoObserver {
        override fun onReset() {
            binding.tvAuditing.visibility = View.VISIBLE
        }
    }


    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }

        vm.ldRecommendTypes.observe(this) {}

        vmAudit.hasAuditLiveData.observe(this) {
            // The first element is the topic type and the second is the has-audit flag; only
            // CTT_Topic changes the label.
            if (it.first == PbGroupCircle.CircleTopicType.CTT_Topic) {
                binding.tvAuditing.visibility = if (it.second) View.VISIBLE else View.GONE
            }
        }
        // Any activity banner goes first, followed by one banner per topic. For example, a config
        // with two acts and three topics gives four banners, since only the first act is used.
        vm.topicTagsLiveData.observe(this) { topics ->
            val listBanner = ArrayList<CircleTopicBannerBean>()
            (ServiceConfigProxy.instance.configFileMap[CircleActiveConfigBean::class.java]?.second as? CircleActiveConfigBean)?.actList
                ?.firstOrNull()?.let {
                    listBanner.add(CircleTopicBannerBean(null, it))
                }
            for (topic in topics) {
                listBanner.add(CircleTopicBannerBean(topic, null))
            }
            binding.circleTopicView.setData(listBanner)
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so reset callbacks stop reaching this fragment's
        // binding.
        CircleObservable.instance.removeObserver(circleObserver)
        super.onDestroy()
    }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: CircleRecommendContentFragment


}
