/*
 * Binds the dialog_auto_res_time layout to four typed fields: two text views, a FrameLayout and a
 * CommonTabLayout. inflate creates the view tree, and bind resolves each child by id. bind returns
 * a binding only when all four exist; otherwise it throws a NullPointerException that names the
 * missing id.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.dorlarix.basic.R;
import com.dorlarix.basic.view.shap.ShapeTextView;

public final class DialogAutoResTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final FrameLayout contentDate;

  @NonNull
  public final ShapeTextView sure;

  @NonNull
  public final CommonTabLayout tabLayout;

  private DialogAutoResTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull FrameLayout contentDate,
      @NonNull ShapeTextView sure, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentDate = contentDate;
    this.sure = sure;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoResTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoResTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent is used for layout parameters only. The manual addView
    // below attaches when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_auto_res_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoResTimeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run cancel, contentDate, sure, tabLayout. The first null breaks out of the block, so
    // later views are not checked.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contentDate;
      FrameLayout contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.sure;
      // sure is typed as ShapeTextView, so the view with this id must be that class or the
      // assignment fails with ClassCastException.
      ShapeTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so the layout's top element must be a
      // ConstraintLayout.
      return new DialogAutoResTimeBinding((ConstraintLayout) rootView, cancel, contentDate, sure,
          tabLayout);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
