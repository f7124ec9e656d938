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
 * Binding of item_recycle_blacksmith_shop_bubble_ranking.
 */
public abstract class ItemRecycleBlacksmithShopBubbleRankingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  protected ItemRecycleBlacksmithShopBubbleRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewIcon,
      AppCompatTextView tvName,
      AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIcon = viewIcon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemRecycleBlacksmithShopBubbleRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleBlacksmithShopBubbleRankingBinding>inflateInternal(inflater, R.layout.item_recycle_blacksmith_shop_bubble_ranking, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleBlacksmithShopBubbleRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleBlacksmithShopBubbleRankingBinding>inflateInternal(inflater, R.layout.item_recycle_blacksmith_shop_bubble_ranking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleBlacksmithShopBubbleRankingBinding bind(@NonNull View view) {
    return (ItemRecycleBlacksmithShopBubbleRankingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_blacksmith_shop_bubble_ranking);
  }
}
