package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.LifeTagView;

/**
 * Binding of layout_common_item_bubble_point.
 */
public abstract class LayoutCommonItemBubblePointBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewHeadPortrait;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LifeTagView tagView;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView bubbleText;

  @NonNull
  public final AppCompatImageView pointIcon;

  @NonNull
  public final AppCompatTextView pointText;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatCheckBox viewCheckbox;

  protected LayoutCommonItemBubblePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewHeadPortrait,
      AppCompatImageView rankIcon,
      AppCompatTextView rankText,
      AppCompatTextView labelText,
      LifeTagView tagView,
      AppCompatTextView valueText,
      AppCompatTextView bubbleText,
      AppCompatImageView pointIcon,
      AppCompatTextView pointText,
      AppCompatCheckBox checkBox,
      AppCompatCheckBox viewCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHeadPortrait = viewHeadPortrait;
    this.rankIcon = rankIcon;
    this.rankText = rankText;
    this.labelText = labelText;
    this.tagView = tagView;
    this.valueText = valueText;
    this.bubbleText = bubbleText;
    this.pointIcon = pointIcon;
    this.pointText = pointText;
    this.checkBox = checkBox;
    this.viewCheckbox = viewCheckbox;
  }

  @NonNull
  public static LayoutCommonItemBubblePointBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonItemBubblePointBinding>inflateInternal(inflater, R.layout.layout_common_item_bubble_point, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonItemBubblePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonItemBubblePointBinding>inflateInternal(inflater, R.layout.layout_common_item_bubble_point, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonItemBubblePointBinding bind(@NonNull View view) {
    return (LayoutCommonItemBubblePointBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_item_bubble_point);
  }
}
