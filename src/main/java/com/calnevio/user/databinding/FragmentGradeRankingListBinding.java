/*
 * Binds the fragment_grade_ranking_list layout, holding a RankExposureView, a SmartRefreshLayout
 * and a RecyclerView found under a ConstraintLayout root. inflate creates the root and passes it
 * to bind, which builds the binding only when all three ids resolve. Callers can therefore use the
 * fields without null checks.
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
import com.calnevio.user.view.RankExposureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGradeRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RankExposureView rankExposureView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView gradeRankingList;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which check every view
   * first.
   */
  private FragmentGradeRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RankExposureView rankExposureView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView gradeRankingList) {
    this.rootView = rootView;
    this.rankExposureView = rankExposureView;
    this.refreshLayout = refreshLayout;
    this.gradeRankingList = gradeRankingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_grade_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rankExposureView, refreshLayout and gradeRankingList in that order and throws
   * NullPointerException naming the first one absent.
   */
  @NonNull
  public static FragmentGradeRankingListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rankExposureView;
      // Each lookup returns null for an absent id. The assignment casts to the declared type, so a
      // view of another class at this id throws ClassCastException.
      RankExposureView rankExposureView = ViewBindings.findChildViewById(rootView, id);
      if (rankExposureView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.gradeRankingList;
      RecyclerView gradeRankingList = ViewBindings.findChildViewById(rootView, id);
      if (gradeRankingList == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after all three children resolved.
      return new FragmentGradeRankingListBinding((ConstraintLayout) rootView, rankExposureView,
          refreshLayout, gradeRankingList);
    }
    // id is the last one assigned before the break, so it names the missing view, for example
    // refreshLayout when the SmartRefreshLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
