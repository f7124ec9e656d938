/*
 * Binds the activity_location_new layout to typed references for a CoordinatorLayout root, a
 * TextureMapView, a RelativeLayout, a search field, a RecyclerView, a ProgressBar, four image
 * views, a LinearLayout and a plain View. The inflate overloads inflate the layout and pass the
 * root to bind, which resolves eleven children in a fixed order and builds the binding only when
 * all exist. Several fields are named differently from their IDs, so read the constructor call in
 * bind to see which ID fills which field.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.calnevio.conversation.R;

public final class ActivityLocationNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Filled from R.id.imgBack.
   */
  @NonNull
  public final AppCompatImageView back;

  /**
   * Filled from R.id.img_center_location.
   */
  @NonNull
  public final AppCompatImageView centerPin;

  /**
   * Filled from R.id.imgDowm.
   */
  @NonNull
  public final AppCompatImageView downImage;

  /**
   * Filled from R.id.mIvLocation.
   */
  @NonNull
  public final AppCompatImageView ivLocate;

  /**
   * Filled from R.id.locationRv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Looked up as plain View, so any widget type under R.id.clickInterceptor satisfies bind.
   */
  @NonNull
  public final View clickInterceptor;

  /**
   * Parameters run in a different order from the fields; for example, llTab is fourth and ivLocate
   * seventh. Four are AppCompatImageView, so swapping two of them would still compile; only bind
   * calls this.
   */
  private ActivityLocationNewBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView centerPin,
      @NonNull AppCompatImageView downImage, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivLocate, @NonNull RelativeLayout mapLayout,
      @NonNull TextureMapView mapView, @NonNull ProgressBar progressBar,
      @NonNull View clickInterceptor) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.centerPin = centerPin;
    this.downImage = downImage;
    this.ivLocate = ivLocate;
    this.recyclerView = recyclerView;
    this.etSearch = etSearch;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.llTab = llTab;
    this.clickInterceptor = clickInterceptor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLocationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; if mapView is
    // absent, for example, id stays R.id.mapView and progressBar and clickInterceptor are never
    // looked up.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_center_location;
      AppCompatImageView imgCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLocation == null) {
        break missingId;
      }

      id = R.id.imgDowm;
      AppCompatImageView imgDowm = ViewBindings.findChildViewById(rootView, id);
      if (imgDowm == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.locationRv;
      RecyclerView locationRv = ViewBindings.findChildViewById(rootView, id);
      if (locationRv == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.mIvLocation;
      AppCompatImageView mIvLocation = ViewBindings.findChildViewById(rootView, id);
      if (mIvLocation == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.clickInterceptor;
      View clickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (clickInterceptor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout; arguments
      // follow the constructor's parameter order, which here matches the lookup order.
      return new ActivityLocationNewBinding((CoordinatorLayout) rootView, imgBack,
          imgCenterLocation, imgDowm, llTab, locationRv, etSearch, mIvLocation, mapLayout,
          mapView, progressBar, clickInterceptor);
    }
    // getResourceName gives the missing ID in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
