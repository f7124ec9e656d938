package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of item_recycle_pharmacy_bubble_point_ranking.
 */
public abstract class ItemRecyclePharmacyBubblePointRankingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView silverText;

  protected ItemRecyclePharmacyBubblePointRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewIcon,
      AppCompatTextView nameText,
      AppCompatTextView silverText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIcon = viewIcon;
    this.nameText = nameText;
    this.silverText = silverText;
  }

  @NonNull
  public static ItemRecyclePharmacyBubblePointRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecyclePharmacyBubblePointRankingBinding>inflateInternal(inflater, R.layout.item_recycle_pharmacy_bubble_point_ranking, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecyclePharmacyBubblePointRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecyclePharmacyBubblePointRankingBinding>inflateInternal(inflater, R.layout.item_recycle_pharmacy_bubble_point_ranking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecyclePharmacyBubblePointRankingBinding bind(@NonNull View view) {
    return (ItemRecyclePharmacyBubblePointRankingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_pharmacy_bubble_point_ranking);
  }
}
