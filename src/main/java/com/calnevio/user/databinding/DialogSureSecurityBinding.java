/*
 * Holds typed references to the views of the dialog_sure_security layout: an AppCompatImageView,
 * the lineH view, and eleven text views, namely textView, textView2, tvA1 to tvA3, tvQ1 to tvQ3,
 * tvCancel and tvSure. The inflate overloads create the layout and hand its root to bind. bind
 * resolves each child by id and then builds the binding through the private constructor, so every
 * public field is set once and is non-null afterwards. bind throws NullPointerException naming the
 * first id it cannot find.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

public final class DialogSureSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View lineH;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvA1;

  @NonNull
  public final TextView tvA2;

  @NonNull
  public final TextView tvA3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQ1;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvQ3;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogSureSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull View lineH, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView tvA1, @NonNull TextView tvA2,
      @NonNull TextView tvA3, @NonNull TextView tvCancel, @NonNull TextView tvQ1,
      @NonNull TextView tvQ2, @NonNull TextView tvQ3, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lineH = lineH;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvA1 = tvA1;
    this.tvA2 = tvA2;
    this.tvA3 = tvA3;
    this.tvCancel = tvCancel;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards. When a parent is
    // given, it still supplies the root's layout parameters. If attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_sure_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureSecurityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent only the first in this order is
      // reported. For example, missing tvA2 and tvSure gives an error for tvA2.
      id = R.id.imageView;
      // findChildViewById returns null when no view with this id exists under rootView. The typed
      // assignment also needs the found view to be an AppCompatImageView, or a ClassCastException
      // follows.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lineH;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvA1;
      TextView tvA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvA1 == null) {
        break missingId;
      }

      id = R.id.tvA2;
      TextView tvA2 = ViewBindings.findChildViewById(rootView, id);
      if (tvA2 == null) {
        break missingId;
      }

      id = R.id.tvA3;
      TextView tvA3 = ViewBindings.findChildViewById(rootView, id);
      if (tvA3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvQ1;
      TextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tvQ2;
      TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tvQ3;
      TextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it is only reached after all
      // twelve children were found.
      return new DialogSureSecurityBinding((ConstraintLayout) rootView, imageView, lineH, textView,
          textView2, tvA1, tvA2, tvA3, tvCancel, tvQ1, tvQ2, tvQ3, tvSure);
    }
    // Only reached via break. id then holds the last value assigned, which is the id whose lookup
    // failed, and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
