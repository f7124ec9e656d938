/*
 * Inflates the activity_people_approve layout and keeps twenty-four of its child views, plus the
 * root ConstraintLayout, in final fields. Both inflate overloads end in bind, which may also wrap
 * a view inflated elsewhere. bind looks the views up by id in the order the fields are declared
 * and returns an instance only when all are found. The first id not found is reported in a
 * NullPointerException, so every field of a built instance is non-null. Nothing is reassigned
 * after the private constructor runs.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityPeopleApproveBinding implements ViewBinding {
  /**
   * Handed out by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final AppCompatTextView btnProtocol;

  @NonNull
  public final CheckBox cbModifyBind;

  @NonNull
  public final FrameLayout flF;

  @NonNull
  public final FrameLayout flZ;

  @NonNull
  public final InputEtView inputIdCard;

  @NonNull
  public final InputEtView inputName;

  /**
   * The four line views are typed as plain View, so any view class with these ids satisfies their
   * lookups.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Although a Guideline only positions other views, it is required here like every other view: a
   * layout without R.id.lineLeft fails bind.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  /**
   * For StateView and InputEtView, bind only checks that a view exists under each id and can be
   * assigned to that type.
   */
  @NonNull
  public final StateView mStateView;

  @NonNull
  public final GeneralTitleBar mTitle;

  @NonNull
  public final AppCompatTextView tagHint;

  @NonNull
  public final AppCompatTextView tagInfo;

  @NonNull
  public final AppCompatTextView tagPhoto;

  @NonNull
  public final AppCompatTextView tvIdf;

  @NonNull
  public final AppCompatTextView tvIdz;

  @NonNull
  public final AppCompatTextView tvPsd;

  @NonNull
  public final AppCompatTextView tvPsdAgain;

  @NonNull
  public final AppCompatImageView viewF;

  @NonNull
  public final AppCompatImageView viewZ;

  /**
   * Only bind calls this, after every lookup succeeded. Its twenty-five arguments are positional
   * and nine are AppCompatTextView, so swapping two of those in the call compiles yet binds the
   * wrong views.
   */
  private ActivityPeopleApproveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView btnCommit, @NonNull AppCompatTextView btnProtocol,
      @NonNull CheckBox cbModifyBind, @NonNull FrameLayout flF, @NonNull FrameLayout flZ,
      @NonNull InputEtView inputIdCard, @NonNull InputEtView inputName, @NonNull View line0,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRight, @NonNull StateView mStateView, @NonNull GeneralTitleBar mTitle,
      @NonNull AppCompatTextView tagHint, @NonNull AppCompatTextView tagInfo,
      @NonNull AppCompatTextView tagPhoto, @NonNull AppCompatTextView tvIdf,
      @NonNull AppCompatTextView tvIdz, @NonNull AppCompatTextView tvPsd,
      @NonNull AppCompatTextView tvPsdAgain, @NonNull AppCompatImageView viewF,
      @NonNull AppCompatImageView viewZ) {
    this.rootLayout = rootLayout;
    this.btnCommit = btnCommit;
    this.btnProtocol = btnProtocol;
    this.cbModifyBind = cbModifyBind;
    this.flF = flF;
    this.flZ = flZ;
    this.inputIdCard = inputIdCard;
    this.inputName = inputName;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.mStateView = mStateView;
    this.mTitle = mTitle;
    this.tagHint = tagHint;
    this.tagInfo = tagInfo;
    this.tagPhoto = tagPhoto;
    this.tvIdf = tvIdf;
    this.tvIdz = tvIdz;
    this.tvPsd = tvPsd;
    this.tvPsdAgain = tvPsdAgain;
    this.viewF = viewF;
    this.viewZ = viewZ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPeopleApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attach stays false so the inflated root, not the
    // parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.activity_people_approve, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleApproveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The first failed lookup ends the block. With btnCommit and btnProtocol present but
      // cbModifyBind absent, id is R.id.cbModifyBind at the break and no later id is tried.
      id = R.id.btnCommit;
      // The view's class is checked at this assignment; a view of another class under
      // R.id.btnCommit throws ClassCastException instead of taking the missing-view path.
      AppCompatTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnProtocol;
      AppCompatTextView btnProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnProtocol == null) {
        break missingId;
      }

      id = R.id.cbModifyBind;
      CheckBox cbModifyBind = ViewBindings.findChildViewById(rootView, id);
      if (cbModifyBind == null) {
        break missingId;
      }

      id = R.id.flF;
      FrameLayout flF = ViewBindings.findChildViewById(rootView, id);
      if (flF == null) {
        break missingId;
      }

      id = R.id.flZ;
      FrameLayout flZ = ViewBindings.findChildViewById(rootView, id);
      if (flZ == null) {
        break missingId;
      }

      id = R.id.inputIdCard;
      InputEtView inputIdCard = ViewBindings.findChildViewById(rootView, id);
      if (inputIdCard == null) {
        break missingId;
      }

      id = R.id.inputName;
      InputEtView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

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

      id = R.id.mStateView;
      StateView mStateView = ViewBindings.findChildViewById(rootView, id);
      if (mStateView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      GeneralTitleBar mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.tagHint;
      AppCompatTextView tagHint = ViewBindings.findChildViewById(rootView, id);
      if (tagHint == null) {
        break missingId;
      }

      id = R.id.tagInfo;
      AppCompatTextView tagInfo = ViewBindings.findChildViewById(rootView, id);
      if (tagInfo == null) {
        break missingId;
      }

      id = R.id.tagPhoto;
      AppCompatTextView tagPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tagPhoto == null) {
        break missingId;
      }

      id = R.id.tvIdf;
      AppCompatTextView tvIdf = ViewBindings.findChildViewById(rootView, id);
      if (tvIdf == null) {
        break missingId;
      }

      id = R.id.tvIdz;
      AppCompatTextView tvIdz = ViewBindings.findChildViewById(rootView, id);
      if (tvIdz == null) {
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

      id = R.id.viewF;
      AppCompatImageView viewF = ViewBindings.findChildViewById(rootView, id);
      if (viewF == null) {
        break missingId;
      }

      id = R.id.viewZ;
      AppCompatImageView viewZ = ViewBindings.findChildViewById(rootView, id);
      if (viewZ == null) {
        break missingId;
      }

      // Every lookup passed; the cast then requires rootView to be a ConstraintLayout, else
      // ClassCastException.
      return new ActivityPeopleApproveBinding((ConstraintLayout) rootView, btnCommit, btnProtocol,
          cbModifyBind, flF, flZ, inputIdCard, inputName, line0, line1, line2, line3, lineLeft,
          lineRight, mStateView, mTitle, tagHint, tagInfo, tagPhoto, tvIdf, tvIdz, tvPsd,
          tvPsdAgain, viewF, viewZ);
    }
    // Turns the id held from the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for whichever view was missing, whatever its type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
