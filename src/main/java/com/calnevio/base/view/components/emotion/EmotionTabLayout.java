/*
 * Shows one icon tab per ViewPager2 page and keeps tabs and pages in step. setTabs rebuilds the
 * tabGroup row and registers a page callback. Selecting a page highlights its tab through
 * updateTabBackground. Clicking a tab moves the pager to the index packed into that tab's view id.
 * Tab size, padding and margin come from provider singletons, and each instance computes them
 * lazily once.
 */
package com.calnevio.base.view.components.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.base.R;

import java.util.HashMap;

public final class EmotionTabLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Each delegate calls its provider on the first getValue and returns the cached Integer after
     * that; the getters below unbox it.
     */
    private final kotlin.Lazy tabSizeDelegate = kotlin.LazyKt.lazy(TabSizeProvider.INSTANCE);
    private final kotlin.Lazy tabPaddingDelegate = kotlin.LazyKt.lazy(TabPaddingProvider.INSTANCE);
    private final kotlin.Lazy tabMarginDelegate = kotlin.LazyKt.lazy(TabMarginProvider.INSTANCE);
    private ViewPager2 pager;
    /**
     * Created once in the constructor and reused, so setTabs can unregister this same object from
     * a previous pager.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener;

    private HashMap _$_findViewCache;

    private final int getTAB_SIZE() {
        return ((Number)this.tabSizeDelegate.getValue()).intValue();
    }

    private final int getTAB_PADDING() {
        return ((Number)this.tabPaddingDelegate.getValue()).intValue();
    }

    private final int getTAB_MARGIN() {
        return ((Number)this.tabMarginDelegate.getValue()).intValue();
    }

    public EmotionTabLayout(Context context) {
        this(context, null, 0);
    }

    public EmotionTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated layout must contain a LinearLayout with id tabGroup, which every tab method
        // casts and uses.
        LayoutInflater.from(context).inflate(R.layout.component_emotion_tab_layout, this);
        this.pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabBackground(position);
            }
        };
    }

    /**
     * Looks a child up by id once and caches it. A null result is stored too, but because get then
     * returns null, the lookup is repeated on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Builds a TAB_SIZE square image with TAB_MARGIN on both sides and TAB_PADDING all round, and
     * sends its clicks to this layout's onClick.
     */
    private final void addTab(@DrawableRes int icon, int index) {
        AppCompatImageView $this$addTab_u24lambda_u2d0 = new AppCompatImageView(this.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.getTAB_SIZE(), this.getTAB_SIZE());
        params.setMarginStart(this.getTAB_MARGIN());
        params.setMarginEnd(this.getTAB_MARGIN());
        $this$addTab_u24lambda_u2d0.setLayoutParams(params);
        $this$addTab_u24lambda_u2d0.setPadding(this.getTAB_PADDING(), this.getTAB_PADDING(), this.getTAB_PADDING(), this.getTAB_PADDING());
        $this$addTab_u24lambda_u2d0.setImageResource(icon);
        $this$addTab_u24lambda_u2d0.setId(this.toTabId(index));
        $this$addTab_u24lambda_u2d0.setOnClickListener(this);
        ((LinearLayout)this._$_findCachedViewById(R.id.tabGroup)).addView($this$addTab_u24lambda_u2d0);
    }

    /**
     * Sets the 16776960 bits above the low byte and keeps the index in that byte: index 2 gives
     * 16776962, and toTabIndex masks it back to 2. The round trip holds for indexes 0 to 255.
     */
    private final int toTabId(int index) {
        return index | 16776960;
    }

    private final int toTabIndex(int id) {
        return id & 255;
    }

    // 高亮选中的 tab
    private final void updateTabBackground(int position) {
        // A position with no matching tab leaves every highlight as it is.
        if (position >= ((LinearLayout)this._$_findCachedViewById(R.id.tabGroup)).getChildCount()) {
            return;
        }
        LinearLayout tabGroup = (LinearLayout)this._$_findCachedViewById(R.id.tabGroup);
        int childCount = tabGroup.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = ((LinearLayout)this._$_findCachedViewById(R.id.tabGroup)).getChildAt(i);
            // Children that are not image views are skipped; the selected tab gets the round
            // background and every other tab is cleared.
            AppCompatImageView tab = child instanceof AppCompatImageView ? (AppCompatImageView) child : null;
            if (tab != null) {
                if (i == position) {
                    tab.setBackgroundResource(R.drawable.icon_round_background);
                } else {
                    tab.setBackground(null);
                }
            }
        }

    }

    public final void setTabs(Integer[] tabs, ViewPager2 pager) {
        // Unregistering first stops an old pager from still moving the highlight after the tabs
        // are rebuilt.
        if (this.pager != null) {
            this.pager.unregisterOnPageChangeCallback(this.pageChangeListener);
        }
        this.pager = pager;
        ((LinearLayout)this._$_findCachedViewById(R.id.tabGroup)).removeAllViews();
        int i = 0;

        for(int length = tabs.length; i < length; ++i) {
            this.addTab((Integer)tabs[i], i);
        }

        pager.registerOnPageChangeCallback(this.pageChangeListener);
    }

    @Override
    public void onClick(View v) {
        // The pager field from setTabs is read without a null check, so tabs only work after
        // setTabs. The jump is immediate, and the page callback then moves the highlight.
        int index = toTabIndex(v.getId());
        ViewPager2 pager = this.pager;

        pager.setCurrentItem(index, false);
    }
}
