/*
 * Holds typed references to ten views of the view_envelope_et layout: text views, two edit texts,
 * a ConstraintLayout and a RoundedImageView, under a LinearLayout root. inflate creates the layout
 * detached, optionally adds it to the parent, and passes its root to bind. bind looks each child
 * up by id in declaration order. It either returns a binding holding all ten references or throws
 * a NullPointerException naming the first id it could not find. The fields are final and set once
 * in the private constructor, so a binding never points at a partial set of views.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewEnvelopeEtBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the concrete root type and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnChoice;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText etNmu;

  @NonNull
  public final AppCompatEditText etScore;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final AppCompatTextView leftScore;

  @NonNull
  public final AppCompatTextView leftTag;

  @NonNull
  public final AppCompatTextView rightScore;

  @NonNull
  public final AppCompatTextView rightTag;

  @NonNull
  public final AppCompatTextView tvGroupNum;

  private ViewEnvelopeEtBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnChoice,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatEditText etNmu,
      @NonNull AppCompatEditText etScore, @NonNull RoundedImageView imgHead,
      @NonNull AppCompatTextView leftScore, @NonNull AppCompatTextView leftTag,
      @NonNull AppCompatTextView rightScore, @NonNull AppCompatTextView rightTag,
      @NonNull AppCompatTextView tvGroupNum) {
    this.rootView = rootView;
    this.btnChoice = btnChoice;
    this.clRoot = clRoot;
    this.etNmu = etNmu;
    this.etScore = etScore;
    this.imgHead = imgHead;
    this.leftScore = leftScore;
    this.leftTag = leftTag;
    this.rightScore = rightScore;
    this.rightTag = rightTag;
    this.tvGroupNum = tvGroupNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnvelopeEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the new
    // root without adding it. Attaching is then done by hand, so bind always receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.view_envelope_et, parent, false);
    // When attachToParent is true, parent must be non-null. The new root is appended after any
    // children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnvelopeEtBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups stop at the first miss, so only one missing id is reported even when several
      // children are absent.
      id = R.id.btnChoice;
      AppCompatTextView btnChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnChoice == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.etNmu;
      AppCompatEditText etNmu = ViewBindings.findChildViewById(rootView, id);
      if (etNmu == null) {
        break missingId;
      }

      id = R.id.etScore;
      AppCompatEditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.imgHead;
      RoundedImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.leftScore;
      AppCompatTextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.leftTag;
      AppCompatTextView leftTag = ViewBindings.findChildViewById(rootView, id);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.rightScore;
      AppCompatTextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.rightTag;
      AppCompatTextView rightTag = ViewBindings.findChildViewById(rootView, id);
      if (rightTag == null) {
        break missingId;
      }

      id = R.id.tvGroupNum;
      AppCompatTextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout. Any other root type throws
      // ClassCastException here, but only after all ten lookups have succeeded.
      return new ViewEnvelopeEtBinding((LinearLayout) rootView, btnChoice, clRoot, etNmu, etScore,
          imgHead, leftScore, leftTag, rightScore, rightTag, tvGroupNum);
    }
    // For example, a layout that has btnChoice, clRoot and etNmu but lacks etScore breaks out with
    // id equal to R.id.etScore, and its resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
