/*
 * Binds a layout of a plain View named line and two AppCompatTextViews, tvDescription and
 * tvOption, directly under a parent. inflate adds the layout's views into that parent and binds
 * the parent, so getRoot returns the parent rather than a new view. bind looks the three children
 * up by id in that order and builds the binding only when all are found.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ItemMoreDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvOption;

  private ItemMoreDialogLayoutBinding(@NonNull View root, @NonNull View line,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvOption) {
    this.root = root;
    this.line = line;
    this.tvDescription = tvDescription;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The parent is required because the two-argument inflate attaches the layout's views to it, so
   * bind must search the parent for the children.
   */
  @NonNull
  public static ItemMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_more_dialog_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemMoreDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOption;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemMoreDialogLayoutBinding(rootView, line, tvDescription, tvOption);
    }
    // Reached only through a break; id still holds the first missing child, for example
    // R.id.tvDescription when line was found, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
