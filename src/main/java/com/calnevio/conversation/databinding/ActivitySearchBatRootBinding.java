/*
 * Holds typed references to the views of the activity_search_bat_root layout, among them a radio
 * group with two radio buttons, a search view, a share view and a title bar. The inflate overloads
 * create the tree and route it to bind. bind looks up ten required children by id in a fixed order
 * and builds the binding only when all are present. Otherwise it throws with the resource name of
 * the first one missing. Each field type must match the view's class in the layout.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.ShareView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySearchBatRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentfl;

  @NonNull
  public final AppCompatTextView leftTag;

  /**
   * raBtnMan, raFindPeople and rgTop are looked up independently; bind checks only that each
   * exists, not that the two buttons are inside rgTop.
   */
  @NonNull
  public final RadioButton raBtnMan;

  @NonNull
  public final RadioButton raFindPeople;

  @NonNull
  public final RadioGroup rgTop;

  @NonNull
  public final AppCompatTextView rightTag;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView tags, so the layout's view at
   * tvMyBatId only has to be some TextView.
   */
  @NonNull
  public final TextView tvMyBatId;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivitySearchBatRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentfl, @NonNull AppCompatTextView leftTag,
      @NonNull RadioButton raBtnMan, @NonNull RadioButton raFindPeople, @NonNull RadioGroup rgTop,
      @NonNull AppCompatTextView rightTag, @NonNull SearchTagView searchView,
      @NonNull ShareView shareView, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvMyBatId) {
    this.rootView = rootView;
    this.contentfl = contentfl;
    this.leftTag = leftTag;
    this.raBtnMan = raBtnMan;
    this.raFindPeople = raFindPeople;
    this.rgTop = rgTop;
    this.rightTag = rightTag;
    this.searchView = searchView;
    this.shareView = shareView;
    this.titleBar = titleBar;
    this.tvMyBatId = tvMyBatId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBatRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout_ attributes are not resolved, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBatRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so the parent shapes layout params either way;
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_search_bat_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBatRootBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view. For example, a missing rgTop leaves id
    // at R.id.rgTop and skips rightTag through tvMyBatId.
    missingId: {
      id = R.id.contentfl;
      FrameLayout contentfl = ViewBindings.findChildViewById(rootView, id);
      if (contentfl == null) {
        break missingId;
      }

      id = R.id.leftTag;
      AppCompatTextView leftTag = ViewBindings.findChildViewById(rootView, id);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.raBtnMan;
      RadioButton raBtnMan = ViewBindings.findChildViewById(rootView, id);
      if (raBtnMan == null) {
        break missingId;
      }

      id = R.id.raFindPeople;
      RadioButton raFindPeople = ViewBindings.findChildViewById(rootView, id);
      if (raFindPeople == null) {
        break missingId;
      }

      id = R.id.rgTop;
      RadioGroup rgTop = ViewBindings.findChildViewById(rootView, id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.rightTag;
      AppCompatTextView rightTag = ViewBindings.findChildViewById(rootView, id);
      if (rightTag == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchTagView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMyBatId;
      TextView tvMyBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBatId == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error when the view given to bind is
      // not a ConstraintLayout.
      return new ActivitySearchBatRootBinding((ConstraintLayout) rootView, contentfl, leftTag,
          raBtnMan, raFindPeople, rgTop, rightTag, searchView, shareView, titleBar, tvMyBatId);
    }
    // Resolves the id to a name such as com.calnevio.conversation:id/rgTop for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
