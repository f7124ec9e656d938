/*
 * Binds the fragment_conversation_layout layout and exposes fourteen child views plus the
 * ConstraintLayout root. These include the message RecyclerView inside a SmartRefreshLayout with
 * its classic header and footer, the scroll and unread tip texts, a sticky message layout, a horn
 * layout, a background image and a choose layout. Both inflate overloads end in bind, which
 * resolves every child by id in declaration order and builds the binding only when all are found.
 * The one-argument inflate passes a null parent and no attachment, so the root comes back detached
 * and gets no layout params from a parent.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.StickyMessageLayout;
import com.calnevio.conversation.view.components.horn.HornLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentConversationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button autoSend;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final HornLayout hornLayout;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView scrollNewMsg;

  @NonNull
  public final AppCompatTextView scrollUnread;

  @NonNull
  public final StickyMessageLayout stickyLayout;

  @NonNull
  public final TextView testId;

  @NonNull
  public final AppCompatTextView tvBottomTip;

  @NonNull
  public final AppCompatTextView tvUnreadTip;

  /**
   * Typed as a plain View, so this id may sit on any kind of view in the layout without a cast
   * failing.
   */
  @NonNull
  public final View layChooseLayout;

  private FragmentConversationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button autoSend, @NonNull RecyclerView conversationList,
      @NonNull ClassicsFooter footer, @NonNull ClassicsHeader header,
      @NonNull HornLayout hornLayout, @NonNull AppCompatImageView imgBackground,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView scrollNewMsg,
      @NonNull AppCompatTextView scrollUnread, @NonNull StickyMessageLayout stickyLayout,
      @NonNull TextView testId, @NonNull AppCompatTextView tvBottomTip,
      @NonNull AppCompatTextView tvUnreadTip, @NonNull View layChooseLayout) {
    // Stores views that bind has already checked for null. The constructor is private, so
    // instances come only from bind.
    this.rootView = rootView;
    this.autoSend = autoSend;
    this.conversationList = conversationList;
    this.footer = footer;
    this.header = header;
    this.hornLayout = hornLayout;
    this.imgBackground = imgBackground;
    this.refreshLayout = refreshLayout;
    this.scrollNewMsg = scrollNewMsg;
    this.scrollUnread = scrollUnread;
    this.stickyLayout = stickyLayout;
    this.testId = testId;
    this.tvBottomTip = tvBottomTip;
    this.tvUnreadTip = tvUnreadTip;
    this.layChooseLayout = layChooseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. Passing true with a null parent to the other
    // overload would reach parent.addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a given parent supply layout params without the inflater attaching
    // the view; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationLayoutBinding bind(@NonNull View rootView) {
    // Each id is kept so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Each step sets id before its search, so at the break id still names the view that was not
      // found. For example, a missing footer leaves id at R.id.footer and skips every later
      // lookup.
      id = R.id.autoSend;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id; that null is what triggers the break.
      Button autoSend = ViewBindings.findChildViewById(rootView, id);
      if (autoSend == null) {
        break missingId;
      }

      id = R.id.conversationList;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hornLayout;
      HornLayout hornLayout = ViewBindings.findChildViewById(rootView, id);
      if (hornLayout == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollNewMsg;
      AppCompatTextView scrollNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (scrollNewMsg == null) {
        break missingId;
      }

      id = R.id.scrollUnread;
      AppCompatTextView scrollUnread = ViewBindings.findChildViewById(rootView, id);
      if (scrollUnread == null) {
        break missingId;
      }

      id = R.id.stickyLayout;
      StickyMessageLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.testId;
      TextView testId = ViewBindings.findChildViewById(rootView, id);
      if (testId == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      AppCompatTextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvUnreadTip;
      AppCompatTextView tvUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTip == null) {
        break missingId;
      }

      id = R.id.layChooseLayout;
      View layChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (layChooseLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws a ClassCastException.
      return new FragmentConversationLayoutBinding((ConstraintLayout) rootView, autoSend,
          conversationList, footer, header, hornLayout, imgBackground, refreshLayout, scrollNewMsg,
          scrollUnread, stickyLayout, testId, tvBottomTip, tvUnreadTip, layChooseLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads, for example, Missing required view with ID: package:id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
