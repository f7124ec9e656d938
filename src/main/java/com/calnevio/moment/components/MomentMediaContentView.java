/*
 * Shows a moment's media in one of two forms. A single item becomes one image sized to its aspect
 * ratio, with a play icon centred over it when the item is not a picture. Two or more items become
 * a row of equal thumbnails from an inflated layout, and only the first three are bound. Size
 * limits are dp values read lazily through the supplier functions, and the thumbnail size is fixed
 * once in the constructor. A computed single-image size is stored back on the MediaResource and
 * reused on later binds.
 */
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
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MomentMediaContentView extends ConstraintLayout {

    /**
     * Lazy holders for the dp size limits; nothing is converted to pixels until a getter first
     * reads one.
     */
    private final Lazy imgWidthMin$delegate;
    private final Lazy maxImgHeight$delegate;
    private final Lazy maxImgWidth$delegate;
    private final Lazy minHeight$delegate;
    private final Lazy imageCorners$delegate;
    private MediaClickListener mediaClickListener;
    /**
     * Because inflate is called with attachToRoot true, it returns the parent, so this field holds
     * this view itself; its visibility shows or hides the whole component.
     */
    private final View rootView;
    private final AppCompatImageView singleImage;
    private final AppCompatImageView playIcon;
    private final AppCompatImageView firstImageView;
    private final AppCompatImageView secondImageView;
    /**
     * Side of one thumbnail in pixels, set in the constructor so that three slots and two 5 dp
     * gaps fill the available width.
     */
    private int itemSize;
    private final AppCompatImageView thirdImageView;


    /**
     * Needs at least two items, since index 1 is read without a check; setMediaResource only
     * passes two or three. With two items, the third slot becomes INVISIBLE rather than GONE, so
     * it keeps its space and the row does not shift.
     */
    private void bindMultiMedia(List<MediaResource> mediaList){
        singleImage.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);

        rootView.setVisibility(View.VISIBLE);

        secondImageView.setVisibility(View.VISIBLE);
        firstImageView.setVisibility(View.VISIBLE);

        loadImage(this.firstImageView, this.itemSize, this.itemSize, CollectionsKt.first(mediaList).getUrl());
        loadImage(this.secondImageView, this.itemSize, this.itemSize, mediaList.get(1).getUrl());
        if (mediaList.size() > 2) {
            this.thirdImageView.setVisibility(View.VISIBLE);
            loadImage(this.thirdImageView, this.itemSize, this.itemSize, CollectionsKt.last(mediaList).getUrl());
            return;
        }
        this.thirdImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * A zero width or height in the stored size means it has not been computed yet, so it is
     * derived from the item's pixel dimensions and written back. If those dimensions are also
     * zero, the result is 0 by 0 and is recomputed on every bind.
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
     * All values are in pixels (dp is used here for readability). Landscape keeps the 180 dp width
     * with height 180 / ratio, and portrait keeps the 180 dp height with width ratio × 180; each
     * is raised to its 100 dp minimum. Examples: 1600x900 gives 180x101 dp; 3000x1000 gives height
     * 60, raised to 100; 900x1600 gives 101x180 dp.
     */
    private Size calcImageSize(int imgWidth,int imgHeight){
        if(imgWidth != 0 && imgHeight != 0){
            float  radio = (float) imgWidth / imgHeight;
            // An exact square compares its original pixel width with the limits: below 100 dp it
            // gets a 100 dp square, and any other width gets a 180 dp square.
            return radio > 1 ? new Size(getMaxImgWidthSize(),
                    getMaxImgWidthSize() / radio < getMinHeightSize() ? getMinHeightSize() : (int)(getMaxImgWidthSize() / radio))
                    : radio < 1 ? new Size(radio*getMaxImgHeightSize() < getImgWidthMin() ? getImgWidthMin() : (int)(radio*getMaxImgHeightSize()),
                    getMaxImgHeightSize()) : (imgWidth <= getMaxImgWidthSize() && (getImgWidthMin() <= imgWidth && getMaxImgWidthSize() >= imgWidth) ? new Size(getMaxImgWidthSize(), getMaxImgWidthSize())
                    : imgWidth < getImgWidthMin() ? new Size(getImgWidthMin(), getImgWidthMin()): new Size(getMaxImgWidthSize(), getMaxImgWidthSize()));
        }
        return new Size(0,0);
    }

    /**
     * Empty input returns before anything changes, so an unbound view stays hidden and a bound one
     * keeps its previous media.
     */
    public final void setMediaResource(List<MediaResource> mediaList){
        if (mediaList.isEmpty()){
            return;
        }
        // Each branch logs the elapsed bind time and the full list size, not the number of items
        // bound.
        Stopwatch perfTimer = new Stopwatch("SetMediaResource");
        perfTimer.start();
        setVisibility(View.VISIBLE);
        if (mediaList.size() == 1){
            bindSingleMedia(CollectionsKt.first(mediaList));
            LogUtil.INSTANCE.log("==> SetMediaResource. \ttime:" + perfTimer.getElapsedTime() + "\tsize:" + mediaList.size());
            return;
        }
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
     * Each getter unwraps its lazy Number as an int; the first call runs the supplier's dp
     * conversion and later calls reuse the value.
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

    /**
     * The lazy holders are created first because the size calculations below read them.
     */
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

        int screenWidth = resourceUtils.getScreenWidthPixels() - resourceUtils.dpToPx(65.0f);
        getImageCorners();
        // Example at density 3 on a 1080 px screen: 1080 − 195 (65 dp) = 885, minus two 15 px
        // corners = 855, divided by 3 gives itemSize 285.
        itemSize = (int) ((float) (screenWidth - (getImageCorners() * 2)) / 3.0f);

        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_moment_media_mutl_image_layout, this, true);
        AppCompatImageView singleImageView = new AppCompatImageView(context);
        singleImageView.setId(ViewGroup.generateViewId());
        singleImageView.setAdjustViewBounds(true);
        // These minimums apply to this layout itself, not to the single image, so the component is
        // at least 100 by 100 dp when shown.
        setMinWidth(getImgWidthMin());
        setMinHeight(getMinHeightSize());

        singleImage = singleImageView;
        // This is only the starting size, since bindSingleMedia replaces width and height for each
        // item; the image is pinned to the parent's top-start corner.
        ConstraintLayout.LayoutParams singleImageParams = new ConstraintLayout.LayoutParams(this.itemSize, this.itemSize);
        singleImageParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        singleImageParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(singleImageView, singleImageParams);
        singleImageView.setVisibility(View.GONE);
        AppCompatImageView playIconView = new AppCompatImageView(context);
        playIconView.setId(ViewGroup.generateViewId());
        playIconView.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);

        playIcon = playIconView;
        int playIconSize = resourceUtils.dpToPx(50.0f);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(playIconSize, playIconSize);
        // Constraining all four edges to the single image centres the 50 dp icon over it.
        layoutParams.topToTop = singleImageView.getId();
        layoutParams.startToStart = singleImageView.getId();
        layoutParams.endToEnd = singleImageView.getId();
        layoutParams.bottomToBottom = singleImageView.getId();
        addView(playIconView, layoutParams);

        playIconView.setVisibility(View.GONE);
        firstImageView = (AppCompatImageView) rootView.findViewById(R.id.firstImage);

        secondImageView = (AppCompatImageView) rootView.findViewById(R.id.secondImage);

        thirdImageView = (AppCompatImageView) rootView.findViewById(R.id.thirdImage);


        // Each slot takes itemSize including its margins, up to pixel rounding. The first is
        // itemSize − 3.5 dp with a 3.5 dp end margin, the second is itemSize − 3 dp with 1.5 dp on
        // each side, and the third is itemSize − 3.5 dp after a 3.5 dp start margin, so both gaps
        // are 5 dp.
        int firstWidth = this.itemSize - resourceUtils.dpToPx(3.5f);
        int secondMargin = resourceUtils.dpToPx(1.5f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(firstWidth, this.itemSize);
        layoutParams2.setMarginEnd(resourceUtils.dpToPx(3.5f));
        firstImageView.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(this.itemSize - (secondMargin * 2), this.itemSize);
        layoutParams3.setMarginStart(secondMargin);
        layoutParams3.setMarginEnd(secondMargin);
        secondImageView.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(this.itemSize - resourceUtils.dpToPx(3.5f), this.itemSize);
        layoutParams4.setMarginStart(resourceUtils.dpToPx(3.5f));
        thirdImageView.setLayoutParams(layoutParams4);
        // Hides the whole component, since rootView is this view, until setMediaResource receives
        // a non-empty list.
        rootView.setVisibility(View.GONE);

    }
}
