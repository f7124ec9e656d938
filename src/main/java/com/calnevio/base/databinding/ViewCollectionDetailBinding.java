/*
 * Binds the view_collection_detail layout to sixteen required child views plus its
 * ConstraintLayout root. The inflate method builds the tree detached from parent, adds it only
 * when asked, and passes the root to bind. The bind method looks each child up by ID in
 * declaration order and constructs the binding only when all are found. Three of the fields are
 * ConstraintLayout Group helpers, which apply their visibility to the views they reference, so
 * callers can toggle a set of views through one field. The first missing ID ends binding with a
 * NullPointerException naming it.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.emotion.EmoticonTextView;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ViewCollectionDetailBinding implements ViewBinding {
  // Returned by getRoot; bind casts its rootView argument to this type.
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView audio;

  // Typed as plain View, so any view class found under this ID is accepted, unlike the image and
  // text fields.
  @NonNull
  public final View back;

  @NonNull
  public final AppCompatImageView file;

  // A ConstraintLayout Group; setting its visibility changes the visibility of every view it
  // references in the layout.
  @NonNull
  public final Group gpAudio;

  @NonNull
  public final Group gpFile;

  @NonNull
  public final Group gpPosition;

  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final AppCompatImageView map;

  // Typed as EmoticonTextView from the com.dorlarix.basic.emotion package rather than
  // AppCompatTextView, so the view found under this ID must be of that class.
  @NonNull
  public final EmoticonTextView textContent;

  @NonNull
  public final AppCompatTextView tvAudioSize;

  @NonNull
  public final AppCompatTextView tvAudioTime;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvPositionInfo;

  @NonNull
  public final AppCompatTextView tvPositionTitle;

  private ViewCollectionDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView audio, @NonNull View back, @NonNull AppCompatImageView file,
      @NonNull Group gpAudio, @NonNull Group gpFile, @NonNull Group gpPosition,
      @NonNull AppCompatImageView ivMedia, @NonNull AppCompatImageView ivVideoPlay,
      @NonNull AppCompatImageView map, @NonNull EmoticonTextView textContent,
      @NonNull AppCompatTextView tvAudioSize, @NonNull AppCompatTextView tvAudioTime,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvFileSize,
      @NonNull AppCompatTextView tvPositionInfo, @NonNull AppCompatTextView tvPositionTitle) {
    this.root = root;
    this.audio = audio;
    this.back = back;
    this.file = file;
    this.gpAudio = gpAudio;
    this.gpFile = gpFile;
    this.gpPosition = gpPosition;
    this.ivMedia = ivMedia;
    this.ivVideoPlay = ivVideoPlay;
    this.map = map;
    this.textContent = textContent;
    this.tvAudioSize = tvAudioSize;
    this.tvAudioTime = tvAudioTime;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvPositionInfo = tvPositionInfo;
    this.tvPositionTitle = tvPositionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  // With attachToParent false the parent only supplies layout params; with true it must be
  // non-null, because addView is called on it after inflation.
  @NonNull
  public static ViewCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported.
    int id;
    // Sixteen lookups share one id variable, so when several children are absent, for example map
    // and tvFileName, the message names map because it is searched first.
    missingId: {
      id = R.id.audio;
      AppCompatImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.file;
      AppCompatImageView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.gpAudio;
      Group gpAudio = ViewBindings.findChildViewById(rootView, id);
      if (gpAudio == null) {
        break missingId;
      }

      id = R.id.gpFile;
      Group gpFile = ViewBindings.findChildViewById(rootView, id);
      if (gpFile == null) {
        break missingId;
      }

      id = R.id.gpPosition;
      Group gpPosition = ViewBindings.findChildViewById(rootView, id);
      if (gpPosition == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      AppCompatImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.map;
      AppCompatImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.textContent;
      // The assignment target fixes the generic type, so a view of another class under this ID
      // raises ClassCastException here rather than a missing-view error.
      EmoticonTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tvAudioSize;
      AppCompatTextView tvAudioSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSize == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      AppCompatTextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      AppCompatTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvPositionInfo;
      AppCompatTextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      id = R.id.tvPositionTitle;
      AppCompatTextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ViewCollectionDetailBinding((ConstraintLayout) rootView, audio, back, file,
          gpAudio, gpFile, gpPosition, ivMedia, ivVideoPlay, map, textContent, tvAudioSize,
          tvAudioTime, tvFileName, tvFileSize, tvPositionInfo, tvPositionTitle);
    }
    // Reached only through a break; the integer ID still held in id is converted to its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
