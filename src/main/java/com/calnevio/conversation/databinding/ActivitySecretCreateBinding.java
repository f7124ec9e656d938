/*
 * Gives typed access to the activity_secret_create layout: a CircularProgressButton, three
 * InputEtView fields with their text labels, two ConstraintLayout Group helpers, two Guidelines,
 * three plain View lines, a FrameLayout, two texts and a title bar. inflate builds the tree and
 * passes it to bind. bind looks up all eighteen children in the order of the constructor's
 * parameters and fails at the first one absent. Only when every lookup succeeds is an instance
 * built, so no field of a returned binding is ever null.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySecretCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton btnCreate;

  /**
   * A ConstraintLayout Group, which applies its own visibility and elevation to the views it
   * references; changing groupSub's visibility affects all of them together.
   */
  @NonNull
  public final Group groupSub;

  @NonNull
  public final InputEtView inputPsd;

  @NonNull
  public final InputEtView inputPsdAgain;

  @NonNull
  public final InputEtView inputPsdOld;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * A Guideline is a helper that other views attach their constraints to; it takes part in the
   * layout but draws nothing.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final FrameLayout lottieView;

  /**
   * A second Group; the views it lists are controlled separately from those in groupSub.
   */
  @NonNull
  public final Group psdGroup;

  @NonNull
  public final AppCompatTextView secretExplanation;

  @NonNull
  public final AppCompatTextView secretHint;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvPsd;

  @NonNull
  public final AppCompatTextView tvPsdAgain;

  @NonNull
  public final AppCompatTextView tvPsdOld;

  /**
   * The eighteen child parameters follow the same order in which bind looks them up.
   */
  private ActivitySecretCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnCreate, @NonNull Group groupSub,
      @NonNull InputEtView inputPsd, @NonNull InputEtView inputPsdAgain,
      @NonNull InputEtView inputPsdOld, @NonNull View line0, @NonNull View line1,
      @NonNull View line2, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull FrameLayout lottieView, @NonNull Group psdGroup,
      @NonNull AppCompatTextView secretExplanation, @NonNull AppCompatTextView secretHint,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvPsd,
      @NonNull AppCompatTextView tvPsdAgain, @NonNull AppCompatTextView tvPsdOld) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.groupSub = groupSub;
    this.inputPsd = inputPsd;
    this.inputPsdAgain = inputPsdAgain;
    this.inputPsdOld = inputPsdOld;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lottieView = lottieView;
    this.psdGroup = psdGroup;
    this.secretExplanation = secretExplanation;
    this.secretHint = secretHint;
    this.titleBar = titleBar;
    this.tvPsd = tvPsd;
    this.tvPsdAgain = tvPsdAgain;
    this.tvPsdOld = tvPsdOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_secret_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every step writes id before searching, so a break leaves id at the first view not found.
    // With inputPsdOld and tvPsdOld both missing, the exception names inputPsdOld, because it is
    // checked fifth and tvPsdOld last. Views later in the order are not checked once an earlier
    // one fails.
    missingId: {
      id = R.id.btnCreate;
      CircularProgressButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // Group helpers are looked up like views, so they must carry this id in the layout.
      id = R.id.groupSub;
      Group groupSub = ViewBindings.findChildViewById(rootView, id);
      if (groupSub == null) {
        break missingId;
      }

      id = R.id.inputPsd;
      InputEtView inputPsd = ViewBindings.findChildViewById(rootView, id);
      if (inputPsd == null) {
        break missingId;
      }

      id = R.id.inputPsdAgain;
      InputEtView inputPsdAgain = ViewBindings.findChildViewById(rootView, id);
      if (inputPsdAgain == null) {
        break missingId;
      }

      id = R.id.inputPsdOld;
      InputEtView inputPsdOld = ViewBindings.findChildViewById(rootView, id);
      if (inputPsdOld == null) {
        break missingId;
      }

      // line0, line1 and line2 are typed only as View, so any view class with these ids passes the
      // lookup.
      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The guidelines are required too: a layout without lineLeft fails here.
      id = R.id.lineLeft;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.lottieView;
      FrameLayout lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.psdGroup;
      Group psdGroup = ViewBindings.findChildViewById(rootView, id);
      if (psdGroup == null) {
        break missingId;
      }

      id = R.id.secretExplanation;
      AppCompatTextView secretExplanation = ViewBindings.findChildViewById(rootView, id);
      if (secretExplanation == null) {
        break missingId;
      }

      id = R.id.secretHint;
      AppCompatTextView secretHint = ViewBindings.findChildViewById(rootView, id);
      if (secretHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPsd;
      AppCompatTextView tvPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvPsd == null) {
        break missingId;
      }

      id = R.id.tvPsdAgain;
      AppCompatTextView tvPsdAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdAgain == null) {
        break missingId;
      }

      id = R.id.tvPsdOld;
      AppCompatTextView tvPsdOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdOld == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the top view of the layout is a
      // ConstraintLayout; the argument order must match the constructor's parameters.
      return new ActivitySecretCreateBinding((ConstraintLayout) rootView, btnCreate, groupSub,
          inputPsd, inputPsdAgain, inputPsdOld, line0, line1, line2, lineLeft, lineRight, lottieView,
          psdGroup, secretExplanation, secretHint, titleBar, tvPsd, tvPsdAgain, tvPsdOld);
    }
    // Reached only through a break, where id holds the single failed lookup reported in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
