/*
 * Draws a progress indicator as a Drawable whose level is the progress value, measured against
 * max. setImageView first removes another progress drawable's layer from the view. The next level
 * change then wraps the view's current image in a LayerDrawable with this drawable on top. draw
 * skips empty and complete progress; otherwise it calls the subclass's drawProgress and, when
 * enabled, the centred percentage text.
 */
package com.dorlarix.basic.view.progress.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseProgress extends Drawable{
    /**
     * max starts at 10000, the top of the Drawable level range, so a level passed straight to
     * setLevel maps to a fraction of one. setMax changes the divisor for both the text and the
     * completion check.
     */
    protected long progress,max=10000;
    private Paint paint;

    private ImageView imageView;

    private int textSize,textColor,textOffsetX,textOffsetY;//文本大小、颜色，x，y方向的偏移量

    private String text;

    private boolean showText;

    //移除其它进度drawable留在imageView上的图层
    private void  resetLayers(){
        if(imageView!=null && imageView.getDrawable()!=null && imageView.getDrawable().getClass().equals(LayerDrawable.class)){
            LayerDrawable layerDrawable=(LayerDrawable) imageView.getDrawable();
            // The layers are undone only when the view shows exactly two and the top one is a
            // different progress drawable. That drawable is reset to level 0 and detached, and the
            // bottom layer goes back into the view.
            if(layerDrawable.getNumberOfLayers()==2 && BaseProgress.class.isAssignableFrom(layerDrawable.getDrawable(1).getClass())
                    && !layerDrawable.getDrawable(1).equals(this)){
               layerDrawable.getDrawable(1).setLevel(0);
               ((BaseProgress)layerDrawable.getDrawable(1)).setImageView(null);
               imageView.setImageDrawable(layerDrawable.getDrawable(0));
            }
        }
    }

    /**
     * 是否应该添加第一个图层
     * @param shouldAddFirstLayer
     */
    public void addLayer(boolean shouldAddFirstLayer) {
        List<Drawable> layerList=new ArrayList<>();
        if(shouldAddFirstLayer){
            layerList.add(imageView.getDrawable());//第一个图层
        }
        layerList.add(this);//第二个图层
        LayerDrawable layerDrawable=new LayerDrawable(layerList.toArray(new Drawable[layerList.size()]));//参数类型是drawable的数组
        imageView.setImageDrawable(layerDrawable);
    }

    public void drawText(Canvas canvas){
        Rect rect=getBounds();
        //进度百分比文本
        Paint.FontMetricsInt fontMetricsInt=paint.getFontMetricsInt();//修正baseline
        // Centres the text vertically: top + (height - bottom + top of the font) / 2 - font top.
        // For a 0..100 rect with font top -20 and bottom 5, this gives (100 - 5 - 20) / 2 = 37,
        // then 37 + 20 = 57.
        int baseLine=rect.top+(rect.bottom-rect.top-fontMetricsInt.bottom+fontMetricsInt.top)/2-fontMetricsInt.top;
        // Without custom text the percentage is truncated: 2555 of 10000 is 25.55, shown as 25%.
        String progressText=this.text==null?(int)(progress/(double)max*100)+"%":this.text;
        canvas.drawText(progressText,rect.centerX()+textOffsetX,baseLine+textOffsetY,paint);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        // Nothing is drawn at zero or once the truncated percentage reaches 100, so 9999 of 10000
        // (99.99) still draws while 10000 does not.
        if(progress==0 || (int)(progress/(double)max*100)==100){
            return;
        }
        drawProgress(canvas);
        if (showText) {
            drawText(canvas);
        }
    }


    public abstract void drawProgress(Canvas canvas);

    public void initPaint() {
        paint = new Paint();
        textSize=20;
        textColor=Color.WHITE;
        this.showText = true;
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public BaseProgress() {
        initPaint();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public void setImageView(ImageView imageView) {
        this.imageView=imageView;
        resetLayers();
    }

    @Override
    protected boolean onLevelChange(int level) {

        // The comparison is on the exact class, so a LayerDrawable subclass is wrapped like any
        // other image; the check uses progress before it is updated below.
        if(imageView!=null){
            if(imageView.getDrawable()==null) {
                addLayer(false);//如果imageView原来没有drawable的话只添加一个图层
            }else if(progress<max && !imageView.getDrawable().getClass().equals(LayerDrawable.class)){//只有进度小于最大，并且不是已经变为了layerDrawable的情况下才需要再添加图层
                addLayer(true);//保留原来的drawable作为第一个图层
            }
        }

        long oldLevel=progress;
        progress=level;
        // Returns true and invalidates only for a new non-zero level; a level of 0 is stored
        // without requesting a redraw here.
        if(progress!=0 && oldLevel!=progress){
            invalidateSelf();
            return true;
        }
        return false;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setShowText(boolean showText){
        this.showText=showText;
    }

    public Paint getPaint(){
        return paint;
    }
}
