/*
 * Binds the discover screen layout: a root ConstraintLayout with a banner, eleven ItemViewSimple
 * entries, a LinearLayout and a GeneralTitleBar. inflate builds the view tree and hands its root
 * to bind. bind finds every child by id in field order and calls the private constructor only when
 * all fourteen are present. The first missing child aborts with a NullPointerException naming its
 * id. There is no one-argument inflate here, so callers always pass a parent, which may be null,
 * and the attach flag.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.youth.banner.Banner;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ItemViewSimple itemBatDeclare;

  @NonNull
  public final ItemViewSimple itemBatGame;

  @NonNull
  public final ItemViewSimple itemGameTest;

  @NonNull
  public final ItemViewSimple itemInviteWeal;

  @NonNull
  public final ItemViewSimple itemRanking;

  @NonNull
  public final ItemViewSimple itemScan;

  @NonNull
  public final ItemViewSimple itemScoreRanking;

  @NonNull
  public final ItemViewSimple itemSearchSearch;

  @NonNull
  public final ItemViewSimple itemSeeCircle;

  @NonNull
  public final ItemViewSimple itemSeeVideo;

  @NonNull
  public final ItemViewSimple itemWelfare;

  @NonNull
  public final LinearLayout lLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Reached only from bind once all fourteen lookups have succeeded, so every stored field is
   * non-null.
   */
  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ItemViewSimple itemBatDeclare, @NonNull ItemViewSimple itemBatGame,
      @NonNull ItemViewSimple itemGameTest, @NonNull ItemViewSimple itemInviteWeal,
      @NonNull ItemViewSimple itemRanking, @NonNull ItemViewSimple itemScan,
      @NonNull ItemViewSimple itemScoreRanking, @NonNull ItemViewSimple itemSearchSearch,
      @NonNull ItemViewSimple itemSeeCircle, @NonNull ItemViewSimple itemSeeVideo,
      @NonNull ItemViewSimple itemWelfare, @NonNull LinearLayout lLayout,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemBatDeclare = itemBatDeclare;
    this.itemBatGame = itemBatGame;
    this.itemGameTest = itemGameTest;
    this.itemInviteWeal = itemInviteWeal;
    this.itemRanking = itemRanking;
    this.itemScan = itemScan;
    this.itemScoreRanking = itemScoreRanking;
    this.itemSearchSearch = itemSearchSearch;
    this.itemSeeCircle = itemSeeCircle;
    this.itemSeeVideo = itemSeeVideo;
    this.itemWelfare = itemWelfare;
    this.lLayout = lLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand. Passing true for attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first records its id, so a break leaves id naming the view that was missing. For
    // example, if the first six children are found and itemScan is not, id equals R.id.itemScan,
    // and the remaining seven children are not searched. findChildViewById looks below the root,
    // not at the root itself.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.itemBatDeclare;
      ItemViewSimple itemBatDeclare = ViewBindings.findChildViewById(rootView, id);
      if (itemBatDeclare == null) {
        break missingId;
      }

      id = R.id.itemBatGame;
      ItemViewSimple itemBatGame = ViewBindings.findChildViewById(rootView, id);
      if (itemBatGame == null) {
        break missingId;
      }

      id = R.id.itemGameTest;
      ItemViewSimple itemGameTest = ViewBindings.findChildViewById(rootView, id);
      if (itemGameTest == null) {
        break missingId;
      }

      id = R.id.itemInviteWeal;
      ItemViewSimple itemInviteWeal = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteWeal == null) {
        break missingId;
      }

      id = R.id.itemRanking;
      ItemViewSimple itemRanking = ViewBindings.findChildViewById(rootView, id);
      if (itemRanking == null) {
        break missingId;
      }

      id = R.id.itemScan;
      ItemViewSimple itemScan = ViewBindings.findChildViewById(rootView, id);
      if (itemScan == null) {
        break missingId;
      }

      id = R.id.itemScoreRanking;
      ItemViewSimple itemScoreRanking = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreRanking == null) {
        break missingId;
      }

      id = R.id.itemSearchSearch;
      ItemViewSimple itemSearchSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchSearch == null) {
        break missingId;
      }

      id = R.id.itemSeeCircle;
      ItemViewSimple itemSeeCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemSeeCircle == null) {
        break missingId;
      }

      id = R.id.itemSeeVideo;
      ItemViewSimple itemSeeVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemSeeVideo == null) {
        break missingId;
      }

      id = R.id.itemWelfare;
      ItemViewSimple itemWelfare = ViewBindings.findChildViewById(rootView, id);
      if (itemWelfare == null) {
        break missingId;
      }

      id = R.id.lLayout;
      LinearLayout lLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The unchecked cast means a layout whose root is not a ConstraintLayout fails with
      // ClassCastException, and only after all fourteen lookups pass.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, banner, itemBatDeclare,
          itemBatGame, itemGameTest, itemInviteWeal, itemRanking, itemScan, itemScoreRanking,
          itemSearchSearch, itemSeeCircle, itemSeeVideo, itemWelfare, lLayout, titleBar);
    }
    // The numeric id is turned into a package:id/entry name so the exception message shows which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
