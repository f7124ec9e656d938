/*
 * Draws a round shutter button and turns touches into either a photo or a timed video recording. A
 * press moves the state from idle to press and, when recording is allowed, posts a long-press task
 * for 500 ms later. A release before then plays a short shrink animation and calls takePictures.
 * The long-press task grows the rings, and when that animation ends it starts recording and the
 * RecordTimer, which advances the progress arc and elapsed time. A release or timeout ends
 * recording through onRecordFinished, leaving state ban, and further presses are ignored until
 * resetState.
 */
package com.calnevio.base.view.components.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import app.util.log.LogUtils;

/*
 * Function：拍照按钮
 */
public class CaptureButton extends View {

    // 常量-静止状态
    private final int STATE_IDLE = 0x001;
    // 常量-按下状态
    private final int STATE_PRESS = 0x002;
    // 常量-长按状态
    private final int STATE_LONG_PRESS = 0x003;
    // 常量-录制中状态
    private final int STATE_RECORDING = 0x004;
    // 常量-禁止按钮
    private final int STATE_BAN = 0x005;
    // 常量-只能拍照
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    // 常量-只能录像
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    // 常量-两者都可以
    public static final int BUTTON_STATE_BOTH = 0x103;
    // 按钮动作监听接口
    private CaptureListener captureListener;
    // 录像计时器
    private RecordTimer recordTimer;
    // 长按任务
    private LongPressRunnable longPressRunnable;
    // 画笔
    private Paint paint;
    // 外圆半径
    private float outerRadius;
    // 内圆半径
    private float innerRadius;
    // 基准半径(外圆目的半径)
    private float baseRadius;
    // 内外圆内间距
    private int padding;

    // 内圆收缩距离
    private int shrinkDistance;
    // 按钮绘制区域
    private RectF arcBounds;
    // 按钮外圆颜色
    private int ringColor = 0xFFFFFFFF;
    // 进度条颜色
    private int progressColor = 0xEE9E2EF3;
    // 按钮尺寸
    private int buttonSize;
    // 按钮状态
    private int state;
    // 按钮可执行的功能状态（拍照,录制,两者）
    private int buttonFeatures;
    // 最大录制相关
    private int maxDuration;
    /**
     * Recordings shorter than this many milliseconds are reported with recordShort instead of
     * recordEnd.
     */
    private int minDuration;
    // 录制时间相关
    private int elapsedTime;

    // Event Y轴坐标
    private float downY;
    // 内外圆Stroke的大小
    private float strokeWidth;

    // 绘制扇形-进度条
    private float sweepAngle;

    // 中心位置
    private float centerX, centerY;

    // 构造
    public CaptureButton(Context context) {
        super(context);
    }

    // 构造(尺寸)
    public CaptureButton(Context context, int viewSize) {
        super(context);

        // Every size derives from viewSize. Example: viewSize 200 gives baseRadius 100,
        // innerRadius 75, strokeWidth about 13.3, padding 40 and shrinkDistance 10, so the
        // measured view is 280 square with its center at 140.
        buttonSize = viewSize;
        baseRadius = viewSize / 2.0f;
        outerRadius = baseRadius;
        // The inner filled circle starts at three quarters of the base radius, and
        // animateRecordEnd restores exactly this value.
        innerRadius = baseRadius * 0.75f;
        strokeWidth = viewSize / 15f;
        padding = viewSize / 5;
        shrinkDistance = viewSize / 20;
        paint = new Paint();
        paint.setAntiAlias(true);
        sweepAngle = 0;
        // 初始化按钮为空闲状态
        longPressRunnable = new LongPressRunnable();
        state = STATE_IDLE;
        // 初始化为可录制状态
        buttonFeatures = BUTTON_STATE_BOTH;
        // 设置默认最大录制时间10s
        maxDuration = 10000;

        // 录制视频最小时间1.5s
        minDuration = 1500;

        // 设定中心坐标
        centerX = (buttonSize + padding * 2) >> 1;
        // The center is half the measured side, computed with a right shift, so odd sides round
        // down. The ring bounds are inset by half the stroke so that the stroke's outer edge meets
        // the view edge: 100 + 40 - 6.67 = 133.3, and 133.3 + 6.67 = 140.
        centerY = (buttonSize + padding * 2) >> 1;

        // 创建绘制区域（左上右下）
        arcBounds = new RectF(
                centerX - (baseRadius + padding - strokeWidth / 2),
                centerY - (baseRadius + padding - strokeWidth / 2),
                centerX + (baseRadius + padding - strokeWidth / 2),
                centerY + (baseRadius + padding - strokeWidth / 2));

        // 录制计时器
        recordTimer = new RecordTimer(maxDuration, maxDuration / 360);
    }

