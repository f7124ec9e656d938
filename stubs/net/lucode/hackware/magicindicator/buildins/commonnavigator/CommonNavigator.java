package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stands in for MagicIndicator's CommonNavigator (not served): a row of tabs from the adapter, with
 * the indicator drawn over them. In adjust mode the tabs share the width equally.
 */
public class CommonNavigator extends FrameLayout {
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the tabs and the indicator. */
    public void onAttachToMagicIndicator() {
        titles.removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView(title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator == null || position >= titles.getChildCount()) return;
        View tab = titles.getChildAt(position);
        View next = position + 1 < titles.getChildCount() ? titles.getChildAt(position + 1) : tab;
        int left = (int) (tab.getLeft() + (next.getLeft() - tab.getLeft()) * positionOffset);
        int right = (int) (tab.getRight() + (next.getRight() - tab.getRight()) * positionOffset);
        indicator.onPageScrolled(position, positionOffset, left, right);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) title.onSelected(i, titles.getChildCount());
            else if (i == selected || selected < 0) title.onDeselected(i, titles.getChildCount());
        }
        selected = position;
        onPageScrolled(position, 0f, 0);
    }
}
