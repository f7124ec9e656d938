/*
 * Base adapter that shows a typed item list in a RecyclerView, with an optional header, footer and
 * empty view added around the items. The layout-position mapping is split between three methods:
 * getItemCount adds one slot for each extra view, getItemViewType maps each position to a type,
 * and getRealPosition turns a layout position back into a data index. Subclasses supply only the
 * item holders and binding, through onCreateDefaultViewHolder and convert. Item entry animations
 * run when a holder is attached to the window, using the shared animations array, interpolator,
 * duration and the lastPosition counter.
 */
package com.calnevio.image.edit.adapter;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * VH is the holder type that subclasses create for normal items. Header, footer and empty rows use
 * the inner Holder, cast to VH.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Private view-type codes returned by getItemViewType. Only TYPE_NORMAL rows reach convert.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * Backing list. setDatas swaps in the caller's list itself, while replaceAll copies items into
     * the current list.
     */
    private List<T> data = new ArrayList<>();
    private View headerView;
    private View footerView;
    private View emptyView;
    private OnItemClickListener<T> onItemClickListener;

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are marked changed so they bind again, because each click
        // listener keeps the index it captured at bind time.
        notifyItemRangeChanged(position, data.size() - position);
    }

    /**
     * 首次进入程序的时候只执行动画，后续不执行动画
     */
    private boolean firstOnly = false;
    /**
     * Codes accepted by setAnimation. Any other value reaches its default branch.
     */
    public static final int ANIMATION_ALPHA_IN = 1;
    public static final int ANIMATION_SCALE_IN = 2;
    public static final int ANIMATION_SLIDE_IN_BOTTOM = 3;
    public static final int ANIMATION_SLIDE_IN_LEFT = 4;
    public static final int ANIMATION_SLIDE_IN_RIGHT = 5;
    public static final int ANIMATION_SLIDE_IN_TOP = 6;

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    /**
     * A source-only marker used on setAnimation's parameter. Since it has no members or constraint
     * annotations, the compiler does not check the values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimationType {}

    /**
     * RecyclerView的item动画加载状态
     */
    private boolean openAnimation = false;

    public void openLoadAnimation() {
        this.openAnimation = true;
    }

    public void closeLoadAnimation() {
        this.openAnimation = false;
    }

    /**
     * Layout position of the last animated item. With firstOnly it keeps items that were already
     * shown from animating again when they scroll back into view.
     */
    private int lastPosition = -1;

    /**
     * 设置RecyclerView的item的动画样式
     */
    private TimeInterpolator interpolator = new LinearInterpolator();
    private int duration = 300;
    /**
     * Default animation when none is chosen. With an array of length 1, every position uses this
     * entry.
     */
    private BaseAnimation[] animations = {new AlphaInAnimation()};


    // 设置预定义的Item动画样式
    public void setAnimation(@AnimationType int animationType) {
        // Maps one code to a new animation instance and passes it on as a single-element array,
        // which also turns animations on.
        BaseAnimation baseAnimation = null;
        switch (animationType) {
            case ANIMATION_ALPHA_IN:
                baseAnimation = new AlphaInAnimation();
                break;
            case ANIMATION_SCALE_IN:
                baseAnimation = new ScaleInAnimation();
                break;
            case ANIMATION_SLIDE_IN_BOTTOM:
                baseAnimation = new SlideInBottomAnimation();
                break;
            case ANIMATION_SLIDE_IN_LEFT:
                baseAnimation = new SlideInLeftAnimation();
                break;
            case ANIMATION_SLIDE_IN_RIGHT:
                baseAnimation = new SlideInRightAnimation();
                break;
            case ANIMATION_SLIDE_IN_TOP:
                baseAnimation = new SlideInTopAnimation();
                break;
            default:
                break;
        }
        setAnimations(baseAnimation);
    }

    /**
     * Setting animations always turns animation on, even if closeLoadAnimation was called earlier.
     */
    public void setAnimations(BaseAnimation... animations) {
        openAnimation = true;
        this.animations = animations;
    }

    /**
     * 设置RecyclerView的item动画样式，item动画插顺器
     *
     * @param animations    动画
     * @param interpolator  插顺器
     */
    public void setAnimationsWithInterpolator(BaseAnimation[] animations, TimeInterpolator interpolator) {
        setAnimations(animations);
        setInterpolator(interpolator);
    }

    /**
     * 设置RecyclerView的item动画样式，item动画插顺器，设置item动画时长
     *
     * @param animations
     * @param interpolator
     * @param duration
     */
    public void setAnimationsWithInterpolatorAndDuration(BaseAnimation[] animations, TimeInterpolator interpolator
            , int duration) {
        setAnimations(animations);
        setInterpolator(interpolator);
        // Duration in milliseconds, applied by startAnimator to each animator it starts.
        this.duration = duration;
    }

    public void addFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(0);
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * 设置item动画插顺器
     *
     * @param interpolator
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    protected void startAnimator(Animator anim) {
        // Animator and its setters exist from API 11, so animations are skipped on older
        // platforms.
        if (Build.VERSION.SDK_INT >= 11) {
            anim.setInterpolator(interpolator);
            anim.setDuration(duration).start();
        }
    }

    /**
     * app页面首次加载item的动画
     *
     * @param holder RecyclerView.ViewHolder
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (openAnimation) {
            // The layout position includes the header slot, so with a header the first data row is
            // position 1.
            int defaultPosition = holder.getLayoutPosition();
            // Without firstOnly every attach animates. With it, only positions past lastPosition
            // do, so scrolling back up leaves rows still.
            if (!firstOnly || defaultPosition > lastPosition) {
                // Animations rotate by position. For example, with 3 animations, position 7 uses
                // entry 7 % 3 = 1.
                final Animator[] animators = animations[defaultPosition % animations.length].createAnimators(holder.itemView);
                for (Animator anim : animators) {
                    startAnimator(anim);
                }
                lastPosition = holder.getLayoutPosition();
            }
        }
    }
    
    public void addData(T data) {
        this.data.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        int itemViewType = holder.getItemViewType();
        // Header, footer and empty rows are stretched across all columns of a staggered grid and
        // are never animated.
        if (itemViewType == TYPE_HEADER || itemViewType == TYPE_FOOTER || itemViewType == TYPE_EMPTY) {
            setFullSpan(holder);
        } else {
            addAnimation(holder);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with a header and footer give 7. With no items, an empty view and a
        // header, the count is 2.
        int itemCount = data.size();
        if (headerView != null) {
            itemCount++;
        }

        if (footerView != null) {
            itemCount++;
        }
         // 有数据显示数据，没数据显示空布局
        if (emptyView != null && data.size() == 0) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if(headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // The footer check comes before the empty check, so the footer keeps the last slot even
        // when the list is empty. Header, empty view and footer then sit at positions 0, 1 and 2.
        if(footerView != null && position == getItemCount() - 1){
            return TYPE_FOOTER;
        }
        // When the data is empty, every slot that is not the header or footer is the empty slot.
        if(emptyView != null && data.size() == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDatas(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyItemChanged(0);
    }
    
    public int getDataCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A GridLayoutManager learns span sizes from this lookup, but only if it is set before the
        // adapter is attached.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // Special rows take the whole row. For example, with a span count of 3, a
                    // header returns 3 and each item returns 1.
                    return getItemViewType(position) == TYPE_FOOTER
                            || getItemViewType(position) == TYPE_HEADER ||
                            getItemViewType(position) == TYPE_EMPTY ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * This is the staggered-grid counterpart to the grid span lookup, applied per holder through
     * its layout params.
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Special views are wrapped as they are, so each of those views backs exactly one holder.
        if (headerView != null && viewType == TYPE_HEADER) {
            return (VH) new Holder(headerView);
        }
        if (footerView != null && viewType == TYPE_FOOTER) {
            return (VH) new Holder(footerView);
        }
        if (emptyView != null && viewType == TYPE_EMPTY) {
            return (VH) new Holder(emptyView);
        }
        // Any other type, including TYPE_NORMAL, goes to the subclass.
        return onCreateDefaultViewHolder(parent, viewType);
    }

    /**
     * RecyclerView的item点击点击事件回调接口
     *
     * @param <T> 数据泛型
     */
    public interface OnItemClickListener<T> {
        /**
         * item被点击事件回调
         *
         * @param position adapter的位置
         * @param object   被点击的数据
         */
        void onItemClick(int position, T object);
    }

    /**
     * 设置setOnItemClickListener
     *
     * @param onItemClickListener OnItemClickListener<T>
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<T> data) {
        int position = this.data.size();
        if (position != 0) {
            position--;
        }
        this.data.addAll(data);
        notifyItemRangeChanged(position, data.size());
    }

    /**
     * Replaces all items via the {@link List#clear} and {@link List#addAll} methods
     * and notifies any registered observers that the data set has been changed.
     */
    public void replaceAll(List<T> data) {
        // Clearing and filling the same list keeps any reference returned by getData pointing at
        // the current data.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        int itemViewType = getItemViewType(position);
        // Special rows hold ready-made views and are not bound.
        if (itemViewType != TYPE_NORMAL) return;
        // This comes from the holder's layout position rather than the position parameter, shifted
        // back past the header.
        final int realPosition = getRealPosition(holder);
        final T item = data.get(realPosition);
        convert(holder, realPosition, item);
        if (onItemClickListener != null) {
            // The listener is set again on every bind, replacing the one from the holder's
            // previous item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(realPosition, item);
                }
            });
        }
    }

    /**
     * For example, with a header, layout position 3 maps to data index 2. Without one, the two are
     * equal.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    public abstract void convert(VH holder, int position, T item);
    public abstract VH onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    /**
     * A plain holder for header, footer and empty views, which need no binding of their own.
     */
    public class Holder<VH> extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it need a matching notify call.
     */
    public List<T> getData() {
        return data;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getHeaderView() {
        return headerView;
    }
}