    // 触摸事件:Down、Up、Move
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                LogUtils.debug("state = " + state);
                // A second pointer or any non-idle state ignores the press, so no new action
                // starts while capturing, recording or banned.
                if (event.getPointerCount() > 1 || state != STATE_IDLE) {
                    break;
                }

                // Saved so that ACTION_MOVE can report how far the finger has risen.
                downY = event.getY();
                state = STATE_PRESS;// 按下状态
                if (buttonFeatures == BUTTON_STATE_BOTH || buttonFeatures == BUTTON_STATE_ONLY_RECORDER) {
                    // Only features that allow recording schedule the long press, so a
                    // capture-only button can produce only a photo.
                    postDelayed(longPressRunnable, 500);// 延迟执行长按任务
                }

                break;
            case MotionEvent.ACTION_MOVE: // 滑动
                if (captureListener != null && state == STATE_RECORDING
                        && (buttonFeatures == BUTTON_STATE_BOTH || buttonFeatures == BUTTON_STATE_ONLY_RECORDER)) {
                    // The value is positive when the finger is above where it went down; for
                    // example, down at y 500 and now at 400 gives 100.
                    captureListener.recordZoom(downY - event.getY()); // 缩放录制视频
                }
                break;
            case MotionEvent.ACTION_UP: // 松开
                handleTouchUp();
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    // 松开处理
    private void handleTouchUp() {
        // Cancels a long press that has not fired yet, so a release within 500 ms stays a short
        // press.
        removeCallbacks(longPressRunnable);// 移除长按回调

        switch (state) {
            case STATE_PRESS: // 当前是短按，则为拍照
                // With no listener or a record-only button, a short press just returns to idle.
                if (captureListener != null &&
                        (buttonFeatures == BUTTON_STATE_BOTH || buttonFeatures == BUTTON_STATE_ONLY_CAPTURE)) {
                    playTakePictureAnimation(innerRadius);// 启动抓拍动画
                } else {
                    state = STATE_IDLE;
                }
                break;
            case STATE_RECORDING:// 当前是录制状态,则录制结束
                // The timer is cancelled first so that onFinish cannot report the same recording
                // again.
                recordTimer.cancel();
                onRecordFinished();
                break;
        }
    }

