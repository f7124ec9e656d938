/*
 * Full-screen pager that previews the pictures passed in the intent, one ShowPicFragment per
 * picture with a non-blank path. initData fills the picture list, builds pages only for usable
 * paths, installs the adapter, then maps the requested start index onto those pages. Back press
 * and the back image both go through handleBack, which asks the current page to handle back first.
 */
package com.calnevio.base.view.act

import android.graphics.Color
import android.widget.Checkable
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.PictureBean
import com.calnevio.base.databinding.ActivityShowPicMoreBinding
import com.calnevio.base.view.frag.ShowPicFragment
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import qiu.niorgai.StatusBarCompat

/**
 * 多图预览，支持左右滑动切换
 *
 */
@Route(path = "/base/ShowPicMoreActivity")
class ShowPicMoreActivity : BaseActivity<ActivityShowPicMoreBinding>() {

    /**
     * Holds every picture, blanks included, so its indices can differ from those of fragments.
     */
    private val pictures = ArrayList<PictureBean>()
    private val fragments = mutableListOf<ShowPicFragment>()
    private var startIndex: Int = 0

    override fun isFullscreen(): Boolean = true
    override fun isShortEdgesEnabled(): Boolean = true

    /**
     * Any exception, including an out-of-range index when fragments is empty, closes the activity
     * with no transition animation.
     */
    private fun handleBack() {
        try {
            fragments[binding.previewPager.currentItem].handleBack()
        } catch (e: Exception) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun createBinding(): ActivityShowPicMoreBinding {
        return ActivityShowPicMoreBinding.inflate(layoutInflater)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The translucent-status flag is added before super.onCreate, and the bar is then colored
        // black.
        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
        StatusBarCompat.setStatusBarColor(this, Color.BLACK)
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun initListeners() {
        super.initListeners()
        val backImage = binding.backImage
        backImage.forbidAccessibility()
        backImage.setOnClickListener {
            val now = System.currentTimeMillis()
            // Clicks within 800 ms of the last accepted one are ignored, e.g. at 1000 and 1500 ms
            // only the first runs; Checkable views skip the check.
            if (now - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(now)
                handleBack()
            }
        }
    }

    override fun initData() {
        pictures.addAll(intent.getParcelableArrayListExtra("pics") ?: arrayListOf())
        startIndex = intent.getIntExtra("currentItem", 0)
        // With no pictures the pager gets no adapter at all.
        if (pictures.isEmpty()) return

        pictures.forEach {
            if (it.path.isNullOrBlank()) return@forEach
            val fragment = ShowPicFragment().apply { setPictureBean(it) }
            fragments.add(fragment)
        }

        // Only the visible page is moved to the resumed state.
        binding.previewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = fragments[position]
            override fun getCount() = fragments.size
        }
        // currentItem is set only when startIndex is below pictures.size; pictures that got no
        // page are not counted toward the page index.
        if (startIndex < pictures.size) {
            // Example: pictures [a, blank, c, d] with startIndex 3; take(3) has two non-blank
            // paths, so page 2, showing d, opens.
            binding.previewPager.currentItem = pictures.take(startIndex).count { !it.path.isNullOrBlank() }
        }
    }

    override fun onDestroy() {
        // Drops the fragment references when the activity is destroyed.
        fragments.clear()
        super.onDestroy()
    }
}
