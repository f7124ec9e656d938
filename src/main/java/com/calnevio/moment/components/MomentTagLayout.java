/*
 * Lays out a moment's tags as text chips in a FlexboxLayout that wraps them into rows. setTags
 * gives each tag a "# " prefix, hides every child, then reuses existing text views in order and
 * creates new ones only past the end; the code here never removes a chip. Each chip's
 * DebounceClickListener reads the listener through the static getClickListenerRef. The listener is
 * held only weakly, so the caller must keep its own reference. After each size change, the
 * layout's top margin is set to 10 dp on the UI thread.
 */
package com.calnevio.moment.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import com.calnevio.utils.thread.ThreadUtils;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;
import com.google.android.flexbox.FlexboxLayout;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class MomentTagLayout extends FlexboxLayout {
    /**
     * Pixel margins from the constructor: the end and bottom margins space the chips, and
     * topMargin is applied to this layout after size changes.
     */
    private int endMargin;
    private int bottomMargin;
    private int topMargin;

    private WeakReference<OnTagClickListener> clickListenerRef;

    /**
     * Static accessor used by DebounceClickListener; it returns null until a listener has been
     * set.
     */
    public static WeakReference<OnTagClickListener> getClickListenerRef(MomentTagLayout layout) {
        return layout.clickListenerRef;
    }

    /**
     * Stores the formatted tag both as text and under moment_tag_id, and appends the chip after
     * all existing children. The chip is both the debounce key and the text source.
     */
    private final AppCompatTextView createTagView(String tag) {
        AppCompatTextView view = new AppCompatTextView(this.getContext());
        view.setId(generateViewId());
        view.setBackgroundResource(R.drawable.tag_light_shape);
        view.setTextColor(ResourceUtils.INSTANCE.getColor(R.color.color_007EFA));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        int id = R.id.moment_tag_id;
        view.setTag(id, tag);
        view.setText(tag);
        MarginLayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, this.endMargin, this.bottomMargin);
        this.addView((View) view, lp);
        ViewClickUtils.forbidAccessibility(view);
        view.setOnClickListener(new DebounceClickListener(view, 800L, this, view));
        return view;
    }

    /**
     * The prefix is added only when "# " is missing, compared case-sensitively: "a" becomes "# a"
     * and "# a" stays as it is, but "#a" becomes "# #a".
     */
    private final String formatTag(String tag) {
        StringBuilder sb = new StringBuilder();
        if (!StringsKt.startsWith(tag, "# ", false)) {
            sb.append("# ");
        }

        sb.append(tag);
        String builder = sb.toString();
        return builder;
    }

    public final void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        WeakReference<OnTagClickListener> listenerRef = this.clickListenerRef;
        if (listenerRef != null) {
            listenerRef.clear();
        }

        this.clickListenerRef = new WeakReference<>(onTagClickListener);
    }


    /**
     * Kotlin default-argument style: when bit 2 of mask is set, the listener argument counts as
     * omitted and null is passed on.
     */
    public static void setTagsDefault(MomentTagLayout layout, List tags, OnTagClickListener onTagClickListener, int mask, Object marker){
        if ((mask & 2) != 0) {
            onTagClickListener = null;
        }
        layout.setTags(tags, onTagClickListener);
    }

    /**
     * A null listener keeps the previously set one, unlike setOnTagClickListener, which always
     * replaces it.
     */
    public final void setTags(List<String> tags, OnTagClickListener onTagClickListener) {
        if (onTagClickListener != null) {
            WeakReference<OnTagClickListener> listenerRef = this.clickListenerRef;
            if (listenerRef != null) {
                listenerRef.clear();
            }

            this.clickListenerRef = new WeakReference<>(onTagClickListener);
        }

        this.setVisibility(tags.isEmpty() ^ true ? VISIBLE : GONE);
        Iterator iterator = ViewGroupKt.getChildren((ViewGroup)this).iterator();

        while(iterator.hasNext()) {
            View child = (View)iterator.next();
            child.setVisibility(View.GONE);
        }

        // existing tag views are reused in order; missing ones are created
        int length = tags.size();
        int index = 0;
        int i = 0;

        // index and i advance together. Example: with two existing chips and three tags, the first
        // two chips are reused and a third is created; surplus older chips stay GONE.
        while(true) {
            if (index >= length) {
                return;
            }

            int i2 = i + 1;
            String tag = this.formatTag(tags.get(index));
            int id = R.id.moment_tag_id;
            View targetChild = this.getChildAt(i);
            if (targetChild instanceof AppCompatTextView) {
                ((AppCompatTextView)targetChild).setText(tag);
                targetChild.setTag(id, tag);
                targetChild.setVisibility(View.VISIBLE);
            } else {
                this.createTagView(tag);
            }

            ++index;
            i = i2;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final class TopMarginUpdater extends Lambda implements Function0 {
            @Override
            public Object invoke(){
                updateTopMargin();
                return Unit.INSTANCE;
            }

            public final void updateTopMargin() {
                ViewGroup.LayoutParams params = MomentTagLayout.this.getLayoutParams();
                if (params != null) {
                    MarginLayoutParams params1 = (MarginLayoutParams) params;
                    // Returning early when the margin already matches avoids a setLayoutParams
                    // call, and the layout request it triggers, on every size change.
                    if (params1.topMargin == MomentTagLayout.this.topMargin) {
                        return;
                    }
                    // This also sets the left, right and bottom margins to zero.
                    params1.setMargins(0, MomentTagLayout.this.topMargin, 0, 0);
                }
                MomentTagLayout.this.setLayoutParams(params);
            }

            TopMarginUpdater() {
                super(0);
            }
        }
        ThreadUtils.INSTANCE.runOnUiThread(new TopMarginUpdater()::invoke);


    }


    public interface OnTagClickListener {
        void onTagClick(String str);
    }

    public MomentTagLayout(Context context) {
        this(context, null, 0);
    }

    public MomentTagLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MomentTagLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.topMargin = UiUtil.INSTANCE.dpToPx(10.0f);
        this.endMargin = UiUtil.INSTANCE.dpToPx(5.0f);
        this.bottomMargin = UiUtil.INSTANCE.dpToPx(5.0f);
        // In FlexboxLayout, 0 is row direction and 1 is wrap, so chips flow along a line and break
        // onto new lines when they run out of width.
        this.setFlexDirection(0);
        this.setFlexWrap(1);
    }

}
