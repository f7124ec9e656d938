/*
 * Draws 30 rounded bars whose heights scroll sideways while running. start launches a task on a
 * cached thread pool. Every updateSpeed milliseconds, that task pushes a random height of 1 to 7
 * onto the front of the list, drops the last entry, and posts a redraw. Each start increments
 * waveGeneration, and a task loops only while running is true and its generation is current. So
 * stop, or a later start, ends older loops. heights, running and waveGeneration are shared between
 * the UI thread and the task, guarded by synchronized methods on the view.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * des   线性语音动画
 */
public class LineWaveVoiceView extends View {
    /**
     * Thirty entries, matching the 30 bars drawn in onDraw. The list must keep at least 30 entries
     * or get(i) fails, and shiftWave keeps its size constant.
     */
    private static final int[] DEFAULT_WAVE_HEIGHTS = new int[]{2, 2, 2, 7, 6, 5, 4, 2, 2, 2, 6, 7, 6, 5, 2, 2, 2, 6, 5, 6, 7, 6, 2, 2, 2, 6, 5, 4, 2, 2};
    private Paint paint = new Paint();
    private RectF rect = new RectF();
    private float barWidth;
    private int updateSpeed;
    private int waveColor;
    private ExecutorService executor = Executors.newCachedThreadPool();
    private Runnable waveRunnable;
    private float currentHeight;
    private LinkedList<Integer> heights = new LinkedList<>();
    public boolean running = false;
    private int waveGeneration;

    public LineWaveVoiceView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.initDefaults(attributeSet, context);
        fillList(this.heights, DEFAULT_WAVE_HEIGHTS);
        // This generation-0 runnable is never submitted; start builds and runs a fresh one.
        this.waveRunnable = new LineWaveVoiceView.WaveUpdateTask(this.waveGeneration);
    }

    /**
     * 默认值
     */
    private void initDefaults(AttributeSet attributeSet, Context context) {
        // Attributes are not read: color is fixed to white, bar width to 7 px and the step
        // interval to 100 ms.
        this.waveColor = Color.WHITE;
        this.barWidth = 7.0F;
        this.updateSpeed = 100;
    }

    /**
     * 移动波纹
     */
    private synchronized void shiftWave() {
        // nextInt(7) yields 0 to 6, so heights range from 1 to 7 bar widths.
        this.currentHeight = (float) (new Random()).nextInt(7) + 1.0F;
        int height = (int) this.currentHeight;
        // Index 0 is the leftmost bar, so new heights enter at the left and move right one bar per
        // step.
        this.heights.add(0, height);
        this.heights.removeLast();
    }

    private void fillList(List<Integer> list, int[] values) {
        list.clear();
        for (int value : values) {
            list.add(value);
        }

    }

    /**
     * 开始绘制
     */
    public synchronized void start() {
        this.running = true;
        // The generation is incremented before the task is created, so any earlier task fails
        // isCurrentWave on its next check.
        this.waveRunnable = new LineWaveVoiceView.WaveUpdateTask(++this.waveGeneration);
        this.executor.execute(this.waveRunnable);
    }

    /**
     * 停止绘制
     */
    public synchronized void stop() {
        this.running = false;
        this.heights.clear();
        fillList(this.heights, DEFAULT_WAVE_HEIGHTS);
        // invalidate, not postInvalidate, so stop must be called on the UI thread.
        this.invalidate();
    }

    /**
     * 波纹绘制
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mid = this.getWidth() / 2;
        int midY = this.getHeight() / 2;
        int start = this.getWidth() / 20;
        this.paint.setStrokeWidth(0.0F);
        this.paint.setColor(this.waveColor);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);

        for (int i = 0; i < 30; ++i) {
            // Bar i spans x from (2i+1)·w to (2i+2)·w, leaving gaps equal to the bar width. With w
            // = 7, bar 0 covers 7 to 14 and bar 29 covers 413 to 420. A height of 7 gives a 49 px
            // bar centered on midY.
            this.rect.left = (float) (i * 2 + 1) * this.barWidth;
            this.rect.top = (float) midY - (float) this.heights.get(i) * this.barWidth / (float) 2;
            this.rect.right = (float) (i * 2 + 2) * this.barWidth;
            this.rect.bottom = (float) midY + (float) this.heights.get(i) * this.barWidth / (float) 2;
            canvas.drawRoundRect(this.rect, (float) 6, (float) 6, this.paint);
        }

    }

    /**
     * 设置刷新速度
     */
    public void setUpdateSpeed(int updateSpeed) {
        this.updateSpeed = updateSpeed;
    }

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    /**
     * Synchronized so the worker thread sees running and waveGeneration as last written by start
     * or stop.
     */
    private synchronized boolean isCurrentWave(int generation) {
        return this.running && generation == this.waveGeneration;
    }

    public LineWaveVoiceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private class WaveUpdateTask implements Runnable {
        private final int generation;

        WaveUpdateTask(int generation) {
            this.generation = generation;
        }

        @Override
        public void run() {
            // An exception during sleep is only printed and the loop continues; the loop ends only
            // through this check. postInvalidate is used because this runs off the UI thread.
            while (LineWaveVoiceView.this.isCurrentWave(this.generation)) {
                LineWaveVoiceView.this.shiftWave();

                try {
                    Thread.sleep((long) LineWaveVoiceView.this.updateSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LineWaveVoiceView.this.postInvalidate();
            }

        }
    }
}
