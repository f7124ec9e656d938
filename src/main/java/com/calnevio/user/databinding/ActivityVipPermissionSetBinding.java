/*
 * Holds typed references to the views of the activity_vip_permission_set layout, whose root is a
 * LinearLayout. Either inflate method creates the tree and passes its root to bind. bind resolves
 * fourteen required children in a fixed order: a ConstraintLayout, nine ItemViewSwitch rows, one
 * ItemViewSimple row, two text views and a GeneralTitleBar. It then passes them to the private
 * constructor. The first absent child aborts binding with a NullPointerException that names its
 * resource, so a returned instance has every field set and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityVipPermissionSetBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from R.id.bg1, not from an id named bg1Layout, so searching the layout
   * for the field name finds nothing.
   */
  @NonNull
  public final ConstraintLayout bg1Layout;

  /**
   * This field is filled from R.id.itemFilterAd. Likewise refuseMassSwitch, serviceFirstSwitch and
   * vipUsedAisleSwitch drop the item prefix of their ids, while the other item fields keep their
   * id names.
   */
  @NonNull
  public final ItemViewSwitch filterAdSwitch;

  @NonNull
  public final ItemViewSwitch itemHideBatId;

  @NonNull
  public final ItemViewSwitch itemHideInternetData;

  @NonNull
  public final ItemViewSwitch itemHideOnlineTime;

  @NonNull
  public final ItemViewSwitch itemIp;

  /**
   * This is the only ItemViewSimple among the item rows, so code that treats all rows as
   * ItemViewSwitch must handle this one separately.
   */
  @NonNull
  public final ItemViewSimple itemNameColor;

  @NonNull
  public final ItemViewSwitch itemReadStatusShow;

  @NonNull
  public final ItemViewSwitch refuseMassSwitch;

  @NonNull
  public final ItemViewSwitch serviceFirstSwitch;

  @NonNull
  public final ItemViewSwitch vipUsedAisleSwitch;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * The argument order must match the call in bind exactly. Nine parameters share the
   * ItemViewSwitch type, so swapping two of them would still compile and bind the wrong row to a
   * field.
   */
  private ActivityVipPermissionSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bg1Layout, @NonNull ItemViewSwitch filterAdSwitch,
      @NonNull ItemViewSwitch itemHideBatId, @NonNull ItemViewSwitch itemHideInternetData,
      @NonNull ItemViewSwitch itemHideOnlineTime, @NonNull ItemViewSwitch itemIp,
      @NonNull ItemViewSimple itemNameColor, @NonNull ItemViewSwitch itemReadStatusShow,
      @NonNull ItemViewSwitch refuseMassSwitch, @NonNull ItemViewSwitch serviceFirstSwitch,
      @NonNull ItemViewSwitch vipUsedAisleSwitch, @NonNull TextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.bg1Layout = bg1Layout;
    this.filterAdSwitch = filterAdSwitch;
    this.itemHideBatId = itemHideBatId;
    this.itemHideInternetData = itemHideInternetData;
    this.itemHideOnlineTime = itemHideOnlineTime;
    this.itemIp = itemIp;
    this.itemNameColor = itemNameColor;
    this.itemReadStatusShow = itemReadStatusShow;
    this.refuseMassSwitch = refuseMassSwitch;
    this.serviceFirstSwitch = serviceFirstSwitch;
    this.vipUsedAisleSwitch = vipUsedAisleSwitch;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPermissionSetBinding bind(@NonNull View view) {
    // id outlives the labeled block so that the throw below can name the lookup that came back
    // null.
    int id;
    // The lookups run top to bottom, and the first null breaks out, so only one missing child is
    // ever reported. For example, if itemIp is absent, the message names R.id.itemIp even if later
    // children are also absent.
    missingId: {
      id = R.id.bg1;
      // findChildViewById looks only below view, never at view itself, and does not check the
      // widget type; the declared type on the left decides the cast.
      ConstraintLayout bg1Layout = ViewBindings.findChildViewById(view, id);
      if (bg1Layout == null) {
        break missingId;
      }

      id = R.id.itemFilterAd;
      ItemViewSwitch filterAdSwitch = ViewBindings.findChildViewById(view, id);
      if (filterAdSwitch == null) {
        break missingId;
      }

      id = R.id.itemHideBatId;
      ItemViewSwitch itemHideBatId = ViewBindings.findChildViewById(view, id);
      if (itemHideBatId == null) {
        break missingId;
      }

      id = R.id.itemHideInternetData;
      ItemViewSwitch itemHideInternetData = ViewBindings.findChildViewById(view, id);
      if (itemHideInternetData == null) {
        break missingId;
      }

      id = R.id.itemHideOnlineTime;
      ItemViewSwitch itemHideOnlineTime = ViewBindings.findChildViewById(view, id);
      if (itemHideOnlineTime == null) {
        break missingId;
      }

      id = R.id.itemIp;
      ItemViewSwitch itemIp = ViewBindings.findChildViewById(view, id);
      if (itemIp == null) {
        break missingId;
      }

      id = R.id.itemNameColor;
      // The declared type must match the layout element. itemNameColor is an ItemViewSimple while
      // its neighbours are ItemViewSwitch, and a mismatch throws ClassCastException at this
      // assignment rather than returning null.
      ItemViewSimple itemNameColor = ViewBindings.findChildViewById(view, id);
      if (itemNameColor == null) {
        break missingId;
      }

      id = R.id.itemReadStatusShow;
      ItemViewSwitch itemReadStatusShow = ViewBindings.findChildViewById(view, id);
      if (itemReadStatusShow == null) {
        break missingId;
      }

      id = R.id.itemRefuseMass;
      ItemViewSwitch refuseMassSwitch = ViewBindings.findChildViewById(view, id);
      if (refuseMassSwitch == null) {
        break missingId;
      }

      id = R.id.itemServiceFirst;
      ItemViewSwitch serviceFirstSwitch = ViewBindings.findChildViewById(view, id);
      if (serviceFirstSwitch == null) {
        break missingId;
      }

      id = R.id.itemVipUsedAisle;
      ItemViewSwitch vipUsedAisleSwitch = ViewBindings.findChildViewById(view, id);
      if (vipUsedAisleSwitch == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(view, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException after all fourteen lookups have passed.
      return new ActivityVipPermissionSetBinding((LinearLayout) view, bg1Layout, filterAdSwitch,
          itemHideBatId, itemHideInternetData, itemHideOnlineTime, itemIp, itemNameColor,
          itemReadStatusShow, refuseMassSwitch, serviceFirstSwitch, vipUsedAisleSwitch, textView1,
          textView2, titleBar);
    }
    // getResourceName gives the full resource name of the failed id. If that id has no name,
    // Resources.NotFoundException is thrown before the NullPointerException can be built.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityVipPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent, while parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_vip_permission_set, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here. The root is added before bind, so a
      // binding failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's parent-dependent layout attributes yield no LayoutParams, and
    // the root is returned detached.
    return inflate(inflater, null, false);
  }
}
