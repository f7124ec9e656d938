/*
 * A RecyclerView adapter base that holds a list of items and can add an optional header row,
 * footer row and empty-state row around them. getItemCount and getItemViewType decide whether each
 * adapter position is one of these extra rows or a data row. onCreateViewHolder wraps the extra
 * views in Holder and sends data rows to the subclass's createItemViewHolder. onBindViewHolder
 * turns the adapter position back into a data index before calling convert. Extra rows span the
 * full width in grid and staggered layouts, and data rows can play an entrance animation each time
 * they are attached to the window.
 */
package com.fennenex.lib_ganghood.adapter;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    /**
     * Recyclerview data source
     */
    private List<T> data = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType. Codes 0, 2 and 3 mark the extra rows, which
     * onBindViewHolder skips and which are laid out full width.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_EMPTY = 3;
    private View headerView;
    private View footerView;
    private View emptyView;
    /**
     * When true, a row animates only if its position is greater than lastAnimatedPosition, so rows
     * scrolled back into view do not replay their animation.
     */
    private boolean animateFirstOnly = false;
    private boolean animationEnabled = false;
    private TimeInterpolator interpolator = new LinearInterpolator();
    private int duration = 300;
    /**
     * Starts at -1 so that position 0 can animate the first time it appears.
     */
    private int lastAnimatedPosition = -1;
    private OnItemClickListener<T> onItemClickListener;
    //Default animation effects during initialization
    private BaseAnimation[] animations = new BaseAnimation[]{new AlphaInAnimation()};

    public BaseRecyclerAdapter() {
        super();
    }

    /**
     * Add animation for the list item
     *
     * @param holder
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (animationEnabled) {
            int position = holder.getLayoutPosition();
            // With animateFirstOnly off, every attach animates. With it on, only positions past
            // the last animated one do.
            if (!animateFirstOnly || position > lastAnimatedPosition) {
                // Picks an animation by cycling through the array with the layout position: with
                // three animations, position 4 uses animations[1].
                for (Animator anim : animations[position % animations.length].createAnimators(holder.itemView)) {
                    runAnimator(anim);
                }
                lastAnimatedPosition = holder.getLayoutPosition();
            }

        }
    }

    public int getDataSize() {
        return data.size();
    }

    public int getDataPosition(RecyclerView.ViewHolder holder) {
        // Turns the holder's layout position into an index into data by subtracting one when a
        // header takes position 0. For example, with a header, layout position 3 gives data index
        // 2. Footer and empty positions are not adjusted, so the result only means something for
        // data rows.
        int position = holder.getLayoutPosition();
        if (headerView != null) {
            position -= 1;
        }

        return position;
    }

    public void removeItemAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // The range change covers every item after the removed one, so they rebind with their new
        // indexes.
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void removeItem(T t) {
        // indexOf matches with equals and takes the first match. The index is read before removal
        // because the notifications need it.
        int position = data.indexOf(t);
        data.remove(t);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }


    public void setAnimateFirstOnly(boolean animateFirstOnly) {
        this.animateFirstOnly = animateFirstOnly;
    }

    /**
     * Turn on list item animation effect
     */
    public void enableItemAnimation() {
        animationEnabled = true;
    }

    /**
     * Close list item animation effect
     */
    public void disableItemAnimation() {
        animationEnabled = false;
    }

    /**
     * Maps one of the ANIMATION_ constants to a single animation and installs it through
     * setAnimations, which also turns animation on.
     */
    public void setAnimationType(@AnimationType int animationType) {
        BaseAnimation baseAnimation = null;
        switch (animationType) {
            case ANIMATION_ALPHA:
                baseAnimation = new AlphaInAnimation();
                break;
            case ANIMATION_SCALE:
                baseAnimation = new ScaleInAnimation();
                break;
            case ANIMATION_SLIDE_BOTTOM:
                baseAnimation = new SlideInBottomAnimation();
                break;
            case ANIMATION_SLIDE_LEFT:
                baseAnimation = new SlideInLeftAnimation();
                break;
            case ANIMATION_SLIDE_RIGHT:
                baseAnimation = new SlideInRightAnimation();
                break;
            case ANIMATION_SLIDE_TOP:
                baseAnimation = new SlideInTopAnimation();
                break;
        }
        setAnimations(baseAnimation);
    }

    /**
     * Replaces the whole array and enables animation. addAnimation indexes the array by position
     * modulo its length.
     */
    public void setAnimations(BaseAnimation... animations) {
        this.animationEnabled = true;
        this.animations = animations;
    }

    public void setAnimationsWithInterpolator(BaseAnimation[] animations, TimeInterpolator interpolator) {
        setAnimations(animations);
        setInterpolator(interpolator);
    }

    public void setAnimationsWithDuration(BaseAnimation[] animations, TimeInterpolator interpolator, int duration) {
        setAnimations(animations);
        setInterpolator(interpolator);
        // Duration in milliseconds that runAnimator applies to every animator. The default is 300.
        this.duration = duration;
    }

    public void setFooterView(View footerView) {
        // The footer is stored before the count is read, so getItemCount already includes it and
        // the last position is the footer's slot. For example, 4 items and no header give a count
        // of 5, and the insertion is reported at position 4.
        this.footerView = footerView;
        int position = getItemCount() - 1;
        notifyItemInserted(position);


    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes adapter position 0.
        int position = 0;
        notifyItemInserted(position);

    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    protected void runAnimator(Animator animator) {
        // Applies the shared interpolator and duration and starts the animator only on API level
        // 11 (HONEYCOMB) or later. Below that, nothing is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animator.setInterpolator(interpolator);
            animator.setDuration(duration).start();
        }
    }

    /**
     * Add an item to the data source
     *
     * @param t
     */
    public void addData(T t) {
        data.add(t);
        // Appends the item and refreshes the entire list rather than a single position.
        notifyDataSetChanged();
    }

    /**
     * Get the item count, including header, footer and empty view
     */
    @Override
    public int getItemCount() {
        // Example: 5 items with a header and a footer give 7. An empty list with header, footer
        // and empty view gives 3, because the empty view counts only while data is empty.
        int count = data.size();
        if (headerView != null) {
            count++;
        }
        if (footerView != null) {
            count++;
        }
        if (emptyView != null) {
            if (data.size() == 0) {
                count++;
            }
        }

        return count;
    }

    /**
     * Get view type
     *
     * @param position
     */
    @Override
    public int getItemViewType(int position) {
        // The checks run in the order header, footer, empty. With all three and no data, position
        // 0 is the header, position 2 the footer and position 1 the empty view. Every other
        // position is TYPE_ITEM.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        if (emptyView != null && data.size() == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the item in it.
        return position;
    }

    /**
     * Create heterogeneous views
     *
     * @param parent
     * @param viewType
     */
    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Bind an item to its view holder
     *
     * @param position
     * @param item
     */
    public abstract void convert(VH holder, int position, T item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once, when the adapter is attached. In a GridLayoutManager,
        // header, footer and empty rows take the full span count and data rows take one cell.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER
                            || getItemViewType(position) == TYPE_HEADER
                            || getItemViewType(position) == TYPE_EMPTY ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // Extra rows have no data to bind, so they return before any data lookup.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER
                || viewType == TYPE_FOOTER
                || viewType == TYPE_EMPTY) {
            return;
        }

        final int dataPosition = getDataPosition(holder);
        // If the computed index is at or past the end of the list, the last item is bound instead.
        // For example, with 3 items, index 3 binds data.get(2).
        final T item = (dataPosition >= data.size()) ? data.get(data.size() - 1) : data.get(dataPosition);
        convert(holder, dataPosition, item);
        if (onItemClickListener != null) {
            // The listener captures the index and item from this bind, so a click reports them as
            // they were at the last bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(dataPosition, item);
                }
            });
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Extra views are wrapped in Holder and cast to VH without a check. Any other type, or an
        // extra type whose view is unset, goes to createItemViewHolder.
        if (headerView != null && viewType == TYPE_HEADER) {
            return (VH) new Holder(headerView);
        }

        if (footerView != null && viewType == TYPE_FOOTER) {
            return (VH) new Holder(footerView);
        }
        if (emptyView != null && viewType == TYPE_EMPTY) {
            return (VH) new Holder(emptyView);
        }

        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Extra rows are made full span for staggered grids when attached. Data rows go through
        // addAnimation on every attach.
        if (type == TYPE_HEADER
                || type == TYPE_FOOTER
                || type == TYPE_EMPTY) {
            setFullSpan(holder);
        } else {
            addAnimation(holder);
        }
    }

    public List<T> getDatas() {
        return data;
    }

    public void setDatas(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        // Only position 0 is reported as changed when the empty view is set.
        this.emptyView = emptyView;
        int position = 0;
        notifyItemChanged(position);

    }

    /**
     * Limits setAnimationType's argument to the six ANIMATION_ constants in source checks. The
     * annotation is kept in source only.
     */
    @IntDef({ANIMATION_ALPHA, ANIMATION_SCALE, ANIMATION_SLIDE_BOTTOM,
            ANIMATION_SLIDE_LEFT, ANIMATION_SLIDE_RIGHT, ANIMATION_SLIDE_TOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimationType {
    }

    public static final int ANIMATION_ALPHA = 1;
    public static final int ANIMATION_SCALE = 2;
    public static final int ANIMATION_SLIDE_BOTTOM = 3;
    public static final int ANIMATION_SLIDE_LEFT = 4;
    public static final int ANIMATION_SLIDE_RIGHT = 5;
    public static final int ANIMATION_SLIDE_TOP = 6;

    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        // Only StaggeredGridLayoutManager params have a full-span flag. With other layout params,
        // nothing changes.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }

    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called with the data index, not the adapter position, together with the bound item.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public void addDatas(List<T> ts) {
        // The range change starts at the old last index, or 0 when the list was empty, and spans
        // as many positions as were added. For example, 5 existing items plus 3 new ones give
        // notifyItemRangeChanged(4, 3).
        int position = data.size();
        position = (position == 0) ? position : position - 1;
        data.addAll(ts);
        notifyItemRangeChanged(position, ts.size());
    }

    public void replaceDatas(List<T> ts) {
        // Clears and refills the current list object in place, unlike setDatas, which swaps the
        // reference.
        data.clear();
        data.addAll(ts);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Insert item at a specific position
     *
     * @param position
     * @param value    data
     */
    public void addData(int position, T value) {
        // Inserts at the data index, shifting later items, then refreshes all rows.
        data.add(position, value);
        notifyDataSetChanged();
    }

    /**
     * Plain holder that wraps the header, footer and empty views so they can be returned as VH.
     */
    public class Holder<VH> extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
