package com.calnevio.moment.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.utils.common.Stopwatch;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.logger.LogUtil;
import com.calnevio.moment.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Shows a moment's media as either one sized image with an overlay icon, or a row of up to three
 * square thumbnails from the inflated layout.
 */
public final class MomentMediaContentView extends ConstraintLayout {

    private final Lazy imgWidthMin$delegate;
    private final Lazy maxImgHeight$delegate;
    private final Lazy maxImgWidth$delegate;
    private final Lazy minHeight$delegate;
    private final Lazy imageCorners$delegate;
    private MediaClickListener mediaClickListener;
    private final View rootView;
    private final AppCompatImageView singleImage;
    private final AppCompatImageView playIcon;
    private final AppCompatImageView firstImageView;
    private final AppCompatImageView secondImageView;
    private int itemSize;
    private final AppCompatImageView thirdImageView;


    /**
     * Needs at least two items. The first two fill the first and second slots. With three or more,
     * the last item fills the third slot.
     */
    private void bindMultiMedia(List<MediaResource> mediaList){
        singleImage.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);

        rootView.setVisibility(View.VISIBLE);

        secondImageView.setVisibility(View.VISIBLE);
        firstImageView.setVisibility(View.VISIBLE);

        AppCompatImageView appCompatImageView = this.firstImageView;
        int i = this.itemSize;
        loadImage(appCompatImageView, i, i, CollectionsKt.first(mediaList).getUrl());
        AppCompatImageView appCompatImageView2 = this.secondImageView;
        int i2 = this.itemSize;
        loadImage(appCompatImageView2, i2, i2, mediaList.get(1).getUrl());
        if (mediaList.size() > 2) {
            this.thirdImageView.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView3 = this.thirdImageView;
            int i3 = this.itemSize;
            loadImage(appCompatImageView3, i3, i3, CollectionsKt.last(mediaList).getUrl());
            return;
        }
        // INVISIBLE rather than GONE keeps the third slot's space in the row.
        this.thirdImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * A size stored on the resource is reused. A zero width or height means it hasn't been
     * computed yet, so it is derived from the source dimensions and stored back for later binds.
     */
    private void bindSingleMedia(MediaResource mediaResource){
        Size size = mediaResource.getSize();
        if (size.getWidth() == 0 || size.getHeight() == 0) {
            size = calcImageSize(mediaResource.getWidth(), mediaResource.getHeight());
            mediaResource.setSize(size.getWidth(), size.getHeight());
        }

        if (singleImage.getLayoutParams().width != size.getWidth()) {
            singleImage.getLayoutParams().width = size.getWidth();
        }
        if (singleImage.getLayoutParams().height != size.getHeight()) {
            singleImage.getLayoutParams().height = size.getHeight();
        }
        singleImage.setVisibility(View.VISIBLE);
        playIcon.setVisibility(mediaResource.isPicture()?View.GONE:View.VISIBLE);

        firstImageView.setVisibility(View.GONE);
        secondImageView.setVisibility(View.GONE);
        thirdImageView.setVisibility(View.GONE);
        loadImage(singleImage,size.getWidth(),size.getHeight(),mediaResource.getUrl());
    }


    private void loadImage(AppCompatImageView imageView,int with,int height,String url){
        SimpleUtils.INSTANCE.loadImage(getContext(),url,imageView,false,false,6,null,-1,with,height);
    }

    /**
     * Fits an image into the single-image box. Landscape (ratio > 1) takes the max width, with
     * height = maxWidth / ratio but not below the min height; e.g. 400x200 with limits 180/100
     * gives 180x100. Portrait takes the max height, with width = ratio * maxHeight but not below
     * the min width; e.g. 200x400 gives 100x180. Equal sides give a maxWidth square, or a minWidth
     * square when the width is below the min. A zero dimension returns 0x0, which leaves the
     * stored size unset, so it is recomputed on the next bind.
     */
    private Size calcImageSize(int imgWidth,int imgHeight){
        if(imgWidth != 0 && imgHeight != 0){
            float  radio = (float) imgWidth / imgHeight;
            return radio > 1 ? new Size(getMaxImgWidthSize(),
                    getMaxImgWidthSize() / radio < getMinHeightSize() ? getMinHeightSize() : (int)(getMaxImgWidthSize() / radio))
                    : radio < 1 ? new Size(radio*getMaxImgHeightSize() < getImgWidthMin() ? getImgWidthMin() : (int)(radio*getMaxImgHeightSize()),
                    getMaxImgHeightSize()) : (imgWidth <= getMaxImgWidthSize() && (getImgWidthMin() <= imgWidth && getMaxImgWidthSize() >= imgWidth) ? new Size(getMaxImgWidthSize(), getMaxImgWidthSize())
                    : imgWidth < getImgWidthMin() ? new Size(getImgWidthMin(), getImgWidthMin()): new Size(getMaxImgWidthSize(), getMaxImgWidthSize()));
        }
        return new Size(0,0);
    }

    public final void setMediaResource(List<MediaResource> mediaList){
        // An empty list is ignored, so the previous content and visibility stay as they were.
        if (mediaList.isEmpty()){
            return;
        }
        Stopwatch perfTimer = new Stopwatch("SetMediaResource");
        perfTimer.start();
        setVisibility(View.VISIBLE);
        if (mediaList.size() == 1){
            bindSingleMedia(CollectionsKt.first(mediaList));
            LogUtil.INSTANCE.log("==> SetMediaResource. \ttime:" + perfTimer.getElapsedTime() + "\tsize:" + mediaList.size());
            return;
        }
        // Only the first three items are bound, so the third slot shows the third item, not the
        // list's last.
        if (mediaList.size() > 3){
            bindMultiMedia(mediaList.subList(0,3));
            LogUtil.INSTANCE.log("==> SetMediaResource. \ttime:" + perfTimer.getElapsedTime() + "\tsize:" + mediaList.size());
            return;
        }
        bindMultiMedia(mediaList);
        LogUtil.INSTANCE.log("==> SetMediaResource. \ttime:" + perfTimer.getElapsedTime() + "\tsize:" + mediaList.size());
    }

