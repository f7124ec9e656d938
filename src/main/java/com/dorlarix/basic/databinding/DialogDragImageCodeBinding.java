/*
 * Holds typed references to the seven required child views of the dialog_drag_image_code layout,
 * among them a RecyclerView and a ProgressBar, under a ConstraintLayout root. Both inflate methods
 * create the view tree and pass its root to bind. bind looks up each child by ID in a fixed order
 * and builds the instance only after all seven are found. Any missing view ends in a
 * NullPointerException that names its ID.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class DialogDragImageCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout cllReport;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView puzzleList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHint;

  private DialogDragImageCodeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout cllReport, @NonNull AppCompatImageView close,
      @NonNull ProgressBar pb, @NonNull RecyclerView puzzleList, @NonNull TextView title,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.card = card;
    this.cllReport = cllReport;
    this.close = close;
    this.pb = pb;
    this.puzzleList = puzzleList;
    this.title = title;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDragImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDragImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated root rather than the parent, so the view is inflated detached and
    // added afterwards. The parent is still used for layout parameters. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_drag_image_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDragImageCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The resource ID is named cll_report while the field is cllReport, so an error for this
      // view names cll_report.
      id = R.id.cll_report;
      ConstraintLayout cllReport = ViewBindings.findChildViewById(rootView, id);
      if (cllReport == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.puzzleList;
      RecyclerView puzzleList = ViewBindings.findChildViewById(rootView, id);
      if (puzzleList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new DialogDragImageCodeBinding((ConstraintLayout) rootView, card, cllReport, close, pb,
          puzzleList, title, tvHint);
    }
    // getResourceName turns the stored integer ID into its package:type/entry form. A missing
    // puzzleList therefore gives a message ending in id/puzzleList rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
