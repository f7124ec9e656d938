/*
 * Shows a list of hot topic tags on a screen with back and share buttons. initView styles the
 * status bar and attaches the adapter to the list. initData asks the view model for tags. The
 * observer registered in initObservers then fills the adapter and builds the share dialog from the
 * same entries. Until a non-empty list arrives shareDialog stays null, so the share button does
 * nothing.
 */
package com.calnevio.moment.act.topic

import android.graphics.Color
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.dialog.ShareBottomDialog
import com.calnevio.base.work.adapter.MomentHotAdapter
import com.calnevio.moment.R
import com.calnevio.moment.vm.MomentSearchViewModel
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorlarix.im.PbMoment

@Route(path = "/moment/MomHotTopicActivity")
class MomHotTopicActivity : BaseMvvmActivity<ViewBinding>() {

    @InjectVm
    private lateinit var viewModel: MomentSearchViewModel
    private var shareDialog: ShareBottomDialog? = null
    private val hotAdapter: MomentHotAdapter by lazy {
        MomentHotAdapter()
    }

    /**
     * Wraps the inflated layout as the binding root; views are then found with findViewById, not
     * through binding fields.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_mom_hot_topic, null) }

    override fun initView() {
        // Fully transparent status bar; turning light mode off gives light status bar icons.
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0), true)
        BarUtils.setStatusBarLightMode(this, false)
        val hotRv=findViewById<RecyclerView>(R.id.mHotRv)
        hotRv?.let {
            it.setupLayoutManager()
            hotAdapter.run {
                this.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                it.adapter = hotAdapter
            }
        }
    }

    override fun initData() {
        viewModel.momentHotTags()
    }

    override fun initListeners() {
        super.initListeners()
        val imgBack = findViewById<AppCompatImageView>(R.id.imgBack)
        imgBack.forbidAccessibility()
        imgBack.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTime = System.currentTimeMillis()
            // Handles the click only if more than 800 ms have passed since the last accepted click
            // on this view, or if the view is Checkable; the accepted time is then written back to
            // lastClickTime.
            if (currentTime - imgBack.lastClickTime > 800L || imgBack is Checkable) {
                imgBack.lastClickTime = currentTime
                finish()
            }
        }
        val btnShare = findViewById<AppCompatImageView>(R.id.btnShare)
        btnShare.forbidAccessibility()
        btnShare.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTime = System.currentTimeMillis()
            if (currentTime - btnShare.lastClickTime > 800L || btnShare is Checkable) {
                btnShare.lastClickTime = currentTime
                // Still null until tags have been observed, so earlier taps are ignored.
                shareDialog?.show()
            }
        }
        hotAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast fails for any item that is not a hot-tag entry; the topic page opens
                // with the entry's tag, true and its times.
                val objectVal = adapter.data[position] as PbMoment.MomentHotTagsEntry
                ArouterUtils.navigateToTopic(objectVal.tag, true,objectVal.times)
            }
        })
    }


    override fun onDestroy() {
        // Dismisses the dialog before the activity goes away and drops the reference.
        shareDialog?.dismiss()
        shareDialog = null
        super.onDestroy()
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.hotTagsLiveData.observe(this, object : Observer<List<PbMoment.MomentHotTagsEntry>?> {
            override fun onChanged(entries: List<PbMoment.MomentHotTagsEntry>?) {
                // A null or empty result leaves the current list and dialog unchanged.
                if (entries == null || entries.isEmpty()) {
                    return
                }
                hotAdapter.setNewInstance(entries.toMutableList())
                // Each non-empty emission replaces the dialog with one built from the latest
                // entries.
                shareDialog = ShareBottomDialog(this@MomHotTopicActivity, hotTags = entries, qrType = ShareView.QrType.HOT_TOPIC.ordinal)
            }

        })
    }
}
