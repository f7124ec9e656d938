/*
 * Binds the nine child views of the activity_group_pretty_square_detail layout, including a
 * RecyclerView, a MultiStateView and a ShareView, to public final fields. The inflate overloads
 * produce the tree and call bind. bind checks each id in order and constructs the binding only
 * when all are present, otherwise it throws naming the first missing one.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.ShareView;
import com.calnevio.user.R;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupPrettySquareDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EditText etSearchGoodNum;

  @NonNull
  public final View line1;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rvGoodNum;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvNextGroup;

  private ActivityGroupPrettySquareDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText etSearchGoodNum, @NonNull View line1, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rvGoodNum, @NonNull ShareView shareView, @NonNull TextView textView3,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvGoodNum,
      @NonNull TextView tvNextGroup) {
    this.rootLayout = rootLayout;
    this.etSearchGoodNum = etSearchGoodNum;
    this.line1 = line1;
    this.multiStateView = multiStateView;
    this.rvGoodNum = rvGoodNum;
    this.shareView = shareView;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.tvGoodNum = tvGoodNum;
    this.tvNextGroup = tvNextGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupPrettySquareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPrettySquareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root comes back; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_group_pretty_square_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPrettySquareDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks out here, skipping construction, and falls through to the
    // exception.
    missingId: {
      id = R.id.etSearchGoodNum;
      EditText etSearchGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (etSearchGoodNum == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rvGoodNum;
      RecyclerView rvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodNum == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The tvGoodNum field is filled from the view whose id is tvGoodNumType, so a missing one is
      // reported under that id name.
      id = R.id.tvGoodNumType;
      TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tvNextGroup;
      TextView tvNextGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGroup == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; the same object
      // is what getRoot later returns.
      return new ActivityGroupPrettySquareDetailBinding((ConstraintLayout) rootView, etSearchGoodNum,
          line1, multiStateView, rvGoodNum, shareView, textView3, titleBar, tvGoodNum,
          tvNextGroup);
    }
    // Looks up the resource name of the last id tried, which is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
