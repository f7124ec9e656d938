/*
 * A list of my messages of type ComMsgType, titled for comments. It works like the "at me" page,
 * on top of MessageBaseActivity's adapter and view model. It listens on BusProxy for
 * comment-deletion ids and hands each one, with the adapter's current data, to the view model. The
 * listener is registered in initView and removed in onDestroy. Positions posted by the view model
 * redraw one row after a bounds check.
 */
package com.calnevio.moment.act.msgmanager;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.proxy.BusProxy;
import com.calnevio.moment.R;
import com.dorlarix.im.PbMoment;

import java.util.HashMap;

@Route(
   path = "/moment/MessageCommentActivity"
)
public final class MessageCommentActivity extends MessageBaseActivity implements BusProxy.OnBusEvent {
   private HashMap viewCache;

   @Override
   public PbMoment.MomentMyMsgType getMsgType() {
      return PbMoment.MomentMyMsgType.ComMsgType;
   }

   @Override
   public void initView() {
      super.initView();
      String title = this.getString(R.string.msg_comment);
      this.setTitle(title);
      // Pairs with the unregister in onDestroy, so events stop reaching this page after it is
      // destroyed.
      BusProxy.INSTANCE.register(this, "bus_moment_comment_delete_by_id");
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      BusProxy.INSTANCE.unregister(this);
   }

   @Override
   public void initObservers() {
      super.initObservers();
      this.getMViewModel().getPositionLiveData().observe(this, new Observer<Integer>() {
         @Override
         public final void onChanged(Integer it) {
            int size = MessageCommentActivity.this.getAdapter().getData().size();
            int position = it;
            // Example: with 3 rows, positions 0 to 2 are redrawn, and 3 or any negative value is
            // ignored.
            if (position >= 0 && size > position) {
               MessageCommentActivity.this.getAdapter().notifyItemChanged(it.intValue());
            }
         }
      });
   }

   @Override
   public void onEvent(String tag, Object value) {
      if ("bus_moment_comment_delete_by_id".equals(tag)) {
         if (value != null) {
            // Deletion events whose value is not a Long, such as an Integer, are dropped.
            if (value instanceof Long) {
               this.getMViewModel().queryMomCommentDelById(this.getAdapter().getData(), ((Number)value).longValue());
            }
         }
      }

   }

   /**
    * Looks up a view through viewCache, calling findViewById on a miss; a stored null is looked up
    * again on each call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
