/*
 * Binds four child views of a layout inflated directly into a caller's ViewGroup, with that parent
 * serving as the binding root. inflate adds the views to parent and passes parent to bind, which
 * looks them up by id in a fixed order. The first id with no match stops the search, and its
 * resource name is put into a NullPointerException.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

public final class ViewMsgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView msgImage;

  /**
   * Comes from R.id.lineNum. Likewise, msgImage and msgNameText come from imgMsg and tvMsgName.
   */
  @NonNull
  public final Guideline numLine;

  @NonNull
  public final AppCompatTextView msgNameText;

  @NonNull
  public final AppCompatTextView tvNum;

  private ViewMsgBinding(@NonNull View rootView, @NonNull AppCompatImageView msgImage,
      @NonNull Guideline numLine, @NonNull AppCompatTextView msgNameText,
      @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.msgImage = msgImage;
    this.numLine = numLine;
    this.msgNameText = msgNameText;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since @NonNull is not
    // checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views attach to parent. bind then finds them under parent, which getRoot later returns.
    inflater.inflate(R.layout.view_msg, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // For example, with imgMsg found and lineNum missing, id is left at R.id.lineNum and the
    // exception names it.
    missingId: {
      id = R.id.imgMsg;
      AppCompatImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.lineNum;
      Guideline numLine = ViewBindings.findChildViewById(rootView, id);
      if (numLine == null) {
        break missingId;
      }

      id = R.id.tvMsgName;
      AppCompatTextView msgNameText = ViewBindings.findChildViewById(rootView, id);
      if (msgNameText == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ViewMsgBinding(rootView, msgImage, numLine, msgNameText, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
