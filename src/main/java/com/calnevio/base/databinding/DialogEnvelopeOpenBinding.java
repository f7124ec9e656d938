/*
 * Binds the dialog_envelope_open layout, whose root is a LinearLayout, to public fields for its
 * six required children. inflate builds the tree and passes it to bind. bind finds each child by
 * ID in turn and stops at the first one absent, throwing NullPointerException with its resource
 * name; otherwise it returns a binding with fixed references.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.ConversationAvatarView;

public final class DialogEnvelopeOpenBinding implements ViewBinding {
  /**
   * The root type here is LinearLayout; a layout whose root is another class fails the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatImageView btnOpen;

  /**
   * Only the view's class is fixed here; no avatar data is set by this class.
   */
  @NonNull
  public final ConversationAvatarView imgHead;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView whoSend;

  private DialogEnvelopeOpenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnDetail,
      @NonNull AppCompatImageView btnOpen, @NonNull ConversationAvatarView imgHead,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView whoSend) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
    this.btnOpen = btnOpen;
    this.imgHead = imgHead;
    this.tvContent = tvContent;
    this.whoSend = whoSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout root; when attachToParent is set, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_envelope_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvelopeOpenBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      AppCompatImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.imgHead;
      // The generic lookup casts to ConversationAvatarView; a view of another class with this ID
      // throws ClassCastException.
      ConversationAvatarView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.whoSend;
      AppCompatTextView whoSend = ViewBindings.findChildViewById(rootView, id);
      if (whoSend == null) {
        break missingId;
      }

      // Cast last, so a non-LinearLayout root throws only after all six lookups succeed.
      return new DialogEnvelopeOpenBinding((LinearLayout) rootView, btnClose, btnDetail, btnOpen,
          imgHead, tvContent, whoSend);
    }
    // Only a break reaches here; for example, if whoSend is absent, the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
