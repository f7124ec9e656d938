/*
 * Shows the user's favorite emotions in a four-column grid, where they can add images and delete
 * them in bulk. The adapter is filled from the view model's query answer. The title bar's right
 * button switches the adapter in and out of edit mode, which shows the delete bar and the selected
 * count. Picked gallery images go to addEmotion one at a time, and checked items go to
 * removeEmotions. Each answer comes back through LiveData, which updates the adapter and title and
 * posts the sticky "bus_emotion_changed" event. The loading dialog is shown before each view model
 * call, and the matching observer dismisses it.
 */
package com.calnevio.conversation.conversation.act

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.EmotionTable
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.FavoriteEmotionAdapter
import com.calnevio.conversation.conversation.viewmodel.FavoriteEmotionViewModel
import com.calnevio.conversation.databinding.ActivityFavoriteEmotionAddLayoutBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.DividerGridItemDecoration

@Route(path = "/conversation/FavoriteEmotionActivity")
internal class FavoriteEmotionActivity : BaseMvvmActivity<ActivityFavoriteEmotionAddLayoutBinding>(), FavoriteEmotionAdapter.OnFavoriteClickListener {

    @InjectVm
    private lateinit var viewModel: FavoriteEmotionViewModel

    /**
     * This is built lazily on first use, with the activity as both context and click listener.
     */
    private val adapter: FavoriteEmotionAdapter by lazy {
        FavoriteEmotionAdapter(this, this)
    }

    override fun initObservers() {
        super.initObservers()
        binding.recyclerView.adapter = adapter
        // The dialog opened here is closed by the queryLiveData observer.
        loadingDialog?.show()
        viewModel.queryFavoriteEmotions()
    }

    override fun initListeners() {
        super.initListeners()
        // Leaving edit mode restores the "Edit" label and a title with the count. Entering it
        // happens only when there are items; with 0 emotions the tap does nothing.
        setupTitleBar(binding.titleBar) {
            if (adapter.isEditMode) {
                binding.deleteLayout.visibility = View.GONE
                binding.titleBar.setRightText(getString(R.string.str_edit))
                binding.titleBar.setRightTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
                binding.titleBar.setTitleText(getString(R.string.favorite_emotion_title_format, adapter.emotions.size))
                adapter.isEditMode = false
            } else {
                if (adapter.emotions.isNotEmpty()) {
                    binding.deleteLayout.visibility = View.VISIBLE
                    binding.titleBar.setRightText(getString(R.string.finish))
                    binding.titleBar.setRightTextColor(UiUtil.instance.getThemeColor(this, R.attr.title_color))
                    binding.titleBar.setTitleText(getString(R.string.favorite_emotion_title))
                    binding.countText.text = getString(R.string.favorite_emotion_count, adapter.emotions.size)
                    // The delete label starts at 0 selected on entering edit mode.
                    binding.deleteButton.text = getString(R.string.delete_format_d, 0)
                    adapter.isEditMode = true
                }
            }
        }
        binding.deleteButton.setOnClickListener {
            deleteSelected()
        }
    }

    override fun initData() {
        binding.titleBar.setRightText(getString(R.string.str_edit))
        binding.titleBar.setRightTextColor(UiUtil.instance.getThemeColor(this, R.attr.title_color))
        // Four columns with a 1 dp divider drawn in the theme's divider color.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.addItemDecoration(DividerGridItemDecoration(UiUtil.instance.getThemeColor(this, R.attr.divider_color), UiUtil.instance.dpToPx(1f)))
    }

