/*
 * Binds the views of the conversation_emotion_view layout, which are inflated straight into a
 * parent supplied by the caller, so the binding's root is that parent rather than a view of its
 * own. inflate attaches the layout's views to the parent and then passes the parent to bind. bind
 * fetches the delete button, send button, content pager and tab layout in a fixed order. The first
 * view not found stops the lookups and raises a NullPointerException naming that ID; otherwise all
 * four references are kept as final fields.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.base.R;
import com.dorlarix.basic.emotion.EmotionTabLayout;

public final class ConversationEmotionViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatTextView btnEmotionSend;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final EmotionTabLayout tabLayout;

  private ConversationEmotionViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatTextView btnEmotionSend,
      @NonNull ViewPager2 contentPager, @NonNull EmotionTabLayout tabLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEmotionSend = btnEmotionSend;
    this.contentPager = contentPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationEmotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views go into it and it becomes the binding's
    // root; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // separate addView step is needed.
    inflater.inflate(R.layout.conversation_emotion_view, parent);
    // bind receives the parent, not a view returned by inflation, and every lookup searches
    // beneath it.
    return bind(parent);
  }

  @NonNull
  public static ConversationEmotionViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEmotionSend;
      AppCompatTextView btnEmotionSend = ViewBindings.findChildViewById(rootView, id);
      if (btnEmotionSend == null) {
        break missingId;
      }

      id = R.id.contentPager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EmotionTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ConversationEmotionViewBinding(rootView, btnDelete, btnEmotionSend, contentPager,
          tabLayout);
    }
    // id still holds the ID of the lookup that failed, so with btnDelete and btnEmotionSend found
    // but no pager the message names contentPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
