/*
 * Binds the font-size settings layout to typed fields so callers reach its views without looking
 * them up again. Either inflate overload expands R.layout.activity_setting_font_size and passes
 * the root to bind. bind resolves fifteen child views by id in a fixed order. If one is absent, it
 * throws a NullPointerException naming the first missing id. The binding keeps the root and those
 * views in final fields, which are set once by the private constructor.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.ConversationBubbleTagLayout;
import com.calnevio.conversation.view.components.ConversationFontSizeTextView;
import com.calnevio.conversation.view.components.FontSettingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySettingFontSizeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout with a different root type fails there with a ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontSettingView fontSetting;

  @NonNull
  public final ConstraintLayout itemReceived;

  @NonNull
  public final ConstraintLayout itemSend;

  /**
   * Guidelines are constraint anchors that are not drawn, yet they are bound like the visible
   * views. Removing leftGuide or rightGuide from the layout therefore makes bind throw just as a
   * missing text view would.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final ConversationFontSizeTextView receivedContent;

  @NonNull
  public final RoundedImageView receivedFace;

  @NonNull
  public final ConversationBubbleTagLayout receivedTag;

  @NonNull
  public final ConversationFontSizeTextView receivedTime;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final ConversationFontSizeTextView sendContent;

  @NonNull
  public final RoundedImageView sendFace;

  @NonNull
  public final ConversationBubbleTagLayout sendTag;

  @NonNull
  public final ConversationFontSizeTextView sendTime;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDate;

  private ActivitySettingFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontSettingView fontSetting, @NonNull ConstraintLayout itemReceived,
      @NonNull ConstraintLayout itemSend, @NonNull Guideline leftGuide,
      @NonNull ConversationFontSizeTextView receivedContent, @NonNull RoundedImageView receivedFace,
      @NonNull ConversationBubbleTagLayout receivedTag,
      @NonNull ConversationFontSizeTextView receivedTime, @NonNull Guideline rightGuide,
      @NonNull ConversationFontSizeTextView sendContent, @NonNull RoundedImageView sendFace,
      @NonNull ConversationBubbleTagLayout sendTag, @NonNull ConversationFontSizeTextView sendTime,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.fontSetting = fontSetting;
    this.itemReceived = itemReceived;
    this.itemSend = itemSend;
    this.leftGuide = leftGuide;
    this.receivedContent = receivedContent;
    this.receivedFace = receivedFace;
    this.receivedTag = receivedTag;
    this.receivedTime = receivedTime;
    this.rightGuide = rightGuide;
    this.sendContent = sendContent;
    this.sendFace = sendFace;
    this.sendTag = sendTag;
    this.sendTime = sendTime;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is only used to build the root's
    // layout params, and bind receives the inflated root itself. Inflating with true would return
    // the parent instead, and the lookups and cast would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_setting_font_size, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingFontSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a break leaves this labelled block, id still
    // holds the view that came back null. Because the checks run in this order, only the first
    // missing view is reported.
    missingId: {
      id = R.id.fontSetting;
      FontSettingView fontSetting = ViewBindings.findChildViewById(rootView, id);
      if (fontSetting == null) {
        break missingId;
      }

      id = R.id.itemReceived;
      ConstraintLayout itemReceived = ViewBindings.findChildViewById(rootView, id);
      if (itemReceived == null) {
        break missingId;
      }

      id = R.id.itemSend;
      ConstraintLayout itemSend = ViewBindings.findChildViewById(rootView, id);
      if (itemSend == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.receivedContent;
      ConversationFontSizeTextView receivedContent = ViewBindings.findChildViewById(rootView, id);
      if (receivedContent == null) {
        break missingId;
      }

      id = R.id.receivedFace;
      RoundedImageView receivedFace = ViewBindings.findChildViewById(rootView, id);
      if (receivedFace == null) {
        break missingId;
      }

      id = R.id.receivedTag;
      ConversationBubbleTagLayout receivedTag = ViewBindings.findChildViewById(rootView, id);
      if (receivedTag == null) {
        break missingId;
      }

      id = R.id.receivedTime;
      ConversationFontSizeTextView receivedTime = ViewBindings.findChildViewById(rootView, id);
      if (receivedTime == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.sendContent;
      ConversationFontSizeTextView sendContent = ViewBindings.findChildViewById(rootView, id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.sendFace;
      RoundedImageView sendFace = ViewBindings.findChildViewById(rootView, id);
      if (sendFace == null) {
        break missingId;
      }

      id = R.id.sendTag;
      ConversationBubbleTagLayout sendTag = ViewBindings.findChildViewById(rootView, id);
      if (sendTag == null) {
        break missingId;
      }

      id = R.id.sendTime;
      ConversationFontSizeTextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views. The cast assumes the layout root
      // is a ConstraintLayout.
      return new ActivitySettingFontSizeBinding((ConstraintLayout) rootView, fontSetting,
          itemReceived, itemSend, leftGuide, receivedContent, receivedFace, receivedTag,
          receivedTime, rightGuide, sendContent, sendFace, sendTag, sendTime, titleBar, tvDate);
    }
    // Converts the numeric id to its full resource name, so a missing tvDate gives a message
    // ending in "id/tvDate" rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
