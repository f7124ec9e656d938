/*
 * Wraps the views of the activity_chat_secret_detail layout, a list, a title bar and two text
 * views, in typed final fields. The inflate overloads inflate the layout and pass its root to
 * bind, which checks the four required children in order and builds the binding only if none is
 * null. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityChatSecretDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatSecretUser;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvChatSecretPwd;

  @NonNull
  public final AppCompatTextView tvPersonCount;

  /**
   * Only bind calls this, after every argument has been found, so no field is ever null.
   */
  private ActivityChatSecretDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChatSecretUser, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvChatSecretPwd, @NonNull AppCompatTextView tvPersonCount) {
    this.rootView = rootView;
    this.rvChatSecretUser = rvChatSecretUser;
    this.titleBar = titleBar;
    this.tvChatSecretPwd = tvChatSecretPwd;
    this.tvPersonCount = tvPersonCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSecretDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSecretDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout's own root; attaching,
    // when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_secret_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSecretDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if rvChatSecretUser and titleBar are found but tvChatSecretPwd is not, the
    // break leaves id at R.id.tvChatSecretPwd and tvPersonCount is never looked up.
    missingId: {
      id = R.id.rvChatSecretUser;
      RecyclerView rvChatSecretUser = ViewBindings.findChildViewById(rootView, id);
      if (rvChatSecretUser == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChatSecretPwd;
      AppCompatTextView tvChatSecretPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSecretPwd == null) {
        break missingId;
      }

      id = R.id.tvPersonCount;
      AppCompatTextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityChatSecretDetailBinding((ConstraintLayout) rootView, rvChatSecretUser,
          titleBar, tvChatSecretPwd, tvPersonCount);
    }
    // Reached only through a break, so id is the first absent view's id; its resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
