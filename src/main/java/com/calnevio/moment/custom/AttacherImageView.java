/*
 * Image view that holds an optional PhotoViewAttacher. Whenever a new drawable is set, it asks the
 * attacher to update so the attacher works with the current image.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.luck.picture.lib.photoview.PhotoViewAttacher;

public class AttacherImageView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setAttacher(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // Super runs first so the attacher sees the new drawable. The null check matters because
        // the superclass constructor can set a drawable while attacher is still null.
        super.setImageDrawable(drawable);
        if (attacher != null)
            attacher.update();
    }

    public AttacherImageView(Context context) {
        super(context);
    }

    public AttacherImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttacherImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
