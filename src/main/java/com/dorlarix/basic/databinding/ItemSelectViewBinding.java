/*
 * Binds the item_select_view layout's three children, an AppCompatEditText etQuestion, a
 * LinearLayout lLayoutChoose and an AppCompatTextView tvSelected, directly under a parent view.
 * inflate adds the layout's views into the given parent and binds that parent, so getRoot returns
 * the parent rather than a new view. bind searches in the order etQuestion, lLayoutChoose,
 * tvSelected and throws on the first one absent.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ItemSelectViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final LinearLayout lLayoutChoose;

  @NonNull
  public final AppCompatTextView tvSelected;

  private ItemSelectViewBinding(@NonNull View root, @NonNull AppCompatEditText etQuestion,
      @NonNull LinearLayout lLayoutChoose, @NonNull AppCompatTextView tvSelected) {
    this.root = root;
    this.etQuestion = etQuestion;
    this.lLayoutChoose = lLayoutChoose;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Fails fast on a null parent, since the two-argument inflate attaches into it and bind then
   * searches that same parent for the children.
   */
  @NonNull
  public static ItemSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_select_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSelectViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.etQuestion;
      AppCompatEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.lLayoutChoose;
      LinearLayout lLayoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutChoose == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      AppCompatTextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      return new ItemSelectViewBinding(rootView, etQuestion, lLayoutChoose, tvSelected);
    }
    // Only reached via break; if etQuestion exists but lLayoutChoose does not, id is
    // R.id.lLayoutChoose and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
