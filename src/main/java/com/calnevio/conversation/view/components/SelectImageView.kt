/*
 * Shows one image tile that fills the view, with a delete icon pinned to its top-end corner. The
 * constructor reads the corner radius, icon size and icon drawable from XML attributes.
 * setImageSrc stores the url, shows the delete icon and loads the image through Glide, or clears
 * everything when it gets no url. Taps on the image or the icon are throttled to one per 800 ms
 * and reach the listener only while a url is set.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.conversation.R
import com.calnevio.roundedbackgroundtext.RoundBackgroundSpanUtils
import com.bumptech.glide.Glide
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.SquareImageFilterView

class SelectImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Mirrors the delete icon's visibility; it starts false, so the icon is hidden until an image
     * is set.
     */
    private var visible = false

    private var listener: OnSelectListener? = null

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Each child gets a generated id because ConstraintLayout resolves its children and
     * constraints by view id.
     */
    private val imageView: SquareImageFilterView = SquareImageFilterView(context).apply {
        id = View.generateViewId()
    }

    private val deleteView: SquareImageFilterView = SquareImageFilterView(context).apply {
        id = View.generateViewId()
    }

    /**
     * An empty string means no image is loaded; both click handlers check it before notifying the
     * listener.
     */
    private var imageUrl = ""

    /**
     * Fallback decode size, used when setImageSrc runs before the image view has been measured.
     */
    private var defaultSize = UiUtil.dpToPx(50F)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectImageView)

        val roundedRadius = typedArray.getDimension(R.styleable.SelectImageView_roundedRadius, 0f)
        // Defaults to 16 dp; the dimension is truncated to whole pixels for the icon's
        // LayoutParams.
        val iconSize = typedArray.getDimension(R.styleable.SelectImageView_iconSize, UiUtil.dpToPx(16F).toFloat()).toInt()
        val iconDrawableId = typedArray.getResourceId(R.styleable.SelectImageView_iconResource, R.drawable.ic_btn_qro_del)

        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Only the end edge is constrained, so ConstraintLayout leaves the icon at the top, giving
        // the top-end corner.
        addView(deleteView, LayoutParams(iconSize, iconSize).apply {
            endToEnd = LayoutParams.PARENT_ID
        })

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setRound(roundedRadius)
        // The grey rounded background shows through while no image is loaded or when the image has
        // transparent areas.
        imageView.background = RoundBackgroundSpanUtils.createRoundDrawable(UiUtil.getColor(R.color.color_12_ADB2BA), roundedRadius)

        deleteView.setImageResource(iconDrawableId)

        // The attribute values are all read above, because the TypedArray must not be used after
        // recycle.
        typedArray.recycle()

        setButtonVisible(visible)
    }

    init {
        forbidAccessibility(deleteView)
        deleteView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Throttle: with a previous tap at 1000 ms, a tap at 1500 ms is dropped because only
            // 500 ms have passed, and a tap at 1900 ms is accepted.
            if (currentTimeMillis - deleteView.lastClickTime > 800L || deleteView is Checkable) {
                deleteView.lastClickTime = currentTimeMillis

                // view clicked listener
                if (imageUrl.isNotEmpty()) {
                    listener?.onDeleteClick(imageUrl)
                }
            }
        }
        
        forbidAccessibility(imageView)
        imageView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - imageView.lastClickTime > 800L || imageView is Checkable) {
                imageView.lastClickTime = currentTimeMillis

                // view clicked listener
                if (imageUrl.isNotEmpty()) {
                    listener?.onImageClick(this, imageUrl)
                }
            }
        }
    }

    fun setButtonVisible(visible: Boolean) {
        this.visible = visible
        deleteView.isVisible = visible
    }

    /**
     * A null or empty url resets the tile: it forgets the url, drops the drawable and hides the
     * delete icon.
     */
    fun setImageSrc(url: String?) {
        if (url.isNullOrEmpty()) {
            imageUrl = ""
            imageView.setImageDrawable(null)
            setButtonVisible(false)
            return
        }

        imageUrl = url
        setButtonVisible(true)
        // Before layout the width is 0, so the 50 dp default is used; override then makes Glide
        // decode a bitmap of size by size pixels.
        var size = imageView.width
        if (size <= 0) {
            size = defaultSize
        }
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .override(size, size)
            .into(imageView)
    }

    interface OnSelectListener {
        fun onDeleteClick(url: String)
        fun onImageClick(imageView: SelectImageView, url: String)
    }
}
