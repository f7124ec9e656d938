package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.model.GHConversationMode;
import com.fennenex.lib_ganghood.widget.input.NInputLayout;

/**
 * Binding of gh_activity_conversation.
 */
public abstract class GhActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout includeTop;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final NInputLayout inputLayout;

  @NonNull
  public final RecyclerView taskMessageList;

  @NonNull
  public final RecyclerView luckyRecyclerView;

  @NonNull
  public final Button nightBtn;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final FrameLayout mContainer;

  @Bindable
  protected GHConversationMode mConversationMode;

  protected GhActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout includeTop,
      ViewPager2 viewPager,
      NInputLayout inputLayout,
      RecyclerView taskMessageList,
      RecyclerView luckyRecyclerView,
      Button nightBtn,
      Button removeBtn,
      FrameLayout mContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.viewPager = viewPager;
    this.inputLayout = inputLayout;
    this.taskMessageList = taskMessageList;
    this.luckyRecyclerView = luckyRecyclerView;
    this.nightBtn = nightBtn;
    this.removeBtn = removeBtn;
    this.mContainer = mContainer;
  }

  public abstract void setConversationMode(@Nullable GHConversationMode conversationMode);

  @Nullable
  public GHConversationMode getConversationMode() {
    return mConversationMode;
  }

  @NonNull
  public static GhActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GhActivityConversationBinding>inflateInternal(inflater, R.layout.gh_activity_conversation, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GhActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GhActivityConversationBinding>inflateInternal(inflater, R.layout.gh_activity_conversation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GhActivityConversationBinding bind(@NonNull View view) {
    return (GhActivityConversationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gh_activity_conversation);
  }
}
