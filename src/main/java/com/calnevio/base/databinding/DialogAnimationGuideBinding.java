/*
 * Binds the dialog_animation_guide layout, rooted at a ConstraintLayout, to typed references for
 * its go button, check box, protocol group, title, close icon, Lottie animation view, subtitle,
 * protocol text and background view. inflate builds the root and passes it to bind. bind looks up
 * the nine children one by one in declaration order. The first lookup that returns null ends the
 * search with a NullPointerException naming that ID, so only one missing view is reported even
 * when several are absent. When all lookups succeed, the references are stored as non-null final
 * fields.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnevio.base.R;

public final class DialogAnimationGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Group groupProtocol;

  @NonNull
  public final AppCompatTextView guideTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView sub;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final View viewBg;

  private DialogAnimationGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo,
      @NonNull CheckBox checkBox, @NonNull Group groupProtocol,
      @NonNull AppCompatTextView guideTitle, @NonNull AppCompatImageView ivClose,
      @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView sub,
      @NonNull TextView tvProtocol, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.checkBox = checkBox;
    this.groupProtocol = groupProtocol;
    this.guideTitle = guideTitle;
    this.ivClose = ivClose;
    this.lottieView = lottieView;
    this.sub = sub;
    this.tvProtocol = tvProtocol;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnimationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnimationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while still letting parent provide layout params;
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.dialog_animation_guide, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnimationGuideBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnGo;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // The checkBox field is read from R.id.cb, so a missing check box is reported under the name
      // cb, not checkBox.
      id = R.id.cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Likewise, groupProtocol reads R.id.groupProtocol. The error message reports the ID name,
      // not the field name.
      id = R.id.groupProtocol;
      Group groupProtocol = ViewBindings.findChildViewById(rootView, id);
      if (groupProtocol == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      AppCompatTextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.sub;
      AppCompatTextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg is typed as a plain View, so any view type carrying this ID satisfies the lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogAnimationGuideBinding((ConstraintLayout) rootView, btnGo, checkBox,
          groupProtocol, guideTitle, ivClose, lottieView, sub, tvProtocol, viewBg);
    }
    // id holds the ID of the failed lookup, for instance R.id.lottieView when the first five were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
