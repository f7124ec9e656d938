/*
 * Binds the activity_group_find_detail layout, giving typed access to its apply button, title bar,
 * info and tip views, manager row, message and share texts, bottom view animator and spacer. A
 * binding comes either from inflate, which creates the tree and hands it to bind, or from bind
 * called directly on an existing tree. bind resolves eleven child ids in a fixed order and throws
 * at the first one missing, so construction happens only when every field can be filled. The cast
 * in bind also requires the root to be a ConstraintLayout.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.GroupInfoView;
import com.calnevio.base.work.view.ItemViewTip;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.btn.LoadingButton;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityGroupFindDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnApply;

  @NonNull
  public final GeneralTitleBar groupFindTitle;

  /**
   * A ConstraintLayout Group refers to other views by id rather than holding them as children, but
   * it still has to be found by its own id here.
   */
  @NonNull
  public final Group groupManager;

  @NonNull
  public final GroupInfoView infoView;

  @NonNull
  public final ItemViewTip itemViewTip;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final ItemViewSingle tvManager;

  @NonNull
  public final AppCompatTextView tvSendMessage;

  @NonNull
  public final AppCompatTextView tvShareGroupChat;

  /**
   * ViewAnimator shows one of its children at a time, chosen through methods such as
   * setDisplayedChild.
   */
  @NonNull
  public final ViewAnimator viewBottomStyle;

  @NonNull
  public final View viewSpaceManager;

  /**
   * Called only from bind, with all eleven views already checked for null.
   */
  private ActivityGroupFindDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnApply, @NonNull GeneralTitleBar groupFindTitle,
      @NonNull Group groupManager, @NonNull GroupInfoView infoView,
      @NonNull ItemViewTip itemViewTip, @NonNull StateView stateView,
      @NonNull ItemViewSingle tvManager, @NonNull AppCompatTextView tvSendMessage,
      @NonNull AppCompatTextView tvShareGroupChat, @NonNull ViewAnimator viewBottomStyle,
      @NonNull View viewSpaceManager) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.groupFindTitle = groupFindTitle;
    this.groupManager = groupManager;
    this.infoView = infoView;
    this.itemViewTip = itemViewTip;
    this.stateView = stateView;
    this.tvManager = tvManager;
    this.tvSendMessage = tvSendMessage;
    this.tvShareGroupChat = tvShareGroupChat;
    this.viewBottomStyle = viewBottomStyle;
    this.viewSpaceManager = viewSpaceManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupFindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added by addView after inflation. With false, it stays
   * detached, but it still takes the parent's layout params when a parent is given.
   */
  @NonNull
  public static ActivityGroupFindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_find_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupFindDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed check breaks with id set to that view's id. If the first six resolve and
    // tvManager does not, the exception names tvManager and the last four are never searched.
    missingId: {
      id = R.id.btnApply;
      LoadingButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.groupFindTitle;
      GeneralTitleBar groupFindTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupFindTitle == null) {
        break missingId;
      }

      id = R.id.groupManager;
      Group groupManager = ViewBindings.findChildViewById(rootView, id);
      if (groupManager == null) {
        break missingId;
      }

      id = R.id.infoView;
      GroupInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.itemViewTip;
      ItemViewTip itemViewTip = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTip == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvManager;
      ItemViewSingle tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      AppCompatTextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tvShareGroupChat;
      AppCompatTextView tvShareGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroupChat == null) {
        break missingId;
      }

      id = R.id.viewBottomStyle;
      ViewAnimator viewBottomStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomStyle == null) {
        break missingId;
      }

      id = R.id.viewSpaceManager;
      View viewSpaceManager = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceManager == null) {
        break missingId;
      }

      return new ActivityGroupFindDetailBinding((ConstraintLayout) rootView, btnApply,
          groupFindTitle, groupManager, infoView, itemViewTip, stateView, tvManager, tvSendMessage,
          tvShareGroupChat, viewBottomStyle, viewSpaceManager);
    }
    // Resolves the failing id to its resource name, so the message shows the name rather than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
