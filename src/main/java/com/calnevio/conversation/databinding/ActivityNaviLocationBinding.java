/*
 * Binds the activity_navi_location layout, which holds a map view, a card with a map name and
 * description, and a go button made of a layout plus its own image and text. inflate produces the
 * tree and passes the root to bind. bind resolves eleven children by id, in the order of the
 * fields, and either returns a filled instance or throws an exception naming the first absent id.
 * Fields are final and set once in the private constructor, so each binding refers to a single
 * inflated tree.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityNaviLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container bound to R.id.btnGo; buttonImage and buttonText are looked up separately by
   * their own ids, not through this field.
   */
  @NonNull
  public final ConstraintLayout goButton;

  @NonNull
  public final AppCompatImageView buttonImage;

  @NonNull
  public final AppCompatTextView buttonText;

  /**
   * Typed as a plain View, so R.id.divider may be any kind of view.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView currentImage;

  @NonNull
  public final AppCompatTextView mapDescription;

  @NonNull
  public final AppCompatTextView mapName;

  /**
   * Stored as a reference only; this class makes no calls on it, so any map lifecycle handling is
   * up to the code that uses the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView naviCard;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView naviText;

  private ActivityNaviLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goButton, @NonNull AppCompatImageView buttonImage,
      @NonNull AppCompatTextView buttonText, @NonNull View divider,
      @NonNull AppCompatImageView currentImage, @NonNull AppCompatTextView mapDescription,
      @NonNull AppCompatTextView mapName, @NonNull MapView mapView, @NonNull CardView naviCard,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView naviText) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.divider = divider;
    this.currentImage = currentImage;
    this.mapDescription = mapDescription;
    this.mapName = mapName;
    this.mapView = mapView;
    this.naviCard = naviCard;
    this.titleBar = titleBar;
    this.naviText = naviText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent, when one is given, to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_navi_location, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviLocationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the lookup that
    // failed.
    missingId: {
      id = R.id.btnGo;
      ConstraintLayout goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.btnImg;
      AppCompatImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.btnText;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgCurrent;
      AppCompatImageView currentImage = ViewBindings.findChildViewById(rootView, id);
      if (currentImage == null) {
        break missingId;
      }

      id = R.id.mapDescription;
      AppCompatTextView mapDescription = ViewBindings.findChildViewById(rootView, id);
      if (mapDescription == null) {
        break missingId;
      }

      id = R.id.mapName;
      AppCompatTextView mapName = ViewBindings.findChildViewById(rootView, id);
      if (mapName == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A child with this id but a different type fails at this assignment with
      // ClassCastException, instead of yielding null.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.naviCard;
      CardView naviCard = ViewBindings.findChildViewById(rootView, id);
      if (naviCard == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNavi;
      AppCompatTextView naviText = ViewBindings.findChildViewById(rootView, id);
      if (naviText == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNaviLocationBinding((ConstraintLayout) rootView, goButton, buttonImage,
          buttonText, divider, currentImage, mapDescription, mapName, mapView, naviCard, titleBar,
          naviText);
    }
    // Turns the int id into a package:id/name string; for example, the mapView id is reported when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
