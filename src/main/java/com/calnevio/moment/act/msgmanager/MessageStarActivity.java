/*
 * A list of my messages of type ZanMsgType, titled msg_star, built on MessageBaseActivity. Unlike
 * the comment and "at me" pages, it has no bus subscription and no position observer. It turns on
 * friend mode in the base class.
 */
package com.calnevio.moment.act.msgmanager;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.moment.R;
import com.dorlarix.im.PbMoment;

import java.util.HashMap;

@Route(
   path = "/moment/MessageStarActivity"
)
public final class MessageStarActivity extends MessageBaseActivity {
   private HashMap viewCache;

   @Override
   public PbMoment.MomentMyMsgType getMsgType() {
      return PbMoment.MomentMyMsgType.ZanMsgType;
   }

   @Override
   public void initView() {
      super.initView();
      String title = this.getString(R.string.msg_star);
      this.setTitle(title);
   }

   @Override
   public boolean isFriendMode() {
      return true;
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
