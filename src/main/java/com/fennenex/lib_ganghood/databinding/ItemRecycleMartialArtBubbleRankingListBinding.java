package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of item_recycle_martial_art_bubble_ranking_list.
 */
public abstract class ItemRecycleMartialArtBubbleRankingListBinding extends ViewDataBinding {
  protected ItemRecycleMartialArtBubbleRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecycleMartialArtBubbleRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleMartialArtBubbleRankingListBinding>inflateInternal(inflater, R.layout.item_recycle_martial_art_bubble_ranking_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleMartialArtBubbleRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleMartialArtBubbleRankingListBinding>inflateInternal(inflater, R.layout.item_recycle_martial_art_bubble_ranking_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleMartialArtBubbleRankingListBinding bind(@NonNull View view) {
    return (ItemRecycleMartialArtBubbleRankingListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_martial_art_bubble_ranking_list);
  }
}
