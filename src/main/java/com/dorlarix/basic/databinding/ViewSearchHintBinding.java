/*
 * Holds typed references to the views of the view_search_hint layout: two ConstraintLayout Groups,
 * four line views, five hint texts and five search views, plus the root. bind checks sixteen child
 * IDs in a fixed order and throws on the first one not found. The searchLayout field is the root
 * itself rather than a looked-up child. inflate creates the tree, optionally attaches it to
 * parent, and relies on bind for every lookup, so a built binding always has all sixteen children.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ViewSearchHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast instead of an ID lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * A ConstraintLayout Group, looked up by ID like the other children, so it must exist beneath
   * the root.
   */
  @NonNull
  public final Group groupTag;

  /**
   * lineBottom through lineBottom3 are four plain Views, each bound by its own ID; the layout must
   * contain all four.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottom1;

  @NonNull
  public final View lineBottom2;

  @NonNull
  public final View lineBottom3;

  @NonNull
  public final AppCompatTextView tvGroupHint;

  @NonNull
  public final AppCompatTextView tvGroupTableHint;

  @NonNull
  public final AppCompatTextView tvIpHint;

  @NonNull
  public final AppCompatTextView tvTableHint;

  @NonNull
  public final AppCompatTextView tvUserHint;

  /**
   * The second Group, checked after the five hint texts in bind's lookup order.
   */
  @NonNull
  public final Group userTag;

  /**
   * The five view*Search fields are typed only as View, so callers must cast to use any subtype
   * methods.
   */
  @NonNull
  public final View viewGroupSearch;

  @NonNull
  public final View viewGroupTableSearch;

  @NonNull
  public final View viewIpSearch;

  @NonNull
  public final View viewTableSearch;

  @NonNull
  public final View viewUserSearch;

  /**
   * Takes the root twice, as rootView and as searchLayout, in the same order as the fields.
   */
  private ViewSearchHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchLayout, @NonNull Group groupTag, @NonNull View lineBottom,
      @NonNull View lineBottom1, @NonNull View lineBottom2, @NonNull View lineBottom3,
      @NonNull AppCompatTextView tvGroupHint, @NonNull AppCompatTextView tvGroupTableHint,
      @NonNull AppCompatTextView tvIpHint, @NonNull AppCompatTextView tvTableHint,
      @NonNull AppCompatTextView tvUserHint, @NonNull Group userTag, @NonNull View viewGroupSearch,
      @NonNull View viewGroupTableSearch, @NonNull View viewIpSearch,
      @NonNull View viewTableSearch, @NonNull View viewUserSearch) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.groupTag = groupTag;
    this.lineBottom = lineBottom;
    this.lineBottom1 = lineBottom1;
    this.lineBottom2 = lineBottom2;
    this.lineBottom3 = lineBottom3;
    this.tvGroupHint = tvGroupHint;
    this.tvGroupTableHint = tvGroupTableHint;
    this.tvIpHint = tvIpHint;
    this.tvTableHint = tvTableHint;
    this.tvUserHint = tvUserHint;
    this.userTag = userTag;
    this.viewGroupSearch = viewGroupSearch;
    this.viewGroupTableSearch = viewGroupTableSearch;
    this.viewIpSearch = viewIpSearch;
    this.viewTableSearch = viewTableSearch;
    this.viewUserSearch = viewUserSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only for layout parameters; parent may be null here.
    View root = inflater.inflate(R.layout.view_search_hint, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHintBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout searchLayout = (ConstraintLayout) rootView;

      id = R.id.groupTag;
      // Lookups run in field order and the block is left at the first null; if groupTag and
      // lineBottom were both absent, only groupTag would be named.
      Group groupTag = ViewBindings.findChildViewById(rootView, id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineBottom1;
      View lineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.lineBottom2;
      View lineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom2 == null) {
        break missingId;
      }

      id = R.id.lineBottom3;
      View lineBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom3 == null) {
        break missingId;
      }

      id = R.id.tvGroupHint;
      AppCompatTextView tvGroupHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupHint == null) {
        break missingId;
      }

      id = R.id.tvGroupTableHint;
      AppCompatTextView tvGroupTableHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTableHint == null) {
        break missingId;
      }

      id = R.id.tvIpHint;
      AppCompatTextView tvIpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIpHint == null) {
        break missingId;
      }

      id = R.id.tvTableHint;
      AppCompatTextView tvTableHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTableHint == null) {
        break missingId;
      }

      id = R.id.tvUserHint;
      AppCompatTextView tvUserHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHint == null) {
        break missingId;
      }

      id = R.id.userTag;
      Group userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      id = R.id.viewGroupSearch;
      View viewGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupSearch == null) {
        break missingId;
      }

      id = R.id.viewGroupTableSearch;
      View viewGroupTableSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupTableSearch == null) {
        break missingId;
      }

      id = R.id.viewIpSearch;
      View viewIpSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewIpSearch == null) {
        break missingId;
      }

      id = R.id.viewTableSearch;
      View viewTableSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewTableSearch == null) {
        break missingId;
      }

      id = R.id.viewUserSearch;
      View viewUserSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewUserSearch == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in searchLayout.
      return new ViewSearchHintBinding((ConstraintLayout) rootView, searchLayout, groupTag, lineBottom,
          lineBottom1, lineBottom2, lineBottom3, tvGroupHint, tvGroupTableHint, tvIpHint, tvTableHint,
          tvUserHint, userTag, viewGroupSearch, viewGroupTableSearch, viewIpSearch, viewTableSearch,
          viewUserSearch);
    }
    // getResourceName turns the numeric ID into its resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
