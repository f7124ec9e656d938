/*
 * Shows a post's text in an expandable TopicExpandTextView with a row of clickable hashtag labels
 * in a TPFlowLayout below it. bindData pushes text, icons and the initial expanded flag into the
 * text view, registers this view as its expand listener, then rebuilds the labels from the given
 * list. Expand and collapse events from the text view toggle label visibility and are relayed to a
 * TopicLabelListener, which also receives label clicks. Child views are resolved through a lazily
 * filled id cache.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevio.moment.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class TopicCustomTextView extends RelativeLayout implements TopicExpandTextView.ExpandStatusListener {
    /**
     * Current label strings; replaced by reference in bindData, and null if a null list was passed
     * there.
     */
    private ArrayList<String> labels = new ArrayList<>();

    private TopicLabelListener listener;
    private HashMap viewCache;

    public TopicCustomTextView(Context context) {
        super(context);
        initView();

    }

    public TopicCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public TopicCustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_topic_custom_text_view, this);
    }

    private final void renderLabels() {
        // Null or empty labels only clear the flow layout.
        if (labels == null || labels.size() <= 0) {
            int count = ((TPFlowLayout) findCachedViewById(R.id.tp_flow)).getChildCount();
            ((TPFlowLayout) findCachedViewById(R.id.tp_flow)).removeViews(0, count);
            return;
        }
        int count = labels.size();
        int addIndex = 0;
        int childCount = ((TPFlowLayout) findCachedViewById(R.id.tp_flow)).getChildCount();
        ((TPFlowLayout) findCachedViewById(R.id.tp_flow)).removeViews(0, childCount);

        // Old label views are removed first, then labels are inflated in order; empty strings are
        // skipped without advancing the insert index, so labels ["a", "", "b"] give two views at
        // indexes 0 and 1.
        for (int i = 0; i < count; i++) {
            final String label = labels.get(i);
            if (TextUtils.isEmpty(label)) {
                continue;
            }
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_topic_label, null, false);
            TextView tag = item.findViewById(R.id.tv_label);
            // Each label is shown with a leading '#', e.g. "news" becomes "#news"; the raw label
            // is kept as the view tag and passed to the click listener.
            String text = String.format("#%s", label);
            tag.setText(text);
            tag.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onLabelClick(label);
                }
            });
            tag.setTag(label);
            ((TPFlowLayout) findCachedViewById(R.id.tp_flow)).addView(item, addIndex);
            addIndex++;
        }
    }

    public final void bindData(CharSequence str, boolean isSend, ArrayList<String> tags) {
        Intrinsics.checkNotNullParameter(str, "str");
        // Empty text hides the text view, but text, icons, expanded flag and listener are still
        // applied below.
        if (TextUtils.isEmpty(str)) {
            ((TopicExpandTextView) findCachedViewById(R.id.tv_expand)).setVisibility(GONE);
        } else {
            ((TopicExpandTextView) findCachedViewById(R.id.tv_expand)).setVisibility(VISIBLE);
        }
        ((TopicExpandTextView) findCachedViewById(R.id.tv_expand)).setText(str);
        ((TopicExpandTextView) findCachedViewById(R.id.tv_expand)).setIcons(R.mipmap.icon_mom_down, R.mipmap.icon_mom_up);
        ((TopicExpandTextView) findCachedViewById(R.id.tv_expand)).setExpand(isSend);
        ((TopicExpandTextView) findCachedViewById(R.id.tv_expand)).setExpandStatusListener(this);
        // Label visibility is not set here; it changes only through onExpandChanged.
        labels = tags;
        renderLabels();
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // Labels are visible only while the text is expanded; each change is also relayed to the
        // listener when one is set.
        if (expanded) {
            ((TPFlowLayout) findCachedViewById(R.id.tp_flow)).setVisibility(VISIBLE);
            if (listener != null) {
                listener.onExpanded();
            }
        } else {
            ((TPFlowLayout) findCachedViewById(R.id.tp_flow)).setVisibility(GONE);
            if (null != listener) {
                listener.onCollapsed();
            }
        }
    }

    public final void setOnExpandedListener(TopicLabelListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setChangeState(boolean showTopic) {

    }

    public interface TopicLabelListener {
        void onExpanded();

        void onCollapsed();

        /**
         * Implementers may skip label clicks; the default does nothing beyond a null check on the
         * label.
         */
        default void onLabelClick(String label) {
            TopicLabelListenerDefaults.defaultOnLabelClick(this, label);
        }

        final class TopicLabelListenerDefaults {
            public static void defaultOnLabelClick(TopicLabelListener instance, String label) {
                Intrinsics.checkNotNullParameter(label, "label");
            }
        }
    }

    /**
     * Looks a child up once and memoizes it by id; a missing id stores null, so the lookup is
     * retried on the next call.
     */
    public View findCachedViewById(int i) {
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
