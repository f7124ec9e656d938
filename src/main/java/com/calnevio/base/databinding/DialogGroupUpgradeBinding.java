/*
 * Wraps the view tree of the dialog_group_upgrade layout so callers reach its service text, close
 * icon, title, upgrade button and upgrade list as typed fields. Both inflate overloads funnel into
 * bind, and bind also accepts a root inflated elsewhere. bind resolves five child ids in a fixed
 * order and returns a binding only when every one is present.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

public final class DialogGroupUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button upgradeButton;

  @NonNull
  public final RecyclerView upgradeList;

  private DialogGroupUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceText, @NonNull AppCompatImageView closeIcon,
      @NonNull TextView tvTitle, @NonNull Button upgradeButton, @NonNull RecyclerView upgradeList) {
    this.rootView = rootView;
    this.serviceText = serviceText;
    this.closeIcon = closeIcon;
    this.tvTitle = tvTitle;
    this.upgradeButton = upgradeButton;
    this.upgradeList = upgradeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is manual, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_group_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // The id btnService is stored in the serviceText field and typed as TextView.
      id = R.id.btnService;
      // Button extends TextView, so a Button under the serviceText id also passes this lookup.
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // The id ivClose is stored in closeIcon, and the view under it must be an AppCompatImageView
      // or a subclass of it.
      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upGrade;
      // The view under upgradeButton must be a Button or a subclass of it.
      Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The id upRv is stored in upgradeList. It is the last lookup, so it is reported as missing
      // only when the four ids before it were found.
      id = R.id.upRv;
      RecyclerView upgradeList = ViewBindings.findChildViewById(rootView, id);
      if (upgradeList == null) {
        break missingId;
      }

      // The root cast runs after all lookups succeed and throws ClassCastException if the top view
      // is not a ConstraintLayout.
      return new DialogGroupUpgradeBinding((ConstraintLayout) rootView, serviceText, closeIcon,
          tvTitle, upgradeButton, upgradeList);
    }
    // The numeric id of the failed lookup becomes its resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
