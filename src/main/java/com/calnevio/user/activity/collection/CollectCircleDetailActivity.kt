/*
 * Shows one saved circle post from the user's collection. The intent supplies the record id, a
 * conversation id and a JSON string; its "media" field is parsed off the UI thread into a
 * CircleContent. The author's avatar and name, the time, the emoticon text and a media pager are
 * then filled in on the UI thread. The pager shows either one video thumbnail or the pictures,
 * sized by the tallest aspect ratio, with dot indicators that the page callback keeps in step for
 * pictures only. The title bar action opens a bottom dialog whose delete item calls the view
 * model, and the activity finishes once delCollectLiveData emits.
 */
package com.calnevio.user.activity.collection

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.bean.serialize.CircleSize
import com.calnevio.base.bean.serialize.PictureBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.GroupCirclePicPagerAdapter
import com.calnevio.user.databinding.ActivityCollectCircleDetailBinding
import com.calnevio.user.vm.CollectionViewModel
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import org.json.JSONObject

@Route(path = "/user/CollectCircleDetail")
class CollectCircleDetailActivity : BaseMvvmActivity<ActivityCollectCircleDetailBinding>() {

    @InjectVm
    private lateinit var vm: CollectionViewModel
    /**
     * Id of the collected record passed to vm.delete; it is 0 when the extra is missing.
     */
    private var collectMid: Long = 0
    /**
     * Used both to look up the cached user and to load the avatar.
     */
    private var conversationId: Long = 0
    /**
     * Created only when detail data is present; otherwise the title bar action finds null and
     * shows nothing.
     */
    private var bottomDialog: BottomPushDialog? = null

