/*
 * Runs a one-screen image editor from the EditConfig that ImageEditor holds. onCreate reads that
 * config, builds the tool and filter strips, then loads the input Uri through Glide into the
 * EditImageView. Picking a tool calls switchMode, which sets the view's mode and shows only that
 * mode's option panel; the panels' listeners send pen colour, mosaic width and arrow size to the
 * same view. Filters always run GPUImage over the first loaded bitmap, and mirror, rotate and crop
 * go to the view but are tracked here so that restore can undo them. complete renders the result,
 * saves it to a file or to MediaStore, and returns either a plain path or a set of crop extras,
 * while finish clears the shared config.
 */
package com.calnevio.image.edit.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.image.edit.ImageEditor
import com.calnevio.image.edit.ImageEditor.EditConfig
import com.calnevio.image.edit.R
import com.calnevio.image.edit.adapter.EditToolsAdapter
import com.calnevio.image.edit.adapter.FilterAdapter
import com.calnevio.image.edit.core.EditImageMode
import com.calnevio.image.edit.data.Filter
import com.calnevio.image.edit.ui.text.EditImageText
import com.calnevio.image.edit.util.StatusBarUtil
import com.calnevio.image.edit.view.EditColorGroup
import com.calnevio.image.edit.view.EditMosaicGroup
import com.calnevio.image.edit.view.EditTool
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.utils.ToastUtils
import jp.co.cyberagent.android.gpuimage.GPUImage
import java.io.File

/**
 * 图片编辑页面
 */
class EditImageActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before initViews runs. The lazy adapters below read it on first use, so
     * touching them before that assignment throws.
     */
    private lateinit var editConfig: EditConfig
    /**
     * Built on first access. applyFilter toggles the selected flags on this same list instance,
     * which is also handed to filterAdapter.
     */
    private val filters by lazy {
        ImageEditor.getFilters(this)
    }
    /**
     * Filled by initTools in a fixed order. An item's index here differs from its toolId once a
     * mode is left out: without MOSAIC, the crop tool (id 2) sits at index 1.
     */
    private val tools = ArrayList<EditTool>()
    private val toolsAdapter: EditToolsAdapter by lazy {
        // Clears the flag on the previously selected tool, or on index 0 if none is flagged, and
        // sets it on the tapped one. It then refreshes both rows and switches the editor by
        // toolId, not by position.
        EditToolsAdapter(this, tools, editConfig) { tool, position ->
            val oldIndex = tools.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: 0
            // 通知工具选中
            tools[oldIndex].setSelected(false)
            tool.setSelected(true)
            toolsAdapter.notifyItemChanged(oldIndex)
            toolsAdapter.notifyItemChanged(position)
            switchMode(tool.toolId)
        }
    }
    /**
     * A tap passes the tapped filter and its row position straight to applyFilter.
     */
    private val filterAdapter: FilterAdapter by lazy {
        FilterAdapter(this, filters, editConfig) { filter, position ->
            applyFilter(filter, position)
        }
    }
    // 记录编辑后的图片数据传递回上一页
    private var imageUri: Uri? = null
    /**
     * Output file used by complete. When it is empty, complete inserts the result into MediaStore
     * instead.
     */
    private var outputPath: String = ""
    /**
     * When true, complete returns crop extras instead of a single data path.
     */
    private var cropMode: Boolean = false
    // 编辑图片相关
    private var originalBitmap: Bitmap? = null
    /**
     * Created on the first filter that has a gpuFilter and reused for every later filter.
     */
    private val gpuImage: GPUImage by lazy { GPUImage(this) }
    // 加工参数
    private var mirroredUp = false
    private var mirroredLeft = false
    /**
     * Sum of turns in degrees since the last ok or restore. For example, two left turns give -180.
     */
    private var rotateAngle: Float = 0f

    /**
     * 设置状态栏和按钮条的颜色
     */
    private fun setStatusBarColor(@ColorInt statusColor: Int) {
        StatusBarUtil.setColor(this, statusColor, true)
        StatusBarUtil.setNavigationBarColor(this, statusColor)
    }

    /**
     * 初始化工具列表
     */
    private fun initTools(editConfig: EditConfig) {
        // 涂鸦
        if (editConfig.modes.contains(EditImageMode.DOODLE)) {
            // Each EditTool gets an id that matches a switchMode branch, plus two icon resources.
            // The text tool (id 3) is added whatever editConfig.modes holds.
            tools.add(EditTool(0, R.mipmap.btn_ed_freed, R.mipmap.btn_ed_free))
        }
        // 打马赛克
        if (editConfig.modes.contains(EditImageMode.MOSAIC)) {
            tools.add(EditTool(1, R.mipmap.btn_ed_mosaiced, R.mipmap.btn_ed_mosaic))
        }
        // 裁剪
        if (editConfig.modes.contains(EditImageMode.CLIP)) {
            tools.add(EditTool(2, R.mipmap.btn_ed_cuted, R.mipmap.btn_ed_cut))
        }
        // 文本
        tools.add(EditTool(3, R.mipmap.btn_ed_texted, R.mipmap.btn_ed_text))
        // 箭头
        if (editConfig.modes.contains(EditImageMode.ARROW)) {
            tools.add(EditTool(4, R.mipmap.btn_ed_arrowed, R.mipmap.btn_ed_arrow))
        }
        // 滤镜
        if (editConfig.modes.contains(EditImageMode.FILTER)) {
            tools.add(EditTool(5, R.mipmap.icon_lvj_selected, R.mipmap.icon_lvj_normal))
        }
        // Marks the configured start tool. If no added tool has that id, the config falls back to
        // 0 and no row is marked, yet switchMode(0) still runs after the image loads.
        tools.find { it.toolId == editConfig.tool }?.also {
            it.setSelected(true)
        } ?: also {
            // 没有找到时重置为 0
            editConfig.tool = 0
        }
    }

    private fun initListeners() {
        // Each listener looks its views up again by id on every change and forwards the group's
        // current value to the image view.
        var colorGroup = findViewById<EditColorGroup?>(R.id.colorGroup)
        colorGroup?.setOnCheckedChangeListener { radioGroup, _ ->
            findViewById<EditImageView?>(R.id.imageView)?.setPenColor(findViewById<EditColorGroup>(R.id.colorGroup).checkColor)
        }
        var mosaicGroup = findViewById<EditMosaicGroup>(R.id.mosaicGroup)
        mosaicGroup.setOnCheckedChangeListener { _, _ ->
            findViewById<EditImageView?>(R.id.imageView)?.setMosaicWidth(findViewById<EditMosaicGroup>(R.id.mosaicGroup).checkSize)
        }
        var arrowGroup = findViewById<EditMosaicGroup?>(R.id.arrowGroup)
        arrowGroup?.setOnCheckedChangeListener { _, _ ->
            val group = findViewById<EditMosaicGroup?>(R.id.arrowGroup)
            val arrowSize = if (group == null) 0.2f else group.checkSize
            // Maps the checked width to a level from 1 to 5; for example, 0.4f gives 3. Any value
            // other than these five exact floats leaves the arrow size unchanged.
            when (arrowSize) {
                0.2f -> findViewById<EditImageView?>(R.id.imageView)?.setArrowsSize(1)
                0.3f -> findViewById<EditImageView?>(R.id.imageView)?.setArrowsSize(2)
                0.4f -> findViewById<EditImageView?>(R.id.imageView)?.setArrowsSize(3)
                0.5f -> findViewById<EditImageView?>(R.id.imageView)?.setArrowsSize(4)
                0.6f -> findViewById<EditImageView?>(R.id.imageView)?.setArrowsSize(5)
            }
        }
        // 上一步操作
        findViewById<AppCompatImageView?>(R.id.editImageLastStep)?.setOnClickListener {
            // Undo works only in doodle, mosaic and arrow modes. In other modes, or when the image
            // view is absent, the tap does nothing.
            val mode = findViewById<EditImageView?>(R.id.imageView)?.mode ?: return@setOnClickListener
            if (EditImageMode.DOODLE == mode) {
                findViewById<EditImageView?>(R.id.imageView)?.undoDoodle()
            } else if (EditImageMode.MOSAIC == mode) {
                findViewById<EditImageView?>(R.id.imageView)?.undoMosaic()
            } else if (EditImageMode.ARROW == mode) {
                findViewById<EditImageView?>(R.id.imageView)?.undoArrow()
            }
        }
    }

    /**
     * 切换工具
     */
    private fun switchMode(modeId: Int) {
        // 隐藏设置
        findViewById<EditColorGroup>(R.id.colorGroup).visibility = View.GONE
        findViewById<EditMosaicGroup>(R.id.mosaicGroup).visibility = View.GONE
        findViewById<EditMosaicGroup>(R.id.arrowGroup).visibility = View.GONE
        findViewById<RecyclerView>(R.id.filterList).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.clipView).visibility = View.GONE
        // Every panel was hidden above, so only the chosen mode's panel ends up visible. An
        // unknown id leaves all panels hidden and the view's mode unchanged.
        when (modeId) {
            // 涂鸦
            0 -> {
                findViewById<EditImageView?>(R.id.imageView)?.setMode(EditImageMode.DOODLE)
                findViewById<EditColorGroup>(R.id.colorGroup).visibility = View.VISIBLE
                // Entering doodle mode resets the checked colour to red each time.
                findViewById<EditColorGroup>(R.id.colorGroup).checkColor = ContextCompat.getColor(this, R.color.image_color_red)
            }
            // 打马赛克
            1 -> {
                findViewById<EditImageView?>(R.id.imageView)?.setMode(EditImageMode.MOSAIC)
                findViewById<EditMosaicGroup>(R.id.mosaicGroup).visibility = View.VISIBLE
                // -1f marks that no size is checked yet, so 0.2f is used then. A size chosen
                // earlier is kept.
                if (findViewById<EditMosaicGroup>(R.id.mosaicGroup).checkSize == -1f) {
                    findViewById<EditMosaicGroup>(R.id.mosaicGroup).checkSize = 0.2f
                }
            }
            // 裁剪
            2 -> {
                findViewById<EditImageView?>(R.id.imageView)?.setMode(EditImageMode.CLIP)
                // Crop hides the tool bar; only ok or close show it again.
                findViewById<RelativeLayout>(R.id.editTools).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.clipView).visibility = View.VISIBLE
            }
            // 文本
            3 -> {
                // Every selection of the text tool adds another empty text in the configured text
                // colour.
                findViewById<EditImageView?>(R.id.imageView)?.setMode(EditImageMode.TEXT)
                // 添加文本处理
                findViewById<EditImageView?>(R.id.imageView)?.addText(EditImageText("", editConfig.textColor))
            }
            // 箭头
            4 -> {
                findViewById<EditImageView?>(R.id.imageView)?.setMode(EditImageMode.ARROW)
                findViewById<EditMosaicGroup>(R.id.arrowGroup).visibility = View.VISIBLE
                if (findViewById<EditMosaicGroup>(R.id.arrowGroup).checkSize == -1f) {
                    findViewById<EditMosaicGroup>(R.id.arrowGroup).checkSize = 0.2f
                }
            }
            // 滤镜
            5 -> {
                findViewById<EditImageView?>(R.id.imageView)?.setMode(EditImageMode.FILTER)
                findViewById<RecyclerView>(R.id.filterList).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更新视图
     */
    private fun initViews() {
        // Builds both lists first, then loads the image. It returns early, with no tint and no
        // load, when no input Uri is set.
        setStatusBarColor(ContextCompat.getColor(this, R.color.ed_image_title_bar_bg_color))
        // 工具列表
        findViewById<RecyclerView?>(R.id.editImageToolsList)?.let {
            // Tools are created only when the tool list exists in the layout.
            initTools(editConfig)
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // 设置适配器
            it.adapter = toolsAdapter
        }
        // 滤镜列表
        findViewById<RecyclerView?>(R.id.filterList)?.let {
            it.addItemDecoration(FilterItemDecoration(SizeUtils.dp2px(10f), true, true))
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // 设置适配器
            it.adapter = filterAdapter
        }
        // 加载图片
        val uri = imageUri ?: return
        // 加载主题色调
        findViewById<AppCompatTextView>(R.id.btnComplete).setTextColor(editConfig.getTintColor())
        editConfig.applyTint(findViewById<AppCompatImageView>(R.id.editImageLastStep))
        // The Uri is resolved to a file path only to check that it is an image; the load itself
        // uses the Uri.
        val filePath = UriUtils.uri2File(uri).absolutePath
        if (!ImageEditor.isImagePath(filePath)) {//判断是资源文件
            ToastUtils.showToast(this, "不支持的图片资源")
        } else {
            // submit() starts the load without a view target. The listener is the only consumer of
            // the result, and it moves its view work onto the UI thread.
            Glide.with(this)
                .asBitmap()
                .load(uri)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        ToastUtils.showToast(this@EditImageActivity, "资源文件加载失败")
                        // Returning false from either callback lets Glide carry on with its normal
                        // handling.
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        resource ?: run {
                            runOnUiThread { ToastUtils.showToast(this@EditImageActivity, "资源文件加载失败") }
                            return false
                        }
                        // The loaded bitmap is kept as originalBitmap, the base for every later
                        // filter and for clearing a filter.
                        runOnUiThread {
                            // 保存原始图片
                            originalBitmap = Bitmap.createBitmap(resource)
                            findViewById<EditImageView?>(R.id.imageView)?.setImageBitmap(originalBitmap)
                            // The start tool's mode and panel are applied 100 ms later, posted on
                            // the tools list, after the bitmap has been set on the view.
                            findViewById<RecyclerView?>(R.id.editImageToolsList)?.postDelayed({
                                switchMode(editConfig.tool)
                            }, 100)
                        }
                        return false
                    }
                }).submit()
        }
    }

    /**
     * 更新滤镜
     */
    private fun applyFilter(filter: Filter, position: Int) {
        // Index of the currently selected filter, or 0 when none is flagged, in which case row 0
        // is cleared and refreshed.
        val oldIndex = filters.indexOfFirst {
            it.selected
        }.takeIf { it != -1 } ?: 0
        // 获取对应滤镜
        val gpuFilter = filter.gpuFilter
        // Every filter runs on originalBitmap, never on the shown result, so filters replace each
        // other rather than stacking. A filter without a gpuFilter shows the original again.
        if (gpuFilter == null) {
            // 恢复原图
            findViewById<EditImageView?>(R.id.imageView)?.setImageBitmap(originalBitmap)
        } else {
            // 进行滤镜处理
            gpuImage.setImage(originalBitmap)
            // 设置滤镜
            gpuImage.setFilter(gpuFilter)
            // 获取结果
            findViewById<EditImageView?>(R.id.imageView)?.setImageBitmap(gpuImage.bitmapWithFilterApplied)
        }
        // 通知滤镜选中
        filters[oldIndex].selected = false
        filter.selected = true
        filterAdapter.notifyItemChanged(oldIndex)
        filterAdapter.notifyItemChanged(position)
    }

    /**
     * 取消编辑
     */
    fun cancel(view: View) {
        // Hands the launching intent back as the data, with RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * 取消裁剪
     */
    fun close(view: View) {
        // Leaves crop mode without applying it and shows the tool bar again. The mirror and rotate
        // fields keep their values.
        findViewById<View?>(R.id.editTools)?.visibility = View.VISIBLE
        findViewById<View?>(R.id.clipView)?.visibility = View.GONE
        findViewById<EditImageView?>(R.id.imageView)?.cancelCrop()
    }

    /**
     * 完成编辑
     */
    fun complete(view: View) {
        // Renders the edited image, saves it, recycles the rendered bitmap and sets the result.
        // The size is read before recycling because the crop extras need it.
        val image = findViewById<EditImageView?>(R.id.imageView)
        val bitmap = image?.resultBitmap()
        val bitmapWidth = bitmap?.width ?: 0
        val bitmapHeight = bitmap?.height ?: 0
        var resultPath = ""
        try {
            resultPath = if (null != bitmap) {
                // Without an outputPath, the bitmap goes into MediaStore.Images titled with the
                // current time in milliseconds. resultPath becomes the returned content Uri
                // string, or empty.
                if (outputPath.isNotEmpty()) {
                    // Saved as JPEG to outputPath; a failed save yields an empty path.
                    if (ImageUtils.save(bitmap, outputPath, Bitmap.CompressFormat.JPEG)) {
                        outputPath
                    } else {
                        ""
                    }
                } else {
                    // 用于裁剪保存
                    val insertImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, System.currentTimeMillis().toString(), "app_edit_image")
                    // 保存失败时为空
                    insertImage ?: ""
                }
            } else {
                ""
            }
        } finally {
            // The rendered bitmap is recycled whether or not saving threw; an exception from
            // saving still propagates after this.
            if (null != bitmap && !bitmap.isRecycled) {
                try {
                    bitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val resultIntent = Intent()
        // Outside crop mode the path goes back under "data" with RESULT_OK, even when it is empty
        // after a failed save.
        if (!cropMode) {
            resultIntent.putExtra("data", resultPath)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            return
        }
        val imageUri = this.imageUri
        // Crop mode needs both the input Uri and a saved result; otherwise the editor ends as
        // cancelled.
        if (imageUri == null || resultPath.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        var imageOffsetX = 0
        var imageOffsetY = 0
        // Carries the rendered size; both offsets are always 0 here.
        resultIntent.putExtra("com.yalantis.ucrop.ImageWidth", bitmapWidth)
        resultIntent.putExtra("com.yalantis.ucrop.ImageHeight", bitmapHeight)
        resultIntent.putExtra("com.yalantis.ucrop.OffsetX", imageOffsetX)
        resultIntent.putExtra("com.yalantis.ucrop.OffsetY", imageOffsetY)
        // The input goes back as the Uri string when it is a content Uri, otherwise as the Uri's
        // path.
        resultIntent.putExtra("com.yalantis.ucrop.CropInputOriginal", if (isContentUri(imageUri.toString())) imageUri.toString() else imageUri.path)
        if (resultPath.isNotEmpty()) {
            // A MediaStore result is a content Uri, so it is mapped to its file before becoming a
            // file Uri; a saved outputPath is wrapped directly.
            if (isContentUri(resultPath)) {
                resultIntent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(UriUtils.uri2File(Uri.parse(resultPath))))
            } else {
                resultIntent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(File(resultPath)))
            }
        }
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Width over height: 1200 x 800 gives 1.5. The extra is skipped when either side is 0.
            resultIntent.putExtra("com.yalantis.ucrop.CropAspectRatio", bitmapWidth.toFloat() / bitmapHeight)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 是否为 content:// 形式的 Uri
     */
    private fun isContentUri(value: String): Boolean {
        return value.toString().startsWith("content://")
    }

    /**
     * cancel, complete and the missing-config exit in onCreate all end here, so the shared config
     * is cleared; onDestroy clears it once more.
     */
    override fun finish() {
        // 清除编辑配置
        ImageEditor.setConfig(null)
        super.finish()
    }

    /**
     * 镜像左
     */
    fun mirrorLeft(view: View) {
        findViewById<EditImageView?>(R.id.imageView)?.mirrorHorizontal()
        mirroredLeft = !mirroredLeft
    }

    /**
     * 镜像上
     */
    fun mirrorUp(view: View) {
        findViewById<EditImageView?>(R.id.imageView)?.mirrorVertical()
        mirroredUp = !mirroredUp
    }

    /**
     * 确定裁剪
     */
    fun ok(view: View) {
        // Confirming a crop commits the current flips and rotation, so the tracking fields restart
        // from zero and restore no longer reverses them.
        findViewById<View?>(R.id.editTools)?.visibility = View.VISIBLE
        findViewById<View?>(R.id.clipView)?.visibility = View.GONE
        mirroredLeft = false
        mirroredUp = false
        rotateAngle = 0f
        findViewById<EditImageView?>(R.id.imageView)?.applyCrop()
    }

    /**
     * oncreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_image)

        // 获取配置文件
        val config = ImageEditor.getConfig()
        // Without a config the screen cannot work, so it closes at once and leaves editConfig
        // unassigned.
        if (null == config) {
            Toast.makeText(this, "资源文件不可用", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        editConfig = config
        imageUri = config.inputUri
        outputPath = config.label
        cropMode = config.temporary
        // 初始化视图
        initViews()
        // 注册监听
        initListeners()
    }

    /**
     * ondestroy
     */
    override fun onDestroy() {
        // Clears the config again and releases the view's image during teardown.
        ImageEditor.setConfig(null)
        findViewById<EditImageView?>(R.id.imageView)?.image?.release()
        System.gc()
        System.gc()
        super.onDestroy()
    }

    /**
     * 恢复
     */
    fun restore(view: View) {
        //  经过加工重置之后 将加工参数全部恢复默认值
        if (mirroredLeft) {
            // 先判断 左 是否被翻转过 如果翻转过 进行反转来重置到初始位置
            findViewById<EditImageView?>(R.id.imageView)?.mirrorHorizontal()
        }
        // A second flip on the same axis cancels the first, so a set flag is undone by flipping
        // once more.
        if (mirroredUp) {
            // 先判断 上 是否被翻转过 如果翻转过 进行反转来重置到初始位置
            findViewById<EditImageView?>(R.id.imageView)?.mirrorVertical()
        }
        mirroredLeft = false
        mirroredUp = false
        // Rotating by the negated sum returns to the starting angle. After two right turns (180)
        // this rotates by -180.
        findViewById<EditImageView?>(R.id.imageView)?.rotate(-rotateAngle)
        rotateAngle = 0f
        // 重置图片 如果被裁剪 裁剪数据也会被重置
        findViewById<EditImageView?>(R.id.imageView)?.reset()
    }

    /**
     * 左旋转
     */
    fun rotateLeft(view: View) {
        // Each turn is 90 degrees and is added to rotateAngle so that restore can reverse the
        // total.
        rotateAngle += -90f
        findViewById<EditImageView?>(R.id.imageView)?.rotate(-90f)
    }

    /**
     * 右旋转
     */
    fun rotateRight(view: View) {
        rotateAngle += 90f
        findViewById<EditImageView?>(R.id.imageView)?.rotate(90f)
    }
}
