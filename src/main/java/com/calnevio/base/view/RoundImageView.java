/*
 * Draws the view's drawable clipped to a circle or a rounded rectangle by painting it through a
 * BitmapShader. The shape and the corner radius come from XML attributes, then from setType and
 * setBorderRadius, and both are kept across state saving in a Bundle. In circle mode onMeasure
 * squares the view to its smaller side. onSizeChanged records the laid-out size and, in round
 * mode, the drawing rectangle. onDraw rebuilds the shader from the current drawable on every frame
 * and scales it to cover that area. Bitmaps and resources set after the first layout are
 * center-cropped to the view size through Glide's bitmap pool.
 */
package com.calnevio.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnevio.base.R;
import com.calnevio.logger.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class RoundImageView extends AppCompatImageView {

    /* 图片的类型，圆形or圆角 */
    private int imageType;
    /**
     * Values of imageType: 0 draws a circle and 1 a rounded rectangle; setType maps any other
     * value to 0.
     */
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND = 1;

    /* 圆角大小的默认值 */
    private static final int BORDER_RADIUS = 10;

    private Matrix matrix;
    private Paint paint;

    /**
     * Rebuilt from the current drawable on each onDraw, so a newly set image is picked up without
     * any extra call.
     */
    private BitmapShader shader;

    /* 宽，高 */
    private int size;
    /**
     * Last size reported by onSizeChanged; both stay 0 until the first layout, and setImageBitmap
     * and setImageResource skip cropping while they do.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Half of the measured square side, set only in circle mode and used by onDraw as both centre
     * coordinate and radius; e.g. a 120x80 measurement gives size 80 and 40 here.
     */
    private int diameter;

    /* 圆角的大小 */
    private int borderRadius;

    /* 控制绘制区域大小 */
    private RectF rect;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);

        // borderRadius is kept in pixels and defaults to 10dp converted for the display, e.g. 20px
        // at density 2; imageType defaults to circle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        borderRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_borderRadius,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BORDER_RADIUS,
                        getResources().getDisplayMetrics()));
        imageType = ta.getInt(R.styleable.RoundImageView_imageType, TYPE_CIRCLE);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 圆形的话取宽高的小值，显示为正方形
        if (imageType == TYPE_CIRCLE) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            size = Math.min(width, height);
            diameter = size / 2;

            // Round mode skips this branch and keeps the size measured by the superclass.
            setMeasuredDimension(size, size);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        if (imageType == TYPE_ROUND) {
            rect = new RectF(0, 0, w, h);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        try {
            // Crops to the last size seen by onSizeChanged; before the first layout (0x0) the
            // bitmap is set as given. Any exception leaves the current image unchanged and is only
            // logged.
            Bitmap bmp = (viewWidth > 0 && viewHeight > 0) ? TransformationUtils.centerCrop(Glide.get(getContext()).getBitmapPool(), bm, viewWidth, viewHeight) : bm;
            super.setImageBitmap(bmp);
        } catch (Exception ex) {
            LogUtil.INSTANCE.error("e->" + ex.getMessage());
        }
    }

    /**
     * Passes the bitmap straight to ImageView, without the center-crop done by setImageBitmap.
     */
    public void setImageBitmapPure(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            super.setImageDrawable(drawable);
        } else {
            super.setImageDrawable(drawable);
        }
    }

    /**
     * drawableToBitmap
     */
    private Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used as is. Any other drawable is rendered at its
        // intrinsic size, or at the view size when it has none, into a new ARGB_4444 bitmap.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Math.max(1, ...) keeps createBitmap from getting a zero side before the view has been
        // laid out.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    private void updateShader() {

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Bitmap bmp = toBitmap(drawable);
        // 将bmp作为着色器，就是在指定区域内绘制bmp
        shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1.0f;
        if (imageType == TYPE_CIRCLE) {
            // 拿到bitmap宽或高的小值
            int bSize = Math.min(bmp.getWidth(), bmp.getHeight());
            // E.g. size 200 and a 400x300 bitmap give 200/300 ≈ 0.667, so the bitmap becomes about
            // 267x200 and its top-left 200x200 fills the circle, since the matrix only scales.
            scale = size * 1.0f / bSize;

        } else if (imageType == TYPE_ROUND) {
            // 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
            if (bmp.getWidth() != getWidth() || bmp.getHeight() != getHeight()) {
                float scaleW = getWidth() * 1.0f / bmp.getWidth();
                float scaleH = getHeight() * 1.0f / bmp.getHeight();
                // The larger ratio makes the scaled bitmap cover both sides; e.g. a 300x200 view
                // and a 150x150 bitmap give 2 and 1.33, so scale 2 yields 300x300 and the overflow
                // is not drawn.
                scale = Math.max(scaleW, scaleH);
            }
        }
        // shader的变换矩阵，我们这里主要用于放大或者缩小
        matrix.setScale(scale, scale);
        // 设置变换矩阵
        shader.setLocalMatrix(matrix);
        // 设置shader
        paint.setShader(shader);
    }

    /**
     * Truncates toward zero, e.g. 3dp at density 1.5 gives 4.5 and then 4.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (getDrawable() == null) {
            return;
        }

        updateShader();
        // Any exception from drawing is logged, and that frame shows nothing.
        try {
            if (imageType == TYPE_ROUND) {
                canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
            } else {
                // Centre and radius are both half the side, so the circle touches all four edges
                // of the square view.
                canvas.drawCircle(diameter, diameter, diameter, paint);
            }
        } catch (Exception ex) {
            LogUtil.INSTANCE.error("e->" + ex.getMessage());
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is nested under its own key so onRestoreInstanceState can hand it
        // back before reading type and radius.
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putInt("state_type", imageType);
        bundle.putInt("state_border_radius", borderRadius);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            this.imageType = bundle.getInt("state_type");
            this.borderRadius = bundle.getInt("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    /**
     * 获得我们所有的自定义属性，以方法的形式提供出去
     */
    public void setType(int type) {
        if (imageType != type) {
            imageType = type;

            if (imageType != TYPE_ROUND && imageType != TYPE_CIRCLE) {
                imageType = TYPE_CIRCLE;
            }
            if (imageType == TYPE_ROUND) {
                // onSizeChanged builds the rectangle only in round mode, so it is built here from
                // the current size; requestLayout then lets onMeasure apply or drop the square
                // sizing.
                rect = new RectF(0, 0, getWidth(), getHeight());
            }
            requestLayout();
        }
    }

    public void setBorderRadius(int borderRadius) {
        // The argument is in dp and compared after conversion, so 5dp at density 2 becomes 10px
        // and a repeated call with 5 causes no redraw.
        int pxVal = dpToPx(borderRadius);
        if (this.borderRadius != pxVal) {
            this.borderRadius = pxVal;
            invalidate();
        }
    }

    // ImageView Self.
    @Override
    public void setImageResource(int resId) {
        // if view has position , do scale image , if not , do originzial set
        // image resource !
        if (viewWidth <= 0 || viewHeight <= 0) {
            super.setImageResource(resId);
            return;
        }
        // Decodes the full-size resource only once the view has a size; a failed decode falls back
        // to the plain resource.
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
        // if bitmap has decode failed , do originzial set image resource!
        if (bitmap == null)  {
            super.setImageResource(resId);
            return;
        }
        // This goes through the overridden setImageBitmap, which crops the result again to the
        // same size.
        setImageBitmap(TransformationUtils.centerCrop(Glide.get(getContext()).getBitmapPool(),bitmap,viewWidth,viewHeight));
    }
}
