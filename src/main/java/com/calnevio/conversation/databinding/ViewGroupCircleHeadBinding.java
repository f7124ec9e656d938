/*
 * Binds eight children of the view_group_circle_head layout, whose root must be a
 * ConstraintLayout, into final fields. The children are text views, a RoundedImageView, two
 * Guidelines and a PrettyVipNameView. inflate creates the layout without attaching it, adds it to
 * the parent only on request, and passes the new root to bind. bind resolves each child by id in a
 * fixed order. It either returns the complete binding or throws naming the first missing id, so a
 * binding is never returned with any field unset.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.conversation.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewGroupCircleHeadBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which lets getRoot return the concrete type the layout's root must
   * have.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnJoin;

  @NonNull
  public final AppCompatTextView cName;

  @NonNull
  public final RoundedImageView imgGroupHead;

  /**
   * Guidelines are looked up like any other child, so removing lineLeft or lineRight from the
   * layout makes bind throw even though they are only layout helpers.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final PrettyVipNameView onWer;

  @NonNull
  public final AppCompatTextView rootTag;

  @NonNull
  public final AppCompatTextView tvSummary;

  private ViewGroupCircleHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnJoin, @NonNull AppCompatTextView cName,
      @NonNull RoundedImageView imgGroupHead, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRight, @NonNull PrettyVipNameView onWer,
      @NonNull AppCompatTextView rootTag, @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.cName = cName;
    this.imgGroupHead = imgGroupHead;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.onWer = onWer;
    this.rootTag = rootTag;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the parent generate layout
    // params for the root; the root is added only in the branch below.
    View root = inflater.inflate(R.layout.view_group_circle_head, parent, false);
    // If attachToParent is true, parent must be non-null; the root is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCircleHeadBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing: the
      // earliest one in this sequence wins.
      id = R.id.btnJoin;
      AppCompatTextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cName;
      AppCompatTextView cName = ViewBindings.findChildViewById(rootView, id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.imgGroupHead;
      RoundedImageView imgGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupHead == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.onWer;
      PrettyVipNameView onWer = ViewBindings.findChildViewById(rootView, id);
      if (onWer == null) {
        break missingId;
      }

      id = R.id.rootTag;
      AppCompatTextView rootTag = ViewBindings.findChildViewById(rootView, id);
      if (rootTag == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all eight children have been found.
      return new ViewGroupCircleHeadBinding((ConstraintLayout) rootView, btnJoin, cName, imgGroupHead,
          lineLeft, lineRight, onWer, rootTag, tvSummary);
    }
    // Example: if btnJoin, cName and imgGroupHead resolve but lineLeft does not, id still holds
    // R.id.lineLeft and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
