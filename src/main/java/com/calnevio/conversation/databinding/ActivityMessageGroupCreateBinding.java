/*
 * Binds the activity_message_group_create layout, exposing the AppCompatEditText edtName, the
 * memberRv RecyclerView, a title bar and five text views. inflate inflates the layout and calls
 * bind. bind looks up the eight children in order and stops at the first absent one, throwing with
 * its resource name. If all eight are found, it casts the root to ConstraintLayout and builds the
 * binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityMessageGroupCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contactHint;

  /**
   * The one editable view in this binding; bind requires it like every other child, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatTextView groupNumber;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final AppCompatTextView recentHint;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAddByRecent;

  /**
   * Nine positional arguments: the root, then the eight children in field order, matching the call
   * at the end of bind.
   */
  private ActivityMessageGroupCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contactHint, @NonNull AppCompatEditText edtName,
      @NonNull AppCompatTextView groupNumber, @NonNull RecyclerView memberRv,
      @NonNull AppCompatTextView recentHint, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAddByRecent) {
    this.rootView = rootView;
    this.contactHint = contactHint;
    this.edtName = edtName;
    this.groupNumber = groupNumber;
    this.memberRv = memberRv;
    this.recentHint = recentHint;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvAddByRecent = tvAddByRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must pass the
   * container they attach to.
   */
  @NonNull
  public static ActivityMessageGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind must receive; with attach
    // set to true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_message_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageGroupCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.contactHint;
      AppCompatTextView contactHint = ViewBindings.findChildViewById(rootView, id);
      if (contactHint == null) {
        break missingId;
      }

      // Checked second, so with contactHint present and edtName absent the exception names
      // edtName, and memberRv and the later views are never looked up.
      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.groupNumber;
      AppCompatTextView groupNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupNumber == null) {
        break missingId;
      }

      id = R.id.memberRv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.recentHint;
      AppCompatTextView recentHint = ViewBindings.findChildViewById(rootView, id);
      if (recentHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAddByRecent;
      AppCompatTextView tvAddByRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddByRecent == null) {
        break missingId;
      }

      // All eight lookups passed; only now is rootView cast, so a wrong root type surfaces as
      // ClassCastException after the id checks.
      return new ActivityMessageGroupCreateBinding((ConstraintLayout) rootView, contactHint,
          edtName, groupNumber, memberRv, recentHint, titleBar, tvAdd, tvAddByRecent);
    }
    // getResourceName gives the full package:type/entry form of the id that was being looked up
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