    private void playTakePictureAnimation(float innerRadiusStart) {
        // The inner radius shrinks to 75% and returns within 100 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(innerRadiusStart, innerRadiusStart * 0.75f, innerRadiusStart);
        valueAnimator.addUpdateListener(valueAnimator1 -> updateInnerRadiusPress(valueAnimator1));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // captureListener is non-null here because handleTouchUp starts this animation
                // only when it is set.
                captureListener.takePictures();
                // Ban blocks further presses until resetState.
                state = STATE_BAN;
            }
        });

        valueAnimator.setDuration(100);
        valueAnimator.start();
    }

    private void updateInnerRadiusPress(ValueAnimator valueAnimator) {
        innerRadius = (float) valueAnimator.getAnimatedValue();
        invalidate();
    }

    // 内部类-长按任务
    private class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            // 设置状态为长按状态
            state = STATE_LONG_PRESS;

            // Any result other than 1 sets idle and reports recordError. When no listener is set,
            // the code falls through and plays the grow animation, but with state idle the
            // animation end does not start recording.
            if (CaptureChecker.checkState() != 1) {
                state = STATE_IDLE;
                if (captureListener != null) {
                    captureListener.recordError();
                    return;
                }
            }

            // Grows the outer radius by padding and shrinks the inner circle by shrinkDistance,
            // e.g. 100 to 140 and 75 to 65 for viewSize 200.
            playRestoreAnimation(
                    outerRadius, outerRadius + padding,
                    innerRadius,
                    innerRadius - shrinkDistance);
        }
    }

    // 动画-内外圆缩放
    private void playRestoreAnimation(float outerStart, float outerEnd, float innerStart, float innerEnd) {
        ValueAnimator outerAnimator = ValueAnimator.ofFloat(outerStart, outerEnd);
        ValueAnimator innerAnimator = ValueAnimator.ofFloat(innerStart, innerEnd);
        outerAnimator.addUpdateListener(valueAnimator -> updateOuterRadius(valueAnimator));
        innerAnimator.addUpdateListener(valueAnimator -> updateInnerRadius(valueAnimator));

        AnimatorSet set = new AnimatorSet();
        // This method serves both the long-press grow and the post-recording restore. Only the
        // grow leaves state at long press, so only it starts recording when the animations end;
        // the restore finishes in ban and starts nothing.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 如果按钮状态是长按状态，则显示录制进度条动画，开始录制及录制回调
                if (CaptureButton.this.state == STATE_LONG_PRESS) {
                    if (captureListener != null) {
                        captureListener.recordStart();
                    }

                    // The state becomes recording before the timer starts, so onDraw shows the
                    // progress arc from the first tick.
                    state = STATE_RECORDING;
                    recordTimer.start();
                }
            }
        });

        set.playTogether(outerAnimator, innerAnimator);
        set.setDuration(100);
        set.start();
    }

    private void updateOuterRadius(ValueAnimator valueAnimator2) {
        outerRadius = (float) valueAnimator2.getAnimatedValue();
        invalidate();
    }

    private void updateInnerRadius(ValueAnimator valueAnimator2) {
        innerRadius = (float) valueAnimator2.getAnimatedValue();
        invalidate();
    }

    // 录制结束
    private void onRecordFinished() {
        if (captureListener != null) {
            // Example: with minDuration 1500, a release after 1200 ms calls recordShort(1200) and
            // one after 3000 ms calls recordEnd(3000). The restore animation runs in both cases,
            // and also when there is no listener.
            if (elapsedTime < minDuration) {
                captureListener.recordShort(elapsedTime);
            } else {
                captureListener.recordEnd(elapsedTime);
            }
        }

        animateRecordEnd();
    }

    private void animateRecordEnd() {
        // 设置当前为Ban状态
        state = STATE_BAN;
        // 清除进度条
        sweepAngle = 0;
        // Redraw now; with state ban the progress arc is no longer drawn.
        invalidate();
        // 恢复动画
        playRestoreAnimation(outerRadius,
                baseRadius,
                innerRadius,
                baseRadius * 0.75f);
    }

    // 内部类-录制计时器
    private class RecordTimer extends CountDownTimer {

        /**
         * millisInFuture is the full maximum duration, so onFinish fires when recording reaches
         * the limit.
         */
        RecordTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) { // 当前录制了多长时间
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() { // 录制完成
            // Passing 0 sets elapsedTime to maxDuration and the arc to a full 360 degrees before
            // the recording is ended.
            updateProgress(0);
            onRecordFinished();
        }
    }

    // 更新进度条
    private void updateProgress(long millisUntilFinished) {
        // Example: maxDuration 10000 with 2500 ms left gives an elapsedTime of 7500 and a
        // sweepAngle of 270.
        elapsedTime = (int) (maxDuration - millisUntilFinished);
        sweepAngle = 360f - (millisUntilFinished / (float) maxDuration) * 360;
        invalidate();
    }

    // 绘制：外圆-内圆-进度条
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置画笔为空心
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // The ring is a full 360-degree stroke starting at the top (-90 degrees).
        canvas.drawArc(arcBounds, -90f, 360f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ringColor);

        // The inner circle uses the animated innerRadius, so the press and long-press animations
        // show here.
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        // The progress arc is drawn clockwise from the top, over the ring, and only while
        // recording.
        if (state == STATE_RECORDING) {
            // 设置画笔的颜色
            // 设置画笔为空心
            paint.setColor(progressColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // 画一个弧度的角度
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, paint);
        }
    }

    // 重新测量组件
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored; each side is buttonSize plus padding on both
        // sides.
        setMeasuredDimension(buttonSize + padding * 2, buttonSize + padding * 2);
    }

    // 设置按钮功能（拍照和录像）
    public void setButtonFeatures(int state) {
        // Expects one of the BUTTON_STATE_ constants. Any other value disables both photo and
        // recording, since every check compares against them.
        this.buttonFeatures = state;
    }

    // 设置CaptureButton监听
    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    // 设置最大录制时间
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        // Rebuilds the timer so its tick interval stays maxDuration / 360; for example, 10000
        // gives 27 ms, about one tick per degree of arc.
        recordTimer = new RecordTimer(maxDuration, maxDuration / 360);
    }

    // 设置最短录制时间
    public void setMinDuration(int minDuration) {
        // Takes effect at the next onRecordFinished.
        this.minDuration = minDuration;
    }

    // 重置按钮状态
    public void resetState() {
        // Only the state is reset; the radii and the progress arc keep their current values.
        state = STATE_IDLE;
    }
}
