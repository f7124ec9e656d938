/*
 * Shows three selectable titles with an underline image beneath them. Selecting index 0 to 2
 * enlarges the chosen title to 18 and sets the other two to 15, then slides the underline under
 * the chosen one. A click maps the view id to an index and applies it unless it is already
 * selected or comes within 400 ms of the last accepted change. It then reports the index to an
 * optional Kotlin callback. All view lookups go through findCachedView, which memoizes
 * findViewById results by id.
 */
package com.calnevio.moment.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.moment.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MomentTitleCheckView extends ConstraintLayout implements View.OnClickListener {
    /**
     * 标题选中的text size
     */
    private final float selectedTextSize = 18;
    /**
     * 标题未选中的text size
     */
    private final float normalTextSize = 15;
    /**
     * Starts at 1, so the middle title is enlarged at construction.
     */
    private int checkedIndex = 1;
    private Function1<? super Integer, Unit> titleClickListener;
    /**
     * Time of the last accepted title change. It starts at 0, so the first click always passes the
     * 400 ms check.
     */
    private long lastClickTime;
    /**
     * Raw map from view id to view, created on first lookup.
     */
    private HashMap viewCache;

    public MomentTitleCheckView(Context context) {
        this(context, null, 0);
    }

    public MomentTitleCheckView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MomentTitleCheckView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Must run before setCheckView and bindClickListeners, because both look up tv1 to tv3 and
        // bottomLine in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_moment_title_check, this);
        // Before layout every view reports left and width 0, so this call only sets text sizes and
        // animateBottomLine returns without moving the underline.
        setCheckView(checkedIndex);
        bindClickListeners();
    }

    private void bindClickListeners() {
        ((TextView) this.findCachedView(R.id.tv1)).setOnClickListener(this);
        ((TextView) this.findCachedView(R.id.tv2)).setOnClickListener(this);
        ((TextView) this.findCachedView(R.id.tv3)).setOnClickListener(this);
    }

    /**
     * Moves the underline so its center matches the checked title's center, using parent
     * coordinates from getLeft. Example: title left 100 and width 60 give center 130; underline
     * left 40 and width 20 give center 50; so translationX animates to 80. getLeft ignores
     * translation, so the offset is always measured from the underline's laid-out position.
     */
    private void animateBottomLine(View checkedView) {
        int[] loc = new int[2];
        checkedView.getLocationOnScreen(loc);
        int fromX = checkedView.getLeft();
        int checkedWidth = checkedView.getWidth();
        // Returns with no animation whenever the title's left edge or width is 0, as happens
        // before layout.
        if (fromX == 0 || checkedWidth == 0) {
            return;
        }
        loc = new int[2];
        ((AppCompatImageView) this.findCachedView(R.id.bottomLine)).getLocationOnScreen(loc);
        ImageView bottomLine = (ImageView) this.findCachedView(R.id.bottomLine);
        int bottomLeft = bottomLine.getLeft();
        if (bottomLeft != 0) {
            bottomLine = (ImageView) this.findCachedView(R.id.bottomLine);
            if (bottomLine.getWidth() != 0) {
                ImageView lineView = (ImageView) this.findCachedView(R.id.bottomLine);
                float bottomX = (float) bottomLeft + (float) lineView.getWidth() / (float) 2;
                float x = (float) fromX + (float) checkedWidth / (float) 2;
                float offX = x - bottomX;
                // slide the underline from its center to the center of the checked title
                ObjectAnimator transX = ObjectAnimator.ofFloat((AppCompatImageView) this.findCachedView(R.id.bottomLine), "translationX", new float[]{offX});
                transX.setInterpolator(new LinearInterpolator());
                transX.setDuration(200L);
                transX.start();
            }
        }
    }

    public final Function1<Integer, Unit> getOnTitleClickListener() {
        return (Function1<Integer, Unit>) this.titleClickListener;
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v != null) {
            // Clicks within 400 ms of the last accepted change are dropped. lastClickTime is only
            // updated when the selection changes, so clicks on the selected title or an unknown
            // view do not extend the window.
            if (System.currentTimeMillis() - this.lastClickTime <= (long) 400) {
                return;
            }
            // Stays -1 for any other view id, and the index >= 0 check below then ignores the
            // click.
            int index = -1;
            int clickedId = v.getId();
            if (clickedId == R.id.tv1) {
                index = 0;
            } else if (clickedId == R.id.tv2) {
                index = 1;
            } else if (clickedId == R.id.tv3) {
                index = 2;
            }

            if (this.checkedIndex != index && index >= 0) {
                if (checkedIndex == index) {
                    return;
                }

                // The selection is updated before the listener runs, so the callback observes the
                // new state.
                setCheckView(index);
                Function1<? super Integer, Unit> listener = this.titleClickListener;

                if (listener != null) {
                    listener.invoke(index);
                }

                this.lastClickTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Out-of-range indexes are ignored. Calling this directly changes the selection without
     * invoking the listener or touching the click timer.
     */
    public final void setCheckView(int index) {
        if (index >= 0 && 2 >= index) {
            checkedIndex = index;
            TextView checked = null;
            int checkedId;
            if (index == 0) {
                checkedId = R.id.tv1;
                TextView textView = (TextView) findCachedView(R.id.tv1);
                textView.setTextSize(selectedTextSize);
                textView = (TextView) findCachedView(R.id.tv2);
                textView.setTextSize(normalTextSize);
                textView = (TextView) findCachedView(R.id.tv3);
                textView.setTextSize(normalTextSize);
                textView = (TextView) this.findCachedView(checkedId);
                checked = textView;
            } else if (index == 1) {
                TextView textView = (TextView) findCachedView(R.id.tv1);
                textView.setTextSize(normalTextSize);
                checkedId = R.id.tv2;
                textView = (TextView) findCachedView(R.id.tv2);
                textView.setTextSize(selectedTextSize);
                textView = (TextView) findCachedView(R.id.tv3);
                textView.setTextSize(normalTextSize);
                textView = (TextView) this.findCachedView(checkedId);
                checked = textView;
            } else if (index == 2) {
                TextView textView = (TextView) findCachedView(R.id.tv1);
                textView.setTextSize(normalTextSize);
                textView = (TextView) findCachedView(R.id.tv2);
                textView.setTextSize(normalTextSize);
                checkedId = R.id.tv3;
                textView = (TextView) findCachedView(R.id.tv3);
                textView.setTextSize(selectedTextSize);
                textView = (TextView) this.findCachedView(checkedId);
                checked = textView;
            }

            if (checked != null) {
                this.animateBottomLine(checked);
            }
        }

    }

    public final void setOnTitleClickListener(Function1<? super Integer, Unit> listener) {
        this.titleClickListener = listener;
    }

    /**
     * A missing id stores null, so the next call finds nothing cached and calls findViewById
     * again.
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
}
