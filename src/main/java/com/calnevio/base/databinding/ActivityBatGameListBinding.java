/*
 * Holds typed references to the views of the activity_bat_game_list layout: a Banner, a
 * SmartRefreshLayout, a RecyclerView and a GeneralTitleBar under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds each view by id and builds the binding only when all
 * four exist. If any is missing, it throws with the first missing id.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.youth.banner.Banner;

/**
 * 游戏列表
 */
public final class ActivityBatGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityBatGameListBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView gameList,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.refreshLayout = refreshLayout;
    this.gameList = gameList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so the parent still supplies layout params,
    // then added by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bat_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatGameListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block; id is set before every lookup, so
    // after a break it names the view that was missing.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The public field gameList is bound to R.id.rvGame, not to an id of the same name.
      id = R.id.rvGame;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBatGameListBinding((ConstraintLayout) rootView, banner, refreshLayout,
          gameList, titleBar);
    }
    // Example: if banner and refreshLayout are found but rvGame is not, id stays R.id.rvGame and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
