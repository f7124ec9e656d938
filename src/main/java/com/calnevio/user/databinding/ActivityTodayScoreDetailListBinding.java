/*
 * Inflates or wraps the activity_today_score_detail_list layout and exposes its RecyclerView and
 * title bar next to the ConstraintLayout root. The inflate overloads call bind, which requires
 * both children and throws, naming the first missing one, if either is not found.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityTodayScoreDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Called only from bind after both views have been found non-null.
   */
  private ActivityTodayScoreDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvScore, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvScore = rvScore;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayScoreDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityTodayScoreDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_today_score_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayScoreDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matters for the error: if both views are missing, only rvScore is named,
    // because the first break ends the search.
    missingId: {
      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTodayScoreDetailListBinding((ConstraintLayout) rootView, rvScore,
          titleBar);
    }
    // id still holds whichever lookup failed, so the resource name in the message points to that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
