/*
 * Base list adapter for BuyServiceBean rows that keeps a layout resource, an optional selection
 * callback and a multi-select flag for subclasses. The flag and callback are only stored and
 * returned here, and subclasses decide when to read the flag or invoke the callback.
 */
package com.calnevio.base.view.adapter;

import androidx.annotation.LayoutRes;

import com.calnevio.base.bean.serialize.BuyServiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public abstract class BuyServiceBasicAdapter extends BaseQuickAdapter<BuyServiceBean, BaseViewHolder> {

    private final int layoutResId;

    @Nullable
    private Function1<? super BuyServiceBean, Unit> selectListener;

    private boolean multiSelectMode;

    public BuyServiceBasicAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }

    @Nullable
    public final Function1<BuyServiceBean, Unit> getSelectListener() {
        return (Function1<BuyServiceBean, Unit>) selectListener;
    }

    public final boolean getMultiSelectMode() {
        return multiSelectMode;
    }

    @Nullable
    public final BuyServiceBean getCheckedItem() {
        // Scans the data in list order and returns the first checked bean, or null when the list
        // is empty or nothing is checked; if several are checked, the later ones are ignored.
        return getData().stream().filter(BuyServiceBean::isChecked).findFirst().orElse(null);
    }

    public final void setSelectListener(@Nullable Function1<? super BuyServiceBean, Unit> selectListener) {
        this.selectListener = selectListener;
    }

    public final void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
    }
}
