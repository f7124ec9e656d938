/*
 * Binds the one-to-one call screen layout to typed fields: buttons, mute and speaker check boxes,
 * ConstraintLayout groups, an avatar image, a WebRTC SurfaceViewRenderer and several text views.
 * The two inflate overloads expand R.layout.activity_single_call and pass the root to bind. bind
 * resolves nineteen child views in a fixed order and throws a NullPointerException naming the
 * first missing id. Every field name differs from its layout id, for example agreeButton comes
 * from btnAgree. The lookups in bind are therefore the only record of which id feeds which field.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.makeramen.roundedimageview.RoundedImageView;

import org.webrtc.SurfaceViewRenderer;

public final class ActivitySingleCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatImageView changeCameraButton;

  @NonNull
  public final AppCompatImageView miniButton;

  @NonNull
  public final Button refuseButton;

  /**
   * Filled from R.id.btnVideo2AudioCall; the field name spells out what the id abbreviates.
   */
  @NonNull
  public final Button videoToAudioButton;

  @NonNull
  public final CheckBox muteCheckBox;

  @NonNull
  public final CheckBox speakerCheckBox;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout. The four groups let callers show or hide several views with a single call, but which
   * views each one covers is defined only in the layout.
   */
  @NonNull
  public final Group changeAudioGroup;

  @NonNull
  public final Group muteSpeakerGroup;

  @NonNull
  public final Group oppositeDataGroup;

  @NonNull
  public final Group refuseAgreeGroup;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * The WebRTC renderer is found and stored like any other view. bind does not initialise it or
   * attach a video source, so that setup is left to whoever holds the binding.
   */
  @NonNull
  public final SurfaceViewRenderer bigRenderer;

  @NonNull
  public final TextView changeAudioText;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final TextView oppositeName;

  @NonNull
  public final TextView oppositePhone;

  @NonNull
  public final TextView statusHint;

  /**
   * Only stores the views. Its parameter list fixes the argument order that the return statement
   * in bind must follow.
   */
  private ActivitySingleCallBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeButton,
      @NonNull Button cancelButton, @NonNull AppCompatImageView changeCameraButton,
      @NonNull AppCompatImageView miniButton, @NonNull Button refuseButton,
      @NonNull Button videoToAudioButton, @NonNull CheckBox muteCheckBox,
      @NonNull CheckBox speakerCheckBox, @NonNull Group changeAudioGroup,
      @NonNull Group muteSpeakerGroup, @NonNull Group oppositeDataGroup,
      @NonNull Group refuseAgreeGroup, @NonNull RoundedImageView avatar,
      @NonNull SurfaceViewRenderer bigRenderer, @NonNull TextView changeAudioText,
      @NonNull TextView callTime, @NonNull TextView oppositeName,
      @NonNull TextView oppositePhone, @NonNull TextView statusHint) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.changeCameraButton = changeCameraButton;
    this.miniButton = miniButton;
    this.refuseButton = refuseButton;
    this.videoToAudioButton = videoToAudioButton;
    this.muteCheckBox = muteCheckBox;
    this.speakerCheckBox = speakerCheckBox;
    this.changeAudioGroup = changeAudioGroup;
    this.muteSpeakerGroup = muteSpeakerGroup;
    this.oppositeDataGroup = oppositeDataGroup;
    this.refuseAgreeGroup = refuseAgreeGroup;
    this.avatar = avatar;
    this.bigRenderer = bigRenderer;
    this.changeAudioText = changeAudioText;
    this.callTime = callTime;
    this.oppositeName = oppositeName;
    this.oppositePhone = oppositePhone;
    this.statusHint = statusHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // bind gets the inflated root. Inflating with true would return the parent, and the lookups
    // and ConstraintLayout cast would run against it.
    View root = inflater.inflate(R.layout.activity_single_call, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is recorded before its lookup, so after a break, id names the view that was not
    // found. Checks run in the listed order, so only the first of several missing views is
    // reported.
    missingId: {
      id = R.id.btnAgree;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnChangeCamera;
      AppCompatImageView changeCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraButton == null) {
        break missingId;
      }

      id = R.id.btnMini;
      AppCompatImageView miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      Button refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.btnVideo2AudioCall;
      Button videoToAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (videoToAudioButton == null) {
        break missingId;
      }

      id = R.id.cbMute;
      CheckBox muteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (muteCheckBox == null) {
        break missingId;
      }

      id = R.id.cbSpeaker;
      CheckBox speakerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (speakerCheckBox == null) {
        break missingId;
      }

      id = R.id.groupChangeAudioCall;
      Group changeAudioGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeAudioGroup == null) {
        break missingId;
      }

      id = R.id.groupMuteSpeaker;
      Group muteSpeakerGroup = ViewBindings.findChildViewById(rootView, id);
      if (muteSpeakerGroup == null) {
        break missingId;
      }

      id = R.id.groupOppositeData;
      Group oppositeDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (oppositeDataGroup == null) {
        break missingId;
      }

      id = R.id.groupRefuseAgree;
      Group refuseAgreeGroup = ViewBindings.findChildViewById(rootView, id);
      if (refuseAgreeGroup == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rendererBig;
      SurfaceViewRenderer bigRenderer = ViewBindings.findChildViewById(rootView, id);
      if (bigRenderer == null) {
        break missingId;
      }

      id = R.id.textViewChangeAudioCall;
      TextView changeAudioText = ViewBindings.findChildViewById(rootView, id);
      if (changeAudioText == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.tvOppositeName;
      TextView oppositeName = ViewBindings.findChildViewById(rootView, id);
      if (oppositeName == null) {
        break missingId;
      }

      id = R.id.tvOppositePhone;
      TextView oppositePhone = ViewBindings.findChildViewById(rootView, id);
      if (oppositePhone == null) {
        break missingId;
      }

      id = R.id.tvStatusHint;
      TextView statusHint = ViewBindings.findChildViewById(rootView, id);
      if (statusHint == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Four Buttons, four Groups and five
      // TextViews share types, so swapping two of the same type would still compile but bind the
      // wrong views.
      return new ActivitySingleCallBinding((ConstraintLayout) rootView, agreeButton, cancelButton,
          changeCameraButton, miniButton, refuseButton, videoToAudioButton, muteCheckBox,
          speakerCheckBox, changeAudioGroup, muteSpeakerGroup, oppositeDataGroup, refuseAgreeGroup,
          avatar, bigRenderer, changeAudioText, callTime, oppositeName, oppositePhone, statusHint);
    }
    // Converts the integer id to its full resource name, so a missing cbMute yields a message
    // ending in "id/cbMute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