    override fun initViews() {
        super.initViews()

        viewModel.queryLiveData.observe(this, {
            dismissLoadingDialog()
            // An empty answer does not call replaceEmotions, so the adapter keeps whatever it
            // showed before; only the title is reset.
            if (it.isNotEmpty()) {
                adapter.replaceEmotions(it)
                if (it.isEmpty()) {
                    binding.titleBar.setTitleText(UiUtil.instance.getString2(R.string.favorite_emotion_title))
                } else {
                    binding.titleBar.setTitleText(getString(R.string.favorite_emotion_title_format, adapter.emotions.size))
                }
                binding.countText.text = getString(R.string.favorite_emotion_count, adapter.emotions.size)
            } else {
                binding.titleBar.setTitleText(UiUtil.instance.getString2(R.string.favorite_emotion_title))
            }
        })
        // The add and remove answers in front only: the view model is app-wide, so the page opened
        // again would add the last emotion once more or toast its failure.
        viewModel.addLiveData.observeInFront {
            dismissLoadingDialog()
            // A 200 code puts the new emotion at the head of the list. A 500 code means it was
            // already added. Any other code shows a generic error toast.
            when (it.first.code) {
                200 -> {
                    // On 200 the second value must be present, or the !! throws.
                    adapter.emotions.add(0, it.second!!)
                    adapter.notifyItemInserted(1)
                    binding.titleBar.setTitleText(getString(R.string.favorite_emotion_title_format, adapter.emotions.size))
                    // The event is sticky, so subscribers registered later still receive it.
                    BusProxy.instance.post("bus_emotion_changed", isSticky = true)
                }
                500 -> {
                    // 重复添加
                    showToast(R.string.emotion_have_add)
                }
                else -> {
                    showToast(R.string.error_addfriends)
                }
            }
        }
        viewModel.removeLiveData.observeInFront {
            dismissLoadingDialog()
            // The first value is the success flag and the second is the removed items. The counts
            // are recomputed from what remains, so the delete label drops to the number still
            // checked.
            if (it.first) {
                adapter.removeEmotions(it.second)
                binding.countText.text = getString(R.string.favorite_emotion_count, adapter.emotions.size)
                binding.deleteButton.text = getString(R.string.delete_format_d, countSelected())
            }
            // The event is posted whether or not the removal succeeded.
            BusProxy.instance.post("bus_emotion_changed", isSticky = true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed pick is ignored.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            // Results under request code 188 are read as a PictureSelector list.
            188 -> {
                val selectList: ArrayList<LocalMedia>? = PictureSelector.obtainSelectorList(data) // 图片选择
                if (selectList.isNullOrEmpty()) {
                    return
                }

                // An empty path or non-image item is skipped; the items after it are still
                // handled.
                selectList.forEach { media: LocalMedia ->
                    val path = MediaSelectorUtil.getMediaPath(media)
                    if (TextUtils.isEmpty(path)) {
                        return@forEach
                    }

                    if (!FileFormatUtils.isImageMimeType(media.mimeType)) {
                        return@forEach
                    }

                    // One request is made per valid image. For example, 3 picks with one non-image
                    // item give 2 addEmotion calls, and each answer dismisses the dialog.
                    loadingDialog?.show()
                    viewModel.addEmotion(path, media.width, media.height)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is handled here; every other key goes to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back while editing leaves edit mode and consumes the event. The
            // activity stays open.
            if (adapter.isEditMode) {
                binding.deleteLayout.visibility = View.GONE
                binding.titleBar.setRightText(getString(R.string.str_edit))
                binding.titleBar.setRightTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
                binding.titleBar.setTitleText(getString(R.string.favorite_emotion_title_format, adapter.emotions.size))
                adapter.isEditMode = false
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun createBinding(): ActivityFavoriteEmotionAddLayoutBinding {
        return ActivityFavoriteEmotionAddLayoutBinding.inflate(layoutInflater)
    }

    override fun onEmotionClick(emotion: EmotionTable) {

    }

    /**
     * The position and flag are not used; the label is recounted from the whole list on every
     * change.
     */
    override fun onItemCheckedChanged(position: Int, checked: Boolean) {
        binding.deleteButton.text = getString(R.string.delete_format_d, countSelected())
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onAddClick() {
        MediaSelectorUtil.openImageGallery(this)
    }

    private fun deleteSelected() {
        val toRemove = adapter.emotions.filter { it.isChecked }

        // When nothing is checked, no request is made and no dialog is shown.
        if (toRemove.isEmpty()) {
            return
        }

        loadingDialog?.show()
        viewModel.removeEmotions(toRemove)
    }

    private fun countSelected(): Int {
        // This counts the checked flags over the whole list, so the cost grows with the number of
        // emotions.
        return adapter.emotions.filter { it.isChecked }.size
    }
}
