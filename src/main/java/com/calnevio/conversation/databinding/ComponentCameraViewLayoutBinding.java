/*
 * Binds component_camera_view_layout to typed references for a camera screen. These cover a
 * CameraView, the capture, flip, flash, back, confirm and reset controls, image and video
 * previews, two constraint Groups and text labels. The inflate overloads build the tree from that
 * layout and pass its root to bind. bind resolves fifteen child views by ID and hands them to the
 * private constructor. All fields are final and set once, and bind throws instead of returning
 * when any of the fifteen IDs is missing.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.camera.CameraButtonView;
import com.calnevio.conversation.camera.CameraXFlashToggleView;
import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for component_camera_view_layout. The field camera is the view whose ID is camera.
 */
public final class ComponentCameraViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton confirmButton;

  @NonNull
  public final AppCompatImageButton resetButton;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final CameraButtonView captureButton;

  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final CameraXFlashToggleView flashToggle;

  @NonNull
  public final AppCompatImageButton flipButton;

  @NonNull
  public final PhotoView imagePreview;

  /**
   * optionGroup and takenGroup are ConstraintLayout Group helpers. Setting a Group's visibility
   * applies it to every view the group references, so each one switches a set of controls
   * together.
   */
  @NonNull
  public final Group optionGroup;

  @NonNull
  public final Group takenGroup;

  @NonNull
  public final AppCompatTextView placeholderText;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final TextureView videoPreview;

  /**
   * Private, so bind is the only way an instance is made, and it passes only views it has already
   * checked for null.
   */
  private ComponentCameraViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton confirmButton,
      @NonNull AppCompatImageButton resetButton, @NonNull CameraView camera,
      @NonNull CameraButtonView captureButton,
      @NonNull ConstraintLayout captureLayout, @NonNull CameraXFlashToggleView flashToggle,
      @NonNull AppCompatImageButton flipButton, @NonNull PhotoView imagePreview,
      @NonNull Group optionGroup, @NonNull Group takenGroup, @NonNull AppCompatTextView placeholderText,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvHint,
      @NonNull TextureView videoPreview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
    this.camera = camera;
    this.captureButton = captureButton;
    this.captureLayout = captureLayout;
    this.flashToggle = flashToggle;
    this.flipButton = flipButton;
    this.imagePreview = imagePreview;
    this.optionGroup = optionGroup;
    this.takenGroup = takenGroup;
    this.placeholderText = placeholderText;
    this.tvAlbum = tvAlbum;
    this.tvHint = tvHint;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give the root no parent layout params and leave it detached for the
    // caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent can shape the root's layout params without
    // attaching it. addView then attaches the root on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_camera_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCameraViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID tried last, so after a break it names the missing view, and lookups stop at
    // the first miss. If btnReset is absent, backButton and confirmButton are found, id is
    // R.id.btnReset, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Field names differ from IDs here and below: confirmButton comes from btnConfirm,
      // resetButton from btnReset, and placeholderText from tv_. Searching by field name will not
      // find these lookups.
      id = R.id.btnConfirm;
      AppCompatImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatImageButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.captureButton;
      CameraButtonView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureLayout;
      ConstraintLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.flashToggle;
      CameraXFlashToggleView flashToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashToggle == null) {
        break missingId;
      }

      id = R.id.flipButton;
      AppCompatImageButton flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      PhotoView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      Group optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.takenGroup;
      Group takenGroup = ViewBindings.findChildViewById(rootView, id);
      if (takenGroup == null) {
        break missingId;
      }

      id = R.id.tv_;
      AppCompatTextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      TextureView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root fails this cast with
      // ClassCastException, even after all fifteen lookups succeed.
      return new ComponentCameraViewLayoutBinding((ConstraintLayout) rootView, backButton,
          confirmButton, resetButton, camera, captureButton, captureLayout, flashToggle,
          flipButton, imagePreview, optionGroup, takenGroup, placeholderText, tvAlbum, tvHint, videoPreview);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
