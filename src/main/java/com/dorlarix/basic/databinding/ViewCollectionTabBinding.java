/*
 * Binds the seven-tab collection layout inflated from R.layout.view_collection_tab, with one
 * TextView field per tab under a ConstraintLayout root. inflate only creates the view tree and
 * delegates to bind. bind finds tvFile through tvVoice in that order and throws on the first one
 * absent, so an instance exists only when all seven were found.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ViewCollectionTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileTab;

  @NonNull
  public final TextView imageTab;

  @NonNull
  public final TextView locationTab;

  @NonNull
  public final TextView memoTab;

  @NonNull
  public final TextView textTab;

  @NonNull
  public final TextView videoTab;

  @NonNull
  public final TextView voiceTab;

  /**
   * Private, so an instance always holds the seven views found by bind.
   */
  private ViewCollectionTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileTab,
      @NonNull TextView imageTab, @NonNull TextView locationTab, @NonNull TextView memoTab,
      @NonNull TextView textTab, @NonNull TextView videoTab, @NonNull TextView voiceTab) {
    this.rootView = rootView;
    this.fileTab = fileTab;
    this.imageTab = imageTab;
    this.locationTab = locationTab;
    this.memoTab = memoTab;
    this.textTab = textTab;
    this.videoTab = videoTab;
    this.voiceTab = voiceTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root for bind while parent provides its LayoutParams.
    // Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.view_collection_tab, parent, false);
    // A true attachToParent with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With both tvMemo and tvFile missing, tvFile is reported, since it is checked first.
    missingId: {
      id = R.id.tvFile;
      TextView fileTab = ViewBindings.findChildViewById(rootView, id);
      if (fileTab == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView locationTab = ViewBindings.findChildViewById(rootView, id);
      if (locationTab == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView memoTab = ViewBindings.findChildViewById(rootView, id);
      if (memoTab == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView textTab = ViewBindings.findChildViewById(rootView, id);
      if (textTab == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView voiceTab = ViewBindings.findChildViewById(rootView, id);
      if (voiceTab == null) {
        break missingId;
      }

      // All seven tabs were found at this point, and the root cast requires a ConstraintLayout.
      return new ViewCollectionTabBinding((ConstraintLayout) rootView, fileTab, imageTab,
          locationTab, memoTab, textTab, videoTab, voiceTab);
    }
    // getResourceName resolves the int id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
