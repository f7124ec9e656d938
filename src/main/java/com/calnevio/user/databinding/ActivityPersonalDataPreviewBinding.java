/*
 * Binds the personal data preview screen's layout to typed view references, so callers reach the
 * title bar, scroll container, avatar, signature area, tag list and eleven ItemViewSimple rows
 * without their own id lookups. Both inflate overloads inflate the layout and end in bind, which
 * is the only place an instance is built. bind looks up each required child in a fixed order and
 * throws on the first one absent, so a returned binding always has every reference set. All
 * references point into the one view tree whose root getRoot returns.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ActivityPersonalDataPreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out by getRoot; it is a ConstraintLayout
   * because bind casts the view it was given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarView;

  @NonNull
  public final ConstraintLayout cLayoutSignature;

  /**
   * Eleven fields from here through itemSysVersion share the ItemViewSimple type; each refers to
   * its own child of the layout, found by the id of the same name.
   */
  @NonNull
  public final ItemViewSimple itemArea;

  @NonNull
  public final ItemViewSimple itemBatId;

  @NonNull
  public final ItemViewSimple itemBatVersion;

  @NonNull
  public final ItemViewSimple itemBirthday;

  @NonNull
  public final ItemViewSimple itemDevice;

  @NonNull
  public final ItemViewSimple itemEmail;

  @NonNull
  public final ItemViewSimple itemGender;

  @NonNull
  public final ItemViewSimple itemName;

  @NonNull
  public final ItemViewSimple itemPhone;

  @NonNull
  public final ItemViewSimple itemSysName;

  @NonNull
  public final ItemViewSimple itemSysVersion;

  /**
   * Typed as a ConstraintLayout rather than ItemViewSimple like the rows above, so only container
   * methods are available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout itemUserTag;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout lLayout;

  @NonNull
  public final LinearLayout lLayoutTags;

  /**
   * Plain View references with no narrower type, so only View methods such as visibility and
   * layout are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineSign;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewSign;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSignature;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Private, so bind is the only caller; it stores the arguments without checking them, relying on
   * bind having rejected every null before calling.
   */
  private ActivityPersonalDataPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarView, @NonNull ConstraintLayout cLayoutSignature,
      @NonNull ItemViewSimple itemArea, @NonNull ItemViewSimple itemBatId,
      @NonNull ItemViewSimple itemBatVersion, @NonNull ItemViewSimple itemBirthday,
      @NonNull ItemViewSimple itemDevice, @NonNull ItemViewSimple itemEmail,
      @NonNull ItemViewSimple itemGender, @NonNull ItemViewSimple itemName,
      @NonNull ItemViewSimple itemPhone, @NonNull ItemViewSimple itemSysName,
      @NonNull ItemViewSimple itemSysVersion, @NonNull ConstraintLayout itemUserTag,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout lLayout,
      @NonNull LinearLayout lLayoutTags, @NonNull View line, @NonNull View lineSign,
      @NonNull NestedScrollView scrollView, @NonNull TextView textViewSign,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvSignature,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cLayoutSignature = cLayoutSignature;
    this.itemArea = itemArea;
    this.itemBatId = itemBatId;
    this.itemBatVersion = itemBatVersion;
    this.itemBirthday = itemBirthday;
    this.itemDevice = itemDevice;
    this.itemEmail = itemEmail;
    this.itemGender = itemGender;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
    this.itemSysName = itemSysName;
    this.itemSysVersion = itemSysVersion;
    this.itemUserTag = itemUserTag;
    this.ivAvatar = ivAvatar;
    this.lLayout = lLayout;
    this.lLayoutTags = lLayoutTags;
    this.line = line;
    this.lineSign = lineSign;
    this.scrollView = scrollView;
    this.textViewSign = textViewSign;
    this.titleBar = titleBar;
    this.tvSignature = tvSignature;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left unattached and gets no layout parameters
    // from a container; the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; attach
    // stays false because with true inflate returns the parent instead of the layout root, and
    // bind must receive the layout root. Attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_personal_data_preview, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataPreviewBinding bind(@NonNull View rootView) {
    // Updated to each lookup's id before that lookup, so after a break it names exactly the view
    // that was not found, which the error message below reports.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the constructor and landing on
    // the error path; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.avatarView;
      // The lookup result is assigned to the declared type, so a child with this id but a
      // different view class fails with ClassCastException here. Example: if avatarView is found
      // but cLayoutSignature is not, id holds R.id.cLayoutSignature at the break and the exception
      // names that resource.
      ConstraintLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cLayoutSignature;
      ConstraintLayout cLayoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutSignature == null) {
        break missingId;
      }

      id = R.id.itemArea;
      ItemViewSimple itemArea = ViewBindings.findChildViewById(rootView, id);
      if (itemArea == null) {
        break missingId;
      }

      id = R.id.itemBatId;
      ItemViewSimple itemBatId = ViewBindings.findChildViewById(rootView, id);
      if (itemBatId == null) {
        break missingId;
      }

      id = R.id.itemBatVersion;
      ItemViewSimple itemBatVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemBatVersion == null) {
        break missingId;
      }

      id = R.id.itemBirthday;
      ItemViewSimple itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.itemDevice;
      ItemViewSimple itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      ItemViewSimple itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemGender;
      ItemViewSimple itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemName;
      ItemViewSimple itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      ItemViewSimple itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemSysName;
      ItemViewSimple itemSysName = ViewBindings.findChildViewById(rootView, id);
      if (itemSysName == null) {
        break missingId;
      }

      id = R.id.itemSysVersion;
      ItemViewSimple itemSysVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemSysVersion == null) {
        break missingId;
      }

      id = R.id.itemUserTag;
      ConstraintLayout itemUserTag = ViewBindings.findChildViewById(rootView, id);
      if (itemUserTag == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lLayout;
      LinearLayout lLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
        break missingId;
      }

      id = R.id.lLayoutTags;
      LinearLayout lLayoutTags = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutTags == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineSign;
      View lineSign = ViewBindings.findChildViewById(rootView, id);
      if (lineSign == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewSign;
      TextView textViewSign = ViewBindings.findChildViewById(rootView, id);
      if (textViewSign == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      AppCompatTextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // Casts the given root itself to ConstraintLayout; a layout whose root is another type
      // throws ClassCastException here, after every child was already found.
      return new ActivityPersonalDataPreviewBinding((ConstraintLayout) rootView, avatarView,
          cLayoutSignature, itemArea, itemBatId, itemBatVersion, itemBirthday, itemDevice, itemEmail,
          itemGender, itemName, itemPhone, itemSysName, itemSysVersion, itemUserTag, ivAvatar,
          lLayout, lLayoutTags, line, lineSign, scrollView, textViewSign, titleBar, tvSignature,
          tvUserTag);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout change that drops or renames any of these ids
    // makes bind throw at runtime rather than leave a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
