/*
 * Holds direct references to the views of dialog_bubble_point_layout and provides the static entry
 * points that inflate that layout or attach it to an existing view. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * When the caller gives no component, DataBindingUtil's default component is filled in. A subclass
 * finds the views and passes them to the protected constructor, which stores each one in a public
 * final field. The class declares no bindable variables, so callers work with the views directly.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.NoScrollRecycleView;

public abstract class DialogBubblePointLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollRecycleView additionList;

  @NonNull
  public final AppCompatTextView additionTv;

  @NonNull
  public final NoScrollRecycleView bubblePointList;

  @NonNull
  public final AppCompatImageView dbpClose;

  @NonNull
  public final AppCompatImageView dbpImage;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView totalExpTv;

  @NonNull
  public final AppCompatTextView totalSliverTv;

  /**
   * Subclasses must pass the views in exactly this parameter order. _localFieldCount sizes the
   * superclass's table of observed fields.
   */
  protected DialogBubblePointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollRecycleView additionList, AppCompatTextView additionTv,
      NoScrollRecycleView bubblePointList, AppCompatImageView dbpClose, AppCompatImageView dbpImage,
      AppCompatTextView dialogTitleTv, LinearLayout ll1, AppCompatTextView tv,
      ConstraintLayout topLayout, AppCompatTextView timeTv, AppCompatTextView totalExpTv,
      AppCompatTextView totalSliverTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionList = additionList;
    this.additionTv = additionTv;
    this.bubblePointList = bubblePointList;
    this.dbpClose = dbpClose;
    this.dbpImage = dbpImage;
    this.dialogTitleTv = dialogTitleTv;
    this.ll1 = ll1;
    this.tv = tv;
    this.topLayout = topLayout;
    this.timeTv = timeTv;
    this.totalExpTv = totalExpTv;
    this.totalSliverTv = totalSliverTv;
  }

  @NonNull
  public static DialogBubblePointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBubblePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBubblePointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<DialogBubblePointLayoutBinding>inflateInternal(inflater, R.layout.dialog_bubble_point_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBubblePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBubblePointLayoutBinding>inflateInternal(inflater, R.layout.dialog_bubble_point_layout, null, false, component);
  }

  public static DialogBubblePointLayoutBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBubblePointLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from dialog_bubble_point_layout.
    return (DialogBubblePointLayoutBinding)bind(component, view, R.layout.dialog_bubble_point_layout);
  }
}
