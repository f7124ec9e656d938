/*
 * Shows a moment's comment count and, when there are none, an empty-state panel whose taps reach
 * an EmptyClickListener. The constructor inflates the layout into this view and keeps the count
 * text and the empty panel; setCount switches between them. The panel's throttled click handler
 * fetches the listener through the static accessor when the click happens.
 */
package com.calnevio.moment.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MomentCommentsCountSimpleView extends ConstraintLayout {
    /**
     * Null until setEmptyClickListener is called; taps on the empty panel do nothing until then.
     */
    private EmptyClickListener emptyClickListener;
    private final AppCompatTextView countView;
    private final ConstraintLayout emptyView;

    public interface EmptyClickListener {
        void onEmptyClick();
    }

    public MomentCommentsCountSimpleView(Context context) {
        this(context, null, 0);
    }

    public MomentCommentsCountSimpleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Bit 2 of mask drops the attribute set and bit 4 drops defStyleAttr; for example, mask 6
     * yields the three-argument call with null and 0.
     */
    public MomentCommentsCountSimpleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Gives ThrottledClickListener in the same package read access to the private listener field.
     */
    public static EmptyClickListener getEmptyClickListener(MomentCommentsCountSimpleView view) {
        return view.emptyClickListener;
    }

    public final void setCount(int count) {
        // Zero and negative counts both display as 0 (for example, -3 shows the zero-count text)
        // and make the empty panel visible; positive counts hide it.
        if (count > 0) {
            this.emptyView.setVisibility(View.GONE);
            this.countView.setText(UiUtil.INSTANCE.getString(R.string.comment_count, Integer.valueOf(count)));
            return;
        }
        AppCompatTextView appCompatTextView = this.countView;
        UiUtil string = UiUtil.INSTANCE;
        appCompatTextView.setText(string.getString(R.string.comment_count, Integer.valueOf(0)));
        this.emptyView.setVisibility(View.VISIBLE);
    }

    public final void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        // A null argument fails here, so once a listener is set it can be replaced but never
        // cleared.
        Intrinsics.checkNotNullParameter(emptyClickListener, "emptyClickListener");
        this.emptyClickListener = emptyClickListener;
    }

    public MomentCommentsCountSimpleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.component_moment_comment_counts_layout, this, true);

        View allCommentView = findViewById(R.id.allComment);
        Intrinsics.checkNotNullExpressionValue(allCommentView, "findViewById(id)");
        AppCompatTextView allCommentText = (AppCompatTextView) allCommentView;
        View countMomentView = findViewById(R.id.countMoment);
        Intrinsics.checkNotNullExpressionValue(countMomentView, "findViewById(id)");
        this.countView = (AppCompatTextView) countMomentView;
        View emptyCommentView = findViewById(R.id.emptyComment);
        Intrinsics.checkNotNullExpressionValue(emptyCommentView, "findViewById(id)");
        ConstraintLayout constraintLayout = (ConstraintLayout) emptyCommentView;
        this.emptyView = constraintLayout;
        ViewClickUtils.forbidAccessibility(constraintLayout);
        // Taps within 800 ms of the last accepted tap on the panel are ignored.
        constraintLayout.setOnClickListener(new ThrottledClickListener(constraintLayout, 800, this));
    }
}
