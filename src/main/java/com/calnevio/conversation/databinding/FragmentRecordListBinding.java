/*
 * Binds the fragment_record_list layout under a ConstraintLayout root. Its children are a
 * category-more image, a ViewPager2, a search view, a record state view, a tab group, a TabLayout
 * and a title bar. The inflate overloads end in bind, which resolves all seven children by id in
 * declaration order. It builds the binding only when every child is found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.conversation.R;
import com.google.android.material.tabs.TabLayout;
import com.dorlarix.basic.view.RecordStateView;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class FragmentRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView categoryMore;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final RecordStateView stateView;

  /**
   * A ConstraintLayout Group is a helper view whose visibility is applied to the views it
   * references; bind requires it like any other child.
   */
  @NonNull
  public final Group tabGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  private FragmentRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView categoryMore, @NonNull ViewPager2 pager,
      @NonNull SearchTagView searchView, @NonNull RecordStateView stateView, @NonNull Group tabGroup,
      @NonNull TabLayout tabLayout, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.categoryMore = categoryMore;
    this.pager = pager;
    this.searchView = searchView;
    this.stateView = stateView;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater does not attach the view, while a non-null parent
    // still supplies layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordListBinding bind(@NonNull View rootView) {
    // Each id is kept so the first missing view can be named in the exception.
    int id;
    missingId: {
      // If, for example, pager and tabLayout are both absent, the pager lookup breaks first, so id
      // holds R.id.pager and tabLayout is never searched.
      id = R.id.categoryMore;
      AppCompatImageView categoryMore = ViewBindings.findChildViewById(rootView, id);
      if (categoryMore == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchTagView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stateView;
      RecordStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      // The generic findChildViewById takes Group from the target type. A view with this id but of
      // another type throws a ClassCastException on assignment instead of reaching the break.
      Group tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentRecordListBinding((ConstraintLayout) rootView, categoryMore, pager,
          searchView, stateView, tabGroup, tabLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
