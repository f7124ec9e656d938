/*
 * Builds a vertical stack of up to three rounded image views from a media list. Each view gets its
 * height from computeLayoutSize and its bitmap from Glide through loadImage. setMediaList rebuilds
 * all children on each call: it pins the first image to the parent top and chains each later image
 * below the one before it. When the first item is not a picture, it adds a play icon centred on
 * that image. Each view throttles its own clicks and passes its item and stored index to whatever
 * listener is set when the tap happens.
 */
package com.calnevio.moment.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.bean.ImageSize;
import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.calnevio.base.ext.ViewClickUtils;
import com.dorlarix.basic.utils.FileApiUtil;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * 帖子详情的媒体展示区域
 * 1.动态生成图片视图，最多显示三张图片
 * 2.根据第一个媒体的 isPicture() 结果动态生成播放按钮，按钮展示在第一张图片的中间
 */
public final class MomentDetailMediaContentView extends ConstraintLayout {

    // 点击监听器
    private MediaClickListener mediaClickListener = null;
    /**
     * Computed on first read and then kept for the life of this view, so later screen-size changes
     * are not picked up.
     */
    private final Lazy<Integer> maxWidth = LazyKt.lazy(MaxWidthProvider.INSTANCE);
    /**
     * Upper bound in pixels for each image's layout height; taller scaled results are clamped and
     * marked for centre cropping.
     */
    private final int maxHeight = 1920; // 极限值
    /**
     * Half the max width, e.g. 960 gives 480; shorter scaled results are raised to this and marked
     * for centre cropping.
     */
    private final Lazy<Integer> minHeight = LazyKt.lazy(() -> getMaxWidthSize() / 2);
    /**
     * getContext() is safe here because Java runs field initializers after the superclass
     * constructor has stored the context.
     */
    private final Lazy<Integer> cornerSize = LazyKt.lazy(new CornerSizeProvider(getContext()));


    public MomentDetailMediaContentView(@NonNull Context context) {
        this(context, null,0 );
    }

