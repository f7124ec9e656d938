/*
 * Compound view that inflates widget_audio_avi_view and drives the LineWaveVoiceView inside it.
 * startWave and stopWave set the same visibilities: container and wave shown, avi_view hidden.
 * They differ only in starting or stopping the wave animation. Each constructor ends in initView,
 * which inflates the layout and then stops the wave.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.moment.R;

import java.util.HashMap;

/**
 * des   音频的录制动画
 */
public final class AudioAviView extends ConstraintLayout {
    private HashMap viewCache;

    public AudioAviView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initView();
    }

    private void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_audio_avi_view, this);
        // Leaves the view showing the resting bar pattern, with no background animation running.
        this.stopWave();
    }

    public void startWave() {
        LinearLayout layout = (LinearLayout) this.findCachedView(R.id.ll);
        layout.setVisibility(View.VISIBLE);
        LineWaveVoiceView waveView = (LineWaveVoiceView) this.findCachedView(R.id.line_audio);
        waveView.setVisibility(View.VISIBLE);
        ((LineWaveVoiceView) this.findCachedView(R.id.line_audio)).start();
        ((LineWaveVoiceView) this.findCachedView(R.id.line_audio)).setUpdateSpeed(100);
        layout = (LinearLayout) this.findCachedView(R.id.avi_view);
        layout.setVisibility(View.GONE);
    }

    public void stopWave() {
        LinearLayout layout = (LinearLayout) this.findCachedView(R.id.ll);
        layout.setVisibility(View.VISIBLE);
        LineWaveVoiceView waveView = (LineWaveVoiceView) this.findCachedView(R.id.line_audio);
        waveView.setVisibility(View.VISIBLE);
        ((LineWaveVoiceView) this.findCachedView(R.id.line_audio)).stop();
        layout = (LinearLayout) this.findCachedView(R.id.avi_view);
        layout.setVisibility(View.GONE);
    }

    public AudioAviView(Context context) {
        super(context);
        this.initView();
    }

    /**
     * Same memoized lookup as the title view: a null result is stored and retried on the next
     * call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    public AudioAviView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initView();
    }
}
