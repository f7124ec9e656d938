/*
 * Binds the file detail screen layout to typed view references, so callers do not have to look up
 * views by hand. Callers get an instance from either inflate overload, which inflates
 * R.layout.activity_file_detail_layout and passes the root to bind, or by calling bind on a view
 * already inflated from that layout. bind looks up eleven child views by id in a fixed order and
 * passes them to the private constructor, so every public field is non-null once an instance
 * exists. If a view is not found, bind throws a NullPointerException that names the first missing
 * id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityFileDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final AppCompatTextView fileName;

  /**
   * A ConstraintLayout container, unlike progressGroup, which is a Group helper.
   */
  @NonNull
  public final ConstraintLayout optionGroup;

  /**
   * A ConstraintLayout Group helper, not a container: changing its visibility changes the
   * visibility of the views it references in the layout.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final AppCompatButton stopDownload;

  @NonNull
  public final AppCompatTextView timeSize;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatImageView typeIcon;

  /**
   * Private, so only bind creates instances, and it passes only views it has already checked for
   * null.
   */
  private ActivityFileDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull ProgressBar downloadProgress,
      @NonNull AppCompatTextView fileName, @NonNull ConstraintLayout optionGroup,
      @NonNull Group progressGroup, @NonNull AppCompatButton stopDownload,
      @NonNull AppCompatTextView timeSize, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatImageView typeIcon) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.downloadProgress = downloadProgress;
    this.fileName = fileName;
    this.optionGroup = optionGroup;
    this.progressGroup = progressGroup;
    this.stopDownload = stopDownload;
    this.timeSize = timeSize;
    this.titleBar = titleBar;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no LayoutParams from a container until
   * the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityFileDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent but inflates with attachToRoot false, so the root gets LayoutParams from parent
   * while the return value stays the root, not the parent. The root is added by hand only when
   * attachToParent is true, and only then is parent used, so a null parent works only with false.
   */
  @NonNull
  public static ActivityFileDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws after root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * The lookups search rootView's descendants in the order below and stop at the first null, so
   * only one id is reported even when several are missing. For example, if downloadProgress and
   * typeIcon are both absent, the block exits with id equal to R.id.downloadProgress, and typeIcon
   * is never looked up.
   */
  @NonNull
  public static ActivityFileDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      ConstraintLayout optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.stopDownload;
      AppCompatButton stopDownload = ViewBindings.findChildViewById(rootView, id);
      if (stopDownload == null) {
        break missingId;
      }

      id = R.id.timeSize;
      AppCompatTextView timeSize = ViewBindings.findChildViewById(rootView, id);
      if (timeSize == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, and any other root fails here with ClassCastException.
      return new ActivityFileDetailLayoutBinding((ConstraintLayout) rootView, btnDownload,
          downloadProgress, fileName, optionGroup, progressGroup, stopDownload, timeSize, titleBar,
          tvProgress, tvTips, typeIcon);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry, so the
    // message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