    public MomentDetailMediaContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0 );
    }

    public MomentDetailMediaContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Unboxes the lazily read radius; the same value rounds both the view outline and the Glide
     * bitmap.
     */
    private int getCornerSize() {
        return ((Number) cornerSize.getValue()).intValue();
    }


    private int getMaxWidthSize() {
        return ((Number) maxWidth.getValue()).intValue();
    }

    private int getMinHeightSize() {
        return ((Number) minHeight.getValue()).intValue();
    }

    /**
     * Scales the source so its width fills the max width, keeping the aspect ratio, then clamps
     * the height. With width 960: 1920x1080 gives factor 2.0 and height 540 (kept, no crop);
     * 1000x4000 gives 3840, clamped to 1920 with crop; 3000x500 gives 160, raised to 480 with
     * crop. A zero source width makes the factor 0, and the float division then saturates the cast
     * to the max-height branch. A 0x0 source gives NaN, which casts to 0 and lands in the
     * min-height branch.
     */
    private ImageSize computeLayoutSize(@NonNull Size size) {
        // 1.获取当前布局的最大可用宽度
        int width = getMaxWidthSize();
        // 2.计算缩放宽高
        float widthFactor = (float) size.getWidth() / width;
        // The int cast truncates, so 959.7 becomes 959.
        int scaledLayoutHeight = (int) (size.getHeight() / widthFactor);
        // The centerCrop flag later selects CENTER_CROP instead of adjustViewBounds for that image.
        if (scaledLayoutHeight < getMinHeightSize()) {
            return new ImageSize(new Size(width, getMinHeightSize()), true);
        } else if (scaledLayoutHeight > maxHeight) {
            return new ImageSize(new Size(width, maxHeight), true);
        } else {
            return new ImageSize(new Size(width, scaledLayoutHeight), false);
        }
    }

    /**
     * Returns the index stored under moment_tag_id, or null when the tag is absent or not an
     * Integer.
     */
    @Nullable
    private Integer readTagId(@NonNull View view) {
        Object tag = view.getTag(R.id.moment_tag_id);
        if (tag instanceof Integer) {
            return (Integer) tag;
        }
        return null;
    }

    /**
     * Crops the bitmap to exactly width x height, then rounds its corners with a zero margin.
     * override makes Glide decode at that size. The URL is first passed through resolvePathUrl.
     * The placeholder shows while loading, and the error drawable shows on failure.
     */
    private void loadImage(@NonNull ImageFilterView filterView, int width, int height, String url) {
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CropTransformation(width, height),
                        new RoundedCornersTransformation(getCornerSize(), 0)))
                .placeholder(R.drawable.img_main_default)
                .error(R.drawable.img_main_deffailed)
                .override(width, height);
        Glide.with(filterView).load(FileApiUtil.INSTANCE.resolvePathUrl(url)).apply(options).into(filterView);
    }

    /**
     * Replaces the child views of an earlier list with views for at most the first three items.
     * An empty list adds nothing.
     */
    public final void setMediaList(@NonNull List<MediaResource> mediaList) {
        // Needed because every call adds fresh views; without it, repeated binds would stack old
        // images under the new ones.
        removeAllViews();
        if (mediaList.isEmpty()) {
            return;
        }
        List<MediaResource> tempMediaList;
        // 1.将源数据数量控制在合理范围内
        if (mediaList.size() > 3) {
            // subList returns a view backed by the caller's list rather than a copy; the third
            // image's click handler still reads it later.
            tempMediaList = mediaList.subList(0, 3);
        } else {
            tempMediaList = mediaList;
        }
        // 2.处理数据
        // 第 1 张图片，这里是永远存在的
        MediaResource mediaResource = CollectionsKt.first(tempMediaList);
        ImageSize layoutSizing = computeLayoutSize(new Size(mediaResource.getWidth(), mediaResource.getHeight()));
        // 第 1 张图片
        ImageFilterView filterView = new ImageFilterView(getContext());
        // A generated id is required because the play icon and the second image constrain
        // themselves to this view's id.
        filterView.setId(View.generateViewId());
        // Rounds the view outline with the same radius loadImage applies to the bitmap.
        filterView.setRound(getCornerSize());
        // A clamped height no longer matches the image ratio, so the view crops to fill the box;
        // otherwise adjustViewBounds lets the drawable's own ratio drive the bounds.
        if (layoutSizing.getCenterCrop()) {
            filterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            filterView.setAdjustViewBounds(true);
        }
        // Index 0 is what readTagId returns when this view is clicked.
        filterView.setTag(R.id.moment_tag_id, 0);
        // The width follows the parent while the height is fixed to the computed value; Glide
        // still crops to the computed max width.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, layoutSizing.getSize().getHeight());
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(filterView, layoutParams);
        loadImage(filterView, layoutSizing.getSize().getWidth(), layoutSizing.getSize().getHeight(), mediaResource.getUrl());
        // 根据 isPicture() 的结果决定是否添加播放按钮
        if (!mediaResource.isPicture()) {
            // Only added for a non-picture first item; in that case the image itself gets no click
            // listener, and only this icon reports taps.
            AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
            appCompatImageView.setId(View.generateViewId());
            // Tagged 0 so a tap on the icon reports the first item's index.
            appCompatImageView.setTag(R.id.moment_tag_id, 0);
            appCompatImageView.setBackgroundResource(R.drawable.ic_play_circle_outline_black_24dp);
            // A square a quarter of the layout width, e.g. 960 / 4 = 240 px.
            ConstraintLayout.LayoutParams wrapLayoutParams = new ConstraintLayout.LayoutParams(layoutSizing.getSize().getWidth() / 4, layoutSizing.getSize().getWidth() / 4);
            // Constraining all four sides to the first image centres the icon on it.
            wrapLayoutParams.topToTop = filterView.getId();
            wrapLayoutParams.startToStart = filterView.getId();
            wrapLayoutParams.endToEnd = filterView.getId();
            wrapLayoutParams.bottomToBottom = filterView.getId();
            addView(appCompatImageView, wrapLayoutParams);
            ViewClickUtils.forbidAccessibility(appCompatImageView);
            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A tap passes only if more than 800 ms have passed since the last accepted
                    // tap on this same view, or if the view is Checkable. A second tap 500 ms
                    // after the first is dropped.
                    if (currentTimeMillis - ViewClickUtils.getLastClickTime(appCompatImageView) > 800 || (appCompatImageView instanceof Checkable)) {
                        // The time is stored before the listener runs, so a listener that is slow
                        // or throws still starts a new 800 ms window.
                        ViewClickUtils.setLastClickTime(appCompatImageView, currentTimeMillis);
                        // Read into a local so the null check and the call use the same reference,
                        // even if the listener is replaced mid-click.
                        MediaClickListener listener = mediaClickListener;
                        if (listener != null) {
                            Integer tagId = readTagId(appCompatImageView);
                            // Falls back to index 0 if the tag cannot be read as an Integer.
                            listener.onMediaClicked(mediaResource, tagId != null ? tagId : 0);
                        }
                    }
                }
            });
        } else {
            ViewClickUtils.forbidAccessibility(filterView);
            filterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - ViewClickUtils.getLastClickTime(filterView) > 800 || (filterView instanceof Checkable)) {
                        ViewClickUtils.setLastClickTime(filterView, currentTimeMillis);
                        MediaClickListener listener = mediaClickListener;
                        if (listener != null) {
                            Integer tagId = readTagId(filterView);
                            listener.onMediaClicked(mediaResource, tagId != null ? tagId : 0);
                        }
                    }
                }
            });
        }
        // 检查是否是最后一张图片
        if (tempMediaList.size() == 1) {
            return;
        }
        // 第 2 张图片
        MediaResource mediaResource2 = tempMediaList.get(1);
        // Sized on its own, so each image in the stack can have a different height and scale type.
        ImageSize layoutSizing2 = computeLayoutSize(new Size(mediaResource2.getWidth(), mediaResource2.getHeight()));
        ImageFilterView filterView2 = new ImageFilterView(getContext());
        filterView2.setId(View.generateViewId());
        filterView2.setRound(getCornerSize());
        if (layoutSizing2.getCenterCrop()) {
            filterView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            filterView2.setAdjustViewBounds(true);
        }
        filterView2.setTag(R.id.moment_tag_id, 1);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, layoutSizing2.getSize().getHeight());
        // Hangs below the first image with a 10 dp gap; the first view's id must already be set
        // for this to resolve.
        layoutParams2.topToBottom = filterView.getId();
        layoutParams2.topMargin = UiUtil.INSTANCE.dpToPx(10.0F);
        layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(filterView2, layoutParams2);
        loadImage(filterView2, layoutSizing2.getSize().getWidth(), layoutSizing2.getSize().getHeight(), mediaResource2.getUrl());
        ViewClickUtils.forbidAccessibility(filterView2);
        filterView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - ViewClickUtils.getLastClickTime(filterView2) > 800 || (filterView2 instanceof Checkable)) {
                    ViewClickUtils.setLastClickTime(filterView2, currentTimeMillis);
                    MediaClickListener listener = mediaClickListener;
                    if (listener != null) {
                        Integer tagId = readTagId(filterView2);
                        // Falls back to index 1, matching the tag set above.
                        listener.onMediaClicked(mediaResource2, tagId != null ? tagId : 1);
                    }
                }
            }
        });
        // 检查是否是最后一张图片
        if (tempMediaList.size() == 2) {
            return;
        }
        // 第 3 张图片
        MediaResource mediaResource3 = CollectionsKt.last(tempMediaList);
        ImageSize layoutSizing3 = computeLayoutSize(new Size(mediaResource3.getWidth(), mediaResource3.getHeight()));
        ImageFilterView filterView3 = new ImageFilterView(getContext());
        filterView3.setId(View.generateViewId());
        filterView3.setRound(getCornerSize());
        if (layoutSizing3.getCenterCrop()) {
            filterView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            filterView3.setAdjustViewBounds(true);
        }
        filterView3.setTag(R.id.moment_tag_id, 2);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, layoutSizing3.getSize().getHeight());
        // Chained below the second image, not the first, so the three images stack in list order.
        layoutParams3.topToBottom = filterView2.getId();
        layoutParams3.topMargin = UiUtil.INSTANCE.dpToPx(10.0F);
        layoutParams3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams3.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(filterView3, layoutParams3);
        loadImage(filterView3, layoutSizing3.getSize().getWidth(), layoutSizing3.getSize().getHeight(), mediaResource3.getUrl());
        ViewClickUtils.forbidAccessibility(filterView3);
        filterView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - ViewClickUtils.getLastClickTime(filterView3) > 800 || (filterView3 instanceof Checkable)) {
                    ViewClickUtils.setLastClickTime(filterView3, currentTimeMillis);
                    MediaClickListener listener = mediaClickListener;
                    if (listener != null) {
                        Integer tagId = readTagId(filterView3);
                        // getLastIndex is 2 here, the same as the stored tag.
                        listener.onMediaClicked(mediaResource3, tagId != null ? tagId : CollectionsKt.getLastIndex(tempMediaList));
                    }
                }
            }
        });
    }

    /**
     * The listener is read at tap time, so it may be set before or after setMediaList; a new call
     * replaces the old listener.
     */
    public final void setOnMediaClickListener(@NonNull MediaClickListener onClickListener) {
        mediaClickListener = onClickListener;
    }
}
