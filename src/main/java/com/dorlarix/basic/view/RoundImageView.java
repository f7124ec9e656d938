/*
 * Image view that draws its drawable through a BitmapShader, either as a circle (type 0, the
 * default) or as a rounded rectangle (type 1). The type and corner radius come from XML attributes
 * or from setType and setBorderRadius, and they are saved and restored with the view state.
 * onMeasure and onSizeChanged compute the sizes that onDraw needs: the square side and circle
 * radius, or the full-size rectangle. onDraw then rebuilds the shader from the current drawable on
 * every frame, scaling it from the top-left corner. Bitmaps and resources set after layout are
 * first center-cropped to the view size using Glide's bitmap pool.
 */
package com.dorlarix.basic.view;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.calnevio.logger.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dorlarix.basic.R;

public class RoundImageView extends AppCompatImageView {
	private Matrix matrix = new Matrix();
	private Paint paint = new Paint();

	private BitmapShader shader;

	/**
	 * Last size reported by onSizeChanged. It stays zero until the first layout, so until then
	 * setImageBitmap and setImageResource skip cropping.
	 */
	private int viewWidth;
	private int viewHeight;

//图片的类型：0为圆形，1为圆角矩形
	private int imageType;

//圆角矩形的绘制区域
	private RectF borderRect;

	/**
	 * Corner radius in pixels. XML gives it as a dimension, while setBorderRadius converts it from
	 * dp.
	 */
	private int borderRadius;
	/**
	 * Smaller side of the measured size. onMeasure sets it only for type 0, and updateShader
	 * scales the bitmap to it.
	 */
	private int viewSize;
	/**
	 * Half of viewSize, used both as the circle's centre coordinates and as its radius.
	 */
	private int circleRadius;

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);

//拿出自定义属性设置的值
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
		// Defaults to 10dp when the attribute is absent.
		borderRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_borderRadius, dpToPx(10));
		imageType = ta.getInt(R.styleable.RoundImageView_imageType, 0);

//用完后需要回收
		ta.recycle();
	}

	/**
	 * dp转px
	 *
	 * @param dp dp
	 * @return px
	 */

	public int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * drawable转bitmap
	 */

	private Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables that are not bitmaps are drawn at their intrinsic size, or at the view size
		// when they have none, since createBitmap throws when either size is not positive.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 初始化BitmapShader
	 */
	private void updateShader() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		Bitmap bitmap = toBitmap(drawable);

		// CLAMP repeats the edge pixels wherever the scaled bitmap is smaller than the drawn
		// shape.
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// 拿到bitmap宽或高的小值
		int bSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
		float scale = 1.0f;
		switch (imageType) {
			case 0:
//拿到缩放比例
				scale = viewSize * 1.0f / bSize;
				break;
			case 1:
				if ((bitmap.getWidth() != getWidth()) || (bitmap.getHeight() != getHeight())) {
					// Uses the larger ratio so the bitmap covers the whole view. A 150x150 bitmap
					// in a 300x200 view scales by max(2, 1.33) = 2, and the top 200 rows of the
					// 300x300 result show. A bitmap already at the view's size keeps scale 1.
					scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());

				}
				break;
		}
//shader的变换矩阵
		matrix.setScale(scale, scale);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
	}

	/**
	 * 绘制
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (getDrawable() == null) {
			return;
		}
		// The shader is rebuilt on every draw, so a new drawable or size takes effect without any
		// other hook.
		updateShader();
		try {
			switch (imageType) {
				default:
//画圆
					canvas.drawCircle(circleRadius, circleRadius, circleRadius, paint);
					break;
				case 1:
//画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是X轴和Y轴上的圆角半径
					canvas.drawRoundRect(borderRect, borderRadius, borderRadius, paint);
					break;
			}
		}catch (Exception e){
			// Drawing errors are logged and the frame is left unpainted instead of crashing.
			LogUtil.instance.printObject("e->" + e.getMessage());
		}
	}

	/**
	 * 测量
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		switch (imageType) {
			case 0:
//获得view的宽高的小值
				viewSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
				circleRadius = viewSize / 2;
				// Forces a square view: a measured 300x200 becomes 200x200 with circleRadius 100.
				// Type 1 keeps the parent's measurement.
				setMeasuredDimension(viewSize, viewSize);
				break;
			case 1:
				break;
		}
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			// onSaveInstanceState nests the view's own state under state_instance, so it must be
			// unwrapped before the superclass sees it.
			super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
			imageType = bundle.getInt("state_type");
			borderRadius = bundle.getInt("state_border_radius");
		}else {
			super.onRestoreInstanceState(state);
		}

	}

	@Override
	protected Parcelable onSaveInstanceState() {
//这里要保存自定义属性
		Bundle bundle = new Bundle();
		// Wraps the superclass state together with the type and the pixel radius, so a recreated
		// view keeps them.
		bundle.putParcelable("state_instance", super.onSaveInstanceState());
		bundle.putInt("state_type", imageType);
		bundle.putInt("state_border_radius", borderRadius);
		return bundle;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
//控件的宽和高
		viewWidth = w;
		viewHeight = h;
		if (imageType == 1) {
			// The rounded rectangle always spans the whole view.
			borderRect = new RectF(0, 0, w, h);
		}
	}

	public void setBorderRadius(int borderRadius) {
		// The argument is in dp. The view redraws only when the resulting pixel value changes.
		int pxVal = dpToPx(borderRadius);
		if (this.borderRadius != pxVal) {
			this.borderRadius = pxVal;
			invalidate();
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		try {
			// Once the view has a size, the bitmap is center-cropped to it using Glide's bitmap
			// pool; before the first layout it is set as given. On failure the error is logged and
			// the image is not changed.
			Bitmap bitmap = (viewWidth > 0 && viewHeight > 0) ? TransformationUtils.centerCrop(Glide.get(getContext()).getBitmapPool(), bm, viewWidth, viewHeight) : bm;
			super.setImageBitmap(bitmap);
		} catch (Exception e) {
			LogUtil.instance.printObject("e->" + e.getMessage());
		}
	}
	/**
	 * Sets the bitmap without any cropping.
	 */
	public void setImageBitmapPure(Bitmap bm) {
			super.setImageBitmap(bm);
	}

	@Override
	public void setImageDrawable(@Nullable Drawable drawable) {
		if (drawable instanceof GifDrawable) {
			super.setImageDrawable(drawable);
		} else {
			super.setImageDrawable(drawable);
		}
	}

	@Override
	public void setImageResource(int resId) {
		if (viewWidth > 0 && viewHeight > 0) {
			// Decoding returns null for resources that are not bitmaps, such as vectors, and those
			// go through the normal path.
			Bitmap sourceBitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
			if (sourceBitmap == null) {
				super.setImageResource(resId);
			} else {
				Bitmap target = TransformationUtils.centerCrop(Glide.get(getContext()).getBitmapPool(), sourceBitmap, viewWidth, viewHeight);
				// Goes through setImageBitmap, which applies the same crop again to the already
				// cropped bitmap.
				setImageBitmap(target);
			}
		} else {
			super.setImageResource(resId);
		}
	}

	public void setType(int type) {
		if (imageType != type) {
			imageType = type;

			// Unknown types fall back to the circle.
			if (imageType != 1 && imageType != 0) {
				imageType = 0; // 默认为Circle
			}

			if (imageType == 1) {
				borderRect = new RectF(0, 0, getWidth(), getHeight());
			}

			// Remeasures so that onMeasure recomputes the circle size or drops the square
			// constraint.
			requestLayout();
		}
	}
}
