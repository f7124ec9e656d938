package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.DialogItemView;

/**
 * Binds dialog_media_preview_more_options: a LinearLayout root with one row per media option and
 * a cancel button.
 */
public final class DialogMediaPreviewMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionBtnCancel;

  @NonNull
  public final DialogItemView optionCollection;

  @NonNull
  public final DialogItemView optionConversation;

  @NonNull
  public final DialogItemView optionEdit;

  @NonNull
  public final DialogItemView optionForward;

  @NonNull
  public final DialogItemView optionMute;

  @NonNull
  public final DialogItemView optionQr;

  @NonNull
  public final DialogItemView optionSave;

  private DialogMediaPreviewMoreOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionBtnCancel, @NonNull DialogItemView optionCollection,
      @NonNull DialogItemView optionConversation, @NonNull DialogItemView optionEdit,
      @NonNull DialogItemView optionForward, @NonNull DialogItemView optionMute,
      @NonNull DialogItemView optionQr, @NonNull DialogItemView optionSave) {
    this.rootView = rootView;
    this.optionBtnCancel = optionBtnCancel;
    this.optionCollection = optionCollection;
    this.optionConversation = optionConversation;
    this.optionEdit = optionEdit;
    this.optionForward = optionForward;
    this.optionMute = optionMute;
    this.optionQr = optionQr;
    this.optionSave = optionSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaPreviewMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaPreviewMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_media_preview_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaPreviewMoreOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optionBtnCancel;
      TextView optionBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionBtnCancel == null) {
        break missingId;
      }

      id = R.id.optionCollection;
      DialogItemView optionCollection = ViewBindings.findChildViewById(rootView, id);
      if (optionCollection == null) {
        break missingId;
      }

      id = R.id.optionConversation;
      DialogItemView optionConversation = ViewBindings.findChildViewById(rootView, id);
      if (optionConversation == null) {
        break missingId;
      }

      id = R.id.optionEdit;
      DialogItemView optionEdit = ViewBindings.findChildViewById(rootView, id);
      if (optionEdit == null) {
        break missingId;
      }

      id = R.id.optionForward;
      DialogItemView optionForward = ViewBindings.findChildViewById(rootView, id);
      if (optionForward == null) {
        break missingId;
      }

      id = R.id.optionMute;
      DialogItemView optionMute = ViewBindings.findChildViewById(rootView, id);
      if (optionMute == null) {
        break missingId;
      }

      id = R.id.optionQr;
      DialogItemView optionQr = ViewBindings.findChildViewById(rootView, id);
      if (optionQr == null) {
        break missingId;
      }

      id = R.id.optionSave;
      DialogItemView optionSave = ViewBindings.findChildViewById(rootView, id);
      if (optionSave == null) {
        break missingId;
      }

      return new DialogMediaPreviewMoreOptionsBinding((LinearLayout) rootView,
          optionBtnCancel, optionCollection, optionConversation, optionEdit, optionForward,
          optionMute, optionQr, optionSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
