/*
 * Shows a centered "click to load more" label with 20 dp of vertical padding. Tapping it calls the
 * registered LoadMoreListener, and repeated taps within 800 ms are ignored. The listener is null
 * until setOnFooterLoadMoreListener is called, and taps before then do nothing.
 */
package com.calnevio.moment.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;

/**
 * <apiNote>
 * 动态加载更多Footer
 * </apiNote>
 */
public final class MomentLoadMoreFooterView extends ConstraintLayout {

    /**
     * Read when each tap happens, so it can be set or replaced at any time after construction.
     */
    private LoadMoreListener loadMoreListener = null;

    public MomentLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public MomentLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final UiUtil resources = UiUtil.INSTANCE;
        final int dp20 = resources.dpToPx(20.0F);
        setPadding(0, dp20, 0, dp20);

        final AppCompatTextView textView = new AppCompatTextView(context);
        textView.setId(ViewGroup.generateViewId());
        // The tag_light_shape drawable gives the label its background; the padding above and below
        // comes from the footer itself.
        textView.setBackgroundResource(R.drawable.tag_light_shape);
        textView.setText(resources.getString(R.string.click_to_load_more));
        textView.setTextColor(UiUtil.INSTANCE.getAttrColor(context, R.attr.title_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        final ConstraintLayout.LayoutParams textViewLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Constraining to both the start and end of the parent centers the label horizontally,
        // while the parent's padding spaces it vertically.
        textViewLp.startToStart = LayoutParams.PARENT_ID;
        textViewLp.endToEnd = LayoutParams.PARENT_ID;
        addView(textView, textViewLp);

        // 点击加载更多
        ViewClickUtils.forbidAccessibility(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final long lastClickTime = ViewClickUtils.getLastClickTime(textView);
                final long nowTime = System.currentTimeMillis();
                // A tap is accepted only if more than 800 ms have passed since the last accepted
                // one; for example, taps at 0 ms and 500 ms trigger a single load, and a tap at
                // 900 ms triggers another.
                if ((nowTime - lastClickTime > 800L) || textView instanceof Checkable) {
                    ViewClickUtils.setLastClickTime(textView, nowTime);
                    // The field is copied to a local, so the null check and the call use the same
                    // listener even if the field changes.
                    final LoadMoreListener loadMoreListener = MomentLoadMoreFooterView.this.loadMoreListener;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Passing null turns off load-more taps; the label stays visible but does nothing.
     */
    public final void setOnFooterLoadMoreListener(final LoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    /**
     * <apiNote>
     * 动态加载更多监听
     * </apiNote>
     */
    public interface LoadMoreListener {

        void onLoadMore();
    }
}
