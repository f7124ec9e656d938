/*
 * Binds collection_item_view to seventeen typed children covering text, media, audio, file, map
 * and forwarded-list content. inflate attaches the layout to the given parent and then binds the
 * parent itself, so getRoot returns that parent and children are searched among everything it
 * holds. Three constraint Groups, gpAudio, gpFile and gpMap, are bound alongside the individual
 * views. bind requires all seventeen children and fails with the first absent ID.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.view.collection.CollectionForwardPreviewView;

public final class CollectionItemViewBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class because it is whatever view was given to bind, which is
   * the parent when inflate is used.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound from the audio ID. Likewise, fileImage comes from file and mapImage from map.
   */
  @NonNull
  public final AppCompatImageView audioImage;

  @NonNull
  public final AppCompatImageView fileImage;

  @NonNull
  public final CollectionForwardPreviewView forwardList;

  /**
   * Each Group pushes its visibility to the views it references, so one call can show or hide a
   * whole audio, file or map section.
   */
  @NonNull
  public final Group gpAudio;

  @NonNull
  public final Group gpFile;

  @NonNull
  public final Group gpMap;

  @NonNull
  public final AppCompatImageView mapImage;

  @NonNull
  public final AppCompatImageView mediaContent;

  @NonNull
  public final AppCompatTextView textContent;

  /**
   * Bound from textInfoAndTime. The audio, file and position texts below come from IDs prefixed
   * tv.
   */
  @NonNull
  public final AppCompatTextView infoAndTimeText;

  @NonNull
  public final AppCompatTextView audioSizeText;

  @NonNull
  public final AppCompatTextView audioTimeText;

  @NonNull
  public final AppCompatTextView fileNameText;

  @NonNull
  public final AppCompatTextView fileSizeText;

  @NonNull
  public final AppCompatTextView positionInfoText;

  @NonNull
  public final AppCompatTextView positionTitleText;

  @NonNull
  public final AppCompatImageView videoPlay;

  /**
   * All seventeen arguments are positional, and eight of them share the AppCompatTextView type, so
   * any reordering in the call compiles but attaches views to the wrong fields.
   */
  private CollectionItemViewBinding(@NonNull View rootView, @NonNull AppCompatImageView audioImage,
      @NonNull AppCompatImageView fileImage, @NonNull CollectionForwardPreviewView forwardList,
      @NonNull Group gpAudio, @NonNull Group gpFile, @NonNull Group gpMap,
      @NonNull AppCompatImageView mapImage, @NonNull AppCompatImageView mediaContent,
      @NonNull AppCompatTextView textContent, @NonNull AppCompatTextView infoAndTimeText,
      @NonNull AppCompatTextView audioSizeText, @NonNull AppCompatTextView audioTimeText,
      @NonNull AppCompatTextView fileNameText, @NonNull AppCompatTextView fileSizeText,
      @NonNull AppCompatTextView positionInfoText, @NonNull AppCompatTextView positionTitleText,
      @NonNull AppCompatImageView videoPlay) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.fileImage = fileImage;
    this.forwardList = forwardList;
    this.gpAudio = gpAudio;
    this.gpFile = gpFile;
    this.gpMap = gpMap;
    this.mapImage = mapImage;
    this.mediaContent = mediaContent;
    this.textContent = textContent;
    this.infoAndTimeText = infoAndTimeText;
    this.audioSizeText = audioSizeText;
    this.audioTimeText = audioTimeText;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.positionInfoText = positionInfoText;
    this.positionTitleText = positionTitleText;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument overload exists. It has no attachToParent flag because the layout is
   * always attached to parent.
   */
  @NonNull
  public static CollectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message parent. The @NonNull annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the content to parent and
    // returns parent, so the return value is not needed.
    inflater.inflate(R.layout.collection_item_view, parent);
    // Binding the parent means each lookup walks all of its children in order and keeps the first
    // match. If parent already holds views with any of these IDs, those may be bound instead of
    // the new content.
    return bind(parent);
  }

  @NonNull
  public static CollectionItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if both gpFile and map are absent, the lookup stops at gpFile, the earlier of the
    // two, and only that ID is reported.
    missingId: {
      id = R.id.audio;
      // When rootView is not a ViewGroup, findChildViewById finds nothing, so bind fails on this
      // first lookup and reports audio.
      AppCompatImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.file;
      AppCompatImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.forwardList;
      // The assignment casts to CollectionForwardPreviewView, so a different class under
      // forwardList throws ClassCastException.
      CollectionForwardPreviewView forwardList = ViewBindings.findChildViewById(rootView, id);
      if (forwardList == null) {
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

      id = R.id.gpMap;
      Group gpMap = ViewBindings.findChildViewById(rootView, id);
      if (gpMap == null) {
        break missingId;
      }

      id = R.id.map;
      AppCompatImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.mediaContent;
      AppCompatImageView mediaContent = ViewBindings.findChildViewById(rootView, id);
      if (mediaContent == null) {
        break missingId;
      }

      id = R.id.textContent;
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textInfoAndTime;
      AppCompatTextView infoAndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (infoAndTimeText == null) {
        break missingId;
      }

      id = R.id.tvAudioSize;
      AppCompatTextView audioSizeText = ViewBindings.findChildViewById(rootView, id);
      if (audioSizeText == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      AppCompatTextView audioTimeText = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeText == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      AppCompatTextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.tvPositionInfo;
      AppCompatTextView positionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (positionInfoText == null) {
        break missingId;
      }

      id = R.id.tvPositionTitle;
      AppCompatTextView positionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (positionTitleText == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      AppCompatImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so any root class is accepted once all children are
      // found.
      return new CollectionItemViewBinding(rootView, audioImage, fileImage, forwardList, gpAudio,
          gpFile, gpMap, mapImage, mediaContent, textContent, infoAndTimeText, audioSizeText,
          audioTimeText, fileNameText, fileSizeText, positionInfoText, positionTitleText,
          videoPlay);
    }
    // id still holds the ID from the lookup that broke out of the block, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
