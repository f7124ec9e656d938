/*
 * A list of my messages of type ToMsgType, titled "at me". MessageBaseActivity supplies the
 * adapter and view model. This subclass picks the type and sets the title. It also subscribes on
 * BusProxy to comment-deletion events and passes each deleted id to the view model along with the
 * adapter's data. It observes positions from the view model and redraws that single row.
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
   path = "/moment/MessageAtMineActivity"
)
public final class MessageAtMineActivity extends MessageBaseActivity implements BusProxy.OnBusEvent {
   private HashMap viewCache;

   @Override
   public PbMoment.MomentMyMsgType getMsgType() {
      return PbMoment.MomentMyMsgType.ToMsgType;
   }

   @Override
   public void initView() {
      super.initView();
      String title = this.getString(R.string.msg_at_me);
      this.setTitle(title);
      // Registering here pairs with the unregister in onDestroy; without it this page would stay
      // registered after it is gone.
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
            int size = MessageAtMineActivity.this.getAdapter().getData().size();
            int position = it;
            // Out-of-range positions are skipped: with 5 items, position 5 or -1 does nothing.
            if (position >= 0 && size > position) {
               MessageAtMineActivity.this.getAdapter().notifyItemChanged(it.intValue());
            }
         }
      });
   }

   @Override
   public void onEvent(String tag, Object value) {
      if ("bus_moment_comment_delete_by_id".equals(tag)) {
         if (value != null) {
            // Only a boxed Long passes; an Integer id, for example, is ignored even though the
            // value is then read through Number.
            if (value instanceof Long) {
               // The view model gets the adapter's current list and the deleted comment id.
               this.getMViewModel().queryMomCommentDelById(this.getAdapter().getData(), ((Number)value).longValue());
            }
         }
      }

   }

   /**
    * Finds a view by id and caches it in viewCache; a null from findViewById is stored but counts
    * as a miss, so the lookup runs again next time.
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
