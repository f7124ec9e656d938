/*
 * Shows a moment's like count, a "see more" label on the same line and, below them, a horizontal
 * row of liker avatars with names. updateLikes refills the list that LikesAdapter reads by
 * reference, notifies the adapter and sets the count text. setOnLikesClickListener hands one
 * listener to the see-more label and, through a soft reference, to the adapter's item clicks. Both
 * click paths ignore repeats within 800 ms. The row is a RecyclerView subclass that reports it
 * cannot scroll horizontally.
 */
package com.calnevio.moment.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.database.entity.UserTable;
import com.dorlarix.basic.ext.FuncExtKt;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;
import com.calnevio.moment.adapter.bean.LikedUserBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <apiNote>
 * 点赞简易视图
 * </apiNote>
 */
public final class MomentLikesSimpleView extends ConstraintLayout {

    /**
     * This same list instance is handed to LikesAdapter, with no copy made, so updateLikes is the
     * place to change it: each change must be followed by an adapter notification.
     */
    private final List<LikedUserBean> likedList = new ArrayList<>();
    private final LikesAdapter likesAdapter;
    private final AppCompatTextView likedCountView;
    private final RecyclerView likesRecyclerView;
    private final AppCompatTextView seeMoreView;

    /**
     * Stays null until setOnLikesClickListener is called; while it is null, see-more clicks do
     * nothing.
     */
    private LikesClickListener likesClickListener = null;


    public MomentLikesSimpleView(Context context) {
        this(context, null);
    }

    public MomentLikesSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentLikesSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final UiUtil resources = UiUtil.INSTANCE;

        final int dp15 = resources.dpToPx(15.0F);
        // Only the bottom gets padding; the count view's own top padding supplies the space above
        // it.
        setPadding(0, 0, 0, dp15);
        setBackground(UiUtil.INSTANCE.getAttrDrawable(context, R.attr.title_bar_background_color));

        // 赞的数量
        likedCountView = new AppCompatTextView(context);
        // It gets a generated id so the see-more label and the avatar row can constrain themselves
        // to it.
        final AppCompatTextView countView = likedCountView;
        countView.setId(ViewGroup.generateViewId());
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(UiUtil.INSTANCE.getAttrColor(context, R.attr.title_color));
        countView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        countView.setPadding(0, dp15, 0, 0);
        final ConstraintLayout.LayoutParams countViewLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        countViewLp.bottomToBottom = countView.getId();
        countViewLp.setMarginStart(dp15);
        // Pinned to the parent's start, with a 15 dp margin matching the avatar row below.
        countViewLp.startToStart = LayoutParams.PARENT_ID;
        addView(countView, countViewLp);

        // 查看更多
        final AppCompatTextView seeMoreView = new AppCompatTextView(context);
        this.seeMoreView = seeMoreView;
        seeMoreView.setId(ViewGroup.generateViewId());
        seeMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        seeMoreView.setTextColor(UiUtil.INSTANCE.getAttrColor(context, R.attr.small_title_color));
        seeMoreView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        seeMoreView.setText(resources.getString(R.string.see_more));
        final ConstraintLayout.LayoutParams seeMoreLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Lines up its bottom with the count text, placing both on one row with see-more at the
        // far end.
        seeMoreLp.bottomToBottom = likedCountView.getId();
        seeMoreLp.setMarginEnd(dp15);
        seeMoreLp.endToEnd = LayoutParams.PARENT_ID;
        addView(seeMoreView, seeMoreLp);