    /**
     * Forwards page changes to select, which ignores positions beyond the dot count, so video
     * pages (no dots) change nothing.
     */
    private val pagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            select(position)
        }
    }

    override fun createBinding() = ActivityCollectCircleDetailBinding.inflate(layoutInflater)

    override fun observeLiveData() {
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        // Any emission ends the screen, because the item shown no longer exists in the collection.
        vm.delCollectLiveData.observeInFront {
            finish()
        }
    }

    override fun initEvent() {
        binding.viewPagerPic.registerOnPageChangeCallback(pagerCallback)
        setupTitleBar(binding.titleBar) {
            bottomDialog?.show()
        }
    }

    override fun onDestroy() {
        // Unregisters the callback before super so select is not called on a finishing activity.
        binding.viewPagerPic?.unregisterOnPageChangeCallback(pagerCallback)
        bottomDialog?.dismiss()
        bottomDialog = null
        super.onDestroy()
    }

    override fun initView() {
        collectMid = intent.getLongExtra("CIRCLE_COLLECT_MID", 0L)
        conversationId = intent.getLongExtra("conversation_id", 0L)
        val pcontent = intent.getStringExtra("CIRCLE_COLLECT_DETAIL_DATA")
        // A missing or empty payload shows the empty state and never builds the dialog, so delete
        // is unreachable.
        if (pcontent.isNullOrEmpty()) {
            binding.stateView.showEmpty()
        } else {
            showOptionDialog()
            vm.launchOnIoTryCatchPrintTrack {
                // JSONObject and getString throw on malformed text or a missing "media" key.
                val jsonObject = JSONObject(pcontent)
                val circle = GsonUtils.fromJson(jsonObject.getString("media"), CircleContent::class.java)
                // Read on the IO coroutine; a null result leaves the avatar and name views
                // untouched.
                val userDb = UserCache.get2(conversationId)
                vm.launchOnUi {
                    setDetailData(circle)
                    userDb?.run {
                        SimpleUtils.loadAvatar(this@CollectCircleDetailActivity, avatar ?: "", showName, binding.imgHead, conversationId)
                        binding.nameText.text = showName
                    }
                    binding.ctmLabel.text = DateUtil.formatDate(circle.tm)
                    // Wrapped so a failure in emoticon conversion leaves only the content text
                    // unset.
                    tryLogOnly {
                        binding.contentText.text = EmoticonHandler
                            .findEmoticons(this@CollectCircleDetailActivity, circle.text, binding.contentText.textSize.toInt())
                    }
                }
            }
        }
    }

    private fun showOptionDialog() {
        val options = arrayListOf(BottomPushDialogBean(getString(R.string.delete), UiUtil.getColor(R.color.color_FF0000)))
        bottomDialog = BottomPushDialog(this, options, object : BottomPushDialog.OnDialogItemClickListener {
            override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
                // The list holds one option, so position 0 is delete; the loading dialog stays
                // until an error or finish.
                if (position == 0) {
                    loadingDialog?.show()
                    vm.delete(collectMid)
                }
            }
        }).apply {
            setTitle(R.string.option_collect)
        }
    }

    private fun setDetailData(circleContent: CircleContent) {
        var isVideo = false
        var circleFileList: List<CirclePicture>? = null

        // A video thumbnail with a non-empty image wins over pictures; its size is built as
        // (height, width).
        val video = circleContent.media?.videoThumbnail
        if (video != null && video.image.isNotEmpty()) {
            isVideo = true
            circleFileList = listOf(
                CirclePicture(video.image, CircleSize(video.height, video.width))
            )
        } else {
            circleFileList = circleContent.media?.pictures?.map {
                CirclePicture(it.path, it.size)
            }
        }

        // A null or empty list hides both the pager and the dot row, and no adapter is set.
        if (circleFileList.isNullOrEmpty()) {
            binding.viewPagerPic.visibility = View.GONE
            binding.lLayoutGroupPics.visibility = View.GONE
            return
        }

        // Keeps the largest height/width ratio, starting from 0.1; sizes that are null are
        // skipped. For example, w=1080 and h=720 give 0.667, while w=720 and h=1440 give 2.0,
        // which is capped to 1.33. A zero width gives Infinity, which is also capped; 0/0 gives
        // NaN, which never compares greater and so is ignored.
        var ratio = 0.1f
        for (pic in circleFileList) {
            val size = pic.size ?: continue
            val newRatio = size.h.toFloat() / size.w
            if (newRatio > ratio) {
                ratio = newRatio
            }
        }
        // 大于1.33时,图片很长,这里限制一下,避免显示出来全是图片了
        if (ratio > 1.33f) {
            ratio = 1.33f
        }

        val params = binding.viewPagerPic.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // viewPager的height使用了数据的比例,那么它就要使用比例相同大小的宽度
        val width = UiUtil.getScreenWidth(this) - 2 * UiUtil.dpToPx(16f)
        params.height = (width * ratio).toInt()
        binding.viewPagerPic.layoutParams = params

        // 只有图片需要圆点
        if (!isVideo) {
            setGuidePoint(circleFileList.size)
        }

        val picAdapter = GroupCirclePicPagerAdapter(circleFileList, isVideo)
        picAdapter.setPicClickListener(object : GroupCirclePicPagerAdapter.OnItemClickListener {
            override fun onImageClick(pic: CirclePicture, position: Int, view: View) {
                if (isVideo) {
                    // Opens the full video path rather than the thumbnail, and passes an empty
                    // string if it is absent.
                    val videoPath = circleContent.media?.video ?: ""
                    ArouterUtils.openShowPicVideo(videoPath, 4)
                } else {
                    // The pager position indexes this list directly, because circleFileList was
                    // mapped from the same pictures in the same order.
                    val list = circleContent.media?.pictures?.map {
                        PictureBean(it.path, it.size?.w ?: 0, it.size?.h ?: 0)
                    }?.run {
                        ArrayList(this)
                    }

                    if (!list.isNullOrEmpty()) {
                        ArouterUtils.openShowPicMore(this@CollectCircleDetailActivity, list, position)
                    }
                }
            }

            override fun onPlayClick(pic: CirclePicture, position: Int) {
            }
        })
        binding.viewPagerPic.adapter = picAdapter
    }

    private fun setGuidePoint(picSize: Int) {
        tryLogOnly {
            val leftRightDp = UiUtil.dpToPx(3f)
            val width = UiUtil.dpToPx(6f)
            // Each dot is a 6dp square with 3dp margins on all sides. Existing children are not
            // removed first, so this relies on one call per load.
            for (i in 0 until picSize) {
                val view = View(this)
                val params = LinearLayout.LayoutParams(width, width)
                params.setMargins(leftRightDp, leftRightDp, leftRightDp, leftRightDp)
                view.layoutParams = params
                view.isClickable = false
                view.id = View.generateViewId()
                binding.lLayoutGroupPics.addView(view)
            }
            select(0) // 把第1个点涂蓝
        }
    }

    private fun select(position: Int) {
        tryLogOnly {
            // An out-of-range position returns early, before any dot is recoloured.
            if (position < 0 || position >= binding.lLayoutGroupPics.childCount) return@tryLogOnly
            for (i in 0 until binding.lLayoutGroupPics.childCount) {
                val view = binding.lLayoutGroupPics.getChildAt(i) ?: continue
                if (position == i) {
                    view.setBackgroundResource(R.drawable.bg_circle_blue)
                } else {
                    view.setBackgroundResource(R.drawable.bg_circle_gray)
                }
            }
        }
    }
}
