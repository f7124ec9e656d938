/*
 * Binds the item_view_tip layout, whose views are inflated straight into a caller's parent rather
 * than under a root of their own. The inflate method attaches the layout's content to parent and
 * then binds the parent itself, so getRoot returns that parent. The bind method finds the two
 * required children under whatever view it is given and throws a NullPointerException naming the
 * first absent ID.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.view.components.ItemViewSimple;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ItemViewTipBinding implements ViewBinding {
  // The view passed to bind; after inflate this is the caller's parent.
  @NonNull
  private final View root;

  @NonNull
  public final ItemViewSimple itemTag;

  @NonNull
  public final LinearLayout lLayoutTags;

  private ItemViewTipBinding(@NonNull View root, @NonNull ItemViewSimple itemTag,
      @NonNull LinearLayout lLayoutTags) {
    this.root = root;
    this.itemTag = itemTag;
    this.lLayoutTags = lLayoutTags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the two-argument inflate below attaches into parent
    // and bind then searches parent for the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_view_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewTipBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.itemTag;
      ItemViewSimple itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.lLayoutTags;
      LinearLayout lLayoutTags = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutTags == null) {
        break missingId;
      }

      return new ItemViewTipBinding(rootView, itemTag, lLayoutTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
