/*
 * Handles taps on the greeting's Agree button. A time check kept per view by ViewClickUtils drops
 * repeated taps. A tap that passes shows the activity's loading dialog and calls
 * MomentVM.sayHiDisposeAgree with the bean and 0. The answer comes back through the activity's
 * sayHiCallLiveData observer, which dismisses the dialog.
 */
package com.calnevio.moment.act;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnevio.base.ext.ViewClickUtils;
import com.dorlarix.basic.view.dialog.LoadingDialog;
import com.calnevio.moment.vm.MomentVM;

public final class ThrottledClickListener implements View.OnClickListener {
   final View clickedView;
   final long intervalMillis;
   final SayHiMomentInfoActivity activity;

   // Ignores clicks that follow the previous one within intervalMillis, unless the view is Checkable
   @Override
   public final void onClick(View v) {
      long currentTime = System.currentTimeMillis();
      // With an interval of 800, a last click at 1000 and a tap at 1500, the gap is 500, so the
      // tap is dropped; a tap at 1900 gives 900 and goes through. A gap of exactly 800 is also
      // dropped, and Checkable views always pass.
      if (currentTime - ViewClickUtils.getLastClickTime(this.clickedView) > this.intervalMillis || this.clickedView instanceof Checkable) {
         // The time is stored before the request is sent, so taps that follow within the interval
         // are dropped at once.
         ViewClickUtils.setLastClickTime(this.clickedView, currentTime);
         AppCompatTextView textView = (AppCompatTextView)this.clickedView;
         LoadingDialog dialog = SayHiMomentInfoActivity.access$getLoadingDialog(this.activity);
         // The activity may have no loading dialog; the request is sent either way.
         if (dialog != null) {
            dialog.show();
         }

         SayHiMomentInfoActivity.access$getMomentVM$p(this.activity).sayHiDisposeAgree(SayHiMomentInfoActivity.access$getBean$p(this.activity), 0);
      }

   }

   public ThrottledClickListener(View view, long interval, SayHiMomentInfoActivity activity) {
      this.clickedView = view;
      this.intervalMillis = interval;
      this.activity = activity;
   }
}
