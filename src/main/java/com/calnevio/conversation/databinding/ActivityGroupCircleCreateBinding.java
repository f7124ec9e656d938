/*
 * Gives typed access to the views of one inflated layout: inflate builds the tree from
 * R.layout.activity_group_circle_create and passes it to bind. bind looks up 26 required child
 * views by id, one after another, and builds an immutable holder only when every lookup succeeds.
 * The root is exposed through getRoot and each child through a public final field, so callers need
 * no findViewById or casts of their own. The first missing id aborts binding with a
 * NullPointerException that names that resource.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.RoundImageView;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;
import com.dorlarix.basic.view.wight.AddressView;
import com.dorlarix.basic.view.wight.CircleCreateEdittext;

public final class ActivityGroupCircleCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout cLayoutBottom;

  @NonNull
  public final ConstraintLayout cLayoutSelect;

  @NonNull
  public final CheckBox cbAnonyBottom;

  @NonNull
  public final CheckBox cbAnonyBottomBg;

  @NonNull
  public final CheckBox cbAnonyFloat;

  @NonNull
  public final CircleCreateEdittext etContent;

  @NonNull
  public final FrameLayout fLayoutEmoji;

  @NonNull
  public final ItemViewSwitch itemKeepTop;

  @NonNull
  public final ItemViewSwitch itemNoComment;

  @NonNull
  public final ItemViewSwitch itemShareToGroup;

  @NonNull
  public final ItemViewSimple itemVisibleRange;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final RoundImageView ivSelect;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottomExtra;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvCreateTag;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRecommendNotice;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AddressView viewAddress;

  /**
   * Receives the root plus the 26 child views in the same order bind finds them. It stores them
   * without checking and relies on bind for the non-null guarantee the annotations promise.
   */
  private ActivityGroupCircleCreateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cLayoutBottom, @NonNull ConstraintLayout cLayoutSelect,
      @NonNull CheckBox cbAnonyBottom, @NonNull CheckBox cbAnonyBottomBg,
      @NonNull CheckBox cbAnonyFloat, @NonNull CircleCreateEdittext etContent,
      @NonNull FrameLayout fLayoutEmoji, @NonNull ItemViewSwitch itemKeepTop,
      @NonNull ItemViewSwitch itemNoComment, @NonNull ItemViewSwitch itemShareToGroup,
      @NonNull ItemViewSimple itemVisibleRange, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEmoji, @NonNull RoundImageView ivSelect,
      @NonNull View lineBottom, @NonNull View lineBottomExtra, @NonNull RecyclerView rvSelected,
      @NonNull RecyclerView rvTags, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvCreateTag,
      @NonNull TextView tvPost, @NonNull TextView tvRecommendNotice,
      @NonNull AppCompatTextView tvSelect, @NonNull AppCompatTextView tvTopic,
      @NonNull AddressView viewAddress) {
    this.rootLayout = rootLayout;
    this.cLayoutBottom = cLayoutBottom;
    this.cLayoutSelect = cLayoutSelect;
    this.cbAnonyBottom = cbAnonyBottom;
    this.cbAnonyBottomBg = cbAnonyBottomBg;
    this.cbAnonyFloat = cbAnonyFloat;
    this.etContent = etContent;
    this.fLayoutEmoji = fLayoutEmoji;
    this.itemKeepTop = itemKeepTop;
    this.itemNoComment = itemNoComment;
    this.itemShareToGroup = itemShareToGroup;
    this.itemVisibleRange = itemVisibleRange;
    this.ivBack = ivBack;
    this.ivEmoji = ivEmoji;
    this.ivSelect = ivSelect;
    this.lineBottom = lineBottom;
    this.lineBottomExtra = lineBottomExtra;
    this.rvSelected = rvSelected;
    this.rvTags = rvTags;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvCreateTag = tvCreateTag;
    this.tvPost = tvPost;
    this.tvRecommendNotice = tvRecommendNotice;
    this.tvSelect = tvSelect;
    this.tvTopic = tvTopic;
    this.viewAddress = viewAddress;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from rootView, so it is the top of the
   * inflated tree that a caller adds to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupCircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets none until a caller adds it somewhere. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent only supplies layout params; the view is added manually
    // just below, and only when asked. Passing true for attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.activity_group_circle_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands off to bind, so a freshly inflated tree goes through the same missing-view checks as
    // one bound later.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleCreateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can name the
    // missing view in the error path.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. For example, if both
      // cLayoutSelect and tvPost are absent, only cLayoutSelect is reported, because the search
      // never reaches tvPost.
      id = R.id.cLayoutBottom;
      // findChildViewById searches the children of rootView rather than rootView itself. Its
      // return type is inferred from the variable, so a view of another class under this id fails
      // with ClassCastException at the assignment instead of reaching the null check.
      ConstraintLayout cLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutBottom == null) {
        break missingId;
      }

      id = R.id.cLayoutSelect;
      ConstraintLayout cLayoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutSelect == null) {
        break missingId;
      }

      id = R.id.cbAnonyBottom;
      CheckBox cbAnonyBottom = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonyBottom == null) {
        break missingId;
      }

      id = R.id.cbAnonyBottomBg;
      CheckBox cbAnonyBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonyBottomBg == null) {
        break missingId;
      }

      id = R.id.cbAnonyFloat;
      CheckBox cbAnonyFloat = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonyFloat == null) {
        break missingId;
      }

      id = R.id.etContent;
      // The layout must declare this view with the CircleCreateEdittext class itself or a subclass
      // of it; a plain EditText under this id fails at the assignment.
      CircleCreateEdittext etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fLayoutEmoji;
      FrameLayout fLayoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutEmoji == null) {
        break missingId;
      }

      id = R.id.itemKeepTop;
      ItemViewSwitch itemKeepTop = ViewBindings.findChildViewById(rootView, id);
      if (itemKeepTop == null) {
        break missingId;
      }

      id = R.id.itemNoComment;
      ItemViewSwitch itemNoComment = ViewBindings.findChildViewById(rootView, id);
      if (itemNoComment == null) {
        break missingId;
      }

      id = R.id.itemShareToGroup;
      ItemViewSwitch itemShareToGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemShareToGroup == null) {
        break missingId;
      }

      id = R.id.itemVisibleRange;
      ItemViewSimple itemVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (itemVisibleRange == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      RoundImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // Looked up with the same id as lineBottom.
      View lineBottomExtra = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomExtra == null) {
        break missingId;
      }

      id = R.id.rvSelected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Typed as a ConstraintLayout here, so the layout element with this id must be one.
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCreateTag;
      AppCompatTextView tvCreateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTag == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvRecommendNotice;
      TextView tvRecommendNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendNotice == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.viewAddress;
      AddressView viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      // rootView is cast only after every child lookup has passed. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than a NullPointerException.
      return new ActivityGroupCircleCreateBinding((ConstraintLayout) rootView, cLayoutBottom,
          cLayoutSelect, cbAnonyBottom, cbAnonyBottomBg, cbAnonyFloat, etContent, fLayoutEmoji,
          itemKeepTop, itemNoComment, itemShareToGroup, itemVisibleRange, ivBack, ivEmoji, ivSelect,
          lineBottom, lineBottomExtra, rvSelected, rvTags, scrollView, titleBar, tvCreateTag, tvPost,
          tvRecommendNotice, tvSelect, tvTopic, viewAddress);
    }
    // Reached only through a break, with id equal to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a partly
    // bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
