/*
 * Shows a video thumbnail with its length as mm:ss, plus play and remove buttons, and inflates its
 * layout into itself. Callers fill it through bindThumb and register a ThumbActionListener. A play
 * click goes to onPlay. A remove click clears the stored path and duration, then calls onRemove.
 * Child views are fetched through findCachedView, which looks up each id once.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.moment.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * 视频缩略图显示
 */
public final class VideoThumbView extends ConstraintLayout {

    /**
     * Inflation into this view must come first, because the click setup looks up the inflated
     * children.
     */
    public VideoThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_video_thumb_view, this);
        initClickListeners();
    }

    private long videoDuration;
    private String videoPath;
    private ThumbActionListener videoThumbListener;

    private void initClickListeners() {
        ((ImageView) findCachedView(R.id.img_play)).setOnClickListener(v -> {
            if (null != videoThumbListener) videoThumbListener.onPlay();
        });
        ((ImageView) findCachedView(R.id.img_remove)).setOnClickListener(v -> {
            videoPath = "";
            videoDuration = 0;
            if (null != videoThumbListener) videoThumbListener.onRemove();
        });
    }

    public final void bindThumb(String path, long duration, String thumb) {
        AppCompatImageView thumbView = (AppCompatImageView) findCachedView(R.id.rv_thumb);
        SimpleUtils.INSTANCE.loadImage(getContext(), path, thumbView, false, true, 6, null, -1, 0, 0);
        // Minutes are whole 60000 ms units and seconds are the whole seconds left over, so 125000
        // ms gives 2 and 5, shown as 02:05; minutes do not wrap, so 3720000 ms shows 62:00.
        String time = String.format(Locale.US, "%02d:%02d", duration / 60000, (duration / 1000) % 60);
        ((TextView) findCachedView(R.id.tv_time)).setText(time);
    }

    public final ThumbActionListener getSetVideoThumbListener() {
        return videoThumbListener;
    }

    public final void setSetVideoThumbListener(ThumbActionListener listener) {
        videoThumbListener = listener;
    }


    public interface ThumbActionListener {
        void onRemove();

        void onPlay();
    }

    private HashMap viewCache;

    /**
     * Calls findViewById only on the first request for an id and keeps the result in a map made on
     * first use; a null result reads as a miss, so an absent id is searched again on every call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

}
