/*
 * Holds typed references to the views of the view_svip_contract_detail layout, so callers reach
 * two guidelines, nine image views and two sets of nine text views without repeated lookups.
 * inflate places the layout's views into an existing parent and then hands that parent to bind.
 * bind resolves every required child by resource ID and passes them all to the private
 * constructor. The parent, not a newly created view, becomes the root that getRoot reports. The
 * first child that cannot be found stops binding with an exception naming its ID.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

/**
 * Every field is assigned once in the constructor, and bind calls the constructor only after all
 * twenty-nine child lookups succeed, so no field of a built instance refers to a missing view.
 */
public final class ViewSvipContractDetailBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was passed to bind. It is stored as a
   * plain View because neither path requires a particular container type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView iv4;

  @NonNull
  public final AppCompatImageView iv5;

  @NonNull
  public final AppCompatImageView iv6;

  @NonNull
  public final AppCompatImageView iv7;

  @NonNull
  public final AppCompatImageView iv8;

  @NonNull
  public final AppCompatImageView iv9;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvs1;

  @NonNull
  public final TextView tvs2;

  @NonNull
  public final TextView tvs3;

  @NonNull
  public final TextView tvs4;

  @NonNull
  public final TextView tvs5;

  @NonNull
  public final TextView tvs6;

  @NonNull
  public final TextView tvs7;

  @NonNull
  public final TextView tvs8;

  @NonNull
  public final TextView tvs9;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ViewSvipContractDetailBinding(@NonNull View rootView, @NonNull Guideline guideCenter,
      @NonNull Guideline guideLeft, @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
      @NonNull AppCompatImageView iv3, @NonNull AppCompatImageView iv4, @NonNull AppCompatImageView iv5,
      @NonNull AppCompatImageView iv6, @NonNull AppCompatImageView iv7, @NonNull AppCompatImageView iv8,
      @NonNull AppCompatImageView iv9, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvs1,
      @NonNull TextView tvs2, @NonNull TextView tvs3, @NonNull TextView tvs4, @NonNull TextView tvs5,
      @NonNull TextView tvs6, @NonNull TextView tvs7, @NonNull TextView tvs8,
      @NonNull TextView tvs9) {
    this.rootView = rootView;
    this.guideCenter = guideCenter;
    this.guideLeft = guideLeft;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvs1 = tvs1;
    this.tvs2 = tvs2;
    this.tvs3 = tvs3;
    this.tvs4 = tvs4;
    this.tvs5 = tvs5;
    this.tvs6 = tvs6;
    this.tvs7 = tvs7;
    this.tvs8 = tvs8;
    this.tvs9 = tvs9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSvipContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception naming the argument, since the annotation
    // alone does not stop a null at runtime. Parent is needed both as the attach target and as the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is ignored,
    // so the binding is built from parent itself. Unlike a three-argument form there is no way to
    // inflate without attaching, and each call adds another copy of the views to parent.
    inflater.inflate(R.layout.view_svip_contract_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSvipContractDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still holds the ID that failed,
    // which the code after the block turns into the error message.
    int id;
    // Each lookup below breaks out of this labeled block on the first null. The reported ID is
    // therefore the first missing one in this order, from guideCenter to tvs9, even when several
    // are absent. Falling through to the return means every view exists.
    missingId: {
      id = R.id.guideCenter;
      // findChildViewById searches the children of rootView for the ID and returns the match typed
      // as the declared local, or null when no child has that ID.
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      AppCompatImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      AppCompatImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      AppCompatImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      AppCompatImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv9;
      AppCompatImageView iv9 = ViewBindings.findChildViewById(rootView, id);
      if (iv9 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvs1;
      TextView tvs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvs1 == null) {
        break missingId;
      }

      id = R.id.tvs2;
      TextView tvs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvs2 == null) {
        break missingId;
      }

      id = R.id.tvs3;
      TextView tvs3 = ViewBindings.findChildViewById(rootView, id);
      if (tvs3 == null) {
        break missingId;
      }

      id = R.id.tvs4;
      TextView tvs4 = ViewBindings.findChildViewById(rootView, id);
      if (tvs4 == null) {
        break missingId;
      }

      id = R.id.tvs5;
      TextView tvs5 = ViewBindings.findChildViewById(rootView, id);
      if (tvs5 == null) {
        break missingId;
      }

      id = R.id.tvs6;
      TextView tvs6 = ViewBindings.findChildViewById(rootView, id);
      if (tvs6 == null) {
        break missingId;
      }

      id = R.id.tvs7;
      TextView tvs7 = ViewBindings.findChildViewById(rootView, id);
      if (tvs7 == null) {
        break missingId;
      }

      id = R.id.tvs8;
      TextView tvs8 = ViewBindings.findChildViewById(rootView, id);
      if (tvs8 == null) {
        break missingId;
      }

      id = R.id.tvs9;
      TextView tvs9 = ViewBindings.findChildViewById(rootView, id);
      if (tvs9 == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The arguments must stay in the
      // constructor's parameter order: many share the type TextView, so a swapped pair such as tv3
      // and tvs3 would still compile but bind the wrong views.
      return new ViewSvipContractDetailBinding(rootView, guideCenter, guideLeft, iv1, iv2, iv3, iv4,
          iv5, iv6, iv7, iv8, iv9, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvs1, tvs2, tvs3,
          tvs4, tvs5, tvs6, tvs7, tvs8, tvs9);
    }
    // Converts the failing numeric ID into its full resource name so the message identifies the
    // view. For example, a missing tv5 yields a name in package:type/entry form ending in id/tv5.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view is signalled with NullPointerException, which callers see
    // from bind directly or through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
