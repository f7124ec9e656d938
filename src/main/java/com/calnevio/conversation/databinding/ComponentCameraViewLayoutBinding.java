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
 * Binding for component_camera_view_layout. The field camera is the root layout itself, while the
 * view whose ID is camera is stored in cameraView.
 */
public final class ComponentCameraViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton btnConfirm;

  @NonNull
  public final AppCompatImageButton btnReset;

  @NonNull
  public final ConstraintLayout camera;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CameraButtonView captureButton;

  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final CameraXFlashToggleView flashButton;

  @NonNull
  public final AppCompatImageButton flipButton;

  @NonNull
  public final PhotoView imagePreview;

  @NonNull
  public final Group optionGroup;

  @NonNull
  public final Group takenGroup;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final TextureView videoPreview;

  /**
   * Private, so bind is the only constructor path, reached only after every lookup succeeds.
   */
  private ComponentCameraViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton btnConfirm,
      @NonNull AppCompatImageButton btnReset, @NonNull ConstraintLayout camera,
      @NonNull CameraView cameraView, @NonNull CameraButtonView captureButton,
      @NonNull ConstraintLayout captureLayout, @NonNull CameraXFlashToggleView flashButton,
      @NonNull AppCompatImageButton flipButton, @NonNull PhotoView imagePreview,
      @NonNull Group optionGroup, @NonNull Group takenGroup, @NonNull AppCompatTextView tv,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvHint,
      @NonNull TextureView videoPreview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.camera = camera;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.captureLayout = captureLayout;
    this.flashButton = flashButton;
    this.flipButton = flipButton;
    this.imagePreview = imagePreview;
    this.optionGroup = optionGroup;
    this.takenGroup = takenGroup;
    this.tv = tv;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps layout params based on the parent. With attachToParent true, a null
    // parent makes addView throw.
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
    // id is set before each lookup, so the thrown message names the first missing view in this
    // order.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatImageButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatImageButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // No lookup here because the root itself is used. rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException before the remaining children are checked.
      ConstraintLayout camera = (ConstraintLayout) rootView;

      // R.id.camera resolves the CameraView child, not the root layout held in camera.
      id = R.id.camera;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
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

      id = R.id.flashButton;
      CameraXFlashToggleView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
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

      // The ID is tv_ while the field is tv, and renaming either side must keep this pairing.
      id = R.id.tv_;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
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

      // The root is cast again here and is the same object as camera.
      return new ComponentCameraViewLayoutBinding((ConstraintLayout) rootView, backButton,
          btnConfirm, btnReset, camera, cameraView, captureButton, captureLayout, flashButton,
          flipButton, imagePreview, optionGroup, takenGroup, tv, tvAlbum, tvHint, videoPreview);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
