/*
 * Base screen for report-style forms that show a three-column grid of picked media. A subclass
 * calls initAdapter once with its RecyclerView. Tapping the adapter's add entry opens the media
 * gallery with request code 188, and the chosen items come back through onActivityResult. Both
 * paths use mAdapter, so initAdapter must run before either one.
 */
package com.calnevio.base.work.report

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calnevio.base.view.act.BaseMvvmActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.basic.PictureSelector
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.withLayoutManager
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.view.adapter.ImgSelectedAdapter
import com.calnevio.base.view.rv.FullyGridLayoutManager

abstract class BaseReportActivity<T : ViewBinding> : BaseMvvmActivity<T>() {

    /**
     * Because this is lateinit, reading it before initAdapter has run throws.
     */
    protected lateinit var mAdapter: ImgSelectedAdapter

    protected fun initAdapter(rv: RecyclerView, maxNum: Int, isSelectedAll: Boolean = true) {
        mAdapter = ImgSelectedAdapter(this, maxNum)
        rv.withLayoutManager(FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false))
            .setAdapterDefaults(mAdapter)
        // Passes the adapter's current list as selectData and maxNum as selectionMode.
        mAdapter.addClickCallback = {
            KeyboardUtils.hideSoftInput(this)
            // 188 is the request code checked in onActivityResult
            MediaSelectorUtil.openMediaGallery(
                selectData = mAdapter.getMediaList(),
                selectionMode = maxNum,
                activity = this,
                requestCode = 188,
                isWithVideoImage = isSelectedAll
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent ends handling before resultCode is checked.
        if (data == null) {
            return
        }
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                // Replaces the adapter's list with the returned selection instead of appending to
                // it.
                188 -> mAdapter.setMediaList(PictureSelector.obtainSelectorList(data))
            }
        }
    }
}
