/*
 * A ConstraintLayout holding a rounded image and a close icon, inflated from
 * custom_topic_create_image. Clicks on the image and on the close icon are forwarded to an
 * ImageActionListener. The listener is read at click time, so it can be set or replaced after
 * construction. setImage loads a path into the image through SimpleUtils.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.moment.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class TopicAddImageView extends ConstraintLayout {

    private ImageActionListener onClickListener;


    /**
     * Caches each found view by id; a null result is stored as null and looked up again on the
     * next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null)
            this.viewCache = new HashMap<>();
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);

        }
        return view;
    }

    public interface ImageActionListener {
        void onImageClick();
        void onCloseClick();
    }

    private HashMap viewCache;

    /**
     * The only constructor, so the view is always built with an AttributeSet argument, as layout
     * inflation does.
     */
    public TopicAddImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.custom_topic_create_image, this);
        setupClickListeners();

    }

    /**
     * Both handlers do nothing when no listener is set.
     */
    private void setupClickListeners() {
        ((RoundedImageView) this.findCachedViewById(R.id.rv_image)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                TopicAddImageView.ImageActionListener listener = TopicAddImageView.this.getSetOnClickListener();
                if (listener != null)
                    listener.onImageClick();

            }
        });
        ((ImageView) this.findCachedViewById(R.id.img_close)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                TopicAddImageView.ImageActionListener listener = TopicAddImageView.this.getSetOnClickListener();
                if (listener != null)
                    listener.onCloseClick();

            }
        });
    }

    public TopicAddImageView.ImageActionListener getSetOnClickListener() {
        return this.onClickListener;
    }

    public void setImage(String path) {
        SimpleUtils instance = SimpleUtils.INSTANCE;
        Context context = this.getContext();
        RoundedImageView rv_image = (RoundedImageView) this.findCachedViewById(R.id.rv_image);
        // The gif flag is true when the path ends in ".gif" in any letter case; the remaining
        // arguments are passed as fixed values.
        instance.loadImage(context, path, rv_image, StringsKt.endsWith(path, ".gif", true), true, 0, null, -1, 0, 0);
    }

    public void setSetOnClickListener(TopicAddImageView.ImageActionListener l) {
        this.onClickListener = l;
    }
}
