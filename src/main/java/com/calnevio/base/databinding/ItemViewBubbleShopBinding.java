/*
 * Binds the item_view_bubble_shop layout to typed fields. The inflate method builds the view tree
 * detached from parent, adds it only when asked, and hands the root to bind. The bind method
 * resolves six required children by resource ID and passes them with the root to the private
 * constructor, so every instance holds non-null references. A missing child stops construction
 * with a NullPointerException naming that ID, and a root that is not a ConstraintLayout fails the
 * cast with ClassCastException.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ItemViewBubbleShopBinding implements ViewBinding {

  // The layout's top view; bind casts its rootView argument to this type.
  @NonNull private final ConstraintLayout root;

  @NonNull public final CardView bubbleCard;

  @NonNull public final AppCompatTextView bubbleGet;

  @NonNull public final AppCompatTextView bubbleGrade;

  @NonNull public final AppCompatTextView bubbleHint;

  @NonNull public final AppCompatTextView bubbleName;

  @NonNull public final AppCompatTextView bubbleText;

  private ItemViewBubbleShopBinding(@NonNull ConstraintLayout root, @NonNull CardView bubbleCard,
      @NonNull AppCompatTextView bubbleGet, @NonNull AppCompatTextView bubbleGrade,
      @NonNull AppCompatTextView bubbleHint, @NonNull AppCompatTextView bubbleName,
      @NonNull AppCompatTextView bubbleText) {
    this.root = root;
    this.bubbleCard = bubbleCard;
    this.bubbleGet = bubbleGet;
    this.bubbleGrade = bubbleGrade;
    this.bubbleHint = bubbleHint;
    this.bubbleName = bubbleName;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  // Passing parent with attach false lets the inflater build layout params from the parent without
  // adding the view; adding happens only afterwards, so attachToParent true with a null parent
  // throws at addView.
  @NonNull
  public static ItemViewBubbleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_bubble_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBubbleShopBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; for
    // example, if bubbleGet and bubbleText are both absent, the message names bubbleGet.
    missingId: {
      id = R.id.bubbleCard;
      CardView bubbleCard = ViewBindings.findChildViewById(rootView, id);
      if (bubbleCard == null) {
        break missingId;
      }

      id = R.id.bubbleGet;
      AppCompatTextView bubbleGet = ViewBindings.findChildViewById(rootView, id);
      if (bubbleGet == null) {
        break missingId;
      }

      id = R.id.bubbleGrade;
      AppCompatTextView bubbleGrade = ViewBindings.findChildViewById(rootView, id);
      if (bubbleGrade == null) {
        break missingId;
      }

      id = R.id.bubbleHint;
      AppCompatTextView bubbleHint = ViewBindings.findChildViewById(rootView, id);
      if (bubbleHint == null) {
        break missingId;
      }

      id = R.id.bubbleName;
      AppCompatTextView bubbleName = ViewBindings.findChildViewById(rootView, id);
      if (bubbleName == null) {
        break missingId;
      }

      id = R.id.bubbleText;
      AppCompatTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      return new ItemViewBubbleShopBinding((ConstraintLayout) rootView, bubbleCard, bubbleGet,
          bubbleGrade, bubbleHint, bubbleName, bubbleText);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