    public final void setOnMomentMediaClickListener(MediaClickListener mediaClickListener){
        this.mediaClickListener = mediaClickListener;
    }

    /**
     * Each limit is computed on first use and then stays fixed for this view's lifetime.
     */
    private final int getImgWidthMin(){
        return ((Number) imgWidthMin$delegate.getValue()).intValue();
    }

    private final int getMaxImgHeightSize(){
        return ((Number) maxImgHeight$delegate.getValue()).intValue();
    }

    private final int getMaxImgWidthSize(){
        return ((Number) maxImgWidth$delegate.getValue()).intValue();
    }

    private final int getMinHeightSize(){
        return ((Number) minHeight$delegate.getValue()).intValue();
    }

    private final int getImageCorners(){
        return ((Number) imageCorners$delegate.getValue()).intValue();
    }



    public MomentMediaContentView(Context context) {
        this(context,null,0);
    }

    public MomentMediaContentView(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public MomentMediaContentView(Context context, AttributeSet attributeSet, int i) {
        super(context,attributeSet,i);
        imgWidthMin$delegate = LazyKt.lazy(ImgWidthMinSupplier.INSTANCE);
        maxImgHeight$delegate = LazyKt.lazy(MaxImgHeightSupplier.INSTANCE);
        maxImgWidth$delegate = LazyKt.lazy(MaxImgWidthSupplier.INSTANCE);
        minHeight$delegate = LazyKt.lazy(MinHeightSupplier.INSTANCE);
        imageCorners$delegate = LazyKt.lazy(ImageCornersSupplier.INSTANCE);
        UiUtil resourceUtils = UiUtil.INSTANCE;
        itemSize = resourceUtils.dpToPx(78.0f);
        setPadding(0, 0, resourceUtils.dpToPx(20.0f), 0);

        // Row width is the screen width minus dp(65). Two corner sizes are taken off, and the rest
        // is split into three. For example, 400 with corners of 5 gives (400 - 10) / 3 = 130.
        int screenWidth = resourceUtils.getScreenWidthPixels() - resourceUtils.dpToPx(65.0f);
        getImageCorners();
        itemSize = (int) ((float) (screenWidth - (getImageCorners() * 2)) / 3.0f);

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_moment_media_mutl_image_layout, this, true);
        this.rootView = inflate;
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setId(ViewGroup.generateViewId());
        appCompatImageView.setAdjustViewBounds(true);
        // These minimums apply to this whole layout, so the thumbnail row is also at least dp(100)
        // by dp(100).
        setMinWidth(getImgWidthMin());
        setMinHeight(getMinHeightSize());
        Unit unit = Unit.INSTANCE;

        singleImage = appCompatImageView;
        // Starts at itemSize square; bindSingleMedia overwrites width and height before each load.
        ConstraintLayout.LayoutParams singleImageParams = new ConstraintLayout.LayoutParams(this.itemSize, this.itemSize);
        singleImageParams.topToTop = 0;
        singleImageParams.startToStart = 0;
        addView(appCompatImageView, singleImageParams);
        appCompatImageView.setVisibility(View.GONE);
        AppCompatImageView appCompatImageView2 = new AppCompatImageView(context);
        appCompatImageView2.setId(ViewGroup.generateViewId());
        appCompatImageView2.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);

        playIcon = appCompatImageView2;
        int dp = resourceUtils.dpToPx(50.0f);
        // These fields reference the single image's id, so that id must be generated before this
        // point.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dp, dp);
        layoutParams.topToTop = appCompatImageView.getId();
        layoutParams.startToStart = appCompatImageView.getId();
        layoutParams.endToEnd = appCompatImageView.getId();
        layoutParams.bottomToBottom = appCompatImageView.getId();
        addView(appCompatImageView2, layoutParams);

        appCompatImageView2.setVisibility(View.GONE);
        View findViewById = rootView.findViewById(R.id.firstImage);
        firstImageView = (AppCompatImageView) findViewById;

        View findViewById2 = rootView.findViewById(R.id.secondImage);
        secondImageView = (AppCompatImageView) findViewById2;

        View findViewById3 = rootView.findViewById(R.id.thirdImage);
        thirdImageView = (AppCompatImageView) findViewById3;


        // Each slot's width plus its margins spans itemSize. That leaves a dp(3.5) + dp(1.5) gap
        // between neighbours, and every slot stays itemSize tall.
        int i2 = (int) (this.itemSize - resourceUtils.dpToPx(3.5f));
        int i3 = (int) resourceUtils.dpToPx(1.5f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(i2, this.itemSize);
        layoutParams2.setMarginEnd((int) resourceUtils.dpToPx(3.5f));
        firstImageView.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(this.itemSize - (i3 * 2), this.itemSize);
        layoutParams3.setMarginStart(i3);
        layoutParams3.setMarginEnd(i3);
        secondImageView.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams((int) (this.itemSize - resourceUtils.dpToPx(3.5f)), this.itemSize);
        layoutParams4.setMarginStart((int) resourceUtils.dpToPx(3.5f));
        thirdImageView.setLayoutParams(layoutParams4);
        // The row stays hidden until bindMultiMedia shows it.
        rootView.setVisibility(View.GONE);

    }
}
