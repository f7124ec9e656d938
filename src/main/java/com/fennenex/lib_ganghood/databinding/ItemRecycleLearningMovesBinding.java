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
 * Binding of item_recycle_learning_moves.
 */
public abstract class ItemRecycleLearningMovesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewIcon;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textSilver;

  @NonNull
  public final AppCompatTextView textStudy;

  protected ItemRecycleLearningMovesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewIcon,
      AppCompatTextView textName,
      AppCompatTextView textSilver,
      AppCompatTextView textStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIcon = viewIcon;
    this.textName = textName;
    this.textSilver = textSilver;
    this.textStudy = textStudy;
  }

  @NonNull
  public static ItemRecycleLearningMovesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleLearningMovesBinding>inflateInternal(inflater, R.layout.item_recycle_learning_moves, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleLearningMovesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleLearningMovesBinding>inflateInternal(inflater, R.layout.item_recycle_learning_moves, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleLearningMovesBinding bind(@NonNull View view) {
    return (ItemRecycleLearningMovesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_learning_moves);
  }
}
