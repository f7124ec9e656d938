/*
 * Binds the activity_img_preview layout to typed references for its FrameLayout root, an
 * AppCompatTextView, a LoadingView and a PhotoView. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the three children in turn and returns a binding only if
 * all exist; otherwise it throws with the first missing ID.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorlarix.basic.view.LoadingView;

public final class ActivityImgPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView btnHeadChange;

  @NonNull
  public final LoadingView imgLoadView;

  @NonNull
  public final PhotoView photoView;

  private ActivityImgPreviewBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatTextView btnHeadChange, @NonNull LoadingView imgLoadView,
      @NonNull PhotoView photoView) {
    this.rootLayout = rootLayout;
    this.btnHeadChange = btnHeadChange;
    this.imgLoadView = imgLoadView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnHeadChange, imgLoadView, photoView; id is set before each lookup, so a
    // missing imgLoadView, for example, leaves id at R.id.imgLoadView and skips photoView.
    missingId: {
      id = R.id.btnHeadChange;
      AppCompatTextView btnHeadChange = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadChange == null) {
        break missingId;
      }

      id = R.id.imgLoadView;
      LoadingView imgLoadView = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActivityImgPreviewBinding((FrameLayout) rootView, btnHeadChange, imgLoadView,
          photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
