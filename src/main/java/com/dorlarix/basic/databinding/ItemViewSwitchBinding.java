/*
 * Binds the item_view_switch layout's five child views to final typed fields, including a
 * SwitchCompat and an image view held in the field tvVipTag. inflate attaches the layout's
 * contents to the given parent and passes that parent to bind, so the parent is also the root from
 * getRoot. bind finds each child by ID in a fixed order and fails on the first one that is absent.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ItemViewSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final AppCompatTextView tvLeftHint;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatImageView tvVipTag;

  private ItemViewSwitchBinding(@NonNull View rootView, @NonNull View bottomDividerLine,
      @NonNull SwitchCompat switchCompat, @NonNull AppCompatTextView tvLeftHint,
      @NonNull AppCompatTextView tvLeftTitle, @NonNull AppCompatImageView tvVipTag) {
    this.rootView = rootView;
    this.bottomDividerLine = bottomDividerLine;
    this.switchCompat = switchCompat;
    this.tvLeftHint = tvLeftHint;
    this.tvLeftTitle = tvLeftTitle;
    this.tvVipTag = tvVipTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because @NonNull is only an annotation and enforces nothing at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent here places the children directly under parent, which bind then
    // searches.
    inflater.inflate(R.layout.item_view_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it holds the missing view's ID. For
    // example, a layout lacking switchCompat exits at the second lookup with id equal to
    // R.id.switchCompat.
    missingId: {
      id = R.id.bottomDividerLine;
      View bottomDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLine == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tvLeftHint;
      AppCompatTextView tvLeftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHint == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTag;
      AppCompatImageView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      return new ItemViewSwitchBinding(rootView, bottomDividerLine, switchCompat, tvLeftHint,
          tvLeftTitle, tvVipTag);
    }
    // Converts that ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
