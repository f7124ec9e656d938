package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.LifeTagView;
import com.fennenex.lib_ganghood.widget.MsgHeaderView;

/**
 * Binding of item_others_voice_layout.
 */
public abstract class ItemOthersVoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MsgHeaderView headView;

  @NonNull
  public final LifeTagView mLifeTagView;

  @NonNull
  public final AppCompatTextView mStateView;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView durationTv;

  protected ItemOthersVoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MsgHeaderView headView,
      LifeTagView mLifeTagView,
      AppCompatTextView mStateView,
      AppCompatTextView timeTv,
      ConstraintLayout clRoot,
      AppCompatTextView durationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.mLifeTagView = mLifeTagView;
    this.mStateView = mStateView;
    this.timeTv = timeTv;
    this.clRoot = clRoot;
    this.durationTv = durationTv;
  }

  @NonNull
  public static ItemOthersVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemOthersVoiceLayoutBinding>inflateInternal(inflater, R.layout.item_others_voice_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOthersVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemOthersVoiceLayoutBinding>inflateInternal(inflater, R.layout.item_others_voice_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOthersVoiceLayoutBinding bind(@NonNull View view) {
    return (ItemOthersVoiceLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_others_voice_layout);
  }
}