        // 展示赞的头像
        likesRecyclerView = new NoHorizontalScrollRecyclerView(context, null, 0);
        likesRecyclerView.setLayoutManager(new LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false));
        final ConstraintLayout.LayoutParams likesRecyclerViewLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The row hangs under the count view, with a 15 dp gap and the same start inset.
        likesRecyclerViewLp.topToBottom = countView.getId();
        likesRecyclerViewLp.setMarginStart(dp15);
        likesRecyclerViewLp.topMargin = dp15;
        likesRecyclerView.setLayoutParams(likesRecyclerViewLp);
        // Nested scrolling is turned off, so the row does not take part in a scrolling parent's
        // nested scroll.
        likesRecyclerView.setNestedScrollingEnabled(false);
        addView(likesRecyclerView);

        // Shares likedList by reference: updateLikes only has to refill it and notify.
        likesAdapter = new LikesAdapter(context, likedList);
        ((NoHorizontalScrollRecyclerView) likesRecyclerView).setAdapter(likesAdapter);

        // 点击查看更多
        ViewClickUtils.forbidAccessibility(seeMoreView);
        seeMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click counts only if more than 800 ms have passed since the last accepted one;
                // for example, with a last click at 1000 ms, a click at 1500 is ignored and a
                // click at 1900 is accepted.
                final long lastClickTime = ViewClickUtils.getLastClickTime(seeMoreView);
                final long nowTime = System.currentTimeMillis();
                if ((nowTime - lastClickTime > 800L) || seeMoreView instanceof Checkable) {
                    // The time is stored only for accepted clicks, so ignored taps do not push the
                    // window forward.
                    ViewClickUtils.setLastClickTime(seeMoreView, nowTime);
                    // The field is read when the click happens, so a listener set after
                    // construction still receives it.
                    final LikesClickListener onLikesClickListener = likesClickListener;
                    if (onLikesClickListener != null) {
                        onLikesClickListener.onSeeMoreClick();
                    }
                }
            }
        });
    }

    /**
     * <apiNote>
     * 更新点赞数量
     * </apiNote>
     */
    public final void updateLikes(final int likeCount,
                                  final List<LikedUserBean> likedUserList) {
        // Clearing and then adding replaces the whole set, and likedUserList must be non-null for
        // addAll. The row then shows exactly the entries passed in, in that order.
        likedList.clear();
        likedList.addAll(likedUserList);
        // Rebinds every visible item, since the list may have changed in any way.
        likesAdapter.notifyDataSetChanged();
        // The shown count comes from likeCount and not from the list size. For example, 120 likes
        // can be shown with a list of only 10 avatars.
        likedCountView.setText(UiUtil.INSTANCE.getFormattedString(R.string.liked_count, likeCount));
    }

    /**
     * <apiNote>
     * 点赞用户点击事件回调
     * </apiNote>
     */
    public final void setOnLikesClickListener(final LikesClickListener onLikesClickListener) {
        // The view keeps a strong reference here, while the adapter keeps only a soft one. This
        // field keeps the listener reachable for item clicks while the view is alive.
        likesClickListener = onLikesClickListener;
        likesAdapter.setOnLikesClickListener(onLikesClickListener);
    }


    /**
     * canScrollHorizontally returns false in both directions, so anything asking this view whether
     * it can scroll sideways is told no.
     */
    private static final class NoHorizontalScrollRecyclerView extends RecyclerView {

        public NoHorizontalScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public boolean canScrollHorizontally(int direction) {
            return false;
        }
    }

    /**
     * onLikeClick receives the entry at the tapped avatar's current position; onSeeMoreClick fires
     * from the see-more label.
     */
    public interface LikesClickListener {

        void onLikeClick(final LikedUserBean likedUser);

        void onSeeMoreClick();
    }

    /**
     * Renders each entry of the shared likedList as a fixed-width LikedItemView. Item clicks reach
     * the listener only while the soft reference still holds it.
     */
    static final class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.LikeViewHolder> {

        private final Context context;
        private final List<LikedUserBean> likedList;

        /**
         * Filled on the first getItemWidth call and then reused for every row this adapter
         * creates.
         */
        private final kotlin.Lazy itemWidth$delegate;
        /**
         * Null until a listener is set; while it is null, or after the referent is cleared, item
         * clicks are silently dropped.
         */
        private SoftReference<LikesClickListener> listenerRef;

        public LikesAdapter(Context context, List<LikedUserBean> likedList) {
            super();
            this.context = context;
            this.likedList = likedList;
            this.itemWidth$delegate = kotlin.LazyKt.lazy(ItemWidthProvider.INSTANCE);
        }

        @Override
        public int getItemCount() {
            return likedList.size();
        }

        @Override
        public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LikedItemView itemView = new LikedItemView(context);
            // Every item is the same fixed width from ItemWidthProvider, and its height wraps the
            // avatar and name.
            itemView.setLayoutParams(new ConstraintLayout.LayoutParams(getItemWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT));
            return new LikeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(LikeViewHolder holder, int position) {
            // Returns without binding, leaving the old content, when FuncExtKt.isIndexValid
            // rejects the position.
            if (!FuncExtKt.isIndexValid(position, likedList)) return;
            final LikedUserBean likedBean = likedList.get(position);
            final LikedItemView likedItemView = holder.getLikedItemView();
            likedItemView.bind(likedBean);

            final View itemView = holder.itemView;
            ViewClickUtils.forbidAccessibility(itemView);
            // A new listener is set on each bind and replaces the one left by the holder's
            // previous binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final long lastClickTime = ViewClickUtils.getLastClickTime(itemView);
                    final long nowTime = System.currentTimeMillis();
                    // This is the same 800 ms debounce as the see-more label, tracked separately
                    // for each item view.
                    if ((nowTime - lastClickTime > 800L) || itemView instanceof Checkable) {
                        ViewClickUtils.setLastClickTime(itemView, nowTime);
                        final SoftReference<LikesClickListener> listenerRef = LikesAdapter.this.listenerRef;
                        if (listenerRef != null) {
                            final LikesClickListener likesClickListener = listenerRef.get();
                            if (likesClickListener != null) {
                                // The position is read again at click time instead of capturing
                                // the bound position, so a click after the list changes reports
                                // the entry now in that slot.
                                final int adapterPosition = holder.getAdapterPosition();
                                if (FuncExtKt.isIndexValid(adapterPosition, likedList)) {
                                    likesClickListener.onLikeClick(likedList.get(adapterPosition));
                                }
                            }
                        }
                    }
                }
            });
        }

        private int getItemWidth() {
            // Lazy returns Object; the boxed Integer from ItemWidthProvider is unboxed through
            // Number.
            return ((Number) itemWidth$delegate.getValue()).intValue();
        }

        public final void setOnLikesClickListener(final LikesClickListener likesClickListener) {
            // Each call wraps the listener in a new SoftReference. Passing null gives a reference
            // whose get() is null, which turns item clicks off.
            listenerRef = new SoftReference<>(likesClickListener);
        }

        static final class LikeViewHolder extends RecyclerView.ViewHolder {

            private final LikedItemView likedItemView;

            public LikeViewHolder(final LikedItemView likedItemView) {
                super(likedItemView);
                this.likedItemView = likedItemView;
            }

            public final LikedItemView getLikedItemView() {
                return likedItemView;
            }
        }

        /**
         * An avatar square sits centered at the top, with a single-line, end-ellipsized name under
         * it. The name's fixed width equals the item width.
         */
        static final class LikedItemView extends ConstraintLayout {
            private final kotlin.Lazy avatarSize$delegate;
            private final kotlin.Lazy maxNameWidth$delegate;

            private final RoundedImageView avatarView;
            private final AppCompatTextView nameView;

            public LikedItemView(Context context) {
                super(context);
                this.avatarSize$delegate = kotlin.LazyKt.lazy(AvatarSizeProvider.INSTANCE);
                this.maxNameWidth$delegate = kotlin.LazyKt.lazy(MaxNameWidthProvider.INSTANCE);

                // 头像
                final ConstraintLayout.LayoutParams avatarViewLp = new ConstraintLayout.LayoutParams(getAvatarSize(), getAvatarSize());
                // Constraining to both the start and end of the parent centers the square avatar
                // horizontally in the item.
                avatarViewLp.topToTop = LayoutParams.PARENT_ID;
                avatarViewLp.startToStart = LayoutParams.PARENT_ID;
                avatarViewLp.endToEnd = LayoutParams.PARENT_ID;
                final RoundedImageView avatarView = new RoundedImageView(context);
                this.avatarView = avatarView;
                avatarView.setId(ViewGroup.generateViewId());
                final UiUtil resources = UiUtil.INSTANCE;
                avatarView.setCornerRadius(resources.dpToPx(6.0F));

                // 名字
                final ConstraintLayout.LayoutParams nameViewLp = new ConstraintLayout.LayoutParams(getMaxWidthSize(), 0);
                // The name is placed 5 dp below the avatar. Its id was generated before this
                // reference, so the constraint resolves.
                nameViewLp.topToBottom = avatarView.getId();
                nameViewLp.startToStart = LayoutParams.PARENT_ID;
                nameViewLp.endToEnd = LayoutParams.PARENT_ID;
                nameViewLp.topMargin = resources.dpToPx(5.0F);
                final AppCompatTextView nameView = new AppCompatTextView(context);
                this.nameView = nameView;
                nameView.setId(ViewGroup.generateViewId());
                nameView.setGravity(Gravity.CENTER_HORIZONTAL);
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                nameView.setTextColor(UiUtil.INSTANCE.getAttrColor(context, R.attr.small_content_color));
                // Long names are cut to one line ending in an ellipsis so they fit the fixed label
                // width.
                nameView.setMaxLines(1);
                nameView.setEllipsize(TextUtils.TruncateAt.END);

                addView(avatarView, avatarViewLp);
                addView(nameView, nameViewLp);
            }

            public final void bind(LikedUserBean likedBean) {
                final UserTable userInfo = likedBean.getUser();
                // A missing user or a null show name becomes an empty string, so the label is
                // cleared instead of keeping a recycled row's text.
                String name = userInfo == null ? null : userInfo.getShowName();
                if (name == null) {
                    name = "";
                }
                nameView.setText(name);
                // With no user record, the avatar is loaded with an empty image path and the
                // bean's own uid, and the last flag is true. Otherwise the user's avatar path and
                // uid are used with that flag false.
                if (userInfo == null) {
                    SimpleUtils.INSTANCE.loadAvatar(getContext(), "", name, avatarView, likedBean.getUid(), true, true);
                } else {
                    SimpleUtils.INSTANCE.loadAvatar(getContext(), userInfo.getAvatar(), name, avatarView, userInfo.getUid(), true, false);
                }
            }

            private final int getAvatarSize() {
                return ((Number) avatarSize$delegate.getValue()).intValue();
            }

            private final int getMaxWidthSize() {
                return ((Number) maxNameWidth$delegate.getValue()).intValue();
            }
        }
    }
}
